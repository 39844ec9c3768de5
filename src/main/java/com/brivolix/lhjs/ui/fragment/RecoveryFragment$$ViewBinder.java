/*
 * Connects RecoveryFragment's view fields to the views of an inflated layout and releases them
 * again. bind looks up each resource id in the source through the ButterKnife Finder, checks the
 * found view against the field's type and assigns it to the target. unbind sets the same fields
 * back to null. bind must run before any fragment code reads these fields. After unbind, every
 * field covered here is null until bind runs again.
 */
package com.brivolix.lhjs.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.ui.wight.FlowLayout;
import com.brivolix.lhjs.ui.wight.OvalImageView;

/**
 * The type parameter accepts RecoveryFragment or any subclass; the fields assigned are the ones
 * RecoveryFragment declares.
 */
public class RecoveryFragment$$ViewBinder<T extends com.brivolix.lhjs.ui.fragment.RecoveryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run one after another in a fixed sequence. findRequiredView throws when an id is
   * absent from source, so a layout without, for example, R.id.rl_tab3 stops binding at that
   * point, and every field after it keeps its previous value. The quoted field names are used only
   * in the error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the castView call
    // that follows.
    View view;
    view = (View) finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    // castView checks the view against the field type and names the resource id and field when
    // they do not match. A layout that declares sl_refresh with another widget class therefore
    // fails here rather than later inside the fragment.
    target.slRefresh = (SmartRefreshLayout) finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rc_recovery_task, "field 'rcRecoveryTask'");
    target.rcRecoveryTask = (RecyclerView) finder.castView(view, R.id.rc_recovery_task, "field 'rcRecoveryTask'");
    view = (View) finder.findRequiredView(source, R.id.img_no_play, "field 'imgNoPlay'");
    target.imgNoPlay = (OvalImageView) finder.castView(view, R.id.img_no_play, "field 'imgNoPlay'");
    view = (View) finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = (OvalImageView) finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = (View) finder.findRequiredView(source, R.id.rc_play, "field 'rcPlay'");
    target.rcPlay = (RecyclerView) finder.castView(view, R.id.rc_play, "field 'rcPlay'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_play, "field 'rlNoPlay'");
    target.rlNoPlay = (RelativeLayout) finder.castView(view, R.id.rl_no_play, "field 'rlNoPlay'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_use_title, "field 'tvNoUseTitle'");
    target.tvNoUseTitle = (TextView) finder.castView(view, R.id.tv_no_use_title, "field 'tvNoUseTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_use_num, "field 'tvNoUseNum'");
    target.tvNoUseNum = (TextView) finder.castView(view, R.id.tv_no_use_num, "field 'tvNoUseNum'");
    view = (View) finder.findRequiredView(source, R.id.btn_get_play, "field 'btnGetPlay'");
    target.btnGetPlay = (TextView) finder.castView(view, R.id.btn_get_play, "field 'btnGetPlay'");
    view = (View) finder.findRequiredView(source, R.id.tv_play_title, "field 'tvPlayTitle'");
    target.tvPlayTitle = (TextView) finder.castView(view, R.id.tv_play_title, "field 'tvPlayTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_use_num, "field 'tvUseNum'");
    target.tvUseNum = (TextView) finder.castView(view, R.id.tv_use_num, "field 'tvUseNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_use_play, "field 'llUsePlay'");
    target.llUsePlay = (LinearLayout) finder.castView(view, R.id.ll_use_play, "field 'llUsePlay'");
    // bang is declared as a plain View, so the found view is assigned without castView, and any
    // widget class with this id is accepted.
    view = (View) finder.findRequiredView(source, R.id.bang, "field 'bang'");
    target.bang = view;
    view = (View) finder.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch'");
    target.llHomeSearch = (LinearLayout) finder.castView(view, R.id.ll_home_search, "field 'llHomeSearch'");
    view = (View) finder.findRequiredView(source, R.id.rv_home_title, "field 'rvHomeTitle'");
    target.rvHomeTitle = (LinearLayout) finder.castView(view, R.id.rv_home_title, "field 'rvHomeTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_recovery, "field 'tvGetRecovery'");
    target.tvGetRecovery = (TextView) finder.castView(view, R.id.tv_get_recovery, "field 'tvGetRecovery'");
    view = (View) finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
    target.llScan = (LinearLayout) finder.castView(view, R.id.ll_scan, "field 'llScan'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_task, "field 'llNoTask'");
    target.llNoTask = (LinearLayout) finder.castView(view, R.id.ll_no_task, "field 'llNoTask'");
    view = (View) finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    // flow_layout and flow_layout1 are looked up independently; both ids must exist, because the
    // fragment fills the two rows separately.
    view = (View) finder.findRequiredView(source, R.id.flow_layout1, "field 'flowLayout1'");
    target.flowLayout1 = (FlowLayout) finder.castView(view, R.id.flow_layout1, "field 'flowLayout1'");
    view = (View) finder.findRequiredView(source, R.id.ll_task_no, "field 'llTaskNo'");
    target.llTaskNo = (LinearLayout) finder.castView(view, R.id.ll_task_no, "field 'llTaskNo'");
    view = (View) finder.findRequiredView(source, R.id.rc_doctor_advert, "field 'rcDoctorAdvert'");
    target.rcDoctorAdvert = (RecyclerView) finder.castView(view, R.id.rc_doctor_advert, "field 'rcDoctorAdvert'");
    view = (View) finder.findRequiredView(source, R.id.rl_tab1, "field 'rlTab1'");
    target.rlTab1 = (RelativeLayout) finder.castView(view, R.id.rl_tab1, "field 'rlTab1'");
    view = (View) finder.findRequiredView(source, R.id.rl_tab2, "field 'rlTab2'");
    target.rlTab2 = (RelativeLayout) finder.castView(view, R.id.rl_tab2, "field 'rlTab2'");
    view = (View) finder.findRequiredView(source, R.id.rl_tab3, "field 'rlTab3'");
    target.rlTab3 = (RelativeLayout) finder.castView(view, R.id.rl_tab3, "field 'rlTab3'");
    view = (View) finder.findRequiredView(source, R.id.rl_tab4, "field 'rlTab4'");
    target.rlTab4 = (RelativeLayout) finder.castView(view, R.id.rl_tab4, "field 'rlTab4'");
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg'");
    target.llMsg = (RelativeLayout) finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    view = (View) finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
    target.tvFree = (TextView) finder.castView(view, R.id.tv_free, "field 'tvFree'");
    view = (View) finder.findRequiredView(source, R.id.tv_unRead_num, "field 'tvUnReadNum'");
    target.tvUnReadNum = (TextView) finder.castView(view, R.id.tv_unRead_num, "field 'tvUnReadNum'");
  }

  /**
   * Clears the fields bind assigned, in the same order, so the fragment holds no references to a
   * destroyed view hierarchy. Fragment code that runs after this sees null, which is why several
   * RecoveryFragment callbacks test views for null before touching them.
   */
  @Override
  public void unbind(T target) {
    // Only the fields are reset here; the views themselves and any listeners already set on them
    // are left unchanged.
    target.slRefresh = null;
    target.rcRecoveryTask = null;
    target.imgNoPlay = null;
    target.imgPlay = null;
    target.rcPlay = null;
    target.rlNoPlay = null;
    target.tvNoUseTitle = null;
    target.tvNoUseNum = null;
    target.btnGetPlay = null;
    target.tvPlayTitle = null;
    target.tvUseNum = null;
    target.tvContent = null;
    target.llUsePlay = null;
    target.bang = null;
    target.llHomeSearch = null;
    target.rvHomeTitle = null;
    target.tvGetRecovery = null;
    target.llScan = null;
    target.recyclerView = null;
    target.llNoTask = null;
    target.flowLayout = null;
    target.flowLayout1 = null;
    target.llTaskNo = null;
    target.rcDoctorAdvert = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.rlTab3 = null;
    target.rlTab4 = null;
    target.tvMore = null;
    target.llMsg = null;
    target.tvFree = null;
    target.tvUnReadNum = null;
  }
}
