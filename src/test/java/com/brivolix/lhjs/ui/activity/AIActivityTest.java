package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * AI在线健康问答, opened from the home as RecoveryFragment opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AIActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** A question sent, then the screen closed before its answer is in: the answer is dropped. */
    @Test
    public void closedBeforeTheAnswer() throws Exception {
        ActivityController<AIActivity> screen = Robolectric.buildActivity(AIActivity.class, new Intent().putExtra("account", "")).setup();
        ((EditText) screen.get().findViewById(R.id.edit_question)).setText("血压");
        screen.get().findViewById(R.id.tv_up_question).performClick();
        screen.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Text typed while the answer is on its way stays in the field when the answer comes. */
    @Test
    public void typingWhileTheAnswerComes() throws Exception {
        AIActivity ai = TestServer.open(AIActivity.class, new Intent().putExtra("account", ""));
        EditText question = ai.findViewById(R.id.edit_question);
        question.setText("血压");
        ai.findViewById(R.id.tv_up_question).performClick();
        question.setText("血糖");
        RecyclerView chat = ai.findViewById(R.id.rv_chat);
        TestServer.idleUntil(() -> chat.getAdapter().getItemCount() == 3);
        assertEquals(3, chat.getAdapter().getItemCount());
        assertEquals("血糖", question.getText().toString());
    }
}
