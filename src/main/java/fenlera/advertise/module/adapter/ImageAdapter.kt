/*
 * Binds Advertise items into a banner carousel as single images and handles taps on them. The
 * banner library calls onCreateHolder to inflate ad_item_img and onBindView for each shown item.
 * Binding picks either the remote URL or a fallback image, then attaches a click listener that
 * checks the stored login flag before opening the ad.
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
import fenlera.advertise.export.util.ADWebUtil
import fenlera.advertise.module.R
import fenlera.common.module.utils.StoreUtils
import fenlera.login.export.router.LoginServiceUtil

import com.bumptech.glide.Glide

class ImageAdapter(
    var context: Context, imageUrls: List<Advertise,>
) : BannerAdapter<Advertise, ImageAdapter.ImageHolder>(
    imageUrls
) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view.findViewById(R.id.ad_banner_img)
        }
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.ad_item_img, parent, false)
        return ImageHolder(view)
    }

    //绑定数据
    override fun onBindView(
        holder: ImageHolder,
        advertise: Advertise,
        position: Int,
        size: Int
    ) {
        // Without a URL it loads pictureUrlInt, and if that load fails Glide shows the default
        // banner drawable instead; the URL branch has a placeholder only.
        if (advertise.pictureUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(advertise.pictureUrlInt)
                .placeholder(R.drawable.ad_default_banner)
                .error(Glide.with(context).load(R.drawable.ad_default_banner))
                .into(holder.imageView);
        } else {
            Glide.with(holder.itemView).load(advertise.pictureUrl)
                .placeholder(R.drawable.ad_default_banner)
                .into(holder.imageView)
        }
        // Set on every bind, so a reused holder's listener always targets the current item; the
        // login flag is read when the tap happens, not when the item is bound.
        holder.imageView.setOnClickListener {
            val isLogin =
                StoreUtils.getInstance().getBoolean("is_login", false)
            if (isLogin == true) {
                ADWebUtil.onAdClick(context, advertise)
            } else {
                LoginServiceUtil.navigateLoginPage()
            }
        }
    }
}
