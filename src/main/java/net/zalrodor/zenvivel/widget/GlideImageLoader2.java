package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

import net.zalrodor.zenvivel.utils.DensityUtils;

/**
 * 支持圆角
 */
public class GlideImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only the source image is cached on disk, so the crop is redone on each load.
        Glide.with(context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
         // Each banner page is a RoundImageView with centre crop and corners rounded by 2dp,
         // converted to pixels.
         ImageView imageView = new RoundImageView(context);
         ((RoundImageView) imageView).setType(1);
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         ((RoundImageView) imageView).setBorderRadius(DensityUtils.dip2px(context, 2.0F));
         return imageView;
    }
}
