/*
 * Bottom-anchored dialog with two grids and a total label: a four-column grid for eplusCoupons and
 * a two-column grid for extraDiscounts. onCreate inflates the layout, stretches the window to
 * screen width and builds both adapters over the dialog's own lists. bindDiscountInfo later
 * refills those lists in place and notifies the adapters. Because bindDiscountInfo reads content,
 * it must run after onCreate, which Dialog calls on the first show().
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.NewCouponRecycleViewAdapter
import net.zalrodor.zenvivel.adapter.NewEplusRecycleViewAdapter
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

class EplusBottomDialog(context: Context) : Dialog(context) {
    private var eplusAdapter: NewEplusRecycleViewAdapter? = null
    /**
     * Backing list handed to eplusAdapter in onCreate. It is cleared and refilled but never
     * replaced, so the adapter keeps the same list object.
     */
    private val eplusCoupons: ArrayList<ChoosePayDiscountBean.DataBean.EplusCoupons> = ArrayList()

    private lateinit var content: View
    private var couponAdapter: NewCouponRecycleViewAdapter? = null
    private val extraDiscounts: ArrayList<ChoosePayDiscountBean.DataBean.ExtraDiscounts> = ArrayList()

    init {
        // window!! assumes the Dialog has a window right after construction. The transparent
        // background leaves only the inflated layout visible.
        window!!.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun bindDiscountInfo(info: ChoosePayDiscountBean.DataBean.EPlusDiscountInfo){
        // A null or empty list leaves the previous items on screen; only a non-empty list replaces
        // them.
        info.extraDiscounts?.let {
            if (it.isNotEmpty()) {
                extraDiscounts.clear()
                extraDiscounts.addAll(it)
                couponAdapter?.notifyDataSetChanged()
            }
        }
        info.eplusCoupons?.let {
            if (it.isNotEmpty()) {
                eplusCoupons.clear()
                eplusCoupons.addAll(it)
                eplusAdapter?.notifyDataSetChanged()
            }
        }
        val eplusMoney = info.totalCouponDiscount
        // Throws if called before onCreate, because content is lateinit; totalCouponDiscount is
        // inserted into the label text as-is.
        content.findViewById<TextView>(R.id.total_price_tv).text = "特权1：每月${eplusMoney}元红包"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        content  = LayoutInflater.from(context).inflate(R.layout.eplush_bottom_dialog, null)
        setContentView(content)

        //设置window位置和宽度
        val m = getWindow()!!.getWindowManager()
        val dialogWindow = getWindow()
        dialogWindow!!.getAttributes().gravity = Gravity.BOTTOM
        val d = m!!.getDefaultDisplay() // 获取屏幕宽、高用
        val p = getWindow()!!.getAttributes() // 获取对话框当前的参数值
        // Full screen width; the height is not changed here.
        p.width = d!!.getWidth() // 宽度设置为屏幕
        getWindow()!!.setAttributes(p)
        getWindow()!!.setWindowAnimations(R.style.bottom_animation) // 添加动画
        //设置关闭btn
        content.findViewById<ImageView>(R.id.close_right_img).setOnClickListener(EplusDialogDismissListener(this))

        // 添加recycleview
        val eplusGridLayoutManager = GridLayoutManager(context, 4)
        content.findViewById<RecyclerView>(R.id.eplus_recycle_view).layoutManager =eplusGridLayoutManager
        // Built over the same list objects that bindDiscountInfo later refills.
        eplusAdapter = NewEplusRecycleViewAdapter(context,eplusCoupons)
        content.findViewById<RecyclerView>(R.id.eplus_recycle_view).adapter = eplusAdapter

        val couponGridLayoutManager = GridLayoutManager(context, 2)
        content.findViewById<RecyclerView>(R.id.coupon_recycle_view).layoutManager =couponGridLayoutManager
        couponAdapter = NewCouponRecycleViewAdapter(context,extraDiscounts)
        content.findViewById<RecyclerView>(R.id.coupon_recycle_view).adapter = couponAdapter
    }
}
