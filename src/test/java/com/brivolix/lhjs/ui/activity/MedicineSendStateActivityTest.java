/*
 * Checks the order-tracking screen for the seeded order P202502200001 when it has no courier to
 * show: the test edits that order's row through the test server's db and then opens a new screen,
 * so each edit must come before the open it is meant to affect. The pickup case hides the waybill
 * number and its copy button, and the not-yet-sent case hides the copy button.
 */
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

import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;

/**
 * 订单跟踪, opened with the orderNo as 待收货's 查看物流 opens it: a pickup order and one not yet
 * sent say so instead of a courier. (The courier and waybill: MedicineMyOrderActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineSendStateActivityTest {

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
     * Waits only until tv_send_type has some text, not a set text, so the same helper serves both
     * the pickup text and the not-yet-sent text.
     */
    private MedicineSendStateActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicineSendStateActivity.class).putExtra("orderNo", "P202502200001");
        MedicineSendStateActivity screen = TestServer.open(MedicineSendStateActivity.class, intent);
        TestServer.idleUntil(() -> text(screen, R.id.tv_send_type).length() > 0);
        return screen;
    }

    @Test
    public void pickupAndNotYetSent() throws Exception {
        // The test changes this row and reopens the screen rather than refreshing an open one, and
        // expects each new screen to show the edited values.
        JsonObject order = server.Server.db().get("pharmOrders", "orderNo", "P202502200001");
        order.addProperty("sendType", "self");
        MedicineSendStateActivity pickup = open();
        assertEquals("药品自取", text(pickup, R.id.tv_send_type));
        assertEquals(View.GONE, pickup.findViewById(R.id.tv_send_num).getVisibility());
        assertEquals(View.GONE, pickup.findViewById(R.id.tv_copy_num).getVisibility());

        // Delivery with an empty company and an empty number is the not-yet-sent case.
        order.addProperty("sendType", "send");
        order.addProperty("sendCompany", "");
        order.addProperty("sendNo", "");
        MedicineSendStateActivity waiting = open();
        assertEquals("暂未发货", text(waiting, R.id.tv_send_type));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_copy_num).getVisibility());
    }
}
