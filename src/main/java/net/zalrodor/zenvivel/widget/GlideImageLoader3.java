/*
 * Banner image loader backed by Sketch rather than Glide: it shows the path as a URI string, with
 * GIF decoding enabled, and stretches the image to the view with FIT_XY.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class GlideImageLoader3 extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Because of this cast, displayImage works only with views made by createImageView or
        // other SketchImageViews.
        SketchImageView sketchImageView=(SketchImageView)imageView;
        sketchImageView.getOptions().setDecodeGifImage(true);
        sketchImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        sketchImageView.setAdjustViewBounds(true);
        Sketch.with(context).display(String.valueOf(path), (SketchImageView)imageView).decodeGifImage().commit();
    }

    @Override
    public SketchImageView createImageView(Context context) {
        SketchImageView sketchImageView=new SketchImageView(context);
        return sketchImageView;
    }
}
