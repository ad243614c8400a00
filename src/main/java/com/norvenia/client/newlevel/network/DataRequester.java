/*
 * Builds the app's server requests and sends them through one shared NetworkManager. Each public
 * method follows the same path: it calls buildCommonParams, adds its own fields, captures the
 * generic response type with a Gson TypeToken, and wraps the caller's listener in an
 * HttpCallbackCodeFilter. It then hands all of this to sendGsonPost, together with a BRURL address
 * and a request tag. The class is a lazily created singleton, and getInstance must receive a
 * Context before the instance is first built, because the private constructor reads the static
 * appContext. Parameter maps are built fresh for each call, so the only shared state is that
 * static context and the single NetworkManager.
 */
package com.norvenia.client.newlevel.network;

import android.content.Context;
import android.text.TextUtils;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.network.BRURL;
import com.norvenia.client.newlevel.beans.CalculatedPriceResultBean;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.CountryBean;
import com.norvenia.client.newlevel.beans.DomesticCityBean;
import com.norvenia.client.newlevel.beans.DriverCommitItemBean;
import com.norvenia.client.newlevel.beans.FeedbackConversionInfoBean;
import com.norvenia.client.newlevel.beans.FeedbackItemBean;
import com.norvenia.client.newlevel.beans.ImGroupInfoBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.MiddleBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.beans.RechargeRecordBean;
import com.norvenia.client.newlevel.beans.RecordsOfConsumptionBean;
import com.norvenia.client.newlevel.beans.ResultOrderFlagBean;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.network.requester.NetworkManager;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.newlevel.utils.JsonUtils;
import com.norvenia.client.newlevel.utils.LocationUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.utils.ChannelUtil;
import com.norvenia.client.utils.CommonUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.lib_rsa.RsaMain;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求数据
 */

public class DataRequester {
 private final String tag="DataRequester";
 /**
  * Fetched once in the constructor from appContext and then reused by every request method in this
  * class.
  */
 private NetworkManager networkManager;

 /**
  * Static so that the holder-created singleton can read it. Only the application context is
  * stored, and it lives as long as the process, so an Activity passed to getInstance is not kept
  * alive by this field.
  */
 private static Context appContext;


 /**
  * 用于保证线程安全，单例得到对象
  *
  * @param context
  * @return
  */
 public static final DataRequester getInstance(Context context) {
  // Only the first call that finds this null stores a context, and later calls with other contexts
  // leave it unchanged. A null context on that first call throws here, because
  // getApplicationContext is invoked on it.
  if (appContext == null)
   appContext = context.getApplicationContext();

  // Reading SingletonHolder.instance is what loads the holder class and runs the private
  // constructor. That is why the context must be stored above first: swapping these steps would
  // hand NetworkManager a null context.
  return DataRequester.SingletonHolder.instance;
 }

 /**
  * 请求城市数据
  *
  * @param listener
  * @param ctx_city
  */
 public void requestCityData(HttpCallbackListener<JsonResultDataBaseBean<CityAttributeBean>> listener, String ctx_city) {
  // Common fields go in first and the method's own fields after them, so a later put with the same
  // key would replace the common value.
  Map<String, String> params = buildCommonParams();
  // update_time is always sent as the string "0", because "" + 0 yields "0".
  params.put("update_time", "" + 0);
  // city is left out entirely when ctx_city is null or empty, rather than being sent as an empty
  // value.
  if (!TextUtils.isEmpty(ctx_city)) {
   params.put("city", ctx_city);
  }
  // The anonymous TypeToken subclass keeps the full generic type
  // JsonResultDataBaseBean<CityAttributeBean>, which a class literal would lose to erasure. Gson
  // needs this type to build the nested data object, and every method below repeats the pattern
  // with its own result type.
  Type reference = new TypeToken<JsonResultDataBaseBean<CityAttributeBean>>() {
  }.getType();
  // The caller's listener is not given to NetworkManager directly but wrapped in a filter built
  // with appContext. The filter is the callback object that sendGsonPost receives.
  HttpCallbackCodeFilter<JsonResultDataBaseBean<CityAttributeBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<CityAttributeBean>>(appContext, listener);

  // The first argument is the BRURL address and the second is the request tag. The remaining
  // arguments are the same fixed values in every method of this class; only the params, type and
  // filter change.
  networkManager.sendGsonPost(BRURL.settingCityDataUrl, "REQUEST_CITY_DATA", params, null, true, null, true, reference, filter);
 }

 /**
  * 更新收藏司机状态（isDel 1 取消收藏）
  *
  * @param did
  * @param isDel
  */
 public void updateDriverBlockState(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String did, int isDel) {
  Map<String, String> params = buildCommonParams();
  // did is sent as given. isDel becomes its decimal string, so 1 is sent as "1", which by the
  // method's own note cancels the collection.
  params.put("did", did);
  params.put("isDel", isDel + "");
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);

  networkManager.sendGsonPost(BRURL.colDriverUrl, "REQUEST_ORDER_LIST", params, null, true, null, true, reference, filter);
 }

 /**
  * 请求创建的orderId对应的聊天组ID
  *
  * @param listener
  * @param orderId
  */
 public void requestImGroupId(HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>> listener, String orderId) {
  Map<String, String> params = buildCommonParams();
  // The order is identified by orderId here, whereas most order calls below use the order number
  // under orderNum.
  params.put("orderId", orderId);
  Type reference = new TypeToken<JsonResultDataBaseBean<ImGroupInfoBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<ImGroupInfoBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<ImGroupInfoBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.orderGidUrl, "GETIMGROUPID", params, null, true, null, true, reference, filter);
 }


 /**
  * 请求充值记录列表
  *
  * @param listener
  * @param pageSize
  * @param pageIndex
  */
 public void requestRechargeRecords(HttpCallbackListener<JsonResultDataBaseBean<RechargeRecordBean>> listener, int pageSize, int pageIndex){
  Map<String, String> params = buildCommonParams();
  // The page number goes under the key page, not pageIndex. The feedback, order-list and
  // driver-comment requests use pageIndex instead, so the key has to match the endpoint.
  params.put("pageSize", pageSize+"");
  params.put("page", pageIndex+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<RechargeRecordBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<RechargeRecordBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<RechargeRecordBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.chargeDetailUrl, "REQUEST_RECHARGE_RECODE_LIST", params, null, true, null, true, reference, filter);
 }

 /**
  * 请求消费记录列表
  *
  * @param listener
  * @param pageSize
  * @param pageIndex
  */
 public void requestConsumptionRecords(HttpCallbackListener<JsonResultDataBaseBean<RecordsOfConsumptionBean>> listener, int pageSize, int pageIndex){
  // Same paging keys as requestRechargeRecords; only the URL, tag and result type differ.
  Map<String, String> params = buildCommonParams();
  params.put("pageSize", pageSize+"");
  params.put("page", pageIndex+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<RecordsOfConsumptionBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<RecordsOfConsumptionBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<RecordsOfConsumptionBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.consumeUrl, "REQUEST_RECODES_OF_CONSUMPTION_LIST", params, null, true, null, true, reference, filter);
 }

 /**
  * 获取订单信息
  *
  * @param listener
  * @param ordernum
  */
 public void requestOrderByNum(HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>> listener, String ordernum) {
  Map<String, String> params = buildCommonParams();
  // The lookup is by the order number string under orderNum, and the result is a single
  // OrderInfoBean.
  params.put("orderNum", ordernum);
  Type reference = new TypeToken<JsonResultDataBaseBean<OrderInfoBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<OrderInfoBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<OrderInfoBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.legacyOrderDetailUrl, "REQUEST_ORDER_NUM", params, null, true, null, true, reference, filter);
 }

 /**
  * 解析司机二维码
  *
  * @param listener
  * @param url
  */
 public void parseDriverCode(HttpCallbackListener<JsonResultDataBaseBean<CollectedDriverBean.DriverBean>> listener, String url) {

  Map<String, String> params = buildCommonParams();
  // The scanned text is sent unparsed under url. The client only reads the server's reply, as one
  // CollectedDriverBean.DriverBean.
  params.put("url", url);
  Type reference = new TypeToken<JsonResultDataBaseBean<CollectedDriverBean.DriverBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<CollectedDriverBean.DriverBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<CollectedDriverBean.DriverBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.saoUrl, "REQUEST_PARSE_DRIVER_CODE", params, null, true, null, true, reference, filter);


 }


 /**
  * 召回司机
  *
  * @param listener
  * @param orderNum
  */
 public void recallDriver(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String orderNum) {

  Map<String, String> params = buildCommonParams();
  // Only the order number is added, and the result data is read as a plain String.
  params.put("orderNum", orderNum);
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.recallDriverUrl, "REQUEST_RECALL_DRIVER", params, null, true, null, true, reference, filter);
 }


 /**
  * 通知服务器APP切换到后台运行了
  *
  * @param listener
  * @param orderNum
  */
 public void notifyAppInvisibleForOrder(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String orderNum) {

  Map<String, String> params = buildCommonParams();
  // This goes to the same URL with the same tag as notifyAppVisibilityChanged; the orderNum field
  // is the only difference between the two requests.
  params.put("orderNum", orderNum);
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.tmpDeamonUrl, "REQUEST_NOTIFY_APP_IS_INVISIBLE", params, null, true, null, true, reference, filter);
 }

 /**
  * Private, so the one instance comes from SingletonHolder, whose class initialization runs this
  * constructor a single time.
  */
 private DataRequester() {
  networkManager = NetworkManager.getInstance(appContext);
 }

 /**
  * 请求参数
  *
  * @return
  */
 private Map<String, String> buildCommonParams() {

  // A new map for each call, so fields added for one request never carry into the next.
  Map<String, String> params = new HashMap<>();

  // session_id is sent only when a login token is stored, so requests made while logged out go
  // without it. A new StorageUserLoginInfo is created both for the check and for the value.
  if (!TextUtils.isEmpty(new StorageUserLoginInfo().getToken())) {
   params.put("session_id", new StorageUserLoginInfo().getToken());
  }

  // fr joins a fixed prefix with the version code. With version code 57 it becomes "android_c_57",
  // while appversion below carries the bare "57".
  params.put("fr", "android_c_" + CommonUtils.getVersionCode());
  params.put("deviceid", CommonUtils.getDeviceId());
  params.put("macAddress", CommonUtils.getMacAddress());
  params.put("appversion", CommonUtils.getVersionCode() + "");
  params.put("uniqueId", ApplicationController.getInstance().getSessionId());
  // dvkey is computed by RsaMain from the application context on every call, not cached in this
  // class.
  params.put("dvkey", RsaMain.getDeviceKey(ApplicationController.getInstance().getApplicationContext()));

  // from_detail is added only when ChannelUtil returns a non-empty channel.
  if (!TextUtils.isEmpty(ChannelUtil.getChannel(ApplicationController.getInstance()))) {
   params.put("from_detail", ChannelUtil.getChannel(ApplicationController.getInstance()));
  }
  // 当前城市的code
  CityAttributeBean cityAttributeBean = (CityAttributeBean) ConfigUtils.getInstance(ApplicationController.getInstance()).get(ConfigEnum.CITY_ATTRIBUTE);
  // cityCode is added only once a city attribute has been cached in ConfigUtils. The cast assumes
  // the value stored under CITY_ATTRIBUTE is a CityAttributeBean, and a null from getSetting would
  // throw on this line.
  if (cityAttributeBean != null) {
   params.put("cityCode", cityAttributeBean.getSetting().getCode() + "");
  }
  return params;
 }


 /**
  * 获取反馈列表
  *
  * @param listener
  * @param pageIndex
  * @param pageSize
  */
 public void requestFeedbacks(HttpCallbackListener<JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>>> listener, int pageIndex, int pageSize) {
  Map<String, String> params = buildCommonParams();
  // Both values become decimal strings, so page 1 with 20 items is sent as pageIndex "1" and
  // pageSize "20".
  params.put("pageIndex", pageIndex+"");
  params.put("pageSize",  pageSize+"");

  // The data part is a MiddleBean wrapping FeedbackItemBean, and the TypeToken keeps that
  // two-level generic nesting for Gson.
  Type reference = new TypeToken<JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.feedbacksUrl, "GETFEEDBACKS", params, null, true, null, true, reference, filter);
 }

 /**
  * 获取收藏司机
  *
  * @param listener
  * @param orderNum
  */
 public void requestCollectedDriver(HttpCallbackListener<JsonResultDataBaseBean<CollectedDriverBean>> listener, String orderNum) {

  Map<String, String> params = buildCommonParams();
  // Collected drivers are requested for one order number; requestMyDrivers below fetches the paged
  // list from another URL.
  params.put("orderNum", orderNum);
  Type reference = new TypeToken<JsonResultDataBaseBean<CollectedDriverBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<CollectedDriverBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<CollectedDriverBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.legacyMyDriverUrl, "REQUEST_COLLECTED_DRIVER", params, null, true, null, true, reference, filter);

 }



 /**
  * 获取取消订单的文案列表
  *
  * @param listener
  * @param orderId
  */
 public void requestOrderCancelWords(HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>> listener, String orderId) {

  Map<String, String> params = buildCommonParams();
  params.put("orderId", orderId);
  // The data part is read into a HashMap of String to String.
  Type reference = new TypeToken<JsonResultDataBaseBean<HashMap<String, String>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<HashMap<String, String>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<HashMap<String, String>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.cancelWinUrl, "GETORDERCANCELWORDS", params, null, true, null, true, reference, filter);
 }


 /**
  * 获取订单收益详情
  *
  * @param listener
  * @param gid
  */
 public void requestOrderRevenueDetail(HttpCallbackListener<JsonResultDataBaseBean<ResultOrderFlagBean>> listener, String gid) {

  Map<String, String> params = buildCommonParams();
  // Only gid is added to the common fields.
  params.put("gid", gid);
  Type reference = new TypeToken<JsonResultDataBaseBean<ResultOrderFlagBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<ResultOrderFlagBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<ResultOrderFlagBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.orderFlagUrl, "GETORDERREVENUEDETAIL", params, null, true, null, true, reference, filter);
 }


 /**
  * 国内城市
  */
 public void requestDomesticCities(HttpCallbackListener<JsonResultDataBaseBean<List<DomesticCityBean>>> listener) {

  // No fields beyond the common set are sent, and the reply is read as a list of DomesticCityBean.
  Map<String, String> params = buildCommonParams();
  Type reference = new TypeToken<JsonResultDataBaseBean<List<DomesticCityBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<List<DomesticCityBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<List<DomesticCityBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.innerCitysUrl, "REQUEST_DOMESTIC_CITY", params, null, true, null, true, reference, filter);
 }

 /**
  * 获取订单列表
  *
  * @param listener
  * @param pageIndex
  * @param pageSize
  * @param type
  */
 public void requestOrderListByType(HttpCallbackListener<JsonResultDataBaseBean<List<OrderInfoBean>>> listener, int pageIndex, int pageSize, int type) {

  Map<String, String> params = buildCommonParams();
  // type is passed through as a number string alongside the paging fields; this call uses
  // pageIndex, not page.
  params.put("pageIndex", pageIndex+"");
  params.put("pageSize", pageSize+"");
  params.put("type", type+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<List<OrderInfoBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<List<OrderInfoBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<List<OrderInfoBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.legacyOrderListUrl, "REQUEST_ORDER_LIST", params, null, true, null, true, reference, filter);
 }


 /**
  * 推荐司机列表
  *
  * @param listener
  * @param pageSize
  * @param pageIndex
  */
 public void requestCommendDriverList(HttpCallbackListener<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>> listener, int pageSize, int pageIndex) {
  Map<String, String> params = buildCommonParams();
  // This call pages with the key page, like the recharge and consumption lists.
  params.put("pageSize", pageSize+"");
  params.put("page", pageIndex+"");

  Type reference = new TypeToken<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.recommendDriverUrl, "REQUEST_COMMEND_DRIVER_LIST", params, null, true, null, true, reference, filter);
 }

 /**
  * 计算价格
  * @param listener
  * @param orderCity
  * @param carType
  * @param orderType
  * @param kilometer
  * @param start_stairs_num
  * @param end_stairs_num
  * @param square
  * @param couponsId
  * @param isBack
  * @param orderTime
  */
 public void calculatePrice(HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>> listener, String orderCity, int carType, int orderType, int kilometer, int start_stairs_num, int end_stairs_num, int square, int couponsId, int isBack, long orderTime) {

  // Every numeric argument is turned into its decimal string, and orderTime is a long, so its full
  // value is kept. With kilometer 12, square 0 and isBack 1, the map holds "12", "0" and "1".
  // couponsId is always sent, even when it is 0.
  Map<String, String> params = buildCommonParams();
  params.put("orderCity",orderCity);
  params.put("carType",carType+"");
  params.put("orderType",orderType+"");
  params.put("kilometer",kilometer+"");
  params.put("start_stairs_num",start_stairs_num +"");
  params.put("end_stairs_num",end_stairs_num+"");
  params.put("square",square+"");
  params.put("couponsId",couponsId+"");
  params.put("isBack",isBack+"");
  params.put("orderTime",orderTime+"");

  Type reference = new TypeToken<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<CalculatedPriceResultBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<CalculatedPriceResultBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.calPriceUrl, "CALCULATED_PRICE", params, null, true, null, true, reference, filter);
 }

 /**
  * 请求服务器告知app的可见性
  *
  * @param listener
  */
 public void notifyAppVisibilityChanged(HttpCallbackListener<JsonResultDataBaseBean<String>> listener) {

  // Only the common fields are sent, to the same URL and with the same tag as
  // notifyAppInvisibleForOrder.
  Map<String, String> params = buildCommonParams();
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.tmpDeamonUrl, "REQUEST_NOTIFY_APP_IS_INVISIBLE", params, null, true, null, true, reference, filter);
 }

 /**
  * 获取收藏的司机列表
  * @param listener
  * @param pageSize
  * @param page
  */
 public void requestMyDrivers(HttpCallbackListener<JsonResultDataBaseBean<CollectedDriverBean>> listener, int pageSize, int page){
  Map<String, String> params = buildCommonParams();
  // Paged with the key page. The reply type matches requestCollectedDriver, but the URL differs.
  params.put("pageSize", pageSize+"");
  params.put("page", page+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<CollectedDriverBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<CollectedDriverBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<CollectedDriverBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.myDriverUrl, "REQUEST_COLLECTED_DRIVER_LIST", params, null, true, null, true, reference, filter);

 }

 /**
  * 更新黑名单状态
  * @param listener
  * @param did 司机id
  * @param isDel 是否删除
  */
 public void updateBlacklist(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String did, int isDel){
  Map<String, String> params = buildCommonParams();
  // Same field shape as updateDriverBlockState (did plus isDel as a string), sent to the blacklist
  // URL instead.
  params.put("did", did);
  params.put("isDel", isDel+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.blackDriverUrl, "REQUEST_BLACKLIST_ACTION", params, null, true, null, true, reference, filter);
 }

 /**
  * 创建订单
  *
  * @param listener
  * @param couponsId
  * @param placeOrderInfo
  * @param poiList
  */
 public void createOrder(HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>> listener, int couponsId, PlaceOrderInfoBean placeOrderInfo, List<BRPoi> poiList) {
  // This list is built even when poiList is null or empty, so poiList is then sent as a serialized
  // empty list and is never omitted.
  List<BRPoi> newPoiList = new ArrayList<BRPoi>();

  //处理poi
  if (poiList != null && !poiList.isEmpty()) {
   // Each POI is copied into a new BRPoi instead of being changed in place, so the caller's list
   // keeps its original coordinates. Only the fields set below are carried into the copy.
   for (BRPoi poi : poiList) {
    // Both coordinates must be non-null, since doubleValue is called on them; a null latitude or
    // longitude throws NullPointerException here. The pair goes through
    // LocationUtils.convertBdToOriginalGcj02, and the returned latitude and longitude replace the
    // originals in the copy.
    LatLng latLng = LocationUtils.convertBdToOriginalGcj02(poi.getDeliverLat().doubleValue(), poi.getDeliverLng().doubleValue());
    BRPoi temppoi = new BRPoi();
    temppoi.setDeliver(poi.getDeliver());
    temppoi.setDeliverAddress(poi.getDeliverAddress());
    temppoi.setDeliverCity(poi.getDeliverCity());
    temppoi.setDeliverLat(latLng.latitude);
    temppoi.setDeliverLng(latLng.longitude);
    temppoi.setDeliverPhone(poi.getDeliverPhone());
    temppoi.setDeliverRemark(poi.getDeliverRemark());
    temppoi.setDeliverType(poi.getDeliverType());
    temppoi.setStairs_num_desc(poi.getStairs_num_desc());
    temppoi.setStairs_num(poi.getStairs_num());
    temppoi.setOrderNum(poi.getOrderNum());
    newPoiList.add(temppoi);
   }

  }

  Map<String, String> params = buildCommonParams();
  params.put("couponsId", couponsId + "");
  // The order details and the POI list travel as JSON strings inside single fields, which keeps
  // the parameter map String to String.
  params.put("data", JsonUtils.toJson(placeOrderInfo));
  params.put("poiList", JsonUtils.toJson(newPoiList));
  Type reference = new TypeToken<JsonResultDataBaseBean<OrderInfoBean>>() {
  }.getType();
  // This plays the same role as the filter in the other methods: the wrapped listener is what
  // sendGsonPost calls back.
  HttpCallbackCodeFilter<JsonResultDataBaseBean<OrderInfoBean>> listener2 = new HttpCallbackCodeFilter<JsonResultDataBaseBean<OrderInfoBean>>(appContext, listener);

  networkManager.sendGsonPost(BRURL.orderUpdateUrl, "CREATE_ORDER", params, null, true, null, true, reference, listener2);
 }

 /**
  * 回复反馈
  * @param listener
  * @param fbid 反馈的ID
  * @param content 回复的内容
  */
 public void addReplyFeedback(HttpCallbackListener<JsonResultDataBaseBean<Object>> listener, int fbid, String content){
  Map<String, String> params = buildCommonParams();
  // The feedback id is sent under fbid and the reply text under content; the result data is left
  // untyped as Object.
  params.put("fbid", fbid+"");
  params.put("content",content);
  Type reference = new TypeToken<JsonResultDataBaseBean<Object>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<Object>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<Object>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.replyFeedbackUrl, "ADDREPLYFEEDBACK", params, null, true, null, true, reference, filter);
 }

 /**
  * 请求国家列表
  * @param listener
  */
 public void requestCountryList(HttpCallbackListener<JsonResultDataBaseBean<List<CountryBean>>> listener){
  // Only the common fields are sent, and the reply is read as a list of CountryBean.
  Map<String, String> params = buildCommonParams();

  Type reference = new TypeToken<JsonResultDataBaseBean<List<CountryBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<List<CountryBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<List<CountryBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.interCitysUrl, "REQUEST_COUNTRY_LIST", params, null, true, null, true, reference, filter);
 }

 /**
  * 获取反馈转换信息
  * @param listener
  * @param id
  */
 public void requestFeedbackConversionInfo(HttpCallbackListener<JsonResultDataBaseBean<FeedbackConversionInfoBean>> listener, int id) {
  Map<String, String> params = buildCommonParams();
  // The id argument is sent under the key fbid, the same key that addReplyFeedback uses.
  params.put("fbid", id+"");

  Type reference = new TypeToken<JsonResultDataBaseBean<FeedbackConversionInfoBean>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<FeedbackConversionInfoBean>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<FeedbackConversionInfoBean>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.detailFeedbackUrl, "GETFEEDBACKCONVERSIONINFO", params, null, true, null, true, reference, filter);
 }

 /**
  * 打赏司机
  * @param listener
  * @param orderNum 订单Num
  * @param tips 小费
  */
 public void tipDriver(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String orderNum, int tips){

  Map<String, String> params = buildCommonParams();
  params.put("orderNum", orderNum);
  // The tip is an int and is sent as its decimal string, so 10 goes out as "10".
  params.put("tips", tips+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.addTipsUrl, "REQUEST_COLLECTED_DRIVER", params, null, true, null, true, reference, filter);
 }

 /**
  * 取消订单
  * @param listener
  * @param orderNum 订单Num
  */
 public void cancelOrder(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String orderNum){

  Map<String, String> params = buildCommonParams();
  // Only the order number is added; cancelOrderWithPenalty below sends the same tag to a different
  // URL with an amount and a remark.
  params.put("orderNum", orderNum);
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.cancelOrderAltUrl, "REQUEST_CANCEL_ORDER", params, null, true, null, true, reference, filter);
 }


 /**
  * 取消订单
  * @param listener
  * @param orderNum 订单Num
  * @param money
  * @param remark
  */
 public void cancelOrderWithPenalty(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String orderNum, float money ,String remark){

  Map<String, String> params = buildCommonParams();
  params.put("orderNum", orderNum);
  // money is a float turned into a string by Java's float formatting, so 5.5f gives "5.5" and 10f
  // gives "10.0". Whole amounts therefore always carry a trailing .0.
  params.put("money",money + "");
  params.put("remark",remark);
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.addDiffPriceUrl, "REQUEST_CANCEL_ORDER", params, null, true, null, true, reference, filter);
 }

 /**
  * 给司机添加备注和标签
  * @param listener
  * @param did 司机ID
  * @param remark 备注内容
  * @param remarkTag 备注TAG
  */
 public void addDriverTags(HttpCallbackListener<JsonResultDataBaseBean<String>> listener, String did, String remark, String remarkTag){

  Map<String, String> params = buildCommonParams();
  params.put("did", did);
  // remark and remark_tag are each omitted when null or empty, so one call can set either of them
  // alone, while did is always sent.
  if (!TextUtils.isEmpty(remark)) {
   params.put("remark", remark);
  }
  if (!TextUtils.isEmpty(remarkTag)) {
   params.put("remark_tag", remarkTag);
  }
  Type reference = new TypeToken<JsonResultDataBaseBean<String>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<String>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<String>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.remarkDriverUrl, "REQUEST_ADD_TAGS", params, null, true, null, true, reference, filter);
 }

 /**
  * 获取黑名单司机列表
  * @param listener
  * @param pageSize
  * @param page
  */
 public void requestBlacklistDrivers(HttpCallbackListener<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>> listener, int pageSize, int page){
  Map<String, String> params = buildCommonParams();
  // Paged with the key page, and the reply is a list of DriverBean, like requestCommendDriverList.
  params.put("pageSize", pageSize+"");
  params.put("page", page+"");

  Type reference = new TypeToken<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.blackListUrl, "REQUEST_BLACKLIST_DRIVER_LIST", params, null, true, null, true, reference, filter);

 }

 /**
  * 获取司机评价列表
  * @param listener
  * @param did
  * @param pageindex
  * @param pagesize
  */
 public void requestDriverComments(HttpCallbackListener<JsonResultDataBaseBean<List<DriverCommitItemBean>>> listener, int did,int pageindex, int pagesize) {
  Map<String, String> params = buildCommonParams();
  // Here did is an int, turned into a string, unlike the String did of the other driver calls.
  // Paging uses pageIndex and pageSize.
  params.put("did", did + "");
  params.put("pageIndex",pageindex + "");
  params.put("pageSize",pagesize + "");
  Type reference = new TypeToken<JsonResultDataBaseBean<List<DriverCommitItemBean>>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<List<DriverCommitItemBean>>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<List<DriverCommitItemBean>>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.commentsUrl, "REQUESTDRIVERCOMMENTS", params, null, true, null, true, reference, filter);
 }

 /**
  * 增加反馈
  * @param listener
  * @param fbType
  * @param fbConetnt
  */
 public void addFeedback(HttpCallbackListener<JsonResultDataBaseBean<Object>> listener,
                         int fbType,String fbConetnt){
  Map<String, String> params = buildCommonParams();
  params.put("type", fbType+"");
  // Appending "" turns a null content into the literal string "null" rather than leaving a null
  // value in the map.
  params.put("content", fbConetnt+"");
  Type reference = new TypeToken<JsonResultDataBaseBean<Object>>() {
  }.getType();
  HttpCallbackCodeFilter<JsonResultDataBaseBean<Object>> filter = new HttpCallbackCodeFilter<JsonResultDataBaseBean<Object>>(appContext, listener);
  networkManager.sendGsonPost(BRURL.addFeedbackUrl, "ADDFEEDBACK", params, null, true, null, true, reference, filter);
 }

 /**
  * 让类里的静态成员被延迟初始化，这种方式依赖类的初始化
  */
 private static class SingletonHolder {
  /**
   * The JVM initializes this nested class at most once, on first access, and with locking, so
   * concurrent first calls to getInstance all get the same instance without explicit
   * synchronization.
   */
  private static final DataRequester instance = new DataRequester();
 }
}
