package net.zalrodor.zenvivel

import androidx.test.core.app.ApplicationProvider

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import com.alibaba.android.arouter.launcher.ARouter

import fenlera.pay.export.router.service.IPayService

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Application the manifest names, as Robolectric starts it in the app's main process.
 */
@RunWith(RobolectricTestRunner::class)
class EjyApplicationTest {

    companion object {
        private const val SERVER = "http://127.0.0.1:8079"

        @BeforeClass
        @JvmStatic
        fun pointAtServer() {
            System.setProperty("net.zalrodor.zenvivel.server", SERVER)
        }
    }

    @Test
    fun mainProcessSetsUpHttpStoreAndRoutes() {
        val app = ApplicationProvider.getApplicationContext<EjyApplication>()

        // The one base URL of the fenlera modules and their static pages.
        assertEquals(SERVER, CorHttp.getInstance().baseUrl)
        assertEquals(SERVER, StaticUrl.domainMame)

        // The store the launcher reads lives under files + "ejy"; a fresh install has not agreed
        // to the privacy terms yet, and the store keeps what is put.
        assertTrue(File(app.filesDir.absolutePath + "ejy").isDirectory)
        assertFalse(StoreUtils.getInstance().getBoolean("isOpenPrivacy", false)!!)
        StoreUtils.getInstance().put("isFirstInstallation", true)
        assertTrue(StoreUtils.getInstance().getBoolean("isFirstInstallation", false)!!)

        // ARouter knows the app's routes (the build's tables): the pay module's provider is found.
        assertTrue(ARouter.getInstance().build("/pay/service").navigation() is IPayService)
    }
}
