/*
 * Shows ads as images in a banner inside a dialog, using the ad_dialog_item_img layout. Items with
 * a non-empty pictureUrl load that URL; others load pictureUrlInt. No placeholder, error image or
 * click listener is set here.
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
 * 移动支付 弹窗广告
 */
class ImagePayDialogAdapter(
    var context: Context, imageUrls: List<Advertise,>
) : BannerAdapter<Advertise, ImagePayDialogAdapter.ImageHolder>(
    imageUrls
) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            // ImageindexDialogAdapter inflates the same layout, so the ad_img id must stay in it
            // for both adapters.
            imageView = view.findViewById(R.id.ad_img)
        }
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImagePayDialogAdapter.ImageHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.ad_dialog_item_img, parent, false)
        return ImagePayDialogAdapter.ImageHolder(view)
    }

    //绑定数据
    override fun onBindView(
        holder: ImagePayDialogAdapter.ImageHolder,
        advertise: Advertise,
        position: Int,
        size: Int
    ) {
        // Null and empty URLs both go to the pictureUrlInt branch.
        if (advertise.pictureUrl.isNullOrEmpty()) {
            // Glide.with(itemView) ties the request to the lifecycle of whatever hosts the view,
            // so it is cleared when that host is destroyed.
            Glide.with(holder.itemView)
                .load(advertise.pictureUrlInt)
                .into(holder.imageView);
        } else {
            Glide.with(holder.itemView)
                .load(advertise.pictureUrl)
                .into(holder.imageView)
        }
    }
}
