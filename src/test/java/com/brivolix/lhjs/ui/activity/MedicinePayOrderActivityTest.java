package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 取药单's rules, opened with the prescription id as 处方查看 opens it: an Alipay payment that does
 * not succeed leaves the order unpaid and the user on the screen, and the prescription can't be
 * ordered twice; with no address, or no pharmacy near it, nothing is ordered.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicinePayOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The order screen, once the prescription's medicines have loaded. */
    private MedicinePayOrderActivity orderScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicinePayOrderActivity.class).putExtra("id", "2");
        MedicinePayOrderActivity order = open(MedicinePayOrderActivity.class, intent);
        TestServer.idleUntil(() -> text(order, R.id.tv_confirm).endsWith("去支付")
                || order.findViewById(R.id.rl_no_address).getVisibility() == View.VISIBLE);
        return order;
    }

    @Test
    public void alipayThatFailsLeavesTheOrderUnpaid() throws Exception {
        MedicinePayOrderActivity order = orderScreen();
        TestServer.idleUntil(() -> text(order, R.id.tv_pharmacy).length() > 0);
        assertEquals("71.0  去支付", text(order, R.id.tv_confirm));
        assertTrue(order.findViewById(R.id.iv_alipay).isSelected());
        click(order.findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("lhjs").stream().anyMatch(l -> l.msg.startsWith("支付宝支付")));
        assertTrue(ShadowLog.getLogsForTag("lhjs").stream().anyMatch(l -> l.msg.equals("支付宝支付失败")));
        JsonObject made = server.Server.db().get("pharmOrders", "ppId", "2");
        assertEquals("0", made.get("payFlag").getAsString());
        assertEquals("alipay", made.get("payType").getAsString());
        assertEquals("send", made.get("sendType").getAsString());
        assertEquals("71", made.get("totalAmount").getAsString());
        assertNull(TestServer.find(TestServer.started(), MedicineMyOrderActivity.class));
        assertFalse(order.isFinishing());

        // the prescription has its order now: a second one is refused, and the user is told
        click(order.findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> "该处方已下单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该处方已下单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.Server.db().where("pharmOrders", "ppId", "2").size());
    }

    @Test
    public void noAddressOrPharmacyOrdersNothing() throws Exception {
        // no pharmacy near the user's address: the user is told, and paying only looks again
        server.Server.db().get("addresses", "id", 1).addProperty("location", "远山县");
        MedicinePayOrderActivity far = orderScreen();
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("该地址附近暂无药房", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(far.findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> "该地址附近暂无药房".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该地址附近暂无药房", ShadowToast.getTextOfLatestToast());

        // no address at all: the way to take the medicine is asked for
        server.Server.db().all("addresses").clear();
        MedicinePayOrderActivity none = orderScreen();
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_address).getVisibility());
        click(none.findViewById(R.id.tv_confirm));
        assertEquals("请选择取药方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.Server.db().where("pharmOrders", "ppId", "2").isEmpty());
    }
}
