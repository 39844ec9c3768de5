/*
 * Wires each view field of MedicinePayOrderActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up each of the twenty-seven ids through the ButterKnife Finder
 * with findRequiredView, so an absent view fails at once, then casts the view to the field's
 * declared type. unbind sets the same fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate is what leads here, so the fields stay null before that call.
 */
package com.brivolix.lhjs.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivolix.lhjs.R;

/**
 * Generic over T so a subclass of MedicinePayOrderActivity binds through the same code; target
 * receives the views and source is the object searched for them.
 */
public class MedicinePayOrderActivity$$ViewBinder<T extends MedicinePayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is cast and stored right away, so no
    // line depends on its value after the pair that sets it.
    View view;
    // The string argument is only the description used in the error when the id is missing; it
    // names the field so the message points at rvMedicine rather than at a bare numeric id.
    view = finder.findRequiredView(source, R.id.rv_medicine, "field 'rvMedicine'");
    // castView reports a type mismatch with the same description, so a layout whose rv_medicine is
    // not a RecyclerView fails here at bind time instead of later when initView uses the field.
    target.rvMedicine = (RecyclerView) finder.castView(view, R.id.rv_medicine, "field 'rvMedicine'");
    view = finder.findRequiredView(source, R.id.ll_consult_customer, "field 'llConsultCustomer'");
    target.llConsultCustomer = (LinearLayout) finder.castView(view, R.id.ll_consult_customer, "field 'llConsultCustomer'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = (TextView) finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'");
    target.tvPharmacyName = (TextView) finder.castView(view, R.id.tv_pharmacy_name, "field 'tvPharmacyName'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_address, "field 'tvPharmacyAddress'");
    target.tvPharmacyAddress = (TextView) finder.castView(view, R.id.tv_pharmacy_address, "field 'tvPharmacyAddress'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_phone, "field 'tvPharmacyPhone'");
    target.tvPharmacyPhone = (TextView) finder.castView(view, R.id.tv_pharmacy_phone, "field 'tvPharmacyPhone'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy, "field 'tvPharmacy'");
    target.tvPharmacy = (TextView) finder.castView(view, R.id.tv_pharmacy, "field 'tvPharmacy'");
    view = finder.findRequiredView(source, R.id.tv_medicine_money, "field 'tvMedicineMoney'");
    target.tvMedicineMoney = (TextView) finder.castView(view, R.id.tv_medicine_money, "field 'tvMedicineMoney'");
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney'");
    target.tvSendMoney = (TextView) finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = (TextView) finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.iv_no_alipay, "field 'ivNoAlipay'");
    target.ivNoAlipay = (ImageView) finder.castView(view, R.id.iv_no_alipay, "field 'ivNoAlipay'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = (ImageView) finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
    target.rlAlipay = (RelativeLayout) finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view = finder.findRequiredView(source, R.id.iv_no_wxpay, "field 'ivNoWxpay'");
    target.ivNoWxpay = (ImageView) finder.castView(view, R.id.iv_no_wxpay, "field 'ivNoWxpay'");
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = (ImageView) finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay'");
    target.rlWxpay = (RelativeLayout) finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
    // The layout must declare a SmartRefreshLayout, or a subclass of it, under sl_refresh for this
    // cast to hold.
    view = finder.findRequiredView(source, R.id.sl_refresh, "field 'slRefresh'");
    target.slRefresh = (SmartRefreshLayout) finder.castView(view, R.id.sl_refresh, "field 'slRefresh'");
    view = finder.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress'");
    target.rlNoAddress = (RelativeLayout) finder.castView(view, R.id.rl_no_address, "field 'rlNoAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.rl_medicine_address, "field 'rlMedicineAddress'");
    target.rlMedicineAddress = (RelativeLayout) finder.castView(view, R.id.rl_medicine_address, "field 'rlMedicineAddress'");
    view = finder.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress'");
    target.tvChangeAddress = (TextView) finder.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'");
    // Field names and resource ids are paired by hand here, so renaming either the field or the id
    // in the layout means changing both strings and the R reference together.
    view = finder.findRequiredView(source, R.id.img_self_chose, "field 'imgSelfChose'");
    target.imgSelfChose = (ImageView) finder.castView(view, R.id.img_self_chose, "field 'imgSelfChose'");
    view = finder.findRequiredView(source, R.id.img_send_chose, "field 'imgSendChose'");
    target.imgSendChose = (ImageView) finder.castView(view, R.id.img_send_chose, "field 'imgSendChose'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.llUserInfo = (LinearLayout) finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding
   * references to the view tree; click listeners set by the activity itself are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.rvMedicine = null;
    target.llConsultCustomer = null;
    target.tvConfirm = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvPharmacyName = null;
    target.tvPharmacyAddress = null;
    target.tvPharmacyPhone = null;
    target.tvPharmacy = null;
    target.tvMedicineMoney = null;
    target.tvSendMoney = null;
    target.tvAllMoney = null;
    target.ivNoAlipay = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.ivNoWxpay = null;
    target.ivWxpay = null;
    target.rlWxpay = null;
    target.slRefresh = null;
    target.rlNoAddress = null;
    target.rlAddress = null;
    target.rlMedicineAddress = null;
    target.tvChangeAddress = null;
    target.imgSelfChose = null;
    target.imgSendChose = null;
    target.llUserInfo = null;
  }
}
