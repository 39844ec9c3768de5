/*
 * Fetches the signed-in user's score totals and shows them in three TextViews. queryScore posts
 * CONFID as suffererId with no progress dialog. On result 1 it updates UserUtil.score, incomeScore
 * and spendScore, then formats the views from those fields. getInstance lazily creates one shared
 * instance.
 */
package com.brivolix.lhjs.http;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivolix.lhjs.bean.MyDollarScoreBean;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

/**
 * 我的 首页 获取元宝值
 */

public class MainFragmentHttp {
    public static MainFragmentHttp mainFragment = null;

    public static MainFragmentHttp getInstance() {
        if (mainFragment == null) {
            mainFragment = new MainFragmentHttp();
        }
        return mainFragment;
    }

    /**
     * The views are captured by the callback and written only when the response arrives.
     */
    public void queryScore(final Context context, final TextView tvMineScore, final TextView tvIncomeScore, final TextView tvSpendScore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("suffererId", UserUtil.CONFID + "");
        OkGoUtil.doPost(context, false, "", UrlUtil.getMyDollarScore(), params, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                MyDollarScoreBean myDollarScoreBean = new Gson().fromJson(responseInfo, MyDollarScoreBean.class);
                // A result other than 1 is ignored without a message, so the views keep their
                // previous text.
                if (myDollarScoreBean.getResult() == 1) {
                    UserUtil.score = myDollarScoreBean.getData().getSumScore();
                    UserUtil.incomeScore = myDollarScoreBean.getData().getIncomeScore();
                    UserUtil.spendScore = myDollarScoreBean.getData().getSpendScore();
                    // For example, a sumScore of 120 is shown as "120元宝".
                    tvMineScore.setText(UserUtil.score + "元宝");
                    tvIncomeScore.setText("今日收入:" + UserUtil.incomeScore);
                    tvSpendScore.setText("今日支出:" + UserUtil.spendScore);
                }
            }
        });
    }
}
