/*
 * Loads the named font file from the fonts folder of the app's assets and sets it as the given
 * TextView's typeface.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

class FontUtils {
    companion object {
        fun setFontFromAsset(context: Context, textView: TextView, name: String) {
            val from = Typeface.createFromAsset(context.assets, "fonts/$name")
            textView.typeface = from
        }
    }
}
