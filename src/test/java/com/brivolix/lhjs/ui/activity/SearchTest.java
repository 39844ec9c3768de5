package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.RecoverySteps;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.RecoverySteps.closeAll;
import static com.brivolix.lhjs.RecoverySteps.logout;
import static com.brivolix.lhjs.RecoverySteps.open;
import static com.brivolix.lhjs.RecoverySteps.row;
import static com.brivolix.lhjs.RecoverySteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's search: a keyword finds videos, community posts and plan labels; a found video and a
 * label open in the article screen the way their type asks; no keyword, no search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        logout();
    }

    @After
    public void tearDown() {
        closeAll();
        TestServer.stop();
    }

    /** The url the article screen loads for the intent a screen started. */
    private static String articleUrl(Intent intent) {
        HomeH5ArticleActivity article = open(HomeH5ArticleActivity.class, intent);
        return shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void findsWhatTheKeywordNamesAndOpensIt() throws Exception {
        RecoverySteps.home().findViewById(R.id.ll_home_search).performClick();
        SearchActivity search = open(SearchActivity.class, TestServer.find(TestServer.started(), SearchActivity.class));

        search.findViewById(R.id.tv_sercah).performClick();
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_content).getVisibility());

        ((EditText) search.findViewById(R.id.et_sercah)).setText("血压");
        Thread.sleep(600);
        search.findViewById(R.id.tv_sercah).performClick();
        TestServer.idleUntil(() -> search.findViewById(R.id.ll_search_content).getVisibility() == View.VISIBLE);
        RecyclerView videos = search.findViewById(R.id.rv_video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        View video = row(videos, 0);
        assertEquals("高血压的日常管理", text(video, R.id.tv_title));
        assertEquals("视频", text(video, R.id.tv_type));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_voice_list)).getAdapter().getItemCount());
        RecyclerView posts = search.findViewById(R.id.rv_community_list);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("早上血压偏高怎么办", text(row(posts, 0), R.id.tv_title));
        ViewGroup labels = search.findViewById(R.id.fl_recommend_label);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(1, labels.getChildCount());
        assertEquals("高血压康复方案", text(labels.getChildAt(0), R.id.tv_name));

        // a video opens with its id; a label with its name
        video.performClick();
        String videoUrl = articleUrl(TestServer.find(TestServer.started(), HomeH5ArticleActivity.class));
        assertTrue(videoUrl, videoUrl.startsWith("http://file.example/video/1.html?type=video&id=1&mac="));
        labels.getChildAt(0).findViewById(R.id.tv_name).performClick();
        String labelUrl = articleUrl(TestServer.find(TestServer.started(), HomeH5ArticleActivity.class));
        assertTrue(labelUrl, labelUrl.startsWith("http://file.example/plan/1.html?name=高血压康复方案&mac="));
        // a post needs the login
        row(posts, 0).performClick();
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
    }
}
