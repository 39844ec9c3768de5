package com.brivolix.lhjs.push;

import android.content.Intent;
import android.os.Looper;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.WebsiteClock;
import com.brivolix.lhjs.ui.activity.ChatActivity;
import com.brivolix.lhjs.ui.activity.ChatCallActivity;
import com.brivolix.lhjs.util.Config;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call push (XG's pass-through message, through XgMessageReceiver into RecriverCallBack): only a
 * logged-in user gets it, only while it is under a minute old by the website's clock; a doctor's
 * video call opens the call screen; a Huawei-wrapped push is unwrapped; the result code picks the
 * screen or the broadcast; a declined room invitation reports a room call, and the woken screen is
 * let go.
 */
@RunWith(RobolectricTestRunner.class)
public class RecriverCallBackTest {

    private long now;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
        Config.isVideoing = false;
        now = System.currentTimeMillis();
        WebsiteClock.set(now);
    }

    @After
    public void tearDown() {
        Config.isVideoing = false;
        TestServer.stop();
    }

    private static String call(int result, String type, long crtTime) {
        return "{\"result\":" + result + ",\"msg\":\"\",\"data\":{\"msg\":\"对方正在视频中\",\"info\":[{\"cid\":\"88\",\"room\":\"room-7\","
                + "\"name\":\"陈立\",\"account\":\"101\",\"type\":\"" + type + "\",\"crtTime\":" + crtTime + "}]}}";
    }

    private static void push(String content) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pushes and waits until the push's worker has asked the website's clock and decided. */
    private static void pushAndWait(String content) throws Exception {
        int asks = WebsiteClock.asks();
        push(content);
        for (int i = 0; i < 200 && WebsiteClock.asks() == asks; i++) {
            Thread.sleep(10);
        }
        assertEquals(asks + 1, WebsiteClock.asks());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Intent> broadcasts(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                out.add(intent);
            }
        }
        return out;
    }

    @Test
    public void onlyFreshPushesOfLoggedInUserAreTaken() throws Exception {
        // logged out: dropped before the clock is asked
        TestServer.logout();
        int asks = WebsiteClock.asks();
        push(call(2, "2", now - 1000));
        Thread.sleep(300);
        assertEquals(asks, WebsiteClock.asks());
        assertTrue(TestServer.started().isEmpty());

        // a minute old by the website's clock: dropped
        TestServer.login(1);
        pushAndWait(call(2, "2", now - 60 * 1000));
        assertTrue(TestServer.started().isEmpty());

        // a doctor's fresh video call (info type "1") opens the call screen
        pushAndWait(call(2, "1", now - 5000));
        Intent call = TestServer.find(TestServer.started(), ChatCallActivity.class);
        assertEquals("陈立", call.getStringExtra("name"));
        assertEquals("101", call.getStringExtra("phone"));
        assertEquals("room-7", call.getStringExtra("room"));
        assertEquals("88", call.getStringExtra("cid"));
        assertEquals("1", call.getStringExtra("type"));
        assertEquals(1, call.getIntExtra("state", 0));
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Huawei's wrapper around a fresh push: unwrapped, and another info type opens the chat
        pushAndWait("{\"content\":" + new com.google.gson.Gson().toJson(call(2, "2", now - 59 * 1000)) + "}");
        Intent chat = TestServer.find(TestServer.started(), ChatActivity.class);
        assertNotNull(chat);
        assertEquals("room-7", chat.getStringExtra("room"));
        assertEquals("2", chat.getStringExtra("type"));
    }

    @Test
    public void resultCodePicksScreenOrBroadcast() throws Exception {
        // 8: the other side is in a call, told at once without the clock
        int asks = WebsiteClock.asks();
        push(call(8, "1", 0));
        assertEquals("对方正在视频中", broadcasts("pushClose").get(0).getStringExtra("msgPush"));
        assertEquals(asks, WebsiteClock.asks());

        // 3: the doctor hung up
        pushAndWait(call(3, "1", now));
        assertEquals("陈立", broadcasts("close").get(0).getStringExtra("name"));

        // 9: the call screen in state 2, type "5"
        pushAndWait(call(9, "2", now));
        Intent call = TestServer.find(TestServer.started(), ChatCallActivity.class);
        assertEquals("5", call.getStringExtra("type"));
        assertEquals(2, call.getIntExtra("state", 0));

        // during a call another invitation only says so
        Config.isVideoing = true;
        pushAndWait(call(2, "1", now));
        assertTrue(TestServer.started().isEmpty());
        assertEquals("88", broadcasts("chating").get(0).getStringExtra("pushId"));
    }

    @Test
    public void declinedRoomInvitationSaysItsTypeAndTheScreenIsLetGo() throws Exception {
        pushAndWait(call(9, "2", now));
        // the push lit the screen and left it to its timeout
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        ChatCallActivity screen = TestServer.open(ChatCallActivity.class, TestServer.find(TestServer.started(), ChatCallActivity.class));
        TestServer.click(screen.findViewById(R.id.btn_false));
        TestServer.idleUntil(() -> !server.Server.db().all("videoResults").isEmpty());
        assertEquals("5", server.Db.str(server.Server.db().all("videoResults").get(0), "type"));
        assertEquals("3", server.Db.str(server.Server.db().all("videoResults").get(0), "result"));
    }
}
