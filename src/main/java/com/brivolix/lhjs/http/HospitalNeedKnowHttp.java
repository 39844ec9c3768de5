/*
 * Fetches one message by id with a POST and writes its content and title into the two given text
 * views. A reply whose result is not 1 shows its message as a warning, and a successful reply with
 * null data changes nothing.
 */
package com.brivolix.lhjs.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivolix.lhjs.bean.PushMsgBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;

import java.util.HashMap;

public class HospitalNeedKnowHttp {
    public static HospitalNeedKnowHttp hospitalNeedKnowHttp = null ;
    public static HospitalNeedKnowHttp getInstance(){
        if (hospitalNeedKnowHttp==null){
            hospitalNeedKnowHttp = new HospitalNeedKnowHttp();
        }
        return hospitalNeedKnowHttp ;
    }

    public void getMessage(final Context context, int id, final TextView tvMsg, final TextView tvTitle){
        HashMap<String,String> map = new HashMap<>();
        map.put("id",""+id);
        OkGoUtil.doPost(context, true, "正在加载...", UrlUtil.getSuffererId_msg_info(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                PushMsgBean bean = new Gson().fromJson(responseInfo,PushMsgBean.class);
                if (bean.getResult()!=1){
                    ToastUtil.showWarningToast(context,bean.getMsg());
                }else{
                    // Each field is set only when non-empty, so a blank content or title leaves
                    // that view's existing text in place.
                    if (bean.getData()!=null){
                        if (!TextUtils.isEmpty(bean.getData().getContent())){
                            tvMsg.setText(bean.getData().getContent());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getTitle())){
                            // A colon is appended to the title, so "Notice" shows as "Notice:".
                            tvTitle.setText(bean.getData().getTitle()+":");
                        }
                    }
                }
            }
        });
    }
}
