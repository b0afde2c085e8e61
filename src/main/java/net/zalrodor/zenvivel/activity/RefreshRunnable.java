/*
 * Posted work that opens the rule dialog on the activity held by an EvaluateResponseCallback;
 * unlike FinishCheckRunnable it does not check isFinishing.
 */
package net.zalrodor.zenvivel.activity;

class RefreshRunnable implements Runnable {
    final EvaluateResponseCallback holder;

    RefreshRunnable(EvaluateResponseCallback evaluateResponseCallback) {
        this.holder = evaluateResponseCallback;
    }

    @Override
    public void run() {
        this.holder.activity.showRuleDialog();
    }
}
