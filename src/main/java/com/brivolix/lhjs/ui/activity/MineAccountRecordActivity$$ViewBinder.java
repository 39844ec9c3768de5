/*
 * Copies eight views from the account record screen's layout into the matching fields of a
 * MineAccountRecordActivity, and clears those fields again in unbind. bind looks up each id with
 * findRequiredView, so a layout that lacks any of these ids fails binding instead of leaving a
 * field null. castView then converts each found view to the field's declared type.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

public class MineAccountRecordActivity$$ViewBinder<T extends MineAccountRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is stored in its field before the
        // next lookup.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.bang, "field 'bang'");
        // bang is declared as a plain View, so no cast is needed.
        target.bang = view;
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.tv_aihuiCoin, "field 'tvAihuiCoin'");
        target.tvAihuiCoin = finder.castView(view, R.id.tv_aihuiCoin, "field 'tvAihuiCoin'");
        view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
        target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
        view = finder.findRequiredView(source, R.id.tv_get_aihuiCode, "field 'tvGetAihuiCode'");
        target.tvGetAihuiCode = finder.castView(view, R.id.tv_get_aihuiCode, "field 'tvGetAihuiCode'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind sets, so a field added to bind also needs a line
        // here.
        target.ivBack = null;
        target.tvTitle = null;
        target.srlRefresh = null;
        target.bang = null;
        target.llTitle = null;
        target.tvAihuiCoin = null;
        target.rvRecord = null;
        target.tvGetAihuiCode = null;
    }
}
