// Stand-in for jfeinstein10's SlidingMenu: the content view slides right from the left edge to uncover the menu behind it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    /** The menu lies on the left. */
    public static final int LEFT = 0;
    /** Sliding starts only from the edge of the content. */
    public static final int TOUCHMODE_MARGIN = 0;

    private final ViewDragHelper dragHelper;
    private View menu;
    private View content;
    private Drawable shadow;
    private int shadowWidth;
    private int behindOffset;
    private float fadeDegree;
    private boolean slidingEnabled = true;
    private boolean menuShowing;
    private OnOpenedListener onOpenedListener;

    public interface OnOpenedListener {
        void onOpened();
    }

    public SlidingMenu(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (slidingEnabled && content != null) dragHelper.captureChildView(content, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return openLeft();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, openLeft()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                fadeMenu();
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel > 0 || (xvel == 0 && releasedChild.getLeft() > openLeft() / 2);
                slideTo(open);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) settled();
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    private int openLeft() {
        return getWidth() - behindOffset;
    }

    public void setMenu(View view) {
        if (menu != null) removeView(menu);
        menu = view;
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        if (content != null) removeView(content);
        content = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId);
    }

    /** Width of the content still shown when the menu is open. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
    }

    /** How far the menu fades out while hidden (0 to 1). */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    /** Only LEFT is offered. */
    public void setMode(int mode) {
    }

    /** Only TOUCHMODE_MARGIN (drag from the left edge) is offered. */
    public void setTouchModeAbove(int mode) {
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        slideTo(true);
    }

    public void showContent() {
        slideTo(false);
    }

    public void toggle() {
        slideTo(!menuShowing);
    }

    private void slideTo(boolean open) {
        if (content == null) return;
        int left = open ? openLeft() : 0;
        if (isLaidOut() && dragHelper.smoothSlideViewTo(content, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            content.offsetLeftAndRight(left - content.getLeft());
            fadeMenu();
            settled();
        }
    }

    private void settled() {
        boolean wasShowing = menuShowing;
        menuShowing = content != null && content.getLeft() > 0 && content.getLeft() >= openLeft();
        if (menuShowing && !wasShowing && onOpenedListener != null) onOpenedListener.onOpened();
    }

    private void fadeMenu() {
        int range = openLeft();
        if (menu != null && content != null && range > 0) menu.setAlpha(1 - fadeDegree * (1 - content.getLeft() / (float) range));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = content == null ? 0 : content.getLeft();
        super.onLayout(changed, l, t, r, b);
        // Keeps the slid position across layouts.
        if (content != null) content.offsetLeftAndRight(menuShowing ? openLeft() : left);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slidingEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled) return false;
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && content != null && content.getLeft() > 0) {
            shadow.setBounds(content.getLeft() - shadowWidth, 0, content.getLeft(), getHeight());
            shadow.draw(canvas);
        }
    }
}
