/*
 * Lets a user choose up to five disease tags to follow and sends the choice to the server. The
 * chosen tags live in attentionList: initData seeds it from Config.user, each
 * AttentionDiseaseEvent received adds to it, and each chip's delete icon removes from it. After
 * every change, flowLabel redraws the chips from that list. A second request fills a row of
 * default tags that is only displayed. The confirm action sends the comma-joined ids, and the
 * className extra decides which events are posted and where the screen goes after the reply.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.AttentionMode;
import com.brivolix.lhjs.model.entity.AttentionUpBean;
import com.brivolix.lhjs.model.entity.DiseaseListEntity;
import com.brivolix.lhjs.model.entity.ShoppingActivityEvent;
import com.brivolix.lhjs.model.event.AttentionDiseaseEvent;
import com.brivolix.lhjs.model.event.AttentionDoctorEvent;
import com.brivolix.lhjs.model.event.CommunityInfoRefreshEvent;
import com.brivolix.lhjs.model.event.CommunityPushEvent;
import com.brivolix.lhjs.model.event.CommunitySendRefreshEvent;
import com.brivolix.lhjs.model.event.ExpertsDoctorInfoEvent;
import com.brivolix.lhjs.model.event.RecoveryPlayEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.UserInfoEvent;
import com.brivolix.lhjs.model.event.WebViewEvent;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.util.Config;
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

/**
 * 关注页面
 */


public class LoginAttentionActivity extends BaseActivity {
    @Bind(R.id.id_Attention_layout)
    FlowLayout mAttentionLayout;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.fl_default_attention_label)
    FlowLayout flDefaultAttentionLabel;

    /**
     * Created in initView; both flowLabel and defaultFlowLabel inflate their chip layouts through
     * it.
     */
    private LayoutInflater mInflater;
    /**
     * Tags currently chosen, in display order; after flowLabel runs, entry i matches child i of
     * mAttentionLayout, which the delete handler relies on.
     */
    private List<AttentionMode> attentionList = new ArrayList<>();
    /**
     * Comma-joined ids built by the confirm action; it is rebuilt from scratch on each press
     * because index 0 overwrites it.
     */
    private String diseaseIds;
    /**
     * Caller tag taken from the className extra; it stays null when the extra is missing or empty,
     * which is why later checks use TextUtils.isEmpty before any equals call.
     */
    private String className;
    /**
     * Value handed back from onKeyDown; set true only on the back-key path that finishes the
     * screen itself.
     */
    private boolean isBack;
    /**
     * Disease names from the server reply joined with 、 for the registerName result, so names A
     * and B give "A、B".
     */
    String diseaseList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }


    @Override
    public void initView() {
        setDefaultStyle("关注");
        // The back icon shows only for registerName or messageAttentionName; with no className,
        // setBackDrawableVisible is not called at all.
        if (!TextUtils.isEmpty((getIntent().getStringExtra("className")))) {
            className = getIntent().getStringExtra("className");
            if (className.equals("registerName") || className.equals("messageAttentionName")) {
                setBackDrawableVisible(true);
            } else {
                setBackDrawableVisible(false);
            }
        }
        // Joins the ids in list order, so ids 3, 7 and 9 give "3,7,9". An empty list only shows a
        // toast and sends no request.
        setRightTextAndClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attentionList.size() != 0) {
                    for (int i = 0; i < attentionList.size(); i++) {
                        if (i == 0) {
                            diseaseIds = attentionList.get(i).id;
                        } else {
                            diseaseIds = diseaseIds + "," + attentionList.get(i).id;
                        }
                    }
                    handelUpAttentionDisease(diseaseIds);
                } else {
                    ToastUtil.showToast(LoginAttentionActivity.this, "请选择关注的疾病标签");
                }
            }
        });


        mInflater = LayoutInflater.from(this);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no cached user, nothing is seeded and flowLabel is not called from here; the
        // default tag request is still made in both cases.
        if (Config.user != null) {
            if (Config.user.getDisease() != null) {
                int diseaseSize = Config.user.getDisease().getDiseaseList().size();
                for (int i = 0; i < diseaseSize; i++) {
                    attentionList.add(new AttentionMode(Config.user.getDisease().getDiseaseList().get(i).getName(),
                            Config.user.getDisease().getDiseaseList().get(i).getId()));
                }
            }
            flowLabel();
        }

        getDefaultAttentionTagList();
    }

    public void getDefaultAttentionTagList(){
        HashMap<String, String> map = new HashMap<>();
        // A uId of 0 counts as no user, so the request carries an empty userId rather than "0".
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }else{
            map.put("userId","");
        }
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<BaseBean<List<AttentionMode>>>post(UrlUtil.getHomeMoreVide())
                .tag(this)
                .upJson(jsonObject)
                .execute(new HttpCallBack<BaseBean<List<AttentionMode>>>(this,false){
                    @Override
                    public void onSuccess(BaseBean<List<AttentionMode>> listBaseBean, Call call, Response response) {
                        // The returned tags replace whatever the default row showed before.
                        defaultFlowLabel(listBaseBean.getData());
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // The add screen opens only while fewer than five tags are chosen; with four
                // chosen it opens, and with five only a toast appears.
                if (attentionList.size() < 5) {
                    startActivity(new Intent(LoginAttentionActivity.this, LoginAttentionAddActivity.class));
                } else {
                    ToastUtil.showToast(LoginAttentionActivity.this, "最多选五个关注");
                }
                break;
        }

    }


    /**
     * Posts the user id and the joined disease ids to UrlUtil.getAdd(), with the hospital,
     * department and mac fields sent empty, then routes the screen by className once the reply
     * arrives.
     */
    public void handelUpAttentionDisease(final String diseaseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        map.put("diseaseIds", diseaseId);
        map.put("hospId", "");
        map.put("departId", "");
        map.put("mac", "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<AttentionUpBean>>post(UrlUtil.getAdd())
                .tag(this)
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<AttentionUpBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<AttentionUpBean> listBaseBean, Call call, Response response) {
                        // Posted before the message is checked, so a reply whose msg is not
                        // SUCCESS still triggers a user-info refresh and still runs the routing
                        // below.
                        EventBus.getDefault().post(new UserInfoEvent());
                        if (listBaseBean.getMsg().equals("SUCCESS")) {
                            ToastUtil.showToast(LoginAttentionActivity.this, "关注成功");
                        } else {
                            ToastUtil.showToast(LoginAttentionActivity.this, "关注失败");
                        }
                        // A null or empty className takes the same path as an unlisted value:
                        // refresh the recovery screen, open MainActivity and finish.
                        if (TextUtils.isEmpty(className)) {
                            EventBus.getDefault().post(new RecoveryRefreshEvent());
                            startActivity(new Intent(LoginAttentionActivity.this, MainActivity.class));
                            finish();
                        } else if (className.equals("registerName")) {
                            // With no data in the reply, this returns before finish, so the screen
                            // stays open and no result is set.
                            if (listBaseBean.getData() == null) {
                                return;
                            }
                            // The cached disease record is updated only when one already exists;
                            // the reply's hospital, department and list overwrite its fields.
                            if (Config.user.getDisease() != null) {
                                Config.user.getDisease().setHospId(listBaseBean.getData().getHospId());
                                Config.user.getDisease().setHospName(listBaseBean.getData().getHospName());

                                Config.user.getDisease().setDepartId(listBaseBean.getData().getDepartId());
                                Config.user.getDisease().setDepartName(listBaseBean.getData().getDepartName());
                                Config.user.getDisease().setDiseaseList(listBaseBean.getData().getDiseaseList());
                            }

                            int diseaseSize = listBaseBean.getData().getDiseaseList().size();
                            for (int i = 0; i < diseaseSize; i++) {
                                if (i == 0)
                                    diseaseList = listBaseBean.getData().getDiseaseList().get(i).getName();
                                else
                                    diseaseList = diseaseList + "、" + listBaseBean.getData().getDiseaseList().get(i).getName();
                            }

                            String hostital ;
                            // With department "D" and hospital "H" the text is "H/D"; with an
                            // empty department it is just "H".
                            if (!TextUtils.isEmpty((listBaseBean.getData().getDepartName())))
                                hostital = listBaseBean.getData().getHospName() + "/" + listBaseBean.getData().getDepartName();
                            else
                                hostital = listBaseBean.getData().getHospName();

                            Intent intent = new Intent(LoginAttentionActivity.this,MineRegisterActivity.class);
                            intent.putExtra("hospital",hostital);
                            intent.putExtra("diseaseList",diseaseList);
                            // Result code 100002 carries the hospital and diseaseList extras back
                            // to the screen that started this one for a result.
                            setResult(100002,intent);

                            finish();
                        }else if (className.equals("GuideName")) {
                            EventBus.getDefault().post(new RecoveryRefreshEvent());
                            startActivity(new Intent(LoginAttentionActivity.this, MainActivity.class));
                            finish();
                        } else if (className.equals("CommunityInfoName")) {
                            EventBus.getDefault().post(new CommunityPushEvent());
                            EventBus.getDefault().post(new CommunityInfoRefreshEvent());
                            finish();
                        } else if (className.equals("CommunityDepartName")) {
                            EventBus.getDefault().post(new CommunityPushEvent());
                            finish();
                        } else if (className.equals("CommunitySendName")) {
                            EventBus.getDefault().post(new CommunityPushEvent());
                            EventBus.getDefault().post(new CommunitySendRefreshEvent());
                            finish();
                        } else if (className.equals("messageName")) {
                            finish();
                        } else if (className.equals("webViewName")) {
                            EventBus.getDefault().post(new WebViewEvent());
                            finish();
                        } else if (className.equals("RecoveryPlayName")) {
                            EventBus.getDefault().post(new RecoveryPlayEvent());
                            finish();
                        } else if (className.equals("ExpertsDoctorInfoName")) {
                            EventBus.getDefault().post(new ExpertsDoctorInfoEvent());
                            EventBus.getDefault().post(new AttentionDoctorEvent());
                            finish();
                        }else if (className.equals("MineName")) {
                            finish();
                        }else if (className.equals("ShoppingFragmentName")) {
                            finish();
                        }else if (className.equals("ShoppingActivityName")) {
                            EventBus.getDefault().post(new ShoppingActivityEvent());
                            finish();
                        }
                        else {
                            EventBus.getDefault().post(new RecoveryRefreshEvent());
                            startActivity(new Intent(LoginAttentionActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                });
    }

    public void flowLabel() {
        // The add button hides only at exactly five tags. The row is cleared and fully rebuilt on
        // each call, so chip positions always match list positions.
        if (attentionList.size() == 5) {
            btnAdd.setVisibility(View.GONE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
        }
        mAttentionLayout.removeAllViews();
        for (int i = 0; i < attentionList.size(); i++) {
            //inflate view
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_flow_label, mAttentionLayout, false);
            TextView tv_label = view.findViewById(R.id.tv_label);
            final int finalI = i;
            // finalI is the chip's position at the time of drawing. Because each deletion calls
            // flowLabel and redraws everything, positions stay aligned: deleting B from A, B, C
            // removes index 1 from both view and list and redraws A and C at 0 and 1.
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAttentionLayout.removeViewAt(finalI);
                    attentionList.remove(finalI);
                    flowLabel();
                }
            });
            tv_label.setText(attentionList.get(i).getName());
            mAttentionLayout.addView(view);
        }
    }

    public void defaultFlowLabel(List<AttentionMode> tagBeanList){
        // Default tags are shown by name only; no click listener is set on them here.
        flDefaultAttentionLabel.removeAllViews();
        for (int i = 0; i < tagBeanList.size(); i++) {
            //inflate view
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.item_default_label, flDefaultAttentionLabel, false);
            TextView tv_label = view.findViewById(R.id.tv_name);
            tv_label.setText(tagBeanList.get(i).getName());
            flDefaultAttentionLabel.addView(view);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding fills the @Bind fields, and the EventBus registration lets onMessageEvent
        // receive tag selections; the unregister in onDestroy pairs with it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionDiseaseEvent diseaseEvent) {
        for (AttentionMode attentionMode : attentionList) {
            if (String.valueOf(attentionMode.id).equals(String.valueOf(diseaseEvent.getId()))) {
                return;
            }
        }
        attentionList.add(new AttentionMode(diseaseEvent.getName(), diseaseEvent.getId()));
        flowLabel();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For back with registerName or messageAttentionName, the screen finishes and true is
        // returned. In the other back cases it returns false, so the key is not marked as handled
        // here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (TextUtils.isEmpty((className))) {
                    isBack = false;
                } else if (className.equals( "registerName") || className.equals("messageAttentionName")) {
                    isBack = true;
                    finish();
                } else {
                    isBack = false;
                }
                break;
        }
        return isBack;
    }
}
