/*
 * Checkout screen for a paid expert consultation: it shows the patient, doctor and service passed
 * in by the launching intent, lets the user pick Alipay or WeChat Pay, and posts an order to the
 * server when the pay button is tapped. The reply carries an order number, an IM token and the
 * payment data. The code first logs into the NIM instant-messaging SDK with that token and starts
 * the chosen payment only after that login succeeds. A successful payment leads to a second
 * request that links user, doctor and note, then a custom notification goes to the doctor and the
 * user is taken to IMActivity.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.ExpertsDoctorInfoBean;
import com.brivolix.lhjs.model.entity.ExpertsPayBean;
import com.brivolix.lhjs.model.entity.ExpertsUserInfoBean;
import com.brivolix.lhjs.model.event.AttentionDoctorEvent;
import com.brivolix.lhjs.model.event.ExpertsFinishDoctorInfoEvent;
import com.brivolix.lhjs.nim.NIMCache;
import com.brivolix.lhjs.nim.config.preference.Preferences;
import com.brivolix.lhjs.nim.config.preference.UserPreferences;
import com.brivolix.lhjs.pay.PayResult;
import com.brivolix.lhjs.ui.wight.CircleImageView;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.app.AppManager;
import com.brivolix.lhjs.util.log.LogUtils;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.wxapi.WXPayEntryActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ExpertsPayActivity extends BaseActivity {

    // 支付宝支付结果消息
    private static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.img_doctor_picture)
    CircleImageView imgDoctorPicture;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_age)
    TextView tvUserAge;
    @Bind(R.id.tv_user_sex)
    TextView tvUserSex;
    @Bind(R.id.tv_user_disease)
    TextView tvUserDisease;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_position)
    TextView tvDoctorPosition;
    @Bind(R.id.tv_depart_name)
    TextView tvDepartName;
    @Bind(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.tv_service_title)
    TextView tvServiceTitle;
    @Bind(R.id.tv_service_money)
    TextView tvServiceMoney;
    @Bind(R.id.tv_service_times)
    TextView tvServiceTimes;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;
    @Bind(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    private ExpertsUserInfoBean userInfoBean;
    private ExpertsDoctorInfoBean.DoctorInfoEntity doctorInfoEntity;
    private ExpertsDoctorInfoBean.ServiceEntity serviceEntity;
    /**
     * Current payment choice, either "alipay" or "wechat". It starts as "alipay" to match the icon
     * selected in initView, is sent to the server as payType, and through orderPayType picks the
     * payment path after IM login.
     */
    private String payType = "alipay";
    private IWXAPI iwxapi;
    /**
     * Note id from the launching intent's "noteId" extra, sent unchanged in the post-payment
     * binding request.
     */
    private String mNoteId;
    /**
     * Order number from the pay response; handelDoctor sends it to the doctor and passes it on to
     * IMActivity.
     */
    private String orderNo;
    /**
     * Holds payType as it was when the order request was built, so a later tap on the other row
     * cannot change which SDK pays for an order that already exists.
     */
    private String orderPayType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_pay_info;
    }

    /**
     * 初始化组件
     */
    @Override
    public void initView() {
        //标题
        setDefaultStyle("健康支付");
        // Marks Alipay as the default choice, in line with the initial payType.
        ivAlipay.setSelected(true);
        rlAlipay.setOnClickListener(this);
        rlWxpay.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        mNoteId = getIntent().getStringExtra("noteId");
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Expects the launching intent to carry the "orderInfo", "doctorInfo" and "serviceInfo"
        // parcelables, and each is dereferenced at once. The user fields are filled first, then
        // the doctor, then the service.
        userInfoBean = getIntent().getParcelableExtra("orderInfo");
        tvUserName.setText(userInfoBean.getName());
        tvUserSex.setText(userInfoBean.getSex());
        // Units are appended to the raw values; for example, age 35 displays as "35岁" and a price
        // of 99 as "99元".
        tvUserAge.setText(userInfoBean.getAge() + "岁");
        tvUserDisease.setText(userInfoBean.getRemark());
        doctorInfoEntity = getIntent().getParcelableExtra("doctorInfo");
        Glide.with(this).load(Util.obsAddMac(doctorInfoEntity.getIcon())).into(imgDoctorPicture);
        tvDoctorName.setText(doctorInfoEntity.getName());
        tvDepartName.setText(doctorInfoEntity.getDepartNm());
        tvDoctorPosition.setText(doctorInfoEntity.getPosition());
        tvHospitalName.setText(doctorInfoEntity.getHosptialNm());
        serviceEntity = getIntent().getParcelableExtra("serviceInfo");
        tvServiceTitle.setText(serviceEntity.getServiceType());
        tvServiceMoney.setText(serviceEntity.getServiceMoney() + "元");
        tvServiceTimes.setText(serviceEntity.getServiceRemark());
        // The amount shown for payment is the service price itself, with nothing added or
        // subtracted.
        tvPayMoney.setText(serviceEntity.getServiceMoney() + "元");
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onViewClick(View v) {
        // The two payment rows act as a radio pair: choosing one sets payType and flips the
        // selected state of both icons, while the pay button starts the order.
        switch (v.getId()) {
            case R.id.rl_alipay:
                payType = "alipay";
                ivAlipay.setSelected(true);
                ivWxpay.setSelected(false);
                break;
            case R.id.rl_wxpay:
                payType = "wechat";
                ivAlipay.setSelected(false);
                ivWxpay.setSelected(true);
                break;
            case R.id.tv_pay:
                payMoney();
                break;
            default:
                break;
        }
    }

    /**
     * 支付
     */
    public void payMoney() {
        HashMap<String, String> map = new HashMap<>();
        // userId is sent only when Config.uId is non-zero. For example, uId 0 leaves the key out
        // of the body, while uId 57 sends "57".
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }
        map.put("doctorId", doctorInfoEntity.getId());
        map.put("serviceId", serviceEntity.getId() + "");
        map.put("payType", payType);
        map.put("userInfoId", userInfoBean.getId() + "");
        // Every value is put as a string, so numeric ids such as serviceId travel as JSON strings.
        JSONObject js = new JSONObject(map);
        // The request is tagged with this activity so OkGo can cancel it by that tag, and the
        // reply is parsed as a BaseBean wrapping ExpertsPayBean.
        OkGo.<BaseBean<ExpertsPayBean>>post(UrlUtil.putExpertsUserPay())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<ExpertsPayBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ExpertsPayBean> listBaseBean, Call call, Response response) {
                        // A reply without data only writes a log entry, so no payment starts and
                        // this branch shows the user nothing.
                        if (listBaseBean.getData() == null) {
                            LogUtils.e(">>>>>我的医生为空");
                        } else {
                            orderNo = listBaseBean.getData().getOrderNo();
                            // Reads the choice back from the request map rather than from payType,
                            // because the user may have switched rows while the request was in
                            // flight.
                            orderPayType = map.get("payType");
                            loginNim(listBaseBean.getData());
                        }
                    }
                });
    }


    /**
     * Created with the activity on the main thread, so Alipay results posted from the pay thread
     * are handled there, and handelBindInfo starts from that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the raw string returned by PayTask.pay in aliPay, which
                    // PayResult wraps to expose the status and result.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtils.e("支付宝支付成功");
                        handelBindInfo();
                    } else {
                        // Any other status only logs, which leaves the order unbound and the user
                        // on this screen.
                        LogUtils.e("支付宝支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private Thread thread;

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands its
     * result back through handler with what set to SDK_PAY_FLAG.
     */
    public void aliPay(final String orderInfo) {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ExpertsPayActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        thread = new Thread(payRunnable);
        thread.start();
    }


    /**
     * Every PayReq field, the signature included, comes directly from the order data in the
     * server's pay response.
     */
    public void wxPay(ExpertsPayBean expertsPayBean) {
        iwxapi = WXAPIFactory.createWXAPI(this, expertsPayBean.getOrder().getAppid());
        //注册到微信
        iwxapi.registerApp(expertsPayBean.getOrder().getAppid());
        LogUtils.i(">>>>>微信支付");
        // The request is sent only when WeChat is installed and supports the API; otherwise the
        // user is asked to install or update it.
        if (iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI()) {
            PayReq req = new PayReq();
            req.appId = expertsPayBean.getOrder().getAppid();//你的微信appid
            req.partnerId = expertsPayBean.getOrder().getPartnerid();//商户号
            req.prepayId = expertsPayBean.getOrder().getPrepayid();//预支付交易会话ID
            req.nonceStr = expertsPayBean.getOrder().getNoncestr();//随机字符串
            // The timestamp is converted with + "" into the String field that PayReq holds.
            req.timeStamp = expertsPayBean.getOrder().getTimestamp() + "";//时间戳
            req.packageValue = expertsPayBean.getOrder().getPackageX();//扩展字段
            req.sign = expertsPayBean.getOrder().getSign();//签名
            iwxapi.sendReq(req);//发送调起微信的请求
        } else {
            ToastUtil.showToast(this, "请先安装或者更新微信");
        }

        // The result comes back through WXPayEntryActivity's static listener. res 0 counts as
        // success and leads to the same handelBindInfo call as a successful Alipay payment, while
        // any other code shows the message it carries.
        WXPayEntryActivity.setOnWXPayLinstener(new WXPayEntryActivity.OnWXPayLinstener() {
            @Override
            public void wxResult(int res, String msg) {
                if (res == 0) {
                    handelBindInfo();
                } else {
                    ToastUtil.showToast(ExpertsPayActivity.this, "支付失败" + msg);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ExpertsPayActivity$$ViewBinder after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Posts AttentionDoctorEvent, then logs into NIM with the current user id as account and the
     * token from the pay response. Payment starts only inside the success callback, so a failed IM
     * login means no payment is attempted.
     */
    private void loginNim(ExpertsPayBean expertsPayBean) {
        EventBus.getDefault().post(new AttentionDoctorEvent());
        final String account = Config.uId + "";
        // Copies orderPayType into a final local so the callback uses the value present when login
        // began.
        final String orderType = orderPayType;

        loginRequest = NimUIKit.login(new LoginInfo(account, expertsPayBean.getToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Stores the account in NIMCache before paying, because sendCustomNotification
                // later reads it from there as the sender.
                NIMCache.setAccount(account);
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(expertsPayBean.getToken());
                initNotificationConfig();
                LogUtils.e("IMToken", "IM登陆成功");
                if ("alipay".equals(orderType)) {
                    aliPay(expertsPayBean.getOrder().getPayStr());
                } else if ("wechat".equals(orderType)) {
                    wxPay(expertsPayBean);
                }
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 are reported as a wrong account or password, and any other
                // code is shown as a number, for example "登录失败: 500".
                if (code == 302 || code == 404) {
                    Toast.makeText(ExpertsPayActivity.this, "帐号或密码错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ExpertsPayActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(ExpertsPayActivity.this, "无效输入", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Applies the stored notification on/off switch, then the stored status-bar config. When no
     * config is stored yet, it falls back to NIMCache's config and saves it, so later calls read
     * it from preferences.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 从本地读取通知栏开关
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = NIMCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }

        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /***
     * 支付成功咨询订单
     */
    public void handelBindInfo() {
        // Runs after either payment method succeeds and links user, doctor and note on the server.
        // Only a result of 1 continues to handelDoctor; any other result leaves the user on this
        // screen.
        HashMap<String, Object> map = new HashMap<>();
        if (!(Config.uId + "").equals("0")) {
            map.put("userId", Config.uId + "");
        }
        // doctorId is left out of the body when doctorInfoEntity is null.
        if (doctorInfoEntity != null) {
            map.put("doctorId", doctorInfoEntity.getId());
        }
        // noteId is put even when the intent had no such extra, in which case the map value is
        // null.
        map.put("noteId", mNoteId);
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<Void>>post(UrlUtil.handelBindUserDoctorInfo())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<Void>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Void> bean, Call call, Response response) {
                        if (bean.getResult() == 1) {
                            handelDoctor();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 关闭注册页面，发送完成通知
     */
    private void handelDoctor() {


        // The inner payload is serialized to a string first, and sendCustomNotification nests that
        // string under "content", so the doctor receives it JSON-encoded twice. For example:
        // {"id":"2","content":"{\"type\":\"1\",\"orderNo\":\"A1\"}"}.
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("type", "1");
        obj.put("orderNo", orderNo);
        final String jsonContent = obj.toJSONString();

        // The doctor's id serves as the NIM session id of the recipient.
        sendCustomNotification(doctorInfoEntity.getId(), jsonContent);

        // Closes ExpertsWriteUserInfoActivity through AppManager and posts
        // ExpertsFinishDoctorInfoEvent for any subscribers before the chat opens.
        AppManager.getAppManager().finishActivity(ExpertsWriteUserInfoActivity.class);
        EventBus.getDefault().post(new ExpertsFinishDoctorInfoEvent());

        Intent intent = new Intent();
        // IMActivity receives the doctor's id as the chat account, along with the order number and
        // the doctor's display details; orderFlag is always "1" on this path.
        intent.putExtra("account", doctorInfoEntity.getId());
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("doctorName", doctorInfoEntity.getName());
        intent.putExtra("doctorDepart", doctorInfoEntity.getDepartNm());
        intent.putExtra("orderFlag", "1");
        intent.putExtra("doctorIcon", doctorInfoEntity.getIcon());
        intent.putExtra("doctorPosition", doctorInfoEntity.getPosition());
        intent.putExtra("doctorHospital", doctorInfoEntity.getHosptialNm());

        intent.setClass(this, IMActivity.class);
        // CLEAR_TOP combined with SINGLE_TOP reuses an IMActivity already in the task and removes
        // the screens above it instead of stacking a new chat screen, and finish then removes this
        // checkout screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 发送自定义通知
     */
    private void sendCustomNotification(String account, String json) {
        // 通过json构建自定义内容
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        // In the outer envelope, "id" is fixed to "2", while the order data travels as a string
        // under "content".
        obj.put("id", "2");
        obj.put("content", json);
        final String jsonContent = obj.toJSONString();

        // 构建自定义通知消息
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(NIMCache.getAccount());
        notification.setSessionId(account);

        // The notification is delivered only if the doctor is online at send time. With push and
        // unread counting both turned off below, an offline doctor receives nothing and no badge
        // changes.
        notification.setSendToOnlineUserOnly(true);

        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setApnsText(jsonContent);

        // 设置自定义通知发送时的：发送策略、推送相关字段
        notification.setContent(jsonContent);
        // The send is asynchronous and its callbacks take no action, so handelDoctor moves on to
        // IMActivity whatever the outcome.
        CustomNotificationConfig config = new CustomNotificationConfig();
        config.enablePush = false;
        config.enableUnreadCount = false;
        notification.setConfig(config);

        // 发送自定义通知
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //发送成功
            }

            @Override
            public void onFailed(int code) {
                //发送失败
            }

            @Override
            public void onException(Throwable exception) {
                //发送异常
            }
        });
    }

}
