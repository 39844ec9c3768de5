/*
 * Stand-in for the customised NIM UIKit's MessageFragment (com.netease.nim.uikit, a source module
 * not served): a chat with the session given in the arguments ("account", and "type" a
 * SessionTypeEnum). Its layout comes from getLayout(). Where that layout holds the message list
 * (RecyclerView messageListView) the session's messages are shown, each through the view holder
 * registered for its attachment, and new ones as the SDK reports them sent; where it holds the
 * input bar (EditText editTextMessage, button buttonSendMessage) the text typed is sent. The
 * subclasses set up their own views in initView/initData, and open what a tapped custom message
 * links to in the get*Url hooks.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the session's messages once, in a single query of at most LOAD_MESSAGE_COUNT, and only
 * sends text typed in the input bar; the UIKit's own chat also loads older messages as the list is
 * pulled down and offers more ways to send, such as its input panel's actions, which here are only
 * handed the fragment.
 */
public class MessageFragment extends TFragment {

    // 一次加载的历史消息条数
    private static final int LOAD_MESSAGE_COUNT = 100;

    protected String sessionId;

    protected SessionTypeEnum sessionType;

    private SessionCustomization customization;

    private final List<IMMessage> items = new ArrayList<>();

    private BaseMultiItemFetchLoadAdapter adapter;

    private RecyclerView messageListView;

    private EditText messageEditText;

    public int getLayout() {
        return R.layout.nim_message_fragment;
    }

    public void initView() {
    }

    public void initData() {
    }

    // 当前咨询的订单号
    public String getOrderNo() {
        return null;
    }

    // 图文链接消息被点击
    public void getTitleUrl(String titleId, String titleName, String titleUrl, String titleType) {
    }

    // 视频消息被点击
    public void getVideoUrl(String videoUrl) {
    }

    // 药品消息被点击
    public void getDrugUrl(String id, String name, String url) {
    }

    // 处方消息被点击
    public void getMedicineUrl(String id) {
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    /**
     * The subclasses bind their views after onCreateView, so initView and initData run here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        customization = sessionType == SessionTypeEnum.P2P ? NimUIKit.getCommonP2PSessionCustomization() : null;
        if (customization != null && customization.actions != null) {
            for (BaseAction action : customization.actions) {
                action.setFragment(this);
            }
        }

        messageListView = findView(R.id.messageListView);
        if (messageListView != null) {
            adapter = new BaseMultiItemFetchLoadAdapter(this, items);
            messageListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            messageListView.setAdapter(adapter);
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
            loadMessages();
        }

        messageEditText = findView(R.id.editTextMessage);
        View sendButton = findView(R.id.buttonSendMessage);
        if (messageEditText != null && sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTextMessageSendButtonPressed();
                }
            });
        }

        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (messageListView != null) {
            NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization != null) {
            customization.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return customization == null || customization.isAllowSendMessage(message);
    }

    /**
     * Sends the message when the chat allows it; the list shows it when the SDK reports it.
     */
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return true;
    }

    public void refreshMessageList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
            messageEditText.setText("");
        }
    }

    private void loadMessages() {
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, sessionType, 0, LOAD_MESSAGE_COUNT)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        for (IMMessage message : messages) {
                            addMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId)) {
                addMessage(message);
            }
        }
    };

    private void addMessage(IMMessage message) {
        if (adapter == null || getView() == null) {
            return;
        }
        int index = items.indexOf(message);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        } else {
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1);
            messageListView.scrollToPosition(items.size() - 1);
        }
    }
}
