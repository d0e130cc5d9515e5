// Stand-in backend server (stubserver), user area: device activation, the sign-in paths (WeChat
// code, one-click phone token, SMS code), user info, tokens and counts, push switch, logout and
// account deletion, linked accounts, feedback, file upload, version check, purchase records, and
// the web-login page at StubServer.WEB_LOGIN_PATH.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserRoutes implements Routes {

    static final String SYSTEM_ACTIVE = "/apart/public/active";
    static final String CHECK_VERSION = "/apart/public/version";
    static final String WX_LOGIN = "/apart/app/login/wx";
    static final String NATIVE_TOKEN_LOGIN = "/apart/app/login/phone";
    static final String VERIFICATION_CODE_LOGIN = "/apart/app/login/sms";
    static final String GET_PHONE_CODE = "/apart/app/sms";
    static final String QUERY_USER_INFO = "/apart/app/user/info";
    static final String QUERY_USER_TOKENS = "/apart/app/user/tokens";
    static final String QUERY_USER_WRITE_COUNT = "/apart/app/user/degree";
    static final String GET_USER_UNITE = "/apart/app/user/unite";
    static final String PUSH_SETTING = "/apart/app/user/push/switch";
    static final String LOG_OUT = "/apart/app/logout";
    static final String LOG_OFF = "/apart/app/logoff";
    static final String ADD_REPORT = "/apart/app/feedback";
    static final String FILE_UPLOAD = "/file/upload";
    static final String FILE_VIEW = "/file/view/";
    static final String LOAD_USER_INTEGRAL_LIST = "/apart/app/pay/records";
    /** Releases published after the catalogue's version (Store table, by version code). */
    static final String VERSION_TABLE = "appVersions";

    private StubServer server;
    private Store store;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        s.any(SYSTEM_ACTIVE, this::active);
        s.get(CHECK_VERSION, this::checkVersion);

        s.open(WX_LOGIN);
        s.open(NATIVE_TOKEN_LOGIN);
        s.open(VERIFICATION_CODE_LOGIN);
        s.open(GET_PHONE_CODE);
        s.post(WX_LOGIN, this::wxLogin);
        s.post(NATIVE_TOKEN_LOGIN, this::nativeLogin);
        s.post(VERIFICATION_CODE_LOGIN, this::smsLogin);
        s.any(GET_PHONE_CODE, this::sendSmsCode);

        s.get(QUERY_USER_INFO, req -> userInfo(req.user(), true));
        s.get(QUERY_USER_TOKENS, this::tokens);
        s.get(QUERY_USER_WRITE_COUNT, this::writeCount);
        s.post(GET_USER_UNITE, this::unite);
        s.any(PUSH_SETTING, this::push);
        s.any(LOG_OUT, this::logout);
        s.any(LOG_OFF, this::logoff);
        s.post(ADD_REPORT, this::report);
        s.post(FILE_UPLOAD, this::upload);
        s.get(FILE_VIEW + "*", this::viewFile);
        s.get(LOAD_USER_INTEGRAL_LIST, this::purchaseRecords);

        s.get(StubServer.WEB_LOGIN_PATH, this::webLoginPage);
    }

    // ---- device and version ----

    private Object active(Request req) {
        store.addActivation(req.params());
        return null;
    }

    /**
     * UpdateEntity of the newest version (the catalogue's or a published one) when it is newer
     * than "code", else null.
     */
    private Object checkVersion(Request req) {
        long code = req.lng("code", 0);
        JsonObject v = server.catalogue().obj("version");
        for (JsonObject p : store.<JsonObject>table(VERSION_TABLE).values()) {
            if (Catalogue.num(p, "versionCode", 0) > Catalogue.num(v, "versionCode", 0)) {
                v = p;
            }
        }
        if (Catalogue.num(v, "versionCode", 0) <= code) {
            return null;
        }
        return Catalogue.pick(v, "versionCode", "versionName", "description", "compel");
    }

    /** Tests: publishes a release of the app, as the release desk would; checkVersion offers it. */
    public static void publishVersion(Store store, long code, String name, String description, boolean compel) {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", code);
        v.addProperty("versionName", name);
        v.addProperty("description", description);
        v.addProperty("compel", compel);
        store.<JsonObject>table(VERSION_TABLE).put(code, v);
    }

    /** Tests: withdraws the releases published with publishVersion. */
    public static void withdrawVersions(Store store) {
        store.table(VERSION_TABLE).clear();
    }

    // ---- sign-in ----

    /** WeChat sign-in: the code handed over by the WeChat stand-in names the account. */
    private Object wxLogin(Request req) {
        String code = req.need("code", "缺少微信授权码");
        Store.User u = signIn("wx:" + code, null);
        return tokenOf(u);
    }

    /** One-click phone sign-in: the access token from the number-auth stand-in names the account. */
    private Object nativeLogin(Request req) {
        String accessToken = req.need("accessToken", "缺少一键登录凭证");
        Store.User u = signIn("auth:" + accessToken, null);
        return tokenOf(u);
    }

    private Object sendSmsCode(Request req) {
        String phone = phone(req);
        String code = store.newSmsCode(phone);
        // The stand-in sends no SMS: the code is printed here and tests read Store.smsCode(phone).
        System.err.println("[stubserver] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object smsLogin(Request req) {
        String phone = phone(req);
        String code = req.any("code", "smsCode", "verificationCode");
        if (code == null) {
            throw ApiError.badRequest("请输入验证码");
        }
        if (!store.checkSmsCode(phone, code.trim())) {
            throw ApiError.badRequest("验证码错误或已过期");
        }
        Store.User u = signIn("phone:" + phone, phone);
        return tokenOf(u);
    }

    private static String phone(Request req) {
        String phone = req.any("phone", "mobile", "phoneNumber");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw ApiError.badRequest("请输入正确的手机号");
        }
        return phone.trim();
    }

    /** The account of loginKey, created with the welcome gift on first sign-in. */
    private Store.User signIn(String loginKey, String phone) {
        synchronized (store) {
            Store.User u = store.userByLoginKey(loginKey);
            if (u == null) {
                u = store.register(loginKey);
                JsonObject gift = server.catalogue().obj("newUser");
                u.phone = phone;
                u.nickname = phone != null ? "用户" + phone.substring(phone.length() - 4)
                        : (loginKey.startsWith("wx:") ? "微信用户" : "手机用户") + u.id;
                u.avatar = "@media/avatar_" + (u.id % 4) + ".png";
                u.giveTokens = Catalogue.num(gift, "giveTokens", 0);
                u.tokens = u.giveTokens;
                u.freeToolCount = (int) Catalogue.num(gift, "freeToolCount", 3);
                if (gift.has("couponAmount")) {
                    Store.Coupon c = store.addCoupon(u, Catalogue.str(gift, "couponTitle"),
                            new BigDecimal(Catalogue.str(gift, "couponAmount")), Catalogue.num(gift, "couponDays", 7));
                    u.giftCouponId = c.id;
                }
                u.giftPending = true;
            }
            return u;
        }
    }

    private Object tokenOf(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", store.issueToken(u));
        return m;
    }

    // ---- the user ----

    /**
     * UserInfoBean: id, nickname, avatar, giveTokens, coupon (the welcome gift, reported once after
     * sign-up), member {vip, tokens, thailTokens, memberName, memberRemark, vipDate}, unite {id}.
     */
    Map<String, Object> userInfo(Store.User u, boolean consumeGift) {
        synchronized (store) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("nickname", u.nickname);
            m.put("avatar", u.avatar);
            m.put("phone", u.phone);
            long give = 0;
            if (u.giftPending) {
                give = u.giveTokens;
                Store.Coupon c = u.giftCouponId == null ? null : store.coupon(u.giftCouponId);
                if (c != null && !c.used) {
                    m.put("coupon", coupon(c));
                }
                if (consumeGift) {
                    u.giftPending = false;
                }
            }
            m.put("giveTokens", give);
            boolean vip = store.isVip(u);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("vip", vip);
            member.put("tokens", u.tokens);
            member.put("thailTokens", vip ? u.thailTokens : 0);
            member.put("memberType", vip ? u.memberType : null);
            member.put("memberName", vip ? u.memberName : "普通用户");
            member.put("memberRemark", vip ? "会员权益生效中" : "开通会员，解锁一键拆书与仿写");
            member.put("vipDate", vip ? Store.formatDay(u.vipUntil, "yyyy.MM.dd") : "-");
            m.put("member", member);
            if (u.uniteId != null) {
                Map<String, Object> unite = new LinkedHashMap<>();
                unite.put("id", u.uniteId);
                m.put("unite", unite);
            }
            m.put("push", u.pushOn);
            return m;
        }
    }

    /** UserInfoBean.Coupon: id, title, amount, vld. */
    static Map<String, Object> coupon(Store.Coupon c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("amount", c.amount);
        m.put("vld", Store.formatDay(c.validFrom, "yyyy.MM.dd") + "-" + Store.formatDay(c.validTo, "yyyy.MM.dd"));
        return m;
    }

    /** Characters the user can spend now (a bare number). */
    private Object tokens(Request req) {
        return store.availableTokens(req.user());
    }

    /** Free tool uses left (a bare number); -1 for a member, who is not counted. */
    private Object writeCount(Request req) {
        Store.User u = req.user();
        synchronized (store) {
            return store.isVip(u) ? -1 : u.freeToolCount;
        }
    }

    private Object unite(Request req) {
        long id = req.needLong("id");
        if (!store.claimUnite(req.user(), id)) {
            throw new ApiError(500, "未查询到对应账号");
        }
        return true;
    }

    /** Sets the push switch from status/open/push/switch (true/false, 1/0); toggles without one. */
    private Object push(Request req) {
        Store.User u = req.user();
        String name = null;
        for (String n : new String[]{"status", "open", "push", "switch", "pushSwitch", "value"}) {
            if (req.has(n)) {
                name = n;
                break;
            }
        }
        synchronized (store) {
            boolean on = name == null ? !u.pushOn : req.bool(name, u.pushOn);
            store.setPush(u, on);
            return on;
        }
    }

    private Object logout(Request req) {
        store.logout(req.token());
        return null;
    }

    private Object logoff(Request req) {
        store.deleteUser(req.user().id);
        return null;
    }

    private Object report(Request req) {
        String content = req.any("content", "feedback", "text");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.badRequest("请填写反馈内容");
        }
        String contact = req.any("phone", "contact", "mobile");
        String images = req.any("images", "imgs", "pics", "img");
        return store.addFeedback(req.user(), content.trim(), contact, images);
    }

    /** Stores the uploaded file and answers its URL (a string). */
    private Object upload(Request req) {
        Request.Part part = req.file("file");
        if (part == null) {
            part = req.firstFile();
        }
        if (part == null || part.bytes.length == 0) {
            throw ApiError.badRequest("请选择要上传的文件");
        }
        long id = store.addFile(part);
        String name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName.replaceAll("[^\\w.\\-]", "_");
        return req.baseUrl() + FILE_VIEW + id + "/" + name;
    }

    private Object viewFile(Request req) {
        String tail = req.tail();
        int slash = tail.indexOf('/');
        Request.Part p;
        try {
            p = store.file(Long.parseLong(slash < 0 ? tail : tail.substring(0, slash)));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null) {
            return Reply.html(404, Reply.pageHtml("未找到", "<p>文件不存在</p>"));
        }
        return Reply.bytes(p.contentType == null ? "application/octet-stream" : p.contentType, p.bytes);
    }

    /** IntegralListBean rows of the paid orders, newest first: title, payTime, expirationDate. */
    private Object purchaseRecords(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Order o : store.orders(req.user().id)) {
                if (!o.isPaid()) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tradeNo", o.tradeNo);
                m.put("title", o.title);
                m.put("amount", o.amount);
                m.put("payTime", Store.formatTime(o.paidAt));
                m.put("expirationDate", o.expirationDate);
                rows.add(m);
            }
        }
        Collections.reverse(rows);
        return req.page(rows);
    }

    // ---- web login page ----

    /**
     * The page at BASE_WEB_LOGIN_URL: phone number and SMS code, then window.android.loginSuccess
     * (token) (WebLoginActivity's bridge); links to the other sign-in screens and the agreements.
     */
    private Object webLoginPage(Request req) {
        String api = req.baseUrl().substring(req.baseUrl().indexOf("//") + 2);
        api = api.contains("/") ? api.substring(api.indexOf('/')) : "";
        String body = "<h1>手机号登录</h1>\n"
                + "<p><input id=\"phone\" type=\"tel\" maxlength=\"11\" placeholder=\"请输入手机号\" style=\"width:100%;padding:10px\"></p>\n"
                + "<p><input id=\"code\" type=\"number\" maxlength=\"6\" placeholder=\"请输入验证码\" style=\"width:60%;padding:10px\">\n"
                + "<button id=\"send\" type=\"button\" style=\"padding:10px\">获取验证码</button></p>\n"
                + "<p><label><input id=\"agree\" type=\"checkbox\"> 我已阅读并同意"
                + "<a href=\"javascript:void(0)\" id=\"yhxy\">《用户协议》</a>和"
                + "<a href=\"javascript:void(0)\" id=\"yszc\">《隐私政策》</a></label></p>\n"
                + "<p><button id=\"login\" type=\"button\" style=\"width:100%;padding:12px\">登录</button></p>\n"
                + "<p><a href=\"javascript:void(0)\" id=\"wx\">微信登录</a> &nbsp; "
                + "<a href=\"javascript:void(0)\" id=\"native\">本机号码一键登录</a></p>\n"
                + "<p id=\"msg\" style=\"color:#c00\"></p>\n"
                + "<script>\n"
                + "var API = '" + api + "';\n"
                + "function $(id) { return document.getElementById(id); }\n"
                + "function bridge(name, arg) {\n"
                + "  if (window.android && window.android[name]) { return arg === undefined ? window.android[name]() : window.android[name](arg); }\n"
                + "  return null;\n"
                + "}\n"
                + "function tell(text) { $('msg').innerText = text; alert(text); }\n"
                + "function call(path, body, done) {\n"
                + "  var x = new XMLHttpRequest();\n"
                + "  x.open('POST', API + path, true);\n"
                + "  x.setRequestHeader('Content-Type', 'application/json; charset=utf-8');\n"
                + "  x.onreadystatechange = function () {\n"
                + "    if (x.readyState !== 4) { return; }\n"
                + "    var env;\n"
                + "    try { env = JSON.parse(x.responseText); } catch (e) { tell('网络错误，请重试'); return; }\n"
                + "    if (env.code === 200) { done(env.data); } else { tell(env.msg); }\n"
                + "  };\n"
                + "  x.send(JSON.stringify(body));\n"
                + "}\n"
                + "var wait = 0;\n"
                + "$('send').onclick = function () {\n"
                + "  var phone = $('phone').value.trim();\n"
                + "  if (!/^1\\d{10}$/.test(phone)) { tell('请输入正确的手机号'); return; }\n"
                + "  if (wait > 0) { return; }\n"
                + "  call('" + GET_PHONE_CODE + "', {phone: phone}, function () {\n"
                + "    wait = 60;\n"
                + "    var t = setInterval(function () {\n"
                + "      wait--; $('send').innerText = wait > 0 ? wait + 's' : '获取验证码';\n"
                + "      if (wait <= 0) { clearInterval(t); }\n"
                + "    }, 1000);\n"
                + "    $('msg').innerText = '验证码已发送';\n"
                + "  });\n"
                + "};\n"
                + "$('login').onclick = function () {\n"
                + "  var phone = $('phone').value.trim(), code = $('code').value.trim();\n"
                + "  if (!/^1\\d{10}$/.test(phone)) { tell('请输入正确的手机号'); return; }\n"
                + "  if (!/^\\d{6}$/.test(code)) { tell('请输入6位验证码'); return; }\n"
                + "  if (!$('agree').checked) { tell('请先阅读并同意用户协议和隐私政策'); return; }\n"
                + "  call('" + VERIFICATION_CODE_LOGIN + "', {phone: phone, code: code, module: 'apart_app'}, function (data) {\n"
                + "    if (data && data.token) { bridge('loginSuccess', data.token); } else { tell('登录失败，请重新登录'); }\n"
                + "  });\n"
                + "};\n"
                + "$('yhxy').onclick = function () { bridge('switchUserAgreement'); };\n"
                + "$('yszc').onclick = function () { bridge('switchPrivacyAgreement'); };\n"
                + "$('wx').onclick = function () { bridge('switchWxLogin'); };\n"
                + "$('native').onclick = function () { bridge('switchNativeLogin'); };\n"
                + "</script>";
        return Reply.page("验证码登录", body);
    }
}
