// Part of the server stand-in (stubs/server): users, sessions and verification codes.
package com.norvenia.standin;

import com.norvenia.standin.StandInServer.ApiError;
import com.norvenia.standin.StandInServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Log-in by a 4-digit code (printed on stdout, no SMS can be sent) creates the user on first use; every
 * log-in issues a new token (the session_id of later calls) and ends the user's former session.
 * accounts.json "accounts" holds the personal-centre web entries and a few users present from the start.
 */
public final class Accounts {
    /** One user, keyed by phone number. */
    public static final class User {
        public final String phone;
        public int id;
        public String token;
        /** md5 hex of the password, upper case as the app sends it; null until one is set */
        public String passwordMd5;
        public String trueName = "";
        public String email = "";
        /** 1 male, 2 female, 0 unknown */
        public int gender;
        public double balance;
        public int flagApp = 1, flagSms = 1, flagPromotion = 1, flagCapital = 1, flagCar = 1;
        /** VIP level (0 none) and whether a VIP hint is shown (personal centre) */
        public int vipLevel, vipTips;
        /** notices to the user, latest first; the unread ones give the red dots of home and personal centre */
        final List<Notice> notices = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    /** A notice: an order of the user moving on, a coupon given; read once the message centre showed it. */
    static final class Notice {
        final String title, text;
        final long time = System.currentTimeMillis() / 1000;
        boolean read;

        Notice(String title, String text) {
            this.title = title;
            this.text = text;
        }
    }

    /** A code lives 5 minutes; a new request inside that time (SMS or voice) repeats the same code. */
    private static final long CODE_TTL = 300;

    private static final class Code {
        final String code;
        int wrong;
        final long at = System.currentTimeMillis() / 1000;

        Code(String code) {
            this.code = code;
        }
    }

    private final StandInServer server;
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> cfg;
    private int nextId = 10001;

    Accounts(StandInServer server) {
        this.server = server;
        cfg = Json.map(server.data.get("accounts"));
        for (Object o : Json.list(cfg.get("users"))) {
            Map<String, Object> m = Json.map(o);
            User u = create((String) m.get("phone"));
            if (m.get("password") != null) u.passwordMd5 = md5((String) m.get("password"));
            if (m.get("trueName") != null) u.trueName = (String) m.get("trueName");
            if (m.get("email") != null) u.email = (String) m.get("email");
            u.gender = CityApi.num(m.get("gender"));
            u.balance = CityApi.dbl(m.get("balance"));
            u.vipLevel = CityApi.num(m.get("vipLevel"));
        }
        server.route("/Auths/getDynamicCode", this::sendCode);
        server.route("/Auths/loginByDynamicCode", r -> {
            String phone = phone(r);
            checkCode(phone, r.need("DynamicCode"));
            User u = users.containsKey(phone) ? users.get(phone) : create(phone);
            return session(u);
        });
        server.route("/Auths/loginByPwd", r -> {
            User u = users.get(phone(r));
            String md5 = r.need("UserPasswd");
            if (u == null) throw new ApiError(3, "该手机号尚未注册，请使用验证码登录");
            if (u.passwordMd5 == null) throw new ApiError(4, "尚未设置密码，请使用验证码登录或找回密码");
            if (!u.passwordMd5.equalsIgnoreCase(md5.trim())) throw new ApiError(5, "手机号或密码错误");
            return session(u);
        });
        server.route("/Auths/resetPassword", r -> {
            String phone = phone(r), pwd = r.need("Password");
            if (pwd.length() < 6 || pwd.length() > 16) throw new ApiError(2, "请输入6-16位新密码");
            checkCode(phone, r.need("DynamicCode"));
            User u = users.containsKey(phone) ? users.get(phone) : create(phone);
            u.passwordMd5 = md5(pwd);
            return session(u);
        });
        server.route("/Auths/logout", r -> {
            User u = r.login();
            sessions.remove(u.token);
            u.token = null;
            return "";
        });
        server.route("/User/info", r -> info(r.login()));
        server.route("/Users/getUserInfo", r -> info(r.login()));
        server.route("/Users/getUserBasicInfo", r -> {
            User u = r.login();
            return Json.obj("Email", u.email, "TrueName", u.trueName, "Gender", u.gender, "Telephone", u.phone);
        });
        server.route("/Users/updateUserInfo", this::updateInfo);
        server.route("/Users/getNoticeOption", r -> {
            User u = r.login();
            return Json.obj("flag_app", u.flagApp, "flag_promotion", u.flagPromotion, "flag_capital", u.flagCapital, "flag_car", u.flagCar, "flag_sms", u.flagSms);
        });
        server.route("/Users/setNoticeOption", this::setNotice);
        server.route("/Users/getUserMoneyInfo", r -> Json.obj("accountBalance", money(r.login().balance)));
        server.page("/msgcenter", this::messageCentre);
    }

    // ---- for the other areas ----

    public User bySession(String token) {
        return token == null ? null : sessions.get(token);
    }

    public User byPhone(String phone) {
        return phone == null ? null : users.get(phone.trim());
    }

    /** Keeps a notice for the user of that phone, unread. */
    public void notice(String phone, String title, String text) {
        User u = byPhone(phone);
        if (u != null) u.notices.add(0, new Notice(title, text));
    }

    /** The code last sent to this phone and still valid, or null. */
    public String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null || expired(c) ? null : c.code;
    }

    // ---- routes ----

    private Object sendCode(Request r) throws ApiError {
        String phone = phone(r);
        int type = r.getInt("type", 1);
        if (type != 1 && type != 2) throw new ApiError(2, "验证码类型有误");
        Code c = codes.get(phone);
        if (c == null || expired(c)) codes.put(phone, c = new Code(String.format("%04d", random.nextInt(10000))));
        System.out.println("SMS to " + phone + ": " + c.code + (type == 2 ? " (voice)" : ""));
        return "";
    }

    private Object updateInfo(Request r) throws ApiError {
        User u = r.login();
        String name = r.get("trueName"), email = r.get("email");
        int gender = r.getInt("gender", u.gender);
        if (name != null && name.trim().length() > 20) throw new ApiError(2, "姓名不能超过20个字");
        if (gender < 0 || gender > 2) throw new ApiError(2, "性别有误");
        if (email != null && !email.trim().isEmpty() && !email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError(2, "邮箱格式不正确");
        if (name != null) u.trueName = name.trim();
        if (email != null) u.email = email.trim();
        u.gender = gender;
        return "";
    }

    private Object setNotice(Request r) throws ApiError {
        User u = r.login();
        String[] keys = {"flag_app", "flag_sms", "flag_promotion", "flag_capital", "flag_car"};
        int[] v = {u.flagApp, u.flagSms, u.flagPromotion, u.flagCapital, u.flagCar};
        boolean any = false;
        for (int i = 0; i < keys.length; i++) {
            if (r.get(keys[i]) == null) continue;
            int f = r.getInt(keys[i], -1);
            if (f != 0 && f != 1) throw new ApiError(2, "参数" + keys[i] + "有误");
            v[i] = f;
            any = true;
        }
        if (!any) throw new ApiError(1, "缺少参数flag_app");
        u.flagApp = v[0];
        u.flagSms = v[1];
        u.flagPromotion = v[2];
        u.flagCapital = v[3];
        u.flagCar = v[4];
        return "";
    }

    /** The message centre: the user's notices, latest first, each marked read once shown. */
    private String messageCentre(Request r) throws ApiError {
        User u = r.login();
        StringBuilder b = new StringBuilder("<h3>消息中心</h3>");
        if (u.notices.isEmpty()) b.append("<p>暂无消息</p>");
        for (Notice n : u.notices) {
            b.append("<div class=\"").append(n.read ? "notice" : "notice unread").append("\"><b>").append(html(n.title)).append("</b> <small>")
                    .append(MoneyApi.time(n.time)).append("</small><p>").append(html(n.text)).append("</p></div>");
            n.read = true;
        }
        return b.toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The app's mode.User, computed from the user and the other areas' state. */
    private Map<String, Object> info(User u) {
        return Json.obj("AccountBalance", money(u.balance), "totalInvoice", money(server.money.invoiceable(u)), "TrueName", u.trueName,
                "Telephone", u.phone, "id", String.valueOf(u.id), "couponsCount", String.valueOf(server.money.couponCount(u)),
                "favouriteDriverCount", String.valueOf(server.orders.favouriteCount(u)),
                "toCommentOrder", String.valueOf(server.orders.countToComment(u)), "toPayOrder", String.valueOf(server.orders.countToPay(u)),
                "unreadNotice", String.valueOf(unread(u)), "vipLevel", u.vipLevel, "vipTips", u.vipTips,
                "waplist", Json.list(cfg.get("waplist")));
    }

    // ---- helpers ----

    private static int unread(User u) {
        int n = 0;
        for (Notice x : u.notices) if (!x.read) n++;
        return n;
    }

    private User create(String phone) {
        User u = new User(phone);
        u.id = nextId++;
        users.put(phone, u);
        openImAccount("u" + phone);
        return u;
    }

    /**
     * The server opens each new user's IM account, named and keyed as ImUtils logs in (the md5 of the name). The IM
     * stand-in (stubs/src) keeps its accounts in the app's process: where the app runs beside this server (the tests,
     * the start command) the account is registered there; run alone, this server has no IM service to tell.
     */
    private static void openImAccount(String name) {
        try {
            Class.forName("cn.jpush.im.android.api.JMessageClient").getMethod("register", String.class, String.class,
                    Class.forName("cn.jpush.im.api.BasicCallback")).invoke(null, name, md5(name).toLowerCase(), null);
        } catch (ReflectiveOperationException | LinkageError e) {
            // no app in this process
        }
    }

    /** A new token for the user; the former one stops working. */
    private Map<String, Object> session(User u) {
        if (u.token != null) sessions.remove(u.token);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        u.token = t.toString();
        sessions.put(u.token, u);
        return Json.obj("phone", u.phone, "token", u.token);
    }

    private static String phone(Request r) throws ApiError {
        String p = r.need("Telephone").trim();
        if (!p.matches("1\\d{10}")) throw new ApiError(2, "请输入正确的手机号码");
        return p;
    }

    /** Accepts the phone's current code once; five wrong tries void it. */
    private void checkCode(String phone, String code) throws ApiError {
        Code c = codes.get(phone);
        if (c == null) throw new ApiError(6, "请先获取验证码");
        if (expired(c)) {
            codes.remove(phone);
            throw new ApiError(7, "验证码已过期，请重新获取");
        }
        if (!c.code.equals(code.trim())) {
            if (++c.wrong >= 5) codes.remove(phone);
            throw new ApiError(8, c.wrong >= 5 ? "验证码错误次数过多，请重新获取" : "验证码错误");
        }
        codes.remove(phone);
    }

    private static boolean expired(Code c) {
        return System.currentTimeMillis() / 1000 - c.at > CODE_TTL;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
