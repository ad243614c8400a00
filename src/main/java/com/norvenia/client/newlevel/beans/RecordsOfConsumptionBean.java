/*
 * Groups consumption records with a monthly total, in the same shape as RechargeRecordBean, but
 * each item adds an order id, a refund value and a type string.
 */
package com.norvenia.client.newlevel.beans;

import java.util.List;

public class RecordsOfConsumptionBean {
    private List<RecordsOfConsumptionItemBean> list;
    /**
     * Stored as given; it is not computed from the list.
     */
    private double monthAmount;

    public List<RecordsOfConsumptionItemBean> getList() {
        return list;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setList(List<RecordsOfConsumptionItemBean> list) {
        this.list = list;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    /**
     * Shares its simple name with the top-level RecordsOfConsumptionItemBean in this package,
     * which has different fields. Code must refer to this one as
     * RecordsOfConsumptionBean.RecordsOfConsumptionItemBean, or import it explicitly, to avoid
     * picking the wrong type.
     */
    public static class RecordsOfConsumptionItemBean {

        private double amount;
        private int orderid;
        /**
         * Held as an int, not a boolean; its values are interpreted by callers.
         */
        private int refund;
        private long time;
        private String type;

        public double getAmount() {
            return amount;
        }

        public int getOrderid() {
            return orderid;
        }

        public int getRefund() {
            return refund;
        }

        public long getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
