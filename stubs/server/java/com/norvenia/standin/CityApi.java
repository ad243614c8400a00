// Part of the server stand-in (stubs/server): open cities with their services and tariffs, banners, splash, versions and prices, and their web pages.
package com.norvenia.standin;

import com.norvenia.standin.StandInServer.ApiError;
import com.norvenia.standin.StandInServer.Request;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.norvenia.standin.Json.map;
import static com.norvenia.standin.Json.list;

/**
 * Everything comes from cities.json "city": each city lists its services as overrides of the service
 * templates ("services", keyed by type); a service carries its cars with their tariff (start_price covering
 * start_km, up_price per km above it, stair_price per floor without lift, up_square_price per m³ above
 * square.start, night_fee), a premium window and a return-trip rate.
 */
public final class CityApi {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Night service hours: from 22:00 to 06:00. */
    private static final int NIGHT_FROM = 22, NIGHT_TO = 6;

    private final StandInServer server;
    private final Map<String, Object> cfg;

    CityApi(StandInServer server) {
        this.server = server;
        cfg = map(server.data.get("city"));
        server.route("/Setting/getCityData", r -> {
            Map<String, Object> c = cityConfig(r.get("city"));
            return c != null ? c : closedCity(r.get("city"));
        });
        server.route("/Setting/getInnerCitys", r -> cfg.get("domesticCities"));
        server.route("/Setting/getInterCitys", r -> cfg.get("countries"));
        server.route("/Setting/preScreen", this::preScreen);
        server.route("/infos/prescreen", this::preScreen);
        server.route("/Setting/adList", this::adList);
        server.route("/Infos/checkVersion", this::checkVersion);
        server.route("/Infos/getPriceDescription", this::priceDescription);
        server.route("/Order/calPrice", this::price);
        server.page("/wap/getPriceInfo", this::priceInfoPage);
        server.page("/wap/depositPayment", this::depositPage);
        for (Map<String, Object> c : cities())
            for (Object o : list(c.get("banners"))) {
                Map<String, Object> b = map(o);
                server.page(path(b.get("contentUrl")), r -> bannerPage(b));
            }
        for (Map.Entry<String, Object> e : map(cfg.get("serviceDesc")).entrySet())
            server.page(path(map(e.getValue()).get("href")), r -> servicePage(Integer.parseInt(e.getKey())));
        for (Map.Entry<String, Object> t : map(cfg.get("services")).entrySet()) {
            for (Object o : list(map(t.getValue()).get("extraService"))) server.page(path(map(o).get("url")), r -> extraServicePage(map(o)));
            // the price links in a service's pay notes show its price information
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(String.valueOf(map(t.getValue()).get("payKnowWords")));
            while (m.find()) {
                if (m.group(1).contains("agreement")) continue;
                server.page(path(m.group(1)), r -> {
                    Map<String, String> q = new LinkedHashMap<>(r.params);
                    q.put("orderType", t.getKey());
                    return priceInfoPage(server.new Request(q));
                });
            }
        }
    }

    // ---- for the other areas ----

    /** The city configuration (the app's CityAttributeBean) of an open city, its scope city or code; the first city for null/""; null when not open. */
    public Map<String, Object> cityConfig(String name) {
        Map<String, Object> c = isEmpty(name) ? cities().get(0) : city(name, 0);
        if (c == null) return null;
        List<Object> services = new ArrayList<>(), descs = new ArrayList<>();
        for (Object o : list(c.get("services"))) {
            int type = num(map(o).get("type"));
            services.add(serviceOut(service(c, type), type));
            Map<String, Object> d = new LinkedHashMap<>(map(map(cfg.get("serviceDesc")).get(String.valueOf(type))));
            d.put("type", type);
            descs.add(d);
        }
        return config(c, services, descs);
    }

    /** The price of an order (the app's CalculatedPriceResultBean) from the params of /Order/calPrice. */
    public Map<String, Object> price(Request r) throws ApiError {
        return price(r.user(), r.need("orderCity"), need(r, "orderType"), r.getInt("carType", 0), r.getDouble("kilometer", 0),
                r.getInt("start_stairs_num", 0), r.getInt("end_stairs_num", 0), r.getInt("square", 0),
                r.getInt("couponsId", 0), r.getInt("isBack", 0) == 1, (long) r.getDouble("orderTime", 0));
    }

    /**
     * The price of an order. couponsId: &gt;0 that coupon, 0 the user's best coupon, -1 none; orderTime unix seconds (0 = now).
     * Besides the bean's keys it holds "frontMoney" (deposit of a high-end move, else 0) and "carTypeName".
     */
    public Map<String, Object> price(Accounts.User user, String cityName, int orderType, int carType, double km, int startStairs,
                                     int endStairs, int square, int couponsId, boolean isBack, long orderTime) throws ApiError {
        Map<String, Object> c = city(cityName, orderType);
        Map<String, Object> s = c == null ? null : service(c, orderType);
        if (s == null) throw new ApiError(2, "当前城市暂未开通该服务");
        if (km < 0) throw new ApiError(3, "里程数据有误，请重新选择地址");
        if (square < 0) throw new ApiError(3, "体积数据有误");
        ZonedDateTime at = ZonedDateTime.now(ZONE);
        if (orderTime > 0) at = ZonedDateTime.ofInstant(java.time.Instant.ofEpochSecond(orderTime), ZONE);
        Map<String, Object> fare = new LinkedHashMap<>();
        if (Boolean.TRUE.equals(s.get("quote"))) return priceResult(fare, 0, 0, 0, km, 0, "0", "", 0, String.valueOf(s.get("name")), 0);
        Map<String, Object> car = car(s, carType);
        if (car == null) throw new ApiError(3, "该车型暂不可用，请重新选择");
        List<Object> stairs = stairs(s, car);
        if (startStairs < 0 || endStairs < 0 || (!stairs.isEmpty() && (startStairs >= stairs.size() || endStairs >= stairs.size())))
            throw new ApiError(3, "楼层选择有误");
        double startPrice = dbl(car.get("start_price")), startKm = dbl(car.get("start_km")), upPrice = dbl(car.get("up_price"));
        double upKm = Math.max(0, Math.ceil(km - startKm));
        double extra = round(upKm * upPrice);
        Map<String, Object> sq = map(s.get("square"));
        int upSquare = sq.isEmpty() ? 0 : Math.max(0, square - num(sq.get("start")));
        int squareFare = (int) Math.round(upSquare * dbl(car.get("up_square_price")));
        int carry = stairs.isEmpty() ? 0 : (startStairs + endStairs) * num(car.get("stair_price"));
        int hour = at.getHour();
        int night = hour >= NIGHT_FROM || hour < NIGHT_TO ? num(car.get("night_fee")) : 0;
        double base = startPrice + extra + squareFare;
        Map<String, Object> p = map(s.get("premium"));
        double rate = !p.isEmpty() && hour >= num(p.get("from")) && hour < num(p.get("to")) ? dbl(p.get("rate")) : 0;
        double premium = rate > 1 ? round(base * (rate - 1)) : 0;
        Map<String, Object> b = map(s.get("back"));
        double backRate = isBack && !b.isEmpty() ? dbl(b.get("rate")) : 0;
        double back = round((startPrice + extra) * backRate);
        double original = round(base + carry + night + premium + back);
        double off = 0;
        if (user != null && couponsId >= 0 && original > 0) {
            String cityOfOrder = (String) c.get("name");
            if (couponsId == 0) couponsId = server.money.bestCoupon(user, cityOfOrder, orderType, carType, original);
            off = couponsId > 0 ? Math.min(original, round(server.money.discount(user, couponsId, cityOfOrder, orderType, carType, original))) : 0;
        }
        if (off <= 0 && couponsId > 0) couponsId = 0;
        String basicDesc = "含" + fmt(startKm) + "公里" + (sq.isEmpty() || num(sq.get("start")) == 0 ? "" : "、" + num(sq.get("start")) + "立方米");
        fare.put("basicInfo", Json.obj("desc", basicDesc, "fare", fmt(startPrice), "start_km", fmt(startKm), "start_price", fmt(startPrice)));
        fare.put("extraInfo", Json.obj("fare", extra > 0 ? fmt(extra) : "", "up_price", fmt(upPrice), "up_km", (int) upKm));
        fare.put("extraSquare", Json.obj("fare", squareFare, "up_price", fmt(dbl(car.get("up_square_price"))), "up_square", upSquare));
        fare.put("nightMoneyInfo", Json.obj("fare", night));
        fare.put("carryMoneyInfo", Json.obj("fare", fmt(carry)));
        fare.put("back", Json.obj("fare", back, "rate", backRate, "name", b.isEmpty() ? "返程费" : b.get("name")));
        fare.put("premium", Json.obj("fare", premium, "rate", rate > 1 ? rate : 0, "name", p.isEmpty() ? "临时加价" : p.get("name")));
        String nightTips = night > 0 ? "夜间（22:00-次日06:00）用车加收夜间服务费" + night + "元" : "";
        double front = round((original - off) * dbl(s.get("frontRate")));
        return priceResult(fare, original, off, couponsId, km, carry, fmt(night), nightTips,
                Math.round(km / 30.0 * 60) + 10, String.valueOf(car.get("name")), front);
    }

    // ---- routes ----

    private Map<String, Object> preScreen(Request r) {
        List<Object> imgs = new ArrayList<>();
        String code = r.get("cityCode");
        for (Object o : list(cfg.get("splash"))) {
            Map<String, Object> s = map(o);
            List<Object> only = list(s.get("cities"));
            if (current(s) && (only.isEmpty() || only.contains(code))) imgs.add(s.get("img"));
        }
        return Json.obj("imgs", imgs);
    }

    private Map<String, Object> adList(Request r) {
        String code = r.get("cityCode");
        Map<String, Object> c = isEmpty(code) ? cities().get(0) : city(code, 0);
        List<Object> ads = new ArrayList<>();
        if (c != null) {
            for (Object o : list(c.get("banners"))) {
                Map<String, Object> b = map(o);
                if (!current(b)) continue;
                Map<String, Object> ad = new LinkedHashMap<>(b);
                ad.remove("start");
                ad.remove("end");
                ad.put("shareCount", 0);
                ads.add(ad);
            }
        }
        return Json.obj("ret", 0, "data", ads);
    }

    /** Format C: type 0 when the app's version code is current, 1 optional update, 2 forced (below minVersioncode). */
    private Map<String, Object> checkVersion(Request r) throws ApiError {
        int code = r.getInt("code", -1);
        String fr = r.get("fr");
        if (code < 0 && fr != null && fr.matches("android_c_\\d+")) code = Integer.parseInt(fr.substring(10));
        if (code < 0) throw new ApiError(1, "缺少参数code");
        Map<String, Object> v = map(cfg.get("version"));
        int latest = num(v.get("versioncode"));
        int type = code >= latest ? 0 : code < num(v.get("minVersioncode")) ? 2 : 1;
        return Json.obj("type", type, "versioncode", latest, "versionname", v.get("versionname"),
                "url", type == 0 ? "" : v.get("url"), "msg", type == 0 ? "当前已是最新版本" : v.get("msg"));
    }

    /** The tariff of a car of a service as the legacy price explanation (OrderCoastDetail). */
    private Map<String, Object> priceDescription(Request r) throws ApiError {
        int type = need(r, "orderType");
        Map<String, Object> c = city(r.need("city"), type);
        Map<String, Object> s = c == null ? null : service(c, type);
        if (s == null) throw new ApiError(2, "当前城市暂未开通该服务");
        List<Object> items = new ArrayList<>();
        if (Boolean.TRUE.equals(s.get("quote"))) {
            items.add(item("报价方式", "按货量、目的地和清关要求单独报价", null, null, "上门评估"));
            return Json.obj("name", s.get("name"), "price", items);
        }
        Map<String, Object> car = car(s, r.getInt("carType", 0));
        if (car == null) throw new ApiError(3, "该车型暂不可用，请重新选择");
        items.add(item("起步价", "含" + fmt(dbl(car.get("start_km"))) + "公里", fmt(dbl(car.get("start_price"))), "元", null));
        items.add(item("超里程费", "超出" + fmt(dbl(car.get("start_km"))) + "公里后按公里计", fmt(dbl(car.get("up_price"))), "元/公里", null));
        Map<String, Object> sq = map(s.get("square"));
        if (dbl(car.get("up_square_price")) > 0)
            items.add(item("超体积费", "超出" + num(sq.get("start")) + "立方米后按立方米计", fmt(dbl(car.get("up_square_price"))), "元/立方米", null));
        if (num(car.get("stair_price")) > 0)
            items.add(item("楼层费", "无电梯时自2楼起每层收取", String.valueOf(num(car.get("stair_price"))), "元/层", null));
        if (num(car.get("night_fee")) > 0)
            items.add(item("夜间服务费", "22:00-次日06:00用车", String.valueOf(num(car.get("night_fee"))), "元", null));
        Map<String, Object> p = map(s.get("premium"));
        if (!p.isEmpty())
            items.add(item(String.valueOf(p.get("name")), "每日" + num(p.get("from")) + ":00-" + num(p.get("to")) + ":00", null, null, "按" + fmt(dbl(p.get("rate"))) + "倍计价"));
        Map<String, Object> b = map(s.get("back"));
        if (!b.isEmpty())
            items.add(item(String.valueOf(b.get("name")), "需返回出发地时收取", null, null, "起步价与里程费的" + Math.round(dbl(b.get("rate")) * 100) + "%"));
        return Json.obj("name", car.get("name"), "price", items);
    }

    // ---- pages ----

    /** The tariff of each car of the service (orderType) in the city (city or cityCode), as the price explanation gives it. */
    private String priceInfoPage(Request r) throws ApiError {
        int type = r.getInt("orderType", 1);
        String name = isEmpty(r.get("city")) ? r.get("cityCode") : r.get("city");
        Map<String, Object> c = city(name, type);
        Map<String, Object> s = c == null ? null : service(c, type);
        if (s == null) throw new ApiError(2, "当前城市暂未开通该服务");
        StringBuilder b = new StringBuilder(Html.title(c.get("name") + " " + s.get("name") + "收费标准"));
        List<Object> cars = Boolean.TRUE.equals(s.get("quote")) ? listOf(Json.obj("type", 0)) : list(s.get("car"));
        for (Object o : cars) {
            Map<String, String> q = new LinkedHashMap<>();
            q.put("city", (String) c.get("name"));
            q.put("orderType", String.valueOf(type));
            q.put("carType", String.valueOf(num(map(o).get("type"))));
            Map<String, Object> d = priceDescription(server.new Request(q));
            b.append("<h3>").append(Html.esc(d.get("name"))).append("</h3><table>");
            for (Object i : list(d.get("price"))) {
                Map<String, Object> item = map(i);
                b.append("<tr><td>").append(Html.esc(item.get("title"))).append("</td><td>")
                        .append(Html.esc(item.get("number") + "" + item.get("unit") + item.get("text"))).append("</td><td>")
                        .append(Html.esc(item.get("desc"))).append("</td></tr>");
            }
            b.append("</table>");
        }
        return b.toString();
    }

    /** The deposit of the city's high-end moving (type 6): its share of the price and the pay notes. */
    private String depositPage(Request r) throws ApiError {
        String name = isEmpty(r.get("city")) ? r.get("cityCode") : r.get("city");
        Map<String, Object> c = city(name, 6);
        Map<String, Object> s = c == null ? null : service(c, 6);
        if (s == null) throw new ApiError(2, "当前城市暂未开通该服务");
        return Html.title(s.get("name") + "订金支付说明") + Html.para("下单时需预付订单金额的" + Math.round(dbl(s.get("frontRate")) * 100) + "%作为订金。")
                + Html.para(s.get("payKnowWords")) + Html.para(s.get("paybtncw"));
    }

    /** A banner's page: its offer, the share of it and the city choice through the app's bridge, and links into the app. */
    private String bannerPage(Map<String, Object> b) {
        Map<String, Object> share = Json.obj("share_title", b.get("share_title"), "share_content", b.get("share_content"),
                "share_image", b.get("share_image"), "share_url", b.get("share_url"), "op_title", b.get("op_title"));
        return Html.title(b.get("op_title")) + Html.para(b.get("share_content"))
                + Html.bridge(true, "initData", Json.obj("ifshare", "open"), null, "sharefun", share, "分享给好友", "selectCity", null, "切换城市")
                + Html.link(Html.SCHEME + "main", "立即下单") + Html.link(Html.SCHEME + "account?coupon", "查看我的优惠券");
    }

    /** A service's description page, with its share. */
    private String servicePage(int type) {
        Map<String, Object> d = map(map(cfg.get("serviceDesc")).get(String.valueOf(type))), share = map(d.get("share"));
        List<Object> imgs = list(share.get("imgs"));
        Map<String, Object> info = Json.obj("share_title", share.get("title"), "share_content", share.get("desc"),
                "share_image", imgs.isEmpty() ? "" : imgs.get(0), "share_url", share.get("href"));
        return Html.title(share.get("title")) + Html.para(share.get("desc"))
                + Html.bridge(true, "initData", Json.obj("ifshare", "open"), null, "sharefun", info, "分享给好友");
    }

    private String extraServicePage(Map<String, Object> e) {
        return Html.title(e.get("name")) + Html.para(e.get("desc"))
                + Html.para("收费：" + e.get("isFree") + "，" + String.valueOf(e.get("extcue")).replaceAll("<[^>]+>", ""));
    }

    private static String path(Object url) {
        return java.net.URI.create(String.valueOf(url)).getPath();
    }

    // ---- building the configuration ----

    private Map<String, Object> config(Map<String, Object> c, List<Object> services, List<Object> descs) {
        Map<String, Object> shared = map(cfg.get("shared"));
        List<Object> scope = new ArrayList<>();
        if (c.get("lat") != null && !list(c.get("scope")).isEmpty())
            scope.add(Json.obj("code", c.get("code"), "name", c.get("name"), "poi", listOf(dbl(c.get("lng")), dbl(c.get("lat")))));
        scope.addAll(list(c.get("scope")));
        List<Object> open = new ArrayList<>();
        for (Map<String, Object> o : cities()) open.add(o.get("name"));
        Map<String, Object> setting = Json.obj("code", c.get("code"), "city", c.get("name"), "scopecity", scope,
                "desc", Json.obj("lat", c.get("lat"), "lng", c.get("lng"), "province", c.get("province"), "shortname", c.get("shortname")),
                "service", services);
        return Json.obj("tips", shared.get("tips"), "alipayback", shared.get("alipayback"), "setting", setting,
                "business", shared.get("business"), "open_citys", open, "reserveDriverTag", shared.get("reserveDriverTag"),
                "service_desc", descs, "deployAd", shared.get("deployAd"));
    }

    /** A city not open: its name, no services, and the open cities to choose from. */
    private Map<String, Object> closedCity(String name) {
        Map<String, Object> c = Json.obj("name", trimCity(name), "code", "", "scope", listOf());
        return config(c, listOf(), listOf());
    }

    private Map<String, Object> serviceOut(Map<String, Object> s, int type) {
        List<Object> cars = new ArrayList<>(), carTypes = new ArrayList<>();
        for (Object o : list(s.get("car"))) {
            Map<String, Object> car = map(o);
            carTypes.add(String.valueOf(num(car.get("type"))));
            cars.add(Json.obj("type", num(car.get("type")), "name", car.get("name"), "load_str", car.get("load_str"), "lwh_str", car.get("lwh_str"),
                    "icon_id", car.get("icon_id"), "up_price", fmt(dbl(car.get("up_price"))), "start_price", fmt(dbl(car.get("start_price"))),
                    "stairs_fee", stairs(s, car), "bulk_str", car.get("bulk_str"), "start_km", fmt(dbl(car.get("start_km")))));
        }
        // the pay screens look the extra-service maps up by service type or by car type
        List<Object> keys = new ArrayList<>(carTypes);
        keys.add(0, String.valueOf(type));
        List<Object> extras = new ArrayList<>();
        for (Object o : list(s.get("extraService"))) {
            Map<String, Object> e = map(o);
            extras.add(Json.obj("id", num(e.get("id")), "name", e.get("name"), "descStr", e.get("descStr"), "remarkType", e.get("remarkType"),
                    "important", num(e.get("important")), "extcue", e.get("extcue"), "url", e.get("url"), "checked", false,
                    "isFree", keyed(e.get("isFree"), keys), "desc", keyed(e.get("desc"), keys), "abled", keyed(e.get("abled"), keys)));
        }
        Map<String, Object> time = new LinkedHashMap<>(map(s.get("time")));
        time.put("servertimestamp", System.currentTimeMillis() / 1000);
        Map<String, Object> d = map(map(cfg.get("serviceDesc")).get(String.valueOf(type)));
        Map<String, Object> out = Json.obj("name", s.get("name"), "type", type, "sequence", num(s.get("sequence")),
                "lineStrategy", num(s.get("lineStrategy")), "openCity", s.containsKey("openCity") ? s.get("openCity") : listOf(s.get("cityName")),
                "imgs", s.get("imgs"), "remarkTag", s.containsKey("remarkTag") ? s.get("remarkTag") : listOf(), "time", time,
                "square", s.containsKey("square") ? s.get("square") : Json.obj("start", 0, "incrby", 1, "end", 0),
                "share", d.get("share"), "payKnowWords", s.get("payKnowWords") == null ? "" : s.get("payKnowWords"),
                "premiumWords", s.containsKey("premiumWords") ? s.get("premiumWords") : listOf(), "paybtncw", s.get("paybtncw") == null ? "" : s.get("paybtncw"),
                "car", cars, "extraService", extras);
        if (s.get("notice") != null) out.put("notice", s.get("notice"));
        return out;
    }

    /** Floor choices of a moving car: index = floors without lift counted from the 1st floor, each costing stair_price. */
    private List<Object> stairs(Map<String, Object> s, Map<String, Object> car) {
        List<Object> out = new ArrayList<>();
        int price = num(car.get("stair_price")), max = num(s.get("stairsMax"));
        if (price <= 0) return out;
        out.add("有电梯或1楼 免费");
        for (int i = 1; i < max; i++) out.add((i + 1) + "楼" + (i == max - 1 ? "及以上" : "") + "无电梯 " + i * price + "元");
        return out;
    }

    private static Map<String, Object> keyed(Object v, List<Object> keys) {
        if (v instanceof Map) return map(v);
        Map<String, Object> m = new LinkedHashMap<>();
        for (Object k : keys) m.put((String) k, v instanceof Number ? (Object) num(v) : v == null ? "" : v);
        return m;
    }

    private static Map<String, Object> priceResult(Map<String, Object> fare, double original, double off, int couponsId, double km, int carry,
                                                   String night, String nightTips, long minutes, String carName, double front) {
        String pay = fmt(round(original - off));
        fare.put("fare", fmt(original));
        Map<String, Object> r = Json.obj("needPay", pay, "showPay", pay, "original_price", fmt(original), "couponsId", couponsId,
                "couponsDisplay", off, "kilometer", fmt(km), "arriveTime", minutes <= 0 ? "" : "约" + (minutes >= 60 ? minutes / 60 + "小时" : "") + (minutes % 60 > 0 ? minutes % 60 + "分钟" : ""), "nightFree", night,
                "nightFreeTips", nightTips, "carryMoney", carry, "fareInfo", fare, "frontMoney", front, "carTypeName", carName);
        if (fare.get("premium") == null) fare.put("premium", Json.obj("fare", 0, "rate", 0, "name", "临时加价"));
        return r;
    }

    private static Map<String, Object> item(String title, String desc, String number, String unit, String text) {
        return Json.obj("title", title, "desc", desc, "number", number == null ? "" : number, "unit", unit == null ? "" : unit, "text", text == null ? "" : text);
    }

    // ---- looking things up ----

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cities() {
        return (List<Map<String, Object>>) (List<?>) list(cfg.get("cities"));
    }

    /** The open city by name ("上海" or "上海市") or code; else the one whose scope holds it; else (type &gt; 0) one whose service of that type departs from it. */
    /** The driver remark tags, the same in every city. */
    List<Object> reserveDriverTags() {
        return list(map(cfg.get("shared")).get("reserveDriverTag"));
    }

    /** The pay notes of the city's service of the type; "" when there are none. */
    String payKnowWords(String cityName, int type) {
        Map<String, Object> c = city(cityName, 0);
        Map<String, Object> s = c == null ? null : service(c, type);
        return s == null || s.get("payKnowWords") == null ? "" : s.get("payKnowWords").toString();
    }

    /** The city's offer of coupons for sharing a served order; empty where the city has none. */
    Map<String, Object> shareOffer(String cityName) {
        Map<String, Object> c = city(cityName, 0);
        return c == null || c.get("shareOffer") == null ? new LinkedHashMap<String, Object>() : map(c.get("shareOffer"));
    }

    private Map<String, Object> city(String name, int type) {
        String n = trimCity(name);
        if (n.isEmpty()) return null;
        for (Map<String, Object> c : cities()) if (n.equals(c.get("name")) || n.equals(c.get("code"))) return c;
        for (Map<String, Object> c : cities())
            for (Object o : list(c.get("scope"))) if (n.equals(map(o).get("name")) || n.equals(map(o).get("code"))) return c;
        if (type > 0)
            for (Map<String, Object> c : cities()) {
                Map<String, Object> s = service(c, type);
                if (s != null && list(s.get("openCity")).contains(n)) return c;
            }
        return null;
    }

    /** The service of that type in the city: its template with the city's overrides; null when the city lacks it. */
    private Map<String, Object> service(Map<String, Object> c, int type) {
        for (Object o : list(c.get("services"))) {
            if (num(map(o).get("type")) != type) continue;
            Map<String, Object> s = new LinkedHashMap<>(map(map(cfg.get("services")).get(String.valueOf(type))));
            s.putAll(map(o));
            s.put("cityName", c.get("name"));
            return s;
        }
        return null;
    }

    /** What the tariff of the order's car includes: {free waiting minutes, price a minute past them, price a km}; null without a waiting tariff. */
    double[] extraTariff(String cityName, int type, int carType) {
        Map<String, Object> c = city(cityName, type);
        Map<String, Object> s = c == null ? null : service(c, type);
        Map<String, Object> car = s == null ? null : car(s, carType);
        if (car == null || map(s.get("wait")).isEmpty()) return null;
        return new double[]{dbl(map(s.get("wait")).get("free")), dbl(map(s.get("wait")).get("price")), dbl(car.get("up_price"))};
    }

    private static Map<String, Object> car(Map<String, Object> s, int carType) {
        // A service priced by volume has one tariff, whatever car type the app sends with it.
        if (!map(s.get("square")).isEmpty() && !list(s.get("car")).isEmpty()) return map(list(s.get("car")).get(0));
        for (Object o : list(s.get("car"))) if (num(map(o).get("type")) == carType) return map(o);
        return null;
    }

    private static boolean current(Map<String, Object> m) {
        String today = LocalDate.now(ZONE).toString();
        return (m.get("start") == null || today.compareTo((String) m.get("start")) >= 0) && (m.get("end") == null || today.compareTo((String) m.get("end")) <= 0);
    }

    // ---- small helpers ----

    private static int need(Request r, String key) throws ApiError {
        String v = r.need(key);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数" + key + "有误");
        }
    }

    static String trimCity(String city) {
        if (city == null) return "";
        String c = city.trim();
        int i = c.indexOf('市');
        return i > 0 ? c.substring(0, i) : c;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static List<Object> listOf(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) if (o != null) l.add(o);
        return l;
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A money amount or distance as the app shows it: "30", "12.5". */
    static String fmt(double v) {
        double r = round(v);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
