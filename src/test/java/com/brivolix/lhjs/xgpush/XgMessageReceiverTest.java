package com.brivolix.lhjs.xgpush;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.SocialSession;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.WebsiteClock;
import com.brivolix.lhjs.ui.activity.ChatCallActivity;
import com.brivolix.lhjs.ui.activity.IMActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The XG push as the app's receiver gets it (the pass-through broadcast of the XG stand-in): a
 * doctor's video call opens the call screen; an order-state push reaches the open chat.
 */
@RunWith(RobolectricTestRunner.class)
public class XgMessageReceiverTest {

    @Before
    public void setUp() throws Exception {
        SocialSession.freshStart();
        TestServer.start();
        SocialSession.login();
    }

    @After
    public void tearDown() {
        SocialSession.logout();
        TestServer.stop();
    }

    static void push(String content) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "").putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doctorCallOpensCallScreen() throws Exception {
        long now = System.currentTimeMillis();
        WebsiteClock.set(now);
        push("{\"result\":2,\"msg\":\"\",\"data\":{\"info\":[{\"cid\":\"88\",\"room\":\"room-7\",\"name\":\"陈立\","
                + "\"account\":\"101\",\"type\":\"1\",\"crtTime\":" + (now - 5000) + "}]}}");
        List<Intent> started = new ArrayList<>();
        TestServer.idleUntil(() -> {
            started.addAll(TestServer.started());
            return TestServer.find(started, ChatCallActivity.class) != null;
        });
        Intent call = TestServer.find(started, ChatCallActivity.class);
        assertNotNull(call);
        assertEquals("陈立", call.getStringExtra("name"));
        assertEquals("101", call.getStringExtra("phone"));
        assertEquals("room-7", call.getStringExtra("room"));
        assertEquals("88", call.getStringExtra("cid"));
        assertEquals("1", call.getStringExtra("type"));
        assertEquals(1, call.getIntExtra("state", 0));
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void orderStatePushReachesOpenChat() throws Exception {
        Intent intent = new Intent().putExtra("account", "101").putExtra("orderNo", "202503010001")
                .putExtra("doctorName", "陈立").putExtra("orderFlag", "-1");
        IMActivity im = Robolectric.buildActivity(IMActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "购买服务".equals(((TextView) im.findViewById(R.id.tv_consult)).getText().toString()));
        assertEquals(View.GONE, im.findViewById(R.id.textMessageLayout).getVisibility());

        push("{\"result\":101,\"msg\":\"\",\"data\":{\"state\":\"tasking\"}}");
        assertEquals(View.VISIBLE, im.findViewById(R.id.textMessageLayout).getVisibility());
        assertEquals(View.GONE, im.findViewById(R.id.ll_consult_evaluation).getVisibility());

        push("{\"result\":101,\"msg\":\"\",\"data\":{\"state\":\"finish\"}}");
        assertEquals(View.GONE, im.findViewById(R.id.textMessageLayout).getVisibility());
        assertEquals("订单完成", ((TextView) im.findViewById(R.id.tv_consult)).getText().toString());
        assertEquals(View.GONE, im.findViewById(R.id.tv_order_flag).getVisibility());
    }
}
