package QR.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid over the camera preview: dims everything outside a centred square frame and marks the
 * points the decoder reports as it looks for a code.
 */
public final class ViewfinderView extends View {

    private static final int MAX_RESULT_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor = 0x60000000;
    private final int frameColor = Color.WHITE;
    private final int resultPointColor = 0xC0FFBD21;
    private final Rect frame = new Rect();
    private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>(5);

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(frameColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resultPointColor);
        synchronized (possibleResultPoints) {
            // The points are in preview-frame coordinates; they are drawn relative to the frame.
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX() * side / Math.max(width, 1),
                        frame.top + point.getY() * side / Math.max(height, 1), 6f, paint);
            }
            possibleResultPoints.clear();
        }
    }

    public void drawViewfinder() {
        invalidate();
    }

    /**
     * Called from the decode thread, hence the lock and postInvalidate.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_RESULT_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
        postInvalidate();
    }
}
