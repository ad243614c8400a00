/*
 * A subclass of Update whose public fields hold the raw values read from the update JSON.
 */
package com.calvinex;

import org.lzh.framework.updatepluginlib.model.Update;

public class UpdateInfo extends Update {
    public int updateType;
    public int versionCode;
    public String versionName;
    public String url;
    public String message;
}
