/*
 * Posted work that shows the evaluate dialog of the activity held by an EvaluateResponseCallback,
 * skipped once that activity is finishing so no dialog opens on a closing window.
 */
package net.zalrodor.zenvivel.activity;

class FinishCheckRunnable implements Runnable {
    final EvaluateResponseCallback holder;

    FinishCheckRunnable(EvaluateResponseCallback evaluateResponseCallback) {
        this.holder = evaluateResponseCallback;
    }

    @Override
    public void run() {
        if (!this.holder.activity.isFinishing()) {
            this.holder.activity.showEvaluateDialog();
        }
    }
}
