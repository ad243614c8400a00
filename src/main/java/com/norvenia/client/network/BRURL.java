/*
 * Defines the server endpoint addresses the client calls, as public string constants. Most of them
 * append a path to baseUrl, inherited from BRURL_BASE. Because baseUrl is not a compile-time
 * constant, each of those concatenations runs once, when this class is initialized. A few
 * addresses use a fixed host instead. Several are format templates with positional %n$s
 * placeholders to fill with String.format, and one ends with an open query key for the caller to
 * append a value to.
 */
package com.norvenia.client.network;

/**
 * Extends BRURL_BASE so that baseUrl can be used here by its simple name. Java initializes the
 * superclass first, so baseUrl holds whatever value it has at that moment when these fields are
 * built.
 */
public class BRURL extends BRURL_BASE {

    /**
     * Uses a fixed host, so changing baseUrl never affects this address or the other fixed-host
     * entries.
     */
    public static final String priceInfoUrl = "http://www.freight-app.example/wap/getPriceInfo";
    //阿里支付回调
    public static final String aliPayBackUrl = "http://openapi.freight-app.example/Pay/aliBack";
    /**
     * Fill with String.format(carTypeWithSessionUrl, sessionId). For example, a session id "abc"
     * ends the address with "?session_id=abc".
     */
    public static final String carTypeWithSessionUrl = "http://www.freight-app.example/Wap/carType?session_id=%1$s";
    //用户协议
    public static final String userAgreementUrl = "http://h5.freight-app.example/build/h5/useragreement.html";
    //消息中心
    public static final String msgCenterUrl = "http://wap.freight-app.example/msgcenter";

    //充值
    public static final String topUpMoneyUrl = baseUrl + "/MobileApi/topUpMoney";

    /**
     * Same path as carTypeWithSessionUrl, but without the session query, so it needs no
     * formatting.
     */
    public static final String carTypeUrl = "http://www.freight-app.example/wap/carType";
    //常见问题
    public static final String questionUrl = "http://www.freight-app.example/Wap/question.shtml";
    /**
     * Takes two positional arguments: %1$s is the trade number and %2$s is the session id. For
     * example, String.format(payOrdersUrl, "T1", "S9") ends with "tradeNum=T1&session_id=S9".
     */
    public static final String payOrdersUrl = baseUrl + "/yipay/payorders?fromApp=android&tradeNum=%1$s&session_id=%2$s";



     //获取充值金额
    public static final String preChargeInfoUrl = baseUrl + "/Infos/getPreChargeInfo";

    //微信生成订单
    public static final String wechatPayIdUrl = baseUrl + "/AppWechatPay/getPayId";


    /**
     * Takes a single argument, the trade number, through %1$s. The fromApp value is already fixed
     * in the template.
     */
    public static final String yipayTopUpUrl = baseUrl + "/Yipay/topUpMoney?fromApp=android&tradeNum=%1$s";

    /**
     * Builds the same address as orderPrepayIdUrl, since both append "/Order/getPrepayId" to
     * baseUrl.
     */
    public static final String prepayIdUrl = baseUrl + "/Order/getPrepayId";


    //获取验证码
    public static final String dynamicCodeUrl = baseUrl + "/Auths/getDynamicCode";

    //验证码登录
    public static final String loginByDynamicCodeUrl = baseUrl + "/Auths/loginByDynamicCode";
    //密码登录
    public static final String loginByPwdUrl = baseUrl + "/Auths/loginByPwd";
    //重置密码
    public static final String resetPasswordUrl = baseUrl + "/Auths/resetPassword";
    //注销
    public static final String logoutUrl = baseUrl + "/Auths/logout";
    //获取用户信息
    public static final String userInfoUrl = baseUrl + "/User/info";
    //广告
    public static final String adListUrl = baseUrl + "/Setting/adList";

    /**
     * Lower-case "infos" path. It is a separate route from preScreenUrl, which sits under
     * /Setting.
     */
    public static final String prescreenUrl = baseUrl + "/infos/prescreen";
    //计价介绍
    public static final String priceDescriptionUrl = baseUrl + "/Infos/getPriceDescription";
    //获取城市
    public static final String cityDataUrl = baseUrl + "/Infos/getCityData";
    //设备信息
    public static final String addLxnDeviceAppListUrl = baseUrl + "/Users/addLxnDeviceApplist";
    //邀请好友
    public static final String inviteUserUrl = baseUrl + "/InviteUser/inviteUser?inviteCode=";
    /**
     * The only endpoint under /OrderApi in this class. The "_v2" suffix is part of the path.
     */
    public static final String updateOrderV2Url = baseUrl + "/OrderApi/updateOrder_v2";
    /**
     * Posts to /infos/feedback, a separate path from addFeedbackUrl, which posts to
     * /User/addFeedback.
     */
    public static final String feedbackUrl = baseUrl + "/infos/feedback";
    public static final String historyListUrl = baseUrl + "/Orders/getHistoryList";
    public static final String operationListUrl = baseUrl + "/Infos/getOperationList";
    public static final String invoiceDetailUrl = baseUrl + "/Infos/getInvoiceDetail";
    public static final String userShareInfoUrl = baseUrl + "/Infos/getUserShareInfo";
    public static final String preChargeCouponInfoUrl = baseUrl + "/Infos/getPreChargeCouponInfo";
    //订单详情
    public static final String orderDetailUrl = baseUrl + "/Orders/getDetail";
    /**
     * Routes under /Orders (plural) are separate from the /Order (singular) routes further down.
     * Fields with similar names in the two groups do not share a path unless their suffixes match.
     */
    public static final String trackAndLocationUrl = baseUrl + "/Orders/getTrackAndLocation";
    public static final String calculatePriceUrl = baseUrl + "/Orders/calculatePrice";
    public static final String affirmPaymentUrl = baseUrl + "/Orders/affirmPayment";
    public static final String addOrderTipUrl = baseUrl + "/Orders/addOrderTip";
    public static final String assignedDriverUrl = baseUrl + "/Orders/getAssignedDriver";
    public static final String confirmDriverUrl = baseUrl + "/Orders/confirmDriver";
    //取消订单
    public static final String cancelInfoUrl = baseUrl + "/Orders/getCancelInfo";
    /**
     * cancelOrderAltUrl and legacyCancelOrderUrl produce exactly this same /Orders/cancel address.
     */
    public static final String cancelOrderUrl = baseUrl + "/Orders/cancel";
    public static final String orderListUrl = baseUrl + "/Orders/getList";
    public static final String addCommentUrl = baseUrl + "/Orders/addComment";
    public static final String addComplaintUrl = baseUrl + "/Orders/addComplaint";
    public static final String confirmReceiptUrl = baseUrl + "/Orders/confirmReceipt";
    //获取司机信息
    public static final String driverInfoUrl = baseUrl + "/Orders/getDriverInfo";
    /**
     * Coupon queries live under /Coupons. couponsListUrl and couponsExpiredUrl below follow the
     * same prefix.
     */
    public static final String validCouponsUrl = baseUrl + "/Coupons/valid";
    public static final String orderProgressUrl = baseUrl + "/Orders/getOrderProgress";
    public static final String billInfoUrl = baseUrl + "/Orders/getBillInfo";
    public static final String newCommonAddressUrl = baseUrl + "/Users/getNewCommonAddress";
    public static final String convertCouponsUrl = baseUrl + "/Users/convertCounpons";
    public static final String favouriteDriverListUrl = baseUrl + "/Users/getFavouriteDriverList";
    public static final String delFavouriteDriverUrl = baseUrl + "/Users/delFavouriteDriver";
    public static final String addFavouriteAddressUrl = baseUrl + "/Users/addFavouriteAddress";
    public static final String delFavouriteAddressUrl = baseUrl + "/Users/delFavouriteAddress";
    public static final String addInvoiceUrl = baseUrl + "/Users/addInvoice";
    public static final String getInvoiceUrl = baseUrl + "/Users/getInvoice";
    public static final String capitalDetailUrl = baseUrl + "/Users/getCapitalDetail";
    public static final String saoYiSaoUrl = baseUrl + "/Users/saoYiSao";
    public static final String setNoticeOptionUrl = baseUrl + "/Users/setNoticeOption";
    public static final String getNoticeOptionUrl = baseUrl + "/Users/getNoticeOption";
    public static final String userMoneyInfoUrl = baseUrl + "/Users/getUserMoneyInfo";
    /**
     * The only route under /Invoice. The other invoice calls, addInvoiceUrl and getInvoiceUrl, sit
     * under /Users.
     */
    public static final String invoiceRestUrl = baseUrl + "/Invoice/rest";
    public static final String addFavouriteDriverUrl = baseUrl + "/Users/addFavouriteDriver";
    public static final String userBasicInfoUrl = baseUrl + "/Users/getUserBasicInfo";
    public static final String updateUserInfoUrl = baseUrl + "/Users/updateUserInfo";
    public static final String uploadGoodsImgUrl = baseUrl + "/Infos/uploadGoodsImg";
    /**
     * Uses the singular /User prefix, like userInfoUrl, while most account calls around it use
     * /Users.
     */
    public static final String userDataUrl = baseUrl + "/User/data";
    public static final String couponsListUrl = baseUrl + "/Coupons/list";
    public static final String couponsExpiredUrl = baseUrl + "/Coupons/expired";
    /**
     * Returns a single assigned driver, as distinct from assignedDriverUrl at
     * /Orders/getAssignedDriver.
     */
    public static final String singleAssignedDriverUrl = baseUrl + "/Orders/getSingleAssignedDriver";
    public static final String extraOrderPayAppealUrl = baseUrl + "/Orders/extraOrderPayAppeal";
    public static final String orderPriceDescriptionUrl = baseUrl + "/Infos/getOrderPriceDescription";


    /***feedback模块接口*/
    //新增反馈记录
    public static final String addFeedbackUrl = baseUrl + "/User/addFeedback";
    //查看反馈记录
    public static final String feedbacksUrl = baseUrl + "/User/getFeedbacks";
    //回复反馈记录
    public static final String replyFeedbackUrl = baseUrl + "/User/replyFeedback";
    //查看反馈详情
    public static final String detailFeedbackUrl = baseUrl + "/User/detailFeedback";

    /**
     * Starts a block of singular /Order and /User routes, which are separate from the plural
     * /Orders and /Users ones above.
     */
    public static final String orderGidUrl = baseUrl + "/Order/getOrderGid";
    public static final String cancelWinUrl = baseUrl + "/Order/cancelWin";
    public static final String commentsUrl = baseUrl + "/Order/getComments";
    public static final String freeUrl = baseUrl + "/Order/free";
    public static final String tmpDeamonUrl = baseUrl + "/Tmp/deamon";
    public static final String saoUrl = baseUrl + "/User/sao";
    public static final String consumeUrl = baseUrl + "/User/consume";
    //充值详情
    public static final String chargeDetailUrl = baseUrl + "/User/chargeDetail";
    /**
     * Together with blackListUrl, covers blocking a driver and listing the blocked ones, both
     * under /User.
     */
    public static final String blackDriverUrl = baseUrl + "/User/blackDriver";
    public static final String blackListUrl = baseUrl + "/User/blackList";
    //查询用户推荐司机
    public static final String recommendDriverUrl = baseUrl + "/User/recommendDriver";
    //给司机评级
    public static final String remarkDriverUrl = baseUrl + "/User/remarkDriver";
    //我的司机
    public static final String myDriverUrl = baseUrl + "/User/myDriver";
    //补充运价
    public static final String addDiffPriceUrl = baseUrl + "/Order/addDiffPrice";
    /**
     * Resolves to the same /Orders/cancel address as cancelOrderUrl, not to a singular /Order
     * route.
     */
    public static final String cancelOrderAltUrl = baseUrl + "/Orders/cancel";
    public static final String recallDriverUrl = baseUrl + "/Order/recallDriver";
    /**
     * A different route from addOrderTipUrl, which is /Orders/addOrderTip.
     */
    public static final String addTipsUrl = baseUrl + "/Order/addTips";
    //我的司机
    public static final String legacyMyDriverUrl = baseUrl + "/Order/myDriver";
    /**
     * Sits under /User, while addFavouriteDriverUrl uses /Users.
     */
    public static final String colDriverUrl = baseUrl + "/User/colDriver";
    //订单支付详情
    public static final String legacyBillInfoUrl = baseUrl + "/Order/billInfo";
    /**
     * Differs from prescreenUrl only in the capital S of the field name. The path itself points to
     * /Setting/preScreen instead.
     */
    public static final String preScreenUrl = baseUrl + "/Setting/preScreen";
    public static final String progressUrl = baseUrl + "/Order/progress";
    public static final String preCancelUrl = baseUrl + "/Order/preCancel";
    //运行轨迹
    public static final String trackUrl = baseUrl + "/Order/getTrack";
    //司机信息
    public static final String legacyDriverUrl = baseUrl + "/Order/driver";
    /**
     * The third field that yields /Orders/cancel, identical to cancelOrderUrl and
     * cancelOrderAltUrl.
     */
    public static final String legacyCancelOrderUrl = baseUrl + "/Orders/cancel";
    public static final String legacyOrderCommentUrl = baseUrl + "/Order/comment";
    public static final String legacyOrderListUrl = baseUrl + "/Order/list";
    /**
     * Inter-city and inner-city lists are two separate /Setting routes.
     */
    public static final String interCitysUrl = baseUrl + "/Setting/getInterCitys";
    public static final String innerCitysUrl = baseUrl + "/Setting/getInnerCitys";
    public static final String legacyOrderDetailUrl = baseUrl + "/Order/detail";
    //生成预支付订单
    public static final String orderPrepayIdUrl = baseUrl + "/Order/getPrepayId";

    //确认订单
    public static final String orderAffirmUrl = baseUrl + "/Order/affirm";
    //更新订单
    public static final String orderUpdateUrl = baseUrl + "/Order/update";
    //计算价格
    public static final String calPriceUrl = baseUrl + "/Order/calPrice";
    //配置城市
    public static final String settingCityDataUrl = baseUrl + "/Setting/getCityData";
    /**
     * Version check under /Infos, built from baseUrl like the rest.
     */
    public static final String checkVersionUrl = baseUrl + "/Infos/checkVersion";
    /**
     * Last constant. Every baseUrl-based field above is fixed once the class has initialized.
     */
    public static final String orderFlagUrl = baseUrl + "/Order/getOrderFlag";

}
