/*
 * Compares two lists of filter items for DiffUtil. Items count as the same entry when their keys
 * match, and as unchanged when check, key and text are all equal. For changed items, only the
 * fields that differ are returned as a Bundle payload.
 */
package fenlera.common.module.widgets.filter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallBack(
    var oldMutable: MutableList<FilterSuspendedItemDto>,
    var newMutable: MutableList<FilterSuspendedItemDto>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldMutable.size
    }

    override fun getNewListSize(): Int {
        return newMutable.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the key alone, so an item whose text or check changed is reported as changed
        // in place rather than removed and re-inserted.
        return oldMutable[oldItemPosition].key == newMutable[newItemPosition].key
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = oldMutable[oldItemPosition]
        val newMessage = newMutable[newItemPosition]

        if (oldMessage.check != newMessage.check) {
            return false
        }
        if (oldMessage.key != newMessage.key) {
            return false
        }
        if (oldMessage.text != newMessage.text) {
            return false
        }
        return true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldMessage = oldMutable[oldItemPosition]
        val newMessage = newMutable[newItemPosition]

        // Only differing fields are added, and text is stored under "tagId"; for example, if only
        // check flips from true to false, the payload is {"check": false}, and if nothing differs,
        // null is returned.
        val b = Bundle()
        if (oldMessage.check != newMessage.check) {
            b.putBoolean("check", newMessage.check)
        }
        if (oldMessage.key != newMessage.key) {
            b.putInt("key", newMessage.key)
        }
        if (oldMessage.text != newMessage.text) {
            b.putString("tagId", newMessage.text)
        }
        return if (b.size() == 0) {
            null
        } else {
            b
        }
    }
}
