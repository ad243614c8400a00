/*
 * Shows a single message line and reports taps with an integer tag. setMsg stores the text and
 * displays it at once. setItemTag stores the tag on the inner row, and the click handler reads
 * that tag back and passes it to the listener set through setOnItemClick.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;

/**
 * disc:发布需求界面顶部item
 */

public class ServiceMsgItem extends RelativeLayout {
    private Context mContext;

    private TextView mContent;
    private RelativeLayout mItem;
    private String mMsg;
    private OnItemClick onItemClick;

    public ServiceMsgItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ServiceMsgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        View view = View.inflate(mContext, R.layout.service_msg_item, this);
        mContent = view.findViewById(R.id.content);
        mItem = view.findViewById(R.id.item);
        mItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The tag is unboxed from an Integer, so setItemTag must be called before the
                    // row is tapped while a listener is set; with no tag the unboxing throws. With
                    // no listener a tap does nothing.
                    onItemClick.onItemClick((Integer) mItem.getTag());
                }
            }
        });

    }

    /**
     * 更新界面
     */
    private void updateView() {
        mContent.setText(mMsg);
    }

    /**
     * 设置标签
     *
     * @param tag
     */
    public void setItemTag(int tag) {
        // The tag is stored on the inner row, not on this item, because the click handler reads it
        // from the row.
        mItem.setTag(tag);
    }

    /**
     * 设置msg
     *
     * @param msg
     */
    public void setMsg(String msg) {
        mMsg = msg;
        updateView();
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnItemClick(OnItemClick listener) {
        onItemClick = listener;
    }

    public interface OnItemClick {
        void onItemClick(int tag);
    }
}
