package net.zalrodor.zenvivel.widget.swipcardview;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes the top card's gestures on to the stack's listeners: an exited card removes its item
 * and lets the next layout bind the card below.
 */
class SwipeFlingOnGestureListener implements FlingCardListener.FlingListener {

    private final SwipeFlingAdapterView view;

    SwipeFlingOnGestureListener(SwipeFlingAdapterView view) {
        this.view = view;
    }

    @Override
    public void onCardExited() {
        view.selectedView = null;
        view.flingListener.removeFirstObjectInAdapter();
    }

    @Override
    public void leftExit(Object dataObject) {
        view.flingListener.onLeftCardExit(dataObject);
    }

    @Override
    public void rightExit(Object dataObject) {
        view.flingListener.onRightCardExit(dataObject);
    }

    @Override
    public void onClick(MotionEvent event, View cardView, Object dataObject) {
        if (view.itemClickListener != null) {
            view.itemClickListener.onItemClicked(event, cardView, dataObject);
        }
    }

    @Override
    public void onScroll(float progress, float scrollXProgress) {
        view.updateStackScroll(progress);
        view.flingListener.onScroll(progress, scrollXProgress);
    }
}
