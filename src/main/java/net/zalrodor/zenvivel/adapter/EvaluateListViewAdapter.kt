/*
 * Renders station evaluations in a ListView: each row shows the reviewer's avatar, nickname, time
 * and content, plus a nested list of replies when any exist. getView inflates evalutes_list_item
 * only when no recycled row is given and keeps a ViewHolder in the view tag. It rebinds the
 * avatar, the three texts and the reply list on each call, so a recycled row does not show the
 * previous evaluation's values there. Replies are handed to a fresh ReplyListAdapter on each bind.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bumptech.glide.Glide

import me.codeboy.android.aligntextview.AlignTextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.widget.ListViewForScrollView
import net.zalrodor.zenvivel.widget.RoundImageView

class EvaluateListViewAdapter(private val context: Context, private val list: List<EvaluatesDataBean.DataBean.EvaluatesBean>)
    : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder? = null
        var convertView = convertView
        var headerUrl: String?
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.evalutes_list_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        headerUrl = list[position].headUrl
        // A null or empty head URL loads nothing, which clears the image a recycled row still shows.
        if (!TextUtils.isEmpty(headerUrl)) {
            Glide.with(context).load(headerUrl).into(holder.evaluate_user_header)
        } else {
            Glide.with(context).load(null as String?).into(holder.evaluate_user_header)
        }
        holder.evaluate_user_name.text = list[position].nickName
        holder.evaluate_time.text = list[position].createTime
        holder.evaluate_content.text = list[position].content
        val replylist = list[position].replylist
        // Null and empty reply lists are treated alike: the nested list is hidden with GONE so it
        // takes no space, and any adapter it held from an earlier bind stays attached but unseen.
        // A non-empty list gets a new ReplyListAdapter each time the row is bound.
        if (replylist != null && !replylist.isEmpty()) {
            holder.reply_list_view.visibility = View.VISIBLE
            holder.reply_list_view.adapter = ReplyListAdapter(context, replylist)
        } else {
            holder.reply_list_view.visibility = View.GONE
        }

        return convertView
    }

    inner class ViewHolder(val view: View) {
        val evaluate_user_name = view.findViewById<TextView>(R.id.evaluate_user_name)
        val evaluate_time = view.findViewById<TextView>(R.id.evaluate_time)
        val evaluate_content = view.findViewById<AlignTextView>(R.id.evaluate_content)
        val reply_list_view = view.findViewById<ListViewForScrollView>(R.id.reply_list_view)
        val evaluate_user_header = view.findViewById<RoundImageView>(R.id.evaluate_user_header)
        val reply_line = view.findViewById<View>(R.id.reply_line)
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * Row count follows the list size, so an empty list shows no rows.
     */
    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
