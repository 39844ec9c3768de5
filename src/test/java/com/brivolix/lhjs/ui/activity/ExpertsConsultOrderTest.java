package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A consultation order: a doctor's service opens 完善资料 (ExpertsWriteUserInfoActivity); a paid
 * service goes on to 健康支付 (ExpertsPayActivity), where Alipay and WeChat never pay here, so
 * the order stays unpaid and no chat opens; a free service starts the consultation at once, and
 * while it runs the doctor's page leads to its chat instead of a new order.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsConsultOrderTest {

    private Intent formIntent;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Doctor 101's page as the experts' lists open it, once its services have come. */
    private ExpertsDoctorInfoActivity doctor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDoctorInfoActivity.class).putExtra("doctorId", "101");
        ExpertsDoctorInfoActivity doctor = open(ExpertsDoctorInfoActivity.class, intent);
        RecyclerView services = doctor.findViewById(R.id.rv_service);
        TestServer.idleUntil(() -> services.getAdapter().getItemCount() > 0);
        TestServer.started();
        return doctor;
    }

    /** The order form as doctor 101's page opens it for the service at that position. */
    private ExpertsWriteUserInfoActivity form(int service) throws Exception {
        click(row((RecyclerView) doctor().findViewById(R.id.rv_service), service));
        formIntent = TestServer.find(TestServer.started(), ExpertsWriteUserInfoActivity.class);
        ExpertsWriteUserInfoActivity form = open(ExpertsWriteUserInfoActivity.class, formIntent);
        TestServer.idleUntil(() -> text(form, R.id.tv_user_info).length() > 0 && text(form, R.id.tv_doctor_state).length() > 0);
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
        assertEquals("1", formIntent.getStringExtra("serviceType"));
        assertEquals("101", ((ExpertsDoctorInfoBean.DoctorInfoEntity) formIntent.getParcelableExtra("doctorInfo")).getId());
        assertEquals("图文咨询", ((ExpertsDoctorInfoBean.ServiceEntity) formIntent.getParcelableExtra("serviceInfo")).getServiceName());
        assertEquals("本人,王建国,56岁,男", text(form, R.id.tv_user_info));
        assertEquals("医生一般在2小时内回复", text(form, R.id.tv_doctor_state));

        ((EditText) form.findViewById(R.id.et_remark)).setText("胸闷一周");
        form.findViewById(R.id.tv_commit).performClick();
        Intent open = TestServer.awaitStarted(ExpertsPayActivity.class);
        assertTrue(form.isFinishing());
        assertEquals(1, orders().size());

        ExpertsPayActivity pay = open(ExpertsPayActivity.class, open);
        assertEquals("胸闷一周", text(pay, R.id.tv_user_disease));
        assertEquals("30.0元", text(pay, R.id.tv_pay_money));

        // WeChat: not installed; the user is told, the order is made but stays unpaid
        click(pay.findViewById(R.id.rl_wxpay));
        assertTrue(pay.findViewById(R.id.iv_wxpay).isSelected());
        click(pay.findViewById(R.id.tv_pay));
        TestServer.idleUntil(() -> "请先安装或者更新微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装或者更新微信", ShadowToast.getTextOfLatestToast());
        assertEquals(2, orders().size());
        assertEquals("胸闷一周", orders().get(0).get("userRemark").getAsString());
        assertEquals(0, orders().get(0).get("payFlag").getAsInt());
        assertEquals(0, orders().get(0).get("orderFlag").getAsInt());

        // Alipay: its answer is not a payment, so no chat opens and the order stays unpaid
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.tv_pay));
        TestServer.idleUntil(() -> orders().size() == 3);
        TestServer.idleUntil(() -> ShadowLog.getLogsForTag("lhjs").stream().anyMatch(l -> l.msg.startsWith("支付宝支付")));
        assertTrue(ShadowLog.getLogsForTag("lhjs").stream().anyMatch(l -> l.msg.equals("支付宝支付失败")));
        assertEquals("alipay", orders().get(0).get("payType").getAsString());
        assertEquals(0, orders().get(0).get("payFlag").getAsInt());
        assertNull(TestServer.find(TestServer.started(), IMActivity.class));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void freeServiceStartsAtOnceAndThePageLeadsToItsChat() throws Exception {
        ExpertsWriteUserInfoActivity form = form(1);
        ((EditText) form.findViewById(R.id.et_remark)).setText("复查血压");
        form.findViewById(R.id.tv_commit).performClick();
        Intent chat = TestServer.awaitStarted(IMActivity.class);
        assertTrue(form.isFinishing());
        JsonObject order = orders().get(0);
        String orderNo = order.get("orderNo").getAsString();
        assertEquals(orderNo, chat.getStringExtra("orderNo"));
        assertEquals("101", chat.getStringExtra("account"));
        assertEquals(1, order.get("orderFlag").getAsInt());
        // the record chosen for the consultation is bound to the doctor
        assertEquals("1", server.Server.db().get("doctorNotes", "doctorId", "101").get("noteId").getAsString());

        // while it runs, the doctor's page leads to that chat instead of a new order
        ExpertsDoctorInfoActivity doctor = doctor();
        TestServer.idleUntil(() -> doctor.findViewById(R.id.tv_consult).getVisibility() == View.VISIBLE);
        click(row((RecyclerView) doctor.findViewById(R.id.rv_service), 0));
        assertEquals("你已和该医生正在咨询中", ShadowToast.getTextOfLatestToast());
        List<Intent> started = TestServer.started();
        assertNull(TestServer.find(started, ExpertsWriteUserInfoActivity.class));
        chat = TestServer.find(started, IMActivity.class);
        assertEquals("101", chat.getStringExtra("account"));
        assertEquals(orderNo, chat.getStringExtra("orderNo"));
        assertEquals("1", chat.getStringExtra("orderFlag"));
        click(doctor.findViewById(R.id.tv_consult));
        assertEquals(orderNo, TestServer.find(TestServer.started(), IMActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void incompleteFormSendsNothing() throws Exception {
        // a user with no health record yet
        TestServer.login(3);
        ExpertsWriteUserInfoActivity form = form(0);
        assertEquals("请完善档案人信息", text(form, R.id.tv_user_info));
        ((EditText) form.findViewById(R.id.et_remark)).setText("胸闷");
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请完善档案人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.tv_commit).isEnabled());

        // with a record but no description of the illness
        TestServer.login(1);
        ExpertsWriteUserInfoActivity filled = form(0);
        click(filled.findViewById(R.id.tv_commit));
        assertEquals("请描述病情", ShadowToast.getTextOfLatestToast());
        // no request went out: the button is disabled only while one runs
        assertTrue(filled.findViewById(R.id.tv_commit).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.Server.db().all("userInfos").size());
        assertTrue(TestServer.started().isEmpty());
    }
}
