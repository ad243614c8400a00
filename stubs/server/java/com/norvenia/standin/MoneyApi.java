// Part of the server stand-in (stubs/server): coupons, recharge offers, money records and invoices.
package com.norvenia.standin;

import com.norvenia.standin.StandInServer.ApiError;
import com.norvenia.standin.StandInServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.norvenia.standin.Json.map;
import static com.norvenia.standin.Json.list;
import static com.norvenia.standin.Json.num;

/**
 * Coupon kinds, welcome coupons, exchange codes, recharge offers and invoice rules come from coupons.json.
 * Recharging through WeChat, Alipay or YeePay is outside billing: a trade is opened, never paid here. Invoice postage is paid
 * from the balance at once; for the outside ways the invoice is kept waiting for its postage (needpay), which never arrives here.
 */
public final class MoneyApi {
    /** One coupon a user holds; kind is its entry in coupons.json "kinds". */
    static final class Coupon {
        final int id;
        final Map<String, Object> kind;
        final long start, end;
        boolean used;

        Coupon(int id, Map<String, Object> kind, long start, long end) {
            this.id = id;
            this.kind = kind;
            this.start = start;
            this.end = end;
        }
    }

    /** A money movement of a user; time in unix seconds. */
    static final class Record {
        final String type, orderNum;
        final double amount;
        final long time = now();
        final boolean refund, recharge;

        Record(String type, double amount, String orderNum) {
            this.type = type;
            this.amount = amount;
            this.orderNum = orderNum == null ? "" : orderNum;
            this.refund = type.contains("退");
            this.recharge = type.equals("充值");
        }
    }

    static final class Wallet {
        final List<Coupon> coupons = new ArrayList<>();
        final Set<String> codesUsed = new HashSet<>();
        final List<Record> records = new ArrayList<>();
        final List<Map<String, Object>> invoices = new ArrayList<>();
    }

    private final StandInServer server;
    private final Map<String, Object> cfg;
    private final Map<String, Wallet> wallets = new HashMap<>();
    private int nextCouponId = 1001, nextInvoiceId = 1, nextTrade = 700000001;
    /** Top-up trades opened for outside payment: trade number -> account phone and sum. None is ever paid here. */
    private final Map<String, Object[]> topUps = new HashMap<>();

    MoneyApi(StandInServer server) {
        this.server = server;
        cfg = map(server.data.get("coupons"));
        server.route("/Coupons/list", r -> couponPage(r, false));
        server.route("/Coupons/expired", r -> couponPage(r, true));
        server.route("/Coupons/valid", this::valid);
        server.route("/Users/convertCounpons", r -> Json.obj("coupons", redeem(r.login(), r.need("code"), "兑换码无效")));
        server.route("/Users/saoYiSao", this::scan);
        server.route("/Infos/getPreChargeInfo", r -> preChargeInfo());
        server.route("/Infos/getPreChargeCouponInfo", this::preChargeCoupons);
        server.route("/MobileApi/topUpMoney", this::topUp);
        server.page("/Yipay/topUpMoney", this::yeePayTopUpPage);
        server.route("/AppWechatPay/getPayId", this::wechatPayId);
        server.route("/User/chargeDetail", r -> records(r, true));
        server.route("/User/consume", r -> records(r, false));
        server.route("/Users/getCapitalDetail", this::capitalDetail);
        server.route("/Invoice/rest", this::invoiceRest);
        server.route("/Users/addInvoice", this::addInvoice);
        server.route("/Users/getInvoice", this::invoices);
    }

    // ---- for the other areas ----

    /** Coupons the user can still use. */
    public int couponCount(Accounts.User u) {
        int n = 0;
        for (Coupon c : wallet(u).coupons) if (!c.used && !expired(c)) n++;
        return n;
    }

    /** Amount the coupon takes off this charge, checking its city, order type and car type limits (null/0 = not checked); 0 when the user has no such usable coupon. */
    public double discount(Accounts.User u, int couponsId, String city, int orderType, int carType, double charge) {
        Coupon c = find(u, couponsId);
        return c != null && usable(c, city, orderType, carType, charge) ? off(c, charge) : 0;
    }

    /** The user's coupon taking most off this charge, or 0 when none is usable. */
    public int bestCoupon(Accounts.User u, String city, int orderType, int carType, double charge) {
        Coupon best = null;
        for (Coupon c : wallet(u).coupons) {
            if (usable(c, city, orderType, carType, charge) && (best == null || off(c, charge) > off(best, charge))) best = c;
        }
        return best == null ? 0 : best.id;
    }

    public void useCoupon(Accounts.User u, int couponsId) {
        Coupon c = find(u, couponsId);
        if (c != null) c.used = true;
    }

    /** Keeps a consumption record ("订单支付", "调度费"...) or a refund (type containing 退); the caller moves the balance. */
    public void record(Accounts.User u, String type, double amount, String orderNum) {
        if (amount > 0) wallet(u).records.add(new Record(type, round(amount), orderNum));
    }

    // ---- coupons ----

    private Wallet wallet(Accounts.User u) {
        Wallet w = wallets.get(u.phone);
        if (w == null) {
            wallets.put(u.phone, w = new Wallet());
            List<Object> given = new ArrayList<>();
            for (Object kind : list(cfg.get("welcome"))) given.add(couponJson(issue(w, (String) kind), true));
            if (!given.isEmpty()) server.accounts.notice(u.phone, "新人优惠券已到账", given(given));
        }
        return w;
    }

    private Coupon issue(Wallet w, String kindId) {
        Map<String, Object> kind = map(map(cfg.get("kinds")).get(kindId));
        long start = now();
        Coupon c = new Coupon(nextCouponId++, kind, start, start + (long) num(kind.get("days")) * 86400);
        w.coupons.add(c);
        return c;
    }

    private Coupon find(Accounts.User u, int id) {
        for (Coupon c : wallet(u).coupons) if (c.id == id) return c;
        return null;
    }

    private static boolean expired(Coupon c) {
        return now() > c.end;
    }

    private static boolean usable(Coupon c, String city, int orderType, int carType, double charge) {
        if (c.used || expired(c) || charge < num(c.kind.get("limitMoney"))) return false;
        List<Object> types = list(c.kind.get("orderTypes")), cars = list(c.kind.get("carTypes")), cities = list(c.kind.get("cities"));
        if (orderType > 0 && !types.isEmpty() && !containsNum(types, orderType)) return false;
        if (carType > 0 && !cars.isEmpty() && !containsNum(cars, carType)) return false;
        if (city == null || cities.isEmpty()) return true;
        for (Object x : cities) if (cityName(x.toString()).equals(cityName(city))) return true;
        return false;
    }

    /** Money off: a fixed amount (type 1), or for type 10 the rate's remainder, capped by maxOff; never above the charge. */
    private static double off(Coupon c, double charge) {
        double price = num(c.kind.get("price")), max = num(c.kind.get("maxOff"));
        double off = "10".equals(c.kind.get("couponsType")) ? charge * (1 - price) : price;
        if (max > 0) off = Math.min(off, max);
        return round(Math.max(0, Math.min(off, charge)));
    }

    private static String label(Map<String, Object> kind) {
        List<Object> types = list(kind.get("orderTypes"));
        if (types.size() == 1 && containsNum(types, 1)) return "货运券";
        boolean moving = !types.isEmpty();
        for (Object t : types) moving &= num(t) >= 5;
        return moving ? "搬家券" : "通用券";
    }

    private Map<String, Object> couponJson(Coupon c, boolean enabled) {
        Map<String, Object> k = c.kind;
        boolean rate = "10".equals(k.get("couponsType"));
        double limit = num(k.get("limitMoney")), max = num(k.get("maxOff"));
        String limitDesc = limit > 0 ? "满" + money(limit) + "元可用" : "无门槛使用";
        String kindLabel = label(k);
        StringBuilder desc = new StringBuilder(limitDesc);
        desc.append("货运券".equals(kindLabel) ? "，限货运订单" : "搬家券".equals(kindLabel) ? "，限搬家订单" : "，全部服务可用");
        if (!list(k.get("cities")).isEmpty()) desc.append("，限").append(String.join("、", strings(list(k.get("cities")))));
        if (rate && max > 0) desc.append("，最高抵扣").append(money(max)).append("元");
        return Json.obj("title", k.get("title"), "price", rate ? String.valueOf(num(k.get("price"))) : money(num(k.get("price"))),
                "startTime", day(c.start), "endTime", day(c.end), "desc", desc.toString(), "couponsId", String.valueOf(c.id),
                "couponsType", String.valueOf(k.get("couponsType")), "limitMoney", money(limit), "orderType", kindLabel,
                "validTimeDesc", "有效期 " + day(c.start) + "-" + day(c.end), "limitMoneyDesc", limitDesc,
                "couponsRemark", k.get("remark") == null ? "" : k.get("remark"), "isEnabled", enabled ? 1 : 0,
                "status", c.used ? "1" : expired(c) ? "2" : "0");
    }

    /** Current coupons (soonest to expire first), or used/expired ones (latest first), one page. */
    private Object couponPage(Request r, boolean history) throws ApiError {
        List<Coupon> all = new ArrayList<>();
        for (Coupon c : wallet(r.login()).coupons) if ((c.used || expired(c)) == history) all.add(c);
        all.sort(history ? Comparator.comparingLong((Coupon c) -> -c.end) : Comparator.comparingLong((Coupon c) -> c.end));
        List<Object> out = new ArrayList<>();
        for (Coupon c : page(all, r.getInt("pageIndex", 1), r.getInt("pageSize", 10))) out.add(couponJson(c, !history));
        return Json.obj("coupons", out);
    }

    /** All current coupons, each with isEnabled for the order in `filter` {city, orderType, carType, charge, ...}. */
    private Object valid(Request r) throws ApiError {
        Accounts.User u = r.login();
        Map<String, Object> f = map(r.json("filter", 2, "优惠券筛选条件有误"));
        String city = f.get("city") == null ? null : f.get("city").toString();
        int orderType = (int) num(f.get("orderType")), carType = (int) num(f.get("carType"));
        double charge = num(f.get("charge"));
        List<Coupon> current = new ArrayList<>();
        for (Coupon c : wallet(u).coupons) if (!c.used && !expired(c)) current.add(c);
        current.sort(Comparator.comparingDouble((Coupon c) -> -off(c, charge)));
        List<Object> out = new ArrayList<>();
        for (Coupon c : current) out.add(couponJson(c, usable(c, city, orderType, carType, charge)));
        return Json.obj("coupons", out);
    }

    /** Gives the coupons of an exchange code, once per user. */
    private List<Object> redeem(Accounts.User u, String code, String unknownMsg) throws ApiError {
        String key = code.trim().toUpperCase();
        Object kinds = map(cfg.get("exchangeCodes")).get(key);
        if (kinds == null) throw new ApiError(2, unknownMsg);
        Wallet w = wallet(u);
        if (!w.codesUsed.add(key)) throw new ApiError(3, "该兑换码已使用过");
        List<Object> out = new ArrayList<>();
        for (Object k : list(kinds)) out.add(couponJson(issue(w, (String) k), true));
        server.accounts.notice(u.phone, "优惠券已到账", given(out));
        return out;
    }

    /** "满减券、搬家券 共3张" for coupons given. */
    private static String given(List<Object> coupons) {
        Set<String> titles = new java.util.LinkedHashSet<>();
        for (Object c : coupons) titles.add((String) map(c).get("title"));
        return String.join("、", titles) + " 共" + coupons.size() + "张";
    }

    /** A coupon QR carries an exchange code, bare or as a code= parameter of a link. */
    private Object scan(Request r) throws ApiError {
        Accounts.User u = r.login();
        String text = r.need("str").trim();
        Matcher m = Pattern.compile("[?&]code=([^&#]+)").matcher(text);
        List<Object> got = redeem(u, m.find() ? m.group(1) : text, "无法识别的二维码");
        return Json.obj("msg", "领取成功：" + given(got));
    }

    // ---- recharge ----

    private Object preChargeInfo() {
        List<Object> tiers = new ArrayList<>(), notes = new ArrayList<>();
        for (Object o : list(cfg.get("rechargeOffers"))) {
            Map<String, Object> offer = map(o);
            tiers.add(Json.obj("chargeMoney", money(num(offer.get("chargeMoney"))), "discount", giftText(list(offer.get("coupons")))));
        }
        for (Object n : list(cfg.get("rechargeNotes"))) notes.add(Json.obj("msg", n));
        return Json.obj("valid", tiers.isEmpty() ? 0 : 1, "PreChargeDiscount", tiers, "PreChargeInfo", notes,
                "data", Json.obj("desc", cfg.get("rechargeDesc")));
    }

    /** "送10元货运券×3" for the coupons of an offer; empty without any. */
    private String giftText(List<Object> kinds) {
        Map<String, Integer> n = new java.util.LinkedHashMap<>();
        for (Object k : kinds) n.merge((String) k, 1, Integer::sum);
        List<String> parts = new ArrayList<>();
        for (Map.Entry<String, Integer> e : n.entrySet()) {
            Map<String, Object> kind = map(map(cfg.get("kinds")).get(e.getKey()));
            parts.add(money(num(kind.get("price"))) + "元" + label(kind) + (e.getValue() > 1 ? "×" + e.getValue() : ""));
        }
        return parts.isEmpty() ? "" : "送" + String.join("、", parts);
    }

    /** Coupons a recharge of `money` would bring: those of the largest offer not above it. */
    private Object preChargeCoupons(Request r) throws ApiError {
        double amount = r.getDouble("money", -1);
        if (!(amount > 0)) throw new ApiError(2, "充值金额有误");
        Map<String, Object> best = null;
        for (Object o : list(cfg.get("rechargeOffers"))) {
            Map<String, Object> offer = map(o);
            double m = num(offer.get("chargeMoney"));
            if (m <= amount && (best == null || m > num(best.get("chargeMoney")))) best = offer;
        }
        List<Object> lines = new ArrayList<>();
        if (best != null) {
            for (Object k : list(best.get("coupons"))) {
                Map<String, Object> kind = map(map(cfg.get("kinds")).get(k));
                double limit = num(kind.get("limitMoney"));
                lines.add(kind.get("title") + " " + money(num(kind.get("price"))) + "元（" + (limit > 0 ? "满" + money(limit) + "元可用，" : "")
                        + "有效期" + money(num(kind.get("days"))) + "天）");
            }
        }
        if (lines.isEmpty()) return Json.obj("info", "无优惠券", "coupons", lines);
        return Json.obj("info", "充值满" + money(num(best.get("chargeMoney"))) + "元赠送", "coupons", lines);
    }

    /** Top-ups are paid through WeChat, Alipay or YeePay, billed outside: a trade is opened, never paid here, the balance stays. */
    private Object topUp(Request r) throws ApiError {
        Accounts.User u = r.login();
        double m = round(r.getDouble("money", -1));
        if (!(m > 0)) throw new ApiError(2, "充值金额有误");
        String phone = r.get("phone") == null || r.get("phone").trim().isEmpty() ? u.phone : r.get("phone").trim();
        if (server.accounts.byPhone(phone) == null) throw new ApiError(2, "充值账户不存在");
        String trade = String.valueOf(nextTrade++);
        topUps.put(trade, new Object[]{phone, m});
        return Json.obj("tradeNum", trade, "money", money(m), "payWay", r.getInt("payWay", 0), "payStatus", 0);
    }

    /** YeePay's top-up page: the account and the sum; paying is outside billing, not offered here. */
    private String yeePayTopUpPage(Request r) throws ApiError {
        Object[] t = topUps.get(r.need("tradeNum"));
        if (t == null) throw new ApiError(2, "充值订单不存在");
        return "<h3>易宝支付</h3><p>充值账户：" + t[0] + "</p><p>充值金额：" + money((Double) t[1]) + "元</p>"
                + "<p>易宝支付服务暂不可用，无法在此完成充值</p>";
    }

    /** WeChat's signed pay request of a trade (an order's prepay id, or a top-up / postage trade and its sum). */
    private Object wechatPayId(Request r) throws ApiError {
        r.login();
        String trade = r.need("tradeNum");
        double m = round(r.getDouble("money", -1));
        if (!(m > 0)) throw new ApiError(2, "支付金额有误");
        String prepay = r.get("prepayId") == null || r.get("prepayId").isEmpty() ? prepayId(trade, m) : r.get("prepayId");
        String nonce = Accounts.md5(trade + ":" + prepay).substring(0, 16);
        String stamp = String.valueOf(now());
        // The signature is an MD5 of these five fields alone, with no appid and no merchant key
        // appended. WeChat Pay signs its app pay request with the merchant API key, so a payment
        // client checking this sign would not accept it.
        String sign = Accounts.md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + stamp).toUpperCase();
        return Json.obj("partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp, "sign", sign);
    }

    /** The WeChat prepay id of a trade and its sum. */
    static String prepayId(String trade, double sum) {
        // WeChat issues a real prepay id from its unified order call. Here the id is made locally
        // from an MD5 of the trade number and the sum, so the same trade and sum always give the
        // same id.
        return "wx" + Accounts.md5(trade + "/" + money(sum)).substring(0, 24);
    }

    // ---- records ----

    /** Recharges or consumption (with refunds), latest first, page/pageSize, plus this month's total. */
    private Object records(Request r, boolean recharge) throws ApiError {
        List<Record> all = new ArrayList<>();
        double month = 0;
        long monthStart = monthStart();
        for (Record x : wallet(r.login()).records) {
            if (x.recharge != recharge) continue;
            all.add(x);
            if (x.time >= monthStart) month += x.refund ? -x.amount : x.amount;
        }
        Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (Record x : page(all, r.getInt("page", 1), r.getInt("pageSize", 20))) {
            out.add(recharge ? Json.obj("amount", x.amount, "time", x.time)
                    : Json.obj("amount", x.amount, "orderid", orderId(x.orderNum), "refund", x.refund ? 1 : 0, "time", x.time, "type", x.type));
        }
        return Json.obj("list", out, "monthAmount", round(month));
    }

    /** All money movements, latest first; period = number of past months (0 or absent: all). */
    private Object capitalDetail(Request r) throws ApiError {
        Wallet w = wallet(r.login());
        int period = r.getInt("period", 0), index = Math.max(1, r.getInt("pageIndex", 1)), size = r.getInt("pageSize", 20);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -period);
        List<Record> all = new ArrayList<>();
        for (Record x : w.records) if (period <= 0 || x.time * 1000 >= from.getTimeInMillis()) all.add(x);
        Collections.reverse(all);
        List<Object> details = new ArrayList<>();
        for (Record x : page(all, index, size)) {
            String type = x.recharge ? "充值" : x.refund ? (x.orderNum.isEmpty() ? "退款" : "订单退款") : x.orderNum.isEmpty() ? x.type : "订单支付";
            details.add(Json.obj("date", time(x.time), "type", type, "money", money(x.amount)));
        }
        return Json.obj("pageIndex", index, "pageSize", size, "size", details.size(), "total", all.size(), "details", details);
    }

    // ---- invoices ----

    /** What the user can still invoice (the personal centre shows it). */
    public double invoiceable(Accounts.User u) {
        return rest(wallet(u));
    }

    /** Invoiceable: order payments minus order refunds minus what was already invoiced (an invoice waiting for its postage does not count). */
    private double rest(Wallet w) {
        double sum = 0;
        for (Record x : w.records) if (!x.orderNum.isEmpty() && !x.recharge) sum += x.refund ? -x.amount : x.amount;
        for (Map<String, Object> i : w.invoices) if (num(i.get("postagePaid")) == 1) sum -= Double.parseDouble((String) i.get("invoiceMoney"));
        return round(Math.max(0, sum));
    }

    private Object invoiceRest(Request r) throws ApiError {
        Map<String, Object> inv = map(cfg.get("invoice"));
        String limit = money(num(inv.get("lowerLimit"))), fee = money(num(inv.get("postFee")));
        return Json.obj("restInvoice", money(rest(wallet(r.login()))), "postFee", fee, "lowerLimit", num(inv.get("lowerLimit")),
                "tips", "可开票金额 = 已支付订单金额 - 已退款金额 - 已开票金额。<br/>纸质发票和增值税专用发票满<font color='#ff6d6d'>" + limit
                        + "</font>元包邮，不足需支付邮费<font color='#ff6d6d'>" + fee + "</font>元；电子发票免邮费，发送至您填写的邮箱。");
    }

    private Object addInvoice(Request r) throws ApiError {
        Accounts.User u = r.login();
        Wallet w = wallet(u);
        Map<String, Object> inv = map(cfg.get("invoice"));
        double amount = r.getDouble("money", Double.NaN), rest = rest(w);
        if (Double.isNaN(amount) || amount < 0) throw new ApiError(2, "请填写正确的发票金额");
        amount = round(amount);
        if (amount == 0) throw new ApiError(2, "发票金额不能为0");
        if (amount > rest) throw new ApiError(2, "可开发票金额不足，当前可开" + money(rest) + "元");
        String name = r.need("iName").trim();
        int fpType = r.getInt("fpType", 0);
        if (fpType < 1 || fpType > 3) throw new ApiError(2, "发票类型有误");
        boolean company = "2".equals(r.get("iType"));
        if (fpType == 3 && !company) throw new ApiError(2, "增值税专用发票仅支持单位抬头");
        if (company && !nz(r.get("companyId")).matches("[A-Z0-9]{15}|[A-Z0-9]{18}|[A-Z0-9]{20}"))
            throw new ApiError(2, "请正确填写纳税人识别号，填写规则：15、18、20位数字或大写字母");
        if (fpType == 1 && !nz(r.get("eleEmail")).matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw new ApiError(2, "请正确填写收件人的电子邮箱");
        if (fpType != 1) for (String[] k : new String[][]{{"name", "请添加收件人姓名"}, {"phone", "请添加收件人电话"}, {"address", "请添加收件人地址"}})
            if (nz(r.get(k[0])).trim().isEmpty()) throw new ApiError(2, k[1]);
        if (fpType == 3) for (String[] k : new String[][]{{"openBank", "请添加开户行"}, {"bankAccountNum", "请输入银行卡号"}, {"zyTelephone", "请输入电话号码"}, {"regAddress", "请输入注册地址"}})
            if (nz(r.get(k[0])).trim().isEmpty()) throw new ApiError(2, k[1]);
        double fee = fpType != 1 && amount < num(inv.get("lowerLimit")) ? num(inv.get("postFee")) : 0;
        int mode = r.getInt("paymentMode", 0);
        boolean outside = fee > 0 && (mode == 5 || mode == 9 || mode == 11);
        if (fee > 0 && !outside) {
            if (mode != 1 && r.getInt("isUsedBalance", 0) != 1) throw new ApiError(2, "不足" + money(num(inv.get("lowerLimit"))) + "元需支付邮费" + money(fee) + "元");
            if (u.balance < fee) throw new ApiError(4, "余额不足，请选择其他支付方式或先充值");
            u.balance = round(u.balance - fee);
            record(u, "发票邮费", fee, null);
        }
        int id = nextInvoiceId++;
        String tradeNum = "FP" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", id);
        w.invoices.add(Json.obj("id", id, "invoiceMoney", money(amount), "invoiceName", name, "invoiceDetail", nz(r.get("iDetail")),
                "receiverName", fpType == 1 ? "" : r.get("name"), "receiverPhone", fpType == 1 ? "" : r.get("phone"),
                "receiverAddress", fpType == 1 ? "" : r.get("address"), "eleEmail", nz(r.get("eleEmail")), "time", time(now()), "iStatus", 0,
                "Status", (fpType == 1 ? "电子发票" : fpType == 2 ? "纸质发票" : "专用发票") + (outside ? "·待支付邮费" : "·待开具"), "expressInfo", "",
                "iNumber", "", "tradeNum", tradeNum, "postFee", money(fee), "postagePaid", outside ? 0 : 1));
        return Json.obj("needpay", outside ? fee : 0, "tradeNum", tradeNum);
    }

    /** The user's invoice of that trade number whose postage is still to be paid, or null. */
    Map<String, Object> postageDue(Accounts.User u, String tradeNum) {
        for (Map<String, Object> i : wallet(u).invoices) if (tradeNum.equals(i.get("tradeNum")) && num(i.get("postagePaid")) == 0) return i;
        return null;
    }

    private Object invoices(Request r) throws ApiError {
        List<Map<String, Object>> all = new ArrayList<>(wallet(r.login()).invoices);
        Collections.reverse(all);
        int index = Math.max(1, r.getInt("pageIndex", 1)), size = r.getInt("pageSize", 10);
        List<Map<String, Object>> items = page(all, index, size);
        return Json.obj("invoiceList", items, "total", all.size(), "pageSize", size, "size", items.size(), "pageIndex", index);
    }

    // ---- helpers ----

    static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, (Math.max(1, index) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<String> strings(List<Object> l) {
        List<String> out = new ArrayList<>();
        for (Object o : l) out.add(String.valueOf(o));
        return out;
    }

    private static boolean containsNum(List<Object> l, double v) {
        for (Object o : l) if (num(o) == v) return true;
        return false;
    }

    private static String cityName(String c) {
        c = c.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The order number as the int the consumption list shows; 0 when there is none. */
    private static int orderId(String orderNum) {
        try {
            return Integer.parseInt(orderNum.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 15, 12.5, 0.99 — no trailing zeros. */
    static String money(double d) {
        return BigDecimal.valueOf(round(d)).stripTrailingZeros().toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static String day(long sec) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(sec * 1000));
    }

    static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sec * 1000));
    }
}
