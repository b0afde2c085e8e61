/*
 * Shows replies in a list widget, one row per reply. Each row is a single text made of a title
 * prefix followed by the content. getView reuses rows through a holder kept in the view tag, and
 * it colors only the title part.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean

class ReplyListAdapter(private val context: Context,
                       private val replyList: List<EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean>) : BaseAdapter() {

    override fun getCount(): Int = replyList.size

    override fun getItem(position: Int): Any = replyList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.reply_list_item, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = (convertView.tag) as ViewHolder
        }
        // For example, appendTitle "Ann: " and appendConent "ok" give "Ann: ok". The span then
        // covers 0 until 5, so only "Ann: " turns black and the rest keeps the TextView's own
        // color.
        val appendTitle = replyList[position].appendTitle
        val appendContent = replyList[position].appendTitle+replyList[position].appendConent
        val spannableString = SpannableString(appendContent)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the range out of the
        // color.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.black)),0,appendTitle.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.replyContent.text = spannableString
        return view
    }

    inner class ViewHolder(val itemView: View) {
        val replyContent = itemView.findViewById<TextView>(R.id.reply_content)
    }
}
