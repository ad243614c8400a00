/*
 * Entry points for update checks. Both checkUpdate and checkUpdateManually install the global
 * config through initUpdate, build the request URL and run a check with BrCheckNotifier.
 * BrCheckNotifier shows the prompt only for version codes above 5, and only when the update is
 * forced or differs from the version the user last declined, as stored in SharedPreferences. The
 * manual check first clears that stored code so that a declined version is offered again, and it
 * shows a toast when there is no update. Setting enabled to false turns all three public methods
 * into no-ops.
 */
package com.calvinex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

public class UpdateMain {
    public static boolean enabled = true;
    private static final String PREF_NAME = "updateSave";
    private static final String KEY_VERSION_CODE = "versionCode";

    private static class BrCheckNotifier extends CheckNotifier {

        /**
         * Kept so the prompt's download button can reach builder.getCheckNotifier().
         */
        UpdateBuilder builder;
        public BrCheckNotifier(UpdateBuilder builder){
            this.builder = builder;
        }

        @Override
        public Dialog create(final Activity activity) {

            // Version codes of 5 or below are rejected: an update with code 5 yields no dialog,
            // while 6 continues to the checks below.
            if(update == null || update.getVersionCode() == 0 || 5 >= update.getVersionCode() || activity == null) {
                return null;
            }

            if(activity.isFinishing()) {
                return null;
            }

            // For example, with 7 saved, a non-forced update 7 is skipped, while an update 8, or a
            // forced 7, shows the prompt.
            if(getSavedVersionCode(activity) != update.getVersionCode() || update.isForced()) {

                return ForUpdateConfig.showUpdateDialog(builder, update, activity, new ForUpdateConfig.OnSaveListener() {
                    @Override
                    public void onCancel() {
                        // Remembers the declined version so that later automatic checks skip it
                        // until a newer or forced update arrives.
                        saveVersionCode(activity, update.getVersionCode());
                    }
                });

            } else {
                return null;
            }
        }
    }




    /**
     * 配置更新回调
     */
    public static void initUpdate(Context ctx){
        if(!enabled){
            return;
        }
        ForUpdateConfig.checkUpdate(ctx);
    }

    private static int getSavedVersionCode(Context context) {
        // Returns 0 when nothing has been saved yet.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_VERSION_CODE, 0);
    }

    public static void checkUpdate(Activity activity, ForUpdateConfig.UpdataRequestParams p){
        if(!enabled){
            return;
        }
        initUpdate(activity);
        UpdateBuilder builder = UpdateBuilder.create();
        String url = ForUpdateConfig.buildUpdateUrl(p);
        builder.setUrl(url).setCheckNotifier(new BrCheckNotifier(builder)).check();
    }

    public static void checkUpdateManually(final Activity activity, ForUpdateConfig.UpdataRequestParams p){

        if(!enabled){
            return;
        }
        // Storing 0 clears any declined version, because no code above 5 can equal it.
        saveVersionCode(activity, 0);
        initUpdate(activity);
        UpdateBuilder builder = UpdateBuilder.create();
        String url = ForUpdateConfig.buildUpdateUrl(p);
        builder.setUrl(url).setCheckNotifier(new BrCheckNotifier(builder)).setCheckCallback(new CheckCallback() {
            @Override
            public void hasUpdate(Update update) {

            }

            @Override
            public void noUpdate() {
                // Only a missing update gets feedback; the other callbacks do nothing.
                Toast.makeText(activity, "已经是最新版本.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCheckStart() {

            }

            @Override
            public void onUserCancel() {

            }

            @Override
            public void onCheckIgnore(Update update) {

            }

            @Override
            public void onCheckError(Throwable throwable) {

            }
        }).check();
    }

    private static void saveVersionCode(Context context, int code) {
        // commit() writes synchronously, so the value is stored before this method returns.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_VERSION_CODE, code).commit();
    }

}
