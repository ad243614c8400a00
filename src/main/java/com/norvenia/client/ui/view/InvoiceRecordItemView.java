/*
 * Displays one invoice record: InvoiceInfo values are formatted into labelled text rows, and
 * optional rows are hidden when their value is empty. Format strings are loaded from resources
 * once and kept in static fields shared by every instance. The TextView fields are filled by
 * ViewBuilder from their ViewInject annotations after inflation, so build can only be used once
 * onFinishInflate has run.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.InvoiceInfo;
import com.norvenia.client.ui.view.callback.ViewBuilderCallBack;

/**
 *Des:发票记录
 */



public class InvoiceRecordItemView extends LinearLayout implements ViewBuilderCallBack<InvoiceInfo> {
    @ViewBuilder.ViewInject(id = R.id.invoice_title)
    private TextView mInvoiceTitleTv;
    @ViewBuilder.ViewInject(id = R.id.invoice_status)
    private TextView mInvoiceStateTv;
    @ViewBuilder.ViewInject(id = R.id.invoice_content)
    private TextView mInvoiceContentTv;
    @ViewBuilder.ViewInject(id = R.id.invoice_num)
    private TextView mInvoiceNumTv;
    @ViewBuilder.ViewInject(id = R.id.invoice_time)
    private TextView mInvoiceTimeTv;
    @ViewBuilder.ViewInject(id = R.id.express_info)
    private TextView mExpressInfoTv;
    @ViewBuilder.ViewInject(id = R.id.invoice_number)
    private TextView mInvoiceNumberTv;

    private Context mContext;
    /**
     * These are static so each format string is read from resources only once per process and then
     * reused by every item view. initFormatStyle fills only the ones that are still null.
     */
    private static String mInvoiceTitleStyle;
    private static String mInvoiceContentStyle;
    private static String mInvoiceNumStyle;
    private static String mApplyTimeStyle;
    private static String mInvoiceNumberStyle;
    private static String mExpressInfoStyle;

    public InvoiceRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initFormatStyle(mContext.getResources());
    }

    private void initFormatStyle(Resources res) {
        if (mInvoiceTitleStyle == null) {
            mInvoiceTitleStyle = res.getString(R.string.invoice_title_format);
        }

        if (mInvoiceContentStyle == null) {
            mInvoiceContentStyle = res.getString(R.string.invoice_content_format);
        }

        if (mInvoiceNumStyle == null) {
            mInvoiceNumStyle = res.getString(R.string.invoice_num_format);
        }

        if (mApplyTimeStyle == null) {
            mApplyTimeStyle = res.getString(R.string.apply_time_format);
        }
        if (mInvoiceNumberStyle == null) {
            mInvoiceNumberStyle = res.getString(R.string.invoice_number_format);
        }
        if (mExpressInfoStyle == null) {
            mExpressInfoStyle = res.getString(R.string.experss_info_format);
        }

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ViewBuilder.buildAllView sets each annotated field to the view with its id. If it throws
        // IllegalAccessException, the error is only printed and those fields stay null.
        try {
            ViewBuilder.buildAllView(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void build(InvoiceInfo info) {

        // The four main rows are always shown and formatted. Status is shown as it is, while
        // express info and invoice number go through their own formats.
        mInvoiceTimeTv.setText(String.format(mApplyTimeStyle, info.getTime()));
        mInvoiceTitleTv.setText(String.format(mInvoiceTitleStyle, info.getInvoiceName()));
        mInvoiceContentTv.setText(String.format(mInvoiceContentStyle, info.getInvoiceDetail()));
        mInvoiceNumTv.setText(String.format(mInvoiceNumStyle, info.getInvoiceMoney()));
        // Visibility is set in both branches so that a view built again for another record shows
        // or hides the row for that record, not the earlier one.
        if (TextUtils.isEmpty(info.getStatus())){
            mInvoiceStateTv.setVisibility(GONE);
        }else {
            mInvoiceStateTv.setVisibility(VISIBLE);
            mInvoiceStateTv.setText(info.getStatus());
        }
        if (TextUtils.isEmpty(info.getExpressInfo())){
            mExpressInfoTv.setVisibility(GONE);
        }else {
            mExpressInfoTv.setVisibility(VISIBLE);
            mExpressInfoTv.setText(String.format(mExpressInfoStyle, info.getExpressInfo()));
        }
        if (TextUtils.isEmpty(info.getiNumber())){
            mInvoiceNumberTv.setVisibility(GONE);
        }else {
            mInvoiceNumberTv.setVisibility(VISIBLE);
            mInvoiceNumberTv.setText(String.format(mInvoiceNumberStyle,info.getiNumber()));
        }


    }
}
