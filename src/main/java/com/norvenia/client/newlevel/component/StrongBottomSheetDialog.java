/*
 * Extends BottomSheetDialog so the caller can fix the window height and the collapsed peek height.
 * The setters store the values; before onCreate they are only kept, and onCreate applies them once
 * the sheet view exists, while after onCreate each setter applies its value at once. A state
 * callback dismisses the dialog when the sheet is dragged hidden and sets the sheet back to
 * collapsed.
 */
package com.norvenia.client.newlevel.component;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norvenia.client.R;

public class StrongBottomSheetDialog extends BottomSheetDialog {
    /**
     * A value of zero or below leaves the behavior's default peek height in place.
     */
    private int peekHeight; // collapsed height
    /**
     * A value of zero or below leaves the default window layout in place.
     */
    private int height;     // expand height
    /**
     * Becomes true in onCreate; the setters check it because the design_bottom_sheet view can only
     * be found from that point on.
     */
    private boolean created;

    /**
     * Each constructor caches this; the three-argument constructor gets it through this(context)
     * before it stores the heights.
     */
    private Window window;
    private BottomSheetBehavior bottomSheetBehavior;

    public StrongBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.window = this.getWindow();
    }

    public StrongBottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.window = this.getWindow();
    }

    public StrongBottomSheetDialog(@NonNull Context context, int peekHeight, int height) {
        this(context);

        this.peekHeight = peekHeight;
        this.height = height;
    }

    public StrongBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.window = this.getWindow();
    }

    private void applyWindowLayout() {
        if (height <= 0) {
            return;
        }

        // The window spans the full width with the given pixel height, and bottom gravity keeps it
        // pinned to the screen's lower edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }

        // The lookup fills the cached bottomSheetBehavior field, which is why the next line reads
        // the field directly.
        if (this.getBottomSheetBehavior() != null) {
            bottomSheetBehavior.setPeekHeight(peekHeight);
        }
    }

    public void setHeight(int height) {
        this.height = height;

        if (created) {
            applyWindowLayout();
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;

        if (created) {
            applyPeekHeight();
        }
    }

    /**
     * Has no effect; #bottomSheetCallback handles bottom sheet drag/hidden state changes
     */
    public void setDraggable(boolean draggable) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        created = true;

        applyPeekHeight();
        applyWindowLayout();
        attachBottomSheetCallback();
    }

    /**
     * Looks the behavior up lazily from the design_bottom_sheet view. When that view can't be
     * found yet, it returns null without caching, so a later call tries again.
     */
    private BottomSheetBehavior getBottomSheetBehavior() {
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior;
        }

        View bottomSheet = this.window.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        return bottomSheetBehavior;
    }

    /**
     * setBottomSheetCallback replaces any callback set earlier on this behavior.
     */
    private void attachBottomSheetCallback() {
        if (getBottomSheetBehavior() != null) {
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // if bottom sheet not draggable(hideable/expandable), dismiss dialog (prevent onCancel and onDismiss invoked)
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                StrongBottomSheetDialog.this.dismiss();
                // prevent bottom sheet disappear by recover it's state
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

}
