/*
 * Builds the update-check request URL, turns the server's JSON reply into an UpdateInfo, and shows
 * a custom update prompt. It also installs the parser, download callbacks and strategy on the
 * library's global UpdateConfig. checkUpdate must run before a check so that the library uses
 * parseUpdateInfo and the progress dialog. The download callbacks share the static progressDialog,
 * which is created on start, advanced on progress and cleared on completion or error.
 * showUpdateDialog keeps at most one prompt in the static updateDialog, which is cleared when
 * either button closes it or its window detaches.
 */
package com.calvinex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * 1. buildUpdateUrl配置url 2. checkUpdate: 配置更新回调 3. showUpdateDialog: 自定义的更新提示框
 */

public class ForUpdateConfig {
    private static final String TAG = "ForUpdateConfig";
    /**
     * The prompt currently open, or null; while it is non-null, showUpdateDialog opens nothing and
     * returns null.
     */
    private static AlertDialog updateDialog;
    /**
     * Shared by the download callbacks; null whenever no download dialog is showing, so progress
     * updates are then ignored.
     */
    private static MyProgressBarDialog progressDialog;

    /**
     * Appends each field as a query parameter in fixed order, without URL encoding; a null String
     * field appears as the text "null", and a null baseUrl throws NullPointerException. For
     * example, phone "123" and code 4 give baseUrl?phone=123&code=4&fr=... and so on.
     */
    public static String buildUpdateUrl(UpdataRequestParams p){
        StringBuilder sb = new StringBuilder(p.baseUrl);
        sb.append("?phone=").append(p.phone);
        sb.append("&code=").append(p.code);
        sb.append("&fr=").append(p.from);
        sb.append("&macAddress=").append(p.macAddress);
        sb.append("&deviceid=").append(p.deviceId);
        sb.append("&cityCode=").append(p.cityCode);
        sb.append("&dvkey=").append(p.dvKey);
        return sb.toString();
    }

    /**
     * 更新参数类
     */
    public static class UpdataRequestParams{
        public String phone;//手机号
        /**
         * Sent as the "code" query parameter.
         */
        public int code;
        public String from;//来源
        public String macAddress;//MAC地址
        public String deviceId;//deviceId
        public int cityCode;//城市Code
        /**
         * Must be non-null and must not already hold a query string, since buildUpdateUrl appends
         * "?" directly after it.
         */
        public String baseUrl;///地址
        /**
         * Sent as the "dvkey" query parameter.
         */
        public String dvKey;
    }

    /**
     * Returns null for empty input or for any parse error. If the reply's "code" is not 0, it
     * returns an UpdateInfo with none of its fields set.
     */
    public static UpdateInfo parseUpdateInfo(String updateInfo){
        if(TextUtils.isEmpty(updateInfo)){
            return null;
        }

        UpdateInfo ui = new UpdateInfo();
        try{
            JSONObject o = new JSONObject(updateInfo);
            // A missing or non-integer "code" throws, and the outer catch then turns the whole
            // result into null.
            int code = o.getInt("code");

            if(code == 0){

                // getString yields the text of "data" whether it holds a nested object or a
                // JSON-encoded string, and that text is then parsed again as an object.
                String dataString = o.getString("data");

                if(dataString != null){
                    JSONObject data = new JSONObject(dataString);
                    ui.updateType = data.getInt("type");
                    ui.versionCode = data.getInt("versioncode");
                    // "versionname" is optional: if it is absent, versionName stays null and
                    // parsing continues.
                    try {
                        ui.versionName = data.getString("versionname");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // "url" and "msg" are required; if either is missing, the catch below makes
                    // the whole result null.
                    ui.url = data.getString("url");
                    ui.message = data.getString("msg");

                    //以下参数设置是为了更新提示框的显示
                    ui.setUpdateUrl(ui.url);//下载地址
                    ui.setVersionCode(ui.versionCode);
                    ui.setVersionName(ui.versionName);//版本名称
                    ui.setUpdateContent(ui.message);
                    // A type of 1 gives a skippable update and 2 a forced one; any other type
                    // leaves setForced uncalled.
                    if(ui.updateType == 1){
                        ui.setForced(false);//非强制更新
                    }else if (ui.updateType == 2){
                        ui.setForced(true);//强制更新
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return ui;
    }

    /**
     * Installs the parser, download callbacks and strategy on the global config. Each callback
     * captures ctx, which is used for the toast and as the base of the progress dialog's theme. A
     * null ctx leaves the config untouched.
     */
    public static void checkUpdate(final Context ctx){
        if(ctx == null){
            return;
        }
        UpdateConfig.getConfig()
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String s) {
                        return parseUpdateInfo(s);
                    }
                })
                .setDownloadCallback(new DownloadCallback() {
                    @Override
                    public void onDownloadStart() {
                        //显示进度框
                        Context context = ctx;
                        // Wraps ctx in a dialog theme: the Holo light dialog theme from API 11 on,
                        // and the plain light no-title theme on older versions.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                            context = new ContextThemeWrapper(ctx, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);

                        }else{
                            context = new ContextThemeWrapper(ctx, android.R.style.Theme_Light_NoTitleBar);
                        }
                        // A new dialog is made for every download start and replaces any earlier
                        // reference.
                        progressDialog = new MyProgressBarDialog(context);
                        progressDialog.show();

                    }

                    @Override
                    public void onDownloadComplete(File file) {
                        //关闭进度框
                        if(progressDialog != null){
                            // Nulling the field after dismiss makes later progress calls no-ops.
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }

                    @Override
                    public void onDownloadProgress(long l, long l1) {
                        //更新进度框
                        if(progressDialog != null){
                            // Truncates to a whole percent: l=512 and l1=2048 give 25. With l1 of
                            // 0, the double division yields Infinity, or NaN when l is also 0, and
                            // the cast turns these into Integer.MAX_VALUE or 0.
                            progressDialog.updateProgress((int)((double)l / l1 * 100));
                        }
                    }

                    @Override
                    public void onDownloadError(Throwable throwable) {
                        // Reports the failure, then closes the progress dialog the same way
                        // completion does.
                        Toast.makeText(ctx, "下载更新失败", Toast.LENGTH_SHORT).show();

                        if(progressDialog != null){
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                    }
                })
                .setUpdateStrategy(new UpdateStrategy() {
                    @Override
                    public boolean isShowDownloadDialog() {
                        // All three answers are true whatever the Update: show the download
                        // dialog, show the update prompt, and install automatically.
                        return true;
                    }

                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }
                });
    }

    /**
     * 显示Update 对话框
     */
    public static Dialog showUpdateDialog(final UpdateBuilder builder,  Update update, Activity activity, final OnSaveListener listener){
        // The body runs only when no prompt is open; otherwise null is returned and the open
        // prompt is left alone.
        if(updateDialog ==  null){
            updateDialog = new AlertDialog.Builder(activity).create();
            // show() comes before setContentView because AlertDialog builds its window content on
            // show, which would replace a layout set earlier.
            updateDialog.show();
            // Back presses cannot close the prompt, so the user has to choose a button.
            updateDialog.setCancelable(false);
            // Captured so that the detach listener clears the field only while it still refers to
            // this dialog and not to a newer one.
            final AlertDialog shownDialog = updateDialog;
            Window window = updateDialog.getWindow();
            // addOnAttachStateChangeListener exists only from API 12, so older devices rely on the
            // buttons alone to reset updateDialog.
            if(window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
                window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if(updateDialog == shownDialog){
                            updateDialog = null;
                        }
                    }
                });
            }
            // With a null update, the shown dialog gets no custom layout and no buttons, yet it is
            // still returned.
            if(window != null && update != null){
                window.setContentView(R.layout.update_dialogs);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                DisplayMetrics  dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics( dm );
                // Stretches the prompt to the full screen width.
                layoutParams.width = dm.widthPixels;
                window.setAttributes(layoutParams);

                TextView title = (TextView)window.findViewById(R.id.dialog_title);
                // The version name is inserted as is, so a missing name shows as "null".
                title.setText("客户端" + update.getVersionName() + "版本升级");
                TextView desc = (TextView)window.findViewById(R.id.main_desc);
                desc.setText(update.getUpdateContent());
                // A forced update hides the right button, leaving only the left one, which starts
                // the download.
                if(update.isForced()){
                    window.findViewById(R.id.right).setVisibility(View.GONE);
                }

                window.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the builder's notifier to start the download, then closes the
                        // prompt and frees the slot for a later one.
                        builder.getCheckNotifier().sendDownloadRequest();
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                });
                window.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            // The listener runs before dismiss, so the caller can record the
                            // declined version.
                            listener.onCancel();
                        }
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                });
            }
            return updateDialog;

        }

        return null;
    }

    /**
     * Called only when the user closes the prompt with the right button.
     */
    public interface OnSaveListener {
        public void onCancel();
    }
}
