/*
 * Holds one recharge entry as a date, a name and a float amount, set together by the only
 * constructor and changeable afterwards through setters.
 */
package com.norvenia.client.newlevel.beans;

import java.util.Date;

public class RechargeItemBean {
    private Date date;
    private String name;
    private float money;

    /**
     * Stores the Date reference itself, so later changes to that Date object show through getDate.
     */
    public RechargeItemBean(Date date, String name, float money){
        this.date = date;
        this.name = name;
        this.money = money;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
