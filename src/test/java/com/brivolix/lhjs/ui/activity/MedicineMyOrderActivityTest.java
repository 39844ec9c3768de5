package com.brivolix.lhjs.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.fragment.MedicineOrderAfterSaleFragment;
import com.brivolix.lhjs.ui.fragment.MedicineOrderAllFragment;
import com.brivolix.lhjs.ui.fragment.MedicineOrderGetFragment;
import com.brivolix.lhjs.ui.fragment.MedicineOrderWaitFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pullDown;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的药品订单 (opened from the mine tab): four tabs, 全部 (the prescriptions), 待接单, 待收货 and
 * 售后, each listing the orders of its states, or its empty view; a row opens its order; an order
 * on its way shows its courier and waybill (订单跟踪); confirming receipt moves it to after-sale.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineMyOrderActivityTest {

    private static final Class<?>[] TABS = {MedicineOrderAllFragment.class, MedicineOrderWaitFragment.class,
            MedicineOrderGetFragment.class, MedicineOrderAfterSaleFragment.class};
    private MedicineMyOrderActivity screen;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Taps the tab and waits until its list has that many rows (0: its empty view). */
    private RecyclerView tab(int index, int rows) throws Exception {
        return tab(index, rows, false);
    }

    /** The same, pulling the tab's list down first when refresh is set. */
    private RecyclerView tab(int index, int rows, boolean refresh) throws Exception {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        TestServer.settle();
        Fragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (TABS[index].isInstance(f)) page = f;
        }
        View root = page.getView();
        if (refresh) {
            pullDown(root.findViewById(R.id.srl_refresh));
        }
        RecyclerView list = root.findViewById(R.id.rv_medicine_my_order);
        BooleanSupplier shown = rows == 0
                ? () -> root.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE
                : () -> list.getAdapter().getItemCount() == rows && list.getVisibility() == View.VISIBLE;
        TestServer.idleUntil(shown);
        assertTrue(shown.getAsBoolean());
        return list;
    }

    @Test
    public void tabsListTheirOrders() throws Exception {
        // two more orders waiting for the pharmacy
        JsonObject seed = server.Server.db().get("pharmOrders", "orderNo", "P202502200001");
        for (String flag : new String[]{"0", "1"}) {
            JsonObject copy = seed.deepCopy();
            copy.addProperty("orderNo", "P2025030100" + flag);
            copy.addProperty("orderFlag", flag);
            server.Server.db().all("pharmOrders").add(copy);
        }
        screen = open(MedicineMyOrderActivity.class, new Intent());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        String[] titles = {"全部", "待接单", "待收货", "售后"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertTrue(texts(row(tab(0, 2), 0)).contains("已审核"));
        RecyclerView waiting = tab(1, 2);
        assertTrue(texts(row(waiting, 1)).contains("待接单"));
        click(row(waiting, 1));
        assertEquals("P20250301001", TestServer.find(TestServer.started(), MedicinePayOrderResultActivity.class).getStringExtra("orderNo"));
        tab(3, 0);

        RecyclerView sending = tab(2, 1);
        View order = row(sending, 0);
        assertTrue(texts(order).contains("配送中"));
        assertTrue(texts(order).contains("共计3件商品 合计 ¥60(运费6)"));
        // 查看物流: the courier and the waybill number, which the user can copy
        order.findViewById(R.id.tv_look_send).performClick();
        Intent track = TestServer.find(TestServer.started(), MedicineSendStateActivity.class);
        assertEquals("P202502200001", track.getStringExtra("orderNo"));
        MedicineSendStateActivity state = open(MedicineSendStateActivity.class, track);
        TestServer.idleUntil(() -> text(state, R.id.tv_send_type).length() > 0);
        assertEquals("配送物流：青河快递", text(state, R.id.tv_send_type));
        assertEquals("运单号：QH20250220001", text(state, R.id.tv_send_num));
        state.findViewById(R.id.tv_copy_num).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QH20250220001", clipboard.getText().toString());

        // the user confirms receipt: the order leaves 待收货 for 售后, shown there on a refresh
        row(sending, 0).findViewById(R.id.tv_confirm_take).performClick();
        tab(2, 0);
        assertEquals("4", server.Server.db().get("pharmOrders", "orderNo", "P202502200001").get("orderFlag").getAsString());
        assertTrue(texts(row(tab(3, 1, true), 0)).contains("已收货"));
    }

    @Test
    public void prescriptionsShownOnceTheyCome() throws Exception {
        // no prescription yet: 全部 shows its empty view
        List<JsonObject> prescriptions = new ArrayList<>(server.Server.db().all("prescriptions"));
        server.Server.db().all("prescriptions").clear();
        screen = open(MedicineMyOrderActivity.class, new Intent());
        tab(0, 0);
        // the doctor's prescriptions come: a refresh lists them
        server.Server.db().all("prescriptions").addAll(prescriptions);
        assertTrue(texts(row(tab(0, 2, true), 0)).contains("已审核"));
    }
}
