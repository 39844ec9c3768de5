/*
 * Sends the friend search and friend add requests for the add-friend screen through
 * OkGoUtil.doGet, parsing each JSON reply with Gson and treating a result of 1 as success. search
 * replaces the caller's list in place with the matches and refreshes the adapter, so the list
 * passed in must be the one the adapter shows. addFriend reads the chosen entry from that same
 * list by index and, on success, sets the calling activity's result so the screen that opened it
 * learns a friend was added.
 */
package com.brivolix.lhjs.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.AddFriendListAdapter;
import com.brivolix.lhjs.bean.AddFriendBean;
import com.brivolix.lhjs.bean.BaseBean;
import com.brivolix.lhjs.ui.MainActivity;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;
import java.util.List;

public class AddFriendHttp {
    /**
     * Created on the first getInstance call and shared afterwards; it holds no state of its own.
     */
    public static AddFriendHttp addFriendHttp = null ;
    public static AddFriendHttp getInstance(){
        if (addFriendHttp==null){
            addFriendHttp = new AddFriendHttp();
        }
        return addFriendHttp ;
    }

    public void search(final Context context, String phone, final List<AddFriendBean.DataBean> dataBeanList, final AddFriendListAdapter adapter){
        // An empty phone stops the search with a warning before any request is sent.
        if (phone.equals("") || TextUtils.isEmpty(phone)){
            ToastUtil.showWarningToast(context,R.string.error_phone);
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("account",phone);
        // type and the access key pair are sent with every search; UserUtil holds the key values.
        map.put("type","1");
        map.put("accessKeyId",UserUtil.accessKeyId);
        map.put("accessKeySecret",UserUtil.accessKeySecret);

        OkGoUtil.doGet(context, true, "正在搜索...", UrlUtil.getExistConsumer(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                AddFriendBean bean = new Gson().fromJson(responseInfo,AddFriendBean.class);
                if (bean.getResult()!=1){
                    ToastUtil.showWarningToast(context,bean.getMsg());
                }else{
                    // Clear then addAll keeps the same list object the adapter was built on, so
                    // notifyDataSetChanged shows the new rows.
                    dataBeanList.clear();
                    dataBeanList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * id is a position in dataBeanList, not a user id; the user id sent as confid is read from the
     * entry at that position.
     */
    public void addFriend(final Activity context, int id, List<AddFriendBean.DataBean> dataBeanList){
        HashMap<String,String> map = new HashMap<>();
        map.put("conid",""+UserUtil.CONFID);
        map.put("confid",""+dataBeanList.get(id).getId());
        map.put("accessKeyId",UserUtil.accessKeyId);
        map.put("accessKeySecret",UserUtil.accessKeySecret);

        OkGoUtil.doGet(context, true, "正在添加...", UrlUtil.getSaveConsumerfriend(), map, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                BaseBean bean = new Gson().fromJson(responseInfo,BaseBean.class);
                if (bean.getResult()!=1){
                    ToastUtil.showWarningToast(context,bean.getMsg());
                }else{
                    ToastUtil.showToast(context,R.string.add_success);
                    // The result intent carries isAdd 0 under the ADD_FRIEND result code; the
                    // activity is not finished here.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("isAdd",0);
                    context.setResult(Contants.ADD_FRIEND,intent);
                }
            }
        });
    }
}
