/*
 * Builds endpoint URLs by concatenating a base host with a fixed path. The getters keep no state,
 * so changing a base host field moves every endpoint built on it.
 */
package com.brivolix.lhjs.utils.http;

public class UrlUtil {

    /**
     * BaseUrl_Three backs most endpoints, BaseUrl_TWO the fees, APK and product queries, and
     * BaseUrl_Four only user feedback.
     */
    private static String BaseUrl = "https://consumer.service-portal.example/";
    private static String BaseUrl_TWO = "https://cms.service-portal.example/";
    private static String BaseUrl_Three = "https://consumer.service-portal.example/";
    private static String BaseUrl_Four="https://user.service-portal.example/";

    // 发送验证码接口
    public static String getSendSMS() {
        return BaseUrl_Three + "interfaces/sms/send";
    }
    // 注册接口
    public static String getConsumerRegister() {
        return BaseUrl_Three + "interfaces/user/register";
    }
    // 登录接口
    public static String getLogin() {
        return BaseUrl_Three + "interfaces/user/login";
    }
    // 一键拨号接口
    public static String getQueryConsumerfriend() {
        return BaseUrl_Three + "interfaces/friend/queryConsumerfriend";
    }
    // 忘记密码提交验证码接口
    public static String getVerifySMS() {
        // This and getForgotPassword are .shtml pages at the root of BaseUrl_Three, unlike the
        // interfaces/ paths around them.
        return BaseUrl_Three + "verifySMS.shtml";
    }
    // 提交新密码接口
    public static String getForgotPassword() {
        return BaseUrl_Three + "forgotPassword.shtml";
    }
    // 检查用户接口
    public static String getExistConsumer() {
        return BaseUrl_Three + "interfaces/user/existConsumer";
    }
    // 编辑个人信息接口
    public static String getSaveConsumerfriend() {
        return BaseUrl_Three + "interfaces/friend/saveConsumerfriend";
    }
    // 节点信息圈子接口
    public static String getInsertPush() {
        return BaseUrl_Three + "insert_push";
    }
    // 节点信息圈子列表接口
    public static String getResult() {
        return BaseUrl_Three + "result_push";
    }
    // 消费规则接口
    public static String getFeesRuleapiQuery() {
        return BaseUrl_TWO + "feesRuleapi_query.shtml";
    }
    // 版本升级接口
    public static String getApkApiQuery() {
        return BaseUrl_TWO + "apkapi_query.shtml";
    }
    // 新消息接口
    public static String getMsgPush() {
        return BaseUrl_Three + "msg_push";
    }
    // "美钻账户"-"查询钻石历史明细"（"余额"-"查询收支记录"）
    public static String getDollarHistory() {
        // Builds exactly the same URL as getConsumerScoreLog_his, so the two are interchangeable.
        return BaseUrl_Three + "scoreLog/consumerScoreLog_his";
    }
    // 查询美钻
    public static String getMyDollarScore() {
        return BaseUrl_Three + "scoreLog/consumerScoreLog_query";
    }
    // 钻石充值接口
    public static String getIPlayInsert() {
        return BaseUrl_Three + "interfaces/ipay/IPlay_Appinsert";
    }
    // 更新设备id
    public static String getConsumerMonitor() {
        return BaseUrl_Three + "monitor/consumerMonitor";
    }
    // "钻石商城"-"查询列表"接口
    public static String getIngotMall() {
        return BaseUrl_TWO + "prodapi_query.shtml";
    }
    // 钻石商城兑换接口
    public static String getConsumerScoreLogSave() {
        return BaseUrl_Three + "phone/onlineorder";
    }
    // 查询病人id接口
    public static String getSuffererId_msg_info() {
        // Same URL as getNursePushMsgList; msg_his_push without the remoteResult/ prefix is a
        // different endpoint, returned by getMsg_his_push.
        return BaseUrl_Three + "remoteResult/msg_his_push";
    }
    // 查询病人绑定的信息-查询
    public static String getMsg_his_push() {
        return BaseUrl_Three + "msg_his_push";
    }
    // "消息----美钻"（"消息----护理信息"）查询美钻
    public static String getConsumerScoreLog_his() {
        return BaseUrl_Three + "scoreLog/consumerScoreLog_his";
    }

    public static String getConfigApkapi_query() {
        return BaseUrl_Three + "/interfaces/app/configApkapi_query";
    }
    // 护士排行榜接口
    public static String getNurseRankList() {
        return BaseUrl_Three + "/score/nurseScore";
    }
    // Wi-Fi搜索接口
    public static String getWifisearchBySsid() {
        // Returns a fixed absolute plain-HTTP address instead of a base host plus path, so changes
        // to the base host fields do not reach it.
        return "http://192.168.1.21:8090/wifi/searchBySsids";
    }

    public static String getUserFeedBack() {
        // The only endpoint built on BaseUrl_Four.
        return BaseUrl_Four+"userFeedback/save";
    }
    //节点信息
    public static String getNursePushMsgList() {
        return BaseUrl_Three + "remoteResult/msg_his_push";
    }
    // 保存用户邀请码
    public static String getSaveInvitationCode(){
        return BaseUrl_Three + "interfaces/user/updateConsumer";
    }
    // 用户注销
    public static String getLogOut() {
        return BaseUrl_Three + "consumerLog/logout";
    }

}
