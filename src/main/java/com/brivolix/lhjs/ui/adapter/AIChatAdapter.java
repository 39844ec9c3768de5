/*
 * Renders a chat of AIBean messages in one row layout, showing the assistant bubble for type "0"
 * and the user bubble for type "1". An assistant row whose content is the marker "有结果" shows a
 * nested list of suggested questions. Tapping one reports its id, and tapping the no-question view
 * reports -1 with the original question text, both through the listener passed to the constructor.
 * The "没有结果" marker shows a fixed apology, and any other content is shown as plain text. User rows
 * show their text and the logged-in user's round avatar.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.AIBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;

import java.util.List;

public class AIChatAdapter extends CommonAdapter<AIBean> {


    private Context content;
    /**
     * Holds only the nested adapter built for the most recently bound result row; every such bind
     * replaces it.
     */
    private AIChatQuestionAdapter aiChatQuestionAdapter;

    public interface onQuestionIdListener {
        void onQuestionId(int id, String s);
    }

    private onQuestionIdListener onQuestionIdListener;


    public AIChatAdapter(Context context, int layoutId, List<AIBean> datas, onQuestionIdListener
            onQuestionIdListener) {
        super(context, layoutId, datas);
        this.content = context;
        this.onQuestionIdListener = onQuestionIdListener;
    }

    @Override
    protected void convert(ViewHolder holder, final AIBean aiBean, int position) {
        // Only the first row shows the reminder header; the else branch hides it again on recycled
        // views.
        if (position == 0) {
            holder.setVisible(R.id.ll_remind, true);
        } else {
            holder.setVisible(R.id.ll_remind, false);
        }
        // Both bubbles are hidden first, so a recycled view keeps nothing from its previous row; a
        // type other than "0" or "1" leaves both hidden.
        holder.setVisible(R.id.rl_ai_info, false);
        holder.setVisible(R.id.rl_user_info, false);
        if (aiBean.getType().equals("0")) {
            holder.setVisible(R.id.rl_ai_info, true);
            if (!TextUtils.isEmpty(aiBean.getContent())) {
                if (aiBean.getContent().equals("有结果")) {
                    holder.setVisible(R.id.tv_ai_text, false);
                    holder.setVisible(R.id.ll_question, true);
                    // A new nested adapter and layout manager are created on every bind of a
                    // result row.
                    RecyclerView rvQuestion = holder.getView(R.id.rc_question);
                    aiChatQuestionAdapter = new AIChatQuestionAdapter(content, R.layout
                            .item_rv_ai_chat_question, aiBean.getAiQuestionBean().getContent());
                    rvQuestion.setLayoutManager(new LinearLayoutManager(content, LinearLayoutManager
                            .VERTICAL, false));
                    // With nested scrolling off, the inner list does not scroll by itself inside
                    // the outer chat list.
                    rvQuestion.setNestedScrollingEnabled(false);
                    rvQuestion.setAdapter(aiChatQuestionAdapter);
                    aiChatQuestionAdapter.notifyDataSetChanged();
                    aiChatQuestionAdapter.setOnItemClickListener(new MultiItemTypeAdapter
                            .OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int
                                position) {
                            // position is the index in the inner list, so it selects from the same
                            // question list that fed the nested adapter.
                            onQuestionIdListener.onQuestionId(aiBean.getAiQuestionBean()
                                    .getContent().get(position).getId(), "");
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder,
                                                       int position) {
                            return false;
                        }
                    });
                    holder.setOnClickListener(R.id.tv_no_question, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // -1 means none of the suggestions fit, and the listener gets the
                            // question text instead of an id.
                            onQuestionIdListener.onQuestionId(-1, aiBean.getAiQuestionBean()
                                    .getQuestionContent());
                        }
                    });
                } else if (aiBean.getContent().equals("没有结果")) {
                    holder.setVisible(R.id.tv_ai_text, true);
                    holder.setVisible(R.id.ll_question, false);
                    holder.setText(R.id.tv_ai_text, "sorry我们没法回答您的问题，建议您直接问医生," +
                            "让专业的医生为您提供协议");
                } else {
                    holder.setVisible(R.id.tv_ai_text, true);
                    holder.setVisible(R.id.ll_question, false);
                    holder.setText(R.id.tv_ai_text, aiBean.getContent());
                }
            } else {
                // Null or empty content also takes the plain text path, with the text view shown
                // and set to that value.
                holder.setVisible(R.id.tv_ai_text, true);
                holder.setVisible(R.id.ll_question, false);
                holder.setText(R.id.tv_ai_text, aiBean.getContent());
            }

        } else if (aiBean.getType().equals("1")) {
            holder.setVisible(R.id.rl_user_info, true);
            holder.setText(R.id.tv_user_text, aiBean.getContent());
            ImageView userImg = holder.getView(R.id.img_user_photo);
            RequestOptions requestOptions = new RequestOptions() //请求图片配置
                    .circleCrop() //设置圆形图片
                    .placeholder(R.mipmap.ic_default_head_1) //设置占位符
                    .error(R.mipmap.ic_default_head_1); //设置错误时的图片
            // The avatar is loaded only when Config.user is set. Otherwise no load starts.
            if (Config.user != null) {
                Glide.with(content).load(Util.obsAddMac(Config.user.getConsumer().getPhoto()))
                        .apply(requestOptions) //加载图片，应用圆形裁剪、占位图、错误图
                        .into(userImg);
            }
        }
    }
}
