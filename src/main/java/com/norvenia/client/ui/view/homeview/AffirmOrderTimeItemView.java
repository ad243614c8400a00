/*
 * A reusable row that inflates the affirm_order_time_item layout into itself and keeps references
 * to its icon, text and title children. Each public setter stores its value in a field and then
 * pushes it straight onto the matching child, so changes show at once. All three constructors run
 * initView first, which is why the setters can be called as soon as the view exists.
 */
package com.norvenia.client.ui.view.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

public class AffirmOrderTimeItemView extends RelativeLayout {

	private Context mContext;
	private int mRemarkImgSrcIcon;
	private String mRemarkTextRightSrc;
	private String mRemarkTextDefaultSrc;
	private int mRemarkRightTextImgSrcIcon;
	private int mRemarkTextLeftColor;

	ImageView mRemarkRightText;
	ImageView mRemarkIcon;
	TextView mRemarkText;
    TextView mTimeviewTitle;
 
	public AffirmOrderTimeItemView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	/**
	 * Because the layout is inflated with this as root, the children are found inside this view.
	 * The cached references must be set before any setter runs.
	 */
	private void initView() {
		View remarkItem = View.inflate(mContext, R.layout.affirm_order_time_item, this);
		mRemarkRightText = ViewBuilder.findView(remarkItem, R.id.remark_right_text);
		mRemarkIcon = ViewBuilder.findView(remarkItem, R.id.remark_icon);
		mRemarkText = ViewBuilder.findView(remarkItem, R.id.remark_text);
	    mTimeviewTitle=ViewBuilder.findView(remarkItem,R.id.timeview_title);
	}


	private void updateItemTextDefault() {
		mRemarkText.setText(mRemarkTextDefaultSrc);
	}
	 /**
	  * The icon is applied as a background resource rather than as the image source, so a value of
	  * 0 clears the background.
	  */
	 private void updateLeftImgIcon() {
		 mRemarkIcon.setBackgroundResource(mRemarkImgSrcIcon);
	 }
	 private void updateLeftTextColor() {
		 mRemarkText.setTextColor(mRemarkTextLeftColor);
	 }

	public void setItemLeftIcon(int itemLeftIcon) {
		mRemarkImgSrcIcon = itemLeftIcon;
		updateLeftImgIcon();
	}
	
	public void setItemTextDefault(String text) {
		mRemarkTextDefaultSrc = text;
		updateItemTextDefault();
	}

	public void setItemTextLeftColor(int color) {
		mRemarkTextLeftColor = color;
		updateLeftTextColor();
	}
	/**
	 * Unlike the other setters, this one keeps no copy of the title; it writes it directly to the
	 * TextView.
	 */
	public void setmTimeviewTitle(String title){
		mTimeviewTitle.setText(title);
	}


	public AffirmOrderTimeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public AffirmOrderTimeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}
	

}
