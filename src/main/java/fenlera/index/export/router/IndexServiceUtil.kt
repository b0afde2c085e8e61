/*
 * Resolves index-module components by ARouter path. initService returns null if the result is not
 * an IIndexService. The navigate functions cast directly, so a null or differently typed result
 * throws instead.
 */
package fenlera.index.export.router

import androidx.fragment.app.Fragment

import fenlera.index.export.router.service.IIndexService
import fenlera.uikit.module.dialog.BaseDialogFragment

import com.alibaba.android.arouter.launcher.ARouter

open class IndexServiceUtil {
    companion object {

        fun initService(): IIndexService? {
            val res = ARouter.getInstance().build("/index/service").navigation()
            if (res is IIndexService) {
                return res
            }
            return null
        }

        fun navigateIndexPage(): Fragment {
            val res =
                ARouter.getInstance().build("/index/ui/fragment").navigation()
            return res as Fragment
        }

        fun navigateLocationPage(): BaseDialogFragment {
            val res =
                ARouter.getInstance().build("/index/ui/location").navigation()
            return res as BaseDialogFragment
        }


    }
}
