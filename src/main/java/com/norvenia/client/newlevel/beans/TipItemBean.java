/*
 * Pairs an int tip amount with a mutable selected flag, so a holder can toggle the selection after
 * construction.
 */
package com.norvenia.client.newlevel.beans;

public class TipItemBean {
    private int tip;
    private boolean selected;

    public TipItemBean(int tip, boolean selected){
        this.tip = tip;
        this.selected = selected;
    }
    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
