/*
 * Copies layout views into the fields of a MedicinePayOrderResultActivity and later releases them.
 * bind looks up each required view id in the given source through the ButterKnife Finder, casts it
 * to the field's declared type and stores it on the target. unbind sets those same fields back to
 * null. Both methods touch the identical set of 28 fields in the same order, so a field added to
 * one must also be added to the other. The fields are assigned directly, so the target's fields
 * must be visible from this package.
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
 * The type parameter lets one binder serve the activity or any subclass of it, because every
 * assignment goes through the fields that MedicinePayOrderResultActivity declares.
 */
public class MedicinePayOrderResultActivity$$ViewBinder<T extends MedicinePayOrderResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair overwrites it before its cast, so no value
    // carries over from one field to the next.
    View view;
    // findRequiredView does not hand back null for an absent id; ButterKnife raises an error
    // instead, and the quoted field description is the text it puts in that message. Every view
    // here is required, so the activity's layout must contain all 28 ids or binding fails at this
    // point.
    view = finder.findRequiredView(source, R.id.rv_medicine, "field 'rvMedicine'");
    // castView takes its result type from the assignment target, here RecyclerView and TextView on
    // the next pair. A layout element of another type makes the bind fail with the same field
    // description rather than store a mismatched object.
    target.rvMedicine = finder.castView(view, R.id.rv_medicine, "field 'rvMedicine'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy, "field 'tvPharmacy'");
    target.tvPharmacy = finder.castView(view, R.id.tv_pharmacy, "field 'tvPharmacy'");
    view = finder.findRequiredView(source, R.id.tv_medicine_money, "field 'tvMedicineMoney'");
    target.tvMedicineMoney = finder.castView(view, R.id.tv_medicine_money, "field 'tvMedicineMoney'");
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney'");
    target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_result_num, "field 'tvPayResultNum'");
    target.tvPayResultNum = finder.castView(view, R.id.tv_pay_result_num, "field 'tvPayResultNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    // The refresh container is bound like the text views. The activity's network callbacks check
    // this field for null, which is the state unbind leaves it in.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_phone, "field 'tvPharmacyPhone'");
    target.tvPharmacyPhone = finder.castView(view, R.id.tv_pharmacy_phone, "field 'tvPharmacyPhone'");
    view = finder.findRequiredView(source, R.id.rl_look_send_state, "field 'rlLookSendState'");
    target.rlLookSendState = finder.castView(view, R.id.rl_look_send_state, "field 'rlLookSendState'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.ll_medicine_icon, "field 'llMedicineIcon'");
    target.llMedicineIcon = finder.castView(view, R.id.ll_medicine_icon, "field 'llMedicineIcon'");
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.tv_pay_state, "field 'tvPayState'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'");
    target.tvPharmacyName = finder.castView(view, R.id.tv_pharmacy_name, "field 'tvPharmacyName'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_address, "field 'tvPharmacyAddress'");
    target.tvPharmacyAddress = finder.castView(view, R.id.tv_pharmacy_address, "field 'tvPharmacyAddress'");
    view = finder.findRequiredView(source, R.id.tv_pharmacy_phone_num, "field 'tvPharmacyPhoneNum'");
    target.tvPharmacyPhoneNum = finder.castView(view, R.id.tv_pharmacy_phone_num, "field 'tvPharmacyPhoneNum'");
    view = finder.findRequiredView(source, R.id.rl_medicine_cancel, "field 'rlMedicineCancel'");
    target.rlMedicineCancel = finder.castView(view, R.id.rl_medicine_cancel, "field 'rlMedicineCancel'");
    view = finder.findRequiredView(source, R.id.tv_send_company, "field 'tvSendCompany'");
    target.tvSendCompany = finder.castView(view, R.id.tv_send_company, "field 'tvSendCompany'");
    view = finder.findRequiredView(source, R.id.tv_send_num, "field 'tvSendNum'");
    target.tvSendNum = finder.castView(view, R.id.tv_send_num, "field 'tvSendNum'");
    view = finder.findRequiredView(source, R.id.tv_copy_num, "field 'tvCopyNum'");
    target.tvCopyNum = finder.castView(view, R.id.tv_copy_num, "field 'tvCopyNum'");
    view = finder.findRequiredView(source, R.id.ll_send_info, "field 'llSendInfo'");
    target.llSendInfo = finder.castView(view, R.id.ll_send_info, "field 'llSendInfo'");
    view = finder.findRequiredView(source, R.id.ll_send_address_info, "field 'llSendAddressInfo'");
    target.llSendAddressInfo = finder.castView(view, R.id.ll_send_address_info, "field 'llSendAddressInfo'");
    view = finder.findRequiredView(source, R.id.tv_medicine_cancel, "field 'tvMedicineCancel'");
    target.tvMedicineCancel = finder.castView(view, R.id.tv_medicine_cancel, "field 'tvMedicineCancel'");
  }

  /**
   * Clears every reference that bind stored, so the target no longer holds the view tree. After
   * this runs, any code on the target that reads these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.rvMedicine = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvPharmacy = null;
    target.tvMedicineMoney = null;
    target.tvSendMoney = null;
    target.tvAllMoney = null;
    target.tvPayWay = null;
    target.tvPayMoney = null;
    target.tvPayResultNum = null;
    target.tvPayTime = null;
    target.srlRefresh = null;
    target.tvPharmacyPhone = null;
    target.rlLookSendState = null;
    target.imgCode = null;
    target.llMedicineIcon = null;
    target.tvPayState = null;
    target.tvPharmacyName = null;
    target.tvPharmacyAddress = null;
    target.tvPharmacyPhoneNum = null;
    target.rlMedicineCancel = null;
    target.tvSendCompany = null;
    target.tvSendNum = null;
    target.tvCopyNum = null;
    target.llSendInfo = null;
    target.llSendAddressInfo = null;
    target.tvMedicineCancel = null;
  }
}
