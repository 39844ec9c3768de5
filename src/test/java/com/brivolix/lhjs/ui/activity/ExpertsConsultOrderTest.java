package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.OrdersSession.login;
import static com.brivolix.lhjs.OrdersSession.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A consultation order: a doctor's service opens 完善资料 (ExpertsWriteUserInfoActivity); a paid
 * service goes on to 健康支付 (ExpertsPayActivity), where Alipay and WeChat never pay here, so
 * the order stays unpaid and no chat opens; a free service starts the consultation at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsConsultOrderTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The order form as doctor 101's page opens it for the service at that position. */
    private ExpertsWriteUserInfoActivity form(int service) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDoctorInfoActivity.class).putExtra("doctorId", "101");
        ExpertsDoctorInfoActivity doctor = Robolectric.buildActivity(ExpertsDoctorInfoActivity.class, intent).setup().get();
        RecyclerView services = doctor.findViewById(R.id.rv_service);
        TestServer.idleUntil(() -> services.getAdapter().getItemCount() > 0);
        TestServer.started();
        row(services, service).performClick();
        Intent open = TestServer.find(TestServer.started(), ExpertsWriteUserInfoActivity.class);
        ExpertsWriteUserInfoActivity form = Robolectric.buildActivity(ExpertsWriteUserInfoActivity.class, open).setup().get();
        TextView user = form.findViewById(R.id.tv_user_info);
        TestServer.idleUntil(() -> user.getText().length() > 0 && form.findViewById(R.id.ll_doctor_state).getVisibility() == View.VISIBLE);
        return form;
    }

    /** User 1's orders with doctor 101, newest first. */
    private List<JsonObject> orders() {
        List<JsonObject> l = server.Server.db().where("orders", "doctorId", "101");
        l.removeIf(r -> !r.get("userId").getAsString().equals("1"));
        return l;
    }

    @Test
    public void paidServiceStaysUnpaid() throws Exception {
        ExpertsWriteUserInfoActivity form = form(0);
        assertEquals("本人,王建国,56岁,男", ((TextView) form.findViewById(R.id.tv_user_info)).getText().toString());
        assertEquals("医生一般在2小时内回复", ((TextView) form.findViewById(R.id.tv_doctor_state)).getText().toString());

        ((EditText) form.findViewById(R.id.et_remark)).setText("胸闷一周");
        form.findViewById(R.id.tv_commit).performClick();
        Intent open = TestServer.find(waitStarted(ExpertsPayActivity.class), ExpertsPayActivity.class);
        assertTrue(form.isFinishing());
        assertEquals(1, orders().size());

        ExpertsPayActivity pay = Robolectric.buildActivity(ExpertsPayActivity.class, open).setup().get();
        assertEquals("胸闷一周", ((TextView) pay.findViewById(R.id.tv_user_disease)).getText().toString());
        assertEquals("30.0元", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());

        // WeChat: not installed; the user is told, the order is made but stays unpaid
        pay.findViewById(R.id.rl_wxpay).performClick();
        assertTrue(pay.findViewById(R.id.iv_wxpay).isSelected());
        Thread.sleep(600);
        pay.findViewById(R.id.tv_pay).performClick();
        TestServer.idleUntil(() -> "请先安装或者更新微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装或者更新微信", ShadowToast.getTextOfLatestToast());
        assertEquals(2, orders().size());
        assertEquals("胸闷一周", orders().get(0).get("userRemark").getAsString());
        assertEquals(0, orders().get(0).get("payFlag").getAsInt());
        assertEquals(0, orders().get(0).get("orderFlag").getAsInt());

        // Alipay: its answer is not a payment, so no chat opens and the order stays unpaid
        Thread.sleep(600);
        pay.findViewById(R.id.rl_alipay).performClick();
        Thread.sleep(600);
        pay.findViewById(R.id.tv_pay).performClick();
        TestServer.idleUntil(() -> orders().size() == 3);
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("lhjs").stream().anyMatch(l -> l.msg.startsWith("支付宝支付")));
        assertTrue(ShadowLog.getLogsForTag("lhjs").stream().anyMatch(l -> l.msg.equals("支付宝支付失败")));
        assertEquals("alipay", orders().get(0).get("payType").getAsString());
        assertEquals(0, orders().get(0).get("payFlag").getAsInt());
        assertNull(TestServer.find(TestServer.started(), IMActivity.class));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void freeServiceStartsAtOnce() throws Exception {
        ExpertsWriteUserInfoActivity form = form(1);
        ((EditText) form.findViewById(R.id.et_remark)).setText("复查血压");
        form.findViewById(R.id.tv_commit).performClick();
        Intent chat = TestServer.find(waitStarted(IMActivity.class), IMActivity.class);
        assertTrue(form.isFinishing());
        JsonObject order = orders().get(0);
        assertEquals(order.get("orderNo").getAsString(), chat.getStringExtra("orderNo"));
        assertEquals("101", chat.getStringExtra("account"));
        assertEquals(1, order.get("orderFlag").getAsInt());
        // the record chosen for the consultation is bound to the doctor
        assertEquals("1", server.Server.db().get("doctorNotes", "doctorId", "101").get("noteId").getAsString());

        // the doctor's page now leads to that chat instead of a new order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDoctorInfoActivity.class).putExtra("doctorId", "101");
        ExpertsDoctorInfoActivity doctor = Robolectric.buildActivity(ExpertsDoctorInfoActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> doctor.findViewById(R.id.tv_consult).getVisibility() == View.VISIBLE);
        row(doctor.findViewById(R.id.rv_service), 0).performClick();
        assertEquals("你已和该医生正在咨询中", ShadowToast.getTextOfLatestToast());
        assertEquals(order.get("orderNo").getAsString(), TestServer.find(TestServer.started(), IMActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void incompleteFormSendsNothing() throws Exception {
        // a user with no health record yet
        login(3);
        ExpertsWriteUserInfoActivity form = form(0);
        assertEquals("请完善档案人信息", ((TextView) form.findViewById(R.id.tv_user_info)).getText().toString());
        ((EditText) form.findViewById(R.id.et_remark)).setText("胸闷");
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请完善档案人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.tv_commit).isEnabled());

        // with a record but no description of the illness
        login(1);
        ExpertsWriteUserInfoActivity filled = form(0);
        Thread.sleep(600);
        filled.findViewById(R.id.tv_commit).performClick();
        assertEquals("请描述病情", ShadowToast.getTextOfLatestToast());
        // no request went out: the button is disabled only while one runs
        assertTrue(filled.findViewById(R.id.tv_commit).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.Server.db().all("userInfos").size());
        assertTrue(TestServer.started().isEmpty());
    }

    private List<Intent> waitStarted(Class<?> cls) throws InterruptedException {
        List<Intent> started = new java.util.ArrayList<>();
        TestServer.idleUntil(() -> {
            started.addAll(TestServer.started());
            return TestServer.find(started, cls) != null;
        });
        assertNotNull(TestServer.find(started, cls));
        return started;
    }
}
