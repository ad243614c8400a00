/*
 * The extra-requirements block of the main page, holding three RemarkItem rows inflated from
 * remarkview_layout. Every row reports an analytics event when clicked. The carry row also resets
 * message and writes its detail text back into the item, but only when the row is not yet
 * selected. initData collects the rows into the array that getRemarkItems exposes. Each
 * constructor calls initviews before initData, because the array needs the rows to have been found
 * first.
 */
package com.norvenia.client.ui.view.homeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norvenia.client.R;
import com.norvenia.client.mode.RemarkItemInfo;
import com.norvenia.client.mode.RemarkMessage;
import com.norvenia.client.ui.view.itemview.RemarkItem;
import com.norvenia.client.utils.CommonUtils;

/**
 * 主界面备注内容部分
 */

public class MainPageRemarkItemView extends LinearLayout{

    private Context mContext;

    private RemarkItem orderItemCarry;
    private RemarkItem orderItemReceipt;
    private RemarkItem orderItemReturnMoney;

    public int mOrderItemReceiptIndex;

    private RemarkItem[] remarkItems;

    private String orderItemCarryDetail;

    /**
     * Public and set to null whenever the carry row is clicked while unselected.
     */
    public RemarkMessage message;

    public MainPageRemarkItemView(Context context) {
        super(context);
        mContext = context;
        initviews();
        initData();
    }

    private void initviews() {
        LayoutInflater.from(mContext).inflate(R.layout.remarkview_layout,this);
        orderItemCarry = (RemarkItem) findViewById(R.id.order_item_carry);
        orderItemReceipt = (RemarkItem) findViewById(R.id.order_item_receipt);
        orderItemReturnMoney = (RemarkItem) findViewById(R.id.order_item_return_money);
        orderItemCarry.setOnRemarkClickListener(new RemarkItem.OnRemarkClickListener() {
            @Override
            public void onClick(RemarkItemInfo mRemarkItem) {
                CommonUtils.reportUmengEvent("extra_carry");
                // The selection state is read when the click arrives, so detail text is applied
                // only when the row is not already selected.
                if(!orderItemCarry.getSelect()){
                    message = null;
                    mRemarkItem.setRemarkDescrip(orderItemCarryDetail);
                    orderItemCarry.setmRemarkItemInfo(mRemarkItem);
                }
            }
        });
        orderItemReceipt.setOnRemarkClickListener(new RemarkItem.OnRemarkClickListener() {
            @Override
            public void onClick(RemarkItemInfo mRemarkItem) {
                CommonUtils.reportUmengEvent("extra_receipt");
            }
        });
        orderItemReturnMoney.setOnRemarkClickListener(new RemarkItem.OnRemarkClickListener() {
            @Override
            public void onClick(RemarkItemInfo mRemarkItem) {
                CommonUtils.reportUmengEvent("extra_loan");
            }
        });
    }

    public RemarkItem[] getRemarkItems() {
        return remarkItems;
    }

    public void initData(){
        // Array order is carry, receipt, return money. Callers that index into getRemarkItems
        // depend on this order, and the array is the live instance rather than a copy.
        remarkItems = new RemarkItem[]{orderItemCarry,orderItemReceipt,orderItemReturnMoney};
    }

    public void onActivityResultStatic(int requestCode, int resultCode, Intent data) {
    }


    public MainPageRemarkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initviews();
        initData();
    }

    public MainPageRemarkItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initviews();
        initData();
    }
}
