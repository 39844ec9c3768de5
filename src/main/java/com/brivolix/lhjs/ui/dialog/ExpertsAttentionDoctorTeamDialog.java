/*
 * Confirms that a doctor was added as the user's exclusive doctor and can also offer entry into
 * that doctor's department team. The caller builds the dialog with a listener, calls
 * setDoctorTeamDialog to store the display strings, and then shows it. onCreate runs on first
 * show: it inflates the layout, binds the views through ButterKnife and copies the stored strings
 * into them, so values set after creation are not displayed. Taps on the two text actions reach
 * onClick, which either just closes the dialog or first hands teamId and orderNo to the listener.
 */
package com.brivolix.lhjs.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.util.Util;

/**
 * Describe:专家关注医生框
 */
public class ExpertsAttentionDoctorTeamDialog extends Dialog implements View.OnClickListener {


    @Bind(R.id.tv_exclusive_doctor)
    TextView tvExclusiveDoctor;
    @Bind(R.id.img_doctor_picture)
    ImageView imgDoctorPicture;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_position)
    TextView tvDoctorPosition;
    @Bind(R.id.tv_doctor_department)
    TextView tvDoctorDepartment;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_look_doctor_info)
    TextView tvLookDoctorInfo;

    @Bind(R.id.img_team_photo)
    ImageView imgTeamPhoto;
    @Bind(R.id.tv_im_depart_team)
    TextView tvImDepartTeam;
    @Bind(R.id.tv_enter_im_depart_team)
    TextView tvEnterImDepartTeam;
    @Bind(R.id.ll_doctor_team)
    LinearLayout llDoctorTeam;
    /**
     * These display values stay null until setDoctorTeamDialog runs. A null text leaves its view
     * showing whatever the layout gives it.
     */
    private String pictureUrl;
    private String doctorName;
    private String doctorPosition;
    private String hospitalName;
    private String departName;
    /**
     * Only the exact value "1" reveals the team section. "01", " 1" or null all leave it at its
     * layout visibility.
     */
    private String exist;
    private String teamPic;
    private String orderNo;
    private String teamId;
    private String teamName;
    private Context context;
    /**
     * Receives the stored teamId and orderNo, unchanged, when the enter-team action is tapped.
     */
    private onClickEnterIMDepartTeamListener teamListener;

    /**
     * Arguments are stored as given, with no trimming or checks. The parameter order (teamId,
     * teamName, teamPic, orderNo, exist) differs from the field declaration order, so callers must
     * follow this signature.
     */
    public void setDoctorTeamDialog(String pictureUrl, String doctorName, String doctorPosition, String hospitalName, String departName, String teamId, String teamName, String teamPic, String orderNo, String exist) {
        this.pictureUrl = pictureUrl;
        this.doctorName = doctorName;
        this.doctorPosition = doctorPosition;
        this.hospitalName = hospitalName;
        this.departName = departName;
        this.teamId = teamId;
        this.teamPic = teamPic;
        this.orderNo = orderNo;
        this.exist = exist;
        this.teamName = teamName;
    }

    public ExpertsAttentionDoctorTeamDialog(Context context, int theme, onClickEnterIMDepartTeamListener teamListener) {
        super(context, theme);
        this.context = context;
        this.teamListener = teamListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_experts_attention_doctor_success);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. Every view access below relies on the fields it fills.
        ButterKnife.bind(this);

        if (doctorName != null) {
            // doctorName is placed between a fixed prefix and suffix for the headline and is also
            // shown alone in the name view. An empty string still passes the null check and yields
            // the sentence with no name in it.
            tvExclusiveDoctor.setText("您已经添加" + doctorName + "医生为专属医生");
            tvDoctorName.setText(doctorName);
        }
        if (doctorPosition != null) {
            tvDoctorPosition.setText(doctorPosition);
        }
        if (departName != null) {
            tvDoctorDepartment.setText(departName);
        }
        if (hospitalName != null) {
            tvHospitalName.setText(hospitalName);
        }
        if (teamName != null) {
            // teamName gets a fixed prefix here whatever the value of exist.
            tvImDepartTeam.setText("同时加入" + teamName);

        }


        // Unlike the text fields, the photo uses an emptiness check, so both null and "" skip
        // loading and leave the layout's image. Otherwise the URL goes through Util.obsAddMac
        // before Glide loads it.
        if (!TextUtils.isEmpty(pictureUrl)) {
            // The image is circle-cropped. The default doctor head is shown while it loads and
            // also if the load fails.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_default_doctor_head)
                    .error(R.mipmap.ic_default_doctor_head);

            // Glide is tied to the application context from MyApplicationLike rather than to this
            // dialog's context, so the request follows the application's lifetime, not the
            // dialog's.
            Glide.with(MyApplicationLike.getContext())
                    .load(Util.obsAddMac(pictureUrl))
                    .apply(options)
                    .into(imgDoctorPicture);
        }

        if ("1".equals(exist)) {
            //可进入im科室组群
            llDoctorTeam.setVisibility(View.VISIBLE);
            // The team photo loads only inside the exist branch, so a teamPic without exist "1" is
            // never fetched.
            if (!TextUtils.isEmpty(teamPic)) {
                RequestOptions options = new RequestOptions()
                        .circleCrop()
                        .placeholder(R.mipmap.ic_default_doctor_head)
                        .error(R.mipmap.ic_default_doctor_head);

                Glide.with(MyApplicationLike.getContext())
                        .load(Util.obsAddMac(teamPic))
                        .apply(options)
                        .into(imgTeamPhoto);
            }
        }


        // Both actions are wired whatever the value of exist, so the enter-team view responds
        // whenever it can be tapped.
        tvLookDoctorInfo.setOnClickListener(this);
        tvEnterImDepartTeam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_doctor_info:
                dismiss();
                break;
            case R.id.tv_enter_im_depart_team:
                // The listener is told before dismiss. It receives the stored teamId and orderNo,
                // which are both null if setDoctorTeamDialog was never called.
                teamListener.onClickEnterIMDepartTeam(teamId, orderNo);
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller. It receives only the team id and the order number, not the
     * display strings.
     */
    public interface onClickEnterIMDepartTeamListener {
        void onClickEnterIMDepartTeam(String teamId, String orderNo);
    }
}
