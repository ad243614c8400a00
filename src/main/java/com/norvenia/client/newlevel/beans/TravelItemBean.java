/*
 * Holds display and link data for one travel entry as five strings, all set through a single
 * constructor and individually replaceable through setters.
 */
package com.norvenia.client.newlevel.beans;

public class TravelItemBean {
    private String iconurl;
    private String title;
    private String content;
    private String url;
    private String packname;

    /**
     * Assigns fields in a different order from the parameters, but each parameter still goes to
     * its matching field.
     */
    public TravelItemBean(String iconurl, String title, String content, String url, String packname){
        this.content = content;
        this.iconurl = iconurl;
        this.url = url;
        this.title = title;
        this.packname = packname;
    }
    public String getContent() {
        return content;
    }

    /**
     * getIcon and getIconurl both return iconurl, so the two names read one value.
     */
    public String getIcon() {
        return iconurl;
    }
    public String getIconurl() {
        return iconurl;
    }

    public String getPackname() {
        return packname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Writes the same field as setIconurl, so whichever of the two is called last wins.
     */
    public void setIcon(String icon) {
        this.iconurl = icon;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
