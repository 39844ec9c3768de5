/*
 * Menu screen that routes to notice pages and to the add-friend screen. initData sets the title
 * and adds the same ripple to the back bar, the four rows and the button, and onListener makes
 * this activity handle all six clicks. Each row opens HospitalNeedKnowActivity with its own index
 * and type string. The button opens AddFriendActivity without waiting for a result, and the back
 * bar closes the screen.
 */
package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class NursePushActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView ivBell;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.rl_dollar_shopping)
    RelativeLayout rlDollarShopping;
    @Bind(R.id.rl_surgery_ready)
    RelativeLayout rlSurgeryReady;
    @Bind(R.id.rl_bed_use)
    RelativeLayout rlBedUse;
    @Bind(R.id.rl_hospital_notice)
    RelativeLayout rlHospitalNotice;
    @Bind(R.id.activity_nurse_push)
    LinearLayout activityNursePush;
    @Bind(R.id.btn_addFriend)
    Button btnAddFriend;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_nurse_push);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.nurse_push);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlBedUse, 5,R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlDollarShopping, 5,R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlHospitalNotice, 5,R.color.colorGrayLight);
        ViewUtil.addRippleToView(rlSurgeryReady, 5,R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnAddFriend, 5,R.color.colorGrayLight);

    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        rlDollarShopping.setOnClickListener(this);
        btnAddFriend.setOnClickListener(this);
        rlSurgeryReady.setOnClickListener(this);
        rlBedUse.setOnClickListener(this);
        rlHospitalNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The switch has no default, so a click from a view not listed here does nothing.
        switch (v.getId()) {
            case R.id.rl_dollar_shopping:
                toPushActivity(1,"43");
                break;
            case R.id.rl_surgery_ready:
                toPushActivity(2,"25");
                break;
            case R.id.rl_bed_use:
                toPushActivity(3,"44");
                break;
            case R.id.rl_hospital_notice:
                toPushActivity(4,"26");
                break;
            case R.id.btn_addFriend:
                Intent intent = new Intent(this, AddFriendActivity.class);
                // Plain startActivity, so unlike the friend list screen nothing comes back here
                // after a friend is added.
                startActivity(intent);
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    /**
     * The values travel as extras under the keys index and type, index as an int and type as a
     * String, so the receiving screen has to read them with those same types.
     */
    private void toPushActivity(int index,String type){
        Intent intent = new Intent(this, HospitalNeedKnowActivity.class);
        intent.putExtra("index",index);
        intent.putExtra("type",type);
        startActivity(intent);
    }
}
