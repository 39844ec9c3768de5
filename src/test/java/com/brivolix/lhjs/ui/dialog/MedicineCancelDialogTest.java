/*
 * Seeds a waiting order in setUp by copying an existing pharmOrders row, giving it a new orderNo
 * and orderFlag 1, and putting it first in the server's list. The test keeps that JsonObject and
 * reads its orderFlag after each dialog button to see what the server changed. The order list
 * activity is opened first and stays open under the details screen, so the test can check that a
 * cancel refreshes its 待接单 page.
 */
package com.brivolix.lhjs.ui.dialog;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.MedicineMyOrderActivity;
import com.brivolix.lhjs.ui.activity.MedicinePayOrderResultActivity;
import com.brivolix.lhjs.ui.fragment.MedicineOrderWaitFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cancelling a waiting medicine order from its details (订单详情, opened with the orderNo as the
 * 待接单 tab opens it): the dialog's 再想想 keeps it, 确定取消 cancels it and the open order list
 * drops it from 待接单.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineCancelDialogTest {

    private static final String ORDER = "P202503010001";
    /**
     * The object added to the server's list; the test reads its orderFlag directly rather than
     * querying the server.
     */
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
        // deepCopy keeps the edits below off the order it was copied from.
        order = server.Server.db().get("pharmOrders", "orderNo", "P202502200001").deepCopy();
        order.addProperty("orderNo", ORDER);
        // Flag 1 is the state the details screen shows as 待接单; a cancel moves it to 3.
        order.addProperty("orderFlag", "1");
        // Index 0 puts the seeded order first in the server's list.
        server.Server.db().all("pharmOrders").add(0, order);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private static MedicineCancelDialog ask(MedicinePayOrderResultActivity screen) throws Exception {
        click(screen.findViewById(R.id.rl_medicine_cancel));
        // The cast expects the click to have shown a MedicineCancelDialog; any other dialog fails
        // here with a ClassCastException.
        MedicineCancelDialog dialog = (MedicineCancelDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The 待接单 tab's list, or null while the pager has no such page. */
    private static RecyclerView waiting(MedicineMyOrderActivity list) {
        // The pager's pages may not exist yet or may have no view, so this returns null and
        // callers retry through idleUntil.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedicineOrderWaitFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_medicine_my_order);
            }
        }
        return null;
    }

    @Test
    public void cancelAWaitingOrder() throws Exception {
        MedicineMyOrderActivity list = open(MedicineMyOrderActivity.class, new Intent());
        // Exactly one waiting order, the seeded one, before anything is cancelled.
        TestServer.idleUntil(() -> waiting(list) != null && waiting(list).getAdapter().getItemCount() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicinePayOrderResultActivity.class).putExtra("orderNo", ORDER);
        MedicinePayOrderResultActivity screen = open(MedicinePayOrderResultActivity.class, intent);
        TestServer.idleUntil(() -> text(screen, R.id.tv_pay_state).equals("待接单"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_medicine_cancel).getVisibility());

        MedicineCancelDialog dialog = ask(screen);
        // 再想想 closes the dialog without changing the order, so the flag is still 1.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", order.get("orderFlag").getAsString());

        dialog = ask(screen);
        dialog.findViewById(R.id.tv_commit).performClick();
        assertFalse(dialog.isShowing());
        // The toast is the sign that the cancel request has returned.
        TestServer.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("3", order.get("orderFlag").getAsString());
        // the order list, still open below, loads its pages again: 待接单 is empty now
        TestServer.idleUntil(() -> waiting(list) != null && waiting(list).getVisibility() == View.GONE);
        assertEquals(View.GONE, waiting(list).getVisibility());
    }
}
