/*
 * Callback that receives the index of a selected item.
 */
package net.zalrodor.zenvivel.adapter

interface OnItemSelectedListener {
    fun onItemSelected(position: Int)
}
