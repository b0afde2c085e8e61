/*
 * Runs on the decode thread's looper and turns camera preview frames into barcode results. Each
 * decode message carries a YUV frame plus its width and height. The camera manager turns the frame
 * into a luminance source, which is binarized and handed to one reused ZXing reader. The outcome
 * goes back to the handler of whichever scan screen built this object: decode_succeeded carries
 * the result and a bitmap of the scanned region, while decode_failed carries nothing. A quit
 * message stops this thread's looper.
 */
package QR.decoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import net.zalrodor.zenvivel.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

import scan.camera.CameraManager;
import scan.camera.YuvLuminanceSource;
import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;

final class DecodeHandler extends Handler {

    private static final String TAG = "b";

    /**
     * Shared across frames; its hints are set once in the constructor and it is reset after every
     * decode, so no state carries over between frames.
     */
    private final MultiFormatReader reader;
    /**
     * Exactly one of scanWindow and activity is set, depending on which constructor ran, and it
     * decides where result messages are sent.
     */
    private ScanWindow scanWindow;
    private KScanWindowActivity activity;
    DecodeHandler(ScanWindow scanWindow, Hashtable<DecodeHintType, Object> hints) {
        this.reader = new MultiFormatReader();
        this.reader.setHints(hints);
        this.scanWindow = scanWindow;
    }

    DecodeHandler(KScanWindowActivity activity, Hashtable<DecodeHintType, Object> hints) {
        this.reader = new MultiFormatReader();
        this.reader.setHints(hints);
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case R.id.decode:
                // obj holds the raw YUV bytes, while arg1 and arg2 hold the frame width and
                // height.
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // Stops the looper started in DecodeThread.run, which lets that thread's run
                // method return.
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * Decode the data within the viewfinder rectangle, and time how long it took. For efficiency,
     * reuse the same reader objects from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {


        long start = System.currentTimeMillis();
        Result rawResult = null;

        byte[] rotatedData = new byte[data.length];

        YuvLuminanceSource source= CameraManager.get().buildLuminanceSource(data,width,height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // A frame with no readable barcode throws ReaderException, which leaves rawResult null
            // and takes the failure branch below.
            rawResult = reader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            // Runs whether decoding succeeded or threw, so the next frame starts from a fresh
            // reader state.
            reader.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
            Handler handler = null;
            // The scan window takes precedence over the activity; if neither is set, handler stays
            // null.
            if (scanWindow!=null){
                handler = scanWindow.getCaptureHandler();
            }else if (activity!=null){
                handler = activity.getHandler();
            }
            Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // The bitmap of the decoded source travels in the data bundle under the key shared
            // with DecodeThread, while the Result itself rides in obj.
            bundle.putParcelable(DecodeThread.BARCODE_BITMAP_KEY, source.toBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Handler handler = null;
            if (scanWindow!=null){
                handler = scanWindow.getCaptureHandler();
            }else if (activity!=null){
                handler = activity.getHandler();
            }
            // No payload is attached; the what code alone tells the receiver that this frame held
            // no barcode.
            Message message = Message.obtain(handler, R.id.decode_failed);
            message.sendToTarget();
        }
    }


    /**
     * Draws origin rotated by alpha degrees into a new ARGB_8888 bitmap whose width and height are
     * swapped. After rotating about the centre, the matrix translation is overwritten so the image
     * lands inside the new bounds. For 90 degrees x is set to the origin height; any other alpha
     * gets y set to the origin width, which fits a 270 degree turn. A 640x480 origin with alpha 90
     * yields a 480x640 bitmap.
     */
    Bitmap rotateBitmap(Bitmap origin, int alpha) {
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha, origin.getWidth()/2f, origin.getHeight()/2f);
        float translateX, translateY;
        if (alpha == 90) {
           translateX = origin.getHeight();
            translateY = 0f;
        } else {
            translateX = 0f;
            translateY = origin.getWidth();
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        // postTranslate adds to the current translation, so subtracting x1 and y1 leaves exactly
        // translateX and translateY.
        matrix.postTranslate(translateX - x1, translateY - y1);
        Bitmap canvasBitmap = Bitmap.createBitmap(origin.getHeight(), origin.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(origin, matrix, paint);
        return canvasBitmap;
    }

}
