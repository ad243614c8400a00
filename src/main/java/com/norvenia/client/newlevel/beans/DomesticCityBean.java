package com.norvenia.client.newlevel.beans;

/**
 * A city of the domestic city list, parsed by Gson.
 */
public class DomesticCityBean {
    private String name;
    private String firstletter;

    public String getName() {
        return name;
    }

    public String getFirstletter() {
        return firstletter;
    }
}
