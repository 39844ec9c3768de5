/*
 * Submits an invitation code for the current user with a GET carrying the user id and the access
 * key pair, then shows a toast on success or the server's message for any other result.
 */
package com.brivolix.lhjs.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.lhjs.bean.BaseBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

public class InvitationCodeHttp {
    public static InvitationCodeHttp invitationCodeHttp = null;

    public static InvitationCodeHttp getInstance() {
        if (invitationCodeHttp == null) {
            invitationCodeHttp = new InvitationCodeHttp();
        }
        return invitationCodeHttp;
    }

    public void saveInvitationCode(final Context context, String code) {
        // An empty code stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(code) || code.equals("")) {
            ToastUtil.showToast(context, "请输入验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The id sent is UserUtil.CONFID, the same user id the other requests in this package
        // send.
        map.put("id", UserUtil.CONFID + "");
        map.put("code", code);
        map.put("accessKeyId", UserUtil.accessKeyId);
        map.put("accessKeySecret", UserUtil.accessKeySecret);

        OkGoUtil.doGet(context, true, "正在提交...", UrlUtil.getSaveInvitationCode(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                BaseBean bean = new Gson().fromJson(responseInfo, BaseBean.class);
                if (bean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, bean.getMsg());
                } else {
                    ToastUtil.showToast(context, "提交成功");
                }
            }
        });
    }


}
