/*
 * Configures the motion sequence for a liveness session and starts native detection. It filters
 * the requested motion ids and stores them on the library. With at least one valid motion it
 * checks the complexity and library status, begins the native wrapper, registers sensor listeners
 * once and records device details. With no valid motions it installs the no-motion states instead.
 * Any non-OK outcome goes to the listener's onError and then cancels the library.
 */
package liveness.interactive.session;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.sensetime.senseid.ccb.sdk.liveness.interactive.AbstractInteractiveLivenessLibrary;
import com.sensetime.senseid.ccb.sdk.liveness.interactive.OnLivenessListener;
import com.sensetime.senseid.ccb.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.ccb.sdk.liveness.interactive.common.util.DeviceUtil;

import java.util.ArrayList;

/* package */class MotionSetTask implements Runnable {
    private final LivenessManager manager;
    private final int[] motionList;
    private final int complexity;

    /* package */MotionSetTask(final LivenessManager manager, final int[] motionList, final int complexity) {
        this.manager = manager;
        this.motionList = motionList;
        this.complexity = complexity;
    }

    @Override
    public void run() {
        final MotionLivenessLibrary library = manager.mLibrary;
        int[] motions = motionList;

        // Keep only the supported motion ids 0..3.
        if (motions != null && motions.length >= 1) {
            final ArrayList<Integer> validMotions = new ArrayList<>();
            for (final int motion : motions) {
                if (motion == 0 || motion == 3 || motion == 2 || motion == 1) {
                    validMotions.add(motion);
                }
            }
            // For {1, 5, 3} the result is {1, 3}; for {7} nothing survives and motions becomes
            // null, which selects the no-motion path below.
            if (validMotions.isEmpty()) {
                motions = null;
            } else {
                motions = new int[validMotions.size()];
                for (int index = 0; index < validMotions.size(); index++) {
                    motions[index] = validMotions.get(index);
                }
            }
        }
        // Stored before any validation, so even a rejected complexity leaves the filtered list on
        // the library.
        library.mMotionList = motions;

        ResultCode code;
        if (motions != null && motions.length >= 1) {
            // Complexity outside 1..4, such as 0 or 5, fails with invalid arguments and leaves
            // status and state untouched.
            if (complexity >= 1 && complexity <= 4) {
                final int status = library.sStatus;
                // Beginning is allowed only from status 2, 3 or 4; any other status fails without
                // calling native code.
                if (status != 2 && status != 4 && status != 3) {
                    code = ResultCode.STID_E_CALL_API_IN_WRONG_STATE;
                } else if (AbstractInteractiveLivenessLibrary.nativeWrapperBegin(library.mHandle, complexity) == 0) {
                    library.sStatus = 3;
                    // The flag keeps the four sensors from being registered again on later calls;
                    // it is set only when a sensor manager exists.
                    if (!library.mIsSensorListenerSet) {
                        final SensorManager sensorManager = library.mSensorManager;
                        if (sensorManager != null) {
                            sensorManager.registerListener(library.mSensorListener,
                                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                            sensorManager.registerListener(library.mSensorListener,
                                    sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_NORMAL);
                            sensorManager.registerListener(library.mSensorListener,
                                    sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_NORMAL);
                            sensorManager.registerListener(library.mSensorListener,
                                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
                            library.mIsSensorListenerSet = true;
                        }
                    }
                    // Records device model, OS name, SDK version string, OS release, root status
                    // and customer id.
                    library.setStaticInfo(StaticInfoKey.DEVICE.mValue, Build.MODEL);
                    library.setStaticInfo(StaticInfoKey.OS.mValue, "Android");
                    library.setStaticInfo(StaticInfoKey.SDK_VERSION.mValue, "1.0");
                    library.setStaticInfo(StaticInfoKey.SYS_VERSION.mValue, Build.VERSION.RELEASE);
                    library.setStaticInfo(StaticInfoKey.IS_ROOT.mValue, String.valueOf(DeviceUtil.isRoot()));
                    library.setStaticInfo(StaticInfoKey.CUSTOMER_ID.mValue, library.mCustomerId);
                    code = ResultCode.OK;
                } else {
                    library.sStatus = -1;
                    code = ResultCode.STID_E_CHECK_CONFIG_FAIL;
                }
                // Reached for every in-range complexity: the states are rebuilt and the first
                // filtered motion is selected before the result code is acted on below.
                library.mState = library.new MotionState();
                library.mStateWrapper = library.new MotionStateWrapper();
                library.mCurrentMotionIndex = 0;
                library.setMotion(library.mMotionList[0], true);
            } else {
                code = ResultCode.STID_E_INVALID_ARGUMENTS;
            }
        } else {
            // Having no valid motions still counts as OK, using the no-motion state classes.
            library.mState = library.new NoMotionState();
            library.mStateWrapper = library.new NoMotionStateWrapper();
            code = ResultCode.OK;
        }

        // The listener hears the error before cancel runs, the same order as in LivenessInitTask.
        if (!ResultCode.OK.equals(code)) {
            final OnLivenessListener listener = library.mLiveListener;
            if (listener != null) {
                listener.onError(code);
            }
            library.cancel();
        }
    }
}
