/*
 * Scrolls the activity's scrollView to its bottom; 130 is the value of View.FOCUS_DOWN.
 */
package net.zalrodor.zenvivel.activity;

class ScrollDownRunnable implements Runnable {
    final EvaluateActivity activity;

    ScrollDownRunnable(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(130);
    }
}
