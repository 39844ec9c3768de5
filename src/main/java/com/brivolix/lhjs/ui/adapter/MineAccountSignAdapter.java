/*
 * Binds a seven-day sign-in strip in a RecyclerView, where each SignCoinBean row shows its coin
 * reward and is styled by how its id compares with the current day. The caller stores the current
 * day and whether it is already signed through setSign, then refreshes the list. convert, which
 * the CommonAdapter base calls for each visible row, reads those two fields to choose the day
 * label, the text colours, the badge backgrounds and which connector bars show. Days 3 and 7 use a
 * second badge image, and the other days use one.
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.SignCoinBean;

import java.util.List;

public class MineAccountSignAdapter extends CommonAdapter<SignCoinBean> {
    /**
     * Kept so convert can look up colours and drawables from the app resources.
     */
    private Context context;
    private List<SignCoinBean> list;
    /**
     * Id of the day treated as current: rows with a smaller id are styled as passed and rows with
     * a larger id as upcoming. It starts at 0, so before setSign is called, day 1 is drawn as
     * passed and days 2 to 6 as upcoming.
     */
    private int mDay;
    /**
     * Whether the current day has been signed. It is only consulted for the row whose id equals
     * mDay.
     */
    private boolean isSign;


    /**
     * Only stores the two values and redraws nothing, so the caller must notify the adapter
     * afterwards, for example with notifyDataSetChanged. The pos argument is compared with each
     * row's getId value, not with its list position.
     */
    public void setSign(int pos,boolean sign) {
        this.mDay=pos;
        isSign=sign;
    }

    public MineAccountSignAdapter(Context context, int layoutId, List<SignCoinBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
        this.list=datas;
    }


    @Override
    protected void convert(ViewHolder holder, SignCoinBean taskListEntity, int position) {
        // Shows the coin reward with a plus sign on every row whatever its id, so an icoin of 10
        // shows +10.
        holder.setText(R.id.tv_code,"+"+taskListEntity.getIcoin());
        ImageView imageView=holder.getView(R.id.img_picture);
        ImageView imageView1=holder.getView(R.id.img_picture_1);

        LinearLayout linearLayout=holder.getView(R.id.ll_line);
        LinearLayout linearLayout1=holder.getView(R.id.ll_line_1);
        // Holders are recycled, so both badge images and both connector bars are hidden first, and
        // each branch below turns on only what its state needs. Without this reset, a badge or bar
        // from a previously bound row could stay visible. An id outside 1 to 7 matches no branch
        // and gets only this reset and the coin text.
        holder.setVisible(R.id.img_picture,false);
        holder.setVisible(R.id.img_picture_1,false);
        holder.setVisible(R.id.ll_line,false);
        holder.setVisible(R.id.ll_line_1,false);

        // days before mDay are drawn as signed, days after it greyed out
        int day=taskListEntity.getId();
        // Day 1 has only the ll_line bar, and its label colour is _333333 in every state.
        if (day==1){
            holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            // As the current day, the signed state gets the filled gradient badge, white coin text
            // and the signed label. The unsigned state gets an outlined badge, _ffb24d coin text
            // and the day label. In both states ll_line is grey.
            if (day==mDay){
                if (isSign){
                    holder.setText(R.id.tv_day,"已签到");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                }else {
                    holder.setText(R.id.tv_day,"第1天");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                }
                holder.setVisible(R.id.img_picture,true);

                holder.setVisible(R.id.ll_line,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));

            }else {

                holder.setText(R.id.tv_day,"第1天");

                holder.setVisible(R.id.img_picture,true);

                holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));

                holder.setVisible(R.id.ll_line,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
            }

        }else if (day==2){
            // Days 2, 4, 5 and 6 follow one pattern. As the current day they show ll_line in
            // _ebebeb and ll_line_1 in the yellow drawable, with the label in _333333.
            if (day==mDay){
                if (isSign){
                    holder.setText(R.id.tv_day,"已签到");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));

                }else {
                    holder.setText(R.id.tv_day,"第2天");
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }
                holder.setVisible(R.id.img_picture,true);
                holder.setVisible(R.id.ll_line,true);
                holder.setVisible(R.id.ll_line_1,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));

                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            }else {

                holder.setText(R.id.tv_day,"第2天");
                holder.setVisible(R.id.img_picture,true);
                // An upcoming day gets an outlined badge, two grey bars and a _999999 label.
                // Otherwise the id is below mDay and the day counts as passed, with a gradient
                // badge, two yellow bars and white coin text. For example, with mDay 3, day 2
                // takes the passed branch and day 4 takes the upcoming one.
                if (day>mDay){
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setVisible(R.id.ll_line,true);
                    holder.setVisible(R.id.ll_line_1,true);

                    linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._999999));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }else {
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));

                    holder.setVisible(R.id.ll_line_1,true);
                    holder.setVisible(R.id.ll_line,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }

            }

        }else if (day==3){
            // Day 3 uses two badges: img_picture_1 carries the fill and img_picture carries an
            // outline. Hiding img_picture leaves only img_picture_1, which is how the signed and
            // passed states are drawn.
            holder.setVisible(R.id.img_picture,true);
            holder.setVisible(R.id.img_picture_1,true);
            // As the current day and unsigned, both badges stay visible under the special label.
            // Once signed, img_picture is hidden and img_picture_1 switches to the gradient.
            if (day==mDay){
                if (isSign){
                    holder.setText(R.id.tv_day,"已签到");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                    holder.setVisible(R.id.img_picture,false);
                    imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                }else {
                    holder.setVisible(R.id.img_picture,true);
                    holder.setText(R.id.tv_day,"双击!");
                    imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_150));

                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }

                holder.setVisible(R.id.ll_line,true);
                holder.setVisible(R.id.ll_line_1,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            }else {
                holder.setText(R.id.tv_day,"双击!");
                // Uses the same upcoming and passed split as the single-badge days, except that a
                // passed day 3 hides img_picture instead of recolouring it.
                if (day>mDay){
                    imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_150));

                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setVisible(R.id.ll_line,true);
                    holder.setVisible(R.id.ll_line_1,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._999999));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }else {
                    holder.setVisible(R.id.img_picture,false);
                    imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setVisible(R.id.ll_line_1,true);
                    holder.setVisible(R.id.ll_line,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }
            }

        }else if (day==4){
            if (day==mDay){
                if (isSign){
                    holder.setText(R.id.tv_day,"已签到");
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }else {
                    holder.setText(R.id.tv_day,"第4天");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                }
                holder.setVisible(R.id.img_picture,true);
                holder.setVisible(R.id.ll_line,true);
                holder.setVisible(R.id.ll_line_1,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            }else {
                holder.setText(R.id.tv_day,"第4天");

                holder.setVisible(R.id.img_picture,true);

                if (day>mDay){
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setVisible(R.id.ll_line,true);
                    holder.setVisible(R.id.ll_line_1,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._999999));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }else {
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setVisible(R.id.ll_line_1,true);
                    holder.setVisible(R.id.ll_line,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }

            }

        }else if (day==5){
            if (day==mDay){
                if (isSign){
                    holder.setText(R.id.tv_day,"已签到");
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }else {
                    holder.setText(R.id.tv_day,"第5天");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                }
                holder.setVisible(R.id.img_picture,true);
                holder.setVisible(R.id.ll_line,true);
                holder.setVisible(R.id.ll_line_1,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            }else {

                holder.setText(R.id.tv_day,"第5天");
                holder.setVisible(R.id.img_picture,true);

                if (day>mDay){
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setVisible(R.id.ll_line,true);
                    holder.setVisible(R.id.ll_line_1,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._999999));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }else {

                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setVisible(R.id.ll_line_1,true);
                    holder.setVisible(R.id.ll_line,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));

                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));

                }

            }

        }else if (day==6){
            if (day==mDay){
                if (isSign){
                    holder.setText(R.id.tv_day,"已签到");
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }else {
                    holder.setText(R.id.tv_day,"第6天");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                }
                holder.setVisible(R.id.img_picture,true);
                holder.setVisible(R.id.ll_line,true);
                holder.setVisible(R.id.ll_line_1,true);
                linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            }else {
                holder.setText(R.id.tv_day,"第6天");

                holder.setVisible(R.id.img_picture,true);

                if (day>mDay){
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                    holder.setVisible(R.id.ll_line,true);
                    holder.setVisible(R.id.ll_line_1,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.color._ebebeb));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._999999));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                }else {
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                    holder.setVisible(R.id.ll_line_1,true);
                    holder.setVisible(R.id.ll_line,true);
                    linearLayout.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    linearLayout1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_0));
                    holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                }

            }

        }else if (day==7){
            // Day 7 shows no connector bars in any state, and both badges start visible.
            holder.setVisible(R.id.ll_line,false);
            holder.setVisible(R.id.ll_line_1,false);
            holder.setVisible(R.id.img_picture,true);
            holder.setVisible(R.id.img_picture_1,true);
            // As the current day and signed, only the gradient img_picture_1 remains, as for day
            // 3. As the current day and unsigned, it shows the yellow fill plus the outline with
            // the special label.
            if (day==mDay) {
                if (isSign) {
                    holder.setVisible(R.id.img_picture,false);
                    holder.setText(R.id.tv_day, "已签到");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color.white));
                    imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_gradient_yellow_150));
                } else {
                    holder.setText(R.id.tv_day, "暴击!");
                    holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                    imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_150));
                    imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));
                }
                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._333333));
            }else{
                holder.setTextColor(R.id.tv_day,context.getResources().getColor(R.color._999999));
                holder.setText(R.id.tv_day,"暴击!");
                holder.setTextColor(R.id.tv_code,context.getResources().getColor(R.color._ffb24d));
                imageView1.setBackground(context.getResources().getDrawable(R.drawable.background_yellow_150));
                imageView.setBackground(context.getResources().getDrawable(R.drawable.background_white_yellow_line_150));

            }

        }

    }
}
