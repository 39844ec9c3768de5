/*
 * Sends chat-related reports to the server over HTTP. Each request method copies its arguments and
 * the global user id from Config into a flat string map, wraps it in a JSONObject and posts it
 * with OkGo to a URL taken from UrlUtil. The two billing methods also send the coin balance held
 * locally in Config.user at call time. The HttpCallBack gets the caller's context, and only
 * cancleResult acts on success. Callers reach the methods through the single instance returned by
 * getInstance.
 */
package com.brivolix.lhjs.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.util.Config;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ChatHttp {
    public static ChatHttp chatHttp = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ChatHttp getInstance() {
        if (chatHttp == null) {
            chatHttp = new ChatHttp();
        }
        return chatHttp;
    }

    /**
     * 聊天扣除爱惠币
     */
    public void updateAihuiCoinByChat(Context context, String cid, int duration, String room, int result, int type, String clientId) {
        // Every value is stored as text, so numeric arguments are turned into strings by
        // concatenation; a duration of 90 is sent as the JSON string "90".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("id", "" + Config.uId);
        map.put("cid", cid);
        // Sends the balance as it stands locally at call time; ChatRoomActivity lowers that
        // balance before calling, so the server receives the figure after the deduction.
        map.put("aihuiCoin", "" + Config.user.getConsumer().getAihuiCoin());
        map.put("duration", "" + duration);
        map.put("room", room);
        map.put("result", "" + result);
        map.put("clientId", clientId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<Void>>post(UrlUtil.getVideoResult())//
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(context) {
                    // The response is ignored, so the caller does not wait for or react to the
                    // server's answer.
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {

                    }
                });
    }

    /**
     * Builds the same body as updateAihuiCoinByChat, but on success it clears Config.isVideoing
     * and finishes the given Activity, so the screen stays open until the server replies.
     */
    public void cancleResult(Activity context, String cid, int duration, String room, int result, int type, String clientId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("id", "" + Config.uId);
        map.put("cid", cid);
        map.put("aihuiCoin", "" + Config.user.getConsumer().getAihuiCoin());
        map.put("duration", "" + duration);
        map.put("room", room);
        map.put("clientId", clientId);
        map.put("result", "" + result);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<Void>>post(UrlUtil.getVideoResult())//
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(context) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        Config.isVideoing = false;
                        context.finish();
                    }
                });
    }


    //聊天进行推送
    public void chatIngPush(Context context, String cid, int type) {

        // Sends only the user id, the target cid and the type, with no balance or duration.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + Config.uId);
        map.put("cid", cid);
        map.put("type", "" + type);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<Void>>post(UrlUtil.getChatPush())//
                .upJson(js)
                .execute(new HttpCallBack<BaseBean<Void>>(context) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {

                    }

                });
    }
}
