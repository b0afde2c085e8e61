/*
 * Stacks a camera preview surface under a RectOnCamera overlay in one frame layout and registers
 * itself with the CustomCameraHelper singleton when constructed. When the surface reports its
 * size, it opens the camera through the helper with the surface size and the screen size, and it
 * releases the camera when the surface is destroyed. getMaskSize reads the overlay's current
 * window size, and setTitleMsg forwards text to the overlay.
 */
package net.zalrodor.zenvivel.customcamare;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class CustomSurfaceView extends FrameLayout {
    private int screenWidth;  //屏幕宽度
    private int screenHeight;  //屏幕高度
    private MSurfaceView surfaceView;  //surfaceView
    private RectOnCamera rectView;  //自定义view
    private int surfaceHeight; //surface的宽高
    private int surfaceWidth;
    private Context context;

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        //初始化容器
        surfaceView = new MSurfaceView(context);   //初始化surface
        rectView = new RectOnCamera(context);  //自定义的透明边框
        // Children are drawn in the order they are added, so the preview must be added before the
        // overlay to stay underneath it.
        addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);   //将surface放在 帧布局容器底层
        addView(rectView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  //自定义view放在帧布局上层
        //获取屏幕宽高
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        // The screen size is read only here, so later display changes are not seen by the camera
        // setup.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();

        CustomCameraHelper.getInstance().setSurfaceView(this);
    }

    /*
    * 获取掩膜层尺寸
    * @return (windowWidth, windowHeight)
    * */
    public int[] getMaskSize() {
        // Each call builds a new holder, and its field initializer reads the overlay's size at
        // that moment, giving width at index 0 and height at index 1.
        return new WindowSizeHolder().sizes;
    }

    /**
     * 获取透明边框layout
     *
     * @return 透明边框view
     */
    public RectOnCamera getRect() {
        return rectView;
    }

    public void setTitleMsg(String msg) {
        rectView.setText(msg);
    }

    private class WindowSizeHolder {
        private int[] sizes = new int[]{rectView.getWindowWidth(), rectView.getWindowHeight()}; //取边框宽高
    }

    private class MSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private SurfaceHolder holder;

        public MSurfaceView(Context context) {
            super(context);
            //初始化holder
            holder = this.getHolder();
            holder.setFormat(PixelFormat.TRANSPARENT);  //设置透明色
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            holder.addCallback(this);
        }


        /**
         * 当Surface的状态（大小和格式）发生变化的时候会调用该函数，在surfaceCreated调用后该函数至少
         * 会调用一次。
         */
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
            surfaceWidth = width;  //预览宽高
            surfaceHeight = height;
            // This runs on every size or format change, not only the first, so the camera is
            // opened again each time with the new surface size.
            CustomCameraHelper.getInstance().openCamera(context, surfaceHolder, surfaceWidth, surfaceHeight, screenWidth, screenHeight
            );
        }

        /**
         * Nothing is done here because the camera is opened only once the surface size is known.
         */
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

        }

        /**
         * 当Surface被销毁时调用
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // The callback stays registered so a surface recreated on the same holder reopens the camera.
            CustomCameraHelper.getInstance().release();
        }

        @Override
        protected void onDetachedFromWindow() {
            // The callback is removed before detaching finishes, so surface events no longer reach
            // the helper after this view leaves the window.
            holder.removeCallback(this);
            super.onDetachedFromWindow();
        }
    }
}
