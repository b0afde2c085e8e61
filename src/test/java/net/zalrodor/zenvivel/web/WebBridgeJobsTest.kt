package net.zalrodor.zenvivel.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.myview.ShareDialog2
import net.zalrodor.zenvivel.wxapi.WXEntryActivity
import net.zalrodor.zenvivel.wxapi.WXPayEntryActivity

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

import stubs.server.http.HttpStandIn

/**
 * The jobs web pages ask of the app through its "Android" bridge, on the advert page (a KBaseWebActivity):
 * each answer comes back to the page as the JavaScript callback it named.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OldAppSession.startServer()
        }

    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var page: KAdvertisementDialogActivity
    private lateinit var bridge: KBaseWebActivity.JsBridge

    @Before
    fun openPage() {
        ShadowView.setUseRealViewAnimations(true)
        page = Robolectric.buildActivity(KAdvertisementDialogActivity::class.java,
            Intent().putExtra("url", "https://h5.example/act")).setup().get()
        bridge = shadowOf(page.findViewById<WebView>(R.id.adver_webview)).getJavascriptInterface("Android") as KBaseWebActivity.JsBridge
    }

    @After
    fun release() {
        ShadowView.setUseRealViewAnimations(false)
        System.clearProperty("stub.location")
        if (LocationManager2.isInitialized()) LocationManager2.getInstance(app).release()
    }

    private fun lastJs() = shadowOf(page.findViewById<WebView>(R.id.adver_webview)).lastLoadedUrl

    private fun wechatAnswers(resp: com.tencent.mm.opensdk.modelbase.BaseResp) {
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(resp)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun wechatPay_marksAnH5Payment_andTellsThePageTheResult() {
        bridge.jsCallToWXPay("""{"paySuccussCallBack":"paid()","payFailCallBack":"failed()","wxPayReqOutputI":
            {"appId":"YOUR_WECHAT_APP_ID","nonceStr":"n","packageValue":"Sign=WXPay","partnerId":"p","prepayId":"wx1","sign":"s","timeStamp":"1"}}""")
        assertEquals(3, EjyApp.getInstance().payType)
        assertEquals("您还未安装微信,请安装后支付", ShadowToast.getTextOfLatestToast())

        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:paid()", lastJs())
    }

    @Test
    fun share_showsTheShareSheet_andTellsThePageTheCount() {
        bridge.jsCallToShare("""{"shareTitle":"t","shareUrl":"https://h5.example/s","callBack":"shared(##)"}""")
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog2)
        wechatAnswers(SendMessageToWX.Resp().apply { errCode = 0; transaction = "share_circle" })
        assertEquals("javascript:shared(0)", lastJs())
    }

    @Test
    fun miniProgram_needsWechat_andItsAnswerReachesThePage() {
        bridge.jsCallMiniProgram("""{"userName":"gh_1","path":"pages/index","miniprogramType":0}""")
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast())
        wechatAnswers(WXLaunchMiniProgram.Resp().apply { errCode = 0; extMsg = "back('ok')" })
        assertEquals("javascript:back('ok')", lastJs())
    }

    @Test
    fun location_givesThePageTheFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("stub.location", "22.5405,113.9536")
        bridge.getLocation("onLoc")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        val js = lastJs()
        assertTrue(js, js.startsWith("javascript:onLoc("))
        val answer = JSONObject(js.removePrefix("javascript:onLoc(").removeSuffix(")"))
        assertEquals(1, answer.getInt("status"))
        assertEquals(2, answer.getJSONObject("data").getInt("gisType"))
        assertEquals(22.5405, answer.getJSONObject("data").getDouble("gitLat"), 1e-9)
    }

    @Test
    fun qrScan_opensTheScanner_andHandsTheCodeToThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        bridge.scanQrcode("onScan")
        val scan = shadowOf(page).nextStartedActivityForResult
        assertEquals(KScanWindowActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(4505, scan.requestCode)
        assertTrue(scan.intent.getBooleanExtra("web_data", false))

        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scan_data", "ST1001"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""javascript:onScan({"status":1,"msg":"获取扫码数据成功","data":{"qrcode":"ST1001"}})""", lastJs())
    }

    @Test
    fun savePhoto_withoutStorage_asksForIt() {
        bridge.jsCallSavePhoto("""{"url":"http://127.0.0.1:${server.port()}/img/a.png","callBack":"saved()"}""")
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(299, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    @Test
    fun savePhoto_storageGrantedWhenAsked_savesIt_andTellsThePage() {
        bridge.jsCallSavePhoto("""{"url":"http://127.0.0.1:${server.port()}/img/granted.png","callBack":"saved()"}""")
        val asked = shadowOf(page).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (lastJs() == "javascript:saved()") return
            Thread.sleep(50)
        }
        throw AssertionError("photo not saved: " + lastJs())
    }

    @Test
    fun nativePage_opensTheStationWithItsOil() {
        bridge.jsCallToNativePages("""{"type":"1","url":"1001","oilId":"2"}""")
        val station = shadowOf(page).nextStartedActivity
        assertEquals(KStationDetailActivity::class.java.name, station.component!!.className)
        assertEquals("1001", station.getStringExtra("stationId"))
        assertEquals("2", station.getStringExtra("stationOilId"))
        assertEquals("7", station.getStringExtra("fromsource"))
    }

    @Test
    fun realNameCheck_sendsAnUncertifiedUserToCertify_andPayPasswordToo() {
        OldAppSession.signIn(server, app, "13800000889")
        bridge.jsCallToRealIdentify()
        val certify = awaitStarted()
        assertEquals(QualifyCenterActivity::class.java.name, certify.component!!.className)
        assertTrue(certify.getBooleanExtra("from_setting", false))

        bridge.jsCallToSetPassword()
        assertEquals(QualifyCenterActivity::class.java.name, awaitStarted().component!!.className)
    }

    private fun awaitStarted(): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(page).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing started")
    }
}
