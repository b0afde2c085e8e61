/*
 * Shows a centered update dialog that neither the back key nor an outside touch can dismiss, so
 * closing relies on handlers the caller attaches to getCloseImg or getUpdateBtn. onCreate inflates
 * the layout and caches its views. setData then fills in the version and description from an
 * UpdateDataBean, and it has no effect before the dialog is created.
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

class NewVersionDialog(context:Context):Dialog(context) {
    private var update_version: TextView? = null
    private var to_update: Button? = null
    private var update_sub_title: TextView? = null
    private var close_btn: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content =
            LayoutInflater.from(context).inflate(R.layout.new_version_dialog, null)
        setContentView(content)
        close_btn = content.findViewById(R.id.close_btn)
        update_version = content.findViewById(R.id.update_version)
        to_update = content.findViewById(R.id.to_update)
        update_sub_title = content.findViewById(R.id.update_sub_title)
    }

    fun getCloseImg():ImageView?{
        return close_btn
    }
    fun getUpdateBtn():Button?{
        return to_update
    }

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setData(mUpdateBean: UpdateDataBean?){
        if(mUpdateBean==null)return
        //设置title
        try {
            var title = mUpdateBean.title
            if(!TextUtils.isEmpty(title)){
                // Takes the text between full-width brackets, so "新版本（3.2.0）" yields "3.2.0". If
                // "）" is missing its index is -1 and substring throws, and the catch leaves the
                // version text unchanged.
                var version = title.substring(title.indexOf("（")+1,title.indexOf("）"))
                if(update_version!=null){
                    update_version!!.text = version
                }
            }
        }catch (e:Exception){}
        // This sits outside the try, so the description is set even when title parsing fails.
        if(update_sub_title!=null){
            update_sub_title!!.text = mUpdateBean.desc
        }
    }
}
