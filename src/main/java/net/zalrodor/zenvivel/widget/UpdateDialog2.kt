/*
 * Shows a centered dialog that cannot be cancelled, with a title, a subtitle, a close image and a
 * confirm button, filled from an UpdateDataBean. Views are bound in onCreate, so showUpdate has an
 * effect only once the dialog has been shown; before that, its null checks make it do nothing.
 * Callers reach the close image and the confirm button through read-only properties to attach
 * their own listeners.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean

/**
 * 当版本没有更新时的提示框
 */
class UpdateDialog2(context: Context): Dialog(context) {

    // 关闭按钮
    var closeImage: ImageView? = null
        private set

    // 标题
    private var updateVersionText: TextView? = null
    // 确定按钮
    var toUpdateButton: Button? = null
        private set

    // 副标题
    private var updateSubTitleText: TextView? = null

    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        // Neither back presses nor outside taps close the dialog, so closing is left to the
        // listeners the caller attaches.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.new_version_dialog, null)
        setContentView(contentView)
        closeImage = contentView.findViewById(R.id.close_btn)
        updateVersionText = contentView.findViewById(R.id.update_version)
        toUpdateButton = contentView.findViewById(R.id.to_update)
        updateSubTitleText = contentView.findViewById(R.id.update_sub_title)
    }

    fun showUpdate(bean: UpdateDataBean?) {
        if (bean == null) return
        try {
            val version = bean.title
            if (!TextUtils.isEmpty(version)) {
                // Takes the text between the full-width parentheses, so "Update（2.0）" gives "2.0".
                // If either mark is missing, indexOf yields -1 and substring throws; the catch
                // swallows the exception and the title stays as it was.
                val title = version.substring(version.indexOf("（") + 1, version.indexOf("）"))
                if (updateVersionText != null) {
                    updateVersionText!!.text = title
                }
            }
        } catch (e: Exception) {
        }

        if (updateSubTitleText != null) {
            updateSubTitleText!!.text= bean.desc
        }
    }
}
