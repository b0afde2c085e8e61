/*
 * Image view that the user can drag inside its parent when draggable is set. ACTION_DOWN records
 * the raw touch point and the parent's size and top. ACTION_MOVE shifts the view by the raw delta
 * and clamps it inside the parent. After a real drag, ACTION_UP bounces it to the nearer side edge
 * when snapToEdge is set. Both flags come from XML attributes. dispatchTouchEvent claims every
 * event, so the view keeps getting the whole gesture.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;

import me.panpf.sketch.SketchImageView;

import net.zalrodor.zenvivel.R;

/**
 * 可移动的图片控件
 */
public class MoveImageView extends SketchImageView {

    private final String tag = "AttachButton";

    /**
     * 本次点击事件是否是拖动事件
     */
    private boolean dragging = false;
    /**
     * Raw screen coordinates of the last accepted touch point; each move's offset is measured from
     * them.
     */
    private float lastRawX;
    private float lastRawY;

    private boolean snapToEdge;
    private boolean draggable;

    /**
     * Refreshed on each ACTION_DOWN that finds a parent; 0 before the first.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;

    public MoveImageView(Context context) {
        this(context, null);
    }

    public MoveImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoveImageView);
        // Both flags default to true.
        snapToEdge = typedArray.getBoolean(R.styleable.MoveImageView_moveImageView_00_snapToEdge, true);
        draggable = typedArray.getBoolean(R.styleable.MoveImageView_moveImageView_01_draggable, true);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true whatever super did marks every event as consumed by this view.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, the view behaves like a plain SketchImageView.
        if(!draggable){
            return super.onTouchEvent(event);
        }else {
            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    lastRawX = x;
                    lastRawY=y;

                    ViewGroup localViewGroup = (ViewGroup) getParent();
                    if (localViewGroup != null) {
                        int[] arrayOfInt = new int[2];
                        localViewGroup.getLocationInWindow(arrayOfInt);
                        parentHeight = localViewGroup.getMeasuredHeight();
                        parentWidth = localViewGroup.getMeasuredWidth();
                        parentTop = arrayOfInt[1];
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Raw points outside the parent's bounds are dropped without updating
                    // lastRawX/Y, so the next accepted move applies the whole offset since the
                    // last accepted point.
                    if (x < 0 || x > parentWidth || y < parentTop || y > parentTop+parentHeight){
                        break;
                    }

                    //计算移动后距离上次移动的偏移量
                    float offsetX= x - lastRawX;
                    float offsetY= y - lastRawY;

                    if (!dragging){
                        // A drag starts once one step moves 2px or more: an offset of (1,1) is
                        // about 1.41 and does not count, while (3,0) does. The flag stays set
                        // until the next ACTION_DOWN.
                        if (Math.sqrt(offsetX*offsetX + offsetY*offsetY)<2){
                            dragging=false;
                        }else {
                            dragging=true;
                        }
                    }

                    float currentX=this.getX();
                    float currentY=this.getY();
                    float newX=currentX+offsetX;
                    float newY=currentY+offsetY;


                    // Largest position that keeps the view inside: a parent 1080 wide and a view
                    // 200 wide give maxX 880, so newX 900 becomes 880.
                    float maxX = parentWidth-this.getWidth();
                    float maxY = parentHeight-this.getHeight();

                    if (newX<0) {
                        //此时超出边界
                        newX = 0;
                    } else if (newX>maxX) {
                        newX = maxX;
                    }

                    if (newY<0){
                        //此时超出边界
                        newY=0;
                    } else if (newY>maxY) {
                        newY = maxY;
                    }

                    this.setX(newX);
                    this.setY(newY);

                    lastRawX = x;
                    lastRawY = y;
                    break;


                case MotionEvent.ACTION_UP:
                    // Only X is animated, over 500ms with a bounce. The split point is the integer
                    // half of parentWidth, for example 540 for 1080.
                    if (snapToEdge && dragging){
                        //判断更靠近左边还是右边
                        if (lastRawX <= parentWidth /2){
                            //靠近左边,使用回弹动画
                            this.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                        }else{
                            //靠近右边，使用回弹动画
                            this.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(parentWidth -this.getWidth()).start();
                        }
                    }
                    break;
                default:
                    break;
            }

            // While dragging, events skip super.onTouchEvent, so the up event of a drag does not
            // go through normal release handling. A tap without movement is passed on as usual.
            return dragging ? true : super.onTouchEvent(event);
        }
    }

}
