/*
 * Dialog that shows a doctor's photo, name, title, hospital and department, then collects a user
 * name and card id before confirming. setExpertsDoctorInfo must be called before the first show,
 * because onCreate reads those fields once to fill the views. On confirm, onClick requires a
 * non-empty name. It then passes name, card id and the stored scan and mac to the listener and
 * dismisses the dialog.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

public class ExpertsAttentionDoctorDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.img_picture) ImageView imgPicture;
	@Bind(R.id.tv_doctor_name) TextView tvDoctorName;
	@Bind(R.id.tv_doctor_position) TextView tvDoctorPosition;
	@Bind(R.id.tv_hospital_name) TextView tvHospitalName;
	@Bind(R.id.tv_doctor_department) TextView tvDoctorDepartment;
	@Bind(R.id.edit_user_name) EditText editUserName;
	@Bind(R.id.tv_commit_attention) TextView tvCommitAttention;
	@Bind(R.id.edit_card_id) EditText editCardId;

	private String pictureUrl;
	private String doctorName;
	private String doctorPosition;
	private String hospitalName;
	private String departName;
	/**
	 * scan and mac are not shown; they are only passed to the listener on confirm.
	 */
	private String scan;
	private String mac;

	private Context context;
	/**
	 * Receives the entered values; it is called without a null check.
	 */
	private onClickAttentionDoctorListener doctorListener;


	public ExpertsAttentionDoctorDialog(Context context, int themeResId, onClickAttentionDoctorListener doctorListener) {
		super(context, themeResId);
		this.context = context;
		this.doctorListener = doctorListener;

	}

	/**
	 * Stores values for onCreate to display. Calling it after the first show updates only scan and
	 * mac as seen by onClick, not the views already filled.
	 */
	public void setExpertsDoctorInfo(String pictureUrl, String doctorName, String doctorPosition, String hospitalName, String departName, String scan, String mac) {
		this.pictureUrl = pictureUrl;
		this.doctorName = doctorName;
		this.doctorPosition = doctorPosition;
		this.hospitalName = hospitalName;
		this.departName = departName;
		this.scan = scan;
		this.mac = mac;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_experts_attention_doctor);
		ButterKnife.bind(this);

		// Without a URL, the layout's default image stays. With one, load failures show
		// ic_default_doctor_head, which is also shown as the placeholder while loading.
		if (!TextUtils.isEmpty(pictureUrl)) {
			RequestOptions requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.ic_default_doctor_head).error(R.mipmap.ic_default_doctor_head);
			// Glide is given the application context, so the request follows the application's
			// lifecycle rather than the dialog's. The URL passes through Util.obsAddMac before
			// loading.
			Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(pictureUrl)).apply(requestOptions).into(imgPicture);
		}

		// Each text field is set only when its value is non-empty, so empty values leave the
		// layout's default text.
		if (!TextUtils.isEmpty(doctorName)) {
			tvDoctorName.setText(doctorName);
		}

		if (!TextUtils.isEmpty(doctorPosition)) {
			tvDoctorPosition.setText(doctorPosition);
		}

		if (!TextUtils.isEmpty(hospitalName)) {
			tvHospitalName.setText(hospitalName);
		}

		if (!TextUtils.isEmpty(departName)) {
			tvDoctorDepartment.setText(departName);
		}

		tvCommitAttention.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tv_commit_attention:

				// An empty name shows a toast and returns without dismissing, so the user can
				// correct it. The card id is not checked and may be empty.
				if (TextUtils.isEmpty(editUserName.getText().toString())) {

					ToastUtil.showToast(context, "姓名不能为空");
					return;
				}

				doctorListener.onClickAttentionDoctor(editUserName.getText().toString(), editCardId.getText().toString(), scan, mac);
				// Dismiss follows the callback, so the listener still sees the dialog as showing.
				dismiss();

				break;
			default:
				break;
		}
	}

	public interface onClickAttentionDoctorListener {
		void onClickAttentionDoctor(String userName, String cardId, String scan, String mac);
	}
}
