// Stand-in backend server (stubserver), VIP area: membership packages, character packs, rights
// table, the user's coupons, and the two buy paths. Buying creates an unpaid order and answers
// the pay parameters (WeChat Pay fields and an Alipay order string); no pay channel reaches the
// stand-in, so nothing is granted until a test calls Store.markOrderPaid(tradeNo).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VipRoutes implements Routes {

    static final String QUERY_VIP_TAOCAN_LIST = "/apart/public/member/thails";
    static final String QUERY_VIP_ZIFU_LIST = "/apart/public/tokens/thails";
    static final String QUERY_VIP_TEQUAN_LIST = "/apart/public/member/rights";
    static final String QUERY_VIP_COUPON_LIST = "/apart/app/pay/coupon";
    static final String QUERY_VIP_TAOCAN_BUY = "/apart/app/pay/member";
    static final String QUERY_VIP_ZIFU_BUY = "/apart/app/pay/tokens";

    /** The app id the app itself passes to the WeChat SDK stand-in. */
    static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    private static final String[] PACKAGE_FIELDS = {"id", "type", "typeName", "name", "description", "tag", "price",
            "originalCost", "coupon", "rights", "days", "tokens"};

    private StubServer server;
    private Store store;
    private String signKey;

    @Override
    public void register(StubServer s) {
        server = s;
        store = s.store();
        // The key is random on each register, so signs change with every server start; real WeChat
        // Pay and Alipay signs are made with the merchant's keys.
        signKey = store.randomHex(16);
        s.get(QUERY_VIP_TAOCAN_LIST, req -> packages("memberPackages"));
        s.get(QUERY_VIP_ZIFU_LIST, req -> packages("tokenPacks"));
        s.get(QUERY_VIP_TEQUAN_LIST, req -> s.catalogue().list("rights"));
        // VipActivity asks for coupons on opening, also before sign-in: open, empty without a user.
        s.open(QUERY_VIP_COUPON_LIST);
        s.get(QUERY_VIP_COUPON_LIST, this::coupons);
        s.post(QUERY_VIP_TAOCAN_BUY, this::buyMember);
        s.post(QUERY_VIP_ZIFU_BUY, this::buyTokens);
    }

    /** VipTaoCanBean rows. */
    private Object packages(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.catalogue().list(key)) {
            out.add(Catalogue.pick(e.getAsJsonObject(), PACKAGE_FIELDS));
        }
        return out;
    }

    /** UserInfoBean.Coupon rows the user can use now (none without a signed-in user). */
    private Object coupons(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (req.user() == null) {
            return out;
        }
        for (Store.Coupon c : store.usableCoupons(req.user())) {
            out.add(UserRoutes.coupon(c));
        }
        return out;
    }

    private static String payType(Request req) {
        String payType = req.str("payType");
        if (!"wx".equals(payType) && !"zfb".equals(payType)) {
            throw ApiError.badRequest("请选择支付方式");
        }
        return payType;
    }

    /** Body {thailType, payType, coupon?}: an unpaid membership order; PayResultEntity. */
    private Object buyMember(Request req) {
        Store.User u = req.requireUser();
        String type = req.need("thailType", "请选择套餐");
        JsonObject pkg = server.catalogue().find("memberPackages", "type", type);
        if (pkg == null) {
            throw ApiError.notFound("套餐不存在");
        }
        String payType = payType(req);
        Store.Coupon coupon = null;
        if (req.has("coupon")) {
            coupon = store.coupon(req.lng("coupon", 0));
            synchronized (store) {
                if (coupon == null || coupon.userId != u.id || coupon.used
                        || coupon.validTo <= store.now()) {
                    throw ApiError.badRequest("优惠券不可用");
                }
            }
        }
        Store.Order o = store.createOrder(u, "member", type, Catalogue.str(pkg, "typeName"),
                new BigDecimal(Catalogue.str(pkg, "price")), coupon, payType,
                Catalogue.num(pkg, "days", 30), Catalogue.num(pkg, "tokens", 0));
        return payResult(o);
    }

    /** Body {thailId, payType}: an unpaid character-pack order (members only); PayResultEntity. */
    private Object buyTokens(Request req) {
        Store.User u = req.user();
        if (!store.isVip(u)) {
            throw new ApiError(403, "字符加油包仅vip用户可以购买哦~");
        }
        long id = req.needLong("thailId");
        JsonObject pack = server.catalogue().find("tokenPacks", "id", String.valueOf(id));
        if (pack == null) {
            throw ApiError.notFound("字符包不存在");
        }
        String payType = payType(req);
        Store.Order o = store.createOrder(u, "tokens", String.valueOf(id),
                Catalogue.str(pack, "typeName") + " " + Catalogue.str(pack, "name"),
                new BigDecimal(Catalogue.str(pack, "price")), null, payType, 0, Catalogue.num(pack, "tokens", 0));
        return payResult(o);
    }

    /**
     * PayResultEntity: tradeNo, wxParam {appid, partnerId, prepayId, packageVal, nonceStr,
     * timestamp, sign}, zfbParam (an Alipay order string), for the order's pay type.
     */
    private Map<String, Object> payResult(Store.Order o) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("tradeNo", o.tradeNo);
        r.put("amount", o.amount);
        String timestamp = String.valueOf(o.createdAt / 1000);
        String nonce = store.randomHex(8);
        if ("wx".equals(o.payType)) {
            Map<String, String> wx = new TreeMap<>();
            wx.put("appid", WX_APP_ID);
            // partnerId and prepayId are made up; a real prepayId is issued by WeChat Pay for an
            // order placed beforehand.
            wx.put("partnerId", "stub-partner");
            wx.put("prepayId", "wx_prepay_" + o.tradeNo);
            wx.put("packageVal", "Sign=WXPay");
            wx.put("nonceStr", nonce);
            wx.put("timestamp", timestamp);
            Map<String, String> signed = new LinkedHashMap<>(wx);
            // A real WeChat Pay app sign covers lowercase keys such as noncestr and partnerid
            // under the merchant key; this is a plain SHA-256 over the camel-case names.
            signed.put("sign", sign(wx));
            r.put("wxParam", signed);
        } else {
            Map<String, String> z = new TreeMap<>();
            // Real Alipay order strings carry sign_type, nest out_trade_no, total_amount and
            // subject in a biz_content JSON field and end in an RSA signature; here those fields
            // sit at the top level with a nonce and a hex SHA-256 sign.
            z.put("app_id", "stub-alipay-app");
            z.put("method", "alipay.trade.app.pay");
            z.put("charset", "utf-8");
            z.put("timestamp", Store.formatTime(o.createdAt));
            z.put("out_trade_no", o.tradeNo);
            z.put("total_amount", o.amount.toPlainString());
            z.put("subject", o.title);
            z.put("nonce", nonce);
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, String> e : z.entrySet()) {
                b.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            b.append("sign=").append(sign(z));
            r.put("zfbParam", b.toString());
        }
        return r;
    }

    private String sign(Map<String, String> sorted) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        b.append("key=").append(signKey);
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(b.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : d) {
                hex.append(String.format("%02X", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
