/*
 * Robolectric test of the expert consultation screen with user 1 logged in: it waits for the
 * followed-doctor, hot-department and recommended-doctor lists, checks their rows, then taps rows
 * and reads the intents they start to see which department or doctor each leads to.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 专家问诊 (opened from the home's recovery tab): the user's followed doctors, the hot departments
 * and the recommended doctors, each leading to its list or doctor page. (A follow made on a
 * doctor's page showing here: ExpertsDoctorInfoActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Being logged in as user 1 is what gives the followed-doctor section its one row.
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void sectionsLeadToDepartmentsAndDoctors() throws Exception {
        ExpertsActivity screen = TestServer.open(ExpertsActivity.class, new Intent());
        RecyclerView mine = screen.findViewById(R.id.rv_experts_my_doctor);
        RecyclerView departs = screen.findViewById(R.id.rv_experts_hot_depart);
        RecyclerView recommended = screen.findViewById(R.id.rc_experts_recommend_doctor);
        // The three lists fill separately, so the wait holds until each has at least one row.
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

        // A department row passes both its id and its name to the department's doctor list.
        click(row(departs, 1));
        Intent depart = TestServer.find(TestServer.started(), ExpertsDepartDoctorActivity.class);
        assertEquals("2", depart.getStringExtra("departId"));
        assertEquals("内分泌科", depart.getStringExtra("departName"));

        click(row(recommended, 1));
        assertEquals("102", TestServer.find(TestServer.started(), ExpertsDoctorInfoActivity.class).getStringExtra("doctorId"));

        // The trailing row opens the doctor list with no departId and opens no doctor page.
        click(row(recommended, 2));
        List<Intent> more = TestServer.started();
        assertNull(TestServer.find(more, ExpertsDepartDoctorActivity.class).getStringExtra("departId"));
        assertNull(TestServer.find(more, ExpertsDoctorInfoActivity.class));

        // The followed doctor's row opens that doctor's page, here doctor 101.
        click(row(mine, 0));
        assertEquals("101", TestServer.find(TestServer.started(), ExpertsDoctorInfoActivity.class).getStringExtra("doctorId"));
    }
}
