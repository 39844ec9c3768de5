/*
 * Sets up the instant-messaging UI kit for one-to-one chats and gives a guarded way to open them.
 * init is the single setup call. It registers the custom attachment parser, binds each custom
 * attachment class to the view holder that draws it, installs the forward and revoke filters and
 * the revoke observer, and then gives the cached P2P customization to NimUIKit. That customization
 * sends every outgoing message through the local sensitive-word check, which may rewrite it,
 * reject it or flag it before sending. All state is held in static fields, so one setup serves the
 * whole process.
 */
package com.brivolix.lhjs.nim.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.link.BloodSugarAttachment;
import com.netease.nim.uikit.business.session.link.CustomAttachParser;
import com.netease.nim.uikit.business.session.link.CustomVideoAttachment;
import com.netease.nim.uikit.business.session.link.DrugAttachment;
import com.netease.nim.uikit.business.session.link.HealthEcgAttachment;
import com.netease.nim.uikit.business.session.link.LinkAttachment;
import com.netease.nim.uikit.business.session.link.MedicineAttachment;
import com.netease.nim.uikit.business.session.link.MsgViewHolderBloodSugar;
import com.netease.nim.uikit.business.session.link.MsgViewHolderDrug;
import com.netease.nim.uikit.business.session.link.MsgViewHolderHealthEcg;
import com.netease.nim.uikit.business.session.link.MsgViewHolderLink;
import com.netease.nim.uikit.business.session.link.MsgViewHolderMedicine;
import com.netease.nim.uikit.business.session.link.MsgViewHolderVideo;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.nim.NIMCache;

import java.util.ArrayList;
import java.util.List;

public class SessionHelper {

    //P2P
    private static SessionCustomization p2pCustomization;

    // 机器人会话窗口定制
    private static SessionCustomization robotCustomization;

    // 自己发给自己的定制
    private static SessionCustomization myP2pCustomization;

    // 群定制（高级群）
    private static SessionCustomization advancedTeamCustomization;

    // 群定制（讨论组）
    private static SessionCustomization normalTeamCustomization;

    // 最近会话列表定制
    private static RecentCustomization recentCustomization;

    // 操作面板扩展功能项
    private static final int ACTION_HISTORY_QUERY = 0;
    private static final int ACTION_SEARCH_MESSAGE = 1;
    private static final int ACTION_CLEAR_MESSAGE = 2;

    // 操作面板隐藏功能项
    private static List<PopupMenuItem> menuItemList;
    // 操作面板
    private static NIMPopupMenu popupMenu;

    // 是否启用本地敏感词检查
    public static final boolean USE_LOCAL_ANTISPAM = true;

    /**
     * ******************************** 入口 ***********************************
     */

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册自定义消息的ViewHolder
        registerViewHolders();
        registerMsgForwardFilter();
        registerMsgRevokeFilter();
        registerMsgRevokeObserver();
        // This runs last and passes the instance built by getP2pCustomization; later calls to that
        // method return the same object.
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
    }

    private static void registerViewHolders() {
        // Each pair maps an attachment class that CustomAttachParser produces to the view holder
        // that draws it, so a message whose parsed attachment is a DrugAttachment is shown by
        // MsgViewHolderDrug. A new custom type needs an entry here, and also a branch in the
        // forward filter if it must not be forwardable.
        NimUIKit.registerMsgItemViewHolder(LinkAttachment.class, MsgViewHolderLink.class);
        NimUIKit.registerMsgItemViewHolder(CustomVideoAttachment.class, MsgViewHolderVideo.class);//视频
        NimUIKit.registerMsgItemViewHolder(BloodSugarAttachment.class, MsgViewHolderBloodSugar.class);//血糖
        NimUIKit.registerMsgItemViewHolder(HealthEcgAttachment.class, MsgViewHolderHealthEcg.class);//心电
        NimUIKit.registerMsgItemViewHolder(DrugAttachment.class, MsgViewHolderDrug.class);//药品
        NimUIKit.registerMsgItemViewHolder(MedicineAttachment.class, MsgViewHolderMedicine.class);//处方
    }

    /**
     * ******************************** P2P会话 ***********************************
     */
    public static void startP2PSession(Context context, String account) {
        // The anchor is passed on as null, so this overload opens the chat with no message to
        // locate.
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // Both guard branches return silently. Opening a chat with one's own account, or with any
        // account the robot provider knows, creates no session and gives no feedback.
        // NIMCache.getAccount() must not be null here, because equals is called on it.
        if (NIMCache.getAccount().equals(account)) {
            // 不与自己发起会话
        } else if (NimUIKit.getRobotInfoProvider().getRobotByAccount(account) != null) {
            // 不与机器人发起会话
        } else {
            // Only ordinary peer accounts reach the kit's session launcher.
            NimUIKit.startP2PSession(context, account, anchor);
        }
    }

    /**
     * 转发消息过滤器：接收未完成的附件消息、自定义附件消息（链接、视频、血糖、心电、药品、处方）以及机器人回复的消息不允许转发
     */
    private static void registerMsgForwardFilter() {
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Returning true hides the forward option. Incoming messages are blocked while
                // their attachment is still transferring or after the transfer failed; outgoing
                // messages and finished downloads pass this check.
                if (message.getDirect() == MsgDirectionEnum.In && (message.getAttachStatus() == AttachStatusEnum.transferring || message.getAttachStatus() == AttachStatusEnum.fail)) {
                    // 接收端接收未完成的消息不允许转发
                    return true;
                }
                // 自定义附件消息不允许转发
                else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof LinkAttachment) {
                    // Each custom branch repeats the custom-type and non-null checks before its
                    // instanceof test, though instanceof is already false for null on its own.
                    return true;
                }
               else  if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof CustomVideoAttachment) {
                    return true;
                }
                else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof BloodSugarAttachment) {
                    return true;
                }
                else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof HealthEcgAttachment) {
                    return true;
                }
                else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof DrugAttachment) {
                    return true;
                }
                else if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && message.getAttachment() instanceof MedicineAttachment) {
                    return true;
                }
                // 机器人回复的消息需过滤
                else if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null && ((RobotAttachment) message.getAttachment()).isRobotSend()) {
                    // The cast runs only for robot-type messages with a non-null attachment, so
                    // every such attachment is assumed to be a RobotAttachment. Only replies the
                    // robot sent are blocked, and robot-type messages the user sent stay
                    // forwardable.
                    return true;
                }
                // Anything else, for example plain text or a fully received image, may be
                // forwarded.
                return false;
            }
        });
    }

    /**
     * 撤回消息过滤器：带附件的消息以及与自己的会话中的消息不允许撤回
     */
    private static void registerMsgRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Any attachment blocks revoking, so only messages without an attachment, such as
                // plain text, can be revoked; neither direction nor age is checked.
                if (message.getAttachment() != null) {
                    return true;
                } else if (NIMCache.getAccount().equals(message.getSessionId())) {
                    // Messages in the chat with one's own account, where the session id equals the
                    // logged-in account, can never be revoked.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 撤回消息监听
     */
    private static void registerMsgRevokeObserver() {
        // The true argument registers the observer; false would unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(),true);
    }

    private static SessionCustomization getP2pCustomization() {
        // The object is built on the first call and reused after that; nothing resets the field.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(
                        Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    if (USE_LOCAL_ANTISPAM) {
                        // Returning false stops the message from being sent. With the flag on, the
                        // result depends only on checkLocalAntiSpam, which may also change the
                        // message in place.
                        return checkLocalAntiSpam(message);
                    } else {
                        return true;
                    }
                }

                // 禁用贴图
                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return null;
                }
            };
            // An empty action list is installed, so no BaseAction items are offered.
            ArrayList<BaseAction> actions = new ArrayList<>();
            p2pCustomization.actions = actions;
            p2pCustomization.withSticker = true;
            SessionCustomization.OptionsButton cloudMsgButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                }
            };
            cloudMsgButton.iconId = R.mipmap.logo_icon;

            SessionCustomization.OptionsButton infoButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                }
            };

            infoButton.iconId = R.mipmap.logo_icon;
        }

        return p2pCustomization;
    }

    // 检查本地敏感词库
    private static boolean checkLocalAntiSpam(IMMessage message) {
        // The message is allowed by default: a null result maps to operator 0, and every operator
        // other than 2 leaves ret true.
        boolean ret = true;
        // The second argument is the replacement text that the check applies to matched words when
        // its result asks for a substitution.
        LocalAntiSpamResult localAntiSpamResult = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
        int operator = localAntiSpamResult == null ? 0 : localAntiSpamResult.getOperator();
        switch (operator) {
            case 1: {// 有敏感词替换
                // Example: if the check returns operator 1 with masked content, the outgoing text
                // is overwritten with that content and the message is still sent.
                message.setContent(localAntiSpamResult.getContent()); // 有敏感词替换时新内容
                ret = true;
                break;
            }
            case 2: {// 有敏感词拒绝
                // Operator 2 is the only case that blocks sending.
                ret = false;
                break;
            }
            case 3: {// 交由服务器处理
                // The content stays unchanged, but the message is marked so the server runs the
                // anti-spam check.
                message.setClientAntiSpam(true);
                ret = true;
                break;
            }
        }

        return ret;
    }
}
