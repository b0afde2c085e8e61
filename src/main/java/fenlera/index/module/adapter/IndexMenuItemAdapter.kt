/*
 * Shows a horizontal strip of menu icons, one per Advertise, each image loaded from its pictureUrl
 * with Glide. Each item view is sized to a quarter of the screen width minus 33 pixels when it is
 * created. Taps on an icon go to the listener together with the position the row had when it was
 * bound.
 */
package fenlera.index.module.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView

import fenlera.advertise.export.model.Advertise
import fenlera.common.module.utils.AppUtils
import fenlera.index.module.R
import fenlera.index.module.widget.ViewMenuHolder

import com.bumptech.glide.Glide

class IndexMenuItemAdapter : RecyclerView.Adapter<ViewMenuHolder>() {

    /**
     * setItems only swaps this reference; this adapter sends no change notification.
     */
    var models: List<Advertise> = mutableListOf()
    private var deviceWidth = (0).toFloat()
    private var itemWidth = (0).toFloat()

    /**
     * lateinit, so a tap on an icon before setOnItemClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    override fun getItemCount() = models.size

    fun setItems(models: List<Advertise>) {
        this.models = models
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ViewMenuHolder, position: Int) {
        models[position].pictureUrl?.apply {
            holder.indexIvMenuIcon?.apply {
                Glide.with(AppUtils.getContext())
                    .asBitmap()
                    .load(models[position].pictureUrl)
                    .into(this)
                setOnClickListener {
                    // Uses the position from bind time, not the row's position at the moment of
                    // the tap.
                    onItemClickListener.onClick(holder.itemView, position)
                }
            }
        } ?: holder.indexIvMenuIcon?.apply {
            // A reused row drops the image and click of the item it showed before.
            Glide.with(AppUtils.getContext()).clear(this)
            setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewMenuHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.index_menu_item, parent, false)
        val dm = DisplayMetrics()
        (AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
            defaultDisplay.getMetrics(dm)
            deviceWidth = dm.widthPixels.toFloat()
            // On a screen 1080 pixels wide this gives 1080 / 4 - 33 = 237 pixels per item.
            itemWidth = deviceWidth / 4 - 33
            itemView.layoutParams.width = itemWidth.toInt()
        }
        return ViewMenuHolder(itemView)
    }
}
