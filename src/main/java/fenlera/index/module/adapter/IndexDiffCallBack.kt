/*
 * Diffs two OneLevelLabelDto lists for RecyclerView. Items match by labelId and differ in content
 * when check, labelId or labelName change. The Bundle payload names the changed fields.
 */
package fenlera.index.module.adapter

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import fenlera.index.module.model.OneLevelLabelDto

class IndexDiffCallBack constructor(
    var oldMutable: MutableList<OneLevelLabelDto>,
    var newMutable: MutableList<OneLevelLabelDto>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldMutable.size
    }

    override fun getNewListSize(): Int {
        return newMutable.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldDto = oldMutable[oldItemPosition]
        val newDto = newMutable[newItemPosition]
        // An equal labelId means the same item, even if its position moved.
        return oldDto.labelId == newDto.labelId
    }


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldDto = oldMutable[oldItemPosition]
        val newDto = newMutable[newItemPosition]
        // Only these three fields count, so a change in icon alone produces no update.
        if (oldDto.check != newDto.check) {
            return false
        } else if (oldDto.labelId != newDto.labelId) {
            return false
        } else if (oldDto.labelName != newDto.labelName) {
            return false
        }
        return true
    }


    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldDto = oldMutable[oldItemPosition]
        val newDto = newMutable[newItemPosition]
        // Changed fields are stored under "check", "labelName" and "tagId" (holding labelId). For
        // example, check going from false to true with the same name gives a Bundle holding only
        // check=true.
        val payload = Bundle()
        if (oldDto.check != newDto.check) {
            payload.putBoolean("check", newDto.check)
        }
        if (oldDto.labelName != newDto.labelName) {
            payload.putString("labelName", newDto.labelName)
        }
        if (oldDto.labelId != newDto.labelId) {
            payload.putInt("tagId", newDto.labelId)
        }
        // A null result means no payload, so the adapter receives empty payloads and rebinds the
        // whole item.
        if (payload.size() == 0) return null
        return payload
    }
}
