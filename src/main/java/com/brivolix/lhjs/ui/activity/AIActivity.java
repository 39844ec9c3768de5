/*
 * Shows a chat screen on BaseMessageActivity with a fixed title, whose message area is an
 * AIFragment built from the launching intent. onCreate calls super first, then ButterKnife.bind,
 * so the bound fields can only be used after that call. Both the back icon and the system back key
 * finish the activity.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.fragment.AIFragment;
import com.brivolix.lhjs.util.Util;

public class AIActivity extends BaseMessageActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.bang)
    View bang;


    @Override
    protected int getContentViewId() {
        // This layout must contain bang, iv_back, tv_title and message_fragment_container, since
        // binding and the fragment both rely on those ids.
        return R.layout.activity_ai;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvTitle.setText("AI在线健康问答");
        Util.setStatusBar(this,this,bang,false);
    }


    @Override
    protected MessageFragment fragment() {
        // The intent's own extras become the fragment arguments, so the launching intent must
        // carry extras. The session type is always forced to P2P over any value the caller sent.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type",SessionTypeEnum.P2P);
        AIFragment fragment = new AIFragment();
        fragment.setArguments(arguments);
        // The fragment is placed in message_fragment_container, so that id must exist in
        // activity_ai.
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }





    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling, so back always closes this screen.
        finish();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
