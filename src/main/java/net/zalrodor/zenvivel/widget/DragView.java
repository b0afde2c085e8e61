/*
 * An ImageView the user can drag inside its parent and that snaps to the nearer side when
 * released. ACTION_DOWN records the grab point and the parent's size; each ACTION_MOVE beyond 10
 * pixels relays the view by the finger's offset, clamped to the parent; ACTION_UP moves it flush
 * to the left or right edge and reports the side, plus a click for a press under 150 ms, to the
 * OnStateListener.
 */
package net.zalrodor.zenvivel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class DragView extends ImageView {

	private int parentHeight = 0, parentWidth = 0;

	private float downX, downY;

	private long downTime = 0;

	private long upTime = 0;

	private int viewWidth;

	private int viewHeight;

	/**
	 * Set once a move passes the threshold and cleared at the next ACTION_DOWN, so isDragged tells
	 * whether the last gesture moved the view.
	 */
	private boolean dragged = false;

	int left, right, top, bottom;
	private OnStateListener stateListener;

	public DragView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isDragged() {
		return dragged;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = getMeasuredWidth();

		viewHeight = getMeasuredHeight();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		super.onTouchEvent(event);

		if (!isEnabled()) {
			return false;
		}

		float currentX = event.getRawX();

		float currentY = event.getRawY();

		int action = event.getAction();

		switch (action) {

		case MotionEvent.ACTION_DOWN:

			downTime = System.currentTimeMillis();

			dragged = false;

			// getX and getY are relative to the view, so the grab point stays fixed while the view
			// moves with the finger.
			downX = event.getX();

			downY = event.getY();

			ViewGroup parent = (ViewGroup) getParent();
			if (parent != null) {
				int []location = new int[2];
				parent.getLocationInWindow(location);
				parentHeight = parent.getMeasuredHeight();
				parentWidth = parent.getMeasuredWidth();
				Log.e("TAG", parentWidth + "===" + parentHeight);
			}
			break;
		case MotionEvent.ACTION_MOVE:

			Log.e("kid", "ACTION_MOVE");

			float moveX = event.getX() - downX;
			float moveY = event.getY() - downY;
			if((Math.abs(moveX) > 10 || Math.abs(moveY) > 10)){
				Log.e("kid", "Drag");
				dragged = true;
				left = (int) (this.getLeft() + moveX);

				right = left + viewWidth;

				top = (int) (this.getTop() + moveY);

				bottom = top + viewHeight;

				// Clamping keeps the whole view inside the parent: with parentWidth 1080 and
				// viewWidth 100, a left of 1000 gives right 1100, so right becomes 1080 and left
				// 980.
				if (left < 0) {

					left = 0;

					right = left + viewWidth;

				} else if (right > parentWidth) {

					right = parentWidth;

					left = right - viewWidth;

				}

				if (top < 0) {

					top = 0;

					bottom = top + viewHeight;

				} else if (bottom > parentHeight) {

					bottom = parentHeight;

					top = bottom - viewHeight;

				}

				Log.e("TAG", "left:" + left);

				this.layout(left, top, right, bottom);
			}
			
			break;
		case MotionEvent.ACTION_UP:
			upTime = System.currentTimeMillis();
			setPressed(false);
			top = getTop();
			bottom = getBottom();
			// Compares the finger's screen X from getRawX with half the parent width (integer
			// division), so the side follows where the finger lifts, not the view's centre.
			if (currentX <= parentWidth / 2) {
				if (this.stateListener != null) {
					this.stateListener.onSideChanged(true);
				}
				// top and bottom hold the view's current vertical edges.
				this.layout(0, top, viewWidth, this.bottom);
			} else {
				if (this.stateListener != null) {
					this.stateListener.onSideChanged(false);
				}
				this.layout(parentWidth - viewWidth, top, parentWidth,
						this.bottom);
			}

			// Timed from the press whether or not the view was dragged, so a quick drag also
			// counts as a click.
			if (upTime - downTime < 150) {
				Log.e("TAG", "点击事件");
				if (this.stateListener != null) {
					this.stateListener.onClick();
				}
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			break;
		default:
			break;
		}
		// Returning true for each event it handles keeps this view receiving the rest of the
		// gesture after ACTION_DOWN.
		return true;
	}

	public void setOnStateListener(OnStateListener listener) {
		this.stateListener = listener;
	}

	public interface OnStateListener {
		void onClick();

		void onSideChanged(boolean isLeft);
	}

}
