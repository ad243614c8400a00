/*
 * Shows a selectable choice made of an icon and a text label. Its selection state is kept on the
 * icon view rather than on this layout: setItemSelect marks the icon selected, and isSelected is
 * overridden to read it back. A state-list background set through setItemIcon can therefore change
 * its look with selection. The text, color and icon setters store the value and apply it at once.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

public class IdeaItem extends RelativeLayout {
    private Context mContext;
    private ImageView mRemarkIcon;
    private TextView mRemarkText;
    private int mItemColor;
    private int mItemIconRes;
    private boolean isItemSelect;
    private String mRemarkTextDefault;
    private RelativeLayout mRemarkItem;

    public IdeaItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.son_car_type_item, this);
        mRemarkIcon = ViewBuilder.findView(view, R.id.remark_icon);
        mRemarkText = ViewBuilder.findView(view, R.id.remark_text);
        mRemarkItem = ViewBuilder.findView(view, R.id.remark_item);

    }

    public IdeaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public IdeaItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 更新文字的颜色
     */
    private void updateItemColor() {
        mRemarkText.setTextColor(mItemColor);
    }

    /**
     * 更新item的icon
     */
    private void updateItemIcon() {
        // The icon is set as the background, not the image source, which is where a selector
        // drawable reacts to the icon's selected state.
        mRemarkIcon.setBackgroundResource(mItemIconRes);
    }

    /**
     * 更新item的选择状态
     */
    private void updateItemSelect() {
        mRemarkIcon.setSelected(isItemSelect);
    }

    /**
     * 更新item的默认文本
     */
    private void updateItemTextDefault() {
        mRemarkText.setText(mRemarkTextDefault);
    }

    /**
     * 获取item文本
     *
     * @return
     */
    public String getItemText() {
        // Returns the stored string rather than reading the view, so it is null until
        // setItemTextDefault has been called.
        return mRemarkTextDefault;
    }

    /**
     * 获取当前item状态
     *
     * @return
     */
    @Override
    public boolean isSelected() {
        // This reads the icon's state, so calling setSelected on this layout directly does not
        // change what it returns; use setItemSelect.
        return mRemarkIcon.isSelected();
    }

    /**
     * 设置item的icon
     *
     * @param ItemIconRes
     */
    public void setItemIcon(int ItemIconRes) {
        mItemIconRes = ItemIconRes;
        updateItemIcon();
    }

    /**
     * 设置item的选择状态
     *
     * @param isSelect
     */
    public void setItemSelect(boolean isSelect) {
        isItemSelect = isSelect;
        updateItemSelect();
    }

    /**
     * 设置item的文字的颜色
     *
     * @param Color
     */
    public void setItemTextColor(int Color) {
        // The value is an ARGB color, not a color resource id.
        mItemColor = Color;
        updateItemColor();
    }

    /**
     * 设置item的默认文本
     *
     * @param RemarkTextDefault
     */
    public void setItemTextDefault(String RemarkTextDefault) {
        mRemarkTextDefault = RemarkTextDefault;
        updateItemTextDefault();
    }

};
