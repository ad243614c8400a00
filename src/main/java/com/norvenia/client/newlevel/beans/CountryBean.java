package com.norvenia.client.newlevel.beans;

/**
 * A country of the country list, parsed by Gson.
 */
public class CountryBean {
    private String name;
    private String name_en;
    private String letter;

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getLetter() {
        return letter;
    }
}
