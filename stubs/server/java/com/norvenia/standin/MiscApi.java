// Part of the server stand-in (stubs/server): feedback threads, common addresses, the user's share info and the text pages (agreements, customer service, invitation).
package com.norvenia.standin;

import com.norvenia.standin.StandInServer.ApiError;
import com.norvenia.standin.StandInServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.norvenia.standin.Json.list;
import static com.norvenia.standin.Json.map;
import static com.norvenia.standin.MoneyApi.now;
import static com.norvenia.standin.Json.num;
import static com.norvenia.standin.MoneyApi.page;
import static com.norvenia.standin.MoneyApi.time;

/** Feedback types, the acknowledgement text, the address limit and the share texts come from misc.json. */
public final class MiscApi {
    /** A feedback thread; each message is {contentType 0 user / 1 service, createTime, message}. */
    static final class Feedback {
        final int id;
        final String type, content;
        final long time = now();
        String state = "已接受";
        final List<Map<String, Object>> details = new ArrayList<>();

        Feedback(int id, String type, String content) {
            this.id = id;
            this.type = type;
            this.content = content;
        }
    }

    private final StandInServer server;
    private final Map<String, Object> cfg;
    private final Map<String, List<Feedback>> feedbacks = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
    private int nextFeedbackId = 1, nextAddressId = 1;

    MiscApi(StandInServer server) {
        this.server = server;
        cfg = map(server.data.get("misc"));
        server.route("/User/getFeedbacks", this::feedbackList);
        server.route("/User/addFeedback", this::addFeedback);
        server.route("/User/detailFeedback", this::feedbackDetail);
        server.route("/User/replyFeedback", this::replyFeedback);
        server.route("/infos/feedback", this::suggest);
        server.route("/Users/getNewCommonAddress", r -> new ArrayList<>(addresses(r.login())));
        server.route("/Users/addFavouriteAddress", this::addAddress);
        server.route("/Users/delFavouriteAddress", this::delAddress);
        server.route("/Infos/getUserShareInfo", this::shareInfo);
        for (Map.Entry<String, Object> e : map(cfg.get("pages")).entrySet()) {
            Map<String, Object> page = map(e.getValue());
            server.page(e.getKey(), r -> {
                StringBuilder b = new StringBuilder(Html.title(page.get("title")));
                for (Object p : list(page.get("paragraphs"))) b.append(Html.para(p));
                return b.toString();
            });
        }
        server.page("/InviteUser/inviteUser", this::invitePage);
    }

    // ---- feedback ----

    private List<Feedback> threads(Accounts.User u) {
        return feedbacks.computeIfAbsent(u.phone, k -> new ArrayList<>());
    }

    private static Map<String, Object> message(int contentType, String text) {
        return Json.obj("contentType", contentType, "createTime", time(now()), "message", text);
    }

    private String content(Request r) throws ApiError {
        String text = r.need("content").trim();
        int max = (int) num(cfg.get("feedbackMaxLength"));
        if (text.isEmpty() || text.equals("null")) throw new ApiError(2, "反馈内容不能为空");
        if (max > 0 && text.length() > max) throw new ApiError(2, "反馈内容不能超过" + max + "字");
        return text;
    }

    /** A new thread; the service side acknowledges it at once with the data file's text. */
    private Feedback open(Accounts.User u, String type, String text) {
        Feedback f = new Feedback(nextFeedbackId++, type, text);
        f.details.add(message(1, String.valueOf(cfg.get("feedbackAutoReply"))));
        threads(u).add(f);
        return f;
    }

    private Object feedbackList(Request r) throws ApiError {
        List<Feedback> all = new ArrayList<>(threads(r.login()));
        Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (Feedback f : page(all, r.getInt("pageIndex", 1), r.getInt("pageSize", 20)))
            out.add(Json.obj("id", f.id, "type", f.type, "state", f.state, "content", f.content, "createTime", time(f.time)));
        return Json.obj("list", out);
    }

    private Object addFeedback(Request r) throws ApiError {
        Accounts.User u = r.login();
        List<Object> types = list(cfg.get("feedbackTypes"));
        int type = r.getInt("type", 0);
        if (type < 1 || type > types.size()) throw new ApiError(2, "请选择反馈类型");
        return Json.obj("fbid", open(u, String.valueOf(types.get(type - 1)), content(r)).id);
    }

    private Feedback thread(Request r) throws ApiError {
        Accounts.User u = r.login();
        int id = r.getInt("fbid", -1);
        for (Feedback f : threads(u)) if (f.id == id) return f;
        throw new ApiError(2, "该反馈不存在");
    }

    private Object feedbackDetail(Request r) throws ApiError {
        Feedback f = thread(r);
        return Json.obj("fbinfo", Json.obj("content", f.content, "create_time", time(f.time)), "details", f.details);
    }

    private Object replyFeedback(Request r) throws ApiError {
        Feedback f = thread(r);
        f.details.add(message(0, content(r)));
        return Json.obj("fbid", f.id);
    }

    /** The old suggestion box: a thread of the logged-in user; without a login it is taken and not kept. */
    private Object suggest(Request r) throws ApiError {
        String text = content(r);
        Accounts.User u = r.user();
        List<Object> types = list(cfg.get("feedbackTypes"));
        if (u != null) open(u, types.size() > 3 ? String.valueOf(types.get(3)) : "建议", text);
        return Json.obj("ret", "0");
    }

    // ---- common addresses ----

    private List<Map<String, Object>> addresses(Accounts.User u) {
        return addresses.computeIfAbsent(u.phone, k -> new ArrayList<>());
    }

    /** addressData = {address, addressremark, x: lat, y: lng, city, ...}; the same address in the same city is updated. */
    private Object addAddress(Request r) throws ApiError {
        Accounts.User u = r.login();
        Map<String, Object> a = map(r.json("addressData", 2, "地址数据有误"));
        String address = a.get("address") == null ? "" : a.get("address").toString().trim();
        String city = a.get("city") == null ? "" : a.get("city").toString().trim();
        String remark = a.get("addressremark") == null ? "" : a.get("addressremark").toString().trim();
        double lat = num(a.get("x")), lng = num(a.get("y"));
        if (address.isEmpty()) throw new ApiError(2, "请选择地址");
        if (city.isEmpty()) throw new ApiError(2, "地址缺少城市");
        if (lat == 0 || lng == 0 || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiError(2, "地址坐标有误，请重新选择");
        List<Map<String, Object>> list = addresses(u);
        Map<String, Object> entry = null;
        for (Map<String, Object> e : list) if (address.equals(e.get("address")) && city.equals(e.get("city"))) entry = e;
        if (entry == null) {
            int max = (int) num(cfg.get("maxFavouriteAddresses"));
            if (max > 0 && list.size() >= max) throw new ApiError(2, "常用地址最多" + max + "个，请先删除不用的地址");
            entry = Json.obj("id", nextAddressId++, "type", 1, "favourite", 1);
        } else {
            list.remove(entry);
        }
        entry.put("city", city);
        entry.put("address", address);
        entry.put("addressremark", remark);
        entry.put("lat", lat);
        entry.put("lng", lng);
        entry.put("last_use_time", time(now()));
        list.add(0, entry);
        return Json.obj("id", entry.get("id"));
    }

    private Object delAddress(Request r) throws ApiError {
        Accounts.User u = r.login();
        int id = r.getInt("addressId", -1);
        for (Map<String, Object> e : addresses(u)) {
            if (num(e.get("id")) == id) {
                addresses(u).remove(e);
                return Json.obj("id", id);
            }
        }
        throw new ApiError(2, "该地址不存在或已删除");
    }

    // ---- share ----

    /** The user's invitation: a code derived from the phone number, and the welcome-coupon count new users get. */
    private Object shareInfo(Request r) throws ApiError {
        Accounts.User u = r.login();
        Map<String, Object> s = map(cfg.get("share"));
        String code = inviteCode(u.phone);
        int gift = list(map(server.data.get("coupons")).get("welcome")).size();
        String url = String.format(String.valueOf(s.get("url")), code);
        return Json.obj("share_image", s.get("image"), "share_title", s.get("title"), "share_url", url,
                "share_content", String.format(String.valueOf(s.get("content")), code, gift), "descriptionUrl", s.get("descriptionUrl"),
                "contentUrl", url, "op_title", s.get("title") + "（邀请码 " + code + "）", "op_image", s.get("opImage"));
    }

    /** The invitation page of a code: the offer, and its share through the app's bridge for the logged-in user. */
    private String invitePage(Request r) throws ApiError {
        String code = r.need("inviteCode");
        Map<String, Object> s = map(cfg.get("share"));
        int gift = list(map(server.data.get("coupons")).get("welcome")).size();
        String page = Html.title(s.get("title")) + Html.para(String.format(String.valueOf(s.get("content")), code, gift));
        if (r.user() == null) return page;
        return page + Html.bridge(true, "initData", Json.obj("ifshare", "open"), null, "sharefun", map(shareInfo(r)), "邀请好友");
    }

    static String inviteCode(String phone) {
        long n = 0;
        for (char c : phone.toCharArray()) n = n * 31 + c;
        return String.format("%6s", Long.toString(Math.abs(n) % 2176782336L, 36).toUpperCase()).replace(' ', '0');
    }
}
