/*
 * Edits the signed-in user's profile. initView makes this activity the click listener for six
 * views, and onViewClick sends each tap to the sex picker, the date picker, the image picker or a
 * child screen started for a result. onActivityResult writes the returned city into tvCity and
 * cityId, the attention text into tvAttention, and the cropped avatar path into headPath.
 * submitUser reads those fields and the text views, checks the city, birthday and name, then posts
 * them. Its success handler is the only code here that writes to the shared Config.user.
 */
package com.brivolix.lhjs.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.RegisterBean;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.UserInfoEvent;
import com.brivolix.lhjs.ui.wight.ZQImageViewRoundOval;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile edit screen. It pre-fills fields from Config.user and sends the name, sex, birthday, city
 * and optional new avatar to the update-user endpoint. On success it copies the returned profile
 * back into Config.user.
 */
public class MineRegisterActivity extends BaseActivity {

    @Bind(R.id.rl_change_photo)
    RelativeLayout rlChangePhoto;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.iv_head)
    ZQImageViewRoundOval ivHead;

    /**
     * Holds the two labels in wheel order; the index picked in the sex wheel and the
     * index-plus-one sent as sex both rely on this order.
     */
    private List<String> mSexList;
    /**
     * Empty means no city is chosen, and submitUser will not send until initData or a city result
     * fills it.
     */
    private String cityId = "";
    /**
     * Built by initData as the disease names joined with "、"; for example, names A and B give
     * "A、B".
     */
    private String diseaseList;

    /**
     * Request code passed with the camera permission request in requestPermission.
     */
    private final int CAMERA_REQUEST_CODE = 1;
    /**
     * Request code for the image picker; onActivityResult reads the picked file only when this
     * code comes back with RESULT_OK.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Path of the cropped avatar file; when it is set, submitUser uploads it as the "file" part.
     */
    private String headPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setDefaultStyle("个人资料");
        ivHead.setRoundRadius(0);
        ivHead.setRoundRadius(60);
        // Each listener is this activity, so every tap on these views goes to onViewClick.
        rlChangePhoto.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        mSexList = new ArrayList<>();
        mSexList.add("男");
        mSexList.add("女");
    }

    @Override
    public void initData() {
        // Only reads Config.user; each view is filled only when the cached profile has a value for
        // it, so unset parts keep the layout defaults.
        if (Config.user != null) {
            if (!TextUtils.isEmpty(Config.user.getConsumer().getPhoto())){
                Glide.with(this).load(Util.obsAddMac(Config.user.getConsumer().getPhoto())).into(ivHead);
            }
            if (!TextUtils.isEmpty(Config.user.getConsumer().getName())) {
                etName.setText(Config.user.getConsumer().getName());
            }
            // Sex values other than 1 or 2 leave tvSex as the layout set it.
            if (Config.user.getConsumer().getSex() == 1) {
                tvSex.setText("男");
            } else if (Config.user.getConsumer().getSex() == 2) {
                tvSex.setText("女");
            }

            if (!TextUtils.isEmpty(Config.user.getConsumer().getBirthDate())) {
                // The cached birth date is a timestamp in text form and is shown here as
                // yyyy-MM-dd.
                tvBirthday.setText(DateUtil.stampToDate(Config.user.getConsumer().getBirthDate(), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(Config.user.getConsumer().getCityName())) {
                tvCity.setText(Config.user.getConsumer().getCityName());
                // Stored as text so that the empty check in submitUser passes whenever a cached
                // city name exists.
                cityId = "" + Config.user.getConsumer().getCityId();
            }
            // When disease data exists, the hospital text set just above is then replaced by the
            // joined disease names, so tvAttention ends up showing the disease list.
            if (Config.user.getDisease() != null) {
                if (Config.user.getDisease().getHospName() != null) {
                    if (!TextUtils.isEmpty(Config.user.getDisease().getDepartName())) {
                        tvAttention.setText(Config.user.getDisease().getHospName() + "/" + Config.user.getDisease().getDepartName());
                    } else {
                        tvAttention.setText(Config.user.getDisease().getHospName());
                    }
                }
                int diseaseSize = Config.user.getDisease().getDiseaseList().size();
                for (int i = 0; i < diseaseSize; i++) {
                    // The first name starts the string, and each later name is appended after "、".
                    if (i == 0) {
                        diseaseList = Config.user.getDisease().getDiseaseList().get(i).getName();
                    } else {
                        diseaseList = diseaseList + "、" + Config.user.getDisease().getDiseaseList().get(i).getName();
                    }
                }
                tvAttention.setText(diseaseList);
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Attention and city open child screens with request codes 10000 and 10001, but
        // onActivityResult tells their replies apart by result code (100002 and 100001), not by
        // these request codes.
        switch (v.getId()) {
            case R.id.tv_attention:
                Intent registerIntent = new Intent(this, LoginAttentionActivity.class);
                registerIntent.putExtra("className", "registerName");
                startActivityForResult(registerIntent, 10000);
                break;
            case R.id.tv_sex:
                initOptionPicker();
                break;
            case R.id.tv_city:
                startActivityForResult(new Intent(this, MineQueryCityActivity.class), 10001);
                break;
            case R.id.rl_change_photo:
                upPhoto();
                break;
                case R.id.tv_birthday:
                showBirthday();
                break;
            case R.id.tv_submit:
                submitUser();
                break;
        }
    }

    /**
     * Opens the picker with single selection and cropping to 720 by 720; the resulting path comes
     * back to onActivityResult under PICK_AVATAR_REQUEST.
     */
    private void upPhoto() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.set_head_image;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    /**
     * Builds a new single-wheel picker on each tap. The selected wheel index goes straight into
     * mSexList, so index 1 puts "女" into tvSex.
     */
    private void initOptionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvSex.setText(mSexList.get(options1));
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false)
                .setSelectOptions(0, 1)  //设置默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setTitleText("")//标题文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        pvOptions.setPicker(mSexList);//一级选择器
        pvOptions.show();
    }

    /**
     * Shows only the year, month and day wheels. The chosen date is written as yyyy-MM-dd text,
     * which submitUser later parses back with the same pattern.
     */
    private void showBirthday() {
        TimePickerView timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示 年,月,日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(17)//滚轮文字大小
                .setSubCalSize(17)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        timePickerBuilder.show();
    }

    /**
     * Creates a new formatter on each call and uses the device's default time zone; its pattern
     * must match the one submitUser parses with.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result checks below are separate ifs, not else-ifs, so each reply is matched by its
        // own codes.
        LogUtils.e(">>>>>requestCode:" + requestCode);
        // Result code 100001 carries the chosen city name and its id, and both replace the current
        // values.
        if (resultCode == 100001) {
            tvCity.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("cityId");
        }
        if (resultCode == 100002 && data != null) {
            tvAttention.setText(data.getStringExtra("diseaseList"));
        }
        // The cropped image is decoded in full and shown at once; the file itself is sent only
        // when the user submits.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
                headPath = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(headPath)) {
                Bitmap bitmap = BitmapFactory.decodeFile(headPath);
                ivHead.setImageBitmap(bitmap);
            } else {
                ToastUtil.showWarningToast(this, "请重新上传头像");
            }
        }

    }

    /**
     * Checks the city, then the birthday, then the name, in that order; the first failure shows a
     * warning and nothing is sent.
     */
    private void submitUser() {
        if (cityId.equals("")) {
            ToastUtil.showWarningToast(this, "请选择地区");
        } else {
            String birthDate = "";
            try {
                // If the birthday text cannot be parsed, for example when it is still empty, the
                // exception is only logged and submission continues without a birth date.
                long time = DateUtil.dateToStamp(tvBirthday.getText().toString().trim(), "yyyy-MM-dd");
                long systemTime = System.currentTimeMillis();
                // A birthday later than the current time stops submission, while one equal to it
                // is allowed.
                if (time > systemTime) {
                    ToastUtil.showWarningToast(this, "选择的生日日期不对");
                    return;
                }
                // The birth date is sent as its millisecond count in text, the same form that
                // initData reads back from the cache.
                birthDate = time + "";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtil.showWarningToast(this, "请输入姓名");
            } else {
                HttpParams map = new HttpParams();
                // The access keys and the user id go with every update, and the file part is added
                // only after a new avatar has been picked.
                map.put("accessKeyId", Contans.accessKeyId);
                map.put("accessKeySecret", Contans.accessKeySecret);
                map.put("id", Config.uId);
                if (!TextUtils.isEmpty(headPath)){
                    map.put("file", new File(headPath));
                }
                map.put("name", etName.getText().toString());
                map.put("cityId", cityId);
                // Sex as initData maps it (1 男, 2 女); an unpicked sex or birthday is left out.
                if (mSexList.contains(tvSex.getText().toString())) {
                    map.put("sex", mSexList.indexOf(tvSex.getText().toString()) + 1);
                }
                if (!TextUtils.isEmpty(birthDate)) {
                    map.put("birthDate", birthDate);
                }
                // The request is tagged with this activity so that it can be found by that tag.
                OkGo
                        .post(UrlUtil.getUpdateUser())
                        .params(map)
                        .tag(this)
                        .execute(new HttpCallBack<BaseBean<RegisterBean>>(MineRegisterActivity.this, true) {
                            @Override
                            public void onSuccess(BaseBean<RegisterBean> loginBaseBean, Call call, Response response) {
                                // Returned values are copied only when a user is cached; the
                                // toast, the events and finish run either way.
                                if (Config.user != null) {
                                Config.user.getConsumer().setName(loginBaseBean.getData().getName());
                                Config.user.getConsumer().setAge(loginBaseBean.getData().getAge());
                                Config.user.getConsumer().setCityName(loginBaseBean.getData().getCityName());
                                Config.user.getConsumer().setSex(loginBaseBean.getData().getSex());
                                Config.user.getConsumer().setCityId(loginBaseBean.getData().getCityId());
                                // Appending "" turns the returned birth date into the text form
                                // that initData passes to DateUtil.stampToDate.
                                Config.user.getConsumer().setBirthDate(loginBaseBean.getData().getBirthDate()+"");
                                // A blank photo in the reply leaves the cached photo as it was.
                                if (!TextUtils.isEmpty(loginBaseBean.getData().getPhoto())){
                                    Config.user.getConsumer().setPhoto(loginBaseBean.getData().getPhoto());
                                }
                                }

                                ToastUtil.showToast(MineRegisterActivity.this, "修改成功");
                                // The events are posted before finish so other screens refresh
                                // from the updated Config.user.
                                EventBus.getDefault().post(new UserInfoEvent());
                                EventBus.getDefault().post(new RecoveryRefreshEvent());
                                handelLoginNim();
                                finish();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtil.showToast(MineRegisterActivity.this, "上传失败，请重新上传");
                            }

                        });
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the eight @Bind fields through MineRegisterActivity$$ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @TargetApi(23)
    private void requestPermission() {
        // When permission is already granted, the picker opens straight away.
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            //申请相机权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(this)
                        .setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(MineRegisterActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        CAMERA_REQUEST_CODE);
                            }
                        }).show();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else {
            upPhoto();
        }
    }
}
