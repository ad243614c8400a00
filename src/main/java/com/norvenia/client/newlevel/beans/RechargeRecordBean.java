/*
 * Groups a list of recharge records with a monthly total; each nested item holds a double amount
 * and a long time value.
 */
package com.norvenia.client.newlevel.beans;

import java.util.List;

public class RechargeRecordBean {
    private List<RechargeRecordItemBean> list;
    /**
     * Stored as given; nothing here sums the list to produce or check it.
     */
    private double monthAmount;

    public List<RechargeRecordItemBean> getList() {
        return list;
    }

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setList(List<RechargeRecordItemBean> list) {
        this.list = list;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    /**
     * Static nested, so it can be created without an outer instance; it has no constructor, so
     * both fields start at zero.
     */
    public static class RechargeRecordItemBean {

        private double amount;
        private long time;

        public double getAmount() {
            return amount;
        }

        public long getTime() {
            return time;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
