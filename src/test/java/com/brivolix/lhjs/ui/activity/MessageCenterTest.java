/*
 * Exercises the message center, which shows unread counts that the home supplies in answer to the
 * fragment's event. The first test reads the counts, opens the system messages and resumes the
 * center to see that count gone. The others recreate the center once its doctor list has loaded,
 * and destroy it before any answer arrives, to see how it copes with each.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.brivolix.lhjs.TestServer.click;
import static com.brivolix.lhjs.TestServer.rows;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message center (MessageActivity with MessageFragment) over the home: the unread system and
 * community counts come from the backend; once the system messages are read, the count is gone
 * when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void readingSystemMessagesClearsTheirCount() throws Exception {
        // the home answers the fragment's MessageEvent with the backend's counts
        TestServer.home();
        // The controller is kept so that the test can pause, resume and destroy the same instance
        // later.
        ActivityController<MessageActivity> center = Robolectric.buildActivity(MessageActivity.class).setup();
        View tvSystem = center.get().findViewById(R.id.tv_system);
        TestServer.idleUntil(() -> !text(center.get(), R.id.tv_system).isEmpty());
        assertEquals(View.VISIBLE, tvSystem.getVisibility());
        // Two unread system messages and one community message are the seeded counts.
        assertEquals("2", text(center.get(), R.id.tv_system));
        assertEquals(View.VISIBLE, center.get().findViewById(R.id.tv_topics).getVisibility());
        assertEquals("1", text(center.get(), R.id.tv_topics));

        TestServer.started();
        click(center.get().findViewById(R.id.rl_message_system));
        // Pausing the center here, as leaving it would, is what makes the later resume() the step
        // that should bring the updated count.
        center.pause();
        MessageSystemActivity system = TestServer.open(MessageSystemActivity.class);
        RecyclerView list = system.findViewById(R.id.rv_system_message);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Both system messages are listed, in this order.
        assertEquals(Arrays.asList("您的咨询已完成", "欢迎使用健康服务"), rows(list));

        // back in the message center: the system count is gone, the community one stays
        system.finish();
        center.resume();
        // Only resuming triggers the change: the system count is expected to become GONE without
        // any tap in the center.
        TestServer.idleUntil(() -> tvSystem.getVisibility() == View.GONE);
        assertEquals(View.GONE, tvSystem.getVisibility());
        assertEquals("1", text(center.get(), R.id.tv_topics));
        // Closes the controller's lifecycle so the activity does not outlive the test.
        center.pause().stop().destroy();
    }

    @Test
    public void turnedCenterShowsOneMessageList() throws Exception {
        ActivityController<MessageActivity> center = Robolectric.buildActivity(MessageActivity.class).setup();
        RecyclerView doctors = center.get().findViewById(R.id.rv_experts_consult_doctor);
        // Recreating only after the doctor list has rows means the old instance has already added
        // its content before it is destroyed.
        TestServer.idleUntil(() -> doctors.getAdapter().getItemCount() > 0);
        center.recreate();
        TestServer.settle();
        // Exactly one child in fl_main means the recreated center did not stack its fragment on
        // top of the one it restored.
        assertEquals(1, ((ViewGroup) center.get().findViewById(R.id.fl_main)).getChildCount());
        center.pause().stop().destroy();
    }

    @Test
    public void centerLeftBeforeItsListsCome() throws Exception {
        ActivityController<MessageActivity> center = Robolectric.buildActivity(MessageActivity.class).setup();
        // The center is destroyed at once, before its requests can be answered.
        center.pause().stop().destroy();
        // the backend's answers to the closed center arrive
        Thread.sleep(1000);
        TestServer.settle();
        assertTrue(center.get().isDestroyed());
    }
}
