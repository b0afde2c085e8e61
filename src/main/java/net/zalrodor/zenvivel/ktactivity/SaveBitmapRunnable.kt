/*
 * Runnable that shares a mini program built from the owner's bean, with type 2 and the given
 * bitmap (which may be null), using the owner's helper context.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Bitmap
import net.zalrodor.zenvivel.utils.ShareHelper

internal class SaveBitmapRunnable(private val owner: ShareLogoLoader, private val bitmap: Bitmap?) : Runnable {
    override fun run() {
        ShareHelper.shareMiniProgramFromBean(owner.helper.context, owner.bean, 2, bitmap)
    }
}
