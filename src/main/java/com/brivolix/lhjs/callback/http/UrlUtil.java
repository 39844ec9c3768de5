/*
 * Central table of HTTP endpoint addresses: each static method joins one of five base-address
 * fields with a fixed relative path and returns the result, with no parameters, state or I/O of
 * its own. Three of the bases point at one host (a community service, an inquiry service and a
 * doctor-app service) and a fourth points at a separate CMS host. The base each method uses is
 * fixed per method and often differs between neighbours in the same feature group. The base fields
 * are mutable statics read at call time, so reassigning one redirects every later call that uses
 * it, except that BaseUrl_Community is copied from BaseUrl_Community_Base once at class
 * initialization.
 */
package com.brivolix.lhjs.callback.http;

/**
 * Holds only static members, so each getter returns a new concatenation that depends only on the
 * base field's value at the moment of the call. Every base ends in a slash and every path is
 * written without a leading one, so the join always has exactly one separator. For example,
 * BaseUrl_Community plus "disease/getName" gives the host root followed by
 * community/disease/getName.
 */
public class UrlUtil {

    /**
     * Only BaseUrl_Community is built from this field. handelGoodDoctor and eligibility append
     * their paths to it directly, so their URLs skip the community/ segment.
     */
    public static String BaseUrl_Community_Base = "https://community.health-portal.example/";

    /**
     * Evaluated once during static initialization, so it keeps whatever BaseUrl_Community_Base
     * held at that moment. Assigning a new value to BaseUrl_Community_Base afterwards leaves this
     * field unchanged, and so leaves unchanged every method that concatenates onto it.
     */
    public static String BaseUrl_Community = BaseUrl_Community_Base + "community/";

    /**
     * Written as a full literal rather than derived from BaseUrl_Community_Base, so changing the
     * host root does not move it. Most of the health-record, order, device and team methods below
     * build on this base.
     */
    public static String BaseUrl_Inquisition =  "https://community.health-portal.example/inquisition/";

    /**
     * Also a standalone literal. The doctor lookup, drug catalogue, prescription, photo-upload and
     * ECG-detail methods use it, and several of them sit next to inquiry-base methods for the same
     * feature.
     */
    public static String BaseUrl_DoctorApp = "https://community.health-portal.example/doctorapp/";

    /**
     * Points at a different host from the other bases; assessmentList is the only method that
     * reads it.
     */
    public static String BaseUrl_Cms =  "https://cms.health-portal.example/";


    // 疾病百科的URL
    //
    //疾病科室-一级科室（热点科室）：/disease/getFirstDepartment
    public static String getFirstDepartment(){
        return BaseUrl_Community + "disease/getFirstDepartment";
    }

    //疾病科室-二级科室（下拉框）：/disease/getSecodeDepartment
    public static String getSecondDepartment(){
        return BaseUrl_Community + "disease/getSecodeDepartment";
    }

    //疾病百科-热门疾病名称：/disease/getName
    public static String getDiseaseName(){
        return BaseUrl_Community + "disease/getName";
    }

    //疾病百科-搜索：/disease/findDisease
    public static String getSearch(){
        return BaseUrl_Community + "disease/findDisease";
    }

    //手术百科-搜索：/inquisition/healthRecord/queryOperationByName
    public static String getSearchSurgery(){
        // Unlike the neighbouring disease lookups on the community base, surgery search uses the
        // inquiry base, so its path is inquisition/healthRecord/queryOperationByName.
        return BaseUrl_Inquisition + "healthRecord/queryOperationByName";
    }

    //疾病百科-添加到我的病例：/focusdisease/add
    public static String getAdd(){
        return BaseUrl_Community + "focusdisease/add";
    }


    ///home接口，我的疾病收藏：/groomhouse/getUserHouse
    public static String getMineCollection(){
        return BaseUrl_Community + "groomhouse/getUserHouse";
    }

    //获取主页模块：/modual/queryList
    public static String getMainModule(){
        return BaseUrl_Community + "modual/queryList";
    }

    //搜索：/resource/findAll
    public static String getHomeSearch(){
        return BaseUrl_Community + "resource/findAll";
    }

    public static String getHomeDoctorResources(){
        // Shares the resource/ prefix on the community base with getHomeSearch and the two article
        // endpoints below.
        return BaseUrl_Community + "resource/index/video";
    }


    /////////////
    //科普资讯//
    ////////////

    //获取科普
    public static String getArticleResources(){
        return BaseUrl_Community + "resource/queryResourceByType";
    }

    /**
     * 科普资讯-阅读记录
     */
    public static String getArticleResourcesLog(){
        return BaseUrl_Community + "resource/insertArticleLog";
    }


    /////////////////
    //APP 对外接口//
    /////////////////

    //app登录：/interfaces/user/loginNew
    public static String getLogin(){
        // Login, SMS sending and code validation all go through the interfaces/ prefix on the
        // community base. The profile update in getUpdateUser uses the plain user/ path on the
        // same base.
        return BaseUrl_Community + "interfaces/user/loginNew";
    }

    //app更新用户信息：/user/updtConsumer
    public static String getUpdateUser(){
        return BaseUrl_Community + "user/updtConsumer";
    }

    //app发送短信验证码：
    public static String getSendSMS(){
        return BaseUrl_Community + "interfaces/sms/sendNew";
    }

    //app短信验证码验证：
    public static String getvalidCode(){
        return BaseUrl_Community + "interfaces/user/validCode";
    }


 //"focusdisease/queryFocusDisease";
    public static String getHomeMoreVide(){
        // Shares the focusdisease/ prefix on the community base with getAdd.
        return BaseUrl_Community + "focusdisease/queryFocusDisease";
    }

    public static String getUpdateConsumerOneReg(){
        // Another interfaces/user/ endpoint on the community base, alongside getLogin and
        // getvalidCode.
        return BaseUrl_Community + "interfaces/user/updateConsumerOneReg";
    }

    ////////////////
    //问诊  服务  //
    ///////////////

    // 专家  //
    // 推荐列表
    public static String getExpertsRecommendDoctor(){
        // Recommendation, doctor detail and followed-doctor lists use the doctor-app base. The
        // expiry check, condition list, and the follow, team and coupon lookups further down
        // switch to the inquiry base.
        return BaseUrl_DoctorApp + "inquiryDoctor/priorityRecommendationDoctors";
    }
    //医生  详情
    public static String getExpertsDoctorDetail(){
        return BaseUrl_DoctorApp + "inquiryDoctor/findDoctorDetail";
    }
    //已关注的名医
    public static String getExpertsFollowDoctorList(){
        return BaseUrl_DoctorApp + "information/queryFollowDoctorList";
    }
    //推荐名医
    public static String getRecoveryDoctorList(){
        return BaseUrl_DoctorApp + "inquiryDoctor/queryHealthDoctors";
    }
    public static String getExpertsIndexDepartment(){
        return BaseUrl_DoctorApp + "department/queryIndexDepartment";
    }
    //查找医生 by 条件
    public static String getExpertDoctorByConditionDoctor(){
        // Condition-based doctor search is on the doctor-app base, while the list of available
        // conditions in getExpertQueryConditionTypeDoctor is on the inquiry base under the same
        // findDoctor/ segment. The two therefore differ in base as well as in their final segment.
        return BaseUrl_DoctorApp + "findDoctor/queryDoctorByCondition";
    }

    //扫一扫  扫码获取医生信息
    public static String getExpertsScanDoctorCode(){
        return BaseUrl_DoctorApp + "inquiryDoctor/queryDoctorById";
    }

    //id是否过期校验
    public static String getExpertsScanDoctorCodeTime(){
        // Pairs with getExpertsScanDoctorCode: the scan lookup uses the doctor-app base, and this
        // expiry check uses the inquiry base under userFollowDoctor/.
        return BaseUrl_Inquisition + "userFollowDoctor/checkExpired";
    }

    //查找条件
    public static String getExpertQueryConditionTypeDoctor(){
        return BaseUrl_Inquisition + "findDoctor/queryCondition";
    }


    // 专家   关注医生为名医
    public static String getExpertsAttentionDoctor(){
        return BaseUrl_Inquisition + "userFollowDoctor/choice";
    }

    //获取医生团队
    public static String getExpertsAttentionDoctorTeam(){
        return BaseUrl_Inquisition + "department/queryDepartmentGroupByDoctorId";
    }

    //获取关注医生的套餐
    public static String getExpertsAttentionDoctorWay(){
        return BaseUrl_Inquisition + "userFollowDoctor/queryFollowInfo";
    }

    //已领取的卷
    public static String getExpertsDoctorTicket(){
        return BaseUrl_Inquisition + "userCoupons/queryAllCoupons";
    }


    ///////问诊
    public static String getExpertsUserInfo(){
        return BaseUrl_Inquisition + "noteFriends/queryNoteInfo";
    }

    //查询当前医生上下线状态
    public static String getDoctorLineState(){
        return BaseUrl_Inquisition + "orderBefore/queryInfo";
    }


    //录入详细信息，产生订单
    public static String putExpertsUserDetail(){
        // The only path in this class with a version segment (v2/). The payment endpoint
        // putExpertsUserPay sits on the same inquiry base under serviceOrder/.
        return BaseUrl_Inquisition + "v2/userCollectionInformation/insert";
    }

    //付费
    public static String putExpertsUserPay(){
        return BaseUrl_Inquisition + "serviceOrder/insert";
    }

    //咨询团队－信息
    public static String getExpertsUserConsult(){
        return BaseUrl_Inquisition + "serviceOrder/counsellingCenter";
    }
    //咨询获取聊天信息
    public static String getExpertsqueryCustom(){
        // Chat-message lookup for a consultation uses the doctor-app base, whereas the surrounding
        // order and counselling-centre methods use the inquiry base.
        return BaseUrl_DoctorApp + "inquiryDoctor/queryCustom";
    }

    //历史订单
    public static String getExpertsUserConsultHistoryOrder(){
        return BaseUrl_Inquisition + "serviceOrder/queryHistoryOrder";
    }
    //查询订单详情
    public static String getExpertsUserConsultHistoryOrderDetail(){
        return BaseUrl_Inquisition + "serviceOrder/queryFinishOrderDetail";
    }

    //历史订单信息
    public static String getExpertsChatHistroy(){
        return BaseUrl_Inquisition + "chatLog/queryChatLogByOrderNo";
    }
    //订单完成，评价
    public static String getExpertsorderComplete(){
        return BaseUrl_Inquisition + "serviceOrder/orderComplete";
    }

    ///查询健康档案类型集合
    public static String getHealthMenberListTypeDate(){
        return BaseUrl_Inquisition + "noteFriends/queryNoteFriendsRoles";
    }

    ///通过患者分类编码查询病历资料类型集合
    public static String getHealthRecordTypeDate(){
        return BaseUrl_Inquisition + "healthRecord/queryHealthRecordType";
    }

    public static String getHealthDate(){
        // A distinct server path from getHealthRecord's queryNotesByType, although both sit under
        // healthRecord/ on the inquiry base.
        return BaseUrl_Inquisition + "healthRecord/queryNotes";
    }

    ///查询当前用户报告
    public static String getHealthReportDate(){
        return BaseUrl_Inquisition + "healthRecord/queryInspectionReport";
    }

    ///添加过敏史
    public static String getHealthAllergyDate(){
        return BaseUrl_Inquisition + "healthRecord/addAllergicHistory";
    }

    ///就医看病记录列表
    public static String getHealthRecord(){
        return BaseUrl_Inquisition + "healthRecord/queryNotesByType";
    }

    ///保存用户信息（发起就诊）
    public static String saveHealthInfo(){
        return BaseUrl_Inquisition + "noteFriends/save";
    }

    ///健康档案 添加疾病史  增加和保存一起
    public static String addHealthDate(){
        return BaseUrl_Inquisition + "healthRecord/insert";
    }


    ///hospitalRecords/save添加就医记录
    public static String addHospitalDate(){
        // Adding and deleting hospital records share the hospitalRecords/ prefix with
        // handelHospitalListDate and handelHospitalDate, and all four use the inquiry base.
        return BaseUrl_Inquisition + "hospitalRecords/save";
    }

    /////hospitalRecords/delById 删除就医记录
    public static String deleteHospitalDate(){
        return BaseUrl_Inquisition + "hospitalRecords/delById";
    }

    ///获取问医生记录
    public static String handelAskDoctorListDate(){
        return BaseUrl_Inquisition + "runDoctor/query";
    }

    ///runDoctor/queryTeams 问团队医生
    public static String handelAskDoctorTeamListDate(){
        return BaseUrl_Inquisition + "runDoctor/queryTeams";
    }

    ///customBlood/queryById 查询血糖详情
    public static String handelSugarDetailDate(){
        // Blood-sugar detail reads from customBlood/, a different segment from the bloodSugar/ and
        // bloodRemark/ endpoints below, though all are on the inquiry base.
        return BaseUrl_Inquisition + "customBlood/queryById";
    }

    ///hospitalRecords/queryList 获取就医记录医院列表
    public static String handelHospitalListDate(){
        return BaseUrl_Inquisition + "hospitalRecords/queryList";
    }

    ///hospitalRecords/queryById 获取就医记录详情
    public static String handelHospitalDate(){
        return BaseUrl_Inquisition + "hospitalRecords/queryById";
    }

    ///hospital/queryHospitalByName 查询医院根据hospitalName
    public static String searchHospitalDate(){
        return BaseUrl_Inquisition + "hospital/queryHospitalByName";
    }

    ///bloodSugar/query 获取血糖值列表
    public static String handelSugarValueFind(){
        return BaseUrl_Inquisition + "bloodSugar/query";
    }

    ///bloodRemark/query 查询血糖备注
    public static String handelSugarValueDetail(){
        return BaseUrl_Inquisition + "bloodRemark/query";
    }

    ///bloodSugar/update 修改血糖值
    public static String handelSugarValueChange(){
        return BaseUrl_Inquisition + "bloodSugar/update";
    }

    ///用户消息反馈
    public static String getUserFeedBack(){
        // Feedback goes to the community base, while logout in getLogOut goes to the inquiry base.
        return BaseUrl_Community + "userFeedback/save";
    }

    ///退出
    public static String getLogOut(){
        return BaseUrl_Inquisition + "consumerLog/logout";
    }

    ///科普资讯分类
    public static String getNewsJuheType(){
        // The news category and list endpoints sit under newsYiMu/ on the inquiry base, separate
        // from the community-base article methods getArticleResources and getArticleResourcesLog.
        return BaseUrl_Inquisition + "newsYiMu/queryNewsType";
    }

    ///科普资讯
    public static String getNewsList(){
        return BaseUrl_Inquisition + "newsYiMu/queryNewsList";
    }

    //获取轮播广告
    public static String getMainBanner(){
        return BaseUrl_Inquisition + "advertAPI/queryAdvertInfo";
    }

    ///药品
    //中西成药查询json串
    public static String getMedicine(){
        // The path is a file-style .shtml name placed directly under the inquiry base, not a
        // controller/action pair.
        return BaseUrl_Inquisition + "medicalapi_query.shtml";
    }

    ///im推送
    public static String getChatPush(){
        // A single-segment path directly under community/, with no controller prefix.
        return BaseUrl_Community + "insertPush";
    }

    ///查询wifi
    public static String getWifiList(){
        return BaseUrl_Community + "wifi/searchOne";
    }

    ///查询城市
    public static String getCityQuery(){
        // The only method whose result already carries a query string, with the accessKeyId and
        // accessKeySecret parameters fixed in the literal. Any further parameter must therefore be
        // joined with & rather than ?, and the key values are sent as part of the URL itself.
        return BaseUrl_Inquisition + "interfaces/city/queryAllCity?accessKeyId=YOUR_ACCESS_KEY_ID&accessKeySecret=YOUR_ACCESS_KEY_SECRET";
    }

    ///好友的接口
    ///queryFriend
    public static String getFriendList(){
        return BaseUrl_Inquisition + "interfaces/friend/queryFriend";
    }

    ///赠送币
    public static String getSendAihuiCoin(){
        // Coin gifting is on the community base. The income and spending history
        // (getAccountRevord) and the monitor logs (getChatRecvord) use the same
        // interfaces/aihuiCoin/ segment but the inquiry base, while handelShareCoin returns to the
        // community base.
        return BaseUrl_Community + "interfaces/aihuiCoin/logs";
    }

    ///查询币收入或消费流水
    public static String getAccountRevord(){
        return BaseUrl_Inquisition + "interfaces/aihuiCoin/getDetailLogs";
    }

    ///就医是否结束本轮回答
    public static String getVideoResult(){
        return BaseUrl_Community + "video/videoResult";
    }

    ///统计医生收藏和早晚安次数
    public static String getVideoStat(){
        return BaseUrl_Community + "video/videoStat";
    }

    ///获取科普科室名称列表
    public static String getCommunityDepartType(){
        return BaseUrl_Community + "topicsLv/queryDepart";
    }

    ///获取科室热门帖子列表
    public static String getCommunityDepartHot(){
        return BaseUrl_Community + "topicsLv/queryHotTopic";
    }

    ///根据科普查询相关科室帖子
    public static String getCommunityDepart(){
        return BaseUrl_Community + "topicsLv/queryTopicByDepart";
    }

    ///获取全部科室级联列表
    public static String getCommunityAllDepart(){
        // The full department cascade comes from the api/ prefix on the inquiry base, while the
        // department list, hot-topic and follow endpoints around it use the community base.
        return BaseUrl_Inquisition + "api/aihuiDepartment/cascadingList";
    }

    ///关注科室：/topicFollowDepart/follow
    public static String getCommunityAttentionDepart(){
        return BaseUrl_Community + "topicFollowDepart/follow";
    }

    ///发送帖子  /topics/posted
    public static String getSendCommunity(){
        return BaseUrl_Community + "topics/posted";
    }

    ///帖子详情info  /topics/details
    public static String getCommunityInfo(){
        return BaseUrl_Community + "topics/details";
    }

    ///帖子评论列表  /topicsLv/detailsLv
    public static String getPostCommentList(){
        return BaseUrl_Community + "topicsLv/detailsLv";
    }

    ///发送评论  /topics/comment
    public static String getSendComment(){
        return BaseUrl_Community + "topics/comment";
    }

    ///点赞和收藏  /topics/viewShare
    public static String getViewShare(){
        return BaseUrl_Community + "topics/viewShare";
    }

    ///阅读消息  /topics/readMessage
    public static String getMineMsgRecvord(){
        // Marking messages read uses topics/, while list-style queries such as getMineCommunity
        // and getPostCommentList use topicsLv/; both are on the community base.
        return BaseUrl_Community + "topics/readMessage";
    }

    ///我的帖子  /topicsLv/queryMyTopic
    public static String getMineCommunity(){
        return BaseUrl_Community + "topicsLv/queryMyTopic";
    }

    ///添加收藏  /collection/addCollection
    public static String getAddCollection(){
        return BaseUrl_Community + "collection/addCollection";
    }

    ///取消 /collection/cancelCollection
    public static String getCancelCollection(){
        return BaseUrl_Community + "collection/cancelCollection";
    }

    ///热点聊天获取记录：interfaces/aihuiCoin/getMonitorLogs
    public static String getChatRecvord(){
        return BaseUrl_Inquisition + "interfaces/aihuiCoin/getMonitorLogs";
    }

    ///是否加好友 interfaces/user/existConsumer
    public static String getExistConsumer(){
        return BaseUrl_Inquisition + "interfaces/user/existConsumer";
    }

    ///加好友 interfaces/friend/saveConsumerfriend
    public static String getSaveConsumerfriend(){
        return BaseUrl_Inquisition + "interfaces/friend/saveConsumerfriend";
    }

    ///获取讯飞返回结果  /result_push
    public static String getResult(){
        return BaseUrl_Inquisition + "result_push";
    }

    ///配置 /configApkapi_query
    public static String getConfigApkapi_query(){
        // Configuration lookup sits under interfaces/app/ on the inquiry base, and
        // getConfigApkRepair uses a separate appRepair/ controller on the same base.
        return BaseUrl_Inquisition + "interfaces/app/configApkapi_query";
    }

    ///市场查询方法
    public static String getConfigApkRepair(){
        return BaseUrl_Inquisition + "appRepair/getYiHaoAppRepair";
    }


    ///查询数据//banner/queryBannerInfo
    public static String handelUsePLay(){
        return BaseUrl_Inquisition + "banner/queryBannerInfo";
    }

    ///首页积分商城中间商城入口//communityUtil/queryOpenMall
    public static String handelShopping(){
        // The mall entry uses the communityUtil/ controller on the community base, which it shares
        // with handelAddress. The points-goods list in handelCoinShopping is on the inquiry base.
        return BaseUrl_Community + "communityUtil/queryOpenMall";
    }


    ///查询全部标签资源
    public static String handelOtherPlay(){
        return BaseUrl_Inquisition + "api/contentResource/label/all";
    }

    ///首页福利页面列表 queryTaskList
    public static String handelTask(){
        return BaseUrl_Inquisition + "task/queryTaskList";
    }

    ///查询视频和音频数据
    public static String handelPlayAll(){
        // Grouped with the media-label lookups, but this path is api/department/actual rather than
        // anything under contentResource/.
        return BaseUrl_Inquisition + "api/department/actual";
    }

    ///查询视频和音频的科室
    public static String handelPlayDepart(){
        return BaseUrl_Inquisition + "api/contentResource/label/depart";
    }

    ///查询视频和音频的具体数据
    public static String handelPlayDepartInfo(){
        // Returns the bare api/contentResource/label prefix. handelOtherPlay, handelPlayDepart and
        // handelDiseaseInfo extend that prefix with all, depart and disease as a final segment.
        return BaseUrl_Inquisition + "api/contentResource/label";
    }

    ///查询视频和音频的疾病数据
    public static String handelDiseaseInfo(){
        return BaseUrl_Inquisition + "api/contentResource/label/disease";
    }

    ///是否在使用方案
    public static String handelPlayDepartInfoIsUse(){
        // The usage check and the usage insert in handelPlayDepartInfoUse share userUse/ on the
        // inquiry base.
        return BaseUrl_Inquisition + "userUse/queryIfUse";
    }

    ///使用方案
    public static String handelPlayDepartInfoUse(){
        return BaseUrl_Inquisition + "userUse/insertProgramme";
    }

    ///查询积分商品  商城
    public static String handelCoinShopping(){
        return BaseUrl_Inquisition + "shoppingProd/yihaoIntegralProd";
    }


    ///未读条数
    public static String handelUnReadMeaasge(){
        // The unread count and the system message list both use systemInfo/ on the community base
        // and differ only in the last segment.
        return BaseUrl_Community + "systemInfo/queryCount";
    }

    ///系统消息界面
    public static String handelSystemMeaasge(){
        return BaseUrl_Community + "systemInfo/queryInfo";
    }

    ///查询功能状态
    public static String handelAddress(){
        return BaseUrl_Community + "communityUtil/queryFunctionState";
    }

    ///哪些能分享
    public static String handelShare(){
        return BaseUrl_Community + "activity/queryActivityState";
    }

    ///分享赠送币列表
    public static String handelShareCoin(){
        return BaseUrl_Community + "interfaces/aihuiCoin/queryGetCoinList";
    }

    /// 签到，今日签到查询
    public static String handelSignDay(){
        // The three sign-in endpoints share userSignedLogs/ on the community base and differ only
        // in the final segment.
        return BaseUrl_Community + "userSignedLogs/queryTodaySign";
    }

    /// 签到，签到记录查询
    public static String handelSignCoin(){
        return BaseUrl_Community + "userSignedLogs/querySigned";
    }

    /// 签到
    public static String handelSign(){
        return BaseUrl_Community + "userSignedLogs/sign";
    }

    ///新版AI问题查询
    public static String handelAIQuestion(){
        return BaseUrl_Inquisition + "api/resource/audio/esQuery";
    }

    ///新版AI查询
    public static String handelAIResult(){
        // Unlike every other method here, the result ends in a slash after api/resource/audio, so
        // anything appended to it must not start with another slash. handelAIQuestion uses the
        // esQuery leaf under the same prefix.
        return BaseUrl_Inquisition + "api/resource/audio/";
    }

/*
* 上传token
* */
    public static String handelUpToken(){
        // Token upload, login-token retrieval and the login-state check use three different
        // controllers on the community base: loginLog/, interfaces/user/ and loginState/.
        return BaseUrl_Community + "loginLog/insert";
    }

    /*
    * 以接口方式获取融云token
    * */
    public static String handelGetLoginToken(){
        return BaseUrl_Community + "interfaces/user/getLoginToken";
    }

    /*
   * 检测登录状态
   * */
    public static String handelLoginToken(){
        return BaseUrl_Community + "loginState/check";
    }

    /*
     * 查询血糖表
     * */
    public static String getBloodTableUrl(){
        // The blood table uses bloodTable/ on the inquiry base, separate from the bloodSugar/ list
        // and update endpoints.
        return BaseUrl_Inquisition + "bloodTable/query";
    }


    public static String getDrugFirstUrl(){
        // The parent and child effect categories come from medicine/effect/ on the doctor-app
        // base. Keyword and condition search in getDrugSearch and getDrugList use medicine/
        // directly.
        return BaseUrl_DoctorApp + "medicine/effect/queryParentEffects";
    }

    public static String getDrugSecondUrl(){
        return BaseUrl_DoctorApp + "medicine/effect/queryChildEffects";
    }

    public static String getDrugSearch(){
        return BaseUrl_DoctorApp + "medicine/queryMedicineByKeyword";
    }

    public static String getDrugList(){
        return BaseUrl_DoctorApp + "medicine/queryMedicineByCondition";
    }

    public static String handelTeamInfo(){
        // Team detail, owner check and leaving share team/ on the inquiry base; handelTeamService
        // reads from util/ instead.
        return BaseUrl_Inquisition + "team/queryTeamDetail";
    }

    public static String handelTeamMain(){
        return BaseUrl_Inquisition + "team/judgeOwner";
    }

    public static String handelTeamOut(){
        return BaseUrl_Inquisition + "team/leave";
    }

    public static String handelTeamService(){
        return BaseUrl_Inquisition + "util/queryTangyouUrl";
    }

    public static String handelOrderState(){
        return BaseUrl_Inquisition + "serviceOrderRun/queryOrderRunState";
    }

    public static String handelMedicineUserAddress(){
        return BaseUrl_Inquisition + "shoppingYihaoAddress/query";
    }

    public static String handelMedicineUserMedicineList(){
        return BaseUrl_Inquisition + "pharmacyOrder/pharOrders";
    }

    public static String handelMedicineUserMedicineAllList(){
        // The prescription list uses prescription/ on the inquiry base. The prescription log and
        // status methods further down use the same segment on the doctor-app base.
        return BaseUrl_Inquisition + "prescription/queryPrescription";
    }

    public static String handelMedicineDetail(){
        // Pharmacy-order list, detail, cancel, logistics, insert and confirmation all share
        // pharmacyOrder/ on the inquiry base.
        return BaseUrl_Inquisition + "pharmacyOrder/queryOrderDetail";
    }

    public static String handelMedicineCancel(){
        return BaseUrl_Inquisition + "pharmacyOrder/cancelOrder";
    }

    public static String handelMedicineSendState(){
        return BaseUrl_Inquisition + "pharmacyOrder/queryLogisticDetail";
    }

    public static String handelMedicineOrderPay(){
        return BaseUrl_Inquisition + "pharmacyOrder/insert";
    }

    public static String handelMedicineAddress(){
        return BaseUrl_Inquisition + "pharmacy/queryNear";
    }

    public static String handelMedicineOrderState(){
        // Both prescription-log and prescription-status lookups are on the doctor-app base, unlike
        // the pharmacy-order methods around them.
        return BaseUrl_DoctorApp + "prescription/queryLog";
    }

    public static String handelMedicineState(){
        return BaseUrl_DoctorApp + "prescription/query";
    }

    public static String handelMedicineConfirm(){
        return BaseUrl_Inquisition + "pharmacyOrder/askOrder";
    }

    public static String handelIMServiceRecord(){
        return BaseUrl_Inquisition + "serviceOrder/queryOrderByDoctorIdAndUserId";
    }

    public static String handelWXDoctorCode(){
        return BaseUrl_Inquisition + "userFollowDoctor/getDoctorInfo";
    }

    public static String handelMyReportPictureUp(){
        // Returns the same doctor-app photo/uploadPhoto URL as handelHealthDeviceEcgDataUp. Each
        // method holds its own literal, so editing one leaves the other unchanged.
        return BaseUrl_DoctorApp + "photo/uploadPhoto";
    }

    public static String handelMyReportInfoUp(){
        // Adding, deleting and renaming inspection reports all use healthRecord/ on the inquiry
        // base.
        return BaseUrl_Inquisition + "healthRecord/addInspectionReport";
    }

    public static String handelMyReportInfoDelate(){
        return BaseUrl_Inquisition + "healthRecord/deleteInspectionReport";
    }

    public static String handelMyReportRemark(){
        return BaseUrl_Inquisition + "healthRecord/alertInspectionAlias";
    }

    public static String handelGoodDoctor(){
        // Appended to BaseUrl_Community_Base, so the path starts at the host root with
        // wechat-public-account/ and has no community/ segment; eligibility builds its URL the
        // same way.
        return BaseUrl_Community_Base + "wechat-public-account/haodf/url/get";
    }

    public static String handelHealthTempRecord(){
        // The temperature methods share temperature/ on the inquiry base, except for the add
        // method, which posts to healthRecord/insert.
        return BaseUrl_Inquisition + "temperature/queryAllTemperature";
    }

    /**
     * Same URL as addHealthDate, since both post to healthRecord/insert. Changing either method
     * does not change the other.
     */
    public static String handelAddHealthTempRecord(){
        return BaseUrl_Inquisition + "healthRecord/insert";
    }

    public static String handelHealthTempDayRecord(){
        return BaseUrl_Inquisition + "temperature/queryTemperatureByDate";
    }

    public static String handelHealthTempRecordInfo(){
        return BaseUrl_Inquisition + "temperature/queryTemperatureDetail";
    }

    public static String handelDeleteHealthTempRecordInfo(){
        return BaseUrl_Inquisition + "temperature/deleteTemperatureById";
    }

    public static String handelHealthHeartRecord(){
        // The heart-rate methods follow the same pattern as the temperature ones (all records, by
        // date, detail, delete by id), using heartRate/ on the inquiry base.
        return BaseUrl_Inquisition + "heartRate/queryAllHeartRate";
    }

    public static String handelHealthHeartDayRecord(){
        return BaseUrl_Inquisition + "heartRate/queryHeartRateByDate";
    }

    public static String handelHealthHeartRecordInfo(){
        return BaseUrl_Inquisition + "heartRate/queryHeartRateDetail";
    }

    public static String handelDeleteHealthHeartRecordInfo(){
        return BaseUrl_Inquisition + "heartRate/deleteHeartRateById";
    }

    public static String handelHealthDeviceTime(){
        return BaseUrl_Inquisition + "healthRecord/queryUploadTime";
    }

    public static String handelHealthDeviceEcgDataUp(){
        return BaseUrl_DoctorApp + "photo/uploadPhoto";
    }

    public static String handelHealthEcgInfo(){
        // ECG detail sits under heartRate/ but on the doctor-app base, unlike the inquiry-base
        // heart-rate queries above.
        return BaseUrl_DoctorApp + "heartRate/queryElectrocardiographDetail";
    }

    public static String handelHealthDeviceBuy(){
        return BaseUrl_Inquisition + "healthRecord/queryProductExplain";
    }


        //查询心率记录
    public static String queryHeartRateRecord(){
        return BaseUrl_Inquisition + "heartRate/queryHeartRateRecord";
    }

    //查询体温记录
    public static String queryTemperatureRecord(){
        return BaseUrl_Inquisition + "temperature/queryTemperatureRecord";
    }

    //查询家庭成员记录
    public static String getHealthMemberList(){
        // The member list, daily-activity types and activity save all share noteFriends/ on the
        // inquiry base.
        return BaseUrl_Inquisition + "noteFriends/queryNotesList";
    }

    //查询每天类型集合
    public static String getHealthActivityDayList(){
        return BaseUrl_Inquisition + "noteFriends/queryDailyactivityType";
    }

    //保存活动详情
    public static String upHealthActivityDayList(){
        return BaseUrl_Inquisition + "noteFriends/saveDailyactivity";
    }

    public static String getDataList() {
        // Type-filtered record query under healthRecord/. It is a different path from
        // queryHealthRecordType, which getHealthRecordTypeDate uses.
        return BaseUrl_Inquisition + "healthRecord/queryHealthRecordByType";
    }

    public static String sendAccreditMessage(){
        // Sending and verifying the authorization code use interfaces/sms/ on the community base.
        // The feedback, selection, switch and revoke endpoints below use noteFriends/ on the
        // inquiry base.
        return BaseUrl_Community + "interfaces/sms/sendAccreditMessage";}

    public static String checkSendAccreditMessage(){
        return BaseUrl_Community + "interfaces/sms/verifyAccreditMessageCode";}

    public static String checkQueryAccredFeedback(){
        return BaseUrl_Inquisition + "noteFriends/queryAccredFeedback";}

    public static String choiceNoteFriends(){
        return BaseUrl_Inquisition + "noteFriends/choiceNoteFriends";}

    //查询他人健康档案资料 noteFriends/switchNoteFriends
    public static String handelBindUserDoctorInfo(){
        return BaseUrl_Inquisition + "noteFriends/switchNoteFriends";}

    public static String handleDeleteAuthorization(){
        return BaseUrl_Inquisition + "noteFriends/relieveAccredit";}

    public static String handleOneSelfAuthorization(){
        return BaseUrl_Inquisition + "noteFriends/choiceAccredAccount";}

    /*
    * 慢病随访测评列表
    * */
    public static String assessmentList(){
        // Builds api/assessment/list on the CMS host, so moving the host root of the other
        // services does not affect it.
        return BaseUrl_Cms + "api/assessment/list";}

    /*
     * 服务包资格校验
     * */
    public static String eligibility(){
        // Like handelGoodDoctor, this skips community/ and sits under wechat-public-account/ at
        // the host root.
        return BaseUrl_Community_Base + "wechat-public-account/package/eligibility";}

    /*
     * 我的签约家庭医生信息
     * */
    public static String familyDoctorInfo(){
        // Family-doctor information comes from familyDoctor/ on the inquiry base.
        return BaseUrl_Inquisition + "familyDoctor/familyDoctorInfo";}

}
