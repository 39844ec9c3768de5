/*
 * Checks a phone number and SMS code for password recovery and, once the server accepts them,
 * opens SetPwdActivity with both values. It extends RegisteredHttp but adds only verifySMS and its
 * own shared instance.
 */
package com.brivolix.lhjs.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.bean.BaseBean;
import com.brivolix.lhjs.ui.SetPwdActivity;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

public class FindPwdHttp extends RegisteredHttp {
    public static FindPwdHttp findPwdHttp = null ;
    public static FindPwdHttp getInstance(){
        if (findPwdHttp==null){
            findPwdHttp = new FindPwdHttp();
        }
        return findPwdHttp ;
    }


    public void verifySMS(final Context context, String phone, String code, final String checkCode){
        // The phone must be exactly 11 characters, so a 10-character number fails here and no
        // request is made.
        if (phone.equals("") || TextUtils.isEmpty(phone) || phone.length()!=11){
            ToastUtil.showWarningToast(context,R.string.error_phone);
            return;
        }
        // The code must be 4 characters and equal checkCode, the expected value passed in by the
        // caller; a mismatch fails locally before any network call.
        if (code.equals("") || TextUtils.isEmpty(code) || code.length()!=4){
            ToastUtil.showWarningToast(context,R.string.error_code);
            return;
        }
        if (!code.equals(checkCode)){
            ToastUtil.showWarningToast(context,"验证码错误");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        map.put("accessKeyId",UserUtil.accessKeyId);
        map.put("accessKeySecret",UserUtil.accessKeySecret);

        // Copies into final locals so the anonymous callback can read them.
        final String finalPhone = phone;
        final String finalCode = code;
        OkGoUtil.doGet(context, true, "正在验证...", UrlUtil.getVerifySMS(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                BaseBean bean = new Gson().fromJson(responseInfo,BaseBean.class);
                if (bean.getResult()!=1){
                    ToastUtil.showWarningToast(context,bean.getMsg());
                }else {
                    // account and code are passed on so the next screen can send them along with
                    // the new password.
                    Intent intent = new Intent(context, SetPwdActivity.class);
                    intent.putExtra("account", finalPhone);
                    intent.putExtra("code",finalCode);
                    context.startActivity(intent);
                }
            }
        });
    }
}
