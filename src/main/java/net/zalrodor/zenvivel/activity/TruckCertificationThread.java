/*
 * Runs TruckCertificationActivity.saveLayoutToFile() on its own thread once started, away from the
 * caller's thread.
 */
package net.zalrodor.zenvivel.activity;

class TruckCertificationThread extends Thread {
    final TruckCertificationActivity activity;

    TruckCertificationThread(TruckCertificationActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        activity.saveLayoutToFile();
    }
}
