/*
 * Banner adapter that shows a list of strings as notice pages. onCreateHolder inflates
 * station_notice_item with the stored context. TextHolder looks up station_tv_marked_price once
 * per holder, so onBindView only sets its text.
 */
package fenlera.station.module.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import fenlera.station.module.R

class TextNoticeAdapter(context: Context, texts: List<String>) : BannerAdapter<String, TextNoticeAdapter.TextHolder>(texts) {

    /**
     * Assigned in init from the constructor argument and used only for the layout inflater in
     * onCreateHolder.
     */
    var context: Context

    class TextHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var textView: TextView = view.findViewById(R.id.station_tv_marked_price)
    }

    override fun onBindView(holder: TextHolder, text: String, position: Int, size: Int) {
        holder.textView.text = text
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TextHolder {
        val view: View =  LayoutInflater.from(context).inflate(R.layout.station_notice_item, parent, false)

        return TextHolder(view)
    }

    init {
        this.context = context
    }
}
