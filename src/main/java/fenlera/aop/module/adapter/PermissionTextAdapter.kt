package fenlera.aop.module.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import fenlera.aop.module.R
import fenlera.aop.module.model.Description

/**
 * One banner page per permission description: its title and text.
 */
class PermissionTextAdapter(private val activity: Activity, list: List<Description>) :
    BannerAdapter<Description, PermissionTextAdapter.Holder>(list) {

    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.permission_item_title)
        val content: TextView = view.findViewById(R.id.permission_item_content)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.permission_text_item, parent, false))

    override fun onBindView(holder: Holder, data: Description, position: Int, size: Int) {
        holder.title.text = data.title
        holder.content.text = data.content
    }
}
