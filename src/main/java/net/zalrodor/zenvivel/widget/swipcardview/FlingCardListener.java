package net.zalrodor.zenvivel.widget.swipcardview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the top card with the finger, tilting it, and throws it off to the left or right once it
 * passes a quarter of the parent's width from its start; otherwise it springs back. A touch that
 * barely moves counts as a click.
 */
public class FlingCardListener implements View.OnTouchListener {

    private static final int TOUCH_SLOP = 10;

    private final View frame;
    private final Object dataObject;
    private final float maxCos;
    private final FlingListener flingListener;
    private final float objectX;
    private final float objectY;
    private final int objectW;
    private final int parentWidth;

    private float downX;
    private float downY;
    private float aPosX;
    private float aPosY;
    private boolean isNeedSwipe = true;
    private boolean isAnimationRunning = false;

    public FlingCardListener(View frame, Object itemAtPosition, float rotationDegrees,
                             FlingListener flingListener) {
        this.frame = frame;
        this.dataObject = itemAtPosition;
        this.maxCos = rotationDegrees;
        this.flingListener = flingListener;
        this.objectX = frame.getX();
        this.objectY = frame.getY();
        this.objectW = frame.getWidth();
        this.parentWidth = ((View) frame.getParent()).getWidth();
    }

    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                aPosX = frame.getX();
                aPosY = frame.getY();
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isNeedSwipe || isAnimationRunning) {
                    break;
                }
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                aPosX = objectX + dx;
                aPosY = objectY + dy;
                frame.setX(aPosX);
                frame.setY(aPosY);
                frame.setRotation(maxCos * 2.f * dx / Math.max(parentWidth, 1));
                flingListener.onScroll(getScrollProgressPercent(), dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                float moved = Math.abs(event.getRawX() - downX) + Math.abs(event.getRawY() - downY);
                if (moved < TOUCH_SLOP) {
                    resetCard();
                    flingListener.onClick(event, frame, dataObject);
                } else if (isNeedSwipe) {
                    resetCardOrExit();
                }
                break;
        }
        return true;
    }

    /**
     * -1 when the card is a quarter width or more to the left, 1 to the right, 0 at its start.
     */
    private float getScrollProgressPercent() {
        float threshold = Math.max(parentWidth / 4f, 1f);
        float progress = (aPosX - objectX) / threshold;
        return Math.max(-1f, Math.min(1f, progress));
    }

    private void resetCardOrExit() {
        float threshold = parentWidth / 4f;
        if (aPosX - objectX < -threshold) {
            exitCard(true, aPosY, 200L);
        } else if (aPosX - objectX > threshold) {
            exitCard(false, aPosY, 200L);
        } else {
            resetCard();
        }
    }

    private void resetCard() {
        frame.animate().setDuration(200L).x(objectX).y(objectY).rotation(0f).start();
        aPosX = objectX;
        aPosY = objectY;
        flingListener.onScroll(0f, 0f);
    }

    /**
     * Throws the card off one side over duration ms, then tells the listener which side it left
     * by and that it is gone.
     */
    public void exitCard(final boolean isLeft, float exitY, long duration) {
        if (isAnimationRunning) {
            return;
        }
        isAnimationRunning = true;
        float exitX = isLeft ? -objectW - Math.abs(maxCos) * objectW : parentWidth + objectW;
        frame.animate()
                .setDuration(duration)
                .x(exitX)
                .y(exitY)
                .rotation(isLeft ? -maxCos * 2f : maxCos * 2f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        frame.animate().setListener(null);
                        if (isLeft) {
                            flingListener.leftExit(dataObject);
                        } else {
                            flingListener.rightExit(dataObject);
                        }
                        flingListener.onCardExited();
                        isAnimationRunning = false;
                    }
                })
                .start();
    }

    protected interface FlingListener {
        void onCardExited();

        void leftExit(Object dataObject);

        void rightExit(Object dataObject);

        void onClick(MotionEvent event, View view, Object dataObject);

        void onScroll(float progress, float scrollXProgress);
    }
}
