/*
 * After a successful auto-focus pass, cancels that pass and switches the camera's focus mode. It
 * writes the parameters it fetched into the activity's shared parameters field and then back to
 * the camera.
 */
package net.zalrodor.zenvivel.activity;

import android.hardware.Camera;
import android.os.Build;

class ContinuousFocusCallback implements Camera.AutoFocusCallback {
    final UpLoadOilCardPicActivity2 activity;
    ContinuousFocusCallback(UpLoadOilCardPicActivity2 activity) {
        this.activity = activity;
    }

    // 对焦成功后改为连续对焦（个别机型使用自动对焦）
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // When focusing fails, the focus mode is left as it was.
        if (success) {
            camera.cancelAutoFocus();
            // Build.MODEL must match this string exactly; only that one model gets "auto" and
            // every other model gets "continuous-picture".
            if (!"KORIDY H30".equals(Build.MODEL)) {
                activity.parameters = camera.getParameters();
                activity.parameters.setFocusMode("continuous-picture");
                camera.setParameters(activity.parameters);
            } else {
                activity.parameters = camera.getParameters();
                activity.parameters.setFocusMode("auto");
                camera.setParameters(activity.parameters);
            }
        }
    }
}
