/*
 * Runs a video or voice call over the Agora RtcEngine. initView reads the room, caller id and
 * anchor type from the launching Intent and registers a broadcast receiver. initData then creates
 * the engine, sets up local video, joins the room channel and arms a 60-second no-answer timer.
 * Engine callbacks, broadcasts and the timer all pass work to the shared handler as integer
 * message codes, and the handler shows toasts, sends ChatHttp reports and finishes. The first
 * decoded remote frame clears isCancel, which disarms the timeout and starts the per-second
 * duration count.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.event.ChatResultEvent;
import com.brivolix.lhjs.ui.dialog.ChatFailDialog;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {
    /**
     * Bound by ChatActivity$$ViewBinder. frameMyVoice holds the local preview and frameOtherVioce
     * the remote video, each as a SurfaceView at child index 0.
     */
    @Bind(R.id.frame_other_vioce)
    FrameLayout frameOtherVioce;
    @Bind(R.id.frame_my_voice)
    FrameLayout frameMyVoice;
    @Bind(R.id.tv_conn)
    TextView tvConn;
    @Bind(R.id.btn_endcall)
    ImageView btnEndcall;
    @Bind(R.id.btn_close_video)
    ImageView btnCloseVideo;
    @Bind(R.id.btn_switch)
    ImageView btnSwitch;
    @Bind(R.id.btn_close_vioce)
    ImageView btnCloseVioce;

    /**
     * Created in initializeAgoraEngine and used by the click, callback, receiver and lifecycle
     * code. It stays null if creation throws and is set to null again in onDestroy.
     */
    private RtcEngine rtcEngine;
    private String room;
    private String cid;//邀请人id
    /**
     * Whole seconds since the first remote frame. It is incremented by handler message 100002 and
     * sent with every updateAihuiCoinByChat report.
     */
    private int duration;// 视频聊天时时长
    private ChatFailDialog dialog;

    String msgPush;
    String name;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True until the first remote frame arrives. While it is true, the 60-second timer may end the
     * call. Setting it to false disarms that timeout and starts the duration count exactly once.
     */
    private boolean isCancel = true;
    private String pushId;
    /**
     * Read from the Intent extra "type", defaulting to 1. The value 2 marks a voice-only anchor,
     * which changes the UI and the chat type sent to ChatHttp.
     */
    private int type;//主播类型

    @Override
    public int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        //视频进行时屏幕不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Global flag that onDestroy sets back to false.
        Config.isVideoing = true;
        type = getIntent().getIntExtra("type", 1);
        room = getIntent().getStringExtra("room");
        cid = getIntent().getStringExtra("cid");
        resBroadCast();
        btnCloseVideo.setOnClickListener(this);
        btnCloseVioce.setOnClickListener(this);
        btnEndcall.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
    }

    /**
     * Order matters here. The engine must exist before the video profile and local canvas are set
     * up, and both are configured before joinChannel so the session starts with video enabled.
     */
    @Override
    public void initData() {
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
        // Voice anchors mute their own microphone and all remote audio. They also hide the local
        // preview and the video, camera and mute buttons, which leaves only the end-call button.
        if (type == 2) {//语音主播
            rtcEngine.muteLocalAudioStream(true);
            rtcEngine.muteAllRemoteAudioStreams(true);
            rtcEngine.enableLocalVideo(true);
            frameMyVoice.setVisibility(View.GONE);
            btnCloseVideo.setVisibility(View.GONE);
            btnSwitch.setVisibility(View.GONE);
            btnCloseVioce.setVisibility(View.GONE);
        }

        // 一分钟内未接通则结束聊天
        timer = new Timer();
        // Runs once, 60000 ms after scheduling, on the Timer's thread. It only posts to the
        // handler, so the end-call work itself runs on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Copied into a local because onDestroy sets handler to null; the null check then
                // skips the post after teardown.
                Handler h = handler;
                if (isCancel && h != null) {
                    h.sendEmptyMessage(100003);
                }
            }
        };
        timer.schedule(timerTask, 60000);
    }

    /**
     * End call reports duration to ChatHttp with chat type 2 for voice anchors and 1 otherwise,
     * then finishes. The other buttons toggle local video, switch the camera or toggle the
     * microphone.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_endcall:
                if (type == 2) {
                    ChatHttp.getInstance().updateAihuiCoinByChat(this, cid, duration, room, 1, 2, getIntent().getStringExtra("clientId"));
                    finish();
                } else {
                    ChatHttp.getInstance().updateAihuiCoinByChat(this, cid, duration, room, 1, 1, getIntent().getStringExtra("clientId"));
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
        }
    }


    /**
     * Returns false for every key without calling the superclass, so the activity's default key
     * handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    /**
     * The button's selected state is the mute state. Selected means local video is off and the
     * button is tinted with colorPrimary, and the engine's mute call follows that state.
     */
    public void onLocalVideoMuteClicked() {
        if (btnCloseVideo.isSelected()) {
            btnCloseVideo.setSelected(false);
            btnCloseVideo.clearColorFilter();
        } else {
            btnCloseVideo.setSelected(true);
            btnCloseVideo.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        rtcEngine.muteLocalVideoStream(btnCloseVideo.isSelected());

        // Child 0 is the preview SurfaceView added in setupLocalVideo. While muted it is hidden
        // and loses its media-overlay Z order.
        SurfaceView surfaceView = (SurfaceView) frameMyVoice.getChildAt(0);
        surfaceView.setZOrderMediaOverlay(!btnCloseVideo.isSelected());
        surfaceView.setVisibility(btnCloseVideo.isSelected() ? View.GONE : View.VISIBLE);
    }


    /**
     * Uses the same selected-state toggle as the video button, applied to the local audio stream.
     */
    public void onLocalAudioMuteClicked() {
        if (btnCloseVioce.isSelected()) {
            btnCloseVioce.setSelected(false);
            btnCloseVioce.clearColorFilter();
        } else {
            btnCloseVioce.setSelected(true);
            btnCloseVioce.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        rtcEngine.muteLocalAudioStream(btnCloseVioce.isSelected());
    }

    private void initializeAgoraEngine() {
        try {
            // Exceptions are only printed, and rtcEngine then remains null.
            rtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Created as an activity field, so it handles messages on the main thread. Each code is tested
     * with its own independent if, so one message runs only the branch matching its what value.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100002 re-posts itself every 1000 ms. For example, after 90 posts duration is 90,
            // and the count continues until onDestroy removes the message.
            if (msg.what == 100002) {
                duration++;
                sendEmptyMessageDelayed(100002, 1000);
            }
            // 100003 comes from the 60-second timer. It posts ChatResultEvent(100003) on EventBus,
            // reports the call with chat type 2 or 1 in the same way as the end-call button, and
            // finishes.
            if (msg.what == 100003) {
                EventBus.getDefault().post(new ChatResultEvent(100003));
                if (type == 2) {
                    ChatHttp.getInstance().updateAihuiCoinByChat(ChatActivity.this, cid, duration, room, 1, 2, getIntent().getStringExtra("clientId"));
                    finish();
                } else {
                    ChatHttp.getInstance().updateAihuiCoinByChat(ChatActivity.this, cid, duration, room, 1, 1, getIntent().getStringExtra("clientId"));
                    finish();
                }
            }
            // 100004 is sent from the lost and interrupted connection callbacks.
            if (msg.what == 100004) {
                ToastUtil.showToast(ChatActivity.this, "连接中断，请稍后再试");
                finish();
            }
            // 100005 shows the name stored by the "close" broadcast, and 100008 shows msgPush from
            // "pushClose".
            if (msg.what == 100005) {
                ToastUtil.showToast(ChatActivity.this, name + "已拒绝你的邀请");
            }
            if (msg.what == 100008) {
                ToastUtil.showToast(ChatActivity.this, msgPush);
                finish();
            }
            // 100009 sends the pushId stored by the "chating" broadcast, with chat type 2 for
            // voice anchors and 1 otherwise.
            if (msg.what == 100009) {
                if (type == 2) {
                    ChatHttp.getInstance().chatIngPush(ChatActivity.this, pushId, 2);
                } else {
                    ChatHttp.getInstance().chatIngPush(ChatActivity.this, pushId, 1);
                }
            }


            // 100010 is sent for any engine error outside the three codes that onError checks.
            if (msg.what == 100010) {
                ToastUtil.showToast(ChatActivity.this, "视频聊天失败，请稍后在试");
                finish();
            }
            // 100011 creates one ChatFailDialog the first time and reuses it for later errors.
            if (msg.what == 100011) {
                if (dialog == null) {
                    dialog = new ChatFailDialog(ChatActivity.this, R.style.mydialog);
                }
                dialog.show();
            }

        }
    };

    /**
     * Engine callbacks arrive off the UI thread, so they reach views only through runOnUiThread or
     * the handler.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.i(">>>>>onJoinChannelSuccess:" + channel);

        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            LogUtils.i(">>>>>onFirstRemoteVideoDecoded");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null handler means onDestroy has already run, so no view is touched.
                    if (handler == null) return;
                    setupRemoteVideo(uid);
                    tvConn.setVisibility(View.GONE);
                    // Only the first decoded frame clears isCancel and starts the seconds counter.
                    // Later frames still call setupRemoteVideo, which adds a view only once.
                    if (isCancel) {
                        isCancel = false;
                        handler.sendEmptyMessage(100002);
                    }
                }
            });

        }

        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtils.e(">>>>>error:" + err);
            // These three codes open the fail dialog and keep the activity open. Any other code
            // shows a toast and finishes through 100010.
            if (err == 1003 || err == 1002 || err == 1108) {
                handler.sendEmptyMessage(100011);
            } else {
                handler.sendEmptyMessage(100010);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.i(">>>>>onUserJoined");

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtils.e(">>>>>onUserOffline");
            // The other side leaving ends the call directly, with no ChatHttp report.
            finish();
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            handler.sendEmptyMessage(100004);
            LogUtils.e(">>>>>连接丢失");
        }


        @Override
        public void onConnectionInterrupted() {
            super.onConnectionInterrupted();
            LogUtils.e(">>>>>连接中断");
            handler.sendEmptyMessage(100004);
        }
    };

    /**
     * Registered in resBroadCast and unregistered in onDestroy. Because no handler is passed at
     * registration, onReceive runs on the main thread.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "close" stores the sender's name for the 100005 toast and finishes immediately.
            if (intent.getAction().equals("close")) {
                name = intent.getStringExtra("name");
                handler.sendEmptyMessage(100005);
                finish();
            }
            if (intent.getAction().equals("pushClose")) {//关闭视频聊天
                handler.sendEmptyMessage(100008);
                msgPush = intent.getStringExtra("msgPush");
                LogUtils.e(">>>>>msgPush:" + msgPush);
            }
            if (intent.getAction().equals("chating")) {//开启推流
                handler.sendEmptyMessage(100009);
                pushId = intent.getStringExtra("pushId");
            }
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    // Headset state 0 means unplugged, so output returns to the speakerphone at
                    // the same volume joinChannel sets. State 1 means plugged in, which turns the
                    // speakerphone off.
                    if (intent.getIntExtra("state", 0) == 0) {
                        rtcEngine.setEnableSpeakerphone(true);
                        rtcEngine.setSpeakerphoneVolume(205);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        rtcEngine.setEnableSpeakerphone(false);
                    }
                }
            }
        }
    };

    private void resBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("close");
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction("pushClose");
        filter.addAction("chating");
        // From API 33 the receiver is registered as not exported, so the custom actions are
        // delivered only from this app, while system broadcasts such as headset plug still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

    }

    /**
     * The receiver is unregistered before the engine is destroyed. The handler is set to null only
     * after its pending codes are removed, and that null is what the timer task and the
     * first-frame callback check.
     */
    @Override
    protected void onDestroy() {
        if (type == 2) {
        }
        super.onDestroy();
        unregisterReceiver(receiver);
        rtcEngine.leaveChannel();
        RtcEngine.destroy();
        rtcEngine = null;
        Config.isVideoing = false;
        LogUtils.e(">>>>>isVideoing:onDestroy");

        handler.removeMessages(100002);
        handler.removeMessages(100003);
        handler.removeMessages(100004);
        handler = null;
        timer.cancel();
        timer = null;
        timerTask.cancel();
        timerTask = null;
        // Cancels pending OkGo requests tagged with UrlUtil.getResult().
        OkGo.getInstance().cancelTag(UrlUtil.getResult());
    }

    @Override
    protected void onStop() {
        if (type == 2) {
        }
        super.onStop();

    }

    private void setupVideoProfile() {
        rtcEngine.enableVideo();
        rtcEngine.setVideoProfile(43, false);
    }


    /**
     * Creates the preview SurfaceView as child 0 of frameMyVoice, where onLocalVideoMuteClicked
     * expects it. It binds the view as the local canvas with uid 0 and starts the preview before
     * joining.
     */
    private void setupLocalVideo() {
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        surfaceView.setZOrderMediaOverlay(true);
        frameMyVoice.addView(surfaceView);
        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        rtcEngine.startPreview();
    }

    private void joinChannel() {
        AudioManager audoManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Without a wired headset the speakerphone is turned on before joining. After that, the
        // headset broadcast keeps the speakerphone in step with plug changes.
        if (!audoManager.isWiredHeadsetOn()) {
            rtcEngine.setEnableSpeakerphone(true);
            rtcEngine.setSpeakerphoneVolume(205);
        }
        // Joins the room from the Intent as the channel name, with a null token.
        rtcEngine.joinChannel(null, room, "", 0); // if you do not specify the uid, we will generate the uid for you
    }

    /**
     * Adds a remote view only while frameOtherVioce is empty, so only the first uid to deliver a
     * frame is rendered. That uid is stored as the view's tag.
     */
    private void setupRemoteVideo(int uid) {

        if (frameOtherVioce.getChildCount() < 1) {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
            frameOtherVioce.addView(surfaceView);
            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            surfaceView.setTag(uid);
        }


    }

}
