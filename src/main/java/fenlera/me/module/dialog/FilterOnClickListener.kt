/*
 * Callback for a filter item change, identified by group and item index.
 */
package fenlera.me.module.dialog

interface FilterOnClickListener {

    fun checkItem(groupIndex: Int, itemIndex: Int, title: String, selectedIds: List<Int?>? = null, isChecked: Boolean = false)
}
