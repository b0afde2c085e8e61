/*
 * Dialog that lists bank accounts in a ListView through SelectBankListViewAdapter and passes close
 * and item clicks to listeners built around the dialog itself. init styles the window. onCreate
 * installs the content view, sets the size, and builds the adapter from bankAccounts, so accounts
 * given to addBankAccounts before the first show are already in the list.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.SelectBankListViewAdapter
import net.zalrodor.zenvivel.model.NoCardBankListBean.DataBean.UserBankInfosBean

class BankListDialog(val mContext: Context) : Dialog(mContext) {
    private val rootView: View
    internal var bankAccounts = arrayListOf<UserBankInfosBean>()
    internal var onClickItem: BankSelectCallback? = null

    init {
        getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        getWindow()!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        rootView = LayoutInflater.from(mContext).inflate(R.layout.select_bank_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        val p = window!!.attributes //获取对话框当前的参数值
        val d = window!!.windowManager.defaultDisplay // 获取屏幕宽、高度
        // Example: a 1080 x 1920 display gives a 907 x 1152 window, since 1080 * 0.84 = 907.2 and
        // 1920 * 0.6 = 1152, each truncated by toInt.
        p.width = (d.width * 0.84).toInt() // 宽度设置为屏幕的0.84
        p.height = (d.height * 0.6).toInt() // 高度设置为屏幕 0.6
        window!!.setAttributes(p)
        rootView.findViewById<ImageView>(R.id.close_img).setOnClickListener(CardBankDismissListener(this))
        adapter = SelectBankListViewAdapter(mContext, bankAccounts)
        rootView.findViewById<ListView>(R.id.bank_list).setAdapter(adapter)
        rootView.findViewById<ListView>(R.id.bank_list).setOnItemClickListener(CardBankItemClickListener(this))
    }

    private var adapter: SelectBankListViewAdapter? = null



    fun addBankAccounts(mBankAccounts: ArrayList<UserBankInfosBean>) {
        // An empty list is ignored. Each non-empty call appends one default-constructed
        // UserBankInfosBean after the given accounts, so two accounts become three rows.
        if (!mBankAccounts.isEmpty()) {
            this.bankAccounts.addAll(mBankAccounts)
            val data = UserBankInfosBean()
            bankAccounts.add(data)
            // adapter is null until onCreate runs, so before the first show only the list changes.
            adapter?.notifyDataSetChanged()
        }
    }

    fun setOnClickItem(onClickItem: BankSelectCallback) {
        this.onClickItem = onClickItem
    }

    interface BankSelectCallback {
        fun onClick(position: Int)
    }
}
