/*
 * Adapts a list of Discount items to a BrListViewAdapter. It builds one SelectDiscountListAdapter
 * in the constructor and forwards item lookup, count and row views to it, so rows look and behave
 * as in that adapter for the chosen mode.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvenia.client.mode.Discount;

import java.util.List;

import zrc.widget.BrListViewAdapter;

/**
 *个人中心-我的优惠券 列表适配器
 */
public class PersoncenterDiscountListAdapter extends BrListViewAdapter {

    private SelectDiscountListAdapter discountAdapter;

    /**
     * 构造函数
     *
     * @param context    一般是activity
     * @param mode 展示模式，分为默认DEFAULT、选取SELECTED、不可用UNUSABLE三种
     */
    public PersoncenterDiscountListAdapter(Context context, int entrys, List<Discount> discountList,int mode) {
        super(context, entrys);
        // The list and mode are fixed here, and nothing in this class replaces them later.
        discountAdapter = new SelectDiscountListAdapter(context, discountList,mode);

    }



    @Override
    public Object getItemAt(int position) {
        return discountAdapter.getItem(position);
    }

    @Override
    public long getRowId(int position) {
        return position;
    }

    @Override
    public int getDataCount() {
        return discountAdapter.getCount();
    }

    @Override
    public View getRowView(int position, View convertView, ViewGroup parent) {
        return  discountAdapter.getView(position, convertView, parent);
    }


}
