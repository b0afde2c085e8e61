/*
 * Shows ads as images in a banner inside a dialog. It shares its item layout with
 * ImagePayDialogAdapter but loads images differently. A missing URL loads pictureUrlInt behind the
 * ad_placeholder_dialog drawable, and a URL load first shows a reduced-size thumbnail of the same
 * image while the full one decodes. No click listener is set here.
 */
package fenlera.advertise.module.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import fenlera.advertise.export.model.Advertise
import fenlera.advertise.module.R

import com.bumptech.glide.Glide

/****
 * 首页 弹窗广告
 */
class ImageindexDialogAdapter(
    var context: Context, imageUrls: List<Advertise,>
) : BannerAdapter<Advertise, ImageindexDialogAdapter.ImageHolder>(
    imageUrls
) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view.findViewById(R.id.ad_img)
        }
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageindexDialogAdapter.ImageHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.ad_dialog_item_img, parent, false)
        return ImageindexDialogAdapter.ImageHolder(view)
    }

    //绑定数据
    override fun onBindView(
        holder: ImageindexDialogAdapter.ImageHolder,
        advertise: Advertise,
        position: Int,
        size: Int
    ) {
        if (advertise.pictureUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView)
                .load(advertise.pictureUrlInt)
                .placeholder(R.drawable.ad_placeholder_dialog)
                .into(holder.imageView);
        } else {
            Glide.with(holder.itemView)
                .load(advertise.pictureUrl)
                .thumbnail(0.1f)
                .into(holder.imageView)
        }
    }
}
