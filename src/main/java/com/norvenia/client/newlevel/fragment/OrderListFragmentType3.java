/*
 * Concrete order list that passes list type 2 to requests and message selection.
 */
package com.norvenia.client.newlevel.fragment;

/**
 * 待点评
 */
public class OrderListFragmentType3 extends OrderListFragment {
    @Override
    int getListType() {
        return 2;
    }
}
