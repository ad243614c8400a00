/*
 * Concrete order list that passes list type 0 to requests and message selection.
 */
package com.norvenia.client.newlevel.fragment;

/**
 * 全部订单
 */
public class OrderListFragmentType1 extends OrderListFragment {
    @Override
    int getListType() {
        return 0;
    }
}
