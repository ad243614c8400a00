package com.norvenia.client.newlevel.beans;

/**
 * An entry of the functions panel; the type picks its icon.
 */
public class FunctionItemBean {
    private String name;
    private int type;

    public FunctionItemBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
