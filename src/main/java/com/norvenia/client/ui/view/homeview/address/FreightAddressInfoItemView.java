/*
 * One row of the freight address list: a left marker that is either text or an icon, the address,
 * an optional phone, a contact button and a delete_address_icon image. Clicks on the five wired
 * children go to one IAddressItemClick along with the row's stored position, so the owning list
 * must keep that position equal to the row's index. The row also holds the BRPoi behind it.
 */
package com.norvenia.client.ui.view.homeview.address;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.utils.CommonUtils;

public class FreightAddressInfoItemView extends RelativeLayout implements
		View.OnClickListener {
	private TextView addressLeftText;

	private TextView address;

	private TextView contactPhone;

	/**
	 * Reported by onClick, so it is stale after inserts or removals until the owner calls
	 * setPosition.
	 */
	private int position;

	private ImageView contactPersonLl;

	private ImageView deleteAddressIcon;

	public BRPoi getBrPoi() {
		return brPoi;
	}

	public void setBrPoi(BRPoi brPoi) {
		this.brPoi = brPoi;
	}

	/**
	 * Must be set before setContactPhone, which writes the phone into it.
	 */
	private BRPoi brPoi;

	private LinearLayout addressLl;

	private ImageView addressLeftIcon;

	private Context mContext;

	private RelativeLayout addresstextLayout;

	private IAddressItemClick listener;

	private LinearLayout line_decorate;

	public FreightAddressInfoItemView(Context context,
			IAddressItemClick onAddressItemClickListener) {
		super(context);
		this.mContext = context;
		this.listener = onAddressItemClickListener;
		// initView must run first, because initListener wires the child views that initView looks
		// up.
		initView();
		initListener();
	}

	public FreightAddressInfoItemView(Context context, AttributeSet attrs,
			IAddressItemClick onAddressItemClickListener) {
		super(context, attrs);
		this.mContext = context;
		this.listener = onAddressItemClickListener;
		initView();
		initListener();
	}

	public FreightAddressInfoItemView(Context context, AttributeSet attrs,
			int defStyle, IAddressItemClick onAddressItemClickListener) {
		super(context, attrs, defStyle);
		this.mContext = context;
		this.listener = onAddressItemClickListener;
		initView();
		initListener();
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void initListener() {
		addressLeftText.setOnClickListener(this);
		addressLl.setOnClickListener(this);
		contactPersonLl.setOnClickListener(this);
		deleteAddressIcon.setOnClickListener(this);
		addressLeftIcon.setOnClickListener(this);
	}

	public void initView() {
		View.inflate(mContext,
				R.layout.home_address_item, this);
		addressLeftText = (TextView) findViewById(R.id.address_left_text);
		address = (TextView) findViewById(R.id.address);
		contactPhone = (TextView) findViewById(R.id.contact_phone);
		contactPersonLl = (ImageView) findViewById(R.id.contact_person_ll);
		deleteAddressIcon = (ImageView) findViewById(R.id.delete_address_icon);
		addressLl = (LinearLayout) findViewById(R.id.address_ll);
		addressLeftIcon = (ImageView) findViewById(R.id.address_left_icon);//途经地与目的地的自定义样式
		addresstextLayout = (RelativeLayout) findViewById(R.id.addressText_layout);//一栏item的主体控制部位
		line_decorate = (LinearLayout) findViewById(R.id.line_decorate);
	}

	/**
	 * 是否显示联系人一栏
	 * @param isShow
	 */
	public void isShowContactLayout(Boolean isShow){
		if (isShow) {
			contactPersonLl.setVisibility(VISIBLE);
		}else{
			contactPersonLl.setVisibility(GONE);
		}
		
	}
	/**
	 * Controls delete_address_icon, not addressLeftIcon; INVISIBLE keeps the icon's space in the
	 * layout.
	 */
	public void isShowLeftIcon(boolean flag) {
		if (flag) {
			deleteAddressIcon.setVisibility(VISIBLE);
		} else {
			deleteAddressIcon.setVisibility(INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// The receiver tells the children apart by v.getId().
		listener.onAddressItemClick(v, getPosition());
	}

	public void setAddressText(String addressText) {
		// Switches to the main text color each time, while setAddressTextByColor keeps the view's
		// current color.
		address.setTextColor(mContext.getResources().getColor(R.color.text_main));
		address.setText(addressText);
	}

	public void setAddressTextByColor(String addressText) {
		address.setText(addressText);
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone.setVisibility(VISIBLE);
		this.contactPhone.setText(contactPhone);
		// A null brPoi here throws, so callers set the BRPoi first.
		brPoi.setDeliverPhone(contactPhone);
	}

	public void showAddressLeftText(String leftText) {
		addressLeftText.setVisibility(VISIBLE);
		// Text and icon markers are kept mutually exclusive; showAddressLeftbg does the reverse.
		addressLeftIcon.setImageDrawable(null);
		addressLeftIcon.setVisibility(GONE);
		addressLeftText.setText(leftText);
	}

	public void showAddressLeftbg(Drawable drawable) {
		addressLeftText.setVisibility(GONE);
		addressLeftIcon.setImageDrawable(drawable);
		addressLeftIcon.setVisibility(VISIBLE);
	}

	public void setBottomLineVisibility(int position, int itemCount) {

		if (itemCount > 0) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) addresstextLayout.getLayoutParams();
			// Resetting first makes a row that moves into the middle lose its earlier 10dp margin.
			lp.setMargins(0, 0, 0, 0);
			if (position == 0) {
				lp.setMargins(0, AndroidUtils.dpToPx(getContext(), 10.0F), 0, 0);
			}
			// When itemCount is 1 this second setMargins replaces the first, so a single row gets
			// only the bottom margin; the last row also hides its divider.
			if (position == itemCount - 1) {
				lp.setMargins(0, 0, 0, AndroidUtils.dpToPx(getContext(), 10.0F));
				line_decorate.setVisibility(GONE);
			}
			addresstextLayout.setLayoutParams(lp);
		}
	}
}
