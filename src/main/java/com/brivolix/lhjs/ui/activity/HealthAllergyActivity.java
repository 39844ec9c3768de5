/*
 * Edits the allergy history of one health profile and saves it to the server. initView reads the
 * profile id and any existing text from the launching intent. The commit click checks that the
 * text is non-empty and passes it to handelHealthAllergy, which posts it. A reply with result 1
 * broadcasts a MineHealthEvent and closes the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 过敏史
 */

public class HealthAllergyActivity extends BaseActivity {

    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.edit_allergy)
    EditText editAllergy;
    private String mNoteId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_allergy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setDefaultStyle("过敏史");
        tvCommit.setOnClickListener(this);
        // The profile id comes from the "mNoteId" extra, unlike the "noteId" extra the weight
        // screen reads; if it is missing or empty, commit shows a toast instead of sending.
        mNoteId = getIntent().getStringExtra("mNoteId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mAllergy"))) {
            // Pre-fills the field with the existing allergy text only when the "mAllergy" extra is
            // non-empty; otherwise the field keeps its layout content.
            editAllergy.setText(getIntent().getStringExtra("mAllergy"));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.tv_commit: {
                if (!TextUtils.isEmpty(editAllergy.getText().toString())) {
                    handelHealthAllergy(editAllergy.getText().toString());
                } else {
                    ToastUtil.showToast(this, "请输入过敏史");
                }
                break;
            }
        }
    }

    private void handelHealthAllergy(String contentStr) {

        // Checked before any request is built, so no call is made without a profile id.
        if (TextUtils.isEmpty(mNoteId)) {
            ToastUtil.showToast(this, "noteId为空");
        } else {
            final HashMap<String, String> map = new HashMap<>();
            // userId is left out of the body when Config.uId prints as "0"; the record itself is
            // addressed by the "id" key, which carries the profile id.
            if (!(Config.uId + "").equals("0")) {
                map.put("userId", (Config.uId + ""));
            }
            map.put("id", mNoteId);
            map.put("allergicHistory", (contentStr + ""));
            JSONObject js = new JSONObject(map);


            // Only a reply with result 1 triggers the refresh event and finish; any other result
            // leaves the screen open with the typed text.
            OkGo.post(UrlUtil.getHealthAllergyDate()).upJson(js).tag(this).execute(new HttpCallBack<BaseBean<BaseBean>>(this, false) {
                @Override
                public void onSuccess(BaseBean<BaseBean> healthBeanBaseBean, Call call, Response response) {
                    if (healthBeanBaseBean.getResult() == 1) {
                        //通知界面更新
                        EventBus.getDefault().post(new MineHealthEvent());
                        finish();
                    }
                }
            });
        }
    }
}
