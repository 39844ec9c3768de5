package com.brivolix.lhjs.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.TestServer;
import com.brivolix.lhjs.ui.dialog.ExpertsUserInfoCompleteDialog;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.link.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.brivolix.lhjs.TestServer.open;
import static com.brivolix.lhjs.TestServer.row;
import static com.brivolix.lhjs.TestServer.rows;
import static com.brivolix.lhjs.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat with a doctor (IMActivity with IMFragment on the in-memory NIM): a typed message shows
 * in the list, stays in the history and becomes the session's line in the message tab; a drug
 * message goes through CustomAttachParser and its view holder; the order state decides the input
 * bar; an own record without a sex opens the user-info dialog, whose answer is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class IMTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login(1);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The message tab as MineFragment's 消息 entry opens it, once its list is in. */
    private RecyclerView openMessageTab() throws Exception {
        MessageActivity messages = open(MessageActivity.class, new Intent());
        RecyclerView doctors = messages.findViewById(R.id.rv_experts_consult_doctor);
        TestServer.idleUntil(() -> doctors.getAdapter() != null && doctors.getAdapter().getItemCount() > 0);
        return doctors;
    }

    /** The chat with a doctor, opened with the extras the message tab passes. */
    private IMActivity openChat(String doctorId, String orderFlag) throws Exception {
        Intent intent = new Intent().putExtra("account", doctorId).putExtra("orderNo", "202503010001")
                .putExtra("doctorName", "陈立").putExtra("doctorIcon", "").putExtra("doctorDepart", "心血管内科")
                .putExtra("orderFlag", orderFlag).putExtra("doctorPosition", "主任医师").putExtra("doctorHospital", "青河市第一医院");
        IMActivity im = open(IMActivity.class, intent);
        TestServer.idleUntil(() -> im.findViewById(R.id.messageListView) != null);
        return im;
    }

    @SuppressWarnings("unchecked")
    private static List<IMMessage> history(String account) {
        List<IMMessage>[] out = new List[1];
        NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P, 0, 100).setCallback(
                new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        out[0] = messages;
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    @Test
    public void textMessageShowsInChatHistoryAndMessageTab() throws Exception {
        RecyclerView doctors = openMessageTab();
        assertTrue(rows(doctors).toString(), rows(doctors).get(0).contains("客服小安"));
        row(doctors, 0).performClick();
        Intent chat = TestServer.find(TestServer.started(), IMActivity.class);
        assertEquals("201", chat.getStringExtra("account"));
        assertEquals("1", chat.getStringExtra("orderFlag"));

        IMActivity im = open(IMActivity.class, chat);
        TestServer.idleUntil(() -> im.findViewById(R.id.editTextMessage) != null);
        assertEquals(View.VISIBLE, im.findViewById(R.id.textMessageLayout).getVisibility());
        EditText input = im.findViewById(R.id.editTextMessage);
        input.setText("您好，我想问一下降压药怎么吃");
        im.findViewById(R.id.buttonSendMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = rows((RecyclerView) im.findViewById(R.id.messageListView));
        assertEquals("您好，我想问一下降压药怎么吃", shown.get(shown.size() - 1));
        assertEquals("", input.getText().toString());
        List<IMMessage> history = history("201");
        assertEquals("您好，我想问一下降压药怎么吃", history.get(history.size() - 1).getContent());

        // the message tab's line for the session shows the latest message
        TestServer.idleUntil(() -> rows(doctors).get(0).contains("您好，我想问一下降压药怎么吃"));
        assertTrue(rows(doctors).toString(), rows(doctors).get(0).contains("您好，我想问一下降压药怎么吃"));
    }

    /** A message from the doctor as the IM delivers it: its JSON read by the registered parser. */
    private static void deliver(String doctorId, String content, String json) {
        IMMessage message = MessageBuilder.createCustomMessage(doctorId, SessionTypeEnum.P2P, content, new CustomAttachParser().parse(json));
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drugMessageShowsThroughItsViewHolderAndOpensDetails() throws Exception {
        IMActivity im = openChat("101", "1");
        RecyclerView list = im.findViewById(R.id.messageListView);
        // a type this app doesn't know: no attachment, shown by its text
        deliver("101", "[新消息类型]", "{\"type\":99,\"data\":{}}");
        deliver("101", null, "{\"type\":5,\"data\":{\"id\":\"1\",\"name\":\"苯磺酸氨氯地平片\",\"format\":\"5mg*28片\","
                + "\"factory\":\"青河制药\",\"url\":\"http://file.example/drug/1.html\"}}");
        List<String> shown = rows(list);
        assertEquals("[新消息类型]", shown.get(shown.size() - 2));
        assertEquals("苯磺酸氨氯地平片|规格:5mg*28片|厂家:青河制药", shown.get(shown.size() - 1));
        List<IMMessage> history = history("101");
        assertNull(history.get(history.size() - 2).getAttachment());

        row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.message_item_content).performClick();
        Intent details = TestServer.find(TestServer.started(), HomeH5ArticleActivity.class);
        assertNotNull(details);
        assertEquals("药品详情", details.getStringExtra("type"));
        assertEquals("1", details.getStringExtra("id"));
        assertEquals("苯磺酸氨氯地平片", details.getStringExtra("title"));
        assertEquals("http://file.example/drug/1.html", details.getStringExtra("url"));

        // the message tab names the drug on the doctor's line
        RecyclerView doctors = openMessageTab();
        TestServer.idleUntil(() -> rows(doctors).size() > 1);
        assertTrue(rows(doctors).toString(), rows(doctors).stream().anyMatch(r -> r.contains("陈立") && r.contains("苯磺酸氨氯地平片")));
    }

    @Test
    public void orderStateDecidesInputBar() throws Exception {
        // awaiting evaluation with a doctor in service: 继续咨询 and 评价 instead of the input
        IMActivity im = openChat("101", "2");
        // the layout's own texts are 继续咨询 and 评价: the answer shows by the input bar going
        TestServer.idleUntil(() -> im.findViewById(R.id.textMessageLayout).getVisibility() == View.GONE);
        assertEquals("继续咨询", text(im, R.id.tv_consult));
        assertEquals(View.VISIBLE, im.findViewById(R.id.ll_consult_evaluation).getVisibility());
        assertEquals("评价", text(im, R.id.tv_order_flag));
        im.findViewById(R.id.tv_order_flag).performClick();
        Intent evaluate = TestServer.find(TestServer.started(), ExpertsEvaluationActivity.class);
        assertEquals("202503010001", evaluate.getStringExtra("orderNo"));
        assertEquals("主任医师", evaluate.getStringExtra("position"));
        assertEquals("青河市第一医院", evaluate.getStringExtra("hospital"));
        assertTrue(im.isFinishing());

        // an ended order with one the server doesn't know as a doctor: stopped, the tap does nothing
        IMActivity ended = openChat("201", "3");
        TestServer.idleUntil(() -> "该医生已停止服务".equals(text(ended, R.id.tv_consult)));
        assertEquals("该医生已停止服务", text(ended, R.id.tv_consult));
        assertEquals(View.GONE, ended.findViewById(R.id.tv_order_flag).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.textMessageLayout).getVisibility());
        ended.findViewById(R.id.tv_consult).performClick();
        assertTrue(TestServer.started().isEmpty());
    }

    @Test
    public void recordWithoutSexAsksForItAndSavesTheAnswer() throws Exception {
        // user 2's own record has a name and an age but no sex
        TestServer.login(2);
        openChat("201", "1");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ExpertsUserInfoCompleteDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExpertsUserInfoCompleteDialog);
        ((EditText) dialog.findViewById(R.id.edit_user_name)).setText("李秀兰");
        ((EditText) dialog.findViewById(R.id.edit_user_age)).setText("48");
        dialog.findViewById(R.id.ll_sex_woman).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        assertFalse(dialog.isShowing());
        JsonObject note = server.Server.db().get("notes", "id", 3);
        TestServer.idleUntil(() -> "2".equals(server.Db.str(note, "sex")));
        assertEquals("2", server.Db.str(note, "sex"));
        assertEquals("48", server.Db.str(note, "age"));
    }
}
