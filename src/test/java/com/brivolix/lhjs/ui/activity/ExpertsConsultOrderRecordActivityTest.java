/*
 * Drives the consultation-order list and its detail screen against TestServer, with user 1 logged
 * in. The helpers records and details wait until the backend's answer is bound (the adapter
 * reaches the expected count, or the state label gets its prefix), so every assertion reads loaded
 * views. The tests check the list rows and the intents that a row and the detail entries start.
 * They also check how the detail sections change when the stored order's orderFlag is edited, that
 * the entries start nothing for an unknown order, and that pull-up paging appends one page and
 * then stops.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.pullUp;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 咨询订单 (opened from the mine tab): the user's consultation orders with their states, ten a
 * page; a row opens its details, whose sections follow the order's state.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsConsultOrderRecordActivityTest {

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
     * Opens the list screen and waits until its adapter holds exactly rows items; the assert
     * repeats the condition so a wait that ends without it fails with both counts shown.
     */
    private ExpertsConsultOrderRecordActivity records(int rows) throws Exception {
        ExpertsConsultOrderRecordActivity screen = open(ExpertsConsultOrderRecordActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_experts_consult_record);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        return screen;
    }

    /**
     * Waits until tv_order_state starts with "订单状态", the prefix the bound state label carries
     * (e.g. "订单状态: 已完成"), so the detail assertions run only after the order has been loaded.
     */
    private ExpertsConsultOrderStateActivity details(Intent intent) throws Exception {
        ExpertsConsultOrderStateActivity screen = open(ExpertsConsultOrderStateActivity.class, intent);
        TestServer.idleUntil(() -> text(screen, R.id.tv_order_state).startsWith("订单状态"));
        return screen;
    }

    @Test
    public void recordOpensItsDetails() throws Exception {
        RecyclerView list = records(2).findViewById(R.id.rv_experts_consult_record);
        assertTrue(texts(row(list, 0)).contains("已接单"));
        assertTrue(texts(row(list, 1)).contains("已完成"));
        // Row 1 is the completed order; its tap should start the detail screen with that order's
        // number.
        row(list, 1).performClick();
        Intent open = TestServer.find(TestServer.started(), ExpertsConsultOrderStateActivity.class);
        assertEquals("202503010001", open.getStringExtra("orderNo"));

        // The detail screen is opened with the very intent the row started, so it gets the extras
        // exactly as the list sends them.
        ExpertsConsultOrderStateActivity detail = details(open);
        assertEquals("已完成", text(detail, R.id.tv_base_title));
        assertEquals("订单状态: 已完成", text(detail, R.id.tv_order_state));
        assertEquals("30.0元", text(detail, R.id.tv_money));
        assertEquals("头晕两天", text(detail, R.id.tv_user_disease));
        // a completed order can be evaluated
        click(detail.findViewById(R.id.ll_do_evaluation));
        assertEquals("202503010001", TestServer.find(TestServer.started(), ExpertsEvaluationActivity.class).getStringExtra("orderNo"));
        click(detail.findViewById(R.id.tv_look_chat));
        Intent chat = TestServer.find(TestServer.started(), ExpertsChatHistoryActivity.class);
        assertEquals("202503010001", chat.getStringExtra("EXTRA_ORDER_NO"));
        // the order's chat, the doctor's and the user's texts
        RecyclerView history = open(ExpertsChatHistoryActivity.class, chat).findViewById(R.id.rv_experts_chat_history);
        TestServer.idleUntil(() -> history.getAdapter().getItemCount() == 2);
        // The chat rows come in this order: the doctor's reply first, then the user's message.
        assertEquals("[建议每天早晚各测一次血压。, 医生您好，最近早上头晕。]", TestServer.rows(history).toString());
    }

    @Test
    public void detailsFollowTheState() throws Exception {
        // The object returned is the stored order itself, so the property edits below change what
        // the backend answers next without any save call.
        JsonObject order = server.Server.db().get("orders", "orderNo", "202503010001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsConsultOrderStateActivity.class).putExtra("orderNo", "202503010001");

        // cancelled by the doctor: the reason, no evaluation
        order.addProperty("orderFlag", 4);
        order.addProperty("cancelRemark", "医生停诊");
        // Opened only after both properties are set, because each detail screen reads the order
        // once when it opens; the same intent is reused for the second screen below.
        ExpertsConsultOrderStateActivity cancelled = details(intent);
        assertEquals("医生取消", text(cancelled, R.id.tv_state));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.tv_order_cancel_reason).getVisibility());
        assertEquals("取消原因:医生停诊", text(cancelled, R.id.tv_order_cancel_reason));
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_do_evaluation).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_order_evaluation).getVisibility());

        // evaluated: the rating and its time instead of the evaluate entry
        order.addProperty("orderFlag", 6);
        order.addProperty("satisfaction", "4");
        order.addProperty("evaluate", "很耐心");
        ExpertsConsultOrderStateActivity evaluated = details(intent);
        assertEquals("已评价", text(evaluated, R.id.tv_base_title));
        assertEquals(View.VISIBLE, evaluated.findViewById(R.id.ll_order_evaluation).getVisibility());
        assertEquals("评价: 很耐心", text(evaluated, R.id.tv_order_evaluation));
        // This time is not set by the test; it comes from the seeded order.
        assertEquals("时间: 2025-03-02 09:10:00", text(evaluated, R.id.tv_order_time));
        assertEquals(View.GONE, evaluated.findViewById(R.id.ll_do_evaluation).getVisibility());
        // cancelRemark is still set from the first case, yet the reason stays hidden, so its
        // visibility follows orderFlag and not whether a remark exists.
        assertEquals(View.GONE, evaluated.findViewById(R.id.tv_order_cancel_reason).getVisibility());
    }

    @Test
    public void entriesWaitForTheDetails() throws Exception {
        // details that don't come (the backend no longer has the order): the chat and the
        // evaluate entries open nothing
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsConsultOrderStateActivity.class).putExtra("orderNo", "202503019999");
        // This order number is not in the server's db, so the details answer is the "订单不存在" toast
        // instead of an order.
        ExpertsConsultOrderStateActivity screen = open(ExpertsConsultOrderStateActivity.class, intent);
        // Waiting for the toast makes the taps below happen after the failed answer, not before
        // any answer has come.
        TestServer.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(screen.findViewById(R.id.tv_look_chat));
        click(screen.findViewById(R.id.ll_do_evaluation));
        // Neither entry started anything, and the screen stays open after the failed load.
        assertTrue(TestServer.started().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pullUpLoadsTheNextPage() throws Exception {
        JsonObject seed = server.Server.db().get("orders", "orderNo", "202503010001");
        // Eleven copies plus the two seeded orders make 13; at ten a page that is a first page of
        // 10 and a second page of 3.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = seed.deepCopy();
            // The numbers run from "202504010000" to "202504010010" (i = 10 adds two digits), all
            // distinct from the seed's number.
            copy.addProperty("orderNo", "20250401000" + i);
            server.Server.db().all("orders").add(copy);
        }
        ExpertsConsultOrderRecordActivity screen = records(10);
        RecyclerView list = screen.findViewById(R.id.rv_experts_consult_record);
        // Scrolls to the last loaded row and idles the main looper, so the pull-up happens at the
        // end of the list.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(screen.findViewById(R.id.srl_refresh));
        // 10 + 3 rows after the second page.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
        // the page after the last is empty and keeps the rows
        list.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(screen.findViewById(R.id.srl_refresh));
        // An empty page gives nothing to wait on, so the test idles for a fixed 1.5 s of wall time
        // and then checks that the 13 rows are still there.
        long answered = System.currentTimeMillis() + 1500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
