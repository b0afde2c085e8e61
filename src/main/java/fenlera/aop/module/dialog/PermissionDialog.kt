/*
 * Dialog fragment that shows permission descriptions: it copies each PermissionDto's title and
 * content from the map into a list, hands that list to the banner through PermissionTextAdapter,
 * and destroys the banner when the view goes.
 */
package fenlera.aop.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.aop.module.R
import fenlera.aop.module.adapter.PermissionTextAdapter
import fenlera.aop.module.databinding.PermissionDialogBinding
import fenlera.aop.module.model.Description
import fenlera.aop.module.model.PermissionDto
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 *
 * ClassName:      PermissionDialog
 * PermissionDialog
 */
class PermissionDialog(val map: Map<String, PermissionDto>) : BaseBindDialogFragment<PermissionDialogBinding>() {
    override fun getLayoutId(): Int = R.layout.permission_dialog

    override fun initialize(view: View, bundle: Bundle?) {
        val list = ArrayList<Description>()
        // Each pass overwrites title and content, so the text views end up showing the last entry
        // in the map's iteration order; an empty map leaves them as the layout set them.
        for ((_, value) in map) {
            binding.title.text = value.description.title
            binding.content.text = value.description.content
            list.add(Description(value.description.title, value.description.content))
        }

        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setAdapter(PermissionTextAdapter(requireActivity(), list))
        binding.banner.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.banner.destroy()
    }
}
