/*
 * Runs a dedicated looper thread that owns the DecodeHandler doing the barcode work. A constructor
 * builds the decode hints (formats, an optional character set and the result-point callback) and
 * records which scan screen owns the scan. run then creates the handler on this thread and loops
 * until the handler quits. Callers start the thread and then call getHandler, which blocks until
 * the handler exists.
 */
package QR.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;

/**
 * This thread does all heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread {

    /**
     * Bundle key under which DecodeHandler stores the scanned region's bitmap in the success
     * message.
     */
    public static final String BARCODE_BITMAP_KEY = "barcode_bitmap";

    private ScanWindow scanWindow;
    private final Hashtable<DecodeHintType, Object> hints;
    /**
     * Written by run on this thread and read by other threads through getHandler; the latch orders
     * the write before any read.
     */
    private Handler handler;
    /**
     * Counts down exactly once, right after the handler is created.
     */
    private final CountDownLatch handlerLatch;
    private KScanWindowActivity activity;
    DecodeThread(ScanWindow scanWindow,
                 Vector<BarcodeFormat> decodeFormats,
                 String characterSet,
                 ResultPointCallback resultPointCallback) {

        this.scanWindow = scanWindow;
        handlerLatch = new CountDownLatch(1);

        // Holds at most three hints: formats, character set and callback.
        hints = new Hashtable<DecodeHintType, Object>(3);

        // With no requested formats, every 1D, QR Code and Data Matrix format from
        // DecodeFormatManager is tried.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Hashtable rejects null values, so resultPointCallback must not be null here.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * Builds the same hints as the other constructor; only the owner differs, so results go to the
     * activity's handler.
     */
    DecodeThread(KScanWindowActivity activity,
                 Vector<BarcodeFormat> decodeFormats,
                 String characterSet,
                 ResultPointCallback resultPointCallback) {

        this.activity = activity;
        handlerLatch = new CountDownLatch(1);
        hints = new Hashtable<DecodeHintType, Object>(3);

        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();
            decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    Handler getHandler() {
        try {
            // Blocks until run has created the handler; an interruption is swallowed and the
            // current field value, possibly still null, is returned.
            handlerLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        // Must come before the handler is created, because the handler binds to this thread's
        // looper and so handleMessage runs here.
        Looper.prepare();
        if (scanWindow!=null){
            handler = new DecodeHandler(scanWindow, hints);
        }else if (activity!=null){
            handler = new DecodeHandler(activity, hints);
        }
        // Releases waiting getHandler callers only once the handler field is set.
        handlerLatch.countDown();
        // Processes messages until DecodeHandler quits the looper.
        Looper.loop();
    }

}
