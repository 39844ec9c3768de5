package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static com.brivolix.lhjs.OrdersSession.login;
import static com.brivolix.lhjs.OrdersSession.pullDown;
import static com.brivolix.lhjs.OrdersSession.row;
import static com.brivolix.lhjs.OrdersSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的药品订单 (opened from the mine tab): four tabs, 全部 (the prescriptions), 待接单, 待收货 and
 * 售后, each listing the orders of its states; confirming receipt moves an order to after-sale.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineMyOrderActivityTest {

    private static final Class<?>[] TABS = {MedicineOrderAllFragment.class, MedicineOrderWaitFragment.class,
            MedicineOrderGetFragment.class, MedicineOrderAfterSaleFragment.class};
    private MedicineMyOrderActivity screen;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Taps the tab and waits until its list has that many rows (0: its empty state). */
    private RecyclerView tab(int index, int rows) throws Exception {
        return tab(index, rows, false);
    }

    /** The same, pulling the tab's list down first when refresh is set. */
    private RecyclerView tab(int index, int rows, boolean refresh) throws Exception {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    private void open() {
        screen = Robolectric.buildActivity(MedicineMyOrderActivity.class, new Intent()).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"全部", "待接单", "待收货", "售后"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void tabsListTheirOrders() throws Exception {
        open();
        RecyclerView all = tab(0, 2);
        assertTrue(texts(row(all, 0)).contains("已审核"));
        tab(1, 0);
        RecyclerView sending = tab(2, 1);
        View order = row(sending, 0);
        assertTrue(texts(order).contains("配送中"));
        assertTrue(texts(order).contains("共计3件商品 合计 ¥60(运费6)"));
        tab(3, 0);

        // the user confirms receipt: the order leaves 待收货 for 售后, shown there on a refresh
        tab(2, 1);
        row(sending, 0).findViewById(R.id.tv_confirm_take).performClick();
        tab(2, 0);
        assertEquals("4", server.Server.db().get("pharmOrders", "orderNo", "P202502200001").get("orderFlag").getAsString());
        assertTrue(texts(row(tab(3, 1, true), 0)).contains("已收货"));
    }

    @Test
    public void eachTabFiltersByState() throws Exception {
        JsonObject seed = server.Server.db().get("pharmOrders", "orderNo", "P202502200001");
        String[] flags = {"0", "1", "3", "5"};
        for (String flag : flags) {
            JsonObject copy = seed.deepCopy();
            copy.addProperty("orderNo", "P2025030100" + flag);
            copy.addProperty("orderFlag", flag);
            server.Server.db().all("pharmOrders").add(copy);
        }
        open();
        RecyclerView waiting = tab(1, 2);
        assertTrue(texts(row(waiting, 1)).contains("待接单"));
        RecyclerView sending = tab(2, 1);
        assertTrue(texts(row(sending, 0)).contains("配送中"));
        RecyclerView after = tab(3, 2);
        assertTrue(texts(row(after, 1)).contains("已退货"));
        // the row opens its order
        row(after, 1).performClick();
        assertEquals("P20250301005", TestServer.find(TestServer.started(), MedicinePayOrderResultActivity.class).getStringExtra("orderNo"));
    }
}
