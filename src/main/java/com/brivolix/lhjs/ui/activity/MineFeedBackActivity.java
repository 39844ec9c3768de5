/*
 * Feedback screen where the user types a message and a contact, and tapping the submit row posts
 * both as JSON to the feedback endpoint. initView makes the activity the row's click listener, and
 * onViewClick reads both fields and passes them to submitFeedBack, which checks them and sends the
 * request. A successful response shows a toast and closes the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MineFeedBackActivity extends BaseActivity {

    @Bind(R.id.et_content)
    EditText etContent;                //内容
    @Bind(R.id.et_account)
    EditText etAccount;             //联系方式
    @Bind(R.id.rl_submit)
    RelativeLayout rlSubmit;         //提交

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setDefaultStyle("意见反馈");

        // The activity itself is the listener, so taps arrive in onViewClick and are dispatched by
        // view id.
        rlSubmit.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:                                                //提交
                submitFeedBack(etContent.getText().toString(), etAccount.getText().toString());
                break;

        }
    }




    /**
     * 提交反馈意见
     * @param content 内容
     * @param account 联系方式
     */
    public void submitFeedBack(String content, String account) {
        // Only the content is required: an empty contact is still sent as an empty phone value,
        // while an empty message stops here with a warning and sends no request.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showWarningToast(this, "意见不可以为空哟");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("packageName", getPackageName());
            // The user id is turned into a string so every map value is a String for the JSON
            // body.
            map.put("consumerId", Config.uId+"");
            map.put("title", "意见反馈");
            map.put("content", content);
            map.put("phone", account);

            JSONObject js = new JSONObject(map);

            // The request is tagged with this activity, so OkGo calls that cancel by tag can reach
            // it.
            OkGo.post(UrlUtil.getUserFeedBack())
                    .upJson(js)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(this, true) {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            ToastUtil.showToast(MineFeedBackActivity.this, "提交成功");
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
