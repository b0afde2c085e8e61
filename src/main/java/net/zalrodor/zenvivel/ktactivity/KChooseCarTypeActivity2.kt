/*
 * Shows the car-type choice screen: onCreate sets the layout, reads the fromSource extra, creates
 * the tip dialog and posts a pay-info request while the loading dialog shows, then wires the back
 * button and list clicks to listener classes that receive this activity. The tip popup appears at
 * most once, tracked by a flag stored through SpUtils, and is anchored to the top of the window.
 * Views are looked up through an activity-local id cache that replaces the base class cache.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.AuthDataBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.utils.SpUtils

class KChooseCarTypeActivity2 : KBaseActivity() {

    /**
     * Set from the fromSource intent extra, and stays -1 when the extra is absent.
     */
    internal var sourceType: Int = -1

    /**
     * 车型信息Dialog
     */
    internal var tipDialog: Dialog? = null

    /**
     * showTipPopup reads only the first entry's icon; while the list is empty that lookup throws,
     * and the catch there skips the image.
     */
    internal val carTypeIconList = ArrayList<AuthDataBean.DataBean.CarTypeIconBean>()

    /**
     * 初始化数据
     */
    private fun initData() {
        sourceType = intent.getIntExtra("fromSource", -1)
        // Must exist before showTipPopup runs, or its null check returns at once; the dialog's
        // content is only set when the popup is first shown.
        tipDialog = Dialog(this, R.style.UniformDialogStyle)
        requestPayInfo()
    }

    /**
     * These keys can be read from anywhere but only reassigned inside this class.
     */
    companion object {
        var priceKey = "auth_pay_price"
            private set
        var desKey = "auth_pay_des"
            private set
        var ruleIdKey = "rule_Id"
            private set
    }

    /**
     * 初始化界面各种监听器
     */
    private fun initListeners() {
        (findCachedView(R.id.navigation_back_img) as ImageView).setOnClickListener(ChooseCarTypeFinishClickListener(this))
        val carTypeList = findCachedView(R.id.car_type_list) as ListView
        carTypeList.onItemClickListener = CarTypeItemClickListener(this)
    }

    /**
     * Shows the default loading dialog first, then posts an empty parameter map to the pay-info
     * endpoint, and CarTypeAuthCallback receives the reply together with this activity.
     */
    private fun requestPayInfo() {
        showDefaultLoading()
        ApiClient.getInstance().post(this, "/oreo/rs/register/pay/info/v2/", HashMap(), CarTypeAuthCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initListeners, because findCachedView searches the
        // inflated layout.
        setContentView(R.layout.activity_choose_car_type2)
        initData()
        initListeners()
    }

    /**
     * 显示车型提示信息Popup
     */
    private fun showTipPopup(offsX: Int) {
        // Defaults to false when the flag was never stored, so the first call can show the popup.
        val isShowTipDialog = SpUtils.get(this, "isShowTipDialog", false) as Boolean
        // Returns without showing if the dialog was never created, the activity is finishing, the
        // popup is already up, or it has been shown before.
        if (tipDialog == null || isFinishing || tipDialog!!.isShowing || isShowTipDialog) {
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.choose_car_popu_tip2, null)
        tipDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        tipDialog?.setContentView(view)
        val dialogWindow = tipDialog?.window
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        // With gravity TOP, lp.y is an offset from the top edge, so offsX = 200 puts the popup 200
        // px below the window's top.
        dialogWindow?.setGravity(Gravity.TOP)
        val lp = dialogWindow?.attributes
        lp?.x = DensityUtils.dpToPx(this, 15f) // 新位置X坐标
        lp?.y = offsX // 新位置Y坐标
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        // Hands the edited attributes back to the dialog so its window picks up the new size and
        // position.
        tipDialog?.onWindowAttributesChanged(lp)
        tipDialog?.setCanceledOnTouchOutside(true)
        val dialog = tipDialog
        if (dialog != null) {
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
        // Stored right after show, so the popup never appears again once displayed, even if it is
        // dismissed at once.
        SpUtils.put(this, "isShowTipDialog", true)

        try {
            Glide.with(this).load(carTypeIconList[0].icon).dontAnimate().into(
                view.findViewById<ImageView>(
                    R.id.item_img
                )
            )
        } catch (e: Exception) {
        }

        // Taps on the choice row inside the popup go to DialogDismissClickListener2 with this
        // activity.
        view.findViewById<LinearLayout>(R.id.choose_car_ll).setOnClickListener(net.zalrodor.zenvivel.ktactivity.DialogDismissClickListener2(this))
    }

    /**
     * Kept apart from KBaseActivity's private cache; since findCachedView is overridden, every
     * lookup made through this activity uses this map.
     */
    private var viewCache8: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if (viewCache8 == null) {
            viewCache8 = HashMap()
        }
        var view = viewCache8!![id]
        // A null entry, whether never stored or stored after a failed lookup, triggers a fresh
        // findViewById, so misses are retried rather than remembered.
        if (view == null) {
            view = findViewById(id)
            viewCache8!![id] = view
        }
        return view
    }

    /**
     * Needed after the content view is replaced, otherwise the cache keeps returning views from
     * the old layout.
     */
    override fun clearFindViewByIdCache() {
        viewCache8?.clear()
    }
}
