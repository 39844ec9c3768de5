package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Asks before leaving the video room. A tap on rl_logout goes to the click listener given (the
 * room screen, which closes this dialog and ends the call); cancel only closes.
 */
public class ChatRoomOffineDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.rl_logout)
    RelativeLayout rlLogout;

    private Context context;
    private View.OnClickListener onClickListener;

    public ChatRoomOffineDialog(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_room_offine);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(this);
        rlLogout.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
