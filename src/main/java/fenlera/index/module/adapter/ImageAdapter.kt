/*
 * Banner adapter that shows each Advertise as one image. Holders inflate index_ad_item_img, and
 * binding picks a remote URL or a drawable resource.
 */
package fenlera.index.module.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import fenlera.advertise.export.model.Advertise
import fenlera.index.module.R

import com.bumptech.glide.Glide

class ImageAdapter(var context: Context, imageUrls: List<Advertise>) :
    BannerAdapter<Advertise, ImageAdapter.ImageHolder>(imageUrls) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.index_ad_item_img, parent, false)
        return ImageHolder(view)
    }

    override fun onBindView(
        holder: ImageHolder,
        advertise: Advertise,
        position: Int,
        size: Int,
    ) {
        advertise.pictureUrl.let {
            // A null or empty pictureUrl loads pictureUrlInt, with the default banner as both
            // placeholder and error image.
            if (it.isNullOrEmpty()) {
                Glide.with(context)
                    .load(advertise.pictureUrlInt)
                    .placeholder(R.drawable.index_ad_default_banner)
                    .error(Glide.with(context).load(R.drawable.index_ad_default_banner))
                    .into(holder.imageView)

            } else {
                // A non-empty URL is loaded with the request tied to the item view, and no
                // placeholder or error image is set.
                Glide.with(holder.itemView).load(advertise.pictureUrl).into(holder.imageView)
            }


        }

    }


    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain index_banner_img. A null lookup fails on assignment to
         * this non-null property.
         */
        var imageView: ImageView = view.findViewById(R.id.index_banner_img)

    }
}
