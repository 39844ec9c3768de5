/*
 * Screen where the user picks one friend and then starts either a video chat or a guardianship
 * call with that friend. Pull-to-refresh loads the friend list into a vertical list. Tapping a
 * friend replaces any earlier pick in a horizontal strip whose first entry is the user's own
 * record. Each call button first passes a chained audio-then-camera permission check. toChat then
 * posts a call request, and the reply either opens a call screen or becomes an EventBus event that
 * this same activity receives to show a dialog. removeSelectFriend keeps the strip and the friend
 * list's check flags in step.
 */
package com.brivolix.lhjs.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.Friend;
import com.brivolix.lhjs.model.entity.FriendSelectBean;
import com.brivolix.lhjs.model.entity.VideoStat;
import com.brivolix.lhjs.model.event.ChatResultEvent;
import com.brivolix.lhjs.model.event.RefreshMyFriendsEvent;
import com.brivolix.lhjs.ui.adapter.ChatFriendSelectAdapter;
import com.brivolix.lhjs.ui.adapter.ChatMyFriendAdapter;
import com.brivolix.lhjs.ui.dialog.ChatNoPadDialog;
import com.brivolix.lhjs.ui.dialog.ChatNoPermissionDialog;
import com.brivolix.lhjs.ui.dialog.ChatNoPersonDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChatSelectUserToChatActivity extends BaseActivity implements OnRefreshListener, ChatNoPersonDialog.onClickCommitNoPersonListener {

    /**
     * Request codes for the permission chain: the camera code is 23, one above the audio code 22,
     * and onRequestPermissionsResult tells the two steps apart by these values.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    @Bind(R.id.rv_seleteFriend)
    RecyclerView rvSeleteFriend;
    @Bind(R.id.rl_chat_person)
    RelativeLayout rlChatPerson;
    @Bind(R.id.rv_friend)
    RecyclerView rvFriend;
    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.tv_guardianship)
    TextView tvGuardianship;
    @Bind(R.id.tv_chat)
    TextView tvChat;
    @Bind(R.id.rl_no_friend)
    RelativeLayout rlNoFriend;

    /**
     * Selection strip data: index 0 is the user's own entry, added in initData when Config.user
     * and its consumer exist, and index 1 is the picked friend. toChat accepts exactly two entries
     * and nothing else.
     */
    private List<FriendSelectBean> selectFriendList;
    private ChatFriendSelectAdapter selectAdapter;

    /**
     * Friends from the last successful load; a Friend's check flag marks the one shown as picked.
     */
    private List<Friend> myFriendList;
    private ChatMyFriendAdapter myFriendAdapter;

    /**
     * Comma-joined cids of myFriendList, rebuilt on each tap of the add-friend button and passed
     * to ChatAddFriendActivity.
     */
    private String friendListId;

    /**
     * Set by onViewClick before the permission check. toChat may run later, from the permission
     * callback or the no-answer dialog, and still needs to know which button was pressed.
     */
    private String chatType;

    private ChatNoPadDialog chatNoPadDialog;
    private ChatNoPermissionDialog chatNoPermissionDialog;
    private ChatNoPersonDialog chatNoPersonDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seleteusertochat;
    }

    @Override
    public void initView() {
        setDefaultStyle("视频/监护");
        setRightTextAndClickListener("添加好友", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a load is running the list may be about to be replaced, so the add-friend
                // screen is not opened.
                if (srlRefresh.isRefreshing()) {
                    ToastUtil.showWarningToast(ChatSelectUserToChatActivity.this, "正在加载好友");
                } else {
                    // Joins the cids with commas: cids 5, 8 and 13 give "5,8,13". With an empty
                    // list the loop does not run, so the previous value (null at first) is sent.
                    for (int i = 0; i < myFriendList.size(); i++) {
                        if (i == 0) {
                            friendListId = myFriendList.get(i).getCid() + "";
                        } else {
                            friendListId = friendListId + "," + myFriendList.get(i).getCid();
                        }
                    }

                    Intent intent = new Intent(ChatSelectUserToChatActivity.this, ChatAddFriendActivity.class);
                    intent.putExtra("friendListId", friendListId);
                    startActivity(intent);
                }
            }
        });

        // Only pull-to-refresh is used. onRefresh, set here as the listener, clears the selection
        // and reloads the list.
        srlRefresh.setEnableLoadmore(false);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setEnableRefresh(true);

        tvGuardianship.setOnClickListener(this);
        tvChat.setOnClickListener(this);
    }

    @Override
    public void initData() {
        myFriendList = new ArrayList<>();
        myFriendAdapter = new ChatMyFriendAdapter(this, R.layout.item_rv_my_friend, myFriendList);
        rvFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFriend.setAdapter(myFriendAdapter);
        myFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing first keeps a single pick: the previous friend's entry is removed and
                // unchecked before the tapped friend is added. The strip therefore holds the own
                // entry plus at most one friend.
                removeSelectFriend();
                FriendSelectBean friendSelectBean = new FriendSelectBean(myFriendList.get(position).getId(), myFriendList.get(position).getCid(), myFriendList.get(position).getName(), myFriendList.get(position).getPhoto());
                selectFriendList.add(friendSelectBean);
                selectAdapter.notifyDataSetChanged();

                myFriendList.get(position).setCheck(true);
                myFriendAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        selectFriendList = new ArrayList<>();
        selectAdapter = new ChatFriendSelectAdapter(this, R.layout.item_rv_seletefriend, selectFriendList);
        rvSeleteFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSeleteFriend.setAdapter(selectAdapter);

        // The own entry carries Config.uId as its id and 0 as its cid, and removeSelectFriend
        // recognises it by that id and leaves it in place. Without a logged-in user this entry is
        // missing, so after a pick the strip has only one entry and toChat just warns.
        if (Config.user != null) {
            if (Config.user.getConsumer() != null) {
                FriendSelectBean myFriendBean = new FriendSelectBean(Config.uId, 0, Config.user.getConsumer().getName(), Config.user.getConsumer().getPhoto());
                selectFriendList.add(myFriendBean);
                selectAdapter.notifyDataSetChanged();
            }
        }

        // autoRefresh starts the first load through onRefresh rather than calling getMyFriendList
        // directly, so the refresh spinner and isRefreshing reflect it.
        srlRefresh.autoRefresh();
    }

    /**
     * Loads the user's friends by GET, sending the access key pair and the user id. The request is
     * tagged with this activity.
     */
    public void getMyFriendList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        map.put("id", Config.uId + "");

        OkGo.<BaseBean<List<Friend>>>get(UrlUtil.getFriendList())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<List<Friend>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<Friend>> listBaseBean, Call call, Response response) {
                        // The null check covers a reply arriving after the view field has been
                        // cleared. Finishing the refresh also ends isRefreshing, which unblocks
                        // the add-friend button.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }

                        rvFriend.setVisibility(View.VISIBLE);
                        rlNoFriend.setVisibility(View.GONE);
                        // A null or empty result hides the list view and shows the no-friend
                        // placeholder instead. myFriendList is replaced only when at least one
                        // friend came back.
                        if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                            myFriendList.clear();
                            myFriendList.addAll(listBaseBean.getData());
                            myFriendAdapter.notifyDataSetChanged();
                        } else {
                            rvFriend.setVisibility(View.GONE);
                            rlNoFriend.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the spinner is stopped here; the list and its visibility stay as
                        // they were.
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Removes the picked friends from the strip and clears their check flags, matching by id,
     * while the entry whose id equals Config.uId is kept. Example: the strip [own, friend id 7]
     * becomes [own], and the friend with id 7 is unchecked.
     */
    private void removeSelectFriend() {
        for (int i = 0; i < selectFriendList.size(); i++) {
            if (Config.uId != selectFriendList.get(i).getId()) {
                for (int j = 0; j < myFriendList.size(); j++) {
                    if (selectFriendList.get(i).getId() == myFriendList.get(j).getId()) {
                        myFriendList.get(j).setCheck(false);
                        myFriendAdapter.notifyDataSetChanged();
                    }
                }
                selectFriendList.remove(i);
                selectAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both buttons record chatType and then run the same check. Because of &&, the camera is
     * checked only once audio is granted. A missing permission is requested and false is returned,
     * so toChat then runs from onRequestPermissionsResult instead of here.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guardianship:
                chatType = "guardianship";
                if (checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
                        checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                    toChat();
                }
                break;

            case R.id.tv_chat:
                chatType = "chat";
                if (checkSelfPermission(
                        Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
                        checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                    toChat();
                }
                break;
        }
    }

    /**
     * Needs exactly two strip entries, own plus friend; otherwise it shows a warning toast. "chat"
     * maps to type 1 and "guardianship" to type 2, each sent with result 0 and the cid of the
     * friend at index 1.
     */
    private void toChat() {
        if (selectFriendList.size() != 2) {
            ToastUtil.showWarningToast(ChatSelectUserToChatActivity.this, "请选择好友");
        } else {
            if (chatType.equals("chat")) {
                videoStat(1, 0, selectFriendList.get(1).getCid());
            } else if (chatType.equals("guardianship")) {
                videoStat(2, 0, selectFriendList.get(1).getCid());
            }
        }
    }

    /**
     * Posts type, user id and the friend's cid as JSON. The result field is added only when resutl
     * is 9, so the 0 passed by toChat leaves it out.
     */
    public void videoStat(int type, int resutl, int chatUserId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("id", Config.uId + "");
        map.put("cid", chatUserId + "");
        if (resutl == 9) {
            map.put("result", "9");
        }

        JSONObject js = new JSONObject(map);

        OkGo.<BaseBean<VideoStat>>post(UrlUtil.getVideoStat())
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<VideoStat>>(ChatSelectUserToChatActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean<VideoStat> videoStatBaseBean, Call call, Response response) {
                        // A non-null state means the call cannot start: "1" posts event 101 and
                        // "2" posts event 102, which onMessageEvent turns into dialogs, and any
                        // other non-null state does nothing. A null state leads to a call screen
                        // opened with the returned room.
                        if (videoStatBaseBean.getData().getState() != null) {
                            if (videoStatBaseBean.getData().getState().equals("1")) {
                                EventBus.getDefault().post(new ChatResultEvent(101));
                            } else if (videoStatBaseBean.getData().getState().equals("2")) { //无权限
                                EventBus.getDefault().post(new ChatResultEvent(102));
                            }
                        } else {
                            // toChat passes only 1 or 2, which open ChatActivity with the type.
                            // Any other type opens ChatRoomActivity with state 1, and in both
                            // cases the cid goes out as a string.
                            if (type == 1 || type == 2) {
                                Intent intent = new Intent(ChatSelectUserToChatActivity.this, ChatActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("room", videoStatBaseBean.getData().getRoom());
                                intent.putExtra("cid", chatUserId + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ChatSelectUserToChatActivity.this, ChatRoomActivity.class);
                                intent.putExtra("room", videoStatBaseBean.getData().getRoom());
                                intent.putExtra("state", 1);
                                intent.putExtra("cid", chatUserId + "");
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the subscriber methods below receive events, including the ones this
        // activity posts itself from videoStat. onDestroy unregisters so the bus keeps no
        // reference after destruction.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows dialogs. Codes 101 and 102 come from videoStat;
     * 100003 opens a dialog whose commit button calls onClickCommitNoPerson. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatResultEvent chatResultEvent) {
        if (chatResultEvent.getResult() == 101) {
             chatNoPadDialog = new ChatNoPadDialog(ChatSelectUserToChatActivity.this, R.style.mydialog);
            chatNoPadDialog.show();
        } else if (chatResultEvent.getResult() == 102) { //无权限拨打视频
             chatNoPermissionDialog = new ChatNoPermissionDialog(ChatSelectUserToChatActivity.this, R.style.mydialog );
            chatNoPermissionDialog.show();
        } else if (chatResultEvent.getResult() == 100003) { //无人接听
            chatNoPersonDialog = new ChatNoPersonDialog(ChatSelectUserToChatActivity.this, R.style.mydialog, ChatSelectUserToChatActivity.this);
            chatNoPersonDialog.show();
        }
    }

    /**
     * Retries the call by running toChat again with the same chatType and selection.
     */
    @Override
    public void onClickCommitNoPerson() {
        toChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyFriendsEvent myFriendsEvent) {
        // autoRefresh reaches onRefresh the same way a pull does, so the selection is cleared and
        // the list reloaded.
        srlRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The selection is cleared before reloading because the list objects are about to be
        // replaced, so check flags on the old entries would no longer match the shown ones.
        removeSelectFriend();
        getMyFriendList();
    }

    /********
     * 以下为权限申请
     ********/
    public boolean checkSelfPermission(String permission, int requestCode) {
        // Returns true only when the permission is already granted. Otherwise it asks for that
        // single permission under requestCode and returns false, leaving the follow-up to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // grantResults and permissions are empty when the request is interrupted, and
                // nothing is done then.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Second step of the chain: audio is granted, so the camera is checked next and
                    // toChat runs at once if it is already granted. Otherwise the camera is
                    // requested, and its result arrives under PERMISSION_REQ_ID_CAMERA.
                    if (checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                        toChat();
                    }
                } else if (permissions.length > 0) {
                    // After a denial this is false when the system will no longer show the prompt,
                    // so the dialog sends the user to the system settings screen. Both its
                    // negative button and cancelling it close this activity. When a rationale
                    // could still be shown, the activity closes at once.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        new AlertDialog.Builder(this)
                                .setMessage("在设置-应用-益好-权限中开启麦克风和照相机权限，以正常使用远程监护和视频聊天功能")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent("android.settings.SETTINGS");
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
                    } else {
                        finish();
                    }
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                // Last step of the chain: with both permissions granted, toChat runs. A denial
                // takes the same settings-dialog or finish path as the audio step.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toChat();
                } else if (permissions.length > 0) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        new AlertDialog.Builder(this)
                                .setMessage("在设置-应用-益好-权限中开启麦克风和照相机权限，以正常使用远程监护和视频聊天功能")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent("android.settings.SETTINGS");
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
                    } else {
                        finish();
                    }
                }
                break;
            }
        }
    }
}
