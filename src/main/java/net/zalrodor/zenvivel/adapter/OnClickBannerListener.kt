/*
 * Declares a callback that receives the position of a clicked banner.
 */
package net.zalrodor.zenvivel.adapter

interface OnClickBannerListener {
    fun onClickBanner(position: Int)
}
