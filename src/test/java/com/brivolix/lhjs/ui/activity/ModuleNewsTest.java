/*
 * Opens the news screen from the home module 健康资讯 and checks that it builds one tab per channel
 * the server returns (健康 and 养生), that each pager page lists its own channel's news, and that
 * tapping an item loads its page URL and title in the article screen. Pages are reached through
 * the pager's adapter, so the second channel's list is looked up again after its tab is selected.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news the home's module opens: one tab per channel from the server, each listing that
 * channel's news; a news item opens its page in the article screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleNewsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The news list of the pager's page at that position. */
    private static RecyclerView page(ViewPager pager, int position) {
        // FragmentStatePagerAdapter.instantiateItem returns the fragment it already holds for that
        // position, so calling this repeatedly while waiting does not add new pages.
        Fragment f = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
        return f.getView().findViewById(R.id.rv_news);
    }

    @Test
    public void listsEachChannelsNewsAndOpensOne() throws Exception {
        TestServer.module(TestServer.home(), "健康资讯").performClick();
        ModuleNewsActivity news = open(ModuleNewsActivity.class);
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        ViewPager pager = news.findViewById(R.id.viewPage);
        // Waits for both the two tabs and the first page's rows, since the channels and the news
        // lists arrive from separate requests.
        TestServer.idleUntil(() -> tabs.getTabCount() == 2 && page(pager, 0).getAdapter().getItemCount() > 0);
        assertEquals("健康", tabs.getTabAt(0).getText().toString());
        assertEquals("养生", tabs.getTabAt(1).getText().toString());

        RecyclerView health = page(pager, 0);
        assertEquals(2, health.getAdapter().getItemCount());
        View first = row(health, 0);
        assertEquals("春季如何预防感冒", text(first, R.id.tv_title));
        first.performClick();
        HomeH5ArticleActivity article = open(HomeH5ArticleActivity.class);
        // The shadow WebView records the last URL loaded, which must be the tapped item's page.
        assertEquals("http://file.example/news/n1.html", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("春季如何预防感冒", text(article, R.id.tv_base_title));

        tabs.getTabAt(1).select();
        // The second page's list is expected to fill only after its tab is selected, so the test
        // waits again before counting.
        TestServer.idleUntil(() -> page(pager, 1).getAdapter().getItemCount() > 0);
        RecyclerView wellness = page(pager, 1);
        assertEquals(1, wellness.getAdapter().getItemCount());
        // The 养生 channel has one news item, against two for 健康.
        assertEquals("睡前泡脚的好处", text(row(wellness, 0), R.id.tv_title));
    }
}
