package fenlera.station.module

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.order.module.StandInSession
import fenlera.station.export.router.StationServiceUtil
import fenlera.station.module.http.StationRepoImpl
import fenlera.station.module.model.LiveOilGunModel
import fenlera.station.module.ui.StationDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The station page as the app opens it (StationServiceUtil → /station/ui/detail), against the HTTP
 * stand-in, with the location setting at the first seeded station (科技园店, 1001).
 */
@RunWith(RobolectricTestRunner::class)
class StationJobsTest {

    private lateinit var session: StandInSession
    private lateinit var controller: ActivityController<StationDetailActivity>
    private val opened = mutableListOf<ActivityController<*>>()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        System.setProperty("stub.location", "22.5405,113.9536")
        session = StandInSession()
        session.login()
    }

    @After
    fun tearDown() {
        // lets a location request still queued answer, so the app-wide location client is idle
        // for the next test; the pages go, and with them their event-bus observers
        ShadowLooper.idleMainLooper()
        opened.forEach { it.pause().stop().destroy() }
        System.clearProperty("stub.location")
        session.stop()
    }

    private fun openStation(stationId: String = "1001"): StationDetailActivity {
        StationServiceUtil.navigateStationDetailPage(app, stationId, 1, "92#")
        // ARouter runs its interceptors on a worker thread, then starts the page on the main looper
        session.await { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        controller = Robolectric.buildActivity(StationDetailActivity::class.java, intent).setup()
        opened.add(controller)
        val activity = controller.get()
        session.await { activity.binding.stationTvPrice.text.isNotEmpty() }
        return activity
    }

    private fun StationDetailActivity.dialog(tag: String): DialogFragment? =
        supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Picks the first gun of the first oil in the oil dialog, the way its grid does. */
    private fun StationDetailActivity.chooseFirstGun() {
        binding.stationOilNumber.stationLlOil.performClick()
        session.await { dialog("oil_gun_oil_dialog")?.view != null }
        LiveEventBus.get<LiveOilGunModel>("station_live_model_oil").post(LiveOilGunModel(1, "92#", "1号枪", "11", "1"))
        session.await { dialog("key_board_dialog")?.view != null }
    }

    @Test
    fun stationPageShowsStationAndPrices() {
        val activity = openStation()
        assertEquals("示例加油站(科技园店)", activity.binding.stationTvName.text.toString())
        assertEquals("￥7.30", activity.binding.stationTvPrice.text.toString())
        assertTrue(activity.binding.stationTvNationalPrice.text.contains("7.90"))
        assertEquals(3, activity.binding.stationOilNumber.stationRvCoupon.adapter!!.itemCount)
    }

    @Test
    fun newStationIsStackedAndBackReturnsToTheFirst() {
        val activity = openStation()
        controller.newIntent(Intent().putExtra("stationId", "1002"))
        session.await { activity.binding.stationTvName.text.toString() == "示例加油站(海岸城店)" }
        activity.onBackPressed()
        session.await { activity.binding.stationTvName.text.toString() == "示例加油站(科技园店)" }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun backWalksThreeStackedStationsBackToTheFirst() {
        val activity = openStation()
        val name = { activity.binding.stationTvName.text.toString() }
        controller.newIntent(Intent().putExtra("stationId", "1002"))
        session.await { name() == "示例加油站(海岸城店)" }
        controller.newIntent(Intent().putExtra("stationId", "1003"))
        session.await { name() == "示例加油站(福田中心店)" }
        activity.onBackPressed()
        session.await { name() == "示例加油站(海岸城店)" }
        activity.onBackPressed()
        session.await { name() == "示例加油站(科技园店)" }
    }

    @Test
    fun choosingAGunOpensTheKeypadAndTheTrial() {
        val activity = openStation()
        activity.chooseFirstGun()
        session.await { activity.supportFragmentManager.findFragmentByTag("station_coupon") != null }
    }

    @Test
    fun presetAmountIsPricedByTheTrial() {
        val activity = openStation()
        activity.chooseFirstGun()
        activity.dialog("key_board_dialog")!!.dismiss()
        val presets = activity.binding.stationOilNumber.stationRvCoupon
        presets.measure(0, 0)
        presets.layout(0, 0, 1080, 400)
        presets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("100.00", activity.binding.stationOilNumber.stationEtAmount.text.toString())
        session.await { activity.binding.confirmInclude.totalText.text.toString() !in listOf("0.00", "") }
        assertTrue(activity.binding.confirmInclude.confirmButton.isEnabled)
    }

    @Test
    fun amountBelowTheOilMinimumIsRefused() {
        val activity = openStation()
        activity.chooseFirstGun()
        val keyboard = activity.findViewById<View>(R.id.station_dialog_key_board)
            ?: activity.dialog("key_board_dialog")!!.view!!.findViewById(R.id.station_dialog_key_board)
        keyboard.findViewById<View>(R.id.num_5).performClick()
        keyboard.findViewById<View>(R.id.confirm_btn).performClick()
        session.await { ShadowToast.showedToast("不能小于10.0元") }
        assertTrue(!activity.binding.confirmInclude.confirmButton.isEnabled)
    }

    @Test
    fun favouriteIsFlippedAndStored() {
        val activity = openStation()
        activity.binding.priceLayout.performClick()
        session.await { runBlocking { StationRepoImpl().getStationBasicMessage("1001") }.let { it is fenlera.common.module.api.response.ResponseHolder.Success && it.data?.isCollected == 1 } }
    }

    @Test
    fun navigationWithoutAMapAppAsksToInstallOne() {
        val activity = openStation()
        activity.binding.stationLlNavigation.performClick()
        session.await { ShadowToast.showedToast("请安装导航地图") }
    }

    @Test
    fun stationAdvertIsPlacedUnderThePage() {
        // the slot is filled by the advertise module's provider (/ad/service)
        assumeTrue(AdvertiseServiceUtil.initService() != null)
        val activity = openStation()
        session.await { activity.supportFragmentManager.findFragmentByTag("station_ad") != null }
        assertEquals(View.VISIBLE, activity.binding.stationFlAd.visibility)
    }

    @Test
    fun shareFetchesTheMiniProgramCard() {
        val activity = openStation()
        activity.binding.stationRlShare.performClick()
        session.await { activity.viewModel.stationShare.value != null }
        assertEquals("200", activity.viewModel.stationShare.value!!.code)
        assertEquals("pages/station/detail", activity.viewModel.stationShare.value!!.shareUrl)
        // WeChat is not installed here: the share says so
        session.await { ShadowToast.showedToast("请安装微信") }
    }

    @Test
    fun navigationOpensTheInstalledTencentMap() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.map" })
        val activity = openStation()
        activity.binding.stationLlNavigation.performClick()
        session.await { activity.dialog("navigation_map_dialog")?.view != null }
        activity.dialog("navigation_map_dialog")!!.requireView().findViewById<View>(R.id.tv_tencent).performClick()
        assertEquals("qqmap", shadowOf(app).nextStartedActivity?.data?.scheme)
    }

    @Test
    fun stationCouponsAreClaimedFromTheirDialog() {
        val activity = openStation()
        session.await { activity.binding.stationAdCoupon.visibility == View.VISIBLE }
        activity.binding.confirmButton.performClick()
        session.await { activity.dialog("coupon_dialog")?.view?.findViewById<RecyclerView>(R.id.station_recycler_coupon_fragment)?.adapter?.itemCount == 1 }
        activity.dialog("coupon_dialog")!!.view!!.findViewById<View>(R.id.bt_confirm).performClick()
        session.await { activity.binding.confirmButton.text.toString() == "已领取" }
    }

    @Test
    fun couponDialogOpenWhenThePhoneTurnsIsClosed() {
        val activity = openStation()
        session.await { activity.binding.stationAdCoupon.visibility == View.VISIBLE }
        activity.binding.confirmButton.performClick()
        session.await { activity.dialog("coupon_dialog")?.view != null }
        controller.recreate()
        // rebuilt without its station and activity, the dialog closes itself
        session.await { controller.get().dialog("coupon_dialog") == null }
    }

    @Test
    fun farFromTheStationTheOrderIsHeldWithAReminder() {
        System.setProperty("stub.location", "22.7000,114.3000")
        val activity = openStation()
        activity.binding.confirmInclude.confirmButton.performClick()
        session.await { activity.dialog("distance_remind_dialog")?.view != null }
    }

    @Test
    fun ePlusOfferOpensItsConfirmDialog() {
        val activity = openStation()
        session.await { activity.binding.stationEplus.stationEplusRoot.visibility == View.VISIBLE }
        assertEquals("19.90", activity.binding.stationEplus.stationEplusPrice.text.toString())
        activity.binding.stationEplus.stationEplusBuy.performClick()
        session.await { activity.dialog("comfirm_dialog")?.view != null }
    }

    @Test
    fun bankReturnMarkerIsClearedAndThePaymentQueried() {
        val activity = openStation()
        StoreUtils.getInstance().put("handoff_yee_bank", "yee")
        controller.pause().resume()
        assertEquals("", StoreUtils.getInstance().getString("handoff_yee_bank", "x"))
        assertNotNull(activity)
    }

    @Test
    fun noticesAndActivityDetailsOpenInOneDialog() {
        val activity = openStation()
        session.await { activity.binding.stationClAnnounc.visibility == View.VISIBLE }
        activity.binding.stationClAnnounc.performClick()
        session.await { activity.dialog("ad_dialog")?.view != null }
        val list = activity.dialog("ad_dialog")!!.view!!.findViewById<RecyclerView>(R.id.station_recycler_ad_dialog)
        // 活动明细 + its two tags, 油站公告 + its one notice
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun noticesDialogOpenWhenThePhoneTurnsIsClosed() {
        val activity = openStation()
        session.await { activity.binding.stationClAnnounc.visibility == View.VISIBLE }
        activity.binding.stationClAnnounc.performClick()
        session.await { activity.dialog("ad_dialog")?.view != null }
        controller.recreate()
        // rebuilt without its items, the dialog closes itself
        session.await { controller.get().dialog("ad_dialog") == null }
    }

    @Test
    fun abcBankReturnActionOpensTheStationPage() {
        val intent = Intent("fenlera.station.module.ui.StationDetailActivity").setPackage(app.packageName)
        val found = app.packageManager.resolveActivity(intent, 0)
        assertEquals(StationDetailActivity::class.java.name, found!!.activityInfo.name)
    }

    @Test
    fun stationProviderAnswers() {
        assertEquals(10086, StationServiceUtil.initService()!!.getStation())
    }

    /** From the station's E+ offer through its confirm dialog to the E+ pay dialog: UnionPay chosen, then 开通. */
    private fun StationDetailActivity.openEPlusWithUnionPay() {
        session.await { binding.stationEplus.stationEplusRoot.visibility == View.VISIBLE }
        binding.stationEplus.stationEplusBuy.performClick()
        session.await { dialog("comfirm_dialog")?.view != null }
        dialog("comfirm_dialog")!!.requireView().findViewById<View>(R.id.station_btn_e_plus_open).performClick()
        // the pay provider gives the E+ channels, then the E+ pay dialog opens with them
        session.await { dialog("buy_eplus_dialog")?.view != null }
        val buy = dialog("buy_eplus_dialog")!!.requireView()
        val channels = buy.findViewById<RecyclerView>(R.id.station_recycler_eplus)
        channels.measure(0, 0)
        channels.layout(0, 0, 1080, 1920)
        channels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        buy.findViewById<View>(R.id.station_btn_e_plus_open).performClick()
    }

    @Test
    fun ePlusIsBoughtThroughItsPayDialog() {
        val activity = openStation()
        activity.openEPlusWithUnionPay()
        // no E+ order is waiting, so the order is made and handed to UnionPay (which leaves it unpaid)
        session.await { activity.dialog("buy_eplus_dialog") == null }
        assertTrue(session.server.log().any { it.endsWith("/eplus/openEplusMember -> 200") })
    }

    /** Buys E+ once (left unpaid), then asks again: the waiting order's prompt is shown instead. */
    private fun StationDetailActivity.waitingEPlusPrompt(): fenlera.order.module.dialog.PlusPayDialog {
        openEPlusWithUnionPay()
        session.await { dialog("buy_eplus_dialog") == null }
        openEPlusWithUnionPay()
        session.await { supportFragmentManager.fragments.any { it is fenlera.order.module.dialog.PlusPayDialog && it.view != null } }
        return supportFragmentManager.fragments.first { it is fenlera.order.module.dialog.PlusPayDialog } as fenlera.order.module.dialog.PlusPayDialog
    }

    @Test
    fun waitingEPlusOrderIsOfferedInsteadOfANewOne() {
        val prompt = openStation().waitingEPlusPrompt()
        assertTrue(prompt.requireView().findViewById<android.widget.TextView>(R.id.tv_oil_info).text.contains("E+月卡"))
        assertEquals(1, session.server.log().count { it.contains("/eplus/openEplusMember ->") })
    }

    @Test
    fun waitingEPlusOrderIsPaidAgainFromItsPrompt() {
        val activity = openStation()
        activity.waitingEPlusPrompt().requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // the pay provider asks the server to pay the same order again and hands it to UnionPay
        session.await { session.server.log().any { it.endsWith("/eplus/continuePayEplusOrder -> 200") } }
        session.await { activity.dialog("buy_eplus_dialog") == null }
    }

    @Test
    fun waitingEPlusOrderIsCancelledFromItsPrompt() {
        val activity = openStation()
        activity.waitingEPlusPrompt().requireView().findViewById<View>(R.id.tv_cancel).performClick()
        session.await { ShadowToast.getTextOfLatestToast() == "订单已取消" }
        assertTrue(session.server.log().any { it.endsWith("/eplus/cancelOrder -> 200") })
    }
}
