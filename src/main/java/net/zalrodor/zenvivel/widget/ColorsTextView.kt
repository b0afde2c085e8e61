/*
 * Draws a text label framed by a thin coloured border. The root gets a rounded rectangle in
 * backColor plus 0.5dp of padding on each side, and the inflated color_text gets a white rounded
 * rectangle with the same 2dp radius, so only the padding band shows the colour. The colour comes
 * from the styled attribute at inflation and can be replaced later through setBackGroundColor.
 * Text and text colour are passed straight to color_text.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.colors_text_layout.view.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.DensityUtils

class ColorsTextView @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    private var backColor: Int = Color.parseColor("#FFA400")

    init {
       val array= context.obtainStyledAttributes(attrs, R.styleable.ColorsTextView)
        // The fallback matches the field initializer, so a missing attribute keeps the same
        // orange.
        backColor =array.getColor(R.styleable.ColorsTextView_colorsTextView_00_backColor,Color.parseColor("#FFA400"))
        initBackground()
        array.recycle()

    }

    private fun initBackground() {
        // Inflation must come first, because color_text, used at the end of this method, exists
        // only once the layout is attached to this view.
        View.inflate(context,R.layout.colors_text_layout,this)
        setBackGroundColor(backColor)
        val gradientDrawable =  GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = DensityUtils.dip2px(context, 2f).toFloat()
        gradientDrawable.setColor(Color.WHITE)
        color_text.background = gradientDrawable
    }

    /**
     * Each call builds a fresh drawable for the root only, so the white background that init gave
     * color_text stays unchanged.
     */
    fun setBackGroundColor(backColor:Int){
        val gradientDrawable =  GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = DensityUtils.dip2px(context, 2f).toFloat()
        gradientDrawable.setColor(backColor)
       this.setPadding(DensityUtils.dip2px(context,0.5f),DensityUtils.dip2px(context,0.5f),DensityUtils.dip2px(context,0.5f),DensityUtils.dip2px(context,0.5f))
        background = gradientDrawable
    }



    fun setText(text:String){
        color_text.text =text
    }

    fun setTextColor(textColor:Int){
        color_text.setTextColor(textColor)
    }
}
