/*
 * Shows a looping instructional video for either the temperature or the heart device, picked by
 * the "deviceType" extra, and offers two actions: connecting the device, or opening a web page
 * about getting one. initData sends a POST whose reply fills the two page URLs and shows or hides
 * the "no device" entry, then picks the video and starts it. onViewClick forwards the device type
 * and note id to the connect screen, or passes the URL matching the type to the web screen.
 * Playback is paused in onPause, resumed in onRestart and suspended in onDestroy.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthDeviceBuyBean;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HealthDeviceConnectActivity extends BaseActivity {



    /**
     * Set from the "deviceType" extra; the code branches only on the values "temp" and "heart".
     */
    private String deviceType;
    private String mNoteId;


    /**
     * Filled only by the reply to handelHealthDeviceBuy, so a tap on the no-device entry before
     * that reply arrives sends an empty url.
     */
    private String heartUrl = "";
    private String tempUrl = "";
    private String heartVideoUrl = "http://file.video.example/device/HeartVideo.mp4";//心电视频
    private String tempVideoUrl = "http://file.video.example/device/TempVideo.mp4";//体温视频
    /**
     * Chosen in initData from the two fixed video addresses according to deviceType.
     */
    private String videoUrl;

    @Bind(R.id.video_play)
    VideoView videoPlay;

    @Bind(R.id.tv_device_connect)
    TextView tvDeviceConnect;
    @Bind(R.id.tv_no_device)
    TextView tvNoDevice;



    @Override
    public int getLayoutId() {
        return R.layout.activity_health_device_connect;
    }

    @Override
    public void initView() {
        deviceType = getIntent().getStringExtra("deviceType");
        mNoteId = getIntent().getStringExtra("noteId");

        tvDeviceConnect.setOnClickListener(this);
        tvNoDevice.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // 获取设备说明，控制“没有设备”入口是否显示  2=心电图   1=体温
        handelHealthDeviceBuy();

        if(deviceType.equals("temp")){
            videoUrl = tempVideoUrl;
            setDefaultStyle("体温连接");
        }else if(deviceType.equals("heart")) {
            videoUrl = heartVideoUrl;
            setDefaultStyle("心电连接");
        }

        // Places the video's surface above the activity window so that it is drawn over the other
        // views.
        videoPlay.setZOrderOnTop(true);
        videoPlay.setVideoURI(Uri.parse(videoUrl));
        videoPlay.start();

        // Starting again on completion replays the clip from the beginning, which makes it loop.
        videoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//视频循环播放
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoPlay.start();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the playback that onPause stopped when the activity comes back after being
        // stopped.
        videoPlay.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlay.pause();             //停止回放
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_device_connect:
                // Both extras are forwarded so the next screen knows which device to connect and
                // which note it belongs to.
                Intent intent_temp_all = new Intent(this,HealthDeviceConnectTempEcgActivity.class);
                intent_temp_all.putExtra("deviceType",deviceType);
                intent_temp_all.putExtra("noteId", mNoteId);
                startActivity(intent_temp_all);
                break;
            case R.id.tv_no_device:
                Intent intent = new Intent(this,HomeH5ArticleActivity.class);
                intent.putExtra("type", "网页");
                // For "temp" the web screen gets tempUrl with the temperature title, for "heart"
                // it gets heartUrl with the heart title.
                if(deviceType.equals("temp")){
                    intent.putExtra("url", tempUrl);
                    intent.putExtra("title", "体温");
                }else if(deviceType.equals("heart")){
                    intent.putExtra("url", heartUrl);
                    intent.putExtra("title", "心电");
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {

        if (videoPlay != null) {
            // Called before super.onDestroy so the video's buffered data is released while the
            // view still exists.
            videoPlay.suspend(); //释放缓冲数据和切断视频缓冲
        }

        super.onDestroy();
    }

    /**
     * 获取设备购买说明的链接及显示状态
     */
    private void handelHealthDeviceBuy() {

        // An empty map, so the request body is the JSON object {}.
        HashMap<String, String> params = new HashMap<String, String>();

        JSONObject jsonObject = new JSONObject(params);

        ((PostRequest) OkGo.post(UrlUtil.handelHealthDeviceBuy())
                .upJson( jsonObject)
                .tag(this)).execute(new HttpCallBack<BaseBean<HealthDeviceBuyBean>>(this,false) {
            @Override
            public void onSuccess(BaseBean<HealthDeviceBuyBean> buyBean, Call call, Response response) {
                // Only a result of 1 is handled; any other result leaves the views as the layout
                // set them.
                if(buyBean.getResult()== 1){
                    if(buyBean.getData() == null){
                        LogUtils.e(">>>>>为空");
                    }else {
                        if(buyBean.getData().getExplain()!=null){
                            // Each entry's url is stored by type (1 is temperature, 2 is heart)
                            // whatever deviceType is, but only the entry that matches deviceType
                            // changes tvNoDevice. Example: deviceType "temp" with the entry {type
                            // 1, isShow 0} makes the entry VISIBLE; with isShow 1 it becomes GONE;
                            // any other isShow value leaves it unchanged.
                            for (HealthDeviceBuyBean.ExplainBean explainBean : buyBean.getData().getExplain()){
                                if(explainBean.getType()== 1){//体温
                                    tempUrl = explainBean.getUrl();
                                    if(deviceType.equals("temp")){
                                        if(explainBean.getIsShow() == 0){
                                            tvNoDevice.setVisibility(View.VISIBLE);
                                        }else if (explainBean.getIsShow() == 1){
                                            tvNoDevice.setVisibility(View.GONE);
                                        }
                                    }

                                }else if(explainBean.getType()== 2){//心电
                                    heartUrl = explainBean.getUrl();
                                    if(deviceType.equals("heart")) {
                                        if(explainBean.getIsShow() == 0){
                                            tvNoDevice.setVisibility(View.VISIBLE);
                                        }else if (explainBean.getIsShow() == 1){
                                            tvNoDevice.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


}
