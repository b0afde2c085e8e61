package net.zalrodor.zenvivel.utils.dateutils;

/**
 * A time span in epoch milliseconds, both ends inclusive (MessageTimeUtils' day, week, month and year ranges).
 */
public class TimeInfo {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
