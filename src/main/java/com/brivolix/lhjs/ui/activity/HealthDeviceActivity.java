/*
 * Shows the health device named by the deviceType extra and opens its connection screen when
 * tapped. initView reads noteId and deviceType from the launching intent and sets the device name
 * and icon for "temp" or "heart". It then registers the row click and calls
 * BluetoothController.init with this activity and mAdapter. Tapping the row forwards both extras
 * unchanged to HealthDeviceConnectActivity.
 */
package com.brivolix.lhjs.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.util.BluetoothController;

public class HealthDeviceActivity extends BaseActivity {
    @Bind(R.id.img_type)
    ImageView imgType;
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;
    @Bind(R.id.tv_no_connect)
    TextView tvNoConnect;
    @Bind(R.id.tv_connected)
    TextView tvConnected;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.rl_device)
    RelativeLayout rlDevice;
    private String deviceType;
    private String mNoteId;

    public BluetoothAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_device;
    }

    @Override
    public void initView() {
        setDefaultStyle("数据来源");
        // Both extras are kept only when non-empty. Otherwise mNoteId and deviceType stay null and
        // are forwarded as null on click.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("deviceType"))) {
            deviceType = getIntent().getStringExtra("deviceType");
            // Any deviceType other than "temp" or "heart" leaves the layout's own name and icon in
            // place.
            if (deviceType.equals("temp")) {
                tvTypeName.setText("智柔T1智能体温计");
                imgType.setBackground(getResources().getDrawable(R.mipmap.temp_icon));
            } else if (deviceType.equals("heart")) {
                tvTypeName.setText("智柔S1智能心率监护");
                imgType.setBackground(getResources().getDrawable(R.mipmap.heart_icon));
            }
        }
        rlDevice.setOnClickListener(this);

        BluetoothController.init(this, mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_device:
                // This activity is not finished here, so going back from the connection screen
                // returns to it.
                Intent intent = new Intent(HealthDeviceActivity.this, HealthDeviceConnectActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("noteId", mNoteId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
