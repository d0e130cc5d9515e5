/*
 * Checks the purchase-record list against orders seeded in the stub store: only paid orders
 * appear, with purchase and expiry lines, and an account with no orders shows the empty text.
 */
package com.dorratec.chaishu.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.chaishu.ui.user.integral.IntegralListActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Store;

/** Purchase records. */
public class PurchaseRecordsTest extends UserScreensTest {

    @Test
    public void paidOrdersAreListed() {
        Store.User user = signIn();
        Store.Order month = server.store().createOrder(user, "member", "month", "月度会员", new BigDecimal("30"), null, "wx", 30, 100000);
        // Only the membership order is marked paid; the tokens order stays unpaid and must not be
        // listed.
        server.store().markOrderPaid(month.tradeNo);
        server.store().createOrder(user, "tokens", "7", "十万字符包", new BigDecimal("9.9"), null, "alipay", 0, 100000);
        IntegralListActivity list = open(IntegralListActivity.class);
        waitFor(() -> rows(list).contains("月度会员"));
        assertTrue(rows(list).contains("购买时间：" + Store.formatTime(month.paidAt)));
        assertTrue(rows(list).contains("过期时间：" + month.expirationDate));
        assertFalse(rows(list).contains("十万字符包"));
    }

    @Test
    public void noPurchasesShowsTheEmptyText() {
        signIn();
        IntegralListActivity list = open(IntegralListActivity.class);
        waitFor(() -> rows(list).contains("暂无数据"));
    }

    /**
     * Collects every text shown under the content view, so order rows and the empty text are
     * matched alike.
     */
    private static List<String> rows(IntegralListActivity list) {
        return texts(list.findViewById(android.R.id.content));
    }
}
