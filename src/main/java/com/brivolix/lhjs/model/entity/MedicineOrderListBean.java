package com.brivolix.lhjs.model.entity;

/**
 * A pharmacy order in the order lists: the same order JSON as the detail, of which the lists read
 * orderNo, orderFlag, pharmacyDtpName, sendAmount, totalAmount and medicineList.
 */
public class MedicineOrderListBean extends MedicineOrderDetailBean {
}
