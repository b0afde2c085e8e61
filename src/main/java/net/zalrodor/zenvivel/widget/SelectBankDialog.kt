/*
 * Shows a centered dialog that lists bank accounts with one extra trailing row and reports taps by
 * position. setList appends the accounts plus a default-constructed bean to the same list the
 * adapter is built on in onCreate. If setList runs after onCreate, it also notifies the adapter.
 * Each item tap goes to the registered OnClickItem. Every position except the last is also saved
 * through SPUtils.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.SelectBankListViewAdapter
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.utils.SPUtils

/**
 * 用于展示选择银行卡的dialog
 */
class SelectBankDialog(val mContext: Context) : Dialog(mContext) {
    private val content: View
    private var mOnClickItem: OnClickItem? = null
    private var selectBankListViewAdapter: SelectBankListViewAdapter? = null
    /**
     * This list is shared with the adapter and is only appended to, never cleared.
     */
    private var bankAccounts: ArrayList<NoCardBankListBean.DataBean.UserBankInfosBean> = ArrayList()

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        content = LayoutInflater.from(mContext).inflate(R.layout.select_bank_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)
        val params = window!!.attributes
        val defaultDisplay = window!!.windowManager.defaultDisplay
        // The dialog takes 84% of the display width and 60% of its height; on a 1080 px wide
        // display, 1080 × 0.84 = 907.2, which becomes 907 px.
        params.width = (defaultDisplay.width * 0.84).toInt()
        params.height = (defaultDisplay.height * 0.6).toInt()
        window!!.attributes = params
        content.findViewById<ImageView>(R.id.close_img).setOnClickListener { dismiss() }
        selectBankListViewAdapter = SelectBankListViewAdapter(mContext, bankAccounts)
        content.findViewById<ListView>(R.id.bank_list).adapter = selectBankListViewAdapter
        content.findViewById<ListView>(R.id.bank_list).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (mOnClickItem != null) {
                mOnClickItem!!.onClick(position)
            }
            // The last index is always the trailing default bean from setList. With 3 accounts the
            // size is 4, so a tap on position 3 is forwarded but not stored.
            if (position != bankAccounts.size - 1) {
                SPUtils.put(mContext, "no_card_bank_click_position", position)
            }
        }
    }

    fun setList(mBankAccounts: ArrayList<NoCardBankListBean.DataBean.UserBankInfosBean>) {
        // An empty input returns here, so no trailing bean is added and the list stays empty.
        if (mBankAccounts.isEmpty()) {
            return
        }
        this.bankAccounts.addAll(mBankAccounts)
        val addCardBean = NoCardBankListBean.DataBean.UserBankInfosBean()
        this.bankAccounts.add(addCardBean)
        //更新数据
        if (selectBankListViewAdapter != null) {
            selectBankListViewAdapter!!.notifyDataSetChanged()
        }
    }

    fun setOnClickItemListener(onClickItem: OnClickItem) {
        mOnClickItem = onClickItem
    }

    interface OnClickItem {
        fun onClick(position: Int)
    }
}
