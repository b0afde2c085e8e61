/*
 * Shows a choice of map apps, making visible only the entries whose keys ("baidu", "minimap",
 * "tencent") appear in the "list_map" string list from the arguments. Tapping an entry sends 1, 2
 * or 3 to the callback set through listener() and then dismisses. Tapping the root layout or
 * cancel only dismisses.
 */
package fenlera.common.module.ui

import android.os.Bundle
import android.view.View
import fenlera.common.module.R
import fenlera.common.module.databinding.NavigationMapFragmentBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class NavigationMapDialogFragment : BaseBindDialogFragment<NavigationMapFragmentBinding>() {

    companion object {
        fun newInstance() = NavigationMapDialogFragment()
    }

    lateinit var array: java.util.ArrayList<String>
    /**
     * Stays null until listener() is called, so taps before that only dismiss.
     */
    private var listener: ((Int) -> Unit)? = null
    lateinit var maps: MutableMap<String, String>

    override fun getLayoutId() = R.layout.navigation_map_fragment

    override fun initialize(rootView: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            array =
                requireArguments().getStringArrayList("list_map") as java.util.ArrayList<String>
            // Each name is stored as both key and value, so the map works only as a membership
            // set.
            maps = HashMap<String, String>()
            for (s: String in array) {
                maps.put(s, s);
            }
        }
        if (maps.containsKey("baidu")) {
            binding.tvBaidu.visibility = View.VISIBLE
        }
        if (maps.containsKey("minimap")) {
            binding.tvAmap.visibility = View.VISIBLE
        }
        if (maps.containsKey("tencent")) {
            binding.tvTencent.visibility = View.VISIBLE
        }

        //外部点击退出
        binding.rootLayout.setOnClickListener {
            dismiss()
        }

        //百度
        binding.tvBaidu.setOnClickListener {
            // The Baidu entry always reports 1.
            listener?.invoke(1)
            dismiss()
        }

        //高德
        binding.tvAmap.setOnClickListener {
            listener?.invoke(2)
            dismiss()
        }
        //腾讯
        binding.tvTencent.setOnClickListener {
            listener?.invoke(3)
            dismiss()
        }

        //取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun listener(listener: (Int) -> Unit) {
        this.listener = listener
    }


}
