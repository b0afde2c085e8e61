/*
 * Download prompt dialog sized to 75% of the display width, with its close and install controls
 * wired at construction. Callers set the url, action type and dialog type with setDownloadInfo,
 * and the background and button text with setDownloadContent. AuthDownloadInstallListener later
 * reads these fields to report the click and then opens the url either in KWebActivity or through
 * openDownloadUrl.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R

class AuthDownloadDialog(mContext: Context) : Dialog(mContext) {

    val dialogContext: Context = mContext
    internal var downloadUrl: String? = null
    private var contentView: View? = null
    /**
     * Appended to the reported click event name, and stays -1 until setDownloadInfo is called.
     */
    internal var dialogType = -1
    internal var actionType = 2//跳转类型 2 浏览器 1 跳转内部网页


    init {
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        val manager = window?.windowManager
        val display = manager?.defaultDisplay
        val params = getWindow()?.attributes
        params?.width = (display!!.width * 0.75).toInt()
        window?.attributes = params

        // Inflated in the constructor so setDownloadContent can fill its views before the dialog
        // is shown.
        contentView = LayoutInflater.from(dialogContext).inflate(R.layout.auth_download_dialog, null)
        contentView!!.findViewById<ImageView>(R.id.close_img).setOnClickListener(AuthDownloadCloseListener(this@AuthDownloadDialog))

        contentView!!.findViewById<TextView>(R.id.go_install).setOnClickListener(AuthDownloadInstallListener(this@AuthDownloadDialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView!!)
    }

    fun setDownloadInfo(url: String?, action_type: Int?, dialog_type: Int) {
        downloadUrl = url
        dialogType = dialog_type
        // A null or 0 action type keeps the current value, which starts at 2. For example, (url,
        // null, 3) leaves actionType at 2.
        if (action_type != null && action_type != 0) {
            actionType = action_type
        }
    }

    fun setDownloadContent(background_img: String?, button_desc: String?) {
        Glide.with(context).load(background_img).into(contentView!!.findViewById<RoundImageView>(R.id.download_bg))
        // An empty or null description leaves the layout's default button text.
        if (!TextUtils.isEmpty(button_desc)) {
            contentView!!.findViewById<TextView>(R.id.go_install).text = button_desc
        }
    }

    /**
     * 用浏览器打开下载链接
     */
    internal fun openDownloadUrl() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(downloadUrl)
        // Starts the activity only when some app can handle the view intent, so a device without a
        // handler does nothing instead of throwing.
        if (intent.resolveActivity(context!!.getPackageManager()) != null) {
            if (intent.resolveActivity(context!!.getPackageManager()) != null) {}
            dialogContext.startActivity(intent)
        }
    }

}
