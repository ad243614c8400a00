/*
 * A toggle row with a text and a right-hand select icon whose text can change with its state. The
 * selected state is kept on the icon view, and isSelected is overridden to read it. A tap flips
 * that state, may swap the text, then passes this item to the listener. The text swaps only on
 * taps, only when no default text is set and only when both the clicked and not-clicked texts are
 * non-empty; setItemSelect changes the state without touching the text.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

/**
 * disc:确认下单中可设置警告信息条目
 */

public class SetPushItem extends RelativeLayout {


    private Context mContext;

    private int mRemarkImgSrcRightIcon;
    RelativeLayout mRemarkItemView;
    ImageView mSelectView;
    TextView mRemarkText;
    /**
     * The texts start as empty strings, so an unset text and an empty one are treated alike by the
     * TextUtils.isEmpty checks.
     */
    private String mRemarkTextCilckSrc = "";
    private String mRemarkTextNotCilckSrc = "";
    private String mRemarkTextDefaultSrc = "";
    /**
     * These two only record the last value given to their setters; the live state is always read
     * from the views.
     */
    private boolean isSelect = false;
    private boolean isEnable = true;
    private OnRemarkItemCilck mOnRemarkItemCilck;

    public SetPushItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mRemarkItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's state is flipped before the text update so the new state decides
                // which text is shown, and the listener sees the item after both changes.
                mSelectView.setSelected(!mSelectView.isSelected());
                updateItemCilck();
                if (mOnRemarkItemCilck != null) {
                    mOnRemarkItemCilck.onRemarkItemCilck(SetPushItem.this);
                }
            }

            private void updateItemCilck() {
                // Example: with an empty default text and clicked and not-clicked texts "On" and
                // "Off", a tap that selects shows "On" and the next tap shows "Off". If the
                // default text is non-empty, or either of the other two is empty, taps leave the
                // text as it is.
                if (TextUtils.isEmpty(mRemarkTextDefaultSrc)) {
                    if (!TextUtils.isEmpty(mRemarkTextCilckSrc) && !TextUtils.isEmpty(mRemarkTextNotCilckSrc)) {
                        if (mSelectView.isSelected()) {
                            mRemarkText.setText(mRemarkTextCilckSrc);
                        } else {
                            mRemarkText.setText(mRemarkTextNotCilckSrc);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.set_push_item, this);
        mSelectView = ViewBuilder.findView(view, R.id.remark_select);
        mRemarkItemView = ViewBuilder.findView(view, R.id.remark_item);
        mRemarkText = ViewBuilder.findView(view, R.id.remark_text);

        initListener();
    }

    public SetPushItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public SetPushItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 更新是否可点击
     */
    private void updateEnable() {
        // A disabled row delivers no clicks, so neither the toggle nor the listener runs;
        // setItemSelect still changes the state.
        mRemarkItemView.setEnabled(isEnable);
    }

    /**
     * 更新未点击的文本
     */

    private void updateItemText() {
        // The not-clicked text is shown right away and overwrites any default text on screen,
        // while the clicked text is only stored until a tap.
        mRemarkText.setText(mRemarkTextNotCilckSrc);
    }

    /**
     * 更新文本
     */
    private void updateItemTextDefault() {
        mRemarkText.setText(mRemarkTextDefaultSrc);
    }

    /**
     * 更新右侧的icon
     */
    private void updateRightImgIcon() {
        // The icon is set as the background, where a selector drawable can follow the icon's
        // selected state.
        mSelectView.setBackgroundResource(mRemarkImgSrcRightIcon);
    }

    /**
     * 更新item选中状态
     */
    private void updateSelect() {
        mSelectView.setSelected(isSelect);
    }

    /**
     * 获取当前选中状态
     *
     * @return
     */
    @Override
    public boolean isSelected() {
        // This reads the icon view, so it reflects both taps and setItemSelect calls.
        return mSelectView.isSelected();
    }

    /**
     * 设置是否可点击
     *
     * @param enable
     */
    public void setItemEnable(boolean enable) {
        isEnable = enable;
        updateEnable();
    }

    /**
     * 设置右侧icon
     *
     * @param ImgSrcIcon
     */
    public void setItemRightIcon(int ImgSrcIcon) {
        mRemarkImgSrcRightIcon = ImgSrcIcon;
        updateRightImgIcon();
    }

    /**
     * 设置当前选中状态
     *
     * @param isSelect
     */
    public void setItemSelect(boolean isSelect) {
        this.isSelect = isSelect;
        updateSelect();
    }

    /**
     * 设置点击后文本
     *
     * @param RemarkTextCilck
     */
    public void setItemTextCilck(String RemarkTextCilck) {
        // The text is only stored here; it first appears after a tap that selects the item, if the
        // swap rules allow it.
        mRemarkTextCilckSrc = RemarkTextCilck;
    }

    /**
     * 设置默认文本
     *
     * @param RemarkTextDefault
     */
    public void setItemTextDefault(String RemarkTextDefault) {
        mRemarkTextDefaultSrc = RemarkTextDefault;
        // A non-empty default text turns off text swapping on taps for as long as it is set.
        updateItemTextDefault();
    }

    /**
     * 设置未点击文本
     *
     * @param remarkTextNotCilck
     */
    public void setItemTextNotCilck(String remarkTextNotCilck) {
        mRemarkTextNotCilckSrc = remarkTextNotCilck;
        updateItemText();
    }


    public void setOnRemarkItemCilck(OnRemarkItemCilck onRemarkItemCilck) {
        mOnRemarkItemCilck = onRemarkItemCilck;
    }


    public interface OnRemarkItemCilck {
        void onRemarkItemCilck(View v);
    }
}
