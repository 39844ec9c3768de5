package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.OrdersSession.login;
import static com.brivolix.lhjs.OrdersSession.row;
import static com.brivolix.lhjs.OrdersSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A doctor's page, opened with the doctorId extra as the experts' lists open it: following and
 * unfollowing, the services and the order form they open, consult() instead of a new order while
 * a consultation runs, and the login a logged-out user is sent to.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsDoctorInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private ExpertsDoctorInfoActivity open(String doctorId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDoctorInfoActivity.class).putExtra("doctorId", doctorId);
        ExpertsDoctorInfoActivity screen = Robolectric.buildActivity(ExpertsDoctorInfoActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.tv_doctor_name);
        TestServer.idleUntil(() -> name.getText().length() > 0);
        return screen;
    }

    private boolean follows(String doctorId) {
        return server.Server.db().all("follows").stream().anyMatch(f -> f.get("userId").getAsString().equals("1") && f.get("doctorId").getAsString().equals(doctorId));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        ExpertsDoctorInfoActivity screen = open("102");
        TextView attention = screen.findViewById(R.id.tv_attention);
        assertEquals(View.VISIBLE, attention.getVisibility());
        assertEquals("+ 加关注", attention.getText().toString());

        attention.performClick();
        TestServer.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", attention.getText().toString());
        assertTrue(follows("102"));

        Thread.sleep(600);
        attention.performClick();
        TestServer.idleUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+ 加关注", attention.getText().toString());
        assertTrue(!follows("102"));
        // a reload of the page reads the same state back
        assertEquals("+ 加关注", ((TextView) open("102").findViewById(R.id.tv_attention)).getText().toString());
    }

    @Test
    public void serviceOpensTheOrderForm() throws Exception {
        ExpertsDoctorInfoActivity screen = open("101");
        // the user's family doctor: the exclusive badge instead of the follow button
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_doctor_exclusive).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_attention).getVisibility());
        RecyclerView services = screen.findViewById(R.id.rv_service);
        assertEquals(2, services.getAdapter().getItemCount());
        assertTrue(texts(row(services, 0)).contains("30元"));
        assertTrue(texts(row(services, 1)).contains("义诊"));

        row(services, 0).performClick();
        Intent form = TestServer.find(TestServer.started(), ExpertsWriteUserInfoActivity.class);
        assertEquals("1", form.getStringExtra("serviceType"));
        assertEquals("101", ((ExpertsDoctorInfoBean.DoctorInfoEntity) form.getParcelableExtra("doctorInfo")).getId());
        assertEquals("图文咨询", ((ExpertsDoctorInfoBean.ServiceEntity) form.getParcelableExtra("serviceInfo")).getServiceName());

        // a doctor with no services shows the no-service view
        ExpertsDoctorInfoActivity none = open("103");
        assertEquals(View.GONE, none.findViewById(R.id.rv_service).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_service).getVisibility());
    }

    @Test
    public void consultWhileConsultingOpensTheChat() throws Exception {
        // user 1's consultation with doctor 102 (order 202503050001) is running
        ExpertsDoctorInfoActivity screen = open("102");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_consult).getVisibility());
        row(screen.findViewById(R.id.rv_service), 0).performClick();
        assertEquals("你已和该医生正在咨询中", ShadowToast.getTextOfLatestToast());
        List<Intent> started = TestServer.started();
        assertNull(TestServer.find(started, ExpertsWriteUserInfoActivity.class));
        Intent chat = TestServer.find(started, IMActivity.class);
        assertEquals("102", chat.getStringExtra("account"));
        assertEquals("202503050001", chat.getStringExtra("orderNo"));
        assertEquals("1", chat.getStringExtra("orderFlag"));

        Thread.sleep(600);
        screen.findViewById(R.id.tv_consult).performClick();
        assertEquals("202503050001", TestServer.find(TestServer.started(), IMActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void loggedOutGoesToLogin() throws Exception {
        login(0);
        ExpertsDoctorInfoActivity screen = open("102");
        int[] taps = {R.id.tv_attention, R.id.tv_consult};
        for (int tap : taps) {
            Thread.sleep(600);
            screen.findViewById(tap).performClick();
            Intent login = TestServer.find(TestServer.started(), LoginActivity.class);
            assertNotNull(login);
            assertEquals("ExpertsDoctorInfoName", login.getStringExtra("className"));
        }
        row(screen.findViewById(R.id.rv_service), 0).performClick();
        List<Intent> started = TestServer.started();
        assertNotNull(TestServer.find(started, LoginActivity.class));
        assertNull(TestServer.find(started, ExpertsWriteUserInfoActivity.class));
        assertTrue(!follows("102"));
    }
}
