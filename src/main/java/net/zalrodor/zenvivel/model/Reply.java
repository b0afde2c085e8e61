/*
 * Holds one evaluation reply as plain fields: two strings and four ints, read and written through
 * getters and setters with no checks. starNum and days therefore accept any int, including
 * negatives.
 */
package net.zalrodor.zenvivel.model;

public class Reply {
    private String appendConent;

    private String appendTitle;

    private int days;

    /**
     * Starts at 0 until setEvaluateId runs, so here an id of 0 cannot be told apart from an unset
     * one.
     */
    private int evaluateId;

    private int starNum;

    private int type;

    public String getAppendConent() {
        return appendConent;
    }

    public String getAppendTitle() {
        return appendTitle;
    }

    public int getDays() {
        return days;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public int getStarNum() {
        return starNum;
    }

    public int getType() {
        return type;
    }

    public void setAppendConent(String appendConent) {
        this.appendConent = appendConent;
    }

    public void setAppendTitle(String appendTitle) {
        this.appendTitle = appendTitle;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
