package com.norvenia.client.newlevel.beans;

import android.os.Bundle;

/**
 * General EventBus event: subscribers branch on the type, extras travel in the bundle.
 */
public class CommonEventBean {
    private int type;
    private final Bundle bundle = new Bundle();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
