package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.RecoverySteps;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivolix.lhjs.RecoverySteps.closeAll;
import static com.brivolix.lhjs.RecoverySteps.loginAs;
import static com.brivolix.lhjs.RecoverySteps.logout;
import static com.brivolix.lhjs.RecoverySteps.open;
import static com.brivolix.lhjs.RecoverySteps.row;
import static com.brivolix.lhjs.RecoverySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article screen as the home opens it: an article of the user's plan (type 康复落地页) loads its
 * page for that article, an assessment (no type) loads the page as given; each under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeH5ArticleTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        loginAs(2, "13800000002");
    }

    @After
    public void tearDown() {
        closeAll();
        TestServer.stop();
        logout();
    }

    private static String loaded(HomeH5ArticleActivity article) {
        return shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void opensThePlansArticleAndAnAssessment() throws Exception {
        View home = RecoverySteps.home().getSupportFragmentManager().findFragmentByTag("RecoveryFragment").getView();
        RecyclerView articles = home.findViewById(R.id.rc_play);
        RecyclerView assessments = home.findViewById(R.id.rc_doctor_advert);
        TestServer.idleUntil(() -> articles.getAdapter().getItemCount() > 0 && assessments.getAdapter().getItemCount() > 0);
        TestServer.started();

        row(articles, 0).performClick();
        HomeH5ArticleActivity article = open(HomeH5ArticleActivity.class, TestServer.find(TestServer.started(), HomeH5ArticleActivity.class));
        assertTrue(loaded(article), loaded(article).startsWith("http://file.example/plan/2-1.html?articleId=3&mac="));
        assertEquals("食物交换份", text(article, R.id.tv_base_title));

        row(assessments, 0).performClick();
        HomeH5ArticleActivity assessment = open(HomeH5ArticleActivity.class, TestServer.find(TestServer.started(), HomeH5ArticleActivity.class));
        assertEquals("http://file.healthapp.example/giftBag/view/appraisal/view/riskAssess.html?userId=2&id=1", loaded(assessment));
        assertEquals("心血管风险评估", text(assessment, R.id.tv_base_title));
    }
}
