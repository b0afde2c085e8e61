package fenlera.advertise.export.model

import com.google.gson.Gson

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Ad slots arrive keyed by their position id ("advertising/getAdvertising").
 */
class AdvertiseDtoTest {

    @Test
    fun slotIdsMapToTheirLists() {
        val json = """{"2":[{"id":"b1","adJumpType":2,"jumpPath":"https://h5.example/b"}],
            |"17":[{"id":"k1"},{"id":"k2"},{"id":"k3"},{"id":"k4"}],"14":[]}""".trimMargin()
        val dto = Gson().fromJson(json, AdvertiseDto::class.java)
        assertEquals("https://h5.example/b", dto.banneradv!![0].jumpPath)
        assertEquals(2, dto.banneradv!![0].adJumpType)
        assertEquals(4, dto.kingKongadv!!.size)
        assertEquals(0, dto.popupadv!!.size)
        assertNull(dto.startadv)
    }
}
