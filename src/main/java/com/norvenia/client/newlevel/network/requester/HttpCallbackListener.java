/*
 * Receives a request's result: onSuccess or onError, then onFinished with the outcome, keyed by
 * bundle and action.
 */
package com.norvenia.client.newlevel.network.requester;

import android.os.Bundle;

public interface HttpCallbackListener<T> {
    void onSuccess(Bundle bundle, String requestAction, T bean);

    void onError(Bundle bundle, String requestAction, int code, String msg,
                 String body, Exception e);

    void onFinished(Bundle bundle, String requestAction, boolean success);
}
