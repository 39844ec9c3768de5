/*
 * Runs a video chat screen on the Agora RtcEngine. initData registers a broadcast receiver, starts
 * a 60-second no-answer timer, creates the engine, enables video, puts the local participant at
 * position 0 of the grid list and joins the channel named by the "room" extra. Engine callbacks,
 * broadcasts and the timer post numbered messages to one Handler, which shows toasts, closes the
 * screen, opens a dialog or sends reports through ChatHttp. When the intent's "state" extra is 1,
 * a once-per-second message lowers the local coin balance each minute and reports it, and onStop,
 * the logout click and onDestroy send further reports. onDestroy tears down the engine, receiver,
 * handler and timer.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.model.ChatRoomBean;
import com.brivolix.lhjs.ui.adapter.ChatRoomViewAdapter;
import com.brivolix.lhjs.ui.dialog.ChatFailDialog;
import com.brivolix.lhjs.ui.dialog.ChatRoomOffineDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频聊天页面相当于一个通道页
 */
public class ChatRoomActivity extends BaseActivity {


    @Bind(R.id.video_recyclerview)
    RecyclerView videoRecyclerview;
    @Bind(R.id.btn_endcall)
    ImageView btnEndcall;
    @Bind(R.id.btn_close_video)
    ImageView btnCloseVideo;
    @Bind(R.id.btn_switch)
    ImageView btnSwitch;
    @Bind(R.id.btn_close_vioce)
    ImageView btnCloseVioce;
    @Bind(R.id.ll_buttom)
    LinearLayout llButtom;
    /**
     * Channel name from the intent; used to join the channel and included in every billing report.
     */
    String room;
    RtcEngine rtcEngine;
    /**
     * Read from the "type" extra with default 1; it only decides which type value chatIngPush
     * sends.
     */
    private int type;
    /**
     * Seconds counted since the last per-minute deduction; it runs from 0 to 59 and goes back to 0
     * when it reaches 60.
     */
    private int num=0;
    ChatRoomViewAdapter adapter;
    List<ChatRoomBean> list;
    private String pushId;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Cleared only by the logout click, so every other way of leaving lets onStop and onDestroy
     * send their reports.
     */
    private boolean isCrash = true;     //是否异常退出,默认为异常退出
    /**
     * Stays true until onUserJoined sets it to false; it gates the no-answer timer, the logout
     * report and the final deduction in onDestroy.
     */
    private boolean isCancel = true;    //是否拒绝
    private String msgPush;
    private ChatFailDialog dialog;
    private String name;
    /**
     * Seconds of billed time, raised by each 100002 tick while state is 1 and sent in every
     * report.
     */
    private int duration;
    /**
     * Created while the activity is constructed, so its messages are handled on the main thread;
     * onDestroy sets it to null, which is why the posted Runnables check it first.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==100001){
                ToastUtil.showToast(ChatRoomActivity.this,"聊天已被解散");
                finish();
            }
            if(msg.what==100002){
                // Billing tick, used only when state is 1. A balance under 5 ends the chat;
                // otherwise the message reposts itself after 1000 ms, so it repeats every second
                // until it is removed or the balance drops below 5.
                if(getIntent().getIntExtra("state",2)==1){
                    if(Config.user.getConsumer().getAihuiCoin()<5){
                        ToastUtil.showToast(ChatRoomActivity.this,"积分不足，请充值后继续视频");
                        finish();
                        return;
                    }else {
                        sendEmptyMessageDelayed(100002,1000);
                        duration++;
                        num++;
                        // Every 60 ticks, about a minute, the code subtracts Config.minUpdateCoin
                        // locally, clamps the result at 0 and reports with result 10 and type 5.
                        // For example, with a balance of 12 and a minUpdateCoin of 10, the balance
                        // becomes 2 after 60 s, and the next tick finishes the screen because 2 <
                        // 5.
                        if(num>=60){
                            Config.user.getConsumer().setAihuiCoin(Config.user.getConsumer().getAihuiCoin()-Config.minUpdateCoin);
                            if(Config.user.getConsumer().getAihuiCoin()<=0){
                                Config.user.getConsumer().setAihuiCoin(0);
                            }
                            num=0;
                            ChatHttp.getInstance().updateAihuiCoinByChat(ChatRoomActivity.this,getIntent().getStringExtra("cid"),duration,room,10,5,getIntent().getStringExtra("clientId"));
                        }
                    }
                }
            }
            if(msg.what==100003) {
                ToastUtil.showToast(ChatRoomActivity.this, name + "已拒绝你的邀请");
            }
            if (msg.what==100004){
                // Sent by the no-answer timer: on the state 1 side the screen closes, and on any
                // other side only the toast appears.
                if(getIntent().getIntExtra("state",1)==1){
                    ToastUtil.showToast(ChatRoomActivity.this,"暂无人应答，请稍后再试");
                    finish();
                }else {
                    ToastUtil.showToast(ChatRoomActivity.this,"暂无人应答，请稍后再试");
                }

            }
            if(msg.what==100005){
                ToastUtil.showToast(ChatRoomActivity.this,msgPush);
            }
            if (msg.what==100006){
                // Forwards the pushId from the "chating" broadcast, sending type 2 when this
                // screen's type is 2 and 1 for any other type.
                if (type==2){
                    ChatHttp.getInstance().chatIngPush(ChatRoomActivity.this,pushId,2);
                }else {
                    ChatHttp.getInstance().chatIngPush(ChatRoomActivity.this,pushId,1);
                }
            }
            if(msg.what==100007){
                ToastUtil.showToast(ChatRoomActivity.this,"连接中断，请稍后再试");
                finish();
            }
            if(msg.what==100008){
                ToastUtil.showToast(ChatRoomActivity.this,"视频聊天失败，请稍后再试");
                finish();
            }
            if(msg.what==100009){
                // The failure dialog is created once and shown again for any repeated error.
                if (dialog==null){
                    dialog=new ChatFailDialog(ChatRoomActivity.this,R.style.mydialog);
                }
                dialog.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Sets a window flag as a side effect of supplying the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return R.layout.activity_chatroom;
    }

    @Override
    public void initView() {
        setHeadBoolean(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        room = getIntent().getStringExtra("room");
        btnCloseVideo.setOnClickListener(this);
        btnCloseVioce.setOnClickListener(this);
        btnEndcall.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
        type=getIntent().getIntExtra("type",1);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerBroadCast();
        Config.isVideoing=true;
        timer=new Timer();
        // Fires once after 60000 ms and reports no answer only if no remote user has joined by
        // then, that is, while isCancel is still true.
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // Reads the field once, so the null check and the send use the same reference even
                // if onDestroy clears handler on the main thread in between.
                Handler h = handler;
                if(isCancel && h != null) {
                    h.sendEmptyMessage(100004);
                }
            }
        };
        timer.schedule(timerTask,60000);
        try {
            // List changes in these callbacks go through runOnUiThread, while the other callbacks
            // only post to the handler.
            rtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", new IRtcEngineEventHandler() {
                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    super.onJoinChannelSuccess(channel, uid, elapsed);
                    Log.e("123", ">>>>>onJoinChannelSuccess:" + uid);
                    // Replaces the local entry's uid with the one the engine reports, so position
                    // 0 matches the uid that actually joined.
                    list.get(0).setUid(uid);
                }

                @Override
                public void onError(int err) {
                    super.onError(err);
                    Log.e("123", ">>>>>onError:" + err);
                    // These three error codes show the reusable failure dialog and leave the
                    // screen open; any other code closes it through 100008.
                    if(err==1003||err==1002||err==1108){
                        handler.sendEmptyMessage(100009);
                    }else {
                        handler.sendEmptyMessage(100008);
                    }

                }

                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                    super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }

                @Override
                public void onUserJoined(final int uid, int elapsed) {
                    super.onUserJoined(uid, elapsed);
                    Log.i("123", ">>>>>onUserJoined:" + uid);
                    ChatRoomActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (handler == null) return;
                            // A remote user joining counts as an answer: the timer's no-answer
                            // message is then skipped, and the billing paths guarded by !isCancel
                            // come into effect.
                            isCancel = false;
                            ChatRoomBean bean = new ChatRoomBean();
                            bean.setUid(uid);
                            bean.setLocation(false);
                            list.add(bean);
                            adapter.notifyDataSetChanged();
                            // Removing any pending tick before sending keeps a single billing
                            // chain running even when several users join.
                            if (getIntent().getIntExtra("state",1)==1) {
                                handler.removeMessages(100002);
                                handler.sendEmptyMessage(100002);
                            }
                        }
                    });

                }

                @Override
                public void onUserOffline(final int uid, int reason) {
                    super.onUserOffline(uid, reason);
                    ChatRoomActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (handler == null) return;
                            // Uid 1 is the uid setupLocalVideo gives when state is not 2, so that
                            // participant leaving dissolves the chat for the others.
                            if (uid == 1) {
                                handler.sendEmptyMessage(100001);
                            }
                            // Removes only the first entry with this uid and then breaks, so the
                            // loop never walks the shifted indexes.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getUid() == uid) {
                                    LogUtils.e(">>>>>uid:" + uid);
                                    list.remove(i);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    });
                }

                @Override
                public void onConnectionInterrupted() {
                    super.onConnectionInterrupted();
                    handler.sendEmptyMessage(100007);
                    LogUtils.e(">>>>>连接中断");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: the video profile needs the engine, and setupLocalVideo builds the list
        // whose first entry supplies the uid that joinChannel passes to the engine.
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_endcall:
                // On the state 1 side, ending the call asks for confirmation through a dialog; the
                // other side closes at once.
                if (getIntent().getIntExtra("state",2)==1){
                    offineDialog = new ChatRoomOffineDialog(this, R.style.mydialog,this);
                    offineDialog.show();
                }else {
                    finish();
                }

                break;
            case R.id.btn_close_video:
                onLocalVideoMuteClicked();
                break;
            case R.id.btn_switch:
                rtcEngine.switchCamera();
                break;
            case R.id.btn_close_vioce:
                onLocalAudioMuteClicked();
                break;
            // Relies on offineDialog having been created by the end-call branch above. Clearing
            // isCrash stops onStop and onDestroy from treating this exit as abnormal, and a report
            // is sent here only when nobody answered, because onDestroy reports the answered case.
            case R.id.rl_logout:
                offineDialog.dismiss();
                isCrash=false;
                if (getIntent().getIntExtra("state",2)==1&&isCancel){
                    ChatHttp.getInstance().updateAihuiCoinByChat(ChatRoomActivity.this,getIntent().getStringExtra("cid"),duration,room,1,5,getIntent().getStringExtra("clientId"));
                }
                finish();
                break;
        }
    }

    private void setupVideoProfile() {
        rtcEngine.enableVideo();
        rtcEngine.setVideoProfile(43, false);
    }

    private void setupLocalVideo() {
        list = new ArrayList<>();
        ChatRoomBean bean = new ChatRoomBean();
        // The state extra defaults to 2 here: state 2 joins with uid 0, and any other state joins
        // with uid 1.
        if (getIntent().getIntExtra("state",2)==2){
            bean.setUid(0);
        }else {
            bean.setUid(1);
        }
        bean.setLocation(true);
        list.add(bean);
        adapter = new ChatRoomViewAdapter(this, list, rtcEngine);
        // Two-column grid in which entry 0 is always the local participant.
        videoRecyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        videoRecyclerview.setAdapter(adapter);
    }

    private void joinChannel() {
        AudioManager audoManager= (AudioManager) getSystemService(AUDIO_SERVICE);
        // Without a wired headset, audio goes to the speakerphone; the headset broadcast in the
        // receiver switches this later.
        if(!audoManager.isWiredHeadsetOn()){
            rtcEngine.setEnableSpeakerphone(true);
            rtcEngine.setSpeakerphoneVolume(205);
        }
        rtcEngine.joinChannel(null, room, "", list.get(0).getUid());
    }

    public void onLocalVideoMuteClicked() {
        // Selected means local video is off, and the tint marks that off state.
        if (btnCloseVideo.isSelected()) {
            btnCloseVideo.setSelected(false);
            btnCloseVideo.clearColorFilter();
        } else {
            btnCloseVideo.setSelected(true);
            btnCloseVideo.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        // The engine is not called here; notifyItemChanged makes the adapter rebind position 0
        // with the new flag.
        list.get(0).setCloseLocalVideo(btnCloseVideo.isSelected());
        adapter.notifyItemChanged(0);
    }

    public void onLocalAudioMuteClicked() {
        if (btnCloseVioce.isSelected()) {
            btnCloseVioce.setSelected(false);
            btnCloseVioce.clearColorFilter();
        } else {
            btnCloseVioce.setSelected(true);
            btnCloseVioce.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        // Selected means muted, so the button state is passed directly as the mute flag.
        rtcEngine.muteLocalAudioStream(btnCloseVioce.isSelected());
    }

    /**
     * 注册广播接收器
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter("close");
        filter.addAction("pushClose");
        // System headset action, the same string as AudioManager.ACTION_HEADSET_PLUG that
        // onReceive checks.
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("chating");
        registerReceiver(receiver, filter);

    }

    ChatRoomOffineDialog offineDialog;
    /**
     * 广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //用户拒绝接听时提示
            if (intent.getAction().equals("close")) {
                name=intent.getStringExtra("name");
                handler.sendEmptyMessage(100003);
            }
            if (intent.getAction().equals("pushClose")){
                msgPush=intent.getStringExtra("msgPush");
                handler.sendEmptyMessage(100005);
            }
            if(intent.getAction().equals(AudioManager.ACTION_HEADSET_PLUG)){
                if(intent.hasExtra("state")){
                    // A state of 0 means unplugged, so sound goes back to the speaker; 1 means
                    // plugged in, so the speakerphone is turned off.
                    if(intent.getIntExtra("state",0)==0){
                        rtcEngine.setEnableSpeakerphone(true);
                        rtcEngine.setSpeakerphoneVolume(205);
                    }else if(intent.getIntExtra("state",0)==1){
                        rtcEngine.setEnableSpeakerphone(false);
                    }
                }
            }
            if (intent.getAction().equals("chating")){
                pushId=intent.getStringExtra("pushId");
                handler.sendEmptyMessage(100006);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Final billing for the state 1 side, where a partial last minute is charged in full. For
        // example, a duration of 125 gives 125 % 60 = 5, so one more minUpdateCoin is deducted and
        // duration becomes 124; at exactly 120, nothing extra is taken.
        if (getIntent().getIntExtra("state",2)==1){
            if (!isCancel){
                //计算一条聊天金额最后一分不够还需要扣一分
                if(duration%60!=0){
                    Config.user.getConsumer().setAihuiCoin(Config.user.getConsumer().getAihuiCoin()-Config.minUpdateCoin);
                    duration--;
                }
                if (Config.user.getConsumer().getAihuiCoin()<0){
                    Config.user.getConsumer().setAihuiCoin(0);
                }
            }
            // Reports when the call was answered, or when nobody answered and the exit did not go
            // through the logout click, which has already reported.
            if (!isCancel || isCrash) {
                ChatHttp.getInstance().updateAihuiCoinByChat(ChatRoomActivity.this,getIntent().getStringExtra("cid"),duration,room,1,5,getIntent().getStringExtra("clientId"));
            }
        }
        super.onDestroy();
        // Teardown after reporting: nulling handler at the end is what the posted Runnables and
        // the timer task check before sending.
        rtcEngine.leaveChannel();
        RtcEngine.destroy();
        rtcEngine = null;
        Config.isVideoing=false;
        unregisterReceiver(receiver);
        handler.removeMessages(100002);
        handler.removeMessages(100003);
        handler.removeMessages(100004);
        handler=null;
        timer.cancel();
        timer=null;
        timerTask.cancel();
        timerTask=null;
    }

    @Override
    protected void onStop() {
        // Each stop of the state 1 side while isCrash is still true sends a report with result 10
        // and type 2, before super.onStop runs.
        if (getIntent().getIntExtra("state",2)==1 && isCrash){
            ChatHttp.getInstance().updateAihuiCoinByChat(ChatRoomActivity.this,getIntent().getStringExtra("cid"),duration ,room,10,2,getIntent().getStringExtra("clientId"));
        }
        super.onStop();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, menu and home are consumed, so the screen closes only through the end-call button
        // or a message that finishes it.
        if(keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_MENU || keyCode==KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
