package fenlera.station.module.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import fenlera.order.module.StandInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.http.HttpStandIn

/**
 * The station model joined to its http/ handlers (StationMessageLoader and the success, failure and
 * error handlers), against the HTTP stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StationDetailModelTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        session = StandInSession()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun preferredOilNotOfferedFallsBackToTheFirstOil() {
        val model = StationDetailModel()
        model.getStationMessage(true, "1001", 99)
        session.await { model.stationInfoPrices.value != null }
        assertEquals(1, model.matchChangOil.value!!.oilId)
        assertEquals("7.30", model.stationInfoPrices.value!!.price!!.userPrice)
    }

    @Test
    fun stationWithNoOilAtItsGunsStillPostsItsInfo() {
        val state = HttpStandIn::class.java.getDeclaredField("state").apply { isAccessible = true }.get(session.server)
        @Suppress("UNCHECKED_CAST")
        val stations = state.javaClass.getDeclaredField("stations").apply { isAccessible = true }.get(state) as Map<Int, JsonObject>
        stations.getValue(1003).add("oils", JsonArray())
        val model = StationDetailModel()
        model.getStationMessage(true, "1003", 2)
        session.await { model.stationInfoPrices.value != null }
        assertEquals(0, model.stationInfoPrices.value!!.info!!.oilGunOilS!!.size)
        assertNull(model.stationInfoPrices.value!!.price)
    }

    @Test
    fun unknownStationPostsTheServerMessageAndNoPrice() {
        val model = StationDetailModel()
        model.getStationMessage(true, "9999", 1)
        session.await { model.stationInfoPrices.value != null }
        assertNull(model.stationInfoPrices.value!!.info)
        assertEquals("油站不存在", model.stationInfoPrices.value!!.infoMsg)
        assertNull(model.stationInfoPrices.value!!.price)
    }

    @Test
    fun distanceCheckWithoutPositionAsksToConfirm() {
        val model = StationDetailModel()
        model.orderDistanceCheck("1001")
        session.await { model.distanceCheckDto.value != null }
        assertEquals("2", model.distanceCheckDto.value!!.checkStatus)
    }

    @Test
    fun eplusOfferReachesTheModelForAUserWithoutEplus() {
        session.login()
        val model = StationDetailModel()
        model.isEPlusUser()
        session.await { model.getEPlus.value != null }
        assertEquals(2, model.getEPlus.value!!.status)
    }
}
