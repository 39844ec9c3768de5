/*
 * Shows the dialog_wifi_fail notice, whose only action is to close it. tvTrue and rlTrue each get
 * their own dismiss listener, so a tap on either closes the dialog.
 */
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

public class WifiFailDialog extends Dialog {

    private Context context;

    @Bind(R.id.tv_true)
    TextView tvTrue;
    @Bind(R.id.rl_true)
    RelativeLayout rlTrue;


    public WifiFailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_fail);
        // Has to follow setContentView, or bind would not find tv_true and rl_true and would fail.
        ButterKnife.bind(this);

        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
