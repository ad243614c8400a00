/*
 * Android Handler that holds its target only through a weak reference, so the handler does not
 * keep that object alive.
 */
package com.norvenia.client.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 描述: 弱引用Handler
 */

public class WeakHandler<T> extends Handler {

    private WeakReference<T> reference;

    public WeakHandler(T t){
        this.reference = new WeakReference<>(t);
    }

    public T getReference() {
        // Returns null once the target has been garbage collected, so callers must check before
        // use.
        return  this.reference.get();
    }
}
