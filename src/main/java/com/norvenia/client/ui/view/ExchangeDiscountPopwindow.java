/*
 * Popup menu with two entries, one for coupons and one for scanning. Tapping either entry calls
 * the matching listener method and then dismisses the popup. The listener field is read at click
 * time, so it can be set or replaced after construction; with no listener a tap only closes the
 * popup.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvenia.client.R;

/**
 * 获取优惠券和扫一扫弹出菜单
 * 
 */

public class ExchangeDiscountPopwindow extends PopupWindow {

	private OnMenuSelectedListener mOnMenuSelectedListener;

	public ExchangeDiscountPopwindow(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.layout_coupon_popup_window, null);
		View coupon_ll= view.findViewById(R.id.coupon_ll);
		coupon_ll.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (null != mOnMenuSelectedListener) {
					mOnMenuSelectedListener.onGetDisountSelected();
				}
				dismiss();
			}
		});

		View exchange_ll= view.findViewById(R.id.scan_ll);
		exchange_ll.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (null != mOnMenuSelectedListener) {
					mOnMenuSelectedListener.onScanQRCodeSelected();
				}
				dismiss();
			}
		});
		// The window wraps the inflated content, has a non-null empty background and is focusable,
		// so it takes input while shown.
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(false);
	}


	public OnMenuSelectedListener getOnMenuSelectedListener() {
		return mOnMenuSelectedListener;
	}

	public void setOnMenuSelectedListener(OnMenuSelectedListener mOnMenuSelectedListener) {
		this.mOnMenuSelectedListener = mOnMenuSelectedListener;
	}

	/**
	 * 返回选择监听
	 */
	public interface OnMenuSelectedListener {

		/**
		 * 优惠券
		 */
		void onGetDisountSelected();

		/**
		 * 扫一扫
		 */
		void onScanQRCodeSelected();

	}

}
