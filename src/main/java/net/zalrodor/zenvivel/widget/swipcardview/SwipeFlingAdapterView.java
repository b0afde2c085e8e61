/*
 * A stacked card view fed by an Adapter. Each layout pass builds views for at most maxVisible
 * adapter items and stacks later items beneath earlier ones, each level shifted down by cardOffset
 * and shrunk by CARD_SCALE_STEP. It attaches a FlingCardListener to the top card so it can be
 * swiped. The adapter's data observer only requests a layout; onLayout then trims or rebuilds the
 * children, while updateStackScroll slides the cards below the top toward its position as a swipe
 * progresses. The fling listener gets onAdapterAboutToEmpty whenever fewer than minStackInAdapter
 * items remain.
 */
package net.zalrodor.zenvivel.widget.swipcardview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import net.zalrodor.zenvivel.R;

public class SwipeFlingAdapterView extends BaseFlingAdapterView {
    private Adapter adapter;//用户设置进来的adapter
    /**
     * Registered on the current adapter by setAdapter and removed again before the adapter is
     * replaced; its callbacks only request a layout.
     */
    private AdapterDataObserver adapterObserver;
    /**
     *
     *一屏能展示的view个数，默认4
     */
    private int maxVisible = 4;
    /**
     * 最小控制数目,用户在adaoter里面的个数小于该数字时，回调flingListener的onAdapterAboutToEmpty
     */
    private int minStackInAdapter = 6;



    /**
     * Passed unchanged to each FlingCardListener this view creates; it stays 2 unless the XML
     * attribute overrides it.
     */
    private float rotationDegrees = 2.f;
    //向左或向右滑动退出时候的监听回调
    OnFlingListener flingListener;
    //单击事件的回调
    OnItemClickListener itemClickListener;
    /**
     * Replaced whenever onLayout rebuilds the whole stack, and null until the first full rebuild
     * with a fling listener set.
     */
    private FlingCardListener flingCardListener;
  //当前最上面一个view的下标（从0开始）
    private int currentIndex = 0;
    /**
     * Resting top and left of the top card, captured after layout; updateStackScroll places the
     * lower cards relative to selectedViewTop.
     */
    private int selectedViewTop,selectedViewLeft;
    /**
     * True only while onLayout is rebuilding the cards, where requestLayout calls are ignored.
     */
    private boolean isLayouting = false;

    View selectedView = null ; /* currently top card */
    /**
     * 每层卡片的缩放步长
     */
    private static final float CARD_SCALE_STEP = 0.08f;
    /**
     * 是否需要可以滑动，默认true
     */
    private boolean isNeedSwipe = true;
    //一屏展示多个view的时候相邻的上下view之间偏移量
    private int cardOffset;

    public SwipeFlingAdapterView(Context context) {
        this(context, null);

    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each attribute falls back to the field's current value, so the defaults above apply when
        // the XML leaves one out. cardOffset falls back to 0, which stacks cards with scaling but
        // no vertical shift.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingAdapterView, defStyle, 0);
        maxVisible = a.getInt(R.styleable.SwipeFlingAdapterView_swipeFlingAdapterView_00_maxVisible, maxVisible);
        minStackInAdapter = a.getInt(R.styleable.SwipeFlingAdapterView_swipeFlingAdapterView_01_minAdapterStack, minStackInAdapter);
        rotationDegrees = a.getFloat(R.styleable.SwipeFlingAdapterView_swipeFlingAdapterView_02_rotationDegrees, rotationDegrees);
        cardOffset = a.getDimensionPixelOffset(R.styleable.SwipeFlingAdapterView_swipeFlingAdapterView_03_cardOffset,0);
        a.recycle();
    }


    /**
     * Requires the context to implement OnFlingListener and throws RuntimeException otherwise.
     * Item clicks are only wired when the context also implements OnItemClickListener, and the
     * adapter is set last, after the listeners.
     */
    public void initListeners(Context context, Adapter adapter) {
        if (!(context instanceof OnFlingListener)) {
            throw new RuntimeException("Activity does not implement SwipeFlingAdapterView.onFlingListener");
        } else {
            this.flingListener = (OnFlingListener) context;
        }
        if (context instanceof OnItemClickListener) {
            this.itemClickListener = (OnItemClickListener) context;
        }
        setAdapter(adapter);

    }



    /**
     * Returning FrameLayout.LayoutParams lets layoutChild cast the child params and read their
     * gravity and margins.
     */
    @Override

    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }
    /**
     * onLayout(boolean changed, int l, int t, int r, int b);里面调用
     */
    private void addCards(int start, int end) {
        // Items at index maxVisible or beyond never become views; with maxVisible 4 and ten items,
        // only items start to 3 are added.
        for (int i = start ; i < Math.min(end,maxVisible); i++){
            // No convert view is passed, so the adapter is asked for a fresh view on every layout
            // pass.
            View newUnderChild = adapter.getView(i, null, this);
              if (newUnderChild.getVisibility() != GONE) {
                  layoutChild(newUnderChild, i);
                  // Each card is inserted at child index 0, so when no item is GONE, currentIndex
                  // ends as the child index of item 0, the top card. Example: items 0, 1, 2 and 3
                  // end up as children [3,2,1,0] with currentIndex 3.
                  currentIndex = i;
              }

         }

    }
    //添加每一个item view
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void layoutChild(View view, int index) {
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Index 0 is drawn first, so each later item sits beneath the ones added before it; adding
        // in layout does not raise a layout request of its own.
        addViewInLayout(view, 0, flp, true);
        // The child is measured only when it asks for it, against this view's specs minus padding
        // and margins. Otherwise its pending layout state is cleared and its existing measured
        // size is used.
        if (view.isLayoutRequested()) {
            int childWidthSpec = getChildMeasureSpec(getWidthMeasureSpec(),
                    getPaddingLeft() + getPaddingRight() + flp.leftMargin + flp.rightMargin,
                    flp.width);
            int childHeightSpec = getChildMeasureSpec(getHeightMeasureSpec(),
                    getPaddingTop() + getPaddingBottom() + flp.topMargin + flp.bottomMargin,
                    flp.height);
            view.measure(childWidthSpec, childHeightSpec);
        } else {
            cleanupLayoutState(view);
        }

        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();

        int gravity = flp.gravity;
        // -1 means no gravity was set, which falls back to top and start.
        if (gravity == -1) {
            gravity = Gravity.TOP | Gravity.START;
        }

        int layoutDirection = 0;
        // Layout direction is only read on API 17 and above; older systems use 0, which is
        // left-to-right.
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN){
            layoutDirection = getLayoutDirection();
        }
        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        int childLeft;
        int childTop;
        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Centers the card within the padded width, then shifts it by the margin
                // difference. Example: width 1000, no padding or margins and a card 800 wide give
                // a left of 100.
                childLeft = (getWidth() + getPaddingLeft() - getPaddingRight() - w) / 2 +
                        flp.leftMargin - flp.rightMargin;
                break;
            case Gravity.RIGHT:
                childLeft = getWidth() + getPaddingRight() - w - flp.rightMargin;
                break;
            case Gravity.START:
            default:
                childLeft = getPaddingLeft() + flp.leftMargin;
                break;
        }
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                childTop = (getHeight() + getPaddingTop() - getPaddingBottom() - h) / 2 +
                        flp.topMargin - flp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                childTop = getHeight() - getPaddingBottom() - h - flp.bottomMargin;
                break;
            case Gravity.TOP:
            default:
                childTop = getPaddingTop() + flp.topMargin;
                break;
        }

        // The card is first placed at its resting position, then shifted and scaled for its depth
        // in the stack.
        view.layout(childLeft, childTop, childLeft + w, childTop + h);
        applyStackTransform(view,index);
    }
    /***
     * 对卡片层叠展示,卡片偏移
     * @param view  返回的view
     * @param transformPOs 当前数据adapter中index
     */
    private void applyStackTransform(View view, int transformPOs) {
        // Levels above 2 are clamped to 2, so the fourth card and later ones sit exactly behind
        // the third. Example with cardOffset 20: level 1 moves down 20 and scales to 0.92, while
        // level 2 and beyond move down 40 and scale to 0.84.
        if (transformPOs>-1&&transformPOs < maxVisible) {
            //多余的都认为是等于2
            if(transformPOs > 2) transformPOs=2;
            view.offsetTopAndBottom(cardOffset*transformPOs);
            float cardScale = 1 - CARD_SCALE_STEP * transformPOs;//缩放
            view.setScaleX(cardScale);
            view.setScaleY(cardScale);
        }
    }

    /**
     * Binds the swipe listener to the child at currentIndex, which is the top card, and pairs it
     * with adapter item 0 as its data. Nothing is attached while no fling listener is set.
     */
    private void attachTopCardListener(){
        if(getChildCount()>0){
            selectedView = getChildAt(currentIndex);

            if(selectedView != null && flingListener != null) {
                flingCardListener = new FlingCardListener(selectedView, adapter.getItem(0),
                        rotationDegrees, new SwipeFlingOnGestureListener(this));
                // isNeedSwipe is copied here, so changing it later only affects listeners created
                // afterwards.
                flingCardListener.setIsNeedSwipe(isNeedSwipe);
                selectedView.setOnTouchListener(flingCardListener);
            }
        }

    }

    @Override
    public void requestLayout() {
        // Requests are dropped while onLayout is adding or removing cards, so rebuilding the stack
        // schedules no extra pass. The data observer's requests also go through here.
        if (!isLayouting) {
            super.requestLayout();
        }
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the old adapter before switching; passing null leaves no observer
        // registered.
        if (this.adapter != null && adapterObserver != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
            adapterObserver = null;
        }
        this.adapter = adapter;
        if (this.adapter != null && adapterObserver == null) {
            adapterObserver = new AdapterDataObserver();
            this.adapter.registerDataSetObserver(adapterObserver);
        }
    }

    public void setFlingListener(OnFlingListener onFlingListener) {
        this.flingListener = onFlingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public FlingCardListener getFlingCardListener() {
        return flingCardListener;
    }

    /**
     * Unlike getFlingCardListener, which can return null, this throws when no top-card listener
     * has been attached yet.
     */
    public FlingCardListener getTopCardListener() throws NullPointerException{

        if (flingCardListener == null){
            throw new NullPointerException("flingCardListener is null");
        }
        return flingCardListener;
    }

    @Override
    public View getSelectedView() {
        return selectedView;
    }

    @Override
    public void setSelection(int transformPOs) {
        super.setSelection(transformPOs);
        throw new NullPointerException();
    }

    /**
     * Read by addCards and applyStackTransform, so a new value takes effect on the next layout
     * pass.
     */
    public void setMaxVisible(int MAX_VISIBLE){
        this.maxVisible = MAX_VISIBLE;
    }
    /**
     * Compared with the adapter count at the end of every onLayout.
     */
    public void setMinStackInAdapter(int minAdapterStack){
        this.minStackInAdapter = minAdapterStack;
    }
    /**是否need 滑动或者手势<br>
     * true 可以进行滑动手势操作
     * false 禁用滑动手势
     * @param isNeedSwipe
     */
    public void setIsNeedSwipe(boolean isNeedSwipe) {
        // Only reaches FlingCardListener instances created after this call.
        this.isNeedSwipe = isNeedSwipe;
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View cardView, Object dataObject);
    }


    public interface OnFlingListener {
        //adapter都移除了,fleameParent就没什么view了
        void removeFirstObjectInAdapter();
        void onLeftCardExit(Object dataObject);
        void onRightCardExit(Object dataObject);
        void onAdapterAboutToEmpty(int itemsInAdapter);
        void onScroll(float scrollProgressPercent, float scrollOffset);
    }
    //自定义的adapter数据更新为空或者无效引起的observer
    private class AdapterDataObserver extends DataSetObserver {
        /**
         * Both data changes and invalidation only request a layout; onLayout then brings the
         * children in line with the adapter.
         */
        @Override
        public void onChanged() {

            requestLayout();
        }

        @Override
        public void onInvalidated() {

            requestLayout();
        }

    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed,left,top,right,bottom);
        Adapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        // Set before any child is removed or added, so requestLayout calls during the rebuild are
        // ignored; it is cleared right after.
        isLayouting = true;
        //adapter中的数据个数
        int adapterCount = adapter.getCount();
        if(adapterCount==0){
            removeAllViewsInLayout();
        }else {
            // If the child at currentIndex is still the tracked top card, only the cards beneath
            // it are rebuilt, keeping the top card and its listener. Otherwise every child is
            // removed, items from 0 are added again, and a new listener is attached.
            View topCard = getChildAt(currentIndex);
            //删除左右滑动后的view，利用剩余的view展示；否则比如一屏2个card，删除最上面的一个之后只能看到一个card
            if (selectedView != null && topCard != null && topCard == this.selectedView) {
                // Removes child indices 0 to currentIndex-1 and leaves the top card alone at index
                // 0; addCards then pushes it back to the end. Example: with maxVisible 4 and ten
                // items, [3,2,1,top] becomes [top] and then [3,2,1,top] again, with currentIndex
                // 3.
                removeViewsInLayout(0, currentIndex);
                addCards(1, adapterCount);
            } else {
                removeAllViewsInLayout();
                addCards(0, adapterCount);
                //绑定topCard的滑动touch事件
                attachTopCardListener();

            }
        }
        isLayouting = false;
        // Captured only while both are still 0, so the first laid-out top card defines the resting
        // position; a card whose top and left really are 0 is simply read again on the next pass.
        if (selectedViewTop==0&&selectedViewLeft==0&&selectedView!=null){
            selectedViewTop = selectedView.getTop();
            selectedViewLeft = selectedView.getLeft();
        }
        // Fires on every layout pass while the count stays below the threshold; with the default 6
        // and five items, it is called with 5 each time.
        if (adapterCount < minStackInAdapter && flingListener != null) {
            flingListener.onAdapterAboutToEmpty(adapterCount);
        }
    }
    /**
     * update card position when swipe
     * @param scrollProgressPercent
     */
    final void updateStackScroll(float scrollProgressPercent) {
        // Only the cards directly beneath the top card move: one when there are two children, two
        // when there are more. Deeper cards keep their place, and currentIndex is taken as the top
        // card's child index.
        int childCount = getChildCount();
        if (childCount>1){
            int index, stackLevel;
            if (childCount == 2){
                index = currentIndex-1;
                stackLevel = 1;
            }else { //大于2
                index = currentIndex-2;
                stackLevel = 2;
            }
            // The sign is dropped, so left and right swipes move the stack alike.
            float numStack = Math.abs(scrollProgressPercent);//0~1
            while (index < currentIndex){
                View child = getChildAt(index);
                // Sets the child's top to selectedViewTop plus cardOffset times (level minus
                // progress). Example: cardOffset 20, progress 0.5 and level 1 give a top 10 below
                // selectedViewTop and a scale of 0.96; at progress 1, the card reaches the top
                // card's position at full size.
                int y = (int) (cardOffset*(stackLevel - numStack)) - child.getTop()+selectedViewTop;
                child.offsetTopAndBottom(y);
                float cardScale = 1 - CARD_SCALE_STEP * stackLevel+CARD_SCALE_STEP*numStack;//缩放
                child.setScaleX(cardScale);
                child.setScaleY(cardScale);
                index++;
                // The next child index is one level closer to the top card.
                stackLevel--;
            }

        }

    }

}
