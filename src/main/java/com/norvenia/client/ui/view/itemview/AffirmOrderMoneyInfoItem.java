/*
 * Shows one row of an order-confirmation money breakdown: a left text and a right text, each with
 * its own color, plus an optional icon drawn at the end of the right text. Each constructor
 * inflates the row layout into this view and looks up the two text views. Every public setter
 * stores its value in a field and at once pushes it to the matching view through a private update
 * method. Nothing is applied later, so each call takes effect immediately and a later call
 * overwrites an earlier one.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

/**
 * desc: 确认下单用车金额自定义条目
 */

public class AffirmOrderMoneyInfoItem extends RelativeLayout {
    private Context mContext;

    TextView mRemarkText;
    TextView mRemarkRightText;
    private String mRemarkTextDefaultSrc;
    private int mRemarkTextLeftColor;
    private String mRemarkTextRightSrc;
    private int mRemarkTextRightColor;
    /**
     * Holds a drawable resource id with no default, so no icon appears until setItemRightTextIcon
     * is called.
     */
    private int mRemarkRightTextImgSrcIcon;

    public AffirmOrderMoneyInfoItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Inflating with this as the root attaches the layout's children directly under this
        // RelativeLayout, so the returned view is this item and the lookups below search its new
        // children.
        View view = View.inflate(mContext, R.layout.affirm_order_money_info_item, this);
        mRemarkRightText = ViewBuilder.findView(view,R.id.remark_right_text);
        mRemarkText = ViewBuilder.findView(view,R.id.remark_text);

    }

    public AffirmOrderMoneyInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AffirmOrderMoneyInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 更新左侧文本
     */
    private void updateItemTextDefault() {
        mRemarkText.setText(mRemarkTextDefaultSrc);
    }
    /**
     * 更新右侧文本
     */
    private void updateItemTextRight() {
        mRemarkRightText.setText(mRemarkTextRightSrc);
    }

    /**
     * 更新左侧文本颜色
     */
    private void updateLeftTextColor(){
        mRemarkText.setTextColor(mRemarkTextLeftColor);
    }

    /**
     * 更新右侧文本颜色
     */
    private void updateRightTextColor(){
        mRemarkRightText.setTextColor(mRemarkTextRightColor);
    }
    
    private void updateRightTextImgIcon() {
        Drawable img_off = getResources().getDrawable(mRemarkRightTextImgSrcIcon);
        // The drawable goes in the right slot at its intrinsic size; passing null for the other
        // three slots clears any left, top or bottom drawable the text had.
        mRemarkRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, img_off, null);
    }

    public void setItemRightTextIcon(int RightTextImgIcon) {
        // The id must name a drawable resource, because getDrawable throws when the id does not
        // resolve.
        mRemarkRightTextImgSrcIcon = RightTextImgIcon;
        updateRightTextImgIcon();
    }

    
    /**
     * 设置左侧文本
     *
     * @param RemarkTextDefault
     */
    public void setItemTextDefault(String RemarkTextDefault) {
        mRemarkTextDefaultSrc = RemarkTextDefault;
        updateItemTextDefault();
    }

    /**
     * 设置左侧文本颜色
     * @param color
     */
    public void setItemTextLeftColor(int color){
        // The value is an ARGB color, not a color resource id; an R.color id passed here would be
        // drawn as that raw number.
        mRemarkTextLeftColor = color;
        updateLeftTextColor();
    }

    /**
     * 设置右侧文本
     *
     * @param RemarkTextDefault
     */
    public void setItemTextRight(String RemarkTextDefault) {
        mRemarkTextRightSrc = RemarkTextDefault;
        updateItemTextRight();
    }

    /**
     * 设置右侧文本颜色
     * @param color
     */
    public void setItemTextRightColor(int color){
        // As with the left color, pass a resolved color value rather than a resource id.
        mRemarkTextRightColor = color;
        updateRightTextColor();
    }
};
