/*
 * Drives a medicine order end to end from prescription 2: the prescription screen starts the order
 * screen, the order is placed with self pickup and WeChat pay, and after a pull-down refresh the
 * prescription's button leads to the order's result screen. The order screen is opened with the
 * exact intent the prescription screen started, so whatever extras the app passes are what the
 * order screen gets. A second test adds logs so the prescription counts as expired, and expects
 * that nothing is started.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.pullDown;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A medicine order from the prescription (处方查看, opened with the prescription's id as the order
 * list's 全部 tab opens it): 确认下单 opens the order screen 取药单, whose payment never succeeds
 * here, so the order is made but stays unpaid, the user is told and stays on the screen; the
 * prescription then leads to that order.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineUseSuggestActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The id goes in as a String extra, matching the getStringExtra("id") check on the intent the
     * screen starts later.
     */
    private Intent prescription(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), MedicineUseSuggestActivity.class).putExtra("id", id);
    }

    @Test
    public void orderFromThePrescriptionStaysUnpaid() throws Exception {
        MedicineUseSuggestActivity suggest = open(MedicineUseSuggestActivity.class, prescription("2"));
        TextView confirm = suggest.findViewById(R.id.tv_confirm);
        // 确认下单 appears only after the prescription has loaded and has no order yet, so waiting for
        // it is what makes the later asserts see loaded data.
        TestServer.idleUntil(() -> confirm.getText().toString().equals("确认下单"));
        assertEquals("原发性高血压", text(suggest, R.id.tv_result));
        assertTrue(texts(row(suggest.findViewById(R.id.rv_medicine), 0)).contains("苯磺酸氨氯地平片"));
        click(confirm);
        Intent open = TestServer.find(TestServer.started(), MedicinePayOrderActivity.class);
        assertEquals("2", open.getStringExtra("id"));

        MedicinePayOrderActivity order = open(MedicinePayOrderActivity.class, open);
        TextView pay = order.findViewById(R.id.tv_confirm);
        // 71.0 is the total with delivery; self pickup below drops it to 65.0, so the freight here
        // is 71 − 65 = 6.
        TestServer.idleUntil(() -> pay.getText().toString().equals("71.0  去支付"));
        assertEquals("青河康民大药房", text(order, R.id.tv_pharmacy));
        // self pickup: no freight
        click(order.findViewById(R.id.rl_medicine_address));
        assertEquals("65.0  去支付", pay.getText().toString());
        assertTrue(order.findViewById(R.id.img_self_chose).isSelected());

        // With WeChat selected, paying ends on the install-or-update toast, but the order has
        // already been written to the db.
        click(order.findViewById(R.id.rl_wxpay));
        click(pay);
        TestServer.idleUntil(() -> "请先安装或者更新微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装或者更新微信", ShadowToast.getTextOfLatestToast());
        JsonObject made = server.Server.db().get("pharmOrders", "ppId", "2");
        assertEquals("0", made.get("payFlag").getAsString());
        assertEquals("0", made.get("orderFlag").getAsString());
        assertEquals("self", made.get("sendType").getAsString());
        assertEquals("wechat", made.get("payType").getAsString());
        // The stored amount is "65", with no decimal part, although the button showed 65.0.
        assertEquals("65", made.get("totalAmount").getAsString());
        assertNull(TestServer.find(TestServer.started(), MedicineMyOrderActivity.class));
        assertFalse(order.isFinishing());

        // back on the prescription, a refresh shows the order it now has
        pullDown(suggest.findViewById(R.id.sl_refresh));
        // The button's text changes from 确认下单 to 查看订单 only after the refresh has fetched the
        // prescription with its new order.
        TestServer.idleUntil(() -> confirm.getText().toString().equals("查看订单"));
        click(confirm);
        List<Intent> started = TestServer.started();
        // The orderNo passed on must be the one the server gave the order it just made, and the
        // order screen must not be started a second time.
        assertEquals(made.get("orderNo").getAsString(), TestServer.find(started, MedicinePayOrderResultActivity.class).getStringExtra("orderNo"));
        assertNull(TestServer.find(started, MedicinePayOrderActivity.class));
    }

    @Test
    public void expiredPrescriptionCannotBeOrdered() throws Exception {
        // the prescription's latest log: expired (after the user's earlier view of it)
        server.Server.db().all("prescriptionLogs").add(logOf(4));
        // Log 4 is appended at the end and log 3 is put at the front; logOf(3) is built second, so
        // its createTime is no earlier, yet 已过期 is expected, which ties the shown state to the log
        // at the end of the list.
        server.Server.db().all("prescriptionLogs").add(0, logOf(3));
        MedicineUseSuggestActivity suggest = open(MedicineUseSuggestActivity.class, prescription("2"));
        TextView confirm = suggest.findViewById(R.id.tv_confirm);
        TestServer.idleUntil(() -> confirm.getText().toString().equals("已过期"));
        assertEquals("已过期", text(suggest, R.id.tv_state));
        click(confirm);
        assertEquals("处方已过期", ShadowToast.getTextOfLatestToast());
        // An empty list of started intents shows that tapping an expired prescription opens
        // nothing and only shows the toast.
        assertTrue(TestServer.started().isEmpty());
    }

    /**
     * Builds a log row for prescription 2 with the given state and the current time; the name and
     * remark are only filler.
     */
    private JsonObject logOf(int state) {
        JsonObject log = new JsonObject();
        log.addProperty("prescriptionId", 2);
        log.addProperty("state", state);
        log.addProperty("createTime", System.currentTimeMillis());
        log.addProperty("userName", "王建国");
        log.addProperty("remark", "");
        return log;
    }
}
