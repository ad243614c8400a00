/*
 * Holds a label's text and a selection flag; the flag is the only mutable state and changes
 * through setIsSelected.
 */
package com.norvenia.client.mode;

/**
 * A driver evaluation label that the user can select.
 */
public class DriverLabel {
    private String label;
    private boolean isSelected;

    public DriverLabel(String label, boolean isSelected) {
        this.label = label;
        this.isSelected = isSelected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
