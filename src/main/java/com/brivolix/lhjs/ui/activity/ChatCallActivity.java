/*
 * Shows an incoming video-call invitation with the caller's name and phone number, and starts a
 * vibration that onDestroy cancels. Accepting checks the microphone permission first, then the
 * camera. Only when both are already granted does it open ChatRoomActivity for type "5", or
 * ChatActivity for any other type, passing room and cid along. Declining, or refusing a
 * permission, reports a result through ChatHttp.cancleResult with the intent's cid, room, type and
 * clientId. A "callClose" broadcast goes through the handler, which clears Config.isVideoing and
 * closes the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.app.AppUtil;
import com.brivolix.lhjs.util.log.ToastUtil;

public class ChatCallActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.btn_true)
    Button btnTrue;
    @Bind(R.id.btn_false)
    Button btnFalse;
    @Bind(R.id.tv_account)
    TextView tvAccount;

    /**
     * Request codes that tell onRequestPermissionsResult which of the two permissions a result
     * belongs to.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = 23;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public void initView() {
        setDefaultStyle("视频邀请");
        setBackDrawableVisible(false);
        tvAccount.setText(getIntent().getStringExtra("phone"));
        tvName.setText(getIntent().getStringExtra("name") + "邀请你视频");
        btnTrue.setOnClickListener(this);
        btnFalse.setOnClickListener(this);
        // This registration is paired with unregisterReceiver in onDestroy.
        resBroadCast();
        // Set true while the invitation is shown; in this class it is reset to false only when the
        // cancel broadcast arrives.
        Config.isVideoing = true;
        // The vibration started here is stopped by AppUtil.cancelVibate in onDestroy.
        AppUtil.Vibrate(this, new long[]{1000, 500, 1000, 500}, true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_true://点击视频按钮
                // With &&, a missing audio grant skips the camera check, so only the audio request
                // is sent. In every case nothing starts until the user taps again with both
                // permissions already granted.
                if (checkSelfPermission("android.permission.RECORD_AUDIO", PERMISSION_REQ_ID_RECORD_AUDIO) && checkSelfPermission("android.permission.CAMERA", PERMISSION_REQ_ID_CAMERA)) {
                    // A missing type extra makes equals throw. Type "5" leads to ChatRoomActivity
                    // with state 2; any other type leads to ChatActivity with type 1.
                    if (getIntent().getStringExtra("type").equals("5")) {
                        Intent intent = new Intent(ChatCallActivity.this, ChatRoomActivity.class);
                        intent.putExtra("room", getIntent().getStringExtra("room"));
                        intent.putExtra("state", 2);
                        intent.putExtra("cid", getIntent().getStringExtra("cid"));
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(ChatCallActivity.this, ChatActivity.class);
                        intent.putExtra("room", getIntent().getStringExtra("room"));
                        intent.putExtra("cid", getIntent().getStringExtra("cid"));
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.btn_false://点击挂断按钮
                // Sends the refusal with the fixed arguments 0 and 3 and the type extra parsed as
                // an int, so type must be a numeric string. This branch does not call finish.
                ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                break;
        }
    }

    /**
     * 接收对方取消邀请的广播
     */
    private void resBroadCast() {
        // Only broadcasts with the action "callClose" reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("callClose");
        this.registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver only posts the message; the handler shows the toast and calls finish.
            handler.sendEmptyMessage(100006);
            Config.isVideoing = false;
        }
    };

    /**
     * The no-argument constructor binds the handler to the Looper of the thread that constructs
     * the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            if (msg.what == 100006) {
                Config.isVideoing = false;
                ToastUtil.showToast(ChatCallActivity.this, "对方已取消邀请");
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registerReceiver call in initView; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
        AppUtil.cancelVibate();
        // Cancels pending OkGo requests tagged with UrlUtil.getResult().
        OkGo.getInstance().cancelTag(UrlUtil.getResult());
    }

    /**
     * Returns false for every key without calling super, so the default handling in
     * Activity.onKeyDown, including for the back key, is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ChatCallActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * This two-argument overload returns true only if the permission is already granted. Otherwise
     * it sends a system request with the given code and returns false at once; the answer arrives
     * later in onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        boolean result = false;
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                // Audio granted: the chain continues by asking for the camera, whose answer comes
                // back under PERMISSION_REQ_ID_CAMERA.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission("android.permission.CAMERA", PERMISSION_REQ_ID_CAMERA);
                } else if (permissions.length > 0) {
                    // A false rationale result after a denial is treated as a permanent refusal: a
                    // dialog offers the settings screen, and its cancel button or dismissal sends
                    // the decline result. Otherwise the decline result is sent at once.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        new AlertDialog.Builder(ChatCallActivity.this)
                                .setMessage("在设置-应用-益好-权限中开启麦克风和照相机权限，以正常使用远程监护和视频聊天功能")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the general system settings screen and leaves the
                                        // invitation open.
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                                    }
                                })
                                .show();
                    }else {
                        ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                    }
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                // Camera granted: nothing more happens here, and the call starts only when the
                // accept button is tapped again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (permissions.length > 0) {
                    // Same denial handling as for audio: a dialog for a permanent refusal,
                    // otherwise an immediate decline result.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        new AlertDialog.Builder(ChatCallActivity.this)
                                .setMessage("在设置-应用-益好-权限中开启麦克风和照相机权限，以正常使用远程监护和视频聊天功能")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                                    }
                                })
                                .show();
                    }else {
                        ChatHttp.getInstance().cancleResult(ChatCallActivity.this, getIntent().getStringExtra("cid"), 0, getIntent().getStringExtra("room"), 3, Integer.parseInt(getIntent().getStringExtra("type")), getIntent().getStringExtra("clientId"));
                    }
                }
                break;
            }
        }
    }
}
