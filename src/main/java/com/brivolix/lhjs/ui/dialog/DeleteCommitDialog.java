/*
 * Confirmation dialog for deleting one item, identified by mid. The caller sets mid and the title
 * text through setters, and onCreate shows that title. Confirm passes mid to the listener and
 * dismisses the dialog, while cancel only dismisses it.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;

public class DeleteCommitDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.tv_title_name) TextView tvTitleName;
	@Bind(R.id.tv_cancel) TextView tvCancel;
	@Bind(R.id.tv_commit) TextView tvCommit;

	/**
	 * Read when confirm is clicked, so setMid may be called any time before that; if it is never
	 * set, the listener gets null.
	 */
	private String mid = null;//删除的消息的mid
	/**
	 * Read only in onCreate, which runs on the first show, so setTitleName after that first show
	 * does not change the title.
	 */
	private String titleName = null;//标题内容的显示


	private Context context;
	private onClickCommitDeleteListener listener;


	public DeleteCommitDialog(Context context, int themeResId, onClickCommitDeleteListener listener) {
		super(context, themeResId);
		this.context = context;
		this.listener = listener;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_delete_community);
		ButterKnife.bind(this);
		tvCancel.setOnClickListener(this);
		tvCommit.setOnClickListener(this);

		// A null or empty title keeps whatever text the layout gives tvTitleName.
		if (!TextUtils.isEmpty(titleName)) {
			tvTitleName.setText(titleName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tv_commit:

				// mid is passed as it is, without a check, so the listener must handle null.
				listener.onClickCommitDelete(mid);
				dismiss();

				break;

			case R.id.tv_cancel:

				dismiss();

				break;

			default:
				break;
		}
	}

	public interface onClickCommitDeleteListener {
		void onClickCommitDelete(String mid);
	}
}
