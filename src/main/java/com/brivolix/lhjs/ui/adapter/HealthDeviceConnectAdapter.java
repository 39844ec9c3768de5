/*
 * Binds paired health devices into rows and, as a side effect of binding, writes each device's
 * serial number into shared preferences under a key chosen by device type. The type also picks the
 * displayed model name. The string state code, from "1" to "5", picks the status text, the action
 * button's label and the button's colours. Battery level is appended to the status for every state
 * except "1".
 */
package com.brivolix.lhjs.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.model.entity.HealthDeviceBean;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import java.util.List;

/**
 * 健康模块
 * 设备连接清单
 *
 */

public class HealthDeviceConnectAdapter extends CommonAdapter<HealthDeviceBean> {

    public HealthDeviceConnectAdapter(Context context, int layoutId, List<HealthDeviceBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, HealthDeviceBean result, int position) {

        TextView tvMonitor=holder.getView(R.id.tv_monitor);

        // Type 0 saves under the ECG key and type 1 under the temperature key. Saving happens only
        // when a row is bound, so when several devices of one type are listed, the last one bound
        // overwrites the others.
        if(result.getType()==0){
            SharedPreferencesUtil.saveData(mContext, Contans.ECG_Id,result.getSN());
        }else if(result.getType()==1){
            SharedPreferencesUtil.saveData(mContext, Contans.TEMP_Id,result.getSN());
        }

        if(result==null){
            holder.setText(R.id.tv_type_name,"未知");
        }else {
            if(result.getType()==0){
                holder.setText(R.id.tv_type_name,"智柔S1");
            }else if(result.getType()==1){
                holder.setText(R.id.tv_type_name,"智柔T1");
            }
        }

        holder.setText(R.id.tv_SN,"SN: "+result.getSN());

        // States are compared as strings with equals. A state outside "1" to "5" leaves the button
        // and status text as the recycled row last had them.
        if(result.getState().equals("1")){
            holder.setText(R.id.tv_connect_state,"状态: 未监测");
            tvMonitor.setText("去连接");
            tvMonitor.setTextColor(mContext.getResources().getColor(R.color._333333));
            tvMonitor.setBackground(mContext.getResources().getDrawable(R.drawable.background_white_150));
        }else if(result.getState().equals("2")){
            tvMonitor.setText("正在连接");
            tvMonitor.setTextColor(mContext.getResources().getColor(R.color._333333));
            tvMonitor.setBackground(mContext.getResources().getDrawable(R.drawable.background_white_150));
            holder.setText(R.id.tv_connect_state,"状态: 正在连接"+"  电量"+result.getBattery());
        }else if(result.getState().equals("3")){
            tvMonitor.setText("开始监测");
            tvMonitor.setTextColor(mContext.getResources().getColor(R.color._333333));
            tvMonitor.setBackground(mContext.getResources().getDrawable(R.drawable.background_white_150));
            holder.setText(R.id.tv_connect_state,"状态: 已连接"+"  电量"+result.getBattery());
        }else if(result.getState().equals("4")){
            tvMonitor.setText("重新连接");
            tvMonitor.setTextColor(mContext.getResources().getColor(R.color._333333));
            tvMonitor.setBackground(mContext.getResources().getDrawable(R.drawable.background_white_150));
            holder.setText(R.id.tv_connect_state, "状态: 已断开"+"  电量"+result.getBattery());
        }else if(result.getState().equals("5")){
            tvMonitor.setText("停止监测");
            holder.setText(R.id.tv_connect_state,"状态: 已连接"+"  电量"+result.getBattery());
            tvMonitor.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMonitor.setBackground(mContext.getResources().getDrawable(R.drawable.background_yellow_2_150));
        }
    }



}
