/*
 * Dialog asking the user to confirm switching to the department named at construction. onCreate
 * inflates the layout, binds the views and fills in the prompt. Confirm hands the stored departId
 * to the listener and then dismisses the dialog, while cancel only dismisses it.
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

public class ChangeDepartDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.tv_depart_name) TextView tvDepartName;
	@Bind(R.id.tv_cancel) TextView tvCancel;
	@Bind(R.id.tv_commit) TextView tvCommit;
	private Context context;
	private String departName;
	/**
	 * Callback that receives the chosen department id; the dialog calls it without a null check.
	 */
	private onClickChangeDepartListen onClickChangeDepartListen;
	private String departId;

	/**
	 * departName is shown in the prompt and departId is returned on confirm; both are fixed for
	 * the life of the dialog.
	 */
	public ChangeDepartDialog(Context context, int themeResId, String departName, String departId, onClickChangeDepartListen onClickChangeDepartListen) {
		super(context, themeResId);
		this.context = context;
		this.departName = departName;
		this.departId = departId;
		this.onClickChangeDepartListen = onClickChangeDepartListen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_change_depart);
		// Views exist only after setContentView, so binding must follow it and the field uses
		// below must follow binding.
		ButterKnife.bind(this);

		tvDepartName.setText("您要关注【" + departName + "】是否确认更换？");
		tvCancel.setOnClickListener(this);
		tvCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tv_commit:

				// The listener runs before dismiss, so it still sees the dialog as showing.
				onClickChangeDepartListen.onClickChangeDepart(departId);
				dismiss();

				break;
			case R.id.tv_cancel:

				dismiss();

				break;
			default:
				break;
		}
	}

	public interface onClickChangeDepartListen {
		void onClickChangeDepart(String departId);
	}
}
