/*
 * Holds one consumption entry as a date, a name and a float amount, set by the only constructor.
 * It is a separate type from the nested class of the same name in RecordsOfConsumptionBean.
 */
package com.norvenia.client.newlevel.beans;

import java.util.Date;

public class RecordsOfConsumptionItemBean {
    private Date date;
    private String name;
    private float money;

    /**
     * Keeps the passed Date reference rather than a copy of it.
     */
    public RecordsOfConsumptionItemBean(Date date, String name, float money){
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

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
