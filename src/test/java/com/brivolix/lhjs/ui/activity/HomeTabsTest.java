package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.dialog.ShareDialog;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's tabs the backend fills: the knowledge tab, which the 知识学习 task opens, with the
 * backend's articles, videos and audio, a read article recorded, and each video and audio shown
 * once after a load of more; an article page's call to share shows the share sheet; and the mall, whose pages the home keeps only while the backend says
 * the mall is open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Taps the knowledge tab's page tab with that title. */
    private static void page(View knowledge, String title) throws Exception {
        click((View) TestServer.withText(knowledge.findViewById(R.id.tabLayout), title).getParent());
    }

    private static RecyclerView list(View knowledge, int id) throws Exception {
        RecyclerView list = knowledge.findViewById(id);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void studyTaskOpensTheKnowledgeTabWhereReadingIsRecorded() throws Exception {
        MainActivity main = TestServer.home();
        RecyclerView tasks = main.getSupportFragmentManager().findFragmentByTag("RecoveryFragment").getView().findViewById(R.id.rc_recovery_task);
        TestServer.idleUntil(() -> tasks.getAdapter().getItemCount() > 0);
        row(tasks, "知识学习").performClick();
        TestServer.idleUntil(() -> main.findViewById(R.id.img_knowledge).isSelected());
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("KnowledgeFragment");
        assertFalse(tab.isHidden());
        assertFalse(main.findViewById(R.id.img_main).isSelected());
        View knowledge = tab.getView();

        // 最新: the articles, today's unread one badged; reading it is recorded, then it shows read
        RecyclerView articles = list(knowledge, R.id.rv_knowledge_news);
        assertEquals("[最新  血糖偏高时该怎么吃|周敏|阅读量 56, 膝关节炎的居家锻炼|孙浩|阅读量 20]", rows(articles).toString());
        click(row(articles, 0));
        Intent read = TestServer.awaitStarted(HomeH5ArticleActivity.class);
        assertEquals("http://file.example/article/3.html", read.getStringExtra("url"));
        assertNotNull(server.Server.db().get("articleLogs", "userId", "1"));
        assertEquals("3", server.Server.db().get("articleLogs", "userId", "1").get("articleResourceId").getAsString());
        assertEquals(57, server.Server.db().get("resources", "id", 3).get("count").getAsInt());
        assertEquals("血糖偏高时该怎么吃|周敏|阅读量 56", rows(articles).get(0));

        // 视频 and 音频: the videos and the audio, which open in the article screen as such
        page(knowledge, "视频");
        assertEquals("[高血压的日常管理|阅读量 210|时长 05:20]", rows(list(knowledge, R.id.rv_knowledge_video)).toString());
        page(knowledge, "音频");
        RecyclerView audio = list(knowledge, R.id.rv_knowledge_voice);
        assertEquals("[周敏|副主任医师|糖尿病饮食要点|阅读量 98|内分泌科|08:10]", rows(audio).toString());
        click(row(audio, 0));
        assertEquals("语音", TestServer.awaitStarted(HomeH5ArticleActivity.class).getStringExtra("type"));
    }

    @Test
    public void loadMoreShowsEachVideoAndAudioOnce() throws Exception {
        MainActivity main = TestServer.home();
        click(main.findViewById(R.id.lay_knowledge));
        View knowledge = main.getSupportFragmentManager().findFragmentByTag("KnowledgeFragment").getView();
        page(knowledge, "视频");
        RecyclerView videos = list(knowledge, R.id.rv_knowledge_video);
        page(knowledge, "音频");
        RecyclerView audio = list(knowledge, R.id.rv_knowledge_voice);
        // one more video and one more audio on the backend meanwhile
        for (int id = 1; id <= 2; id++) {
            JsonObject r = server.Server.db().get("resources", "id", id).deepCopy();
            r.addProperty("id", id + 10);
            server.Server.db().add("resources", r);
        }
        for (RecyclerView list : new RecyclerView[]{videos, audio}) {
            // at the list's end
            list.scrollBy(0, list.computeVerticalScrollRange());
            TestServer.settle();
            TestServer.pullUp((View) list.getParent());
            TestServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void articlePageAsksToShare() throws Exception {
        HomeH5ArticleActivity article = open(HomeH5ArticleActivity.class, new Intent().putExtra("title", "血糖偏高时该怎么吃")
                .putExtra("type", "网页").putExtra("url", "http://file.example/article/3.html"));
        // the page's script calls the bridge, which runs on a thread of its own
        Thread bridge = new Thread(() -> article.new webInterface().toShare("血糖偏高时该怎么吃", "周敏",
                "http://file.example/article/3.html", "http://file.example/article/3.png"));
        bridge.start();
        bridge.join();
        TestServer.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String saved(String key) {
        return SharedPreferencesUtil.getData(RuntimeEnvironment.getApplication(), key, "") + "";
    }

    private static String mallPage(MainActivity main) {
        View mall = main.getSupportFragmentManager().findFragmentByTag("ShoppingWebFragment").getView();
        return shadowOf((WebView) mall.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void mallPagesOnlyWhileTheMallIsOpen() throws Exception {
        // open: the mall tab loads the mall's page
        MainActivity main = TestServer.home();
        TestServer.idleUntil(() -> !saved(Contans.SHOPPING_IN_URL).isEmpty());
        click(main.findViewById(R.id.lay_shopping));
        assertTrue(mallPage(main), mallPage(main).startsWith(server.Server.baseUrl() + "mall/index.html?"));

        // closed: the next start drops the pages; a good of the account screen turns the home to
        // the mall tab (ShoppingEvent), which loads no page
        server.Server.db().config.getAsJsonObject("mall").addProperty("state", "0");
        MainActivity again = TestServer.home();
        TestServer.idleUntil(() -> saved(Contans.SHOPPING_IN_URL).isEmpty());
        assertEquals("", saved(Contans.SHOPPING_DETAIL_URL));
        MineAccountActivity account = open(MineAccountActivity.class, new Intent());
        RecyclerView goods = account.findViewById(R.id.rc_shopping);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() > 0);
        click(row(goods, 0));
        assertNull(TestServer.find(TestServer.started(), ShoppingMallWebActivity.class));
        assertTrue(again.findViewById(R.id.img_shopping).isSelected());
        assertNull(mallPage(again));
    }
}
