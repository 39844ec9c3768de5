package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.CommunityActivity;
import com.brivolix.lhjs.ui.activity.HealthRecordActivity;
import com.brivolix.lhjs.ui.activity.HomeH5ArticleActivity;
import com.brivolix.lhjs.ui.activity.LoginActivity;
import com.brivolix.lhjs.ui.activity.MainActivity;
import com.brivolix.lhjs.ui.activity.MineRegisterActivity;
import com.brivolix.lhjs.ui.activity.RecoveryPlayDepartInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: the user's recovery plan and today's tasks from the backend. Logged out it offers
 * a plan and the login; logged in it shows the plan the user took with its articles and
 * assessments, which open in the article screen, and each task row leads to where that task is
 * done.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryHomeTest {

    private View home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The home as the launcher opens it, once its plan banner and task list have come. */
    private void openHome() throws Exception {
        MainActivity main = TestServer.home();
        home = main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment").getView();
        RecyclerView tasks = home.findViewById(R.id.rc_recovery_task);
        TestServer.idleUntil(() -> tasks.getAdapter().getItemCount() > 0
                && (home.findViewById(R.id.rl_no_play).getVisibility() == View.VISIBLE || text(home, R.id.tv_play_title).length() > 0));
        TestServer.started();
    }

    private View task(String name) {
        return row((RecyclerView) home.findViewById(R.id.rc_recovery_task), name);
    }

    /** The article screen as the home started it. */
    private static HomeH5ArticleActivity article() {
        return open(HomeH5ArticleActivity.class);
    }

    private static String loaded(HomeH5ArticleActivity article) {
        return shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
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
    public void loggedInHomeShowsThePlanItsArticlesAndTheTasks() throws Exception {
        TestServer.login(2);
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_use_play).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_play).getVisibility());
        assertEquals("糖尿病控糖方案", text(home, R.id.tv_play_title));
        assertEquals("控糖饮食与血糖监测计划", text(home, R.id.tv_content));
        assertEquals("1", text(home, R.id.tv_use_num));
        home.findViewById(R.id.tv_get_recovery).performClick();
        assertEquals("2", TestServer.find(TestServer.started(), RecoveryPlayDepartInfoActivity.class).getStringExtra("diseaseId"));

        // an article of the plan (type 康复落地页) loads its page for that article
        RecyclerView articles = home.findViewById(R.id.rc_play);
        assertEquals(1, articles.getAdapter().getItemCount());
        row(articles, 0).performClick();
        HomeH5ArticleActivity article = article();
        assertTrue(loaded(article), loaded(article).startsWith("http://file.example/plan/2-1.html?articleId=3&mac="));
        assertEquals("食物交换份", text(article, R.id.tv_base_title));
        // an assessment (no type) loads the page as given
        RecyclerView assessments = home.findViewById(R.id.rc_doctor_advert);
        TestServer.idleUntil(() -> assessments.getAdapter().getItemCount() > 0);
        row(assessments, 0).performClick();
        HomeH5ArticleActivity assessment = article();
        assertEquals("http://file.healthapp.example/giftBag/view/appraisal/view/riskAssess.html?userId=2&id=1", loaded(assessment));
        assertEquals("心血管风险评估", text(assessment, R.id.tv_base_title));

        task("完善资料").performClick();
        assertNotNull(TestServer.find(TestServer.started(), MineRegisterActivity.class));
        task("记录数据").performClick();
        assertNotNull(TestServer.find(TestServer.started(), HealthRecordActivity.class));
        // the study task: HomeTabsTest
    }
}
