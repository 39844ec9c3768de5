package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brivolix.lhjs.OrdersSession.login;
import static com.brivolix.lhjs.OrdersSession.row;
import static com.brivolix.lhjs.OrdersSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 专家问诊 (opened from the home's recovery tab): the user's followed doctors, the hot departments
 * and the recommended doctors, each leading to its list or doctor page; a follow made on a doctor's
 * page shows here.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void sectionsLeadToDepartmentsAndDoctors() throws Exception {
        ExpertsActivity screen = Robolectric.buildActivity(ExpertsActivity.class, new Intent()).setup().get();
        RecyclerView mine = screen.findViewById(R.id.rv_experts_my_doctor);
        RecyclerView departs = screen.findViewById(R.id.rv_experts_hot_depart);
        RecyclerView recommended = screen.findViewById(R.id.rc_experts_recommend_doctor);
        TestServer.idleUntil(() -> mine.getAdapter().getItemCount() > 0 && departs.getAdapter().getItemCount() > 0
                && recommended.getAdapter().getItemCount() > 0);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_experts_my_doctor).getVisibility());
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(texts(row(mine, 0)).contains("陈立"));
        assertEquals(3, departs.getAdapter().getItemCount());
        assertTrue(texts(row(departs, 1)).contains("内分泌科"));
        // the two recommended doctors and the trailing "more doctors" row
        assertEquals(3, recommended.getAdapter().getItemCount());
        assertTrue(texts(row(recommended, 1)).contains("周敏"));

        row(departs, 1).performClick();
        Intent depart = TestServer.find(TestServer.started(), ExpertsDepartDoctorActivity.class);
        assertEquals("2", depart.getStringExtra("departId"));
        assertEquals("内分泌科", depart.getStringExtra("departName"));

        Thread.sleep(600);
        row(recommended, 1).performClick();
        assertEquals("102", TestServer.find(TestServer.started(), ExpertsDoctorInfoActivity.class).getStringExtra("doctorId"));

        Thread.sleep(600);
        row(recommended, 2).performClick();
        List<Intent> more = TestServer.started();
        assertNull(TestServer.find(more, ExpertsDepartDoctorActivity.class).getStringExtra("departId"));
        assertNull(TestServer.find(more, ExpertsDoctorInfoActivity.class));

        Thread.sleep(600);
        row(mine, 0).performClick();
        assertEquals("101", TestServer.find(TestServer.started(), ExpertsDoctorInfoActivity.class).getStringExtra("doctorId"));
    }

    @Test
    public void myDoctorsFollowTheFollows() throws Exception {
        server.Server.db().all("follows").clear();
        ExpertsActivity screen = Robolectric.buildActivity(ExpertsActivity.class, new Intent()).setup().get();
        RecyclerView departs = screen.findViewById(R.id.rv_experts_hot_depart);
        TestServer.idleUntil(() -> departs.getAdapter().getItemCount() > 0
                && screen.findViewById(R.id.ll_experts_my_doctor).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_experts_my_doctor).getVisibility());
        assertFalse(texts(screen.findViewById(R.id.rv_experts_my_doctor)).contains("陈立"));

        // a follow on a doctor's page (opened from here) reloads the sections
        Intent doctor = new Intent(screen, ExpertsDoctorInfoActivity.class).putExtra("doctorId", "102");
        ExpertsDoctorInfoActivity page = Robolectric.buildActivity(ExpertsDoctorInfoActivity.class, doctor).setup().get();
        TestServer.idleUntil(() -> ((TextView) page.findViewById(R.id.tv_attention)).getText().length() > 0);
        page.findViewById(R.id.tv_attention).performClick();
        TestServer.idleUntil(() -> screen.findViewById(R.id.ll_experts_my_doctor).getVisibility() == View.VISIBLE);
        RecyclerView mine = screen.findViewById(R.id.rv_experts_my_doctor);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(texts(row(mine, 0)).contains("周敏"));
    }
}
