/*
 * Concrete order list that passes list type 1 to requests and message selection.
 */
package com.norvenia.client.newlevel.fragment;

/**
 * 进行中
 */
public class OrderListFragmentType2 extends OrderListFragment {
    @Override
    int getListType() {
        return 1;
    }
}
