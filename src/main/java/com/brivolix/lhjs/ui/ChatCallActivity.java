/*
 * Shows an incoming video invitation with the caller's name and phone from the intent, and
 * vibrates until the screen closes. The two buttons send a reply code to VideoHttp along with the
 * call's cid and room extras. A "callClose" broadcast closes the screen from outside. onDestroy
 * undoes each setup step: the receiver, the vibration, the Contants.isVideoing flag and any
 * pending result request.
 */
package com.brivolix.lhjs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brivolix.lhjs.utils.view.ViewUtil;

public class ChatCallActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.btn_true)
    Button btnTrue;
    @Bind(R.id.btn_false)
    Button btnFalse;
    @Bind(R.id.textView2)
    TextView textView2;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_chatcall);
        ButterKnife.bind(this);
        resBroadCast();
        // Stays true while this screen exists; onDestroy sets it back to false.
        Contants.isVideoing = true;
        // The vibration is stopped with AppUtil.cancelVibate in onDestroy.
        AppUtil.Vibrate(this, new long[]{1000, 500, 1000, 500}, true);
    }

    @Override
    protected void initData() {
        tvTitle.setText("视频邀请");
        layBack.setVisibility(View.GONE);
        textView2.setText(getIntent().getStringExtra("phone"));
        // A missing "name" extra is concatenated as the text "null", so the label would read
        // "null邀请你视频".
        textView.setText(getIntent().getStringExtra("name") + "邀请你视频");

        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnTrue, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnFalse, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        btnFalse.setOnClickListener(this);
        btnTrue.setOnClickListener(this);
    }

    /**
     * Returns false without calling super, so the activity's own key-down handling never runs for
     * any key on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Accepting sends code 2 and declining (btn_false) sends code 3; both use the same
            // request with the cid and room extras.
            case R.id.btn_true:
                VideoHttp.getInstance().refuseVideo(this, 2, getIntent().getStringExtra("cid"), getIntent().getStringExtra("room"));
                break;
            case R.id.btn_false:
                VideoHttp.getInstance().refuseVideo(this, 3, getIntent().getStringExtra("cid"), getIntent().getStringExtra("room"));
                break;
        }
    }

    /**
     * Listens only for the "callClose" action, and the receiver finishes the screen. It must be
     * registered exactly once, because onDestroy unregisters it once.
     */
    private void resBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("callClose");
        registerReceiver(receiver, filter);
    }

    /**
     * Created when the activity is constructed, so it already exists when initView registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i(">>>>>>>>关闭");
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in resBroadCast; leaving it out would leak the receiver
        // after the activity is gone.
        unregisterReceiver(receiver);
        AppUtil.cancelVibate();
        Contants.isVideoing = false;
        // Cancels any request still pending under the result URL tag, so its callback cannot reach
        // this destroyed screen.
        OkGo.getInstance().cancelTag(UrlUtil.getResult());
    }
}
