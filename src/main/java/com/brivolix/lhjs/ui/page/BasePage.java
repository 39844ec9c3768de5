/*
 * Base for temperature-record pages. The constructor inflates the given layout without a parent
 * into rootView, and setData stores one DataBean that subclasses can read. checkDataIsNull reports
 * whether no bean has been stored.
 */
package com.brivolix.lhjs.ui.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brivolix.lhjs.model.entity.QueryTemperatureRecordBean;

/**
 * 类描述：温度记录通用界面
 */
public class BasePage {


    protected View rootView;
    protected QueryTemperatureRecordBean.DataBean datas;

    public BasePage(Context context,int layoutId) {
        rootView= LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(QueryTemperatureRecordBean.DataBean datas) {
        this.datas=datas;
    }

    public boolean checkDataIsNull(){
        if(datas==null){
            return true;
        }
        return false;
    }

    /**
     * Empty here. datas is not reset, so after a setData call checkDataIsNull keeps returning
     * false.
     */
    public void clearData() {
    }
}
