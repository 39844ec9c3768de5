/*
 * Binds knowledge voice items into list rows through the CommonAdapter convert callback. The first
 * row also shows the search entry, and a click on it is passed to the listener given at
 * construction. Items whose type is "语音" get an audio bar sized by duration, a circular doctor
 * avatar loaded with Glide, a title and the duration text. Every item then gets doctor name,
 * title, department and read count, and an empty department or a non-positive count is written as
 * an empty string so recycled rows are cleared.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.application.MyApplicationLike;
import com.brivolix.lhjs.model.entity.KnowledgeVoiceBean;
import com.brivolix.lhjs.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KnowledgeVoiceAdapter  extends CommonAdapter<KnowledgeVoiceBean> {

    private Context mContext;
    /**
     * Receives clicks on the search entry of row 0; the callback carries no position.
     */
    private onClickVoiceListener onClickVoiceListener;

    public KnowledgeVoiceAdapter(Context context, int layoutId, List<KnowledgeVoiceBean> datas,onClickVoiceListener onClickVoiceListener) {
        super(context, layoutId, datas);
        mContext = context;
        this.onClickVoiceListener = onClickVoiceListener;
    }

    @Override
    protected void convert(ViewHolder holder, KnowledgeVoiceBean voiceBean, int position) {

        // Only the first row shows the search bar; the else branch hides it again because row
        // views are recycled, and a view that once held row 0 would otherwise keep it.
        if(position == 0){
            holder.setVisible(R.id.ll_search,true);
            holder.setOnClickListener(R.id.ll_search, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickVoiceListener.onClickVoice();
                }
            });
        }else{
            holder.setVisible(R.id.ll_search,false);
        }

        //语音
        if(voiceBean.getType().equals("语音")){

            RelativeLayout  audio = holder.getView(R.id.rl_audio_audio);

            //按音频时长更换样式
            SimpleDateFormat CurrentTime = new SimpleDateFormat("mm:ss");

            //定一个时长区间
            String t1 = "1:00";
            // Both bounds are parsed with the same "mm:ss" pattern as the item's duration, so
            // subtracting their getTime() values gives the duration's offset in milliseconds from
            // 1:00 and from 2:00.
            String t2 = "2:00";

            try {

                //为了好计算，放入设定时长区间的date格式
                Date minTime = CurrentTime.parse(t1);
                Date maxTime = CurrentTime.parse(t2);

                //得到后台时长的date格式
                Date endTime = CurrentTime.parse(voiceBean.getResourceLen());

                //判断得到的区域
                if(endTime.getTime() - minTime.getTime() <= 0){
                    ViewGroup.LayoutParams params = audio.getLayoutParams();
                    // Up to and including 1:00 the bar is fixed at two fifths of the screen width;
                    // with a width of 1080 that is 1080/5*2 = 432.
                    params.width = Util.getScreenWith(mContext)/5*2;
                    audio.setBackgroundResource(R.mipmap.ic_audio3);
                    audio.setLayoutParams(params);
                }else if(endTime.getTime() - minTime.getTime() >= 0 && endTime.getTime() - maxTime.getTime() <= 0){
                    ViewGroup.LayoutParams params = audio.getLayoutParams();
                    // Between 1:00 and 2:00 the bar grows by 5 for each second past the minute:
                    // for 1:30 the offset is 30000 ms, 5*30000/1000 = 150, giving 432 + 150 = 582
                    // on a 1080 screen; exactly 2:00 also lands here and gives 732.
                    params.width = (int) (Util.getScreenWith(mContext)/5*2 + (5 * (endTime.getTime() - minTime.getTime()) / 1000));
                    audio.setBackgroundResource(R.mipmap.ic_audio2);
                    audio.setLayoutParams(params);
                }else if(endTime.getTime() - maxTime.getTime() > 0){
                    ViewGroup.LayoutParams params = audio.getLayoutParams();
                    // Past 2:00 the width is capped at three quarters of the screen, which is 810
                    // on a 1080 screen.
                    params.width = Util.getScreenWith(mContext)/4*3;
                    audio.setBackgroundResource(R.mipmap.ic_audio0);
                    audio.setLayoutParams(params);
                }
                }catch (ParseException e){
                // If the duration text does not parse, no branch runs and the bar keeps whatever
                // width and background the reused view last had.
                e.printStackTrace();
            }

            //头像
            ImageView iv_head = holder.getView(R.id.iv_audio_head);

            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.ic_default_doctor_head)
                    .error(R.mipmap.ic_default_doctor_head);

            // The avatar URL goes through Util.obsAddMac before loading; the default doctor head
            // shows while the image loads and when loading fails.
            Glide.with(MyApplicationLike.getContext()).load(Util.obsAddMac(voiceBean.getDoctorIcon())).apply(requestOptions).into(iv_head);

            //标题
            holder.setText(R.id.tv_audio_title,voiceBean.getTitle());
            //语音长度
            holder.setText(R.id.tv_resource_len,voiceBean.getResourceLen());
            holder.setVisible(R.id.rl_audio,true);


        }
        //医生名称
        holder.setText(R.id.tv_doctor_name,voiceBean.getDoctorName());
        //医生职称
        holder.setText(R.id.tv_doctor_title,voiceBean.getDoctorTitle());
        //科室
        if(!TextUtils.isEmpty(voiceBean.getDoctorDepartment()))
                holder.setText(R.id.tv_doctor_department,voiceBean.getDoctorDepartment());
        else
            holder.setText(R.id.tv_doctor_department,"");
        //阅读量
        if (voiceBean.getCount() > 0)
            holder.setText(R.id.tv_count,"阅读量 " + voiceBean.getCount());
        else
            holder.setText(R.id.tv_count,"");

    }

    //接口回调函数
    public interface onClickVoiceListener{
        void onClickVoice();
    }
}
