package com.brivolix.lhjs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.adapter.AppListGridAdapter;
import com.brivolix.lhjs.bean.ApkApiQueryBean;
import com.brivolix.lhjs.utils.app.AppHelper;
import com.brivolix.lhjs.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists apps that are neither installed nor saved as "<appName>.apk", all pre-checked. It
 * broadcasts a download request for each checked one.
 */
public class AppListDialog extends Dialog {


    @Bind(R.id.appList_gridView)
    GridView appListGridView;
    @Bind(R.id.btn_allDown)
    Button btnAllDown;
    private AppListGridAdapter adapter;
    private Context context;
    private List<ApkApiQueryBean.DataBean> list;
    private List<ApkApiQueryBean.DataBean> downList;

    public AppListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_applist);

        ButterKnife.bind(this);

        // Both lists exist only from here, so setList must not be called before the dialog is
        // created.
        list = new ArrayList<>();
        downList = new ArrayList<>();

        // The grid shows downList, the filtered subset, so tap positions index downList and not
        // list.
        adapter = new AppListGridAdapter(context, downList);
        appListGridView.setAdapter(adapter);
        appListGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        appListGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogUtil.i(">>>>>pos:" + position);
                // Each tap flips only this item's check flag and redraws.
                downList.get(position).setCheck(!downList.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });

        btnAllDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downApk();

                // dismiss runs only after every request has been broadcast.
                dismiss();
            }
        });
    }

    /**
     * Replaces both lists' previous contents. An empty input leaves the grid empty.
     */
    public void setList(List<ApkApiQueryBean.DataBean> list) {
        this.list.clear();
        downList.clear();

        this.list.addAll(list);

        checkList();
    }

    private void checkList() {
        for (int i = 0; i < list.size(); i++) {
            boolean isInstalled = AppHelper.isPackageInstalled(context, list.get(i).getPackagename());
            boolean isExist = AppHelper.fileIsExists(list.get(i).getAppName() + ".apk");
            if (!isInstalled && !isExist) {
                LogUtil.i(">>>>>name:" + list.get(i).getAppName());
                // Keeps at most 12 entries; later matches are dropped, not queued.
                if (downList.size() < 12) {
                    downList.add(list.get(i));
                }
            }
        }

        // Every shown app starts checked, so "download all" sends each one unless the user unticks
        // it.
        for (ApkApiQueryBean.DataBean bean : downList) {
            bean.setCheck(true);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Matches by package name, so listPos is the index in the full list. Duplicate package names
     * in list send one broadcast each.
     */
    private void downApk() {

        for (ApkApiQueryBean.DataBean bean : downList) {
            if (bean.isCheck()) {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getPackagename().equals(list.get(i).getPackagename())) {
                        // Each request is a broadcast with action "downManager", carrying the
                        // name, the full-list index and the URL.
                        Intent mIntent = new Intent("downManager");
                        mIntent.putExtra("appName", list.get(i).getAppName());
                        mIntent.putExtra("listPos", i);
                        mIntent.putExtra("url", list.get(i).getUrl());
                        context.sendBroadcast(mIntent);
                    }
                }
            }
        }
    }
}
