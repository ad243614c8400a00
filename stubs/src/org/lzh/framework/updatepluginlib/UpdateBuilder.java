// Stand-in for UpdatePlugin's UpdateBuilder: fetches the update url, parses it with the configured parser and hands a newer version to the CheckNotifier.
package org.lzh.framework.updatepluginlib;

import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {
    private String url;
    private CheckNotifier checkNotifier;
    private CheckCallback checkCallback;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateBuilder setCheckNotifier(CheckNotifier notifier) {
        checkNotifier = notifier;
        return this;
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        checkCallback = callback;
        return this;
    }

    public CheckNotifier getCheckNotifier() {
        return checkNotifier;
    }

    /** Runs the request off the main thread and reports on it. */
    public void check() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (checkCallback != null) checkCallback.onCheckStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    body = fetch(url);
                } catch (Exception e) {
                    error = e;
                }
                final String response = body;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(response, failure);
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private void onResponse(String response, Exception failure) {
        UpdateConfig config = UpdateConfig.getConfig();
        Update update = null;
        try {
            if (failure != null) throw failure;
            update = config.parser.parse(response);
        } catch (Exception e) {
            if (checkCallback != null) checkCallback.onCheckError(e);
            return;
        }
        if (update == null || update.getVersionCode() <= installedVersionCode(config)) {
            if (checkCallback != null) checkCallback.noUpdate();
            return;
        }
        if (checkCallback != null) checkCallback.hasUpdate(update);
        if (checkNotifier == null) return;
        checkNotifier.setUpdate(update, config.downloadCallback);
        if (config.strategy == null || config.strategy.isShowUpdateDialog(update)) {
            if (config.resumedActivity != null) checkNotifier.create(config.resumedActivity);
        } else {
            checkNotifier.sendDownloadRequest();
        }
    }

    @SuppressWarnings("deprecation")
    private static int installedVersionCode(UpdateConfig config) {
        try {
            return config.application.getPackageManager().getPackageInfo(config.application.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
