/*
 * A form for adding or editing a family member's health profile: relation, name, age, sex and ID
 * number. initView builds the local age and sex choices, and initData fills the fields from intent
 * extras, where noteId marks an edit and type "0" locks the relation. Tapping the relation row
 * fetches member types from the server before opening a picker, while age and sex open pickers
 * over the local lists. Commit validates the form and either saves at once or, when an ID number
 * is present, shows SugarIdCardDialog, whose confirm callback saves with the ID. A successful save
 * posts two EventBus events and closes the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthMemberBean;
import com.brivolix.lhjs.model.entity.MineAddHealthInfoBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.model.event.RefreshMemberListEvent;
import com.brivolix.lhjs.ui.dialog.SugarIdCardDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the dialog's commit listener so the ID-card dialog can hand control back to
 * onClickCommitIdCard.
 */
public class HealthUserInfoActivity extends BaseActivity implements SugarIdCardDialog.onClickCommitIdCardListener {
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.edit_id_card)
    EditText editIdCard;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private List<String> mSexList;
    private List<String> mAgeList;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.rl_relation)
    RelativeLayout rlRelation;
    @Bind(R.id.img_type)
    ImageView imgType;
    /**
     * Kept in the same order as healthMemberNameBeanList, so a picker index on the names also
     * selects the matching bean.
     */
    private List<HealthMemberBean> healthMemberBeanList;
    private List<String> healthMemberNameBeanList;
    /**
     * Empty means a new member is being added; a value turns the save into an edit of that record.
     */
    private String mNoteId;
    /**
     * Relation type code sent as "type"; it is required on commit and comes from the intent or the
     * relation picker.
     */
    private String mType;
    private SugarIdCardDialog cardDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_user_info;
    }

    @Override
    public void initView() {
        setDefaultStyle("基本信息");
        // The ids registered here are the ones handled in onViewClick.
        rlAge.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        //性别
        mSexList = new ArrayList<>();
        mSexList.add("男");
        mSexList.add("女");
        //年龄
        mAgeList = new ArrayList<>();
        // Produces 120 entries, "1" to "120", so picker index i shows age i+1; for example, index
        // 29 gives "30".
        for (int i = 1; i <= 120; i++) {
            mAgeList.add(i + "");
        }

        healthMemberBeanList = new ArrayList<>();
        healthMemberNameBeanList = new ArrayList<>();
        rlRelation.setOnClickListener(this);
    }

    private void handelSugarIdCardDialog() {
        cardDialog = new SugarIdCardDialog(this, R.style.mydialog, this);
        cardDialog.show();
    }

    @Override
    public void initData() {
        // Each extra is checked with isEmpty, so a missing or blank extra leaves the field as the
        // layout has it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("typeName"))) {
            tvRelation.setText(getIntent().getStringExtra("typeName"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            mType = getIntent().getStringExtra("type");
            // A type of "0" hides the relation arrow; onViewClick uses the same value to block the
            // relation picker.
            if ("0".equals(mType)) {
                imgType.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            tvName.setText(getIntent().getStringExtra("name"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("age"))) {
            // The "岁" suffix is required, because commit cuts the age at its last "岁", turning
            // "30岁" into "30".
            tvAge.setText(getIntent().getStringExtra("age") + "岁");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sex"))) {
            // Server codes "1" and "2" become labels that handelSaveInfo maps back; any other code
            // leaves sex blank and fails the commit check.
            if (getIntent().getStringExtra("sex").equals("1")) {
                tvSex.setText("男");
            } else if (getIntent().getStringExtra("sex").equals("2")) {
                tvSex.setText("女");
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("idCard"))) {
            editIdCard.setText(getIntent().getStringExtra("idCard"));
            // A prefilled ID number cannot take focus, so it is shown but not retyped.
            editIdCard.setFocusable(false);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }
    }

    /**
     * 请求家庭成员数据
     */
    private void handelHealthMemberListDate() {
        // No parameters are added, so the request body is an empty JSON object.
        Map<String, String> params = new HashMap<>();
        JSONObject js = new JSONObject(params);
        PostRequest postRequest = OkGo.post(UrlUtil.getHealthMenberListTypeDate()).upJson(js).tag(HealthUserInfoActivity.class);
        postRequest.execute(new HttpCallBack<BaseBean<List<HealthMemberBean>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<HealthMemberBean>> baseBean, Call call, Response response) {
                if (baseBean.getData() == null) {
                    LogUtils.e(">>>>>为空");
                } else {
                    // Both lists are cleared before refilling, so tapping the relation row again
                    // does not duplicate entries, and the names are appended in bean order.
                    healthMemberBeanList.clear();
                    healthMemberNameBeanList.clear();
                    healthMemberBeanList.addAll(baseBean.getData());
                    for (HealthMemberBean memberBean : healthMemberBeanList) {
                        healthMemberNameBeanList.add(memberBean.getName());
                    }
                    // The picker opens only after data arrives; a null data field logs and shows
                    // nothing.
                    initOptionPicker(4);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit://提交
                // Checks run in order and stop at the first failure, so only one toast appears per
                // tap.
                if (TextUtils.isEmpty(mType)) {
                    ToastUtil.showToast(this, "请选择关系");
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtil.showToast(this, "名字不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvAge.getText().toString())) {
                    ToastUtil.showToast(this, "年龄不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvSex.getText().toString())) {
                    ToastUtil.showToast(this, "性别不能为空");
                    return;
                }

                // With an ID number entered, saving is deferred to the dialog; onClickCommitIdCard
                // then performs the save with the ID.
                if (!TextUtils.isEmpty(editIdCard.getText().toString())) {//如果身份证号不为空 弹出dialog
                    handelSugarIdCardDialog();
                    return;
                }
                // Strips the suffix, so "30岁" becomes "30"; the empty idCard passed here is left
                // out of the request.
                String age = tvAge.getText().toString().substring(0, tvAge.getText().toString().lastIndexOf("岁"));
                handelSaveInfo(tvName.getText().toString(), age, tvSex.getText().toString(), mNoteId, "");

                break;
            case R.id.rl_relation://关系
                // Fetches relations when the intent gave no type, or gave a type other than "0".
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {//获取用户本人类型 如果是0则不可选
                    if (!"0".equals(mType)) {
                        handelHealthMemberListDate();
                    }
                } else {
                    handelHealthMemberListDate();
                }
                break;
            case R.id.rl_age://年龄
                initOptionPicker(2);
                break;
            case R.id.rl_sex:
                initOptionPicker(3);//性别
                break;
        }
    }

    @Override
    public void onClickCommitIdCard() {//身份证
        // Same suffix stripping as the direct path, but the typed ID number is sent along.
        String age = tvAge.getText().toString().substring(0, tvAge.getText().toString().lastIndexOf("岁"));
        handelSaveInfo(tvName.getText().toString(), age, tvSex.getText().toString(), mNoteId, editIdCard.getText().toString());
    }

    /**
     * Builds a JSON body containing only the non-empty values, posts it, and on a non-null reply
     * reports, notifies and closes.
     */
    private void handelSaveInfo(String name, String age, String sex, String noteId, String idCard) {
        Map<String, String> params = new HashMap<>();
        // userId and type are always sent, even when mType is null.
        params.put("userId", Config.uId + "");
        params.put("type", mType);
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(age)) {
            params.put("age", age);
        }
        if (!TextUtils.isEmpty(sex)) {
            // Reverses the label mapping from initData: "男" becomes "1" and "女" becomes "2", and
            // any other text omits sex.
            if (sex.equals("男")) {
                params.put("sex", "1");
            } else if (sex.equals("女")) {
                params.put("sex", "2");
            }
        }

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }

        if (!TextUtils.isEmpty(noteId)) {
            // Sending the id is what makes the server update an existing record rather than create
            // one.
            params.put("id", noteId);
        }

        JSONObject js = new JSONObject(params);
        PostRequest postRequest = OkGo.post(UrlUtil.saveHealthInfo()).upJson(js).tag(HealthUserInfoActivity.class);
        postRequest.execute(new HttpCallBack<BaseBean<MineAddHealthInfoBean>>(this, false) {
            @Override
            public void onSuccess(BaseBean<MineAddHealthInfoBean> baseBean, Call call, Response response) {
                if (baseBean.getData() == null) {
                    LogUtils.e(">>>>>为空");
                } else {
                    // The toast wording follows the same add-or-edit rule as the id parameter.
                    if (TextUtils.isEmpty(mNoteId)) {//如果id为空代表添加 否则 为编辑修改
                        ToastUtil.showToast(HealthUserInfoActivity.this, "添加成功");
                    } else {
                        ToastUtil.showToast(HealthUserInfoActivity.this, "修改成功");
                    }
                    // Events are posted before finish so listening screens can refresh;
                    // MineHealthEvent carries the relation type just saved.
                    EventBus.getDefault().post(new MineHealthEvent(mType));
                    EventBus.getDefault().post(new RefreshMemberListEvent());

                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding walks the activity's view hierarchy, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The type code picks the data: 2 is age, 3 is sex and 4 is relation; any other value builds a
     * picker with no data.
     */
    private void initOptionPicker(final int type) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list that setPicker received below, chosen by the same
                // type code.
                if (type == 2) {
                    tvAge.setText(mAgeList.get(options1) + "岁");//年龄转换
                } else if (type == 3) {
                    tvSex.setText(mSexList.get(options1));//性别
                } else if (type == 4) {
                    tvRelation.setText(healthMemberNameBeanList.get(options1));//关系
                    // The relation's type code is read from the bean at the chosen index, which
                    // relies on the two lists being in the same order.
                    mType = healthMemberBeanList.get(options1).getType();
                }
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(17)
                .setSubCalSize(17)
                .setOutSideCancelable(true)

                .setTextColorCenter(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(0, 1)  //设置默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。

                .setTitleText("")

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        // The list is attached after build, and it must match the list the select listener reads
        // for this type.
        if (type == 2) {
            pvOptions.setPicker(mAgeList);
        } else if (type == 3) {
            pvOptions.setPicker(mSexList);
        } else if (type == 4) {
            pvOptions.setPicker(healthMemberNameBeanList);
        }
        pvOptions.show();
    }
}
