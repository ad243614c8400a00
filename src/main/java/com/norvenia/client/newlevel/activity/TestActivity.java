/*
 * Opens a screen that only inflates activity_test; start builds the explicit Intent for it from
 * any Context, with no extras.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvenia.client.R;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }
}
