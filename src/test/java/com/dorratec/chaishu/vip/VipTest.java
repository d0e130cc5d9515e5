/*
 * Drives the VIP screen and its purchase flows under Robolectric against the test server, then
 * checks both what the screens show and what the server's store has recorded. The helpers at the
 * top sign a user in and can make that user a member by marking an order paid. They also copy the
 * user-info payload into CommonUtils for the screens to read. openVip waits until three package
 * cards are bound, so no test touches a card before then. Each test clicks views by id, waits for
 * loading dialogs or popups, and then inspects orders, coupons and membership through
 * server.store(). WeChat payment results are simulated by building WXPayEntryActivity and passing
 * a PayResp with a chosen errCode to its onResp.
 */
package com.dorratec.chaishu.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.user.tequan.VipTeQuanActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.ShaderSpan;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.VipZiFuCenterPopup;
import com.dorratec.chaishu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/** VIP screen, membership purchase, character packs and the rights table, against the stand-in server. */
public class VipTest extends AppTest {

    /** The user info as the login screens store it (the raw QUERY_USER_INFO payload). */
    private void storeUserInfo() throws Exception {
        // The user info is fetched directly with OkHttp, with the stored login token in the token
        // header, so the query runs as whichever user's token CommonUtils holds at that moment.
        Request r = new Request.Builder().url(server.baseUrl() + HttpApi.QUERY_USER_INFO)
                .header("token", CommonUtils.getString(CommonUtils.KEY_USER_TOKEN)).build();
        // This is a blocking call on the test thread, and the body can only be read once, so it is
        // kept in a local before parsing.
        String body = new OkHttpClient().newCall(r).execute().body().string();
        // Only the data member of the JSON envelope is stored, written back as a JSON string. The
        // stored copy is a snapshot: membership that changes on the server afterwards is not
        // reflected until this runs again.
        CommonUtils.put("system_user_info", JsonParser.parseString(body).getAsJsonObject().get("data").toString());
    }

    /** A member through a paid order (test code marks it paid), with the user info stored. */
    private Store.User signInVip() throws Exception {
        // signIn is called before anything else because the order and the user-info query both
        // belong to the user it returns.
        Store.User u = signIn();
        Store.Order o = server.store().createOrder(u, "member", "month", "月卡会员", new BigDecimal("29.9"),
                null, "wx", 30, 300000);
        // Marking the order paid in the store is what makes the user a member. storeUserInfo must
        // come after it so the stored payload already shows the membership.
        server.store().markOrderPaid(o.tradeNo);
        storeUserInfo();
        return u;
    }

    /**
     * Runs the full activity lifecycle through setup(), then idles until the package list has
     * three bound children. Tests that click card 1 or 2 depend on that count.
     */
    private static VipActivity openVip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) vip.findViewById(R.id.recycler_taocan)).getChildCount() == 3);
        return vip;
    }

    /** Idles until the loading dialog of the request just sent has closed. */
    private static void waitForAnswer() {
        // This counts as answered both when no dialog was ever shown and when the latest one has
        // been dismissed, so it also returns at once if the request opened no dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> shown(android.app.Activity a, int id) {
        // Collects every text under the view with that id, in the order the texts helper walks
        // them.
        return texts(a.findViewById(id));
    }

    private static void confirm(View popup) {
        // Only the tv_confirm child is clicked, so this works for any popup layout that has that
        // id. Both centre popup classes used here have it.
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    private static String popupText(android.app.Activity a) {
        // Returns null when no ConfirmCancelCenterPopup is showing. That lets a test assert that
        // no result popup appeared, or lets waitFor poll until one does.
        ConfirmCancelCenterPopup p = popup(a, ConfirmCancelCenterPopup.class);
        return p == null ? null : ((TextView) p.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void vipTabOpensPackagesRightsCouponAndLinks() throws Exception {
        // The coupon is added before the screen opens so that the coupon request the screen sends
        // finds it.
        server.store().addCoupon(signIn(), "新人优惠券", new BigDecimal("5.00"), 7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_tab_vip).performClick();
        // Under Robolectric the tab click only records the Intent. The VIP screen is then built
        // from that Intent so it receives the same extras.
        Intent start = shadowOf(main).getNextStartedActivity();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, start).setup().get();
        // Cards and coupon come from separate requests, the thails and coupon routes checked in
        // the request log below, so the test waits for both results before asserting.
        waitFor(() -> vip.findViewById(R.id.ly_coupon_other).getVisibility() == View.VISIBLE
                && ((RecyclerView) vip.findViewById(R.id.recycler_taocan)).getChildCount() == 3);

        List<String> cards = shown(vip, R.id.recycler_taocan);
        assertTrue(cards.toString(), cards.containsAll(List.of("月卡会员", "29.9", "原价49.9", "季卡会员", "超值", "年卡会员", "259")));
        // One card carries a remaining-time label starting with "剩 ". The coupon countdown start
        // is stored as a positive time under system_coupon_time_start.
        assertTrue(cards.stream().anyMatch(t -> t.startsWith("剩 ")));
        assertTrue(CommonUtils.getLong("system_coupon_time_start", 0) > 0);
        assertEquals(List.of("月卡会员", "季卡会员", "年卡会员"), shown(vip, R.id.recycler_vip_tequan));
        assertTrue(shown(vip, R.id.tv_tequan_content).get(0).contains("月卡会员权益"));
        // The discount row for the first card uses the half-width ¥ sign, while the coupon row
        // below uses the full-width ￥. Each assertion matches the exact character that the screen
        // shows.
        assertEquals("- ¥10", ((TextView) vip.findViewById(R.id.tv_coupon)).getText().toString());
        assertTrue(shown(vip, R.id.ly_coupon_other).containsAll(List.of("新人优惠券", "-￥5")));
        // Only the adapter's item count is checked, because a RecyclerView may bind fewer child
        // views than it has items.
        assertEquals(8, ((RecyclerView) vip.findViewById(R.id.recycler_vip_youshi)).getAdapter().getItemCount());
        assertTrue(server.requestLog().containsAll(List.of("GET /apart/public/member/thails -> 200",
                "GET /apart/app/pay/coupon -> 200")));

        // the second tab selects the second card too: its rights, no discount row
        ((RecyclerView) vip.findViewById(R.id.recycler_vip_tequan)).getChildAt(1).performClick();
        assertTrue(shown(vip, R.id.tv_tequan_content).get(0).contains("季卡会员权益"));
        // ly_coupon is the per-card discount row, not the ly_coupon_other coupon row checked
        // earlier.
        assertEquals(View.GONE, vip.findViewById(R.id.ly_coupon).getVisibility());

        vip.findViewById(R.id.tv_hyxy).performClick();
        Intent web = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement link opens WebViewActivity with APART_PUBLIC_PROTOCOL followed by "hyxy",
        // passed under the system_webview_load_url extra.
        assertEquals(HttpApi.APART_PUBLIC_PROTOCOL + "hyxy", web.getStringExtra("system_webview_load_url"));
        vip.findViewById(R.id.tv_qybd).performClick();
        assertEquals(VipTeQuanActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingMembershipByWeChatMakesAnUnpaidOrderUntilPaid() throws Exception {
        Store.User u = signIn();
        // A 5.00 coupon; the screen selects it, and its id should appear on the order.
        Store.Coupon c = server.store().addCoupon(u, "新人优惠券", new BigDecimal("5.00"), 7);
        VipActivity vip = openVip();
        waitFor(() -> vip.findViewById(R.id.ly_coupon_other).getVisibility() == View.VISIBLE);
        // Submitting without ticking the agreement first raises the agreement popup. Confirming it
        // ticks the checkbox and goes on with the purchase.
        vip.findViewById(R.id.btn_submit).performClick();
        assertEquals("同意会员服务协议", popupText(vip));
        confirm(popup(vip, ConfirmCancelCenterPopup.class));
        assertTrue(((CheckBox) vip.findViewById(R.id.chx_agree)).isChecked());
        waitForAnswer();

        Store.Order o = server.store().lastOrder(u.id);
        // The amount is the month price less the coupon: 29.9 − 5.00 = 24.90. BigDecimal.equals
        // compares scale as well, so the store must hold 24.90, and 24.9 would fail. The order
        // stays unpaid.
        assertEquals(List.of("member", "month", "wx", c.id, new BigDecimal("24.90"), false),
                List.of(o.kind, o.item, o.payType, o.couponId, o.amount, o.isPaid()));
        // WeChat Pay answers nothing here: no result shown, no membership
        assertNull(popupText(vip));
        assertFalse(server.store().isVip(u));

        // test code only: the order paid, and WeChat's success answer handed to its entry screen
        server.store().markOrderPaid(o.tradeNo);
        // The entry screen is built without an Intent. onResp with errCode 0 makes it finish, and
        // the VIP screen, still alive, shows the success popup.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertEquals("订单支付成功", popupText(vip));
        confirm(popup(vip, ConfirmCancelCenterPopup.class));
        // Confirming the success popup closes the VIP screen. Membership and coupon use come from
        // the store having marked the order paid.
        assertTrue(vip.isFinishing());
        assertTrue(server.store().isVip(u));
        assertTrue(server.store().coupon(c.id).used);
    }

    @Test
    public void buyingMembershipByAlipayEndsUnpaid() {
        Store.User u = signIn();
        VipActivity vip = openVip();
        ((RecyclerView) vip.findViewById(R.id.recycler_taocan)).getChildAt(2).performClick();
        // Choosing Alipay clears the WeChat radio, so only one payment type is checked at a time.
        vip.findViewById(R.id.radio_zfb).performClick();
        assertFalse(((RadioButton) vip.findViewById(R.id.radio_wx)).isChecked());
        // Ticking the agreement before submitting skips the agreement popup and sends the order at
        // once.
        vip.findViewById(R.id.chx_agree).performClick();
        vip.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> popupText(vip) != null);

        assertEquals("订单已取消", popupText(vip));
        Store.Order o = server.store().lastOrder(u.id);
        // The full year price is 259.00, with no coupon because none was added for this user. The
        // order is recorded even though it ends unpaid.
        assertEquals(List.of("year", "zfb", new BigDecimal("259.00"), false), List.of(o.item, o.payType, o.amount, o.isPaid()));
        assertFalse(server.store().isVip(u));
        // The cancel button of the result popup also finishes the VIP screen.
        popup(vip, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void memberBuysCharacterPack() throws Exception {
        Store.User u = signInVip();
        // The balance is captured before buying so it can be shown unchanged after an unpaid pack
        // order.
        long tokens = u.tokens;
        VipActivity vip = openVip();
        // For a member, the pack button opens the VipZiFuCenterPopup sheet instead of a notice.
        vip.findViewById(R.id.tv_word_buy).performClick();
        VipZiFuCenterPopup sheet = popup(vip, VipZiFuCenterPopup.class);
        RecyclerView packs = sheet.findViewById(R.id.recycler);
        waitFor(() -> packs.getChildCount() == 3);
        assertTrue(texts(packs).containsAll(List.of("10万字符", "￥9.9", "原价19.9", "50万字符", "200万字符")));

        packs.getChildAt(1).performClick();
        sheet.findViewById(R.id.ly_pay_zfb).performClick();
        // The sheet's submit also asks for the agreement, and that prompt appears on the VIP
        // screen, not on the sheet.
        sheet.findViewById(R.id.btn_submit).performClick();
        assertEquals("同意会员服务协议", popupText(vip));
        confirm(popup(vip, ConfirmCancelCenterPopup.class));
        // Confirming the agreement dismisses the sheet, and the Alipay choice made on the sheet
        // carries over to the screen's radio.
        assertNull(popup(vip, VipZiFuCenterPopup.class));
        assertTrue(((RadioButton) vip.findViewById(R.id.radio_zfb)).isChecked());
        waitFor(() -> popupText(vip) != null);

        assertEquals("订单已取消", popupText(vip));
        Store.Order o = server.store().lastOrder(u.id);
        // Pack orders are of kind "tokens", with the chosen pack's id as a string in item.
        assertEquals(List.of("tokens", "102", "zfb", false), List.of(o.kind, o.item, o.payType, o.isPaid()));
        // The character balance is unchanged because the order was never paid.
        assertEquals(tokens, u.tokens);
    }

    @Test
    public void rightsTableFromTheVipScreen() {
        VipActivity vip = openVip();
        vip.findViewById(R.id.tv_qybd).performClick();
        VipTeQuanActivity table = Robolectric.buildActivity(VipTeQuanActivity.class,
                shadowOf(vip).getNextStartedActivity()).setup().get();
        RecyclerView rows = table.findViewById(R.id.recycler);
        // The table fills from a request, so the test idles until the adapter holds eight rows,
        // header row included.
        waitFor(() -> rows.getAdapter().getItemCount() == 8);

        TextView tip = table.findViewById(R.id.tv_tequan_tip);
        assertEquals("小说会员专属权益", tip.getText().toString());
        // The tip text is a Spanned carrying exactly one ShaderSpan over its length.
        assertEquals(1, ((Spanned) tip.getText()).getSpans(0, tip.length(), ShaderSpan.class).length);
        assertEquals(List.of("权益名称", "普通", "VIP会员"), texts(rows.getChildAt(0)));
        // Row 0 is the header, with a bold name cell. Data rows such as row 1 use the normal
        // style.
        assertEquals(Typeface.BOLD, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getTypeface().getStyle());
        assertEquals(List.of("一键拆书", "不可用", "可用"), texts(rows.getChildAt(1)));
        assertEquals(Typeface.NORMAL, ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getTypeface().getStyle());
    }

    // ---- rules and error paths ----

    @Test
    public void characterPacksOnlyForMembers() throws Exception {
        signIn();
        // The stored user info here is that of a plain signed-in user, so the client refuses
        // before opening the sheet.
        storeUserInfo();
        VipActivity vip = openVip();
        vip.findViewById(R.id.tv_word_buy).performClick();
        // The refusal comes from the client alone: no sheet opens, only a ConfirmCenterPopup
        // notice.
        assertNull(popup(vip, VipZiFuCenterPopup.class));
        ConfirmCenterPopup notice = popup(vip, ConfirmCenterPopup.class);
        assertEquals("字符加油包仅vip用户可以购买哦~", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());

        // a membership that ended after the user info was stored: the server refuses the pack
        Store.User u = signInVip();
        // The user record is changed while holding the store's monitor because the server answers
        // on another thread. vipUntil set to now() − 1 makes the membership already expired.
        synchronized (server.store()) {
            u.vipUntil = server.store().now() - 1;
        }
        VipActivity vip2 = openVip();
        vip2.findViewById(R.id.tv_word_buy).performClick();
        VipZiFuCenterPopup sheet = popup(vip2, VipZiFuCenterPopup.class);
        waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.recycler)).getChildCount() == 3);
        // The agreement is ticked on the sheet first so that submit goes straight to the order
        // request.
        sheet.findViewById(R.id.chx_agree).performClick();
        sheet.findViewById(R.id.btn_submit).performClick();
        waitForAnswer();
        // This time the refusal comes from the server and is shown as a toast.
        assertEquals("字符加油包仅vip用户可以购买哦~", ShadowToast.getTextOfLatestToast());
        // Only the paid membership order from signInVip exists, so the count of 1 shows that no
        // pack order was stored.
        assertEquals(1, server.store().orders(u.id).size());
    }

    @Test
    public void failedPackageLoadOffersReloadAndSignedOutBuyIsRefused() {
        String base = HttpApi.BASE_URL;
        // Appending /down to the base URL makes the package request fail, which shows as a toast.
        HttpApi.BASE_URL = base + "/down";
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitForAnswer();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // With no packages loaded, submit offers a reload popup instead of placing an order.
        vip.findViewById(R.id.btn_submit).performClick();
        assertEquals("套餐获取失败,重新加载？", popupText(vip));

        // The base URL is restored before confirming the reload, so the second package request
        // succeeds.
        HttpApi.BASE_URL = base;
        confirm(popup(vip, ConfirmCancelCenterPopup.class));
        waitFor(() -> ((RecyclerView) vip.findViewById(R.id.recycler_taocan)).getChildCount() == 3);
        // signed out: no coupon, and the order is refused
        assertEquals(View.GONE, vip.findViewById(R.id.ly_coupon_other).getVisibility());
        // The count covers every user's orders, because a signed-out request has no user to count
        // by.
        int orders = server.store().orders().size();
        vip.findViewById(R.id.chx_agree).performClick();
        vip.findViewById(R.id.btn_submit).performClick();
        waitForAnswer();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.store().orders().size());
        // Without stored user info the pack button shows the same members-only notice as for a
        // plain user.
        vip.findViewById(R.id.tv_word_buy).performClick();
        ConfirmCenterPopup notice = popup(vip, ConfirmCenterPopup.class);
        assertEquals("字符加油包仅vip用户可以购买哦~", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void weChatFailureAndCancelShowTheirResult() {
        // -1 and -2 are the two errCodes tried. The expected text is "支付失败" for -1 and "订单已取消" for
        // -2.
        for (int code : new int[]{-1, -2}) {
            // Each pass builds a fresh VIP screen and destroys it at the end, so the popup checked
            // belongs to that pass only.
            ActivityController<VipActivity> screen = Robolectric.buildActivity(VipActivity.class).setup();
            PayResp resp = new PayResp();
            resp.errCode = code;
            Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
            assertEquals(code == -1 ? "支付失败" : "订单已取消", popupText(screen.get()));
            screen.destroy();
        }
    }
}
