/*
 * Option entry whose constructors set the label plus at most one of count, value or selected; only
 * count can change later. Fields left unset keep Java defaults: count 0, value null, and selected
 * null rather than false, since it is a Boolean.
 */
package net.zalrodor.zenvivel.myview;

public class OptionItem {

    public OptionItem(String label) {
        this.label = label;
    }

    private String label;

    private int count;

    private Boolean selected;

    private String value;

    public void setCount(int count) {
        this.count = count;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getValue() {
        return value;
    }

    public OptionItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public OptionItem(String label, int count) {
        this.label = label;
        this.count = count;
    }
    public OptionItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
