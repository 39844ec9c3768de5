package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static com.brivolix.lhjs.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 咨询医生列表, opened from a hot department: the doctors of that department; the hospital,
 * department and position filters chosen from their drop-down lists; the empty state; a row opens
 * the doctor's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsDepartDoctorActivityTest {

    private ExpertsDepartDoctorActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void filtersNarrowTheDoctors() throws Exception {
        // as ExpertsActivity opens it for the hot department 内分泌科
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDepartDoctorActivity.class)
                .putExtra("departId", "2").putExtra("departName", "内分泌科");
        screen = TestServer.open(ExpertsDepartDoctorActivity.class, intent);
        list = screen.findViewById(R.id.rv_experts_depart_doctor);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("内分泌科", text(screen, R.id.tv_depart_name));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("周敏"));

        // a hospital: the department filter goes back to all
        choose(R.id.tv_hospital_name, 1, "青河市第一医院");
        assertEquals("全部科室", text(screen, R.id.tv_depart_name));
        TestServer.idleUntil(() -> texts(row(list, 0)).contains("陈立"));
        assertEquals(1, list.getAdapter().getItemCount());

        // a position no doctor of that hospital holds: the empty state
        choose(R.id.tv_depart_position, 3, "主治医师");
        TestServer.idleUntil(() -> screen.findViewById(R.id.rl_no_doctor).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // all positions again, then the doctor's page
        choose(R.id.tv_depart_position, 0, "全部职级");
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_no_doctor).getVisibility());
        row(list, 0).performClick();
        assertEquals("101", TestServer.find(TestServer.started(), ExpertsDoctorInfoActivity.class).getStringExtra("doctorId"));
    }

    /** Taps the filter label, waits for its drop-down and taps the entry at that position. */
    private void choose(int label, int position, String name) throws Exception {
        click(screen.findViewById(label));
        TestServer.idleUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.lv_select);
        assertEquals(name, options.getAdapter().getItem(position));
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        assertTrue(!popup.isShowing());
        assertEquals(name, text(screen, label));
    }
}
