// Stand-in for AMap's Marker: kept in its map's list until removed; nothing is drawn.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;

    public Marker(List<Marker> owner) {
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public boolean isVisible() {
        return owner.contains(this);
    }

    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    public void setAnimation(ScaleAnimation animation) {
    }

    public void startAnimation() {
    }
}
