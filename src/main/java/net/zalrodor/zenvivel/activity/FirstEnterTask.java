/*
 * Timer task for LoadActivity that writes the is_first_enter preference back with the value it
 * holds (false when unset) and then lets LoginNavigator choose the next screen from that activity.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.LoginNavigator;
import net.zalrodor.zenvivel.utils.SpUtils;

import java.util.TimerTask;

class FirstEnterTask extends TimerTask {
    final LoadActivity activity;

    FirstEnterTask(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!(Boolean) SpUtils.get(activity, "is_first_enter", false)) {
            SpUtils.put(activity, "is_first_enter", false);
        } else {
            SpUtils.put(activity, "is_first_enter", true);
        }
        LoginNavigator.navigate(activity);
    }
}
