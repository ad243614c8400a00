/*
 * Pairs a parameter name with its value in two public fields.
 */
package com.norvenia.client.newlevel.network.requester;

public class MultiPartParam {
    public String name;
    public String value;

    public MultiPartParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
