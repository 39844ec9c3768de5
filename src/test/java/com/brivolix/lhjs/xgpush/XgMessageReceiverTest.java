/*
 * Drives the app's XG push receiver inside Robolectric by opening the chat screen for one order,
 * waiting until it has loaded, then broadcasting push messages whose content is a JSON payload.
 * Each test then checks how the chat's input and order views change. TestServer is started and
 * logged in as user 1 before every test and stopped after it.
 */
package com.brivolix.lhjs.xgpush;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.activity.IMActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The XG push as the app's receiver gets it (the pass-through broadcast of the XG stand-in): an
 * order-state push reaches the open chat. (A doctor's video call: push/RecriverCallBackTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class XgMessageReceiverTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The title is empty and only the content extra carries the payload. Idling the main looper
     * delivers the broadcast and runs any UI work it posts, so the caller's assertions see the
     * result.
     */
    private static void push(String content) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "").putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderStatePushReachesOpenChat() throws Exception {
        Intent intent = new Intent().putExtra("account", "101").putExtra("orderNo", "202503010001")
                .putExtra("doctorName", "陈立").putExtra("orderFlag", "-1");
        IMActivity im = TestServer.open(IMActivity.class, intent);
        // The chat counts as loaded once tv_consult reads 购买服务. At that point, with no push
        // received yet, the text input layout is hidden.
        TestServer.idleUntil(() -> "购买服务".equals(text(im, R.id.tv_consult)));
        assertEquals(View.GONE, im.findViewById(R.id.textMessageLayout).getVisibility());

        // An order state of tasking shows the text input and hides the evaluation panel.
        push("{\"result\":101,\"msg\":\"\",\"data\":{\"state\":\"tasking\"}}");
        assertEquals(View.VISIBLE, im.findViewById(R.id.textMessageLayout).getVisibility());
        assertEquals(View.GONE, im.findViewById(R.id.ll_consult_evaluation).getVisibility());

        // An order state of finish hides the input again, relabels tv_consult as 订单完成 and hides
        // the order flag.
        push("{\"result\":101,\"msg\":\"\",\"data\":{\"state\":\"finish\"}}");
        assertEquals(View.GONE, im.findViewById(R.id.textMessageLayout).getVisibility());
        assertEquals("订单完成", text(im, R.id.tv_consult));
        assertEquals(View.GONE, im.findViewById(R.id.tv_order_flag).getVisibility());
    }

    @Test
    public void pushSayingContentIsNotUnwrapped() throws Exception {
        // a plain push whose text holds the word "content" (not Huawei's wrapper) is handled as it is
        Intent intent = new Intent().putExtra("account", "101").putExtra("orderNo", "202503010001")
                .putExtra("doctorName", "陈立").putExtra("orderFlag", "-1");
        IMActivity im = TestServer.open(IMActivity.class, intent);
        TestServer.idleUntil(() -> "购买服务".equals(text(im, R.id.tv_consult)));

        // The input was hidden once loading finished, so VISIBLE here shows that the tasking state
        // was read from this payload even though its msg holds the word content.
        push("{\"result\":101,\"msg\":\"new content\",\"data\":{\"state\":\"tasking\"}}");
        assertEquals(View.VISIBLE, im.findViewById(R.id.textMessageLayout).getVisibility());
    }
}
