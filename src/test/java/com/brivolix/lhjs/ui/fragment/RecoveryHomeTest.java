package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.RecoverySteps;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.CommunityActivity;
import com.brivolix.lhjs.ui.activity.HealthRecordActivity;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.ui.activity.MineRegisterActivity;
import com.brivolix.lhjs.ui.activity.RecoveryPlayDepartInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivolix.lhjs.RecoverySteps.closeAll;
import static com.brivolix.lhjs.RecoverySteps.loginAs;
import static com.brivolix.lhjs.RecoverySteps.logout;
import static com.brivolix.lhjs.RecoverySteps.row;
import static com.brivolix.lhjs.RecoverySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab: the user's recovery plan and today's tasks from the backend. Logged out it offers
 * a plan and the login; logged in it shows the plan the user took with its articles, and each
 * task row leads to where that task is done.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryHomeTest {

    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        logout();
    }

    @After
    public void tearDown() {
        closeAll();
        TestServer.stop();
        logout();
    }

    /** The home as the launcher opens it, once its plan banner and task list have come. */
    private void openHome() throws Exception {
        main = RecoverySteps.home();
        home = main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment").getView();
        RecyclerView tasks = home.findViewById(R.id.rc_recovery_task);
        TestServer.idleUntil(() -> tasks.getAdapter().getItemCount() > 0
                && (home.findViewById(R.id.rl_no_play).getVisibility() == View.VISIBLE || text(home, R.id.tv_play_title).length() > 0));
        TestServer.started();
    }

    private View task(String name) {
        return row((RecyclerView) home.findViewById(R.id.rc_recovery_task), name, R.id.tv_title);
    }

    @Test
    public void loggedOutHomeOffersAPlanTheTasksAndTheLogin() throws Exception {
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_no_play).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_use_play).getVisibility());
        assertEquals("选择适合您的康复方案", text(home, R.id.tv_no_use_title));
        assertEquals(server.Server.db().all("tasks").size(), ((RecyclerView) home.findViewById(R.id.rc_recovery_task)).getAdapter().getItemCount());

        // taking a plan and the tasks that need an account ask for the login first
        home.findViewById(R.id.btn_get_play).performClick();
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
        task("记录数据").performClick();
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
        // the community is open to all
        task("发帖").performClick();
        assertNotNull(TestServer.find(TestServer.started(), CommunityActivity.class));
    }

    @Test
    public void loggedInHomeShowsTheUsersPlanAndItsArticles() throws Exception {
        loginAs(2, "13800000002");
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_use_play).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_play).getVisibility());
        assertEquals("糖尿病控糖方案", text(home, R.id.tv_play_title));
        assertEquals("控糖饮食与血糖监测计划", text(home, R.id.tv_content));
        assertEquals("1", text(home, R.id.tv_use_num));
        RecyclerView articles = home.findViewById(R.id.rc_play);
        assertEquals(1, articles.getAdapter().getItemCount());
        assertEquals("食物交换份", text(row(articles, 0), R.id.tv_name));

        home.findViewById(R.id.tv_get_recovery).performClick();
        assertEquals("2", TestServer.find(TestServer.started(), RecoveryPlayDepartInfoActivity.class).getStringExtra("diseaseId"));
    }

    @Test
    public void taskRowsLeadToWhereTheTaskIsDone() throws Exception {
        loginAs(1, "13800000001");
        openHome();
        task("完善资料").performClick();
        assertNotNull(TestServer.find(TestServer.started(), MineRegisterActivity.class));
        task("记录数据").performClick();
        assertNotNull(TestServer.find(TestServer.started(), HealthRecordActivity.class));
        task("发帖").performClick();
        assertNotNull(TestServer.find(TestServer.started(), CommunityActivity.class));
        // the study task turns the home to the tab at index 2
        task("知识学习").performClick();
        TestServer.idleUntil(() -> main.findViewById(R.id.img_shopping).isSelected());
        assertTrue(main.findViewById(R.id.img_shopping).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment").isHidden());
    }
}
