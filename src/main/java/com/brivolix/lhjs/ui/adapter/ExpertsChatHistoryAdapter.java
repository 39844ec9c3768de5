/*
 * Renders one row of a doctor and patient chat history list in a RecyclerView backed by
 * CommonAdapter. Each call to convert first hides both the doctor and the user bubble. It then
 * picks a side by comparing the message's sender with Config.uId, and shows only the views that
 * match the message type. Plain types (TEXT, PICTURE, AUDIO, and VIDEO on the doctor side) read
 * the message data directly. CUSTOM messages carry a JSON payload that Gson parses into an
 * AttachmentDataBean, whose own type code selects a card. The two avatar URLs given to the
 * constructor are shared by every row.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AttachmentDataBean;
import com.brivolix.lhjs.model.entity.ExpertsChatHistoryBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class ExpertsChatHistoryAdapter extends CommonAdapter<ExpertsChatHistoryBean> {


    private Context content;//上下文
    /**
     * Avatar URL shown beside every message not sent by the current user.
     */
    private String mDoctorPic;
    /**
     * Avatar URL shown beside every message sent by the current user.
     */
    private String mUserPic;

    /**
     * Stores the two avatar URLs for use in every bound row, while the list itself is handed to
     * CommonAdapter.
     */
    public ExpertsChatHistoryAdapter(Context context, int layoutId, List<ExpertsChatHistoryBean> datas, String dortorPic, String userPic) {
        super(context, layoutId, datas);
        content = context;
        mDoctorPic = dortorPic;
        mUserPic = userPic;

    }

    @Override
    protected void convert(ViewHolder holder, ExpertsChatHistoryBean chatHistoryBean, int position) {
        // Rows are recycled, so both bubbles start hidden. Any view a branch below can show must
        // also be reset here or in that side's own reset block, or it keeps the previous message's
        // state.
        holder.setVisible(R.id.rl_doctor_info, false);
        holder.setVisible(R.id.rl_user_info, false);


        // Sender ids are compared as strings, so the numeric uId is turned into a string first,
        // and a match puts the message on the user's side. A null sender makes equals throw.
        if (chatHistoryBean.getFroms().equals(Config.uId + "")) {
            holder.setVisible(R.id.rl_user_info, true);
            // Resets the user-side audio bar and blood sugar card before the type checks.
            holder.setVisible(R.id.ll_right_audio, false);
            holder.setVisible(R.id.rl_sugar, false);

            ImageView userImg = holder.getView(R.id.img_user_photo);
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()//圆形
                    .placeholder(R.mipmap.ic_default_head_1)
                    .error(R.mipmap.ic_default_head_1);
            Glide.with(content)
                    .load(Util.obsAddMac(mUserPic))
                    .apply(requestOptions)
                    .into(userImg);

            // Only the branch matching getType() reveals a view, so an unknown type leaves the
            // user bubble showing just the avatar.
            holder.setVisible(R.id.tv_user_text, false);
            holder.setVisible(R.id.img_user_picture, false);

            if (chatHistoryBean.getType().equals("TEXT")) {
                holder.setVisible(R.id.tv_user_text, true);
                holder.setText(R.id.tv_user_text, chatHistoryBean.getData());
            }
            if (chatHistoryBean.getType().equals("PICTURE")) {
                holder.setVisible(R.id.img_user_picture, true);

                ImageView imageView = holder.getView(R.id.img_user_picture);
                RoundedCorners roundedCorners = new RoundedCorners(20);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                        .placeholder(R.mipmap.ic_default_head_1).error(R.mipmap.ic_default_head_1);
                // For PICTURE, getData() holds the image location, which goes through
                // Util.obsAddMac like the avatars before Glide loads it with a 20 px corner
                // radius.
                Glide.with(content).load(Util.obsAddMac(chatHistoryBean.getData())).apply(options).into(imageView);
            }
            if (chatHistoryBean.getType().equals("AUDIO")) {
                holder.setVisible(R.id.ll_right_audio, true);
                holder.setText(R.id.recorder_time_right, chatHistoryBean.getDur() + "");
                View width = holder.getView(R.id.width_right);
                // The bar width grows with the duration: dur "10" gives 10 * 2 + 50 = 70 px, and a
                // zero duration still gives 50 px. getDur() must hold an integer string, or
                // Integer.parseInt throws NumberFormatException.
                width.setLayoutParams(new LinearLayout.LayoutParams(Integer.parseInt(chatHistoryBean.getDur()) * 2 + 50, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (chatHistoryBean.getType().equals("CUSTOM")) {
                // For CUSTOM, getData() is a JSON string that Gson turns into a new
                // AttachmentDataBean on every bind. Only attachment type "4" has a user-side card,
                // so other codes leave the bubble empty.
                String data = chatHistoryBean.getData();
                Gson gson = new Gson();
                AttachmentDataBean attachmentDataBean = gson.fromJson(data, AttachmentDataBean.class);
                if (attachmentDataBean.getType().equals("4")) {
                    holder.setVisible(R.id.rl_sugar, true);
                    // Shows the reading with a fixed unit suffix, so a value of 6.1 becomes "6.1
                    // mmol/L".
                    holder.setText(R.id.tv_sugar_value, attachmentDataBean.getData().getBloodValue() + " mmol/L");
                    holder.setText(R.id.tv_sugar_target, attachmentDataBean.getData().getTarget());


                    holder.setText(R.id.tv_date, attachmentDataBean.getData().getTime());
                    holder.setText(R.id.tv_time, attachmentDataBean.getData().getTime());
                    // Every branch below sets both the background and the label, so a recycled
                    // card never keeps an earlier level's colour or text.
                    RelativeLayout relativeLayout = holder.getView(R.id.rl_sugar_level);
                    // Level strings are "height", "normal" and "low". Any other value shows the
                    // layout's blue background with no label.
                    if (attachmentDataBean.getData().getBloodType().equals("height")) {
                        relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_red_20));
                        holder.setText(R.id.tv_sugar_level, "血糖偏高 ⬆");
                    } else if (attachmentDataBean.getData().getBloodType().equals("normal")) {
                        relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_blue_20));
                        holder.setText(R.id.tv_sugar_level, "血糖正常");
                    } else if (attachmentDataBean.getData().getBloodType().equals("low")) {
                        relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_yellow_1_20));
                        holder.setText(R.id.tv_sugar_level, "血糖偏低 ⬇");
                    } else {
                        relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_blue_20));
                        holder.setText(R.id.tv_sugar_level, "");
                    }

                }
            }
        } else {
            // The doctor side resets its play icon, audio bar and drug card, which only VIDEO,
            // AUDIO and CUSTOM messages turn back on.
            holder.setVisible(R.id.img_play, false);
            holder.setVisible(R.id.rl_doctor_info, true);
            holder.setVisible(R.id.ll_left_audio, false);
            holder.setVisible(R.id.ll_drug_info, false);

            ImageView doctorImg = holder.getView(R.id.img_doctor_photo);
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()//圆形
                    .placeholder(R.mipmap.ic_default_doctor_head)
                    .error(R.mipmap.ic_default_doctor_head);
            // Loaded the same way as the user avatar, but with the doctor placeholder for both
            // loading and error.
            Glide.with(content).load(Util.obsAddMac(mDoctorPic)).apply(requestOptions).into(doctorImg);
            holder.setVisible(R.id.tv_doctor_text, false);
            holder.setVisible(R.id.img_doctor_picture, false);
            if (chatHistoryBean.getType().equals("TEXT")) {
                holder.setVisible(R.id.tv_doctor_text, true);
                holder.setText(R.id.tv_doctor_text, chatHistoryBean.getData());
            }
            if (chatHistoryBean.getType().equals("PICTURE")) {
                holder.setVisible(R.id.img_doctor_picture, true);
                ImageView imageView = holder.getView(R.id.img_doctor_picture);
                RoundedCorners roundedCorners = new RoundedCorners(20);
                // Doctor-side pictures get rounded corners but no placeholder or error drawable.
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                Glide.with(content).load(Util.obsAddMac(chatHistoryBean.getData())).apply(options).into(imageView);
            }
            // VIDEO reuses the picture view: getData() is loaded as the preview image and img_play
            // is laid over it.
            if (chatHistoryBean.getType().equals("VIDEO")) {
                holder.setVisible(R.id.img_doctor_picture, true);
                holder.setVisible(R.id.img_play, true);
                ImageView imageView = holder.getView(R.id.img_doctor_picture);
                RoundedCorners roundedCorners = new RoundedCorners(20);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                Glide.with(content).load(Util.obsAddMac(chatHistoryBean.getData())).apply(options).into(imageView);
            }
            if (chatHistoryBean.getType().equals("AUDIO")) {
                holder.setVisible(R.id.ll_left_audio, true);
                holder.setText(R.id.recorder_time_left, chatHistoryBean.getDur() + "");
                View width = holder.getView(R.id.width);
                // Same width rule as the user side, dur * 2 + 50 px, with the same need for an
                // integer string.
                width.setLayoutParams(new LinearLayout.LayoutParams(Integer.parseInt(chatHistoryBean.getDur()) * 2 + 50, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (chatHistoryBean.getType().equals("CUSTOM")) {
                String data = chatHistoryBean.getData();
                Gson gson = new Gson();
                AttachmentDataBean attachmentDataBean = gson.fromJson(data, AttachmentDataBean.class);
                if (attachmentDataBean.getType().equals("1")) {
                    holder.setVisible(R.id.tv_doctor_text, true);
                    // For articleType "Diet" and title "Tips" the text is "Diet|Tips". indexOf
                    // finds "Diet|" at 0, so the blue span covers 0 to 5 and colours only the type
                    // prefix and its bar.
                    String textContent = attachmentDataBean.getData().getArticleType() + "|" + attachmentDataBean.getData().getTitle();
                    String type = attachmentDataBean.getData().getArticleType() + "|";
                    int bstart = textContent.indexOf(type);
                    int bend = bstart + type.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(textContent);
                    style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorBlue)), bstart, bend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    TextView tvTitle = holder.getView(R.id.tv_doctor_text);
                    tvTitle.setText(style);
                }
                // Attachment type "2" shows a video card: the thumbnail from getVideoImg() in the
                // picture view, with the play icon on top.
                if (attachmentDataBean.getType().equals("2")) {
                    holder.setVisible(R.id.img_doctor_picture, true);
                    holder.setVisible(R.id.img_play, true);
                    ImageView imageView = holder.getView(R.id.img_doctor_picture);
                    RoundedCorners roundedCorners = new RoundedCorners(20);
                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                    Glide.with(content).load(Util.obsAddMac(attachmentDataBean.getData().getVideoImg())).apply(options).into(imageView);
                }
                // Attachment type "5" fills the drug card with the name, format and factory text.
                if (attachmentDataBean.getType().equals("5")) {
                    holder.setVisible(R.id.ll_drug_info, true);
                    holder.setText(R.id.tv_drug_name, attachmentDataBean.getData().getName());
                    holder.setText(R.id.tv_drug_format, attachmentDataBean.getData().getFormat());
                    holder.setText(R.id.tv_drug_factory, attachmentDataBean.getData().getFactory());
                }
            }
        }
    }
}
