package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttachmentTypeBean;
import com.brivolix.lhjs.model.entity.ExpertsConsultDoctorBean;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.List;

/**
 * Binds a conversation list row: avatar, name, last message time, a summary of the last message
 * and the unread count.
 */
public class ExpertsConsultDoctorAdapter extends CommonAdapter<ExpertsConsultDoctorBean> {
    private Context mContent;
    private List<ExpertsConsultDoctorBean> beanList;

    /**
     * Doctor id whose row gets the official label. Null or empty puts the label on no row.
     */
    public void setCustomId(String customId) {
        CustomId = customId;
    }

    private String CustomId;

    public ExpertsConsultDoctorAdapter(Context context, int layoutId, List<ExpertsConsultDoctorBean> datas) {
        super(context, layoutId, datas);
        mContent = context;
        beanList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, ExpertsConsultDoctorBean doctorBean, int position) {
        TextView tvOfficial = holder.getView(R.id.tv_official);
        // The label is hidden on every bind so a recycled row does not keep it.
        tvOfficial.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(CustomId)) {
            if (CustomId.equals(doctorBean.getDoctorId())) {
                tvOfficial.setVisibility(View.VISIBLE);
            }
        }

        CircleImageView iv_picture = holder.getView(R.id.img_doctor_picture);
        RequestOptions options = new RequestOptions();
        // The placeholder depends on session type: "P2P" gets the doctor head and "Team" the team
        // icon. Null or any other type gets none.
        if (doctorBean.getSessionType() != null) {
            if (doctorBean.getSessionType().equals("P2P")) {
                options.placeholder(R.mipmap.ic_default_doctor_head);
            } else if (doctorBean.getSessionType().equals("Team")) {
                options.placeholder(R.mipmap.im_team_icon);
            }
        }
        Glide.with(mContext)
                .load(Util.obsAddMac(doctorBean.getIcon()))
                .apply(options)
                .into(iv_picture);
        holder.setText(R.id.tv_doctor_name, doctorBean.getName());
        String timeString = TimeUtil.getTimeShowString(doctorBean.getLastTime(), true);
        holder.setText(R.id.tv_time, timeString);
        TextView tvMessage = holder.getView(R.id.tv_content);
        // Last message type codes are 0 text, 1 picture, 2 audio, 3 video and 100 custom
        // attachment. For text, an empty message leaves the view as it was.
        if (doctorBean.getLastMsgType() == 0) {
            if (!TextUtils.isEmpty(doctorBean.getLastMessage())) {
                tvMessage.setText(doctorBean.getLastMessage());
            }
        } else if (doctorBean.getLastMsgType() == 1) {
            tvMessage.setText("图片");
        } else if (doctorBean.getLastMsgType() == 2) {
            tvMessage.setText("语音");
        } else if (doctorBean.getLastMsgType() == 3) {
            tvMessage.setText("视频");
        }
        else if (doctorBean.getLastMsgType() == 100) {
            if (doctorBean!=null){
                if (doctorBean.getMsgAttachment()!=null){
                    if (doctorBean.getMsgAttachment().toJson(true)!=null){
                        Gson gson = new Gson();
                        // The attachment JSON is parsed to read its numeric type: 7 ECG, 6
                        // prescription, 5 drug (its name is shown), 4 blood sugar, 2 video, 1
                        // article. Other types set no text.
                        AttachmentTypeBean attachmentType = gson.fromJson(doctorBean.getMsgAttachment().toJson(true), AttachmentTypeBean.class);
                        LogUtils.e("attachmentType", doctorBean.getMsgAttachment().toJson(true));
                        if (attachmentType.getType() == 7) {
                            tvMessage.setText("心电图");
                        } else if (attachmentType.getType() == 6) {
                            tvMessage.setText("处方");
                        } else if (attachmentType.getType() == 5) {
                            tvMessage.setText(attachmentType.getData().getName());
                        } else if (attachmentType.getType() == 4) {
                            tvMessage.setText("血糖");
                        } else if (attachmentType.getType() == 2) {
                            tvMessage.setText("视频");
                        } else if (attachmentType.getType() == 1) {
                            tvMessage.setText("文章");
                        }
                    }
                }
            }


        }
        // The badge appears only when the count is non-empty and not "0". The check is a string
        // comparison, so "00" would still show.
        if (!TextUtils.isEmpty(doctorBean.getLastMessageSize())) {
            if (!doctorBean.getLastMessageSize().equals("0")) {
                holder.setText(R.id.tv_unRead_num, doctorBean.getLastMessageSize());
                holder.setVisible(R.id.tv_unRead_num, true);
            } else {
                holder.setVisible(R.id.tv_unRead_num, false);
            }
        } else {
            holder.setVisible(R.id.tv_unRead_num, false);
        }
    }
}
