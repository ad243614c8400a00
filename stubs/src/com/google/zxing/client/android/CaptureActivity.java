// Stand-in for ZXing's scanner screen: there is no camera here. The text that a scan would read is the
// system property standin.scan (as standin.location gives the position); it comes back as the "data"
// extra with RESULT_OK. Without the property the screen closes at once with RESULT_CANCELED.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = System.getProperty("standin.scan");
        if (scanned == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("data", scanned));
        }
        finish();
    }
}
