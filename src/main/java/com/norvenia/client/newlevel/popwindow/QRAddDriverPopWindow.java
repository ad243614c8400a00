/*
 * Shows a tip popup built from its own layout. Tapping the body closes the popup and then runs an
 * optional callback. The body view is looked up right after the base constructor, so the base
 * class must already have built the view from onCreatePopupView. The whole popup view is the
 * dismiss area, and no show animation is supplied.
 */
package com.norvenia.client.newlevel.popwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.norvenia.client.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 二维码添加司机提示
 */
public class QRAddDriverPopWindow extends BasePopupWindow {
    private LinearLayout bodyLayout;
    private OnMenuClick menuClickListener;

    public QRAddDriverPopWindow(Context context) {
        super(context);
        bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
        bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is asked to close before the callback runs, so the callback always
                // happens after dismissal has started.
                dismiss();
                if (menuClickListener != null) {
                    menuClickListener.onMenuClick();
                }
            }
        });
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.ll_body);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popwindow_qr_add_driver);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    public void setOnMenuClick(OnMenuClick listener) {
        menuClickListener = listener;
    }

    public interface OnMenuClick {
        public void onMenuClick();
    }
}
