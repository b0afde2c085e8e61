/*
 * Clears the saved old pay password by writing an empty string under the "set_pay_old_pwd" key,
 * then closes the host's activity.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.SpUtils;

class ClearOldPwdTask implements Runnable {
    final SetPayPasswordCallback host;

    ClearOldPwdTask(SetPayPasswordCallback instance) {
        this.host = instance;
    }

    @Override
    public void run() {
        // The key is cleared before finish() so that the next screen does not read a stale old
        // password.
        SpUtils.put(this.host.activity, "set_pay_old_pwd", "");
        this.host.activity.finish();
    }
}
