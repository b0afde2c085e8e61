/*
 * Wraps Glide image loading into an ImageView behind one lazily created shared instance. Each
 * overload builds a single Glide request from a URL or a resource id, optionally with placeholder
 * or error drawables. Every overload catches exceptions thrown while building the request, so they
 * do not reach the caller.
 */
package net.zalrodor.zenvivel.utils.glide;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.zalrodor.zenvivel.EjyApp;

/**
 * 请求网络图片工具类
 */
public class GlideUtils {

    private static GlideUtils glideUtils;
    private static final String TAG = "GlideUtils";

    /**
     * The instance is created on the first call, and later calls return the same one.
     */
    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        return glideUtils;
    }

    /**
     * 暂停图片的请求
     */
    public void pauseRequest(){
        // Pauses only the requests tracked by the RequestManager that Glide returns for the
        // context from EjyApp.getContext().
        Glide.with(EjyApp.getContext()).pauseRequests();
    }

    /**
     * defPic is shown while loading and errorPic if the load fails; both are drawable resource
     * ids.
     */
    public void loadBitmap(Context mContext, String url, int defPic, int errorPic, ImageView mImageView) {
        try {
            Glide.with(mContext).load(url).placeholder(defPic).error(errorPic).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载图片,并设置出错时显示的图片
    public void loadBitmap(Context mContext, String url, int errorPic, ImageView mImageView) {
        try {
            // Watch the argument order: an int placed before the view is the error drawable, while
            // the overloads that take the int after the view use it as a placeholder.
            Glide.with(mContext).load(url).error(errorPic).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载图片,不设默认图片
    public void loadBitmap(Context mContext, String url, ImageView mImageView) {
        try {
            Glide.with(mContext).load(url).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request is tied to the fragment, so Glide follows that fragment's lifecycle.
     */
    public void loadBitmap(Fragment fragment, String url, ImageView mImageView) {
        try {
            Glide
                    .with(fragment)
                    .load(url)
                    .into(mImageView);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    public void loadBitmap(Activity activity, String url, ImageView mImageView) {
        try {
            Glide.with(activity).load(url).into(mImageView);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * When the caller passes an Activity, this overload is chosen over the Context one below,
     * which builds the same request.
     */
    public void loadBitmap(Activity activity, String url, ImageView mImageView, int rid) {
        try {
            Glide.with(activity).load(url).placeholder(rid).into(mImageView);

        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    public void loadBitmap(Context activity, String url, ImageView mImageView, int rid) {
        try {
            Glide.with(activity).load(url).placeholder(rid).into(mImageView);

        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    /**
     * Loads a drawable resource id; DiskCacheStrategy.DATA keeps only the source data on disk and
     * not transformed results.
     */
    public void loadNativeBitmap(Context context, int resid, ImageView mImageView) {
        try {
            Glide
                    .with(context)
                    .load(resid)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)//磁盘只缓存原图
                    .into(mImageView);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }
}
