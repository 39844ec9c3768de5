package io.agora.rtc.video;

import android.view.View;

/**
 * Stand-in for the Agora RTC SDK 2.x API (io.agora.rtc), whose one served build (3.4.0) lacks
 * setSpeakerphoneVolume: a plain stand-in. A video call needs a camera and Agora's media servers,
 * so there is no media; the remote user joins or leaves when the host says (RtcEngine.peer).
 * Where a user's video would be shown.
 */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
