/*
 * Walks the home's search screen through an empty keyword, a keyword with no hits, and one that
 * finds a video, a community post and a plan label, then checks where each hit leads. articleUrl
 * builds the article activity from the intent the latest click started and reads the URL its
 * WebView was asked to load, so it has to be called right after the click it describes.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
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
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The url the article screen loads, opened as the search started it. */
    private static String articleUrl() {
        // open builds the activity from the intent the search started, so the URL reflects the
        // extras that click put there.
        HomeH5ArticleActivity article = open(HomeH5ArticleActivity.class);
        // Robolectric's WebView shadow records the requested URL instead of loading it.
        return shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void findsWhatTheKeywordNamesAndOpensIt() throws Exception {
        TestServer.home().findViewById(R.id.ll_home_search).performClick();
        SearchActivity search = open(SearchActivity.class);

        // An empty keyword only shows a toast and sends no search, so the results panel stays
        // gone.
        click(search.findViewById(R.id.tv_sercah));
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_content).getVisibility());

        // nothing found: the no-result view stays
        ((EditText) search.findViewById(R.id.et_sercah)).setText("骨折");
        click(search.findViewById(R.id.tv_sercah));
        // The no-result case is signalled by a toast; waiting for it means the request has come
        // back.
        TestServer.idleUntil(() -> ShadowToast.showedToast("暂无搜索内容"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_search_content).getVisibility());

        ((EditText) search.findViewById(R.id.et_sercah)).setText("血压");
        click(search.findViewById(R.id.tv_sercah));
        TestServer.idleUntil(() -> search.findViewById(R.id.ll_search_content).getVisibility() == View.VISIBLE);
        RecyclerView videos = search.findViewById(R.id.rv_video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        View video = row(videos, 0);
        assertEquals("高血压的日常管理", text(video, R.id.tv_title));
        assertEquals("视频", text(video, R.id.tv_type));
        // The voice group stays hidden for this keyword.
        assertEquals(View.GONE, search.findViewById(R.id.ll_voice).getVisibility());
        RecyclerView posts = search.findViewById(R.id.rv_community_list);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals("早上血压偏高怎么办", text(row(posts, 0), R.id.tv_title));
        // Labels are children of a flow layout rather than recycler rows, so they are read with
        // getChildAt.
        ViewGroup labels = search.findViewById(R.id.fl_recommend_label);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(1, labels.getChildCount());
        assertEquals("高血压康复方案", text(labels.getChildAt(0), R.id.tv_name));

        // a video opens with its id; a label with its name
        video.performClick();
        String videoUrl = articleUrl();
        // Only the start of the URL is compared, up to the mac parameter whose value is not
        // checked; it carries type=video and the video's id 1.
        assertTrue(videoUrl, videoUrl.startsWith("http://file.example/video/1.html?type=video&id=1&mac="));
        labels.getChildAt(0).findViewById(R.id.tv_name).performClick();
        String labelUrl = articleUrl();
        // The label page takes the label's name as its name parameter, and the loaded URL holds it
        // unencoded.
        assertTrue(labelUrl, labelUrl.startsWith("http://file.example/plan/1.html?name=高血压康复方案&mac="));
        // a post needs the login
        row(posts, 0).performClick();
        // Opening a post while logged out starts the login screen instead of the post.
        assertNotNull(TestServer.find(TestServer.started(), LoginActivity.class));
    }
}
