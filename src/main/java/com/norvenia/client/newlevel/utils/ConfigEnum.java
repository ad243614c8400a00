package com.norvenia.client.newlevel.utils;

/**
 * 配置项 key 枚举
 */
public enum ConfigEnum {

    /**
     * 时间误差 long
     */
    DIFERENCETIME("DIFERENCETIME"),

    /**
     * 当前选择城市的属性 String
     * 0拥有包车货车，1没有包车货车
     */
    CITY_ATTRIBUTE("CITY_ATTRIBUTE"),

    /**
     * 定位到最新的城市信息 String
     */
    CURRECT_CITY("CURRECT_CITY"),

    /**
     * 定位到最新的地址信息 String
     */
    CURRECT_LOCATION("CURRECT_LOCATION"),

    /**
     * 缓存开票信息 json string
     */
    INVOICE_INFO("INVOICE_INFO"),

    /**
     * 是否已经同意隐私政策 boolean
     */
    HAS_AGREE_PRIVACY_AGREEMENT("HAS_AGREE_PRIVACY_AGREEMENT");

    ConfigEnum(String value) {
        this.value = value;
    }


    String value;

    public String getValue() {
        return value;
    }


}
