/*
 * Scales its drawable so that it covers the whole view and shows the bottom part, cropping the top
 * and any extra width. The crop is worked out in setFrame each time the view gets new bounds, and
 * it is applied through the image matrix, so the scale type is set to MATRIX at construction.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import java.util.HashMap

class BottomCropImageView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
	private var viewCache: HashMap<Int, View?>? = null

	init {
		scaleType = ImageView.ScaleType.MATRIX
	}

	override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
		val d = drawable ?: return super.setFrame(l, t, r, b)
		val imgWidth = d.intrinsicWidth
		val imgHeight = d.intrinsicHeight
		val viewWidth = r - l
		val viewHeight = b - t
		val matrix = imageMatrix
		// 确保图片宽度充满屏幕
		var scale = viewWidth.toFloat() / imgWidth
		val scaleHeight = viewHeight.toFloat() / imgHeight
		// The larger of the two ratios wins so that both dimensions are covered; a 1000x2000 image
		// in a 500x600 view gives 0.5 and 0.3, so 0.5 is used.
		if (scale <= scaleHeight) {
			scale = scaleHeight // 确保图片高度充满屏幕, 截掉左右宽度
		}
		matrix.setScale(scale, scale, 0f, 0f)
		// 图片显示中下部分
		val tranY = -(imgHeight * scale - viewHeight)
		matrix.postTranslate(0f, tranY)
		imageMatrix = matrix
		return super.setFrame(l, t, r, b)
	}

	/**
	 * 查找view, 并缓存view引用
	 *
	 * @param viewId 资源id
	 * @return view
	 */
	fun findCachedView(viewId: Int): View? {
		if (viewCache == null) {
			viewCache = HashMap()
		}
		var view = viewCache?.get(viewId)
		if (view == null) {
			view = findViewById(viewId)
			viewCache?.put(viewId, view)
		}
		return view
	}

	/**
	 * 清除所有已缓存的View
	 */
	fun clearViewCache() {
		viewCache?.clear()
	}
}
