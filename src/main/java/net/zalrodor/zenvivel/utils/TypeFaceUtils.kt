/*
 * Loads a font from the app's assets/fonts folder by file name and applies it to a TextView.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

class TypeFaceUtils {
    companion object {

        fun setTypeFace(context: Context, textView: TextView, name: String) {
            val typeFace = Typeface.createFromAsset(context.assets, "fonts/$name")
            textView.typeface = typeFace
        }

    }
}
