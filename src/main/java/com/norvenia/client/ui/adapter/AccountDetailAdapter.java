/*
 * Shows a list of capital detail records as rows of date, type and a signed, coloured amount. The
 * adapter keeps the list it was given and reads it by position. setDetails swaps in a whole new
 * list and then asks the base adapter to redraw. Each row's sign and colour are chosen from the
 * record's type text.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CapitalDetail;

import java.util.List;

import zrc.widget.BrListViewAdapter;

public class AccountDetailAdapter extends BrListViewAdapter {

    private Context context;
    /**
     * Read directly by count and position with no null check, so it must be non-null before the
     * list asks for rows.
     */
    private List<CapitalDetail.Detail> details;

    public AccountDetailAdapter(Context context, List<CapitalDetail.Detail> details) {
        super(context, R.layout.account_detail_item);
        this.details = details;
        this.context = context;
    }

    public void setDetails(List<CapitalDetail.Detail> details){
        this.details = details;
        this.notifyDataChanged();
    }

    @Override
    public int getDataCount() {
        return details.size();
    }

    @Override
    public Object getItemAt(int i) {
        return details.get(i);
    }

    @Override
    public long getRowId(int i) {
        // The row id is just the position, so ids do not follow a record when setDetails replaces
        // the list.
        return i;
    }

    @Override
    public View getRowView(int i, View convertView, ViewGroup viewgroup) {
        // The cast holds because getItemAt returns the element taken straight from details.
        CapitalDetail.Detail detail = (CapitalDetail.Detail)getItemAt(i);

        // convertView is dereferenced at once, so it must arrive non-null here. Child views are
        // looked up again on every call, since no holder is kept.
        TextView left_text = (TextView) convertView.findViewById(R.id.left_text);
        TextView middle_text = (TextView) convertView.findViewById(R.id.middle_text);
        TextView right_text = (TextView) convertView.findViewById(R.id.right_text);

        String describe = detail.getType();
        middle_text.setText(describe);
        left_text.setText(detail.getDate());
        // 影响收入  充值 +       订单支付 －         订单退款 +
        describe = detail.getType();
        String moeny = detail.getMoney();
        int color ;
        if("充值".equals(describe)){
            moeny ="+"+moeny;
            color=context.getResources().getColor(R.color.coast_detail);
        }else if("订单支付".equals(describe)){
            moeny ="-"+moeny;
            color=context.getResources().getColor(R.color.text_main);
        }else if("订单退款".equals(describe)){
            moeny ="+"+moeny;
            color=context.getResources().getColor(R.color.coast_detail);
        }else if("退款".equals(describe)){
            // For a refund the sign is normalised. An amount holding a minus has its first
            // character dropped before the plus is added, so "-12.50" shows as "+12.50".
            if(moeny.indexOf("-")!=-1){
                moeny= moeny.substring(1);
            }
            moeny ="+"+moeny;
            color=context.getResources().getColor(R.color.coast_detail);
        }else {
            color=context.getResources().getColor(R.color.coast_detail);
        }
        right_text.setText(moeny);
        right_text.setTextColor(color);
        return  convertView;
    }
}
