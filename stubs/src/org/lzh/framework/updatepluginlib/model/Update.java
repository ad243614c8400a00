// Stand-in for UpdatePlugin's Update model: the parsed update info.
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;

    /** Sets the APK download url. */
    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /** Sets the version code. */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /** Version code. */
    public int getVersionCode() {
        return versionCode;
    }

    /** Sets the version name. */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /** Version name. */
    public String getVersionName() {
        return versionName;
    }

    /** Sets the update notes. */
    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /** Update notes. */
    public String getUpdateContent() {
        return updateContent;
    }

    /** Sets whether the update is forced. */
    public void setForced(boolean forced) {
        this.forced = forced;
    }

    /** Whether the update is forced. */
    public boolean isForced() {
        return forced;
    }
}
