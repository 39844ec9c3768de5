/*
 * Shows a one-button notice whose button chains on to FirstLoginDialog. A tap on tvMeKnown first
 * posts the consumer's id to the server when Config.user is set. It then opens FirstLoginDialog
 * and dismisses this one. The request does not hold up the next dialog. Only a reply with result 1
 * updates the cached consumer through setOneReg("1").
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.util.Config;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class WeiXinRegisterDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private Context context;

    @Bind(R.id.tv_me_known)
    TextView tvMeKnown;

    public WeiXinRegisterDialog(Context context,Activity activity, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weixin_register);

        ButterKnife.bind(this);

        tvMeKnown.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_me_known:
                // getShowDialog dereferences Config.user, so it runs only when that is non-null.
                // FirstLoginDialog is shown in both cases.
                if (Config.user != null) {
                    getShowDialog(context,activity);
                }
                FirstLoginDialog firstLoginDialog = new FirstLoginDialog(context,activity,R.style.mydialog);
                firstLoginDialog.show();
                dismiss();
                break;
        }
    }

    //调接口  改变 是否是首次登陆的字段
    public void getShowDialog(Context context,Activity activity){
        HashMap<String,String> map = new HashMap<>();
        // The id is concatenated into a string, so the JSON body carries it as a string value
        // under "id".
        map.put("id",""+Config.user.getConsumer().getId());
        JSONObject js = new JSONObject(map);
        // Tagging the request with the activity lets OkGo cancel it by that tag. The reply is read
        // only in onSuccess, and any result other than 1 leaves the cached consumer unchanged.
        OkGo.post(UrlUtil.getUpdateConsumerOneReg()).upJson(js).tag(activity).execute(new HttpCallBack<BaseBean<Void>>(context) {
            @Override
            public void onSuccess(BaseBean<Void> listBaseBean, Call call, Response response) {
                if(listBaseBean.getResult() == 1){
                  Config.user.getConsumer().setOneReg("1");
                }
            }
        });
    }



}
