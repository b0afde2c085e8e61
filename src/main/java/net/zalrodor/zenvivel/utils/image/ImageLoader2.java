/*
 * Wraps Glide so callers can load a URL or a drawable resource into an ImageView through one
 * shared instance, with optional placeholder and error drawables. Each overload builds one Glide
 * request and ends it with into(), which starts the load. Any exception thrown while building or
 * starting the request is caught and only printed or logged under TAG, so callers never see it.
 * pauseLoading acts on the request manager Glide returns for AppContext's context.
 */
package net.zalrodor.zenvivel.utils.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.AppContext;

public class ImageLoader2 {

    private static final String TAG = "GlideUtils";

    private static ImageLoader2 instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * holds no per-instance state, so every overload behaves the same whichever instance is used.
     */
    public static ImageLoader2 getInstance(){
        if(instance == null){
            instance = new ImageLoader2();
        }
        return instance;
    }

    public void pauseLoading(){
        // Pauses the requests of the manager Glide returns for AppContext's context; nothing in
        // this class resumes them.
        Glide.with(AppContext.getContext()).pauseRequests();//暂停Glide加载图片
    }

    public void loadImage(Context context, String url, int placeholderImg, int errorImg, ImageView imageView) {
        // Only synchronous failures land in the catch, such as Glide refusing a destroyed
        // Activity; a URL that fails to download is reported later by Glide and shows errorImg
        // instead.
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderImg)//占位图
                    .error(errorImg)//失败显示图
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(Context context, String url, int errorImg, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .error(errorImg)//失败显示图
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(Fragment fragment, String url, ImageView imageView) {
        try {
            // Binding the request to the fragment lets Glide pause and clear it along with that
            // fragment's lifecycle.
            Glide.with(fragment)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            Logger.d(TAG,e.toString());
        }
    }

    public void loadImage(Activity activity, String url, ImageView imageView) {
        try {
            Glide.with(activity)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            Logger.d(TAG,e.toString());
        }
    }

    public void loadImage(Activity activity, String url, ImageView imageView,int loadingImg) {
        try {
            Glide.with(activity)
                    .load(url)
                    .placeholder(loadingImg)
                    .into(imageView);
        } catch (Exception e) {
            Logger.d(TAG,e.toString());
        }
    }

    public void loadImage(Context context, String url, ImageView imageView,int loadingImg) {
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(loadingImg)
                    .into(imageView);
        } catch (Exception e) {
            Logger.d(TAG,e.toString());
        }
    }

    public void loadImage(Context context, int resId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(Integer.valueOf(resId))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)//只缓存原始数据
                    .into(imageView);
        } catch (Exception e) {
           Logger.d(TAG,e.toString());
        }
    }
}
