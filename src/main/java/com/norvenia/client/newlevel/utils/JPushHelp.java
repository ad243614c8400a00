/*
 * Wraps JPush setup and alias handling behind a lazily created single instance. Its constructor
 * turns off debug logging and initialises the SDK with the application context. The static stop
 * and resume calls do not create that instance, so callers create it first. Alias updates go
 * through one path that re-sends the request whenever the SDK answers with the retry code.
 */
package com.norvenia.client.newlevel.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Describe :  代理 Java调用Java的一些实现,供集成端使用
 */
public class JPushHelp {
    //设置别名返回此错误码时进行重试
    private static final int ALIAS_RETRY_CODE = 6002;
    private static JPushHelp instance;

    public static JPushHelp getInstance(Context context)
    {
        if (instance == null)
        {
            // Created once; later calls return the same object and ignore their context.
            instance = new JPushHelp(context.getApplicationContext());
        }
        return instance;
    }
    private JPushHelp(Context context) {
        //先关闭,以后再开,
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context.getApplicationContext());
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context.getApplicationContext());
    }

    public static void resumePush(Context context) {
        JPushInterface.resumePush(context.getApplicationContext());
    }


    public void clearAlias( Context context) {
        // Clearing sends an empty alias through the same retry path, which setAlias itself would
        // refuse.
        this.setAliasWithRetry(context,"");
    }

    public void setAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) return;
        this.setAliasWithRetry(context,alias);
    }

    private void setAliasWithRetry(final Context context, final String alias) {
        JPushInterface.setAlias(context.getApplicationContext(), alias, new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {
                switch (i) {
                    case 0:
                        break;
                    case ALIAS_RETRY_CODE:
                        if (context != null) {
                            // Passing this reuses the same callback, so each further 6002 answer
                            // triggers another attempt with the same alias. Any other code,
                            // including success, ends the exchange.
                            JPushInterface.setAlias(context.getApplicationContext(), alias, this);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
