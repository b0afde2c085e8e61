/*
 * Banner adapter whose pages are RoundImageViews with 2dp rounded corners; each bound item,
 * whatever its type, is passed to Glide as the load source and center-cropped.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import net.zalrodor.zenvivel.utils.DensityUtils;

/**
 * 支持圆角 (the banner pages: rounded images loaded with Glide)
 */
public class GlideImageLoader2 extends BannerImageAdapter<Object> {

    public GlideImageLoader2() {
        // Passes null as the adapter's initial data list.
        super(null);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
        // Position and size are ignored; only the item itself picks the image.
        displayImage(holder.itemView.getContext(), data, holder.imageView);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = createImageView(parent.getContext());
        // Each page fills the banner in both directions.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerImageHolder(imageView);
    }

    /**
     * DATA caches only the downloaded source, so the center crop is redone on each load from
     * cache.
     */
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Round type plus CENTER_CROP; the radius is converted from 2dp to pixels for this device's
     * density.
     */
    public ImageView createImageView(Context context) {
         ImageView imageView = new RoundImageView(context);
         ((RoundImageView) imageView).setType(RoundImageView.TYPE_ROUND);
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
         ((RoundImageView) imageView).setBorderRadius(DensityUtils.dip2px(context, 2.0F));
         return imageView;
    }
}
