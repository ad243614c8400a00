/*
 * Shows one remark option with a title, a description and a check icon, and mirrors its selected
 * state into a RemarkItemInfo. ButterKnife fills the view fields when the layout is inflated,
 * clears them when the item leaves the window and binds them again when it returns. A tap on the
 * row flips its selected state, shows or hides the check icon, writes 1 or 0 into the info and
 * then passes the info to the listener. setmRemarkItemInfo must be called before any tap or
 * setSelect, because both write into the info.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.mode.RemarkItemInfo;

/**
 * disc:意向车型备注条目
 */

public class RemarkItem extends RelativeLayout {
    @BindView(R.id.remark_item_title)
    TextView remarkItemTitle;
    @BindView(R.id.remark_item_describe)
    TextView remarkItemDescribe;
    @BindView(R.id.remark_item_state_icon)
    ImageView remarkItemStateIcon;
    @BindView(R.id.remark_item)
    RelativeLayout remarkItem;
    private Context mContext;
    private RemarkItemInfo mRemarkItemInfo;
    private Unbinder unbinder;
    private OnRemarkClickListener mListener;

    public RemarkItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        remarkItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's state is flipped first so that updateItemCilck reads the new value, so
                // the listener receives an info object that is already updated.
                remarkItem.setSelected(!remarkItem.isSelected());
                updateItemCilck();
                if (mListener != null) {
                    mListener.onClick(mRemarkItemInfo);
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View item = View.inflate(mContext, R.layout.remark_item, this);
        // The inflated view is this item itself, so the binding fills this instance's annotated
        // fields from its new children, and the listener set up next can use them.
        unbinder = ButterKnife.bind(item);
        initListener();
    }

    public RemarkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public RemarkItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 更新修改点击状态
     */
    private void updateItemCilck() {
        // Maps selection to a 0/1 flag: selected shows the check icon and stores 1, unselected
        // hides it and stores 0. A null info throws here, which is why the info must be set first.
        if (remarkItem.isSelected()) {
            remarkItemStateIcon.setVisibility(VISIBLE);
            mRemarkItemInfo.setSelectedState(1);
        } else {
            remarkItemStateIcon.setVisibility(GONE);
            mRemarkItemInfo.setSelectedState(0);
        }
    }

    /**
     * 重写equals方法
     *
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RemarkItem) {
            // Two items are equal when their infos hold equal remark types; this needs both items
            // to have an info and the other item's remark type to be non-null.
            return ((RemarkItem) obj).getmRemarkItemInfo().getRemarkType().equals(getmRemarkItemInfo().getRemarkType()) ? true : false;
        }
        return super.equals(obj);
    }

    /**
     * 设置详情不可见
     */
    public void setDetailGone() {
        remarkItemDescribe.setVisibility(GONE);
    }

    /**
     * 获取选中状态
     *
     * @return
     */
    public boolean getSelect() {
        // This reads the row's state, which matches the info's flag after any tap or setSelect
        // call.
        return remarkItem.isSelected();

    }

    /**
     * 获取信息
     *
     * @return
     */
    public RemarkItemInfo getmRemarkItemInfo() {
        return mRemarkItemInfo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            // Binding happens only when the earlier binding was cleared, so the first attach after
            // construction keeps the binding made in initView instead of binding twice.
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding sets the bound view fields to null, so methods that touch them must not run
        // while the item is out of the window; they are bound again when it is reattached.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnRemarkClickListener(OnRemarkClickListener listener) {
        mListener = listener;

    }

    /**
     * 设置选中状态
     *
     * @param isSelect
     */
    public void setSelect(boolean isSelect) {
        // Unlike a tap, this updates the icon and the info but does not notify the listener.
        remarkItem.setSelected(isSelect);
        updateItemCilck();
    }

    /**
     * 设置解析类型得到的实体bean
     *
     * @param remarkItemInfo
     */
    public void setmRemarkItemInfo(RemarkItemInfo remarkItemInfo) {
        // A null argument is ignored and leaves the earlier info and texts in place; setting an
        // info also does not reset the selected state or the icon.
        if (remarkItemInfo == null) {
            return;
        }
        mRemarkItemInfo = remarkItemInfo;
        remarkItemTitle.setText(mRemarkItemInfo.getRemarkTitle());
        remarkItemDescribe.setText(mRemarkItemInfo.getRemarkDescrip());
    }

    /**
     * 备注条目被点击接口
     */
    public interface OnRemarkClickListener {
        void onClick(RemarkItemInfo remarkItemInfo);
    };
}
