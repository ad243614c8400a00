// Stand-in for JChat's ToastUtil; a() is the shrunk name callers use (short toast).
package jiguang.chat.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
