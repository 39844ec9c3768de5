/*
 * Runs a one-to-one chat screen with a doctor on top of the NIM UI kit's message activity, with
 * three tabs sharing one fragment container: service records, the chat itself and a health record.
 * onCreate binds the views and fills the header from intent extras. It then registers the NIM and
 * EventBus observers, builds the three fragments and starts an HTTP check of the user's health
 * profile, which may open a dialog whose answers are posted back. Tab clicks restyle the tab bar
 * and swap fragments through lastFragment. Custom notifications are turned into a typing toast or
 * PUSH_IM_EVENT broadcasts only while isResume is set, and onDestroy removes the same
 * registrations and cancels requests tagged with the activity.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.IMSessionPushBean;
import com.brivolix.lhjs.model.entity.MineAddHealthInfoBean;
import com.brivolix.lhjs.model.entity.MineHealthBean;
import com.brivolix.lhjs.model.event.IMP2PFinishEvent;
import com.brivolix.lhjs.ui.dialog.ExpertsUserInfoCompleteDialog;
import com.brivolix.lhjs.ui.fragment.IMFragment;
import com.brivolix.lhjs.ui.fragment.IMHealthRecordFragment;
import com.brivolix.lhjs.ui.fragment.IMServiceRecordFragment;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as click listener for the back button and the three tabs, and as the dialog listener that
 * receives onClickUserInfoComplete.
 */
public class IMActivity extends BaseMessageActivity implements View.OnClickListener, ExpertsUserInfoCompleteDialog.onClickUserInfoCompleteListener {

    @Bind(R.id.bang)
    View bang;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_service_record)
    TextView tvServiceRecord;
    @Bind(R.id.tv_im)
    TextView tvIm;
    @Bind(R.id.tv_health_record)
    TextView tvHealthRecord;
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;
    @Bind(R.id.img_service_record)
    ImageView imgServiceRecord;
    @Bind(R.id.ll_service_record)
    LinearLayout llServiceRecord;
    @Bind(R.id.img_im)
    ImageView imgIm;
    @Bind(R.id.ll_im)
    LinearLayout llIm;
    @Bind(R.id.img_health_record)
    ImageView imgHealthRecord;
    @Bind(R.id.ll_health_record)
    LinearLayout llHealthRecord;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Created lazily in registerUserInfoObserver and kept, so that unregisterUserInfoObserver
     * removes the same instance that was registered.
     */
    private UserInfoObserver uinfoObserver;
    /**
     * Set in onResume and cleared in onStop; showCommandMessage drops every notification while it
     * is false.
     */
    private boolean isResume = false;

    /**
     * The fragment currently in the container. It starts as the chat fragment, matching the chat
     * tab styled as selected in onCreate, and each tab switch passes it as the fragment being
     * left.
     */
    private TFragment lastFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_im;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to precede every use of the annotated fields below, which stay null until it
        // returns.
        ButterKnife.bind(this);
        // Subscribes onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ivBack.setOnClickListener(this);
        llTitle.setBackground(getResources().getDrawable(R.drawable.background_black_8));
        // 63 of 255 leaves the title bar background at roughly a quarter opacity (63/255 ≈ 0.25).
        llTitle.getBackground().setAlpha(63);
        // The initial styling marks the chat tab as selected: gradient background, white text and
        // the _1 icon, while the other two tabs get _004982 text and the _2 icon.
        llIm.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
        tvIm.setTextColor(getResources().getColor(R.color.white));
        tvServiceRecord.setTextColor(getResources().getColor(R.color._004982));
        tvHealthRecord.setTextColor(getResources().getColor(R.color._004982));
        imgIm.setBackground(getResources().getDrawable(R.mipmap.im_consult_select_icon_1));
        imgServiceRecord.setBackground(getResources().getDrawable(R.mipmap.im_service_select_icon_2));
        imgHealthRecord.setBackground(getResources().getDrawable(R.mipmap.im_health_select_icon_2));
        llServiceRecord.setOnClickListener(this);
        llIm.setOnClickListener(this);
        llHealthRecord.setOnClickListener(this);
        requestBuddyInfo();
        displayOnlineState();
        // Each registration made here with true is matched by the same call with false in
        // onDestroy.
        registerObservers(true);
        registerOnlineStateChangeListener(true);
        // Fetches NIM user info for the account extra; all three callbacks are empty, so the
        // result is not used by this class.
        List<String> accounts = new ArrayList<>();
        accounts.add(getIntent().getStringExtra("account"));
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> nimUserInfos) {
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
        Util.setStatusBar(this, this, bang, false);
        // Must run before any tab click, because onClick and fragment() index into fragList.
        initFragment();
        handelUserInfoComplete();
    }

    /**
     * Posts the user id to the health-data endpoint. Nothing is sent while Config.uId renders as
     * "0". An own record with a name and an age but no sex opens the user-info dialog.
     */
    private void handelUserInfoComplete() {
        HashMap<String, String> map = new HashMap<>();
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
            JSONObject js = new JSONObject(map);
            // Tagging with this activity lets OkGo.cancelTag(this) in onDestroy cancel the request
            // if the screen closes first.
            OkGo.<BaseBean<MineHealthBean>>post(UrlUtil.getHealthDate())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<MineHealthBean>>(this, false) {
                        public void onSuccess(BaseBean<MineHealthBean> healthBeanBaseBean, Call call, Response response) {
                            if (healthBeanBaseBean.getData() == null) {
                                LogUtils.e(">>>>>为空");
                            } else {
                                // Example: a record with a non-empty name, age 30 and an empty sex
                                // opens the dialog; an age of 0, a set sex or a missing info
                                // object leaves it closed.
                                if (healthBeanBaseBean.getData().getInfo() != null && healthBeanBaseBean.getData().getInfo() != null
                                        && !TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getName()) && healthBeanBaseBean.getData().getInfo().getAge() != 0
                                        && TextUtils.isEmpty(healthBeanBaseBean.getData().getInfo().getSex())) {
                                    showUserInfoDialog();
                                }
                            }
                        }
                    });
        }
    }

    private void showUserInfoDialog() {
        // Passing this as listener routes the dialog's confirmation to onClickUserInfoComplete.
        ExpertsUserInfoCompleteDialog userInfoCompleteDialog = new ExpertsUserInfoCompleteDialog(this, R.style.mydialog, this);
        userInfoCompleteDialog.show();
    }

    @Override
    public void onClickUserInfoComplete(String userName, String userAge, String userSex) {
        handelSaveInfo(userName, userAge, userSex);
    }

    /**
     * Builds the save request. type is always "0", and empty name, age or sex fields are left out
     * of the map, so only filled values are sent.
     */
    private void handelSaveInfo(String name, String age, String sex) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        map.put("type", "0");
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(age)) {
            map.put("age", age);
        }
        // The sex text is mapped to a code: "男" becomes "1" and "女" becomes "2"; any other text is
        // not sent. Example: ("", "30", "女") sends userId, type "0", age "30" and sex "2".
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                map.put("sex", "1");
            } else if (sex.equals("女")) {
                map.put("sex", "2");
            }
        }
        // Every map value is a String, so all fields go out as JSON strings, for example
        // "age":"30" rather than a number.
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<MineAddHealthInfoBean>>post(UrlUtil.saveHealthInfo())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MineAddHealthInfoBean>>(this, false) {
                    // The response is only checked for a null data payload, which is logged;
                    // nothing else is done with it.
                    public void onSuccess(BaseBean<MineAddHealthInfoBean> healthBeanBaseBean, Call call, Response response) {
                        if (healthBeanBaseBean.getData() == null) {
                            LogUtils.e(">>>>>为空");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        registerOnlineStateChangeListener(false);
        EventBus.getDefault().unregister(this);
        // Cancels any still-running health-data or save request, since both were tagged with this
        // activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMP2PFinishEvent imp2PFinishEvent) {
        finish();
    }

    /**
     * Reads hospital and position only from the intent extras, so calls from the user-info
     * observer rewrite the same values.
     */
    private void requestBuddyInfo() {
        tvHospitalName.setText(getIntent().getStringExtra("doctorHospital"));
        tvPosition.setText(getIntent().getStringExtra("doctorPosition"));
    }

    /**
     * One flag drives three subscriptions: user info, custom notifications and contact changes.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    private void registerOnlineStateChangeListener(boolean register) {
        // When the UI kit has online state disabled, nothing is registered or unregistered, which
        // matches displayOnlineState showing the plain name.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
    }

    /**
     * Example: with online state enabled and a detail text for sessionId containing "在线", the
     * title becomes the doctorName extra followed by " 在线"; otherwise it is the name alone.
     */
    private void displayOnlineState() {

        if (!NimUIKitImpl.enableOnlineState()) {
            tvTitle.setText(getIntent().getStringExtra("doctorName"));
            return;
        }
        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
        if (detailContent.contains("在线")) {
            tvTitle.setText(getIntent().getStringExtra("doctorName") + " 在线");
        } else {
            tvTitle.setText(getIntent().getStringExtra("doctorName"));
        }
    }

    private void registerUserInfoObserver() {
        // Reusing an existing instance means repeated calls register the same observer rather than
        // a new one each time.
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {

                    // Only changes that include this session's account refresh the header.
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, false);
        }
    }

    /**
     * Any friend-list or blacklist change resets the window title from UserInfoHelper for
     * sessionId; this goes through setTitle, not tvTitle.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        // Redraws the title only when the changed set includes this session's account.
        @Override
        public void onlineStateChange(Set<String> accounts) {
            if (accounts.contains(sessionId)) {
                displayOnlineState();
            }
        }
    };

    /**
     * Forwards every custom notification; all filtering happens in showCommandMessage.
     */
    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            showCommandMessage(message);
        }
    };

    protected void showCommandMessage(CustomNotification message) {
        if (!isResume) {
            return;
        }

        // The content is a JSON object whose "id" picks the action: 1 shows a typing toast, 2
        // carries a nested JSON string under "content". getIntValue returns 0 for a missing id, so
        // such messages do nothing.
        String text = message.getContent();
        // Any exception while parsing or handling the notification is caught and ignored, so a
        // malformed message shows nothing.
        try {
            com.alibaba.fastjson.JSONObject json = JSON.parseObject(text);
            int id = json.getIntValue("id");
            if (id == 1) {
                Toast.makeText(IMActivity.this, "对方正在输入...", Toast.LENGTH_LONG).show();
            } else if (id == 2) {
                String content = json.getString("content");
                if (!TextUtils.isEmpty(content)) {
                    Gson gson = new Gson();
                    // The nested content is parsed with Gson; its type selects one of three
                    // broadcasts, and any other type does nothing.
                    IMSessionPushBean imSessionPushBean = gson.fromJson(content, IMSessionPushBean.class);
                    if (imSessionPushBean.getType() == 2) {
                        // Type 2 stores the pushed order number in this activity's intent, so that
                        // later type 3 and 4 pushes are compared against it, and then broadcasts
                        // "tasking".
                        getIntent().putExtra("orderNo", imSessionPushBean.getOrderNo());
                        Intent intent = new Intent();
                        intent.setAction("PUSH_IM_EVENT");
                        intent.putExtra("pushState", "tasking");
                        sendBroadcast(intent);
                    } else if (imSessionPushBean.getType() == 3) {
                        // Type 3 broadcasts "doctorCancel" only for the order held in the intent;
                        // pushes for other orders are ignored.
                        if (getIntent().getStringExtra("orderNo").equals(imSessionPushBean.getOrderNo())) {
                            Intent intent = new Intent();
                            intent.setAction("PUSH_IM_EVENT");
                            intent.putExtra("pushState", "doctorCancel");
                            sendBroadcast(intent);
                        }
                    } else if (imSessionPushBean.getType() == 4) {
                        // Type 4 broadcasts "tasking" under the same order-number match.
                        if (getIntent().getStringExtra("orderNo").equals(imSessionPushBean.getOrderNo())) {
                            Intent intent = new Intent();
                            intent.setAction("PUSH_IM_EVENT");
                            intent.putExtra("pushState", "tasking");
                            sendBroadcast(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The order is fixed: index 0 is the service record, 1 the chat and 2 the health record.
     * onClick and fragment() rely on these positions.
     */
    private List<TFragment> fragList = new ArrayList<>();

    private void initFragment() {
        //订单记录
        IMServiceRecordFragment imServiceRecordFragment = new IMServiceRecordFragment();
        imServiceRecordFragment.setContainerId(R.id.message_fragment_container);
        //Im
        Bundle arguments = getIntent().getExtras();
        // The chat fragment receives the activity's extras plus the P2P session type as its
        // arguments.
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        IMFragment fragment = new IMFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        //健康档案
        IMHealthRecordFragment imHealthRecordFragment = new IMHealthRecordFragment();
        imHealthRecordFragment.setContainerId(R.id.message_fragment_container);
        fragList.add(imServiceRecordFragment);
        fragList.add(fragment);
        fragList.add(imHealthRecordFragment);
        lastFragment = fragment;
    }

    /**
     * Always returns the chat fragment at index 1, whichever tab is shown.
     */
    @Override
    protected TFragment fragment() {
        return fragList.get(1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each tab branch sets the prompt, the backgrounds, the text colours and the icons, then
        // swaps fragments and records the new lastFragment.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_service_record:
                tvPrompt.setVisibility(View.GONE);
                // All three tabs get the gradient, then the two unselected ones are set to alpha
                // 0, so only the selected tab shows its background.
                llServiceRecord.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llHealthRecord.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llIm.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llHealthRecord.getBackground().setAlpha(0);
                llIm.getBackground().setAlpha(0);
                tvServiceRecord.setTextColor(getResources().getColor(R.color.white));
                tvHealthRecord.setTextColor(getResources().getColor(R.color._004982));
                tvIm.setTextColor(getResources().getColor(R.color._004982));
                imgIm.setBackground(getResources().getDrawable(R.mipmap.im_consult_select_icon_2));
                imgServiceRecord.setBackground(getResources().getDrawable(R.mipmap.im_service_select_icon_1));
                imgHealthRecord.setBackground(getResources().getDrawable(R.mipmap.im_health_select_icon_2));
                // lastFragment is passed as the fragment being left and is then updated, so the
                // next click switches away from this tab.
                switchFragment(fragList.get(0),lastFragment,"imServiceRecordFragment");
                lastFragment = fragList.get(0);
                break;
            case R.id.ll_im:
                // The chat tab shows a disclaimer prompt; the service-record tab hides the prompt
                // altogether.
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("线上咨询仅供参考,不作为诊断依据");
                llServiceRecord.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llHealthRecord.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llIm.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llServiceRecord.getBackground().setAlpha(0);
                llHealthRecord.getBackground().setAlpha(0);
                tvIm.setTextColor(getResources().getColor(R.color.white));
                tvServiceRecord.setTextColor(getResources().getColor(R.color._004982));
                tvHealthRecord.setTextColor(getResources().getColor(R.color._004982));
                imgIm.setBackground(getResources().getDrawable(R.mipmap.im_consult_select_icon_1));
                imgServiceRecord.setBackground(getResources().getDrawable(R.mipmap.im_service_select_icon_2));
                imgHealthRecord.setBackground(getResources().getDrawable(R.mipmap.im_health_select_icon_2));
                switchFragment(fragList.get(1),lastFragment,"imFragment");
                lastFragment = fragList.get(1);
                break;
            case R.id.ll_health_record:
                // The health-record tab shows its own prompt text in the same view.
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("您的健康档案将实时和医生同步");
                llServiceRecord.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llHealthRecord.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llIm.setBackground(getResources().getDrawable(R.drawable.background_gradient_8));
                llServiceRecord.getBackground().setAlpha(0);
                llIm.getBackground().setAlpha(0);
                tvServiceRecord.setTextColor(getResources().getColor(R.color._004982));
                tvHealthRecord.setTextColor(getResources().getColor(R.color.white));
                tvIm.setTextColor(getResources().getColor(R.color._004982));
                imgIm.setBackground(getResources().getDrawable(R.mipmap.im_consult_select_icon_2));
                imgServiceRecord.setBackground(getResources().getDrawable(R.mipmap.im_service_select_icon_2));
                imgHealthRecord.setBackground(getResources().getDrawable(R.mipmap.im_health_select_icon_1));
                switchFragment(fragList.get(2),lastFragment,"imHealthRecordFragment");
                lastFragment = fragList.get(2);
                break;
        }
    }
}
