/*
 * Holds one menu row's icon resource, left and right texts and hint, with a tag that alone decides
 * whether two rows are equal.
 */
package com.norvenia.client.mode;

public class PersonCenterMenuItemBean {

    private String tag;

    private int ivSource;

    private String textLeft;

    private String textRight;

    private String textLeftHint;

    /**
     * textRight and textLeftHint stay null until their setters are called.
     */
    public PersonCenterMenuItemBean(int ivSource, String tvLeft, String tag) {
        this.ivSource = ivSource;
        this.textLeft = tvLeft;
        this.tag = tag;
    }

    /**
     * Rows are equal when their tags are equal, whatever their texts or icon. This bean's tag is
     * expected to be set. For any other type, or null, the Object identity check gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PersonCenterMenuItemBean) {
            return this.tag.equals(((PersonCenterMenuItemBean) o).tag);
        } else {
            return super.equals(o);
        }
    }

    /**
     * Hashes by tag to match equals; a bean without a tag keeps its identity hash.
     */
    @Override
    public int hashCode() {
        return tag == null ? super.hashCode() : tag.hashCode();
    }

    public int getIvSource() {
        return ivSource;
    }

    public String getTag() {
        return tag;
    }

    public String getTextLeft() {
        return textLeft;
    }

    public String getTextLeftHint() {
        return textLeftHint;
    }

    public String getTextRight() {
        return textRight;
    }

    public void setIvSource(int ivSource) {
        this.ivSource = ivSource;
    }

    /**
     * Changing the tag changes equals and hashCode, so change it only while the bean is outside
     * hash-based collections.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTextLeft(String textLeft) {
        this.textLeft = textLeft;
    }

    public void setTextLeftHint(String textLeftHint) {
        this.textLeftHint = textLeftHint;
    }

    public void setTextRight(String textRight) {
        this.textRight = textRight;
    }

}
