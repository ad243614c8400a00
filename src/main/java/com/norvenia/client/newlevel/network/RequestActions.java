/*
 * Holds string identifiers, one per kind of request, as public constants with no behaviour. All 31
 * values are distinct, so code comparing an action string can tell any two apart. None is empty,
 * which the requester's validateArguments demands of requestType.
 */
package com.norvenia.client.newlevel.network;

/**
 * 记录请求类型Action
 */
public class RequestActions {
    public static final String CITY_DATA = "REQUEST_CITY_DATA";// 请求城市数据信息
    public static final String PRICE_CALCULATION = "CALCULATED_PRICE";// 计算价格
    public static final String ORDER_CREATION = "CREATE_ORDER";// 创建订单
    public static final String ORDER_NUM = "REQUEST_ORDER_NUM";// 获取服务器订单号
    public static final String DOMESTIC_CITY = "REQUEST_DOMESTIC_CITY";// 获取国内城市
    public static final String COUNTRY_LIST = "REQUEST_COUNTRY_LIST";// 获取国家列表

    public static final String ORDER_LIST = "REQUEST_ORDER_LIST";// 获取订单列表
    public static final String FAVORITE_DRIVER = "REQUEST_FAV_DRIVER";// 收藏司机
    /**
     * Shares its existing comment with FAVORITE_DRIVER, but the value differs, so the two are
     * separate actions.
     */
    public static final String COLLECTED_DRIVER = "REQUEST_COLLECTED_DRIVER";// 收藏司机
    public static final String ADD_TIP = "REQUEST_ADD_TIP";// 添加小费
    public static final String RECALL_DRIVER = "REQUEST_RECALL_DRIVER";// 召回司机
    public static final String CANCEL_ORDER = "REQUEST_CANCEL_ORDER";// 取消订单
    public static final String ADD_COMPENSATION_PRICE = "REQUEST_ADD_COMPENSATION_PRICE";// 添加空驶费
    /**
     * Some values, like this one, drop the REQUEST_ prefix and underscores, so a value cannot be
     * derived from its name; each new entry needs its own unique string.
     */
    public static final String ADD_FEEDBACK = "ADDFEEDBACK";// 添加反馈
    public static final String GET_FEEDBACKS = "GETFEEDBACKS";// 获取用户反馈
    public static final String COLLECTED_DRIVER_LIST = "REQUEST_COLLECTED_DRIVER_LIST";// 获取收藏司机列表
    public static final String ADD_TAGS = "REQUEST_ADD_TAGS";// 增加标签
    /**
     * The value spells the middle word differently from the constant name. Anything matching on
     * the string sees the value, so keep it exactly as written.
     */
    public static final String RECOMMENDED_DRIVER_LIST = "REQUEST_COMMEND_DRIVER_LIST";// 获取推荐司机列表
    public static final String BLACKLIST_DRIVER_LIST = "REQUEST_BLACKLIST_DRIVER_LIST";// 获取黑名单列表
    public static final String BLACKLIST_ACTION = "REQUEST_BLACKLIST_ACTION";// 黑名单操作
    /**
     * The value uses RECODE, not RECORD; the text itself must stay unchanged for matches to hold.
     */
    public static final String RECHARGE_RECORD_LIST = "REQUEST_RECHARGE_RECODE_LIST";// 获取用户充值记录列表
    public static final String CONSUMPTION_RECORD_LIST = "REQUEST_RECODES_OF_CONSUMPTION_LIST";// 获取用户消费记录列表
    public static final String PARSE_DRIVER_CODE = "REQUEST_PARSE_DRIVER_CODE";// 解析司机code
    public static final String NOTIFY_APP_INVISIBLE = "REQUEST_NOTIFY_APP_IS_INVISIBLE";// 通知应用已不可见
    public static final String ORDER_FREE = "REQUEST_ORDER_FREE";// 获取免单信息
    public static final String DRIVER_COMMENTS = "REQUESTDRIVERCOMMENTS";// 获取司机评论
    public static final String ORDER_REVENUE_DETAIL = "GETORDERREVENUEDETAIL";// 获取订单收益信息详情
    public static final String ORDER_CANCEL_WORDS = "GETORDERCANCELWORDS";// 获取取消订单用语
    public static final String FEEDBACK_CONVERSION_INFO = "GETFEEDBACKCONVERSIONINFO";
    public static final String ADD_REPLY_FEEDBACK = "ADDREPLYFEEDBACK";// 添加意见回复
    public static final String IMG_GROUP_ID = "GETIMGROUPID";
}
