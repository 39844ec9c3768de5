/*
 * Notice dialog with a fixed message and a single button that closes it. onCreate sets the layout,
 * binds the two views, sets the message text and wires the button to onClick.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class ChatNoPermissionDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.tv_commit) TextView tvCommit;
	@Bind(R.id.tv_title) TextView tvTitle;

	private Context context;

	public ChatNoPermissionDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat_no_permission);
		ButterKnife.bind(this);

		tvCommit.setOnClickListener(this);
		// The text is fixed here, so whatever the layout holds for tvTitle is always replaced.
		tvTitle.setText("您的亲友当前未授权您的探视\n需要在暖屏登录并且授权您探视");
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button has a listener, so the default branch is never reached from this
		// dialog's own views.
		switch (v.getId()) {
			case R.id.tv_commit:

				dismiss();

				break;
			default:
				break;
		}
	}

}
