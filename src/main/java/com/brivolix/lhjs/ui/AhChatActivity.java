/*
 * Runs a video call in a named Agora channel, or a silent monitoring session limited by a
 * countdown when the intent type is "2". Intent extras are read first; then the layout is bound
 * and the close receiver registered. initData creates the engine, shows the local preview, joins
 * the channel and starts a 60-second no-answer timer. Engine callbacks, the timer and the buttons
 * meet in one Handler and in the shared isCancel flag, which stays true until the first remote
 * frame arrives. onDestroy tears down the engine, receiver, handler, timer and pending requests.
 */
package com.brivolix.lhjs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.http.VideoHttp;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.app.AppUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.Timer;
import java.util.TimerTask;

public class AhChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * type must not be null, because it is compared with type.equals in several places; "2"
     * selects monitoring and any other value is handled as a normal call.
     */
    private String room, type;//频道名称 对话类型
    @Bind(R.id.frame_other_vioce)
    FrameLayout frameOtherVioce;//另一方频道布局
    @Bind(R.id.frame_my_voice)
    FrameLayout frameMyVoice;//自己频道布局
    @Bind(R.id.btn_endcall)
    ImageView btnEndcall;//挂断按钮
    @Bind(R.id.btn_close_video)
    ImageView btnCloseVideo;//关闭摄像头
    @Bind(R.id.btn_switch)
    ImageView btnSwitch;//切换摄像头
    @Bind(R.id.btn_close_vioce)
    ImageView btnCloseVioce;//静音按钮
    @Bind(R.id.tv_duration)
    TextView tvDuration;//监控剩余时间
    @Bind(R.id.tv_conn)
    TextView tvConn;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining monitoring time in seconds; the handler counts it down, and ending paths send it
     * with a minus prefix.
     */
    private long duration;
    private String cid;

    /**
     * It is created without an explicit Looper while the activity is constructed, so it delivers
     * on the main thread; the timer thread and the engine callbacks reach the UI through it.
     * onDestroy sets it to null so the timer task can see that the screen is gone.
     */
    volatile Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //TODO 倒计时
            if (msg.what == 100002) {
                // Each tick shows the value after the decrement, converted to milliseconds for
                // formatTime. With duration 3 the label shows 2, 1 and 0 at one-second steps, and
                // the fourth tick, at -1, sends the end request.
                duration--;
                tvDuration.setText("监控剩余时间:" + AppUtil.formatTime(duration * 1000));
                // Only one tick is ever pending, because each tick queues the next only while time
                // remains; when time runs out, "-0" is sent in place of the remaining seconds.
                if (duration < 0)//倒计时结束挂断
                    VideoHttp.getInstance().refuseCancelVideo(AhChatActivity.this, 1, getIntent().getStringExtra("cid"), "-0", 2);
                else sendEmptyMessageDelayed(100002, 1000);
            }
            // Posted by the timer task 60 seconds after setup while isCancel is still true.
            // isCancel is checked again here because the first remote frame may have arrived
            // between the post and its delivery; in that case the screen simply closes.
            if (msg.what == 100003) {
                ToastUtil.showToast(AhChatActivity.this, "对方无应答，请稍后在试");
                if (type.equals("2"))
                    VideoHttp.getInstance().refuseCancelVideo(AhChatActivity.this, 1, getIntent().getStringExtra("cid"), "-" + duration, 2);
                else {
                    if (isCancel)
                        VideoHttp.getInstance().refuseCancelVideo(AhChatActivity.this, 1, getIntent().getStringExtra("cid"), "", 1);
                    else finish();
                }
            }
            // Posted by the connection-lost and connection-interrupted callbacks so that the toast
            // and finish run on the main thread.
            if (msg.what == 100004) {//连接中断
                ToastUtil.showToast(AhChatActivity.this, "连接中断，请稍后再试");
                finish();
            }
        }
    };

    @Override
    protected void getIntentData() {
        type = getIntent().getStringExtra("type");
        room = getIntent().getStringExtra("room");
        // When the extra is missing, duration is 0, so the first countdown tick drops it to -1 and
        // ends monitoring at once.
        duration = getIntent().getIntExtra("duration", 0);
        cid = getIntent().getStringExtra("cid");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ahchat);
        ButterKnife.bind(this);
        resBroadCast();
        // Global flag that stays true while this screen lives; onDestroy resets it.
        Contants.isVideoing = true;
    }

    @Override
    protected void initData() {
        // Every later step uses rtcEngine, so it must be created first; the local preview is
        // attached before joining, so it shows while the call is still unanswered.
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
        // Monitoring mutes audio in both directions and hides the local view, leaving end-call as
        // the only control.
        if (type.equals("2")) {
            rtcEngine.muteLocalAudioStream(true);//关闭声音
            rtcEngine.muteAllRemoteAudioStreams(true);//关闭远端音频流
            rtcEngine.enableLocalVideo(true);//开启视频
            frameMyVoice.setVisibility(View.GONE);//关闭自己视频
            btnCloseVideo.setVisibility(View.GONE);//关闭摄像头按钮
            btnSwitch.setVisibility(View.GONE);//切换摄像机
            btnCloseVioce.setVisibility(View.GONE);//关闭静音按钮
        }
        //TODO 超过时间取消对话
        timer = new Timer();
        // The task runs once on the Timer's own thread and only posts a message; all UI work stays
        // in the handler.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Copying the volatile field once avoids a null between the check and the send,
                // since onDestroy may clear it concurrently.
                Handler h = handler;
                if (isCancel && h != null)
                    h.sendEmptyMessage(100003);
            }
        };
        timer.schedule(timerTask, 60 * 1000);
    }

    @Override
    protected void onListener() {
        btnCloseVideo.setOnClickListener(this);
        btnCloseVioce.setOnClickListener(this);
        btnEndcall.setOnClickListener(this);
        btnSwitch.setOnClickListener(this);
    }

    //TODO 声网##############################################################################

    private RtcEngine rtcEngine;

    /**
     * 声网事件处理器
     */
    private void initializeAgoraEngine() {
        rtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                super.onJoinChannelSuccess(channel, uid, elapsed);
                LogUtil.i(">>>>>onJoinChannelSuccess:" + channel);
            }

            @Override
            public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
                LogUtil.i(">>>>>onFirstRemoteVideoDecoded");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setupRemoteVideo(uid);
                        tvConn.setVisibility(View.GONE);
                        isCancel = false;
                        if (type.equals("2")) {
                            tvDuration.setVisibility(View.VISIBLE);
                            // Removing any queued tick first keeps a second decode event from
                            // starting a parallel countdown that would subtract two seconds per
                            // second.
                            handler.removeMessages(100002);
                            handler.sendEmptyMessage(100002);//开始倒计时
                        }
                    }
                });
            }

            @Override
            public void onError(int err) {
                super.onError(err);
                ToastUtil.showWarningToast(AhChatActivity.this, "error:" + err);
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                LogUtil.i(">>>>>onUserJoined");
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                //TODO 另一方挂断
                if (type.equals("2"))//监控结束
                    VideoHttp.getInstance().refuseCancelVideo(AhChatActivity.this, 1, getIntent().getStringExtra("cid"), "-" + duration, 2);
                else finish();
            }

            @Override
            public void onConnectionLost() {
                super.onConnectionLost();
                //TODO 连接丢失
                handler.sendEmptyMessage(100004);
                LogUtil.e(">>>>>连接丢失");
            }

            @Override
            public void onConnectionInterrupted() {
                super.onConnectionInterrupted();
                //TODO 连接中断
                handler.sendEmptyMessage(100004);
                LogUtil.e(">>>>>连接中断");
            }
        });
    }

    private void setupVideoProfile() {
        rtcEngine.enableVideo();

        rtcEngine.setVideoProfile(54, false);
    }

    private void setupLocalVideo() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Draws the local preview above the remote view that shares the screen.
        surface.setZOrderMediaOverlay(true);
        frameMyVoice.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
    }

    private void joinChannel() {
        LogUtil.i(">>>>>room:" + room);
        rtcEngine.setEnableSpeakerphone(true);//外放
        rtcEngine.setSpeakerphoneVolume(205);
        rtcEngine.joinChannel(null, room, "", 0); // if you do not specify the uid, we will generate the uid for you
    }

    private void setupRemoteVideo(int uid) {
        // Only the first remote user gets a view; later calls find a child already present and do
        // nothing.
        if (frameOtherVioce.getChildCount() < 1) {
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
            frameOtherVioce.addView(surfaceView);
            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            surfaceView.setTag(uid); // for mark purpose
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mirrors the no-answer timeout: monitoring sends the remaining seconds, an unanswered
            // call sends a cancel, and an answered call just closes.
            case R.id.btn_endcall://挂断
                if (type.equals("2"))//结束
                    VideoHttp.getInstance().refuseCancelVideo(AhChatActivity.this, 1, getIntent().getStringExtra("cid"), "-" + duration, 2);
                else {
                    if (isCancel)
                        VideoHttp.getInstance().refuseCancelVideo(AhChatActivity.this, 1, getIntent().getStringExtra("cid"), "", 1);
                    else finish();
                }
                break;
            case R.id.btn_close_video://开关摄像头
                onLocalVideoMuteClicked();
                break;
            case R.id.btn_switch://切换相机
                rtcEngine.switchCamera();
                break;
            case R.id.btn_close_vioce://静音
                onLocalAudioMuteClicked();
                break;
            default:
                break;
        }
    }

    //TODO 开关摄像头
    public void onLocalVideoMuteClicked() {
        // The button's selected state is the only record of whether the camera is off; the stream
        // mute and the preview visibility are both derived from it.
        if (btnCloseVideo.isSelected()) {
            btnCloseVideo.setSelected(false);
            btnCloseVideo.clearColorFilter();
        } else {
            btnCloseVideo.setSelected(true);
            btnCloseVideo.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        rtcEngine.muteLocalVideoStream(btnCloseVideo.isSelected());
        // Child 0 is the surface added in setupLocalVideo; hiding it also drops its overlay order.
        SurfaceView surfaceView = (SurfaceView) frameMyVoice.getChildAt(0);
        surfaceView.setZOrderMediaOverlay(!btnCloseVideo.isSelected());
        surfaceView.setVisibility(btnCloseVideo.isSelected() ? View.GONE : View.VISIBLE);
    }

    //TODO 静音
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

    /**
     * Any broadcast with the action "close" ends the call screen; it is registered in initView and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void resBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("close");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The channel is left before the engine is destroyed; the engine reference is then
        // cleared.
        rtcEngine.leaveChannel();
        RtcEngine.destroy();
        rtcEngine = null;
        Contants.isVideoing = false;
        // Queued ticks, timeouts and disconnect messages are dropped, so none of them runs finish
        // or a request after destruction.
        handler.removeMessages(100002);
        handler.removeMessages(100003);
        handler.removeMessages(100004);
        handler = null;
        timer.cancel();
        timer = null;
        timerTask.cancel();
        timerTask = null;
        // Cancels outstanding requests tagged with the result URL.
        OkGo.getInstance().cancelTag(UrlUtil.getResult());
    }



    /**
     * Written on the main thread and read on the Timer thread, hence volatile.
     */
    private volatile boolean isCancel=true;
    /**
     * Returning false without calling super skips the default key handling, so keys such as back
     * do not close the call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不交给父类处理，屏蔽按键
        return false;
    }
}
