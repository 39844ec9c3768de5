/*
 * An input-panel button that, on click, builds a link attachment from fixed values and sends it as
 * a custom message to the current session. The message text is the title after the prefix "图文链接：".
 */
package com.netease.nim.uikit.business.session.link;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 发送图文链接消息的扩展按钮。
 */
public class LinkAction extends BaseAction {

    public LinkAction() {
        // Reuses the photo button's icon and label for this action.
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        LinkAttachment linkAttachment = new LinkAttachment();

        //标题
        linkAttachment.setTitle("暖冬季欢乐送");

        //Id 获取的键值
        linkAttachment.setId("");

        //类型
        linkAttachment.setArticleType("1");

        //跳转URL
        linkAttachment.setUrl("baidu.com");

         // 创建自定义消息
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "图文链接：" + linkAttachment.getTitle(), linkAttachment);

        sendMessage(message);
    }

}
