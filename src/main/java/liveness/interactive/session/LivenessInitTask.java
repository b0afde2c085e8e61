/*
 * Initialises a motion liveness session on the library held by the shared LivenessManager. It
 * wires the manager's listener into the library and takes the sensor manager and package name from
 * the context. It then checks the license and creates the native handle from four model files. On
 * success the listener gets onInitialized; on a failure it gets onError with the first failing
 * code, and the library is cancelled.
 */
package liveness.interactive.session;

import android.content.Context;
import android.hardware.SensorManager;

import com.sensetime.senseid.ccb.sdk.liveness.interactive.OnLivenessListener;
import com.sensetime.senseid.ccb.sdk.liveness.interactive.common.type.ModelType;
import com.sensetime.senseid.ccb.sdk.liveness.interactive.common.type.ResultCode;

/* package */class LivenessInitTask implements Runnable {
    private final LivenessManager manager;

    private final Context context;
    private final String licenseFilePath;
    private final String detectionModelFilePath;
    private final String alignmentModelFilePath;
    private final String framgeSelectorModelFilePath;
    private final String hacknessModelFilePath;

    /* package */LivenessInitTask(final LivenessManager manager,
                                  final Context context,
                                  final String licenseFilePath,
                                  final String detectionModelFilePath,
                                  final String alignmentModelFilePath,
                                  final String framgeSelectorModelFilePath,
                                  final String hacknessModelFilePath) {
        this.manager = manager;
        this.context = context;
        this.licenseFilePath = licenseFilePath;
        this.detectionModelFilePath = detectionModelFilePath;
        this.alignmentModelFilePath = alignmentModelFilePath;
        this.framgeSelectorModelFilePath = framgeSelectorModelFilePath;
        this.hacknessModelFilePath = hacknessModelFilePath;
    }

    @Override
    public void run() {
        final MotionLivenessLibrary library = manager.mLibrary;
        // The listener is installed first so that failures from the checks below can be reported.
        library.mLiveListener = manager.mListenerWrap;
        // With a null context, the sensor manager and customer id keep whatever values they
        // already had.
        if (context != null) {
            library.mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            // The package name becomes the customer id, which MotionSetTask later records as
            // static info.
            library.mCustomerId = context.getPackageName();
            context.getApplicationContext();
        }

        // Handle creation runs only when the license check returns OK; a license failure code goes
        // straight to the error branch.
        ResultCode code = library.checkLicense(licenseFilePath, null);
        if (code == ResultCode.OK) {
            // -1 marks that no start time is recorded, the same reset StopTask performs.
            library.mStartTime = -1L;
            // Each model path is paired with the code to report if that file is missing.
            code = library.createHandle(
                    new ModelType(detectionModelFilePath, ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND),
                    new ModelType(alignmentModelFilePath, ResultCode.STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND),
                    new ModelType(framgeSelectorModelFilePath, ResultCode.STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND),
                    new ModelType(hacknessModelFilePath, ResultCode.STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND));
        }

        if (code != ResultCode.OK) {
            final OnLivenessListener listener = library.mLiveListener;
            if (listener != null) {
                listener.onError(code);
            }
            // Cancels only after the listener has been told the cause.
            library.cancel();
        } else {
            final OnLivenessListener listener = library.mLiveListener;
            if (listener != null) {
                listener.onInitialized();
            }
        }
    }
}
