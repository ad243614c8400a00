// Stand-in for UpdatePlugin's Update model: the parsed update info (obfuscated member names as the callers use them).
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;

    /** Sets the APK download url. */
    public void c(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /** Sets the version code. */
    public void a(int versionCode) {
        this.versionCode = versionCode;
    }

    /** Version code. */
    public int d() {
        return versionCode;
    }

    /** Sets the version name. */
    public void d(String versionName) {
        this.versionName = versionName;
    }

    /** Version name. */
    public String e() {
        return versionName;
    }

    /** Sets the update notes. */
    public void b(String updateContent) {
        this.updateContent = updateContent;
    }

    /** Update notes. */
    public String b() {
        return updateContent;
    }

    /** Sets whether the update is forced. */
    public void a(boolean forced) {
        this.forced = forced;
    }

    /** Whether the update is forced. */
    public boolean f() {
        return forced;
    }
}
