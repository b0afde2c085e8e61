package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.widget.ProgressDialogs

open class KBaseActivity : AppCompatActivity() {
    open var progressDialog: Dialog? = null

    /**
     * 展示转圈Progress提示框
     */
    fun showLoading(msg: String) {
        // Each call closes the previous dialog, then builds a new one and overwrites the field.
        dismissLoading()
        progressDialog =
            ProgressDialogs.createUploadDialog(
                this,
                if (TextUtils.isEmpty(msg)) "加载中" else msg,
                false, DismissOnCancelListener, Handler()
            )
        // The dialog is not shown once the activity is finishing, and is not shown twice.
        if (!isFinishing && progressDialog != null && !progressDialog!!.isShowing) {
            val dialog = progressDialog
            if (dialog != null) {
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }
    }

    /**
     * 结束转圈Progress提示框
     */
    fun dismissLoading() {
        // After onDestroy the dialog's window is already gone, and dismiss() would throw.
        if (!isDestroyed && progressDialog != null) {
            progressDialog?.dismiss()
        }
    }

    /** The name the station-detail and private-car screens use for dismissLoading. */
    fun hideLoading() = dismissLoading()

    /**
     * 展示默认Progress提示框loading
     */
    fun showDefaultLoading() {
        showLoading("")
    }

    // 按id缓存已查找到的View
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Null lookups are stored as well, but a null entry is looked up again on the next call, so
     * views added later are still found.
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Call this after replacing the content view; otherwise views from the old layout are
     * returned.
     */
    open fun clearFindViewByIdCache() {
        viewCache?.clear()
    }
}
