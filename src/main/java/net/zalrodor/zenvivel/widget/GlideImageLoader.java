/*
 * Banner image loader: Glide loads whatever path it is given, center-crops it into the ImageView,
 * and caches both the source data and the cropped result on disk (DiskCacheStrategy.ALL).
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
