/*
 * Binds evaluation beans to ListView rows, each showing the author's head image, nick name,
 * creation time and content, plus a nested list of replies when there are any. Rows are recycled
 * through a view holder kept in the view tag. Because of that reuse, getView sets every shown
 * field on each call, so no data from a row's previous position stays visible.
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

class EvaluatesAdapter(
        private val context: Context,
        private val evaluates: List<EvaluatesDataBean.DataBean.EvaluatesBean>
) : BaseAdapter() {

    override fun getItem(position: Int): Any = evaluates[position]

    /**
     * The id is just the position, so ids are not stable when the list contents change.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = evaluates.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: EvaluateViewHolder
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored in the tag; later reuses skip the findViewById lookups.
        if (convertView == null) {
            view = View.inflate(context, R.layout.evalutes_list_item, null)
            viewHolder = EvaluateViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as EvaluateViewHolder
        }

        val userHeader = evaluates[position].headUrl
        // A null or empty head URL clears the image instead of loading one.
        if (!TextUtils.isEmpty(userHeader)) {
            Glide.with(context).load(userHeader).into(viewHolder.userHeader)
        } else {
            Glide.with(context).load(null as String?).into(viewHolder.userHeader)
        }

        viewHolder.userName.text = evaluates[position].nickName

        viewHolder.time.text = evaluates[position].createTime

        viewHolder.content2.text = evaluates[position].content

        val replies = evaluates[position].replylist
        // Each bind builds a fresh ReplyListAdapter. A null or empty reply list hides the nested
        // list, so a recycled row does not keep showing another evaluation's replies.
        if (replies != null && !replies.isEmpty()) {
            viewHolder.replyListView.visibility = View.VISIBLE
            val adapter = ReplyListAdapter(context, replies)
            viewHolder.replyListView.adapter = adapter
        } else {
            viewHolder.replyListView.visibility = View.GONE
        }
        return view
    }

    inner class EvaluateViewHolder(val rootView: View) {
        val userName = rootView.findViewById<TextView>(R.id.evaluate_user_name)
        val time = rootView.findViewById<TextView>(R.id.evaluate_time)
        val content2 = rootView.findViewById<AlignTextView>(R.id.evaluate_content)
        val replyListView = rootView.findViewById<ListViewForScrollView>(R.id.reply_list_view)
        val userHeader = rootView.findViewById<RoundImageView>(R.id.evaluate_user_header)
        val replyLine = rootView.findViewById<View>(R.id.reply_line)
    }

}
