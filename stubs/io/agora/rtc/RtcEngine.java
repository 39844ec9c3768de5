package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.Random;

/**
 * Stand-in for the Agora RTC SDK 2.x API (io.agora.rtc), whose one served build (3.4.0) lacks
 * setSpeakerphoneVolume: a plain stand-in. A video call needs a camera and Agora's media servers,
 * so there is no media; the remote user joins or leaves when the host says (RtcEngine.peer).
 * One engine at a time, as create/destroy are static. joinChannel reports onJoinChannelSuccess on
 * the main thread (uid 0 gets a random uid); peer reports the remote user's joining (and its first
 * video frame) or leaving there too. Every call answers 0 (success) and keeps what it is given.
 */
public class RtcEngine {

    private static RtcEngine sInstance;

    private IRtcEngineEventHandler mHandler;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private int videoProfile;
    private boolean swapWidthAndHeight;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;
    private boolean previewing;
    private String channel;
    private boolean inChannel;
    private long joinedAt;
    private final int peerUid = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
    private boolean frontCamera = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean speakerphone;
    private int speakerphoneVolume;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        sInstance.mHandler = handler;
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mMainHandler.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    /**
     * 没有视频，只是一个空的SurfaceView
     */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        videoProfile = profile;
        this.swapWidthAndHeight = swapWidthAndHeight;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteCanvas = remote;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        inChannel = true;
        final int uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        final long start = joinedAt = SystemClock.elapsedRealtime();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mHandler != null && inChannel) {
                    mHandler.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - start));
                }
            }
        });
        return 0;
    }

    /**
     * The other side of the call joins the channel (its first video frame, 640x360, decoded at once)
     * or leaves it (reason 0, quit), as the host says; nothing when no engine is in a channel.
     */
    public static synchronized void peer(final boolean joins) {
        final RtcEngine e = sInstance;
        if (e == null || !e.inChannel) return;
        e.mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                int elapsed = (int) (SystemClock.elapsedRealtime() - e.joinedAt);
                if (joins) {
                    e.mHandler.onUserJoined(e.peerUid, elapsed);
                    e.mHandler.onFirstRemoteVideoDecoded(e.peerUid, 640, 360, elapsed);
                } else {
                    e.mHandler.onUserOffline(e.peerUid, 0);
                }
            }
        });
    }

    public int leaveChannel() {
        channel = null;
        inChannel = false;
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int setSpeakerphoneVolume(int volume) {
        speakerphoneVolume = volume;
        return 0;
    }
}
