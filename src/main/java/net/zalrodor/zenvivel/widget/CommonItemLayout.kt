/*
 * Builds a settings-style row from view_common_item2 with an icon, title, subtitle, red-dot badge
 * and bottom divider. All XML attributes are read into fields first, then the layout is inflated
 * and initViews applies each one. Values of 0 or -1 count as unset, so the layout's own defaults
 * survive. Afterwards the public setters change the inflated views directly: they show or hide a
 * description, recolour it, toggle the badge or load the icon from a path.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.view_common_item2.view.*
import net.zalrodor.zenvivel.R

class CommonItemLayout @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {


    private var title: String? = null
    private var subTitle: String? = null
    private var showBottomLine: Boolean = true
    private var iconRes: Int = 0
    private var titleSize: Float = 0.toFloat()
    private var subTitleSize: Float = 0.toFloat()
    private var iconSize: Float = 0.toFloat()
    /**
     * -1 marks the colour as not set. Because -1 equals opaque white (0xFFFFFFFF), a subtitle
     * colour of exactly white in XML is treated as unset.
     */
    private var subTitleColor: Int = -1
    val mContext: Context
    private var redPoint: Boolean = false

    init {
        this.mContext = mContext
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonItemView)
        showBottomLine = typedArray.getBoolean(R.styleable.CommonItemView_commonItemView_10_bottomLineVisible, true)
        iconRes = typedArray.getResourceId(R.styleable.CommonItemView_commonItemView_06_icon, 0)
        titleSize = typedArray.getDimension(R.styleable.CommonItemView_commonItemView_19_titleSize, 0f)
        subTitleSize = typedArray.getDimension(R.styleable.CommonItemView_commonItemView_00_subTitleSize, 0f)
        iconSize = typedArray.getDimension(R.styleable.CommonItemView_commonItemView_04_iconSize, 0f)
        title = typedArray.getString(R.styleable.CommonItemView_commonItemView_18_title)
        subTitle = typedArray.getString(R.styleable.CommonItemView_commonItemView_01_subTitle)
        subTitleColor = typedArray.getColor(R.styleable.CommonItemView_commonItemView_02_subTitleColor, -1)
        redPoint = typedArray.getBoolean(R.styleable.CommonItemView_commonItemView_08_redPoint, false)
        typedArray.recycle()
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.view_common_item2, this, true)
        if (!showBottomLine) {
            item_bottom_line.visibility = View.GONE
        }
        // A resource id of 0 means no icon attribute was given, so the icon view is removed from
        // the layout instead of being left empty.
        if (iconRes != 0) {
            item_icon.setImageResource(iconRes)
        } else {
            item_icon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(title)) {
            item_title.text = title
        }

        if (!TextUtils.isEmpty(subTitle)) {
            item_sub_title.text = subTitle
        }
        if (redPoint) {
            red_point.visibility = View.VISIBLE
        } else {
            red_point.visibility = View.GONE
        }

        if (subTitleColor != -1) {
            item_sub_title.setTextColor(subTitleColor)
        }

        // Sizes from getDimension are already in pixels, hence COMPLEX_UNIT_PX, which avoids
        // scaling them twice. The subtitle size is applied only inside this branch and falls back
        // to the title size: a titleSize of 16px with a subTitleSize of 0 sets both to 16px.
        if (titleSize > 0) {
            item_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            if (subTitleSize > 0) {
                item_sub_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize)
            } else {
                item_sub_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            }
        }
        // The float dimension is truncated, so 40.7px becomes a 40px square icon.
        if (iconSize>0){
            val layoutParams = item_icon.layoutParams
            layoutParams.width=iconSize.toInt()
            layoutParams.height=iconSize.toInt()
            item_icon.layoutParams = layoutParams
        }
    }


    fun setRedPoint(redPoint: Boolean) {
        if (redPoint) {
            red_point.visibility = View.VISIBLE
        } else {
            red_point.visibility = View.GONE
        }
    }


    /**
     * An empty value hides the subtitle entirely rather than showing blank text.
     */
    fun setDes(value: String) {
        if (!TextUtils.isEmpty(value)) {
            item_sub_title.visibility = View.VISIBLE
            item_sub_title.text = value
        } else {
            item_sub_title.visibility = View.GONE
        }
    }

    fun setDesColor(color: Int) {
        item_sub_title.setTextColor(color)
    }

    /**
     * The icon is made visible first because initViews hides it when no icon resource was given.
     * dontAnimate makes Glide set the image without its transition.
     */
    fun setLeftIcon(path: String) {
        item_icon.visibility = View.VISIBLE
        Glide.with(mContext).load(path).dontAnimate().into(item_icon)
    }
}
