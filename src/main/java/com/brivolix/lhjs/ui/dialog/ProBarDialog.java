package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

/**
 * Loading dialog shown while a request runs: a spinner and the message given. The request's
 * callback closes it; a tap outside does not.
 */
public class ProBarDialog extends Dialog {

    @Bind(R.id.tv_msg)
    TextView tvMsg;

    private Context context;
    private String msg;

    public ProBarDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pro_bar);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        tvMsg.setText(msg);
    }
}
