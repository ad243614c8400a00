// Part of the server stand-in (stubs/server): orders (create, pay by balance, states, cancel), drivers and driver relations.
package com.norvenia.standin;

import com.norvenia.standin.StandInServer.ApiError;
import com.norvenia.standin.StandInServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.norvenia.standin.Json.map;
import static com.norvenia.standin.Json.list;
import static com.norvenia.standin.Json.num;
import static com.norvenia.standin.MoneyApi.now;
import static com.norvenia.standin.MoneyApi.round;

/**
 * Orders move by the server's clock: paid (2000) -> a driver from drivers.json (3000) -> set off (3300) -> at loading
 * (4000) -> left loading (4150) -> at unloading (4600) -> left unloading (4800) -> finished (5000) -> commented.
 * One step per System property standin.orderStep seconds (default 30); 0 moves one step on each query of the order.
 * Cancelled orders have flag 6000. Only balance payment is real; WeChat, Alipay and YeePay get a trade of the sum, never paid here.
 */
public final class OrderApi {
    static final int UNPAID = 1500, DISPATCH = 2000, ASSIGNED = 3000, SET_OFF = 3300, AT_LOADING = 4000,
            LEFT_LOADING = 4150, AT_UNLOADING = 4600, LEFT_UNLOADING = 4800, FINISHED = 5000, CANCELLED = 6000;
    static final int[] STEPS = {DISPATCH, ASSIGNED, SET_OFF, AT_LOADING, LEFT_LOADING, AT_UNLOADING, LEFT_UNLOADING, FINISHED};
    static final double SET_OFF_CANCEL_FEE = 30;

    /** One driver of drivers.json with what the server learns about him. */
    static final class Driver {
        final int id, carType;
        final List<Integer> carTypes = new ArrayList<>();
        final String name, phone, car, carDetail, plate, picture, city;
        final double baseScore;
        final int baseOrders;
        final double[] home;
        final List<String> labels = new ArrayList<>();
        final boolean online;
        /** Minutes he waits at each address; km he drives past the route. */
        final double stopWait, detour;
        final List<Map<String, Object>> comments = new ArrayList<>(), past = new ArrayList<>();
        final Map<String, Integer> commentLabels = new LinkedHashMap<>();
        int served;

        Driver(Map<String, Object> m) {
            id = (int) num(m.get("id"));
            for (Object t : list(m.get("carTypes"))) carTypes.add((int) num(t));
            carType = carTypes.isEmpty() ? 0 : carTypes.get(0);
            name = str(m.get("name"));
            phone = str(m.get("phone"));
            car = str(m.get("car"));
            carDetail = str(m.get("carDetail"));
            plate = str(m.get("plate"));
            picture = str(m.get("picture"));
            city = str(m.get("city"));
            baseScore = num(m.get("score"));
            baseOrders = (int) num(m.get("orders"));
            List<Object> loc = list(m.get("location"));
            home = new double[]{loc.size() > 1 ? num(loc.get(0)) : 0, loc.size() > 1 ? num(loc.get(1)) : 0};
            for (Object l : list(m.get("labels"))) labels.add(str(l));
            online = !Boolean.FALSE.equals(m.get("online"));
            for (Object c : list(m.get("comments"))) past.add(map(c));
            stopWait = num(m.get("stopWait"));
            detour = num(m.get("detour"));
        }

        /** Score from drivers.json (which holds his past comments) blended with the stars of the comments made here. */
        double score() {
            double sum = baseScore * 20;
            for (Map<String, Object> c : comments) sum += num(c.get("stat"));
            return round1(sum / (20 + comments.size()));
        }

        int totalOrders() {
            return baseOrders + served;
        }
    }

    /** A user's favourite and blacklisted drivers and the remarks he gave them. */
    static final class Relations {
        final Set<Integer> favourites = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        final Map<Integer, String> remark = new HashMap<>(), remarkTag = new HashMap<>();
    }

    static final class Order {
        final String num, phone;
        final long created = now();
        int orderType, carType, kilometer, square, startStairs, endStairs, carringType, receiptType, isBack, usedServeType,
                couponsId, tip, flag, payWay;
        String city, remark, carTypeName, payKnow, complaint, contact, appeal;
        double waitFee, overFee, overKm, waitMinutes;
        long transTime, flagSince, payTime, flagTime, at;
        double needPay, original, couponOff, frontMoney, pay, noPay, extraPay, cancelFee;
        Map<String, Object> fareInfo = new LinkedHashMap<>();
        List<Map<String, Object>> poi = new ArrayList<>();
        Driver driver;
        boolean commented, quote;
        String pushTo = "";
        final Set<Integer> refused = new LinkedHashSet<>();
        final List<Map<String, Object>> progress = new ArrayList<>();

        Order(String num, String phone) {
            this.num = num;
            this.phone = phone;
        }
    }

    private final StandInServer server;
    private final List<Driver> drivers = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Relations> relations = new HashMap<>();
    /** The sum last asked of an order's outside payment (WeChat, Alipay, YeePay). */
    private final Map<String, Double> outside = new HashMap<>();
    private int nextNum = 100000000 + (int) (now() % 80000000);

    OrderApi(StandInServer server) {
        this.server = server;
        for (Object d : list(server.data.get("drivers"))) drivers.add(new Driver(map(d)));
        server.route("/Order/update", this::create);
        server.route("/Order/getPrepayId", this::pay);
        server.route("/Orders/affirmPayment", this::pay);
        server.route("/Tmp/deamon", r -> {
            if (r.get("orderNum") != null) mine(r);
            return "";
        });
        server.route("/Order/myDriver", this::myDriverForOrder);
        server.route("/Order/billInfo", r -> billInfo(mine(r)));
        server.route("/Orders/extraOrderPayAppeal", this::appeal);
        server.route("/Order/addDiffPrice", this::addDiffPrice);
        server.route("/Order/addTips", r -> addTips(r, "tips"));
        server.route("/Orders/addOrderTip", r -> addTips(r, r.get("tips") != null ? "tips" : "tip"));
        server.route("/Order/list", this::orderList);
        server.route("/Order/detail", r -> info(mine(r, "orderNum", true)));
        server.route("/Orders/getList", r -> legacyList(r, false));
        server.route("/Orders/getHistoryList", r -> legacyList(r, true));
        server.route("/Orders/getDetail", r -> Json.obj("order", legacyDetail(mine(r, "orderNum", true))));
        server.route("/Order/preCancel", r -> Json.obj("cancelTips", cancelTips(mine(r))));
        server.route("/Order/cancelWin", r -> Json.obj("tips", cancelWords(mine(r, "orderId", false))));
        server.route("/Orders/cancel", this::cancel);
        server.route("/Order/recallDriver", this::recall);
        server.page("/yipay/payorders", this::yeePayPage);
        server.route("/Order/progress", r -> Json.obj("progress", progress(mine(r))));
        server.route("/Order/driver", this::orderDriver);
        server.route("/Orders/getAssignedDriver", this::assignedDriver);
        server.route("/Orders/confirmDriver", this::confirmDriver);
        server.route("/Orders/confirmReceipt", this::confirmReceipt);
        server.route("/Order/comment", this::comment);
        server.route("/Orders/addComplaint", this::complain);
        server.route("/Order/getOrderGid", r -> {
            Order o = mine(r, "orderId", false);
            return Json.obj("gid", o.driver == null ? "" : String.valueOf(2000000000L + Long.parseLong(o.num)));
        });
        server.route("/Order/getComments", this::comments);
        server.route("/Orders/getTrackAndLocation", r -> track(mine(r, "orderNum", true), r.login()));
        server.route("/User/colDriver", r -> favourite(r.login(), driver(r), r.getInt("isDel", 0) != 1));
        server.route("/User/blackDriver", r -> blacklist(r.login(), driver(r), r.getInt("isDel", 0) != 1));
        server.route("/User/myDriver", this::myDrivers);
        server.route("/User/recommendDriver", this::recommended);
        server.route("/User/blackList", this::blackList);
        server.route("/User/remarkDriver", this::remarkDriver);
        server.route("/User/sao", this::scanDriver);
        server.route("/Users/getFavouriteDriverList", this::legacyFavourites);
        server.route("/Users/delFavouriteDriver", r -> favourite(r.login(), driver(r), false));
        server.route("/Users/addFavouriteDriver", r -> favourite(r.login(), driver(r), true));
    }

    // ---- for the other areas ----

    public int favouriteCount(Accounts.User u) {
        return rel(u).favourites.size();
    }

    public int countToPay(Accounts.User u) {
        int n = 0;
        for (Order o : ordersOf(u, false)) if (needsPay(o)) n++;
        return n;
    }

    public int countToComment(Accounts.User u) {
        int n = 0;
        for (Order o : ordersOf(u, false)) if (o.flag == FINISHED && !o.commented) n++;
        return n;
    }

    // ---- creating and paying ----

    private Object create(Request r) throws ApiError {
        Accounts.User u = r.login();
        Map<String, Object> d = map(r.json("data", 1, "订单数据有误，请重新下单"));
        List<Object> pois = list(r.json("poiList", 1, "订单数据有误，请重新下单"));
        Order o = new Order(String.valueOf(nextNum++), u.phone);
        o.orderType = (int) num(d.get("orderType"));
        if (!Arrays.asList(1, 5, 6, 7, 8, 9).contains(o.orderType)) throw new ApiError(2, "暂不支持该服务类型");
        o.city = str(d.get("orderCity"));
        if (o.city.isEmpty()) throw new ApiError(2, "请选择下单城市");
        if (pois.size() < 2) throw new ApiError(2, "请填写完整的起点和终点地址");
        if (pois.size() > 11) throw new ApiError(2, "最多只能填写10个收货地址");
        for (int i = 0; i < pois.size(); i++) {
            Map<String, Object> p = new LinkedHashMap<>(map(pois.get(i)));
            if (str(p.get("deliverAddress")).isEmpty()) throw new ApiError(2, "请填写第" + (i + 1) + "个地址");
            if (!(coordinate(p.get("deliverLat")) && coordinate(p.get("deliverLng")))) throw new ApiError(2, "地址坐标有误，请重新选择地址");
            p.put("OrderNum", o.num);
            if (!p.containsKey("deliverType")) p.put("deliverType", i == 0 ? 1 : 2);
            o.poi.add(p);
        }
        o.carType = (int) num(d.get("CarType"));
        o.square = (int) num(d.get("square"));
        o.startStairs = (int) num(d.get("start_stairs_num"));
        o.endStairs = (int) num(d.get("end_stairs_num"));
        o.carringType = (int) num(d.get("carringType"));
        o.receiptType = (int) num(d.get("receiptType"));
        o.isBack = (int) num(d.get("isBack"));
        o.usedServeType = (int) num(d.get("usedServeType"));
        o.remark = str(d.get("Remark"));
        o.contact = str(d.get("ShipperPhone")).isEmpty() ? u.phone : str(d.get("ShipperPhone"));
        o.transTime = (long) num(d.get("TransTime"));
        if (o.transTime <= 0) o.transTime = now();
        if (o.transTime < now() - 600) throw new ApiError(2, "用车时间已过，请重新选择用车时间");
        o.kilometer = (int) num(d.get("Kilometer"));
        if (o.kilometer <= 0) o.kilometer = (int) Math.round(distanceKm(o.poi));
        Map<String, Object> price = server.city.price(u, o.city, o.orderType, o.carType, o.kilometer, o.startStairs, o.endStairs,
                o.square, r.getInt("couponsId", 0), o.isBack == 1, o.transTime);
        o.needPay = round(num(price.get("needPay")));
        o.original = round(Math.max(num(price.get("original_price")), o.needPay));
        o.couponsId = (int) num(price.get("couponsId"));
        o.couponOff = round(num(price.get("couponsDisplay")));
        o.frontMoney = round(num(price.get("frontMoney")));
        o.fareInfo = map(price.get("fareInfo"));
        o.quote = o.original <= 0;
        o.carTypeName = str(price.get("carTypeName"));
        o.payKnow = payKnowWords(o);
        orders.put(o.num, o);
        setFlag(o, o.quote ? DISPATCH : UNPAID, "订单已提交", o.quote ? "客服将尽快联系您确认搬迁方案与报价" : "请尽快完成支付");
        return info(o);
    }

    /** Pays the order's due amount (first payment: price or deposit plus dispatch fee; later: what is still owed). */
    private Object pay(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        int way = r.getInt("payWay", r.getInt("paymentMode", 1));
        boolean useBalance = r.getInt("useBalance", r.getInt("isUsedBalance", way == 1 ? 1 : 0)) == 1;
        if (o.flag == CANCELLED) throw new ApiError(2, "订单已取消，无需支付");
        int tip = Math.max(0, r.getInt("tip", 0));
        if (tip > 500) throw new ApiError(2, "调度费不能超过500元");
        boolean first = o.flag == UNPAID;
        double due = first ? round((o.frontMoney > 0 ? o.frontMoney : o.needPay) + tip) : o.noPay;
        if (due <= 0) throw new ApiError(2, "该订单没有待支付的费用");
        if (way == 5 || way == 9 || way == 11) {
            // A trade of what is left after the balance, paid outside; only the balance ever pays here.
            double owed = round(due - (useBalance ? Math.min(due, u.balance) : 0));
            outside.put(o.num, owed);
            return Json.obj("orderNum", o.num, "tradeNum", o.num, "payWay", way, "money", money(owed), "prepayId",
                    way == 11 ? MoneyApi.prepayId(o.num, owed) : "", "OrderFlag", o.flag, "payStatus", 0);
        }
        if (way != 1 || !useBalance) throw new ApiError(2, "不支持的支付方式");
        if (u.balance + 1e-9 < due) throw new ApiError(3, "余额不足（还差" + money(due - u.balance) + "元），请充值或选择其他支付方式");
        u.balance = round(u.balance - due);
        o.pay = round(o.pay + due);
        o.payWay = 1;
        if (first) {
            o.tip = tip;
            o.noPay = round(o.needPay - (o.frontMoney > 0 ? o.frontMoney : o.needPay));
            server.money.record(u, o.frontMoney > 0 ? "订金支付" : "订单支付", due - tip, o.num);
            server.money.record(u, "调度费", tip, o.num);
            if (o.couponsId > 0) server.money.useCoupon(u, o.couponsId);
            String ids = r.get("ids") != null ? r.get("ids") : r.get("driverIds");
            if (o.orderType == 1) o.pushTo = ids == null ? "" : ids;
            String note = r.get("remark");
            if (note != null && !note.trim().isEmpty()) o.remark = o.remark.isEmpty() ? note.trim() : o.remark + "；" + note.trim();
            o.payTime = now();
            setFlag(o, DISPATCH, "订单已支付", o.pushTo.isEmpty() ? "正在为您通知附近的司机" : "正在通知您选择的收藏司机");
        } else {
            o.noPay = 0;
            server.money.record(u, o.extraPay > 0 ? "补差价" : o.waitFee + o.overFee > 0 ? "额外费用" : "订单尾款", due, o.num);
            addProgress(o, "已支付" + money(due) + "元", "余额支付");
        }
        return Json.obj("orderNum", o.num, "payWay", 1, "money", due, "balance", u.balance, "OrderFlag", o.flag, "payStatus", 1);
    }

    /** YeePay's page of an order or an invoice's postage: the trade and the sum; paying is outside billing, not offered here. */
    private String yeePayPage(Request r) throws ApiError {
        Order o = orders.get(r.need("tradeNum"));
        Accounts.User u = r.user();
        Map<String, Object> postage = o == null && u != null ? server.money.postageDue(u, r.need("tradeNum")) : null;
        if (postage != null) {
            return "<h3>易宝支付</h3><p>发票邮费：" + postage.get("tradeNum") + "</p><p>应付金额：" + postage.get("postFee") + "元</p>"
                    + "<p>易宝支付服务暂不可用，无法在此完成支付，请返回选择余额支付</p>";
        }
        if (o == null || u == null || !o.phone.equals(u.phone)) throw new ApiError(2, "订单不存在");
        Double owed = outside.get(o.num);
        return "<h3>易宝支付</h3><p>订单号：" + o.num + "</p><p>应付金额：" + money(owed == null ? 0 : owed) + "元</p>"
                + "<p>易宝支付服务暂不可用，无法在此完成支付，请返回选择余额支付</p>";
    }

    private Object addTips(Request r, String key) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        int tips = r.getInt(key, -1);
        if (tips < 0) throw new ApiError(2, "请输入调度费金额");
        if (tips > 500) throw new ApiError(2, "小费金额不能超过500");
        if (o.flag != DISPATCH) throw new ApiError(2, o.flag == UNPAID ? "请先支付订单" : "司机已接单，无需再加调度费");
        if (tips <= o.tip) throw new ApiError(2, "调度费需高于当前的" + o.tip + "元");
        int add = tips - o.tip;
        if (u.balance + 1e-9 < add) throw new ApiError(3, "余额不足，请先充值再加调度费");
        u.balance = round(u.balance - add);
        o.tip = tips;
        o.pay = round(o.pay + add);
        server.money.record(u, "调度费", add, o.num);
        addProgress(o, "调度费增至" + tips + "元", "已从余额支付" + add + "元，正在为您优先安排司机");
        return "";
    }

    private Object addDiffPrice(Request r) throws ApiError {
        r.login();
        Order o = mine(r);
        double m = r.getDouble("money", 0);
        if (m <= 0) throw new ApiError(2, "请输入补差价金额");
        if (m > 10000) throw new ApiError(2, "补差价金额不能超过10000元");
        if (o.flag != FINISHED || o.commented) throw new ApiError(2, o.flag < FINISHED ? "服务完成后才能补差价" : "订单已关闭，不能补差价");
        m = round(m);
        o.extraPay = round(o.extraPay + m);
        o.noPay = round(o.noPay + m);
        String note = r.get("remark") == null ? "" : r.get("remark").trim();
        addProgress(o, "补差价" + money(m) + "元", note.isEmpty() ? "待支付" : note);
        return "";
    }

    // ---- states ----

    private static int step() {
        try {
            return Math.max(0, Integer.parseInt(System.getProperty("standin.orderStep", "30").trim()));
        } catch (NumberFormatException e) {
            return 30;
        }
    }

    /** Moves the order on by the clock (or by one step when the step length is 0 and move is set). */
    private void advance(Order o, boolean move) {
        int s = step();
        if (s == 0) {
            if (move) next(o);
            return;
        }
        for (int guard = 0; guard < STEPS.length; guard++) {
            long due = o.flagSince + s;
            if (o.flag == ASSIGNED) due = Math.max(due, o.transTime - 1800);
            if (now() < due) return;
            o.at = due;
            boolean moved = next(o);
            o.at = 0;
            if (!moved) return;
        }
    }

    private boolean next(Order o) {
        int i = Arrays.binarySearch(STEPS, o.flag);
        if (i < 0 || o.flag == FINISHED) return false;
        int to = STEPS[i + 1];
        if (to == ASSIGNED) {
            Driver d = pick(o);
            if (d == null) return false;
            o.driver = d;
            setFlag(o, ASSIGNED, "司机已接单", d.name + "师傅（" + d.plate + "）将为您服务");
        } else if (to == SET_OFF) setFlag(o, to, "司机已出发", "正在前往" + (o.orderType == 1 ? "发货地" : "搬出地址"));
        else if (to == AT_LOADING) setFlag(o, to, "司机已到达" + (o.orderType == 1 ? "发货地" : "搬出地址"), "开始装货");
        else if (to == LEFT_LOADING) setFlag(o, to, "已从" + (o.orderType == 1 ? "发货地" : "搬出地址") + "出发", "正在前往" + (o.orderType == 1 ? "收货地" : "搬入地址"));
        else if (to == AT_UNLOADING) setFlag(o, to, "已到达" + (o.orderType == 1 ? "收货地" : "搬入地址"), "开始卸货");
        else if (to == LEFT_UNLOADING) setFlag(o, to, "已从" + (o.orderType == 1 ? "收货地" : "搬入地址") + "出发", o.poi.size() > 2 ? "前往下一地址" : "即将完成服务");
        else finish(o);
        return true;
    }

    private void finish(Order o) {
        if (o.driver != null) o.driver.served++;
        extraCharges(o);
        setFlag(o, FINISHED, "服务已完成", o.noPay > 0 ? "请支付剩余费用" + money(o.noPay) + "元" : "欢迎为司机的服务评价");
    }

    /** The driver for an order: a chosen favourite first, then any online driver of the city and car type. */
    private Driver pick(Order o) {
        Relations rel = relations.get(o.phone);
        Set<Integer> black = rel == null ? Collections.<Integer>emptySet() : rel.blacklist;
        List<Driver> pool = new ArrayList<>();
        for (Driver d : drivers) if (d.online && !black.contains(d.id) && !o.refused.contains(d.id)) pool.add(d);
        if (pool.isEmpty()) for (Driver d : drivers) if (d.online && !black.contains(d.id)) pool.add(d);
        if (pool.isEmpty()) return null;
        Set<Integer> chosen = new LinkedHashSet<>();
        if ("-1".equals(o.pushTo.trim()) && rel != null) chosen.addAll(rel.favourites);
        else for (String s : o.pushTo.split(",")) if (s.trim().matches("\\d+")) chosen.add(Integer.parseInt(s.trim()));
        Driver best = null;
        int bestRank = -1;
        for (Driver d : pool) {
            int rank = (chosen.contains(d.id) ? 8 : 0) + (sameCity(d.city, o.city) ? 4 : 0) + (o.carType == 0 || d.carTypes.contains(o.carType) ? 2 : 0)
                    + (rel != null && rel.favourites.contains(d.id) ? 1 : 0);
            if (rank > bestRank || rank == bestRank && d.score() > best.score()) {
                best = d;
                bestRank = rank;
            }
        }
        return best;
    }

    /** Changes are stamped with o.at when the clock catches up on missed steps, else with now; each after the first is a notice to the user. */
    private void setFlag(Order o, int flag, String operation, String desc) {
        if (!o.progress.isEmpty()) server.accounts.notice(o.phone, "订单" + o.num + " " + operation, desc);
        o.flag = flag;
        o.flagSince = o.flagTime = o.at > 0 ? o.at : now();
        addProgress(o, operation, desc);
    }

    private static void addProgress(Order o, String operation, String desc) {
        o.progress.add(0, Json.obj("operation", operation, "desc", desc, "time", time(o.at > 0 ? o.at : now())));
    }

    private static boolean needsPay(Order o) {
        return o.flag == UNPAID || o.flag >= DISPATCH && o.flag <= FINISHED && o.noPay > 0;
    }

    private static boolean closed(Order o) {
        return o.flag == CANCELLED || o.commented;
    }

    private static String desc(Order o) {
        if (o.flag == UNPAID) return "待支付";
        if (o.flag == DISPATCH) return o.quote ? "待报价" : "待接单";
        if (o.flag < AT_LOADING) return "待服务";
        if (o.flag < FINISHED) return "服务中";
        if (o.flag == FINISHED) return o.commented ? "已完成" : "待评价";
        return "已取消";
    }

    /** Status group of the order list: 0 to pay, 1 waiting for a driver, 2 to serve, 3 in service, 4 to comment, 5 cancelled, 6 done. */
    private static int group(Order o) {
        if (o.flag == UNPAID) return 0;
        if (o.flag == DISPATCH) return 1;
        if (o.flag < AT_LOADING) return 2;
        if (o.flag < FINISHED) return 3;
        if (o.flag == FINISHED) return o.commented ? 6 : 4;
        return 5;
    }

    private static Map<String, Object> status(Order o) {
        boolean driver = o.driver != null && o.flag >= ASSIGNED && o.flag < FINISHED;
        return Json.obj("isNeedPay", needsPay(o) ? 1 : 0, "isCancelable", o.flag < AT_LOADING ? 1 : 0,
                "isNeedConfirmReceipt", receiptDue(o) ? 1 : 0, "isNeedReceipt", receiptDue(o) ? 1 : 0,
                "isNeedConfirmCollections", 0, "isNeedComment", o.flag == FINISHED && !o.commented ? 1 : 0,
                "Flag", group(o), "Desc", desc(o), "isAgainOrder", o.flag >= FINISHED ? 1 : 0,
                "isConnectDriver", driver ? 1 : 0, "isTraceDriver", driver && o.flag >= SET_OFF ? 1 : 0);
    }

    /** The photo of the signed receipt the driver uploads when an order with the receipt service is finished. */
    private static String receiptImg(Order o) {
        return o.receiptType > 0 && o.flag == FINISHED ? "http://img.freight-app.example/receipt/" + o.num + ".jpg" : "";
    }

    /** Coupons offered for sharing a served order: those of its city's share offer. */
    private int shareCount(Order o) {
        return o.flag >= LEFT_LOADING && o.flag <= FINISHED ? list(server.city.shareOffer(o.city).get("coupons")).size() : 0;
    }

    private static boolean receiptDue(Order o) {
        return o.flag >= AT_UNLOADING && o.flag < FINISHED;
    }

    // ---- orders: lists and details ----

    private Object orderList(Request r) throws ApiError {
        Accounts.User u = r.login();
        int type = r.getInt("type", 0);
        List<Object> all = new ArrayList<>();
        for (Order o : ordersOf(u, true)) {
            if (type == 1 && !(o.flag < FINISHED) || type == 2 && !(o.flag == FINISHED && !o.commented)) continue;
            all.add(o);
        }
        List<Object> out = new ArrayList<>();
        for (Object o : page(all, r.getInt("pageIndex", 1), r.getInt("pageSize", 20))) out.add(info((Order) o));
        return out;
    }

    private Object legacyList(Request r, boolean history) throws ApiError {
        Accounts.User u = r.login();
        int type = r.getInt("type", 0), index = Math.max(1, r.getInt("pageIndex", 1)), size = Math.max(1, r.getInt("pageSize", 10));
        List<Object> all = new ArrayList<>();
        for (Order o : ordersOf(u, true)) {
            if (history != closed(o)) continue;
            if (!history && (type == 1 && o.flag >= FINISHED || type == 3 && o.flag != DISPATCH || type == 4 && o.flag != FINISHED
                    || type == 5 && !needsPay(o) || type == 6 && (o.flag < ASSIGNED || o.flag >= FINISHED))) continue;
            all.add(o);
        }
        List<Object> out = new ArrayList<>();
        for (Object o : page(all, index, size)) out.add(legacy((Order) o));
        return Json.obj("orderList", out, "total", all.size(), "pageSize", size, "size", out.size(), "pageIndex", index,
                "shareContent", "", "shareImage", "", "shareTitle", "");
    }

    /** The order as newlevel.beans.OrderInfoBean. */
    private Map<String, Object> info(Order o) {
        Accounts.User u = userOf(o);
        double due = o.flag == UNPAID ? (o.frontMoney > 0 ? o.frontMoney : o.needPay) : o.noPay;
        Map<String, Object> m = Json.obj("OrderNum", o.num, "orderType", o.orderType, "orderCity", o.city, "CarType", o.carType,
                "CarTypeName", o.carTypeName, "TransTime", time(o.transTime), "orderTime", time(o.created), "Kilometer", o.kilometer,
                "square", o.square, "start_stairs_num", o.startStairs, "end_stairs_num", o.endStairs, "remark", o.remark,
                "needPay", o.needPay, "price", o.original, "preferential", o.couponOff, "couponsId", o.couponsId,
                "frontMoney", o.frontMoney, "pay", o.pay, "noPay", o.noPay, "extraPay", o.extraPay + o.waitFee + o.overFee, "tip", o.tip,
                "tips", bookingTips(o), "OrderFlag", o.flag, "flagTime", time(o.flagTime),
                "payTime", o.payTime, "timediff", Math.max(0, o.transTime - now()), "ShipperPhone", o.contact,
                "Did", o.driver == null ? 0 : o.driver.id, "isColsed", closed(o) ? 1 : 0, "receiptImg", receiptImg(o),
                "collectCharges", 0, "carringType", o.carringType, "isBack", o.isBack, "receiptType", o.receiptType,
                "robbings", o.flag == DISPATCH ? candidates(o).size() : 0, "poiList", o.poi, "OrderStatus", status(o),
                "payInfo", Json.obj("id", o.payWay, "name", o.payWay == 1 ? "余额支付" : o.quote ? "上门报价后支付" : "未支付"),
                "payMethod", payMethods(u, due), "billinfo", bills(o, "billName"),
                "warning", "下单即表示同意<a href=\"http://h5.freight-app.example/build/h5/useragreement.html\">《用户协议》</a>，支付后开始为您安排司机",
                "yellowStripWords", o.flag == UNPAID && o.transTime - now() > 86400 ? "预约订单，司机将在用车前一天与您联系" : "",
                "payKnowWords", o.payKnow,
                "share", Json.obj("url", "http://www.freight-app.example/wap/share?orderNum=" + o.num, "desc", "我在用Norvenia叫车，方便又实惠",
                        "title", "Norvenia货运搬家", "count", shareCount(o)));
        if (o.driver != null) m.put("driverInfo", driverInfo(o, u));
        return m;
    }

    /** The line of the booking-success screen. */
    private static String bookingTips(Order o) {
        if (o.flag == UNPAID) return "订单已提交，支付后开始为您安排司机";
        if (o.quote && o.flag == DISPATCH) return "客服将在2小时内联系您，上门评估后给出报价";
        if (o.flag == DISPATCH) return "正在为您安排司机" + (o.tip > 0 ? "，已加调度费" + o.tip + "元" : "");
        if (o.flag == CANCELLED) return "订单已取消";
        return o.driver == null ? desc(o) : o.driver.name + "师傅将于" + time(o.transTime) + "为您服务，请保持电话畅通";
    }

    private List<Map<String, Object>> payMethods(Accounts.User u, double due) {
        boolean enough = u != null && u.balance + 1e-9 >= due;
        double balance = u == null ? 0 : u.balance;
        return new ArrayList<>(Arrays.asList(
                Json.obj("id", 1, "name", "余额支付", "detailName", "账户余额", "description", enough ? "" : "余额不足，可与其他方式组合支付",
                        "coupons", 0, "flag", 1, "operate", 2, "defaults", enough ? 1 : 0, "isBalance", 1, "selected", enough, "balance", balance),
                Json.obj("id", 11, "name", "微信支付", "detailName", "微信", "description", "", "coupons", 0, "flag", 1, "operate", 2,
                        "defaults", enough ? 0 : 1, "isBalance", 0, "selected", !enough, "balance", 0),
                Json.obj("id", 5, "name", "支付宝支付", "detailName", "支付宝", "description", "", "coupons", 0, "flag", 1, "operate", 2,
                        "defaults", 0, "isBalance", 0, "selected", false, "balance", 0),
                Json.obj("id", 9, "name", "银行卡支付", "detailName", "易宝支付", "description", "", "coupons", 0, "flag", 1, "operate", 2,
                        "defaults", 0, "isBalance", 0, "selected", false, "balance", 0)));
    }

    /** Price rows (fare parts, dispatch fee, difference, coupon, total); the total is last, the coupon just before it. */
    private List<Map<String, Object>> bills(Order o, String nameKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String[][] parts = {{"basicInfo", "起步价", "10"}, {"extraInfo", "超里程费", "11"}, {"extraSquare", "超体积费", "12"},
                {"nightMoneyInfo", "夜间服务费", "13"}, {"carryMoneyInfo", "搬运费", "14"}, {"back", "返程费", "15"}, {"premium", "高峰溢价", "16"}};
        for (String[] p : parts) {
            Object part = o.fareInfo.get(p[0]);
            double fare = part instanceof Map ? num(map(part).get("fare")) : 0;
            if (fare > 0) rows.add(bill(nameKey, p[2], part instanceof Map && map(part).get("name") != null ? str(map(part).get("name")) : p[1], money(fare)));
        }
        if (rows.isEmpty() && o.original > 0) rows.add(bill(nameKey, "10", "运费", money(o.original)));
        if (o.tip > 0) rows.add(bill(nameKey, "30", "调度费", money(o.tip)));
        if (o.extraPay > 0) rows.add(bill(nameKey, "40", "补差价", money(o.extraPay)));
        if (o.waitFee > 0) rows.add(bill(nameKey, "20", "等待费", money(o.waitFee)));
        if (o.overFee > 0) rows.add(bill(nameKey, "75", "超程费", money(o.overFee)));
        if (!o.quote) rows.add(bill(nameKey, "50", "优惠券", o.couponOff > 0 ? "-" + money(o.couponOff) : "-1"));
        rows.add(bill(nameKey, "90", "订单总价", money(o.needPay + o.tip + o.extraPay + o.waitFee + o.overFee)));
        return rows;
    }

    private static Map<String, Object> bill(String nameKey, String code, String name, String amount) {
        return "billName".equals(nameKey) ? Json.obj("billName", name, "billMount", amount) : Json.obj("billCode", code, "billType", name, "billMount", amount);
    }

    private Object billInfo(Order o) {
        return Json.obj("billInfo", bills(o, "billType"), "poiList", o.poi, "cancelTips", o.flag == CANCELLED ? cancelDone(o) : "",
                "orderType", "" + o.orderType, "hasPay", o.noPay > 0 ? 0 : 1, "hasAppeal", o.appeal == null ? 0 : 1,
                "hasExtraPay", o.extraPay + o.waitFee + o.overFee > 0 ? 1 : 0, "carType", "" + o.carType,
                "orderCity", o.city, "noPay", money(o.noPay), "orderTime", time(o.created), "extraDetail", extraDetail(o));
    }

    /** The driver's waiting at each address (the first is loading) and the distance driven past the ordered one. */
    private Map<String, Object> extraDetail(Order o) {
        List<Object> stops = new ArrayList<>();
        long wait = Math.round(o.waitMinutes / Math.max(1, o.poi.size()) * 60), end = o.flagTime;
        for (int i = 0; i < o.poi.size() && o.waitMinutes > 0; i++, end -= wait + 600) stops.add(0, Json.obj("start", end - wait, "end", end, "total", wait));
        Map<String, Object> m = Json.obj("installTime", "", "load", stops.isEmpty() ? stops : new ArrayList<>(stops.subList(1, stops.size())),
                "loadTime", o.waitMinutes > 0 ? "共等待" + money(o.waitMinutes) + "分钟" : "",
                "extraPaymentModeMsg", o.waitFee + o.overFee > 0 ? "额外费用可用余额支付，对费用有异议可提交客服处理" : "",
                "travelChange", o.overKm > 0 ? "实际行驶超出下单里程" + money(o.overKm) + "公里" : "");
        if (!stops.isEmpty()) m.put("install", stops.get(0));
        return m;
    }

    /**
     * At the end of service: waiting past the free minutes the tariff of the order's car includes, and the distance driven
     * past the ordered kilometres (whole km) at the tariff's price a km; both are owed on top of the order.
     */
    private void extraCharges(Order o) {
        double[] t = o.driver == null ? null : server.city.extraTariff(o.city, o.orderType, o.carType);
        if (t == null) return;
        o.waitMinutes = o.driver.stopWait * o.poi.size();
        o.overKm = Math.max(0, Math.floor(distanceKm(o.poi) + o.driver.detour - o.kilometer));
        o.waitFee = round(Math.max(0, o.waitMinutes - t[0]) * t[1]);
        o.overFee = round(o.overKm * t[2]);
        o.noPay = round(o.noPay + o.waitFee + o.overFee);
    }

    /** An appeal against the extra charges, kept for the service staff; the charges stay owed meanwhile. */
    private Object appeal(Request r) throws ApiError {
        r.login();
        Order o = mine(r);
        String content = r.get("content") == null ? "" : r.get("content").trim();
        if (o.waitFee + o.overFee <= 0) throw new ApiError(2, "该订单没有额外费用");
        if (o.appeal != null) throw new ApiError(2, "费用异议已提交，请耐心等待客服处理");
        if (content.isEmpty()) throw new ApiError(2, "请填写异议内容");
        o.appeal = content;
        addProgress(o, "已提交费用异议", content);
        return "";
    }

    /** The order as the legacy mode.Order. */
    private Map<String, Object> legacy(Order o) {
        double[] loc = location(o);
        Map<String, Object> m = Json.obj("OrderNum", Long.parseLong(o.num), "orderType", "" + o.orderType, "orderCity", o.city,
                "CarType", o.carType, "Kilometer", o.kilometer, "OrderFlag", o.flag, "TransTime", o.transTime, "orderTime", time(o.created),
                "needPay", o.needPay, "noPay", o.noPay, "cancelMoney", o.cancelFee, "poiList", o.poi, "couponId", "" + o.couponsId,
                "waitTime", o.flag == DISPATCH && o.payTime > 0 ? "" + (now() - o.payTime) / 60 : "0", "cancelDesc", o.flag == CANCELLED ? cancelDone(o) : "",
                "shareCount", shareCount(o), "shareUrl", "", "extraPayCount", money(o.extraPay), "OrderStatus", status(o),
                "driverPosition", Json.obj("locationX", loc == null ? "" : "" + loc[0], "locationY", loc == null ? "" : "" + loc[1]));
        if (o.driver != null) {
            Driver d = o.driver;
            m.put("driverInfo", Json.obj("id", "" + d.id, "name", d.name, "phone", d.phone, "carName", d.car, "carNum", d.plate,
                    "picture", d.picture, "commentLevel", d.score(), "totalMileage", "" + o.kilometer, "fare", money(o.needPay),
                    "tips", "" + o.tip, "time_memo", o.flag == ASSIGNED ? "预计" + etaMinutes(d, o) + "分钟后出发" : ""));
        }
        return m;
    }

    /** The order as the legacy mode.OrderDetail. */
    private Map<String, Object> legacyDetail(Order o) {
        Map<String, Object> m = legacy(o);
        m.put("CarName", o.carTypeName);
        m.put("KilometerDesc", "约" + o.kilometer + "公里");
        m.put("pay", money(o.pay));
        m.put("receiptType", "" + o.receiptType);
        m.put("receiptImg", receiptImg(o));
        m.put("carringImg", "");
        m.put("carringType", o.carringType);
        m.put("carringDesc", o.carringType > 0 ? "需要司机搬运" : "");
        m.put("collectCharges", "0");
        m.put("Remark", o.remark);
        m.put("serviceImmediately", o.usedServeType == 200);
        m.put("movehouseTime", o.transTime);
        m.put("progressCode", o.flag);
        m.put("flagOrderPath", o.flag >= LEFT_LOADING && o.flag != CANCELLED ? 1 : 0);
        m.put("canComplaint", o.driver != null && o.complaint == null ? 1 : 0);
        m.put("orderStateDesc", desc(o));
        m.put("isNeedBillInfo", o.pay > 0 ? "1" : "0");
        m.put("driverDesc", o.driver == null ? "" : o.driver.name + " " + o.driver.plate);
        List<Object> p = progress(o);
        m.put("newProgress", p.get(0));
        m.put("progress", p);
        m.put("flagDriverPosition", Json.obj("code", o.driver != null && o.flag < FINISHED ? "1" : "0", "msg", o.driver == null ? "暂无司机位置" : ""));
        return m;
    }

    private List<Object> progress(Order o) {
        return new ArrayList<Object>(o.progress);
    }

    // ---- cancel, recall, receipt ----

    private String cancelTips(Order o) {
        if (o.flag == CANCELLED) return cancelDone(o);
        if (o.flag >= AT_LOADING) return "司机已开始服务，订单不能取消，如有问题请联系客服";
        if (o.flag == UNPAID) return "订单尚未支付，可直接取消";
        double fee = cancelFee(o);
        String back = o.pay - fee > 0 ? "，已支付的" + money(o.pay - fee) + "元将退回您的账户余额" : "";
        if (fee > 0) return "司机已出发，现在取消将收取" + money(fee) + "元空驶费" + back;
        return (o.flag == DISPATCH ? "司机尚未接单" : "司机尚未出发") + "，现在取消不收取费用" + back;
    }

    private String cancelWords(Order o) {
        if (o.flag == CANCELLED || o.flag >= AT_LOADING) return "";
        double fee = cancelFee(o);
        return fee > 0 ? "司机已出发，取消订单将收取" + money(fee) + "元空驶费，确定要取消吗？" : o.flag == DISPATCH ? "正在为您安排司机，确定要取消订单吗？"
                : o.flag == UNPAID ? "确定要取消该订单吗？" : "司机已接单，确定要取消订单吗？";
    }

    private static double cancelFee(Order o) {
        return o.flag == SET_OFF ? Math.min(o.pay, SET_OFF_CANCEL_FEE) : 0;
    }

    private static String cancelDone(Order o) {
        return "订单已取消" + (o.cancelFee > 0 ? "，收取空驶费" + money(o.cancelFee) + "元" : "") + (o.pay - o.cancelFee > 0 ? "，" + money(o.pay - o.cancelFee) + "元已退回账户余额" : "");
    }

    private Object cancel(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        if (o.flag == CANCELLED) throw new ApiError(2, "订单已取消");
        if (o.flag >= FINISHED) throw new ApiError(2, "订单已完成，不能取消");
        if (o.flag >= AT_LOADING) throw new ApiError(2, "司机已开始服务，订单不能取消");
        o.cancelFee = cancelFee(o);
        double refund = round(o.pay - o.cancelFee);
        if (refund > 0) {
            u.balance = round(u.balance + refund);
            server.money.record(u, "订单退款", refund, o.num);
        }
        String reason = r.get("reason") == null ? "" : r.get("reason").replaceAll("\\|+$", "").replace("|", "，").trim();
        o.noPay = 0;
        setFlag(o, CANCELLED, "订单已取消", (reason.isEmpty() ? "" : "原因：" + reason + "。") + cancelDone(o));
        return "";
    }

    private Object recall(Request r) throws ApiError {
        r.login();
        Order o = mine(r);
        if (o.flag < DISPATCH || o.flag > SET_OFF) throw new ApiError(2, o.flag == UNPAID ? "请先支付订单" : "当前订单状态不能重新叫车");
        if (o.driver != null) o.refused.add(o.driver.id);
        o.driver = null;
        setFlag(o, DISPATCH, "重新叫车", "正在为您重新通知附近的司机");
        return "";
    }

    private Object confirmReceipt(Request r) throws ApiError {
        r.login();
        Order o = mine(r);
        if (o.flag == FINISHED) throw new ApiError(2, "订单已完成");
        if (!receiptDue(o)) throw new ApiError(2, "司机尚未到达收货地，暂不能确认收货");
        addProgress(o, "已确认收货", "");
        finish(o);
        return "";
    }

    // ---- drivers on an order ----

    private List<Driver> candidates(Order o) {
        Relations rel = relations.get(o.phone);
        List<Driver> out = new ArrayList<>();
        for (Driver d : drivers) {
            if (d.online && sameCity(d.city, o.city) && (rel == null || !rel.blacklist.contains(d.id)) && !o.refused.contains(d.id)
                    && (o.carType == 0 || d.carTypes.contains(o.carType))) out.add(d);
        }
        return out;
    }

    /** DispatchDriverMode (legacy bidding list) and EvaluationDriverInfo in one answer: both screens ask this path. */
    private Object orderDriver(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r, "orderNum", true);
        List<Object> account = new ArrayList<>(), ambient = new ArrayList<>();
        for (Driver d : o.driver != null ? Collections.singletonList(o.driver) : o.flag == DISPATCH ? candidates(o) : Collections.<Driver>emptyList()) {
            account.add(accountDriver(d, o, u));
        }
        for (Driver d : drivers) {
            if (d.online && sameCity(d.city, o.city)) ambient.add(Json.obj("id", "" + d.id, "carType", "" + d.carType, "lat", "" + d.home[1], "lng", "" + d.home[0]));
        }
        Map<String, Object> m = Json.obj("driverlist", ambient, "accountlist", account, "interval", 5,
                "message", o.driver != null ? o.driver.name + "师傅已接单" : o.flag == DISPATCH ? "已通知" + ambient.size() + "位附近司机" : desc(o),
                "hint_message", o.flag == DISPATCH ? "请从抢单司机中选择一位为您服务" : "");
        if (o.driver != null) {
            Driver d = o.driver;
            Relations rel = rel(u);
            m.putAll(Json.obj("did", "" + d.id, "name", d.name, "phone", d.phone, "picture", d.picture, "order_count", "" + d.totalOrders(),
                    "CarType", "" + d.carType, "carNum", d.plate, "carName", d.car, "carDetail", d.carDetail, "commentLevel", (int) Math.round(d.score()),
                    "commentScore", d.score(), "favourite", rel.favourites.contains(d.id) ? 1 : 0, "black", rel.blacklist.contains(d.id) ? 1 : 0,
                    "orderNum", d.totalOrders(), "shareShow", shareCount(o) > 0 ? 1 : 0, "driverLevel", d.score() >= 4.8 ? 15 : d.score() >= 4.5 ? 10 : 5,
                    "commentLabelsDesc", new ArrayList<>(Arrays.asList("准时到达", "服务热情", "搬运专业", "车辆整洁")),
                    "commentLabelsDesc2", new ArrayList<>(Arrays.asList("迟到", "态度差", "乱收费", "货物受损"))));
        }
        return m;
    }

    private Map<String, Object> accountDriver(Driver d, Order o, Accounts.User u) {
        double km = distance(d.home, firstPoint(o));
        return Json.obj("did", "" + d.id, "name", d.name, "image", d.picture, "carType", "" + d.carType, "carDetail", d.car + " " + d.carDetail,
                "distance", String.format("%.1f", km), "arrive_time", "" + etaMinutes(d, o), "score", "" + d.score(),
                "comment", "" + d.score(), "order_count", "" + d.totalOrders(), "favourite", rel(u).favourites.contains(d.id) ? "1" : "0",
                "driverLevel", d.score() >= 4.8 ? "15" : "10", "tags", d.labels);
    }

    private Object assignedDriver(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        Driver d = driver(r);
        if (rel(u).blacklist.contains(d.id)) throw new ApiError(2, "该司机已被您拉黑");
        return Json.obj("driverlist", new ArrayList<>(), "accountlist", new ArrayList<>(Collections.singletonList(accountDriver(d, o, u))),
                "message", d.name + "师傅已抢单", "hint_message", "", "interval", 5);
    }

    private Object confirmDriver(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        Driver d = byId(r.getInt("id", -1));
        if (d == null) throw new ApiError(2, "司机不存在");
        if (o.flag != DISPATCH) throw new ApiError(2, o.flag == UNPAID ? "请先支付订单" : "订单已有司机接单");
        if (rel(u).blacklist.contains(d.id)) throw new ApiError(2, "该司机已被您拉黑");
        o.driver = d;
        setFlag(o, ASSIGNED, "已选择司机", d.name + "师傅（" + d.plate + "）将为您服务");
        double[] p = firstPoint(o);
        return Json.obj("did", "" + d.id, "name", d.name, "phone", d.phone, "carNum", d.plate, "image", d.picture, "fare", money(o.needPay),
                "arrive_time", "" + etaMinutes(d, o), "distance", String.format("%.1f", distance(d.home, p)), "time_memo", "司机将在用车时间前到达",
                "usedServeType", o.usedServeType, "deliverLat", p[1], "deliverLng", p[0],
                "shareContent", "", "shareTitle", "", "shareImage", "", "shareUrl", "", "shareCount", 0);
    }

    private Map<String, Object> driverInfo(Order o, Accounts.User u) {
        Driver d = o.driver;
        Relations rel = rel(u);
        List<String> commentLabels = new ArrayList<>();
        for (Map.Entry<String, Integer> e : d.commentLabels.entrySet()) commentLabels.add(e.getKey() + "(" + e.getValue() + ")");
        double[] loc = location(o);
        return Json.obj("did", "" + d.id, "CarType", d.carType, "name", d.name, "phone", d.phone, "carName", d.car,
                "commentLevel", (int) Math.round(d.score()), "picture", d.picture, "carNum", d.plate, "score", d.score(),
                "favourite", rel.favourites.contains(d.id) ? 1 : 0, "location", loc == null ? Arrays.asList(d.home[0], d.home[1]) : Arrays.asList(loc[0], loc[1]),
                "lables", d.labels, "commentLables", commentLabels, "totalOrders", d.totalOrders());
    }

    /** Where the driver is now: at home, half way, at the first or the last address ([lng, lat]). */
    private static double[] location(Order o) {
        if (o.driver == null) return null;
        double[] home = o.driver.home, a = firstPoint(o), b = point(o.poi.get(o.poi.size() - 1));
        if (o.flag == ASSIGNED || o.flag == CANCELLED) return home;
        if (o.flag == SET_OFF) return new double[]{(home[0] + a[0]) / 2, (home[1] + a[1]) / 2};
        if (o.flag == AT_LOADING) return a;
        if (o.flag == LEFT_LOADING) return new double[]{(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
        return b;
    }

    /** The legacy OrderTrackAndLocation: the driver, where he is now and the addresses (deliverType 0 pick-up, 1 delivery). */
    private Object track(Order o, Accounts.User u) throws ApiError {
        double[] loc = location(o);
        List<Object> poi = new ArrayList<>();
        for (int i = 0; i < o.poi.size(); i++) {
            double[] p = point(o.poi.get(i));
            poi.add(Json.obj("deliverLat", "" + p[1], "deliverLng", "" + p[0], "deliverType", i == 0 ? 0 : 1));
        }
        boolean moving = loc != null && o.flag < FINISHED;
        String msg = o.driver == null ? "暂无司机位置" : !moving ? desc(o) : trackWords(o, loc);
        Map<String, Object> m = Json.obj("flagOrderPath", 0, "orderPathImgUrl", "", "poiList", poi, "isNeedComment", o.flag == FINISHED && !o.commented ? 1 : 0,
                "Price", money(o.needPay), "oldPrice", money(o.needPay), "Kilometer", o.kilometer, "startKilometer", 0,
                "driverPosition", Json.obj("locationX", moving ? "" + loc[0] : "", "locationY", moving ? "" + loc[1] : ""),
                "flagDriverPosition", Json.obj("code", moving ? 1 : 0, "msg", msg));
        if (o.driver != null) {
            Driver d = o.driver;
            m.put("driver", Json.obj("id", "" + d.id, "name", d.name, "phone", d.phone, "carName", d.car, "carNum", d.plate, "image", d.picture,
                    "score", d.score(), "favourite", rel(u).favourites.contains(d.id) ? 1 : 0));
        }
        return m;
    }

    /** How far the driver is from the address he is heading for. */
    private static String trackWords(Order o, double[] loc) {
        boolean loading = o.flag < LEFT_LOADING;
        String place = loading ? (o.orderType == 1 ? "发货地" : "搬出地址") : (o.orderType == 1 ? "收货地" : "搬入地址");
        double km = distance(loc, loading ? firstPoint(o) : point(o.poi.get(o.poi.size() - 1)));
        return km < 0.05 ? "司机已到达" + place : "司机距" + place + String.format("%.1f", km) + "公里";
    }

    private static int etaMinutes(Driver d, Order o) {
        return Math.max(5, (int) Math.round(distance(d.home, firstPoint(o)) * 2.5));
    }

    // ---- comments and complaints ----

    private Object comment(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        if (o.commented) throw new ApiError(2, "该订单已评价");
        if (o.flag != FINISHED || o.driver == null) throw new ApiError(2, "服务完成后才能评价");
        int stat = r.getInt("stat", 0);
        if (stat < 1 || stat > 5) throw new ApiError(2, "请您选择星星，为司机打分");
        String content = r.get("content") == null ? "" : r.get("content").trim();
        if (stat <= 3 && content.isEmpty()) throw new ApiError(2, "请填写评价内容");
        if (content.length() > 120) throw new ApiError(2, "评价内容不能超过120字");
        Driver d = o.driver;
        List<String> labels = new ArrayList<>();
        try {
            if (r.get("label") != null && !r.get("label").trim().isEmpty()) {
                for (Object l : list(Json.parse(r.get("label")))) {
                    if (num(map(l).get("status")) == 1) labels.add(str(map(l).get("label")));
                }
            }
        } catch (IllegalArgumentException | ClassCastException | StringIndexOutOfBoundsException e) {
            throw new ApiError(2, "评价标签有误");
        }
        for (String l : labels) d.commentLabels.put(l, d.commentLabels.containsKey(l) ? d.commentLabels.get(l) + 1 : 1);
        d.comments.add(0, Json.obj("time", time(now()), "stat", stat, "content", content.isEmpty() ? String.join("，", labels) : content));
        o.commented = true;
        if (r.get("favourite") != null) setFavourite(u, d, r.getInt("favourite", 0) == 1);
        addProgress(o, "已评价", stat + "星" + (content.isEmpty() ? "" : "：" + content));
        Map<String, Object> offer = server.city.shareOffer(o.city);
        return Json.obj("did", "" + d.id, "usedServeType", "" + o.usedServeType, "shareContent", str(offer.get("content")),
                "shareImage", str(offer.get("image")), "shareTitle", str(offer.get("title")), "shareUrl", str(offer.get("url")), "shareCount", shareCount(o));
    }

    private Object complain(Request r) throws ApiError {
        r.login();
        Order o = mine(r);
        String label = r.get("label") == null ? "" : r.get("label").trim(), content = r.get("content") == null ? "" : r.get("content").trim();
        if (label.isEmpty() && content.isEmpty()) throw new ApiError(2, "请选择投诉原因或填写投诉内容");
        if (content.length() > 200) throw new ApiError(2, "投诉内容不能超过200字");
        if (o.complaint != null) throw new ApiError(2, "该订单已投诉，客服正在处理");
        o.complaint = label + (content.isEmpty() ? "" : "：" + content);
        addProgress(o, "已提交投诉", "客服将在24小时内联系您处理");
        return "";
    }

    private Object comments(Request r) throws ApiError {
        Driver d = driver(r);
        List<Object> all = new ArrayList<Object>(d.comments);
        all.addAll(d.past);
        return page(all, r.getInt("pageIndex", 1), r.getInt("pageSize", 10));
    }

    // ---- driver relations ----

    private Object favourite(Accounts.User u, Driver d, boolean on) {
        setFavourite(u, d, on);
        return "";
    }

    private void setFavourite(Accounts.User u, Driver d, boolean on) {
        Relations rel = rel(u);
        if (on) {
            rel.favourites.add(d.id);
            rel.blacklist.remove(d.id);
        } else rel.favourites.remove(d.id);
    }

    private Object blacklist(Accounts.User u, Driver d, boolean on) {
        Relations rel = rel(u);
        if (on) {
            rel.blacklist.add(d.id);
            rel.favourites.remove(d.id);
        } else rel.blacklist.remove(d.id);
        return "";
    }

    /** CollectedDriverBean.DriverBean. */
    private Map<String, Object> driverBean(Driver d, Accounts.User u, String reason) {
        Relations rel = rel(u);
        return Json.obj("did", d.id, "CarType", d.carType, "name", d.name, "phone", d.phone, "carName", d.car,
                "commentLevel", (int) Math.round(d.score()), "picture", d.picture, "carNum", d.plate, "commentScore", d.score(),
                "carDetail", d.carDetail, "remark", rel.remark.containsKey(d.id) ? rel.remark.get(d.id) : "",
                "remarkTag", rel.remarkTag.containsKey(d.id) ? rel.remarkTag.get(d.id) : "", "favourite", rel.favourites.contains(d.id) ? 1 : 0,
                "orders", servedFor(u, d), "location", Arrays.asList(d.home[0], d.home[1]), "reason", reason);
    }

    private int servedFor(Accounts.User u, Driver d) {
        int n = 0;
        for (Order o : ordersOf(u, false)) if (o.driver == d && o.flag == FINISHED) n++;
        return n;
    }

    private Object myDriverForOrder(Request r) throws ApiError {
        Accounts.User u = r.login();
        Order o = mine(r);
        List<Object> online = new ArrayList<>();
        for (int id : rel(u).favourites) {
            Driver d = byId(id);
            if (d != null && d.online && sameCity(d.city, o.city)) online.add(driverBean(d, u, ""));
        }
        return Json.obj("had", rel(u).favourites.isEmpty() ? 0 : 1, "list", online);
    }

    private Object myDrivers(Request r) throws ApiError {
        Accounts.User u = r.login();
        List<Object> all = new ArrayList<>();
        for (int id : rel(u).favourites) all.add(driverBean(byId(id), u, ""));
        Collections.reverse(all);
        return Json.obj("had", all.isEmpty() ? 0 : 1, "list", page(all, r.getInt("page", 1), r.getInt("pageSize", 10)));
    }

    private Object recommended(Request r) throws ApiError {
        final Accounts.User u = r.login();
        List<Driver> pool = new ArrayList<>();
        for (Driver d : drivers) if (!rel(u).blacklist.contains(d.id)) pool.add(d);
        final Map<Driver, Integer> served = new HashMap<>();
        for (Driver d : pool) served.put(d, servedFor(u, d));
        pool.sort((a, b) -> served.get(a).equals(served.get(b)) ? Double.compare(b.score(), a.score()) : served.get(b) - served.get(a));
        List<Object> all = new ArrayList<>();
        for (Driver d : pool) all.add(driverBean(d, u, served.get(d) > 0 ? "曾为您服务" + served.get(d) + "次" : d.city + " · 评分" + d.score() + " · 已服务" + d.totalOrders() + "单"));
        return page(all, r.getInt("page", 1), r.getInt("pageSize", 10));
    }

    private Object blackList(Request r) throws ApiError {
        Accounts.User u = r.login();
        List<Object> all = new ArrayList<>();
        for (int id : rel(u).blacklist) all.add(driverBean(byId(id), u, ""));
        Collections.reverse(all);
        return page(all, r.getInt("page", 1), r.getInt("pageSize", 10));
    }

    private Object remarkDriver(Request r) throws ApiError {
        Accounts.User u = r.login();
        Driver d = driver(r);
        if (!rel(u).favourites.contains(d.id)) throw new ApiError(2, "请先收藏该司机");
        String remark = r.get("remark") == null ? "" : r.get("remark").trim(), tags = r.get("remark_tag") == null ? "" : r.get("remark_tag").trim();
        if (remark.length() > 20) throw new ApiError(2, "备注不能超过20个字");
        if (!tags.isEmpty() && !tags.matches("\\d+(,\\d+)*")) throw new ApiError(2, "标签有误");
        Set<String> known = new LinkedHashSet<>();
        for (Object t : server.city.reserveDriverTags()) known.add(money(num(map(t).get("id"))));
        for (String t : tags.isEmpty() ? new String[0] : tags.split(",")) if (!known.isEmpty() && !known.contains(t)) throw new ApiError(2, "标签有误");
        rel(u).remark.put(d.id, remark);
        rel(u).remarkTag.put(d.id, tags);
        return "";
    }

    /** QR text of a driver: a link with did=, a driver id or a driver's phone number. */
    private Object scanDriver(Request r) throws ApiError {
        Accounts.User u = r.login();
        String text = r.need("url").trim();
        Matcher m = Pattern.compile("(?:did|driverId|id)=(\\d+)").matcher(text);
        Driver d = null;
        if (m.find()) d = byId(Integer.parseInt(m.group(1)));
        for (Driver x : drivers) if (d == null && (text.equals("" + x.id) || text.equals(x.phone))) d = x;
        if (d == null) throw new ApiError(2, "无法识别的司机二维码");
        return driverBean(d, u, "扫码添加");
    }

    private Object legacyFavourites(Request r) throws ApiError {
        Accounts.User u = r.login();
        List<Object> all = new ArrayList<>();
        for (int id : rel(u).favourites) {
            Driver d = byId(id);
            all.add(Json.obj("id", "" + d.id, "image", d.picture, "name", d.name, "order_count", "" + servedFor(u, d), "detailType", d.car));
        }
        Collections.reverse(all);
        return Json.obj("driverList", page(all, r.getInt("pageIndex", 1), r.getInt("pageSize", 10)), "total", "" + all.size());
    }

    // ---- helpers ----

    private Relations rel(Accounts.User u) {
        Relations rel = relations.get(u.phone);
        if (rel == null) relations.put(u.phone, rel = new Relations());
        return rel;
    }

    private Accounts.User userOf(Order o) {
        return server.accounts.users.get(o.phone);
    }

    /** The user's orders, newest first; move steps them on when the step length is 0. */
    private List<Order> ordersOf(Accounts.User u, boolean move) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.phone.equals(u.phone)) continue;
            advance(o, move);
            out.add(0, o);
        }
        return out;
    }

    private Order mine(Request r) throws ApiError {
        return mine(r, r.get("orderNum") != null ? "orderNum" : "orderId", false);
    }

    /** The caller's order named by the key; move: a read that steps it on when the step length is 0. */
    private Order mine(Request r, String key, boolean move) throws ApiError {
        Accounts.User u = r.login();
        Order o = orders.get(r.need(key).trim());
        if (o == null || !o.phone.equals(u.phone)) throw new ApiError(2, "订单不存在");
        advance(o, move);
        return o;
    }

    private Driver driver(Request r) throws ApiError {
        Driver d = byId(r.getInt("did", -1));
        if (d == null) throw new ApiError(2, "司机不存在");
        return d;
    }

    private Driver byId(int id) {
        for (Driver d : drivers) if (d.id == id) return d;
        return null;
    }

    /** The service's pay notes from the city configuration, with the deposit rule when there is one. */
    private String payKnowWords(Order o) {
        String words = server.city.payKnowWords(o.city, o.orderType);
        if (o.frontMoney > 0) words = "需先支付订金" + money(o.frontMoney) + "元，余款" + money(o.needPay - o.frontMoney) + "元在服务完成后支付。" + words;
        return words.isEmpty() ? "支付后开始为您安排司机，司机接单前可免费取消" : words;
    }

    /** Same city whether or not a name ends in 市. */
    private static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    private static List<Object> page(List<Object> all, int index, int size) {
        index = Math.max(1, index);
        size = Math.max(1, Math.min(100, size));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean coordinate(Object v) {
        try {
            double d = Double.parseDouble(str(v).replace("f", ""));
            return d != 0 && Math.abs(d) <= 180;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static double[] point(Map<String, Object> p) {
        return new double[]{Double.parseDouble(str(p.get("deliverLng")).replace("f", "")), Double.parseDouble(str(p.get("deliverLat")).replace("f", ""))};
    }

    private static double[] firstPoint(Order o) {
        return point(o.poi.get(0));
    }

    /** Straight-line kilometres through the addresses in order. */
    private static double distanceKm(List<Map<String, Object>> poi) {
        double km = 0;
        for (int i = 1; i < poi.size(); i++) km += distance(point(poi.get(i - 1)), point(poi.get(i)));
        return km;
    }

    /** Great-circle kilometres between two [lng, lat] points. */
    private static double distance(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]), dla = la2 - la1, dlo = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Server times are China time, as the app shows them (Clock: GMT+8). */
    private static String time(long unix) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(java.util.TimeZone.getTimeZone(CityApi.ZONE));
        return f.format(new Date(unix * 1000));
    }

    private static double round1(double v) {
        return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double v) {
        return MoneyApi.money(Math.max(0, v));
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }
}
