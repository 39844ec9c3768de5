/*
 * A download button made of a progress bar and a text label, with a status code that changes the
 * label. setStatus maps each code to a label and records most codes for getStatus. setDownloading
 * and setProgressBar update the percentage text and the bar separately, so callers update both
 * together.
 */
package com.brivolix.lhjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolix.lhjs.R;

public class ProgressButton extends FrameLayout {


    /**
     * The values do not follow workflow order, and CONNING is negative; they are compared only by
     * equality in setStatus.
     */
    public static final int INSTALLING = 2;
    public static final int DOWNLOADING = 1;
    public static final int NORMAL = 0;
    public static final int UPDATE = 3;
    public static final int ERROR = 4;
    public static final int INSTALL = 5;
    public static final int CONNING = -1;

    private ProgressBar progressBar;
    private TextView tv_down;
    private RelativeLayout lay_main;

    /**
     * Starts at NORMAL, and only setStatus changes it.
     */
    private int status = 0;

    public ProgressButton(Context context) {
        super(context);
        init(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_download, this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        tv_down = (TextView) view.findViewById(R.id.tv_down);
        lay_main = (RelativeLayout) view.findViewById(R.id.lay_main);
        // A fixed maximum of 100 means setProgressBar takes a percentage.
        progressBar.setMax(100);
    }

    public void setStatus(int status) {
        // A code that matches no case changes neither the label nor the stored status.
        switch (status) {
            case NORMAL:
                tv_down.setText("下载");
                this.status = NORMAL;
                break;
            case CONNING:
                tv_down.setText("连接中");
                this.status = CONNING;
                break;
            case DOWNLOADING:
                tv_down.setText("下载中");
                this.status = DOWNLOADING;
                break;
            case INSTALLING:
                tv_down.setText("打开");
                this.status = INSTALLING;
                break;
            // Only the label changes here; status keeps its previous value.
            case UPDATE:
                tv_down.setText("更新");
                break;
            case INSTALL:
                tv_down.setText("安装");
                this.status = INSTALL;
                break;
            case ERROR:
                // ERROR shows the same label as NORMAL, so only getStatus tells the two apart.
                tv_down.setText("下载");
                this.status = ERROR;
                break;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setDownloading(int down) {
        // Changes only the label; for example, 37 becomes "37%" while the bar and the stored
        // status stay the same.
        tv_down.setText(down + "%");
    }

    public void setProgressBar(int pro) {
        progressBar.setProgress(pro);
    }

}
