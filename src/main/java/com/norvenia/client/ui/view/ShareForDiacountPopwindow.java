package com.norvenia.client.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.mode.ShareInfoData;

/**
 * Invitation to share for coupons, shown after an order is done: the offer's image and title, a
 * share button that hands over to OnShare, and a close button.
 */
public class ShareForDiacountPopwindow extends PopupWindow {

	public ShareForDiacountPopwindow(Activity activity, ShareInfoData info, final OnShare onShare) {
		super(activity);
		View view = View.inflate(activity, R.layout.popwindow_share_for_discount, null);
		ImageLoad.load(activity, (ImageView) view.findViewById(R.id.iv_op_image), info.getShare_image());
		((TextView) view.findViewById(R.id.tv_op_title)).setText(info.getShare_title());
		view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				onShare.onShare();
			}
		});
		view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background is needed for the back key to close the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
	}

	public interface OnShare {
		void onShare();
	}
}
