/*
 * Asks the user which of two existing data sets to keep, labels each choice with its record count,
 * and reports the chosen user id. The caller passes a feedback list through setFeedbackBeanList
 * before the dialog is first shown. onCreate fills the two labels from beans with choiceType "0"
 * (this account) and "1" (the other party). onClick searches the same list again for the bean that
 * matches the tapped label and passes its userId to the listener.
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
import com.brivolix.lhjs.model.entity.HealthAuthorizationManageBean;

import java.util.List;

/**
 * Describe:数据已存在
 */
public class HealthDataExistDialog extends Dialog implements View.OnClickListener {


    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_data_self)
    TextView tvDataSelf;
    @Bind(R.id.tv_data_other)
    TextView tvDataOther;

    private Context context;
    private onClickCommitListener listener;
    /**
     * Entries are matched by choiceType. Values other than "0" and "1" are ignored, both for the
     * labels and for clicks.
     */
    private List<HealthAuthorizationManageBean.FeedbackBean> feedbackBeanList;

    public void setFeedbackBeanList(List<HealthAuthorizationManageBean.FeedbackBean> healthAuthorizationManage) {
        this.feedbackBeanList = healthAuthorizationManage;
    }

    public HealthDataExistDialog(Context context, int theme, onClickCommitListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_health_data_exist);

        ButterKnife.bind(this);
        tvDataSelf.setOnClickListener(this);
        tvDataOther.setOnClickListener(this);

        // A null or empty list leaves both labels with their layout text. When several beans share
        // a type, the last one wins: counts 3 then 5 for type "0" show 5.
        if (feedbackBeanList != null && feedbackBeanList.size() > 0) {
            for (HealthAuthorizationManageBean.FeedbackBean feedbackBean : feedbackBeanList) {
                if (feedbackBean.getChoiceType().equals("0")) {
                    tvDataSelf.setText("本账号数据  " + "(目前" + feedbackBean.getCount() + "条数据)");
                } else if (feedbackBean.getChoiceType().equals("1")) {
                    tvDataOther.setText("对方数据  " + "(目前" + feedbackBean.getCount() + "条数据)");
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_data_self:
                for (HealthAuthorizationManageBean.FeedbackBean feedbackBean : feedbackBeanList) {
                    if (feedbackBean.getChoiceType().equals("0")) {
                        // Concatenating with "" turns whatever getUserId returns into its string
                        // form, such as 42 into "42".
                        listener.onClickCommit(feedbackBean.getUserId()+"");
                        // The loop continues after dismiss, so every bean of type "0" triggers its
                        // own callback. With one such bean there is exactly one call.
                        dismiss();
                    }
                }
                break;
            case R.id.tv_data_other:
                for (HealthAuthorizationManageBean.FeedbackBean feedbackBean : feedbackBeanList) {
                    // Works like the branch above for the other party's data, with one callback
                    // for each matching bean.
                    if (feedbackBean.getChoiceType().equals("1")) {
                        listener.onClickCommit(feedbackBean.getUserId()+"");
                        dismiss();
                    }
                }
                break;
        }
    }

    public interface onClickCommitListener {
        void onClickCommit(String userId);
    }
}
