package com.brivolix.lhjs.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.fragment.MedicineOrderGetFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.OrdersSession.login;
import static com.brivolix.lhjs.OrdersSession.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单跟踪, opened from an order on its way (待收货's 查看物流): the courier and the waybill number,
 * which the user can copy; a pickup order and one not yet sent say so instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineSendStateActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private MedicineSendStateActivity open(Intent intent) throws Exception {
        MedicineSendStateActivity screen = Robolectric.buildActivity(MedicineSendStateActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_send_type)).getText().length() > 0);
        return screen;
    }

    @Test
    public void courierAndWaybillFromTheOrderList() throws Exception {
        MedicineMyOrderActivity list = Robolectric.buildActivity(MedicineMyOrderActivity.class, new Intent()).setup().get();
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] sending = new RecyclerView[1];
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedicineOrderGetFragment) sending[0] = f.getView().findViewById(R.id.rv_medicine_my_order);
        }
        TestServer.idleUntil(() -> sending[0].getAdapter().getItemCount() == 1);
        row(sending[0], 0).findViewById(R.id.tv_look_send).performClick();
        Intent intent = TestServer.find(TestServer.started(), MedicineSendStateActivity.class);
        assertEquals("P202502200001", intent.getStringExtra("orderNo"));

        MedicineSendStateActivity screen = open(intent);
        assertEquals("配送物流：青河快递", ((TextView) screen.findViewById(R.id.tv_send_type)).getText().toString());
        assertEquals("运单号：QH20250220001", ((TextView) screen.findViewById(R.id.tv_send_num)).getText().toString());
        screen.findViewById(R.id.tv_copy_num).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("运单号：QH20250220001", clipboard.getText().toString());
    }

    @Test
    public void pickupAndNotYetSent() throws Exception {
        JsonObject order = server.Server.db().get("pharmOrders", "orderNo", "P202502200001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicineSendStateActivity.class).putExtra("orderNo", "P202502200001");
        order.addProperty("sendType", "self");
        MedicineSendStateActivity pickup = open(intent);
        assertEquals("药品自取", ((TextView) pickup.findViewById(R.id.tv_send_type)).getText().toString());
        assertEquals(View.GONE, pickup.findViewById(R.id.tv_send_num).getVisibility());
        assertEquals(View.GONE, pickup.findViewById(R.id.tv_copy_num).getVisibility());

        order.addProperty("sendType", "send");
        order.addProperty("sendCompany", "");
        order.addProperty("sendNo", "");
        MedicineSendStateActivity waiting = open(intent);
        assertEquals("暂未发货", ((TextView) waiting.findViewById(R.id.tv_send_type)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_copy_num).getVisibility());
    }
}
