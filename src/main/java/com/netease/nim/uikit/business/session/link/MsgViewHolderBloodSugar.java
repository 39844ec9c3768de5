/*
 * Shows a blood sugar attachment as a chat bubble. inflateContentView looks up the views in the
 * link_blood_sugar layout once. bindContentView then casts the message's attachment and fills
 * those views on every bind, so the inflate step must run first. The level badge is reset and then
 * set from the attachment's bloodType.
 */
package com.netease.nim.uikit.business.session.link;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 测血糖结果消息
 */
public class MsgViewHolderBloodSugar extends MsgViewHolderBase {

    //血糖值
    private TextView tvSugarValue;

    //血糖目标
    private TextView tvSugarTarget;

    private TextView tvDate;

    //时刻
    private TextView tvTime;

    private TextView tvSugarLevel;

    private ImageView ivSugarLevel;

    private RelativeLayout rlSugarLevel;

    /**
     * Holds the attachment from the most recent bind. It is replaced each time the holder shows
     * another message.
     */
    private BloodSugarAttachment attachment;

    public MsgViewHolderBloodSugar(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.link_blood_sugar;
    }

    @Override
    protected void inflateContentView() {
        tvSugarValue = view.findViewById(R.id.tv_sugar_value);
        tvSugarTarget = view.findViewById(R.id.tv_sugar_target);
        tvDate = view.findViewById(R.id.tv_date);
        tvTime = view.findViewById(R.id.tv_time);
        tvSugarLevel = view.findViewById(R.id.tv_sugar_level);
        rlSugarLevel = view.findViewById(R.id.rl_sugar_level);
        ivSugarLevel = view.findViewById(R.id.iv_sugar_level);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries any other attachment class, so
        // this holder must only be bound to blood sugar messages.
        attachment = (BloodSugarAttachment) message.getAttachment();
        // String concatenation turns a null value into text. For example, a value of "6.1" shows
        // "6.1 mmol/L", and null shows "null mmol/L".
        tvSugarValue.setText(attachment.getBloodValue() + " mmol/L");
        tvSugarTarget.setText(attachment.getTarget());
        // The date view gets the moment label (such as "早餐前"), and the time view gets the
        // measurement time.
        tvDate.setText(attachment.getTime());
        tvTime.setText(attachment.getTimePoint());
        // Only the exact values "normal", "height" and "low" set the badge. For an empty or any
        // other value, the text, background and icon are cleared.
        tvSugarLevel.setText("");
        // The holder may be reused for another row. Clearing the badge first stops the previous
        // message's colour or arrow from carrying over when bloodType does not match.
        tvSugarLevel.setBackgroundDrawable(null);
        ivSugarLevel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(attachment.getBloodType())) {
            // Matching is exact and case sensitive: "Normal" or "high" falls through and leaves
            // the badge cleared.
            if (attachment.getBloodType().equals("normal")) {
                tvSugarLevel.setText("血糖正常");
                tvSugarLevel.setBackgroundDrawable(NimUIKit.getContext().getResources().
                        getDrawable(R.drawable.background_gradient_blue_20));
                ivSugarLevel.setVisibility(View.GONE);
            } else if (attachment.getBloodType().equals("height")) {
                tvSugarLevel.setBackgroundDrawable(NimUIKit.getContext().getResources().
                        getDrawable(R.drawable.background_gradient_red_20));
                ivSugarLevel.setVisibility(View.VISIBLE);
                tvSugarLevel.setText("血糖偏高⬆");
            } else if (attachment.getBloodType().equals("low")) {
                //偏低
                tvSugarLevel.setBackgroundDrawable(NimUIKit.getContext().getResources().
                        getDrawable(R.drawable.background_gradient_yellow_1_20));
                ivSugarLevel.setVisibility(View.VISIBLE);
                tvSugarLevel.setText("血糖偏低⬇");
            }
        }

    }

}
