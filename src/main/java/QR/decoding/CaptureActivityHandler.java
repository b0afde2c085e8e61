package QR.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

import QR.view.ViewfinderResultPointCallback;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;
import scan.camera.CameraManager;

/**
 * The scan screen's handler: starts the decode thread and the preview, asks the camera for a
 * frame after each failed decode, keeps autofocus going, and hands a decoded result to the
 * screen. Exactly one of scanWindow or activity is set, chosen by the constructor used.
 */
public final class CaptureActivityHandler extends Handler {

    private ScanWindow scanWindow;
    private KScanWindowActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public CaptureActivityHandler(ScanWindow scanWindow, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.scanWindow = scanWindow;
        decodeThread = new DecodeThread(scanWindow, decodeFormats, characterSet,
                new ViewfinderResultPointCallback(scanWindow.getViewfinderView()));
        decodeThread.start();
        start();
    }

    public CaptureActivityHandler(KScanWindowActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                new ViewfinderResultPointCallback(activity.getCamera()));
        decodeThread.start();
        start();
    }

    private void start() {
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.auto_focus:
                // Focus again while the preview is still looking for a code.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
                }
                break;
            case R.id.restart_preview:
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = bundle == null ? null
                        : (Bitmap) bundle.getParcelable(DecodeThread.BARCODE_BITMAP_KEY);
                if (scanWindow != null) {
                    scanWindow.handleDecode((Result) message.obj, barcode);
                } else if (activity != null) {
                    activity.handleDecode((Result) message.obj, barcode);
                }
                break;
            case R.id.decode_failed:
                // Nothing found in that frame: decode the next one.
                state = State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
        }
    }

    /**
     * Stops the preview and the decode thread, and waits for the thread to end.
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }
        // A result posted after the quit is dropped.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            if (scanWindow != null) {
                scanWindow.drawViewfinder();
            } else if (activity != null) {
                activity.drawViewfinder();
            }
        }
    }
}
