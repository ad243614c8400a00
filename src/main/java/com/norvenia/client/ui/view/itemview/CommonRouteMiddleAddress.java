/*
 * Renders one waypoint row of a route: an address name, a phone number and a line under the row.
 * Each constructor inflates the row layout and caches the three views. The setters and hide
 * methods then act on those views, and each one skips its work if the lookup returned null.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

/**
 * disc:显示途经地所有item view
 */

public class CommonRouteMiddleAddress extends LinearLayout {


    private Context mContext;
    private TextView mTextView;
    private View mLineDownView;
    private TextView mPhoneView;

    public CommonRouteMiddleAddress(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CommonRouteMiddleAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {

        View view = View.inflate(mContext, R.layout.common_route_middle_address_item, this);
        mTextView = ViewBuilder.findView(view, R.id.address_name);
        mLineDownView = ViewBuilder.findView(view, R.id.line_down);
        mPhoneView = ViewBuilder.findView(view, R.id.phone);
    }

    /**
     * 设置 item 文本
     */
    public void setItemText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    /**
     * 设置 item 电话
     */
    public void setItemPhone(String text) {
        if (mPhoneView != null) {
            mPhoneView.setText(text);
        }
    }

    /**
     * 隐藏 item 电话
     */
    public void hidePhone() {
        if (mPhoneView != null) {
            // GONE removes the phone from the layout, and nothing in this class shows it again.
            mPhoneView.setVisibility(GONE);
        }
    }

    /**
     * 隐藏 item 底部线条
     */
    public void hideLineDown() {
        if (mLineDownView != null) {
            // INVISIBLE rather than GONE keeps the line's space, so the row keeps the same height
            // as rows that show the line.
            mLineDownView.setVisibility(INVISIBLE);
        }
    }
}
