/*
 * Static holder for the overlay: show does its work only while the alive flag is clear, then sets
 * the flag and loads the stored developer mode. destory removes the view when both fields are set,
 * then clears the flag.
 */
package com.norvenia.client.ui.view;

import android.view.WindowManager;

import com.norvenia.client.mode.DeveloperMode;
import com.norvenia.client.storage.StorageDeveloperMode;

public class FloatViewFactory {
    private static android.view.WindowManager wm;
    private static FloatView myFV;
    private static boolean ALIVE = false;

    public static void destory() {//销毁
        if (null != wm && null != myFV) {
            wm.removeView(myFV);
        }
        ALIVE = false;
    }

    public static void show() {
        if (ALIVE) return;
        ALIVE = true;
        DeveloperMode item = new StorageDeveloperMode().load();
    }
}
