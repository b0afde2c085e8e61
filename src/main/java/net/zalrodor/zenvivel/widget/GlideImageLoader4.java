/*
 * Banner image loader that pages BottomCropImageView instances and has Glide load each path
 * without a transformation, caching only the source data on disk.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader4 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // There is no centerCrop here, so how the image is fitted is left to the image view.
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new BottomCropImageView(context);
        return imageView;
    }
}
