/*
 * Builds a button from view_common_button by reading a title and an enabled flag from XML
 * attributes and applying them once the layout is inflated. setEnable applies the same visual
 * enabled state at runtime.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_common_button.view.*
import net.zalrodor.zenvivel.R

/**
 *
 *通用按钮样式
 */

class CommonButton @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {


    private var title: String? = null
    private var enabled: Boolean = true
    val mContext: Context

    init {
        this.mContext = mContext
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonButton)
        // The enabled flag defaults to true when absent.
        title = typedArray.getString(R.styleable.CommonButton_commonButton_01_title)
        enabled = typedArray.getBoolean(R.styleable.CommonButton_commonButton_00_enabled, true)
        typedArray.recycle()
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.view_common_button, this, true)
        // A null or empty title leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(title)){
            button_title.text=title
        }
        // Disabling hides button_bg with INVISIBLE rather than GONE, so the button keeps its size
        // while its background disappears.
        if (!enabled){
            button_bg.visibility=View.INVISIBLE
            button_title.isEnabled=false
        }else{
            button_bg.visibility=View.VISIBLE
            button_title.isEnabled=true
        }

    }


    /**
     * Makes the same two view changes as the inflation branch, so toggling from XML and at runtime
     * looks identical.
     */
    fun setEnable(enable:Boolean){
        if (!enable){
            button_bg.visibility=View.INVISIBLE
            button_title.isEnabled=false
        }else{
            button_bg.visibility=View.VISIBLE
            button_title.isEnabled=true
        }
    }




}
