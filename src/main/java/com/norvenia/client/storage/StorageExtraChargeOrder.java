/*
 * Saves the order numbers that have extra charges to pay as a list through StorageUtil; it does
 * not extend Storage, so each call reads or writes storage directly, without a cache.
 */
package com.norvenia.client.storage;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;

import java.util.ArrayList;
import java.util.List;

public class StorageExtraChargeOrder {

    /**
     * Reads the saved list, treats a missing list as empty, appends the order unless an equal
     * orderNum is already present, and saves the whole list back.
     */
    public void addOrder(ExtraChargeOrder order) {
        List<ExtraChargeOrder> extraChargeOrderList = getOrders();
        if (extraChargeOrderList == null) {
            extraChargeOrderList = new ArrayList<>();
        }
        if (!extraChargeOrderList.contains(order)) {
            extraChargeOrderList.add(order);
        }
        new StorageUtil<ExtraChargeOrder>(ExtraChargeOrder.class, ApplicationController.getInstance())
                .save(extraChargeOrderList);
    }

    /**
     * Replaces the saved list; null is saved as an empty list.
     */
    public void saveOrders(List<ExtraChargeOrder> extraChargeOrderList) {
        if (extraChargeOrderList == null) {
            extraChargeOrderList = new ArrayList<>();
        }
        new StorageUtil<ExtraChargeOrder>(ExtraChargeOrder.class, ApplicationController.getInstance())
                .save(extraChargeOrderList);
    }

    public List<ExtraChargeOrder> getOrders() {
        return new StorageUtil<ExtraChargeOrder>(ExtraChargeOrder.class, ApplicationController.getInstance())
                .getItems();
    }

    public static class ExtraChargeOrder {
        public String orderNum;

        public ExtraChargeOrder(String orderNum) {
            this.orderNum = orderNum;
        }

        /**
         * Two orders are equal when their orderNum strings match, and an argument with a null
         * orderNum never is. Example: orders built with "A1" are equal, so addOrder keeps only
         * one.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ExtraChargeOrder))
                return false;

            ExtraChargeOrder order = (ExtraChargeOrder) obj;
            if (order == null || order.orderNum == null)
                return false;
            return order.orderNum.equals(this.orderNum);
        }
    }
}
