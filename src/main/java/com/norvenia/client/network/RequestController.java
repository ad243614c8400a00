/*
 * Each server endpoint is wrapped in a public method that passes the caller's listener, parameters
 * and tag to one private sendRequest, together with that endpoint's URL. sendRequest hands these
 * to RequestBase.request and relays the success and error callbacks back to the caller's
 * OnResponse unchanged. The only state is the lazily created shared instance, so callers use
 * getInstance and then any endpoint method, in any order. cancelAllRequests later drops the
 * pending requests that carry a given tag. Two methods at the end build their URL from a base the
 * caller supplies, not from BRURL.
 */
package com.norvenia.client.network;

import android.app.Activity;
import android.content.Context;

import client.bluerhino.cn.lib_http.HttpSync;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.utils.CommonUtils;

public final class RequestController {
	
	/**
	 * Created on the first getInstance call and then kept for the life of the process; it holds no
	 * per-request state.
	 */
	private static RequestController instance;
	
	/**
	 * The first call creates the instance and every later call returns that same object.
	 */
	public static RequestController getInstance(){
		if (instance == null) {
			instance = new RequestController();
		}
		return instance;
	}

    /**
     * Each endpoint method passes its Activity to sendRequest as the Context. The tag is
     * what cancelAllRequests later matches on, so requests meant to be cancelled together must
     * share it.
     */
    public void requestOperationList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.operationListUrl, params, tag);
    }
    /**
     * 获取广告列表
     */
    public void requestAdvertisements(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.adListUrl, params, tag);
    }
    /**
     * 是否指派
     */
    public void requestAssignedDriver(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.assignedDriverUrl, params, tag);
    }
    /**
     * 是否免费
     */
    public void getCancelOrderTips(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.preCancelUrl, params, tag);
    }
    /**
     * 用户消费
     */
    public void requestCapitalDetails(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.capitalDetailUrl, params, tag);
    }
    /**
     * 充值页面
     */
    public void getPreChargeDiscount(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.preChargeInfoUrl, params, tag);
    }
    /**
     * 地址列表
     */
    public void requestCommonAddressList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.newCommonAddressUrl, params, tag);
    }
    /**
     * 流程详情
     */
    public void requestOrderDetail(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.orderDetailUrl, params, tag);
    }
    /**
     * 司机位置与轨迹
     */
    public void requestTrackAndLocation(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.trackAndLocationUrl, params, tag);
    }
    /**
     * 所有的司机信息
     */
    public void requestDispatchDrivers(Activity activity, final OnResponse response, RequestParams params, String tag){
        // This uses the same URL as requestEvaluationDriverInfo, so both methods send identical requests.
        // Changing the URL of one leaves the other as it is.
        sendRequest(activity,response, BRURL.legacyDriverUrl, params, tag);
    }

    /**
     * Posts to dynamicCodeUrl; loginByDynamicCode posts to a different URL, loginByDynamicCodeUrl.
     */
    public void sendVerificationCode(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.dynamicCodeUrl, params, tag);
    }

    public void requestCollectDrivers(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.favouriteDriverListUrl, params, tag);
    }
    /**
     * 用户发票信息
     */
    public void requestInvoiceRecords(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.getInvoiceUrl, params, tag);
    }
    /**
     * 得到发票详情
     */
    public void requestInvoiceDetail(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.invoiceDetailUrl, params, tag);
    }
    /**
     * 消息通知相关
     */
    public void getNoticeSettings(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.getNoticeOptionUrl, params, tag);
    }

    /**
     * Uses preChargeCouponInfoUrl, which differs from the preChargeInfoUrl used by
     * getPreChargeDiscount.
     */
    public void getRechargeCouponInfo(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.preChargeCouponInfoUrl, params, tag);
    }
    /**
     * 获取订单的价格明细
     */
    public void getPriceDetail(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.priceDescriptionUrl, params, tag);
    }
    /**
     * 发票接口
     */
    public void requestInvoiceRest(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.invoiceRestUrl, params, tag);
    }
    /**
     * 订单实时进度
     */
    public void requestTrack(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.trackUrl, params, tag);
    }
    /**
     * 完善 APP 用户信息
     */
    public void requestUserBasicInfo(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.userBasicInfoUrl, params, tag);
    }
    /**
     * 用户信息
     */
    public void getUserInfo(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.userInfoUrl, params, tag);
    }
    /**
     * 个人中心-用户余额页面数据接口
     */
    public void getAccountBalance(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.userMoneyInfoUrl, params, tag);
    }
    /**
     * 个人中心-获取我的推荐信息
     */
    public void requestUserShareInfo(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.userShareInfoUrl, params, tag);
    }
    /**
     * 获取历史行程
     */
    public void requestHistoryOrders(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.historyListUrl, params, tag);
    }
    /**
     * 验证码登录
     */
    public void loginByDynamicCode(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.loginByDynamicCodeUrl, params, tag);
    }
    /**
     * 密码登录
     */
    public void loginByPassword(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.loginByPwdUrl, params, tag);
    }
    /**
     * 退出登录
     */
    public void logout(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.logoutUrl, params, tag);
    }
    /**
     * 历史订单
     */
    public void requestOrderList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.orderListUrl, params, tag);
    }
    /**
     * 添加司机的小费
     */
    public void addOrderTip(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.addOrderTipUrl, params, tag);
    }
    /**
     * 修改密码
     */
    public void resetPassword(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.resetPasswordUrl, params, tag);
    }
    /**
     * 意见反馈
     */
    public void submitFeedback(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.feedbackUrl, params, tag);
    }
    /**
     * 扫一扫
     */
    public void submitScanCode(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.saoYiSaoUrl, params, tag);
    }
    /**
     * 得到流程总价
     */
    public void requestOrderCoast(Activity activity, final OnResponse response, RequestParams params, String tag){
        // The method name is spelled "Coast"; it posts to legacyBillInfoUrl.
        sendRequest(activity,response, BRURL.legacyBillInfoUrl, params, tag);
    }
    /**
     * 回写通知状态
     */
    public void saveNoticeSettings(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.setNoticeOptionUrl, params, tag);
    }
    /**
     * 用户使用的优惠券
     */
    public void getCouponList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.couponsListUrl, params, tag);
    }

    /**
     * Posts to updateOrderV2Url and adds nothing to the parameters beyond what the caller built.
     */
    public void updateOrderV2(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.updateOrderV2Url, params, tag);
    }
    /**
     * 用户过期的优惠券
     */
    public void getOverdueCouponList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.couponsExpiredUrl, params, tag);
    }
    /**
     * 修改昵称和邮箱
     */
    public void updateUserInfo(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.updateUserInfoUrl, params, tag);
    }
    /**
     * 可以兑换的优惠券
     */
    public void getDiscountList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.validCouponsUrl, params, tag);
    }
    /**
     * 用户中心信息
     */
    public void requestUserData(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.userDataUrl, params, tag);
    }
    /**
     * 预估价格
     */
    public void requestOrderPriceDescription(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.orderPriceDescriptionUrl, params, tag);
    }
    /**
     * 得到预支付订单号
     */
    public void requestPrepayId(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.prepayIdUrl, params, tag);
    }
    /**
     * 进度和司机位置
     */
    public void requestOrderProgress(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.progressUrl, params, tag);
    }

    /**
     * 微信生成订单
     */
    public void requestWechatPayId(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.wechatPayIdUrl, params, tag);
    }

    /**
     * Uses orderPrepayIdUrl, which is a different endpoint from the prepayIdUrl used by
     * requestPrepayId, so the two are not interchangeable.
     */
    public void requestOrderPrepayId(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.orderPrepayIdUrl, params, tag);
    }

    /**
     * Fetches from preScreenUrl.
     */
    public void requestWelcomeImages(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.preScreenUrl, params, tag);
    }
    /**
     * 所有的司机信息
     */
    public void requestEvaluationDriverInfo(Activity activity, final OnResponse response, RequestParams params, String tag){
        // This uses the same URL as requestDispatchDrivers; see the note there.
        sendRequest(activity,response, BRURL.legacyDriverUrl, params, tag);
    }
    /**
     * 添加订单评论
     */
    public void requestEvaluateOrder(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.legacyOrderCommentUrl, params, tag);
    }

    /**
     * Posts to addComplaintUrl with the caller's parameters.
     */
    public void submitComplaint(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.addComplaintUrl, params, tag);
    }
    /**
     * 添加常去地址
     */
    public void addCommonAddress(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.addFavouriteAddressUrl, params, tag);
    }
    /**
     * 添加常用收藏司机
     */
    public void addFavouriteDriver(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.addFavouriteDriverUrl, params, tag);
    }
    /**
     * 添加发票信息
     */
    public void addInvoice(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.addInvoiceUrl, params, tag);
    }
    /**
     * 保存确认订单
     */
    public void affirmOrder(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.orderAffirmUrl, params, tag);
    }
    /**
     * 计算每种车型的预估价格
     */
    public void calculatePrice(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.calculatePriceUrl, params, tag);
    }
    /**
     * 取消订单
     */
    public void requestCancelOrder(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.legacyCancelOrderUrl, params, tag);
    }
    /**
     * 城市数据接口
     */
    public void requestCityData(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.cityDataUrl, params, tag);
    }
    /**
     * 支付
     */
    public void topUpMoney(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.topUpMoneyUrl, params, tag);
    }
    /**
     * 调度确认
     */
    public void requestSelectDriver(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.confirmDriverUrl, params, tag);
    }
    /**
     * 确认收货
     */
    public void confirmReceipt(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.confirmReceiptUrl, params, tag);
    }
    /**
     * 兑换优惠券
     */
    public void exchangeCoupon(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.convertCouponsUrl, params, tag);
    }
    /**
     * 删除常去地址
     */
    public void deleteCommonAddress(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.delFavouriteAddressUrl, params, tag);
    }
    /**
     * 删除常用司机
     */
    public void requestRemoveCollectDriver(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.delFavouriteDriverUrl, params, tag);
    }

    /**
     * Posts to addLxnDeviceAppListUrl; whatever the caller puts into params is what gets sent.
     */
    public void addLxnDeviceAppList(Activity activity, final OnResponse response, RequestParams params, String tag){
        sendRequest(activity,response, BRURL.addLxnDeviceAppListUrl, params, tag);
    }

    /**
     * 超额支付申诉接口
     */
    public void extraOrderPayAppeal(Context con, final OnResponse response, RequestParams params, String tag){
        // This is the only endpoint method here that takes any Context rather than an Activity, so
        // it can be called from code that has no activity at hand.
        sendRequest(con,response, BRURL.extraOrderPayAppealUrl, params, tag);
    }


    /**
     * actionMethod is the full request URL. Every public method funnels through here, so a change
     * to callback relaying or error handling applies to all endpoints at once. The response
     * listener must be non-null, because both relay methods call it directly.
     */
    private void sendRequest(Context con, final OnResponse response, String actionMethod, RequestParams params, String requestTag) {
		// If RequestBase.request throws while starting the request, the exception is printed and
		// its message is shown as a toast. The caller's listener then gets neither callback, so
		// any loading state in the caller is left as it was.
		try {
			RequestBase.request(con, new RequestBase.RequestBaseOnResponse() {				
				@Override
				public void onSuccessRespose(String response2) {
					// Passes the raw response string through without parsing it; each caller
					// decodes its own format.
					response.onSuccessRespose(response2);
				}
				
				@Override
				public void onErrorResponse(int errorCode, String errorMessage) {
					// Passes the error code and message through as they came, with no mapping.
					response.onErrorResponse(errorCode, errorMessage);
				}
			}, actionMethod, params, requestTag);
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtils.showToast( e.getMessage());
		}
	}
	
	/**
	 * These are the callbacks callers implement. Their signatures match
	 * RequestBase.RequestBaseOnResponse, which lets sendRequest forward each call one to one.
	 */
	public interface OnResponse{
		public void onSuccessRespose(String response);
		public void onErrorResponse(int errorCode, String errorMessage);
	}
	
	/**
	 * The application-wide ApplicationController is passed as the context, not an activity. The
	 * tag must equal the one given to the request methods for those requests to be matched.
	 */
	public void cancelAllRequests(String requestTag) {
		HttpSync.getInstance().cancelAllRequest(ApplicationController.getInstance(), requestTag);
	}

    /**
     * 用户信息
     */
    public void requestUserInfo(Activity activity, final OnResponse response, RequestParams params, String tag, String baseUrl){
        // The path is appended to baseUrl as given. For example, baseUrl "X" gives
        // "X/Users/getUserInfo", so a base ending in "/" yields a double slash. getUserInfo above
        // uses BRURL.userInfoUrl instead.
        sendRequest(activity,response,baseUrl+"/Users/getUserInfo", params, tag);
    }

    /**
     * 密码登录
     */
    public void requestLoginByPassword(Activity activity, final OnResponse response, RequestParams params, String tag, String baseUrl){
        // Built the same way as requestUserInfo: base "X" becomes "X/Auths/loginByPwd".
        // loginByPassword uses BRURL.loginByPwdUrl instead.
        sendRequest(activity,response,baseUrl+"/Auths/loginByPwd", params, tag);
    }
}
