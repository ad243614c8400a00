// Stand-in for AMap's marker ScaleAnimation: accepted, not played without a map engine.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public class ScaleAnimation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
