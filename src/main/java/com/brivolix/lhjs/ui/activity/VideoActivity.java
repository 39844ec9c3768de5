/*
 * Sets up a VideoView with media controls, starts playback from the extra's URI when one is
 * present, and stops playback before teardown.
 */
package com.brivolix.lhjs.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;

/**
 * 视频播放: plays the video in the "video" extra (a chat or team video message) with the system
 * player controls.
 */
public class VideoActivity extends BaseActivity {

    @Bind(R.id.video_view)
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        setDefaultStyle("视频");
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        // An absent or empty extra leaves the view idle rather than parsing an empty URI.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("video"))) {
            videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
            videoView.start();
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Playback is stopped first so the player does not keep running once the screen goes away.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
