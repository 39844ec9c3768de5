package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK 2.x API (io.agora.rtc), whose one served build (3.4.0) lacks
 * setSpeakerphoneVolume: a plain stand-in. A video call needs a camera and Agora's media servers,
 * so there is no media; the remote user joins or leaves when the host says (RtcEngine.peer).
 * Only onJoinChannelSuccess, onUserJoined, onFirstRemoteVideoDecoded and onUserOffline are called.
 */
public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }
}
