/*
 * Shows the inspection reports of one note, identified by the "noteId" extra, in a pull-to-refresh
 * list, and lets the user add a report picture. A refresh runs getHealthDate, which posts a JSON
 * request and replaces the whole list with the server's reports. Tapping an item or one of its
 * pictures opens HealthMyReportPictureActivity in "lookPicture" mode. The "添加" action starts an
 * image pick with request code 4. onActivityResult routes the picked or previewed image to
 * imagePicture, which uploads it and then opens the picture activity in "upPicture" mode. A
 * RefreshMyReportEvent posted on EventBus triggers the same refresh.
 */
package com.brivolix.lhjs.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.media.picker.activity.PreviewImageFromCameraActivity;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthReportPictureUpBean;
import com.brivolix.lhjs.model.entity.MineHealthReportBean;
import com.brivolix.lhjs.model.event.RefreshMyReportEvent;
import com.brivolix.lhjs.ui.adapter.HealthReportListAdapter;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @intro
 * <p>健康----我的报告</p>
 */

public class HealthMyReportActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, HealthReportListAdapter.onClickPostPictureListener {

    @Bind(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.rv_my_report)
    RecyclerView rvMyReport;

    /**
     * This is the backing list handed to the adapter, so it is cleared and refilled in place,
     * never replaced, for notifyDataSetChanged to show the new rows.
     */
    private List<MineHealthReportBean.InspectionReportBean> departBeanList;
    private HealthReportListAdapter adapter;
    /**
     * This request code is used only by requestPermission's permission request.
     */
    private final int CAMERA_REQUEST_CODE = 1;
    private static final String JPG = ".jpg";
    /**
     * This MIME type is passed to ImageUtil when it makes the scaled copy of a photo.
     */
    private static final String MIME_JPEG = "image/jpeg";
    @Bind(R.id.img_icon)
    ImageView imgIcon;

    /**
     * The note id is read once in initView and sent with every list request and with every launch
     * of the picture activity.
     */
    private String mNoteId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_health_report;
    }

    @Override
    public void initView() {
        setDefaultStyle("检查报告列表");
        setRightTextAndClickListener("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upPhoto();
            }
        });
        // A null id is sent on as is. JSONObject drops null map values, so the request then
        // carries no noteId.
        mNoteId = getIntent().getStringExtra("noteId");


        // autoRefresh runs the refresh listener, which calls onRefresh and then getHealthDate.
        // This is how the first load happens, and initData does nothing.
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        departBeanList = new ArrayList<MineHealthReportBean.InspectionReportBean>();
        adapter = new HealthReportListAdapter(this, R.layout.item_rv_health_my_report_list, departBeanList, this);
        rvMyReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyReport.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not scroll on its own inside the refresh
        // layout.
        rvMyReport.setNestedScrollingEnabled(false);

        //item监听
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The three lists are filled in one pass, so index i in each one describes the
                // same picture. The picture activity depends on this order.
                ArrayList<String> reportPicturePaths = new ArrayList<String>();
                ArrayList<String> reportAliasPaths = new ArrayList<String>();
                ArrayList<String> reportIdPaths = new ArrayList<String>();
                for (MineHealthReportBean.InspectionReportBean.PictureListBean pictureListBean : departBeanList.get(position).getPictureList()) {
                    reportPicturePaths.add(pictureListBean.getPicture());
                    reportAliasPaths.add(pictureListBean.getAlias());
                    reportIdPaths.add("" + pictureListBean.getId());
                }

                Intent intent = new Intent(HealthMyReportActivity.this, HealthMyReportPictureActivity.class);
                intent.putStringArrayListExtra("reportPicturePaths", reportPicturePaths);
                intent.putStringArrayListExtra("reportAliasPaths", reportAliasPaths);
                intent.putStringArrayListExtra("reportIdPaths", reportIdPaths);
                intent.putExtra("type", "lookPicture");
                intent.putExtra("noteId", mNoteId);
                // An item tap always opens at the first picture, passed as the string "0".
                // onClickPostPicture passes the tapped picture's index instead.
                intent.putExtra("position", "0");

                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getHealthDate();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more sends the same request as refresh and has no page parameter, so it also
        // replaces the whole list.
        getHealthDate();
    }


    /***
     * @introduce <p>监测列表数据</p>
     */
    private void getHealthDate() {
        // 请求参数
        HashMap<String, String> map = new HashMap<>();
        // A user id of 0 leaves userId out of the request. For example, uId 0 gives the body
        // {"noteId": …} and uId 15 gives {"userId":"15","noteId":…}.
        if (!("" + Config.uId).equals("0")) {
            map.put("userId", "" + Config.uId);
        }
        map.put("noteId", mNoteId);

        JSONObject js = new JSONObject(map);
        //http请求
        OkGo.<BaseBean<MineHealthReportBean>>post(UrlUtil.getHealthReportDate())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<MineHealthReportBean>>(this, false) {

                    @Override
                    public void onSuccess(BaseBean<MineHealthReportBean> healthBeanBaseBean, Call call, Response response) {

                        // unbind sets srlRefresh to null, so the callback checks it first. Both
                        // finish calls are made because one method serves refresh and load-more.
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }

                        // A null payload or an empty report list empties the screen. If the
                        // payload holds a null report list, none of the branches match and the
                        // current rows stay.
                        if (healthBeanBaseBean.getData() == null) {
                            departBeanList.clear();
                            adapter.notifyDataSetChanged();
                            LogUtils.e(">>>>>为空");
                        } else if (healthBeanBaseBean.getData().getInspectionReport() != null && healthBeanBaseBean.getData().getInspectionReport().size() <= 0) {
                            LogUtils.e(">>>>>为空");
                            departBeanList.clear();
                            adapter.notifyDataSetChanged();
                        } else if (healthBeanBaseBean.getData().getInspectionReport() != null && healthBeanBaseBean.getData().getInspectionReport().size() > 0) {
                            departBeanList.clear();
                            departBeanList.addAll(healthBeanBaseBean.getData().getInspectionReport());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadmore();
                            srlRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without the unregister,
        // EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /***
     * @introduce <p>eventbus</p>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyReportEvent refreshMyReportEvent) {
        // This reuses the initial load path, where autoRefresh leads to onRefresh and then to
        // getHealthDate, so the list is fetched again.
        srlRefresh.autoRefresh();//刷新
    }


    @Override
    public void onClickPostPicture(int position, int pos) {

        ArrayList<String> reportPicturePaths = new ArrayList<String>();
        ArrayList<String> reportAliasPaths = new ArrayList<String>();
        ArrayList<String> reportIdPaths = new ArrayList<String>();
        for (MineHealthReportBean.InspectionReportBean.PictureListBean pictureListBean : departBeanList.get(position).getPictureList()) {
            reportPicturePaths.add(pictureListBean.getPicture());
            reportAliasPaths.add(pictureListBean.getAlias());
            reportIdPaths.add("" + pictureListBean.getId());
        }

        Intent intent = new Intent(HealthMyReportActivity.this, HealthMyReportPictureActivity.class);
        intent.putStringArrayListExtra("reportPicturePaths", reportPicturePaths);
        intent.putStringArrayListExtra("reportAliasPaths", reportAliasPaths);
        intent.putStringArrayListExtra("reportIdPaths", reportIdPaths);
        intent.putExtra("type", "lookPicture");
        intent.putExtra("noteId", mNoteId);
        // pos is sent as a string, for example 2 becomes "2", matching the "0" sent by the item
        // click.
        intent.putExtra("position", "" + pos);

        startActivity(intent);
    }






    /*******************************************拍照附加部分****************************************************/
    private void upPhoto() {
        // Asks for a single image without cropping. Request code 4 is the value onActivityResult
        // routes to onPickImageActivityResult.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.set_select_image;
        option.crop = false;
        option.multiSelect = false;
        option.multiSelectMaxCount = 1;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        // Each pick gets a new, unique temp path, so earlier captures are not overwritten.
        option.outputPath = tempFile();
        PickImageHelper.pickImage(this, 4, option);
    }

    private String tempFile() {
        // The file name is a fresh UUID string plus ".jpg", resolved inside the app's temp storage
        // type.
        String filename = StringUtil.get32UUID() + JPG;
        return StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);
    }


    @TargetApi(23)
    private void requestPermission() {
        // If the camera permission is granted, this goes straight to upPhoto. Otherwise it
        // requests the permission, first showing a confirm dialog when the system says a rationale
        // is due.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {  // 没有该权限，进行权限申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // 用户拒绝后，再次申请
                new AlertDialog.Builder(this)
                        .setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //下面这句代码就是底层自动弹出申请请求，
                                //参数三：权限的数组；
                                //参数四：请求码，便于在onRequestPermissionsResult 中识别当前的申请操作
                                ActivityCompat.requestPermissions(HealthMyReportActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                            }
                        }).show();
            } else {
                //下面这句代码，就是底层自动弹出申请请求的
                //参数三：权限的数组；
                //参数四：请求码，便于在onRequestPermissionsResult 中识别当前的申请操作
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else {
            //已经拥有该权限，直接选择图片
            upPhoto();
        }
    }


    /**
     * onActivityResult  接收返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  回调结果
     * @param data        回调内容
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 is the picker result and code 6 is the camera preview result. Any other code is
        // ignored.
        switch (requestCode) {
            case 4:      // 选择照片
                onPickImageActivityResult(requestCode, data);
                break;
            case 6:      // 预览照片
                onPreviewImageActivityResult(requestCode, data);
                break;
            default:
                break;
        }
    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        if (data != null){
            // Images chosen from the gallery ("from_local" true) are passed on directly. Camera
            // shots first go to PreviewImageFromCameraActivity with request code 6 so the user can
            // send or retake.
            boolean local = data.getBooleanExtra("from_local", false);
            if (local) {
                sendImageAfterSelfImagePicker(data);
            } else {
                Intent intent = new Intent();
                if (handleImagePath(intent, data)) {
                    intent.setClass(this, PreviewImageFromCameraActivity.class);
                    startActivityForResult(intent, 6);
                }
            }
        }else{
            // A null result, for example after the picker is cancelled, only shows an error toast.
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Fills intent with the original path and the path of a scaled copy. It returns false, with a
     * toast, when there is no path or scaling fails, and the caller then skips the preview.
     */
    private boolean handleImagePath(Intent intent, Intent data) {
        String photoPath = data.getStringExtra("file_path");
        if (TextUtils.isEmpty(photoPath)) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return false;
        }

        File imageFile = new File(photoPath);

        intent.putExtra("OrigImageFilePath", photoPath);
        imageFile = ImageUtil.getScaledImageFileWithMD5(imageFile, MIME_JPEG);

        // The default here is true, so the original camera file is deleted only when the extra is
        // present and false. When it is absent, the file is kept.
        boolean local = data.getExtras().getBoolean("from_local", true);
        if (!local) {
            AttachmentStore.delete(photoPath); // 删除拍照的临时文件
        }

        // The null check comes after the optional delete, so a failed scale still removes the
        // camera temp file when from_local was false.
        if (imageFile == null) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return false;
        }
        // 生成缩略图
        ImageUtil.makeThumbnail(this, imageFile);
        intent.putExtra("ImageFilePath", imageFile.getAbsolutePath());
        return true;
    }


    private void onPreviewImageActivityResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        // "RESULT_SEND" uploads the previewed image. "RESULT_RETAKE" reopens the picker with a new
        // temp path.
        if (data.getBooleanExtra("RESULT_SEND", false)) {
            sendImageAfterPreviewPhotoActivityResult(data);
        } else if (data.getBooleanExtra("RESULT_RETAKE", false)) {
            String filename = StringUtil.get32UUID() + JPG;
            String path = StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);

            if (requestCode == 6) {
                // Request code 4 is reused so the retaken photo comes back through
                // onPickImageActivityResult and the preview step again.
                PickImageActivity.start(this, 4, 2, path);
            }
        }
    }

    private void sendImageAfterPreviewPhotoActivityResult(Intent data) {
        // SendImageHelper reads the chosen file from the preview result and hands it to the
        // callback, which uploads it with imagePicture.
        SendImageHelper.sendImageAfterPreviewPhotoActivityResult(data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File imageFile, boolean isOrig) {
                imagePicture(imageFile);
            }
        });
    }

    private void sendImageAfterSelfImagePicker(Intent data) {
        // The same upload path as the preview case, but for images chosen from the gallery, where
        // SendImageHelper reads the selection from the picker result.
        SendImageHelper.sendImageAfterSelfImagePicker(this, data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File imageFile, boolean isOrig) {
                imagePicture(imageFile);
            }
        });
    }

    /***
     * @introduce <p>图片上传</p>
     */
    private void imagePicture(File f) {
        String imgPath = f.getPath();
        // An empty path shows a warning asking the user to pick again, and nothing is uploaded.
        if (!TextUtils.isEmpty(imgPath)) {
            //用来处理 文件的 上传
            handelSubmitPicture(imgPath);
        } else {
            ToastUtil.showWarningToast(this, "请重新选择图片");
        }


    }


    /**
     * 上传
     */
    private void handelSubmitPicture(final String picturePath) {
        HttpParams map = new HttpParams();
        // The form posts a fixed type field of "1" and the image as a multipart "file" part.
        map.put("type", "1", new boolean[0]);
        File file = new File(picturePath);
        map.put("file", file);
        OkGo.<BaseBean<HealthReportPictureUpBean>>post(UrlUtil.handelMyReportPictureUp())
                .params(map)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<HealthReportPictureUpBean>>(this, true) {

                    @Override
                    public void onSuccess(BaseBean<HealthReportPictureUpBean> bean, Call call, Response response) {

                        // A returned payload carries the stored picture URL. The picture activity
                        // is opened in "upPicture" mode with that URL and the note id. Without a
                        // payload, the server's message is shown.
                        if (bean.getData() != null) {

                            Intent intent = new Intent(HealthMyReportActivity.this, HealthMyReportPictureActivity.class);
                            intent.putExtra("pictureUrl", bean.getData().getPicture());
                            intent.putExtra("type", "upPicture");
                            intent.putExtra("noteId", mNoteId);

                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(HealthMyReportActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The base onError runs first, then this toast asks the user to upload
                        // again. Nothing is retried automatically.
                        ToastUtil.showToast(HealthMyReportActivity.this, "上传失败，请重新上传");
                    }
                });
    }

}
