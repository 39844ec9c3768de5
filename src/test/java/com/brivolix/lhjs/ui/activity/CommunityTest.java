/*
 * Robolectric tests that drive the community screens against a TestServer started before each test
 * with user 1 logged in, and stopped after it. openBoard is shared by the tests: it waits for the
 * three board tabs and then for a hot-board fragment whose list has rows. Each test follows the
 * app's own navigation: a click records a started intent, the test picks it out with
 * TestServer.find and opens that activity with the same intent. Checks look both at the screen
 * (toasts, list rows, dialogs) and at the records in server.Server.db(), so every flow is verified
 * on both sides.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.fragment.CommunityDepartHotFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.rows;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The community: its board tabs, a topic posted from the board's send button that then shows in
 * the user's posts and on the board, a comment and a collection on a post's page, and the checks
 * these rest on (empty title or content, logged-out taps).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Every test starts logged in as user 1; the logged-out cases call TestServer.logout()
        // partway through instead.
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The community screen with its tabs loaded; the hot tab's fragment once its list is in. */
    private CommunityDepartHotFragment openBoard(CommunityActivity community) throws Exception {
        TabLayout tabs = community.findViewById(R.id.tabLayout);
        // The tabs come from the server, so their count is awaited before their titles and order
        // are asserted.
        TestServer.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("热门", tabs.getTabAt(0).getText());
        assertEquals("健康交流", tabs.getTabAt(1).getText());
        assertEquals("心血管", tabs.getTabAt(2).getText());
        // A one-element array lets the lambda below store the fragment it finds; if several match,
        // the last one in the manager's list is kept.
        CommunityDepartHotFragment[] hot = new CommunityDepartHotFragment[1];
        TestServer.idleUntil(() -> {
            for (Fragment f : community.getSupportFragmentManager().getFragments()) {
                // A fragment can be in the manager without a view yet, so the view is checked
                // before its list is read; a count above zero means the board's rows have arrived.
                if (f instanceof CommunityDepartHotFragment && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.rv_community_depart)).getAdapter().getItemCount() > 0) {
                    hot[0] = (CommunityDepartHotFragment) f;
                }
            }
            return hot[0] != null;
        });
        // The wait is followed by this check so that a fragment that never showed fails here
        // rather than as a null dereference in the caller.
        assertNotNull(hot[0]);
        return hot[0];
    }

    @Test
    public void postedTopicShowsInMyPostsAndOnBoard() throws Exception {
        CommunityActivity community = open(CommunityActivity.class, new Intent());
        CommunityDepartHotFragment hot = openBoard(community);
        hot.getView().findViewById(R.id.img_send_community).performClick();
        Intent sendIntent = TestServer.find(TestServer.started(), CommunitySendActivity.class);
        // departId "11" matches the 心血管 name shown on the send screen and the topicType stored for
        // the new topic below.
        assertEquals("11", sendIntent.getStringExtra("departId"));

        CommunitySendActivity send = open(CommunitySendActivity.class, sendIntent);
        assertEquals("您的内容将发布在：心血管", text(send, R.id.tv_depart_name));
        ((EditText) send.findViewById(R.id.edit_title)).setText("晨练打卡");
        ((EditText) send.findViewById(R.id.edit_content)).setText("快走5000步 完成100%");
        // tv_base_right is the send action; success is seen as a started CommunityMyPostActivity,
        // the 发表成功 toast and the send screen finishing.
        send.findViewById(R.id.tv_base_right).performClick();
        Intent myPosts = TestServer.awaitStarted(CommunityMyPostActivity.class);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        // The topic is stored under the logged-in user's id, with its topicType taken from the
        // board's departId.
        JsonObject topic = server.Server.db().get("topics", "title", "晨练打卡");
        assertEquals(1, topic.get("userId").getAsInt());
        assertEquals("11", topic.get("topicType").getAsString());

        // the user's posts: the new topic, its content decoded as typed
        CommunityMyPostActivity mine = open(CommunityMyPostActivity.class, myPosts);
        RecyclerView myList = mine.findViewById(R.id.rv_community_my_post);
        TestServer.idleUntil(() -> myList.getAdapter().getItemCount() > 0);
        List<String> myRows = rows(myList);
        // Two rows: the new topic, first, and the one seeded topic of user 1.
        assertEquals(2, myRows.size()); // and the seeded topic of user 1
        assertTrue(myRows.get(0), myRows.get(0).contains("晨练打卡"));
        assertTrue(myRows.get(0), myRows.get(0).contains("快走5000步 完成100%"));
        assertTrue(myRows.get(0), myRows.get(0).contains("心血管"));

        // the board the send screen told to refresh lists it too
        CommunityDepartHotFragment board = openBoard(community);
        RecyclerView boardList = board.getView().findViewById(R.id.rv_community_depart);
        // The same activity's board is read again and waited on until it holds 4 rows, the
        // refreshed list that includes the new topic.
        TestServer.idleUntil(() -> boardList.getAdapter().getItemCount() == 4);
        assertTrue(rows(boardList).toString(), rows(boardList).toString().contains("晨练打卡"));
    }

    @Test
    public void commentAndCollectOnPostPage() throws Exception {
        CommunityActivity community = open(CommunityActivity.class, new Intent());
        RecyclerView hotList = openBoard(community).getView().findViewById(R.id.rv_community_depart);
        assertTrue(rows(hotList).get(0).contains("早上血压偏高怎么办"));
        // The first hot row is topic 2, so its click starts CommunityInfoActivity with postId "2".
        row(hotList, 0).performClick();
        Intent infoIntent = TestServer.find(TestServer.started(), CommunityInfoActivity.class);
        assertEquals("2", infoIntent.getStringExtra("postId"));

        CommunityInfoActivity info = open(CommunityInfoActivity.class, infoIntent);
        RecyclerView comments = info.findViewById(R.id.rv_comment);
        TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("早上血压偏高怎么办", text(info, R.id.tv_title_post));
        // Once the page has loaded, the stored view count of topic 2 reads 53.
        assertEquals(53, server.Server.db().get("topics", "topicId", 2).get("viewNo").getAsInt());

        // a comment written in the bottom dialog
        click(info.findViewById(R.id.tv_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText("早起先喝杯温水 50%有效");
        click(dialog.findViewById(R.id.tv_send));
        TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        // A sent comment closes the dialog; its record carries the logged-in user as fromUserId
        // and pid "0", and it shows as the first comment row.
        assertFalse(dialog.isShowing());
        JsonObject comment = server.Server.db().get("comments", "topicId", 2);
        assertEquals(1, comment.get("fromUserId").getAsInt());
        assertEquals("0", comment.get("pid").getAsString());
        assertTrue(rows(comments).toString(), rows(comments).get(0).contains("早起先喝杯温水 50%有效"));

        // collected, then no longer
        click(info.findViewById(R.id.ll_collection));
        TestServer.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.Server.db().all("collections").stream()
                .anyMatch(c -> c.get("userId").getAsString().equals("1") && c.get("topicId").getAsString().equals("2")));
        click(info.findViewById(R.id.ll_collection));
        TestServer.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(server.Server.db().all("collections").stream()
                .anyMatch(c -> c.get("userId").getAsString().equals("1") && c.get("topicId").getAsString().equals("2")));
    }

    @Test
    public void commentTapOnAPostThatFailedToLoadOpensNothing() throws Exception {
        // Post 999 does not exist, so loading gives the 帖子不存在 toast; a comment tap afterwards
        // opens no dialog and leaves the screen open.
        CommunityInfoActivity info = open(CommunityInfoActivity.class, new Intent().putExtra("postId", "999"));
        TestServer.idleUntil(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(info.findViewById(R.id.tv_comment));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(info.isFinishing());
    }

    @Test
    public void emptyPostOrCommentRefusedAndLoggedOutTapsOpenLogin() throws Exception {
        // Counts taken first so the checks below can prove that refused actions stored nothing.
        int topics = server.Server.db().all("topics").size();
        int comments = server.Server.db().all("comments").size();
        Intent sendIntent = new Intent().putExtra("departId", "11").putExtra("departName", "心血管");
        CommunitySendActivity send = open(CommunitySendActivity.class, sendIntent);
        // The title is checked before the content: with both empty only 请输入标题 shows, with just a
        // title 请输入内容; no topic is stored and no screen is started.
        click(send.findViewById(R.id.tv_base_right));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edit_title)).setText("只有标题");
        click(send.findViewById(R.id.tv_base_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(topics, server.Server.db().all("topics").size());
        assertTrue(TestServer.started().isEmpty());

        CommunityInfoActivity info = open(CommunityInfoActivity.class, new Intent().putExtra("postId", "2"));
        TestServer.idleUntil(() -> ((RecyclerView) info.findViewById(R.id.rv_comment)).getAdapter().getItemCount() == 1);
        click(info.findViewById(R.id.tv_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty comment gives 请输入评论内容 and keeps the dialog open, with no comment stored.
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(comments, server.Server.db().all("comments").size());

        // logged out: posting, commenting and collecting ask for the login
        TestServer.logout();
        click(send.findViewById(R.id.tv_base_right));
        assertEquals("CommunitySendName", TestServer.find(TestServer.started(), LoginActivity.class).getStringExtra("className"));
        int[] taps = {R.id.tv_comment, R.id.ll_collection};
        // Both the comment and the collection taps on the post page must lead to the login with
        // CommunityInfoName.
        for (int tap : taps) {
            click(info.findViewById(tap));
            assertEquals("CommunityInfoName", TestServer.find(TestServer.started(), LoginActivity.class).getStringExtra("className"));
        }
        // Still no new topic after the logged-out send tap.
        assertEquals(topics, server.Server.db().all("topics").size());
    }
}
