package net.zalrodor.zenvivel.customcamare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ToneGenerator;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The licence-frame camera (the device's back camera through android.hardware.Camera): shows the
 * preview on CustomSurfaceView, keeps it focused, and on capture saves the part of the picture
 * inside the frame drawn by RectOnCamera as a JPEG file.
 */
public class CustomCameraHelper {

    private static CustomCameraHelper instance;

    Camera camera;
    int focusCount;
    final Handler focusHandler = new CameraFocusHandler(this);
    final Camera.AutoFocusCallback autoFocusCallback = new FocusRetryCallback(this);
    ToneGenerator toneGenerator;

    private CustomSurfaceView surfaceView;
    private Context context;
    private int screenWidth;
    private int screenHeight;

    public static synchronized CustomCameraHelper getInstance() {
        if (instance == null) {
            instance = new CustomCameraHelper();
        }
        return instance;
    }

    private CustomCameraHelper() {
    }

    void setSurfaceView(CustomSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Opens the camera (once) and previews on the holder in portrait, at the supported preview
     * size closest to the surface's, then starts focusing.
     */
    void openCamera(Context context, SurfaceHolder holder, int surfaceWidth, int surfaceHeight,
                    int screenWidth, int screenHeight) {
        this.context = context.getApplicationContext();
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            if (camera == null) {
                return;
            }
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(), surfaceHeight, surfaceWidth);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                camera.setParameters(parameters);
            }
            startPreview();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - (long) width * height);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
            focusCount = 0;
            focusHandler.sendEmptyMessage(110);
        }
    }

    /**
     * Focuses, then takes the picture; the listener gets the saved file's path, or false.
     */
    public void takePicture(CaptureResultListener listener) {
        if (camera == null) {
            listener.onResult(false, null);
            return;
        }
        camera.autoFocus(new TakePictureFocusCallback(this, listener));
    }

    /**
     * Turns the JPEG upright, keeps the part inside the frame and writes it to the cache folder.
     * Returns the file's path, or null when it could not be decoded or written.
     */
    String savePicture(byte[] data) {
        Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null || context == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap upright = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        Bitmap framed = upright;
        if (surfaceView != null && screenWidth > 0 && screenHeight > 0) {
            int[] mask = surfaceView.getMaskSize();
            int width = Math.min(upright.getWidth(), mask[0] * upright.getWidth() / screenWidth);
            int height = Math.min(upright.getHeight(), mask[1] * upright.getHeight() / screenHeight);
            if (width > 0 && height > 0) {
                framed = Bitmap.createBitmap(upright, (upright.getWidth() - width) / 2,
                        (upright.getHeight() - height) / 2, width, height);
            }
        }
        File file = new File(context.getCacheDir(), "licence_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            framed.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The preview stops on the taken picture until startPreview is called again (recapture).
     */
    void afterPictureTaken() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    void release() {
        focusHandler.removeMessages(110);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
