package fenlera.index.module.adapter

import android.os.Bundle

import fenlera.index.module.model.OneLevelLabelDto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The activity-label bar redraws a label only for what changed (IndexFragment.flushedLabel).
 */
@RunWith(RobolectricTestRunner::class)
class IndexDiffCallBackTest {

    @Test
    fun onlyTheCheckedFlagGoesIntoThePayload() {
        val old = mutableListOf(OneLevelLabelDto(labelId = 1, labelName = "直降"), OneLevelLabelDto(labelId = 2, labelName = "领券"))
        val new = mutableListOf(OneLevelLabelDto(labelId = 1, labelName = "直降"), OneLevelLabelDto(labelId = 2, labelName = "领券").apply { check = true })
        val diff = IndexDiffCallBack(old, new)
        assertTrue(diff.areItemsTheSame(1, 1))
        assertTrue(diff.areContentsTheSame(0, 0))
        assertFalse(diff.areContentsTheSame(1, 1))
        val payload = diff.getChangePayload(1, 1) as Bundle
        assertEquals(setOf("check"), payload.keySet())
        assertTrue(payload.getBoolean("check"))
        assertNull(diff.getChangePayload(0, 0))
    }
}
