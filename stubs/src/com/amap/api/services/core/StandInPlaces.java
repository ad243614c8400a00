// The AMap search stand-ins' own data (not an SDK class): a dozen places in each city of the server
// stand-in (上海, 杭州, 北京) and two in 昆山 (苏州市, in 上海's service scope), with GCJ-02
// coordinates, and the look-ups PoiSearch and GeocodeSearch answer from them.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {
    /** city, district, name, street, number, latitude, longitude */
    private static final String[][] PLACES = {
            {"上海市", "黄浦区", "人民广场", "人民大道", "120号", "31.2317", "121.4752"},
            {"上海市", "黄浦区", "外滩", "中山东一路", "1号", "31.2400", "121.4900"},
            {"上海市", "静安区", "上海火车站", "秣陵路", "303号", "31.2495", "121.4557"},
            {"上海市", "静安区", "静安寺", "南京西路", "1686号", "31.2236", "121.4454"},
            {"上海市", "浦东新区", "东方明珠", "世纪大道", "1号", "31.2397", "121.4998"},
            {"上海市", "浦东新区", "张江高科技园区", "祖冲之路", "887号", "31.2033", "121.5905"},
            {"上海市", "徐汇区", "徐家汇港汇恒隆广场", "虹桥路", "1号", "31.1952", "121.4370"},
            {"上海市", "徐汇区", "上海南站", "沪闵路", "9001号", "31.1546", "121.4299"},
            {"上海市", "长宁区", "中山公园", "长宁路", "780号", "31.2200", "121.4197"},
            {"上海市", "杨浦区", "五角场万达广场", "淞沪路", "77号", "31.3010", "121.5139"},
            {"上海市", "闵行区", "上海虹桥站", "申贵路", "1500号", "31.1942", "121.3201"},
            {"上海市", "闵行区", "七宝古镇", "青年路", "28号", "31.1550", "121.3510"},
            {"苏州市", "昆山市", "昆山南站", "北门路", "1号", "31.3837", "120.9485"},
            {"苏州市", "昆山市", "昆山市人民政府", "前进西路", "1801号", "31.3855", "120.9808"},
            {"杭州市", "西湖区", "断桥残雪", "北山街", "1号", "30.2590", "120.1510"},
            {"杭州市", "西湖区", "黄龙体育中心", "黄龙路", "1号", "30.2677", "120.1305"},
            {"杭州市", "西湖区", "浙江大学紫金港校区", "余杭塘路", "866号", "30.3036", "120.0840"},
            {"杭州市", "上城区", "杭州东站", "天城路", "1号", "30.2907", "120.2126"},
            {"杭州市", "上城区", "杭州站", "环城东路", "1号", "30.2436", "120.1823"},
            {"杭州市", "上城区", "湖滨银泰in77", "延安路", "258号", "30.2551", "120.1630"},
            {"杭州市", "上城区", "杭州大剧院", "富春路", "39号", "30.2457", "120.2105"},
            {"杭州市", "拱墅区", "武林广场", "武林广场", "1号", "30.2716", "120.1641"},
            {"杭州市", "拱墅区", "城西银泰城", "丰潭路", "380号", "30.2952", "120.1196"},
            {"杭州市", "余杭区", "阿里巴巴西溪园区", "文一西路", "969号", "30.2793", "120.0264"},
            {"杭州市", "滨江区", "网易杭州园区", "网商路", "599号", "30.1879", "120.1911"},
            {"杭州市", "萧山区", "杭州萧山国际机场", "机场大道", "1号", "30.2295", "120.4344"},
            {"北京市", "东城区", "天安门广场", "东长安街", "1号", "39.9031", "116.3976"},
            {"北京市", "东城区", "北京站", "毛家湾胡同", "甲13号", "39.9025", "116.4270"},
            {"北京市", "东城区", "王府井百货大楼", "王府井大街", "255号", "39.9142", "116.4107"},
            {"北京市", "西城区", "西单大悦城", "西单北大街", "131号", "39.9110", "116.3736"},
            {"北京市", "丰台区", "北京西站", "莲花池东路", "118号", "39.8949", "116.3213"},
            {"北京市", "丰台区", "北京南站", "车站路", "12号", "39.8652", "116.3786"},
            {"北京市", "朝阳区", "国贸中心", "建国门外大街", "1号", "39.9087", "116.4597"},
            {"北京市", "朝阳区", "三里屯太古里", "三里屯路", "19号", "39.9337", "116.4539"},
            {"北京市", "朝阳区", "望京SOHO", "阜通东大街", "1号", "39.9965", "116.4807"},
            {"北京市", "海淀区", "中关村广场", "中关村大街", "27号", "39.9836", "116.3163"},
            {"北京市", "海淀区", "北京大学", "颐和园路", "5号", "39.9869", "116.3059"},
            {"北京市", "顺义区", "首都国际机场", "机场路", "1号", "40.0799", "116.6031"},
    };
    /** A point farther than this from every place lies outside the stand-in's cities (metres). */
    private static final int REACH = 30000;

    private StandInPlaces() {
    }

    /** Places whose name, district or street contains the keyword, in the given city ("上海" or "上海市"; empty: all). */
    public static ArrayList<PoiItem> search(String keyword, String city) {
        ArrayList<PoiItem> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim();
        String c = city == null ? "" : city.replace("市", "");
        for (String[] p : PLACES) {
            boolean named = p[2].contains(k) || p[1].contains(k) || p[3].contains(k);
            if (!k.isEmpty() && named && p[0].startsWith(c)) {
                found.add(item(p, -1));
            }
        }
        return found;
    }

    /** Places within radius metres of the point, nearest first, each with its distance. */
    public static List<PoiItem> nearby(LatLonPoint point, float radius) {
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            int d = (int) distance(point, at(p));
            if (d <= radius) {
                found.add(item(p, d));
            }
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return a.getDistance() - b.getDistance();
            }
        });
        return found;
    }

    /** {city, district, street, number} of the nearest place within reach of the point, or null. */
    public static String[] addressAt(LatLonPoint point) {
        String[] nearest = null;
        for (String[] p : PLACES) {
            float d = distance(point, at(p));
            if (d <= REACH && (nearest == null || d < distance(point, at(nearest)))) {
                nearest = p;
            }
        }
        return nearest == null ? null : new String[]{nearest[0], nearest[1], nearest[3], nearest[4]};
    }

    /** Great-circle distance in metres (haversine). */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static LatLonPoint at(String[] p) {
        return new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6]));
    }

    private static PoiItem item(String[] p, int distance) {
        PoiItem item = new PoiItem(p[2], at(p), p[2], p[3] + p[4]);
        item.setCityName(p[0]);
        item.distance = distance;
        return item;
    }
}
