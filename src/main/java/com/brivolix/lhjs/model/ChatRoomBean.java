package com.brivolix.lhjs.model;

import android.view.SurfaceView;

/**
 * One video view of the chat room: the Agora view of a uid, and whether it is the local camera.
 */
public class ChatRoomBean {
    private SurfaceView surfaceView;
    private int uid;
    private boolean location;
    private boolean closeLocalVideo;

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isCloseLocalVideo() {
        return closeLocalVideo;
    }

    public void setCloseLocalVideo(boolean closeLocalVideo) {
        this.closeLocalVideo = closeLocalVideo;
    }
}
