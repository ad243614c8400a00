/*
 * List row that shows a CommonAddress: its address goes in the name view and its address remark in
 * the address view. Both TextViews are looked up in onFinishInflate, so build only works on a row
 * that was inflated from layout.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.ui.view.callback.ViewBuilderCallBack;

public class PoiListItemView extends RelativeLayout implements
		ViewBuilderCallBack<CommonAddress> {

	private TextView mNameView;
	private TextView mAddressView;
	public PoiListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mNameView = (TextView) ViewBuilder.findView(this, R.id.poilist_item_name);
		mAddressView = (TextView) ViewBuilder.findView(this, R.id.poilist_item_address);
	}
	@Override
	public void build(CommonAddress data) {
		mNameView.setText(data.getAddress());
		mAddressView.setText(data.getAddressremark());
	}
}
