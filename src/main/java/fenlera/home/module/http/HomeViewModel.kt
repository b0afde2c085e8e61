/*
 * Runs the push action for a given type and URL after an 800 ms delay on the UI coroutine; both
 * may be null.
 */
package fenlera.home.module.http

import android.content.Context
import fenlera.common.module.base.BaseAppViewModel
import fenlera.push.module.uitl.PushNewActionUtil
import kotlinx.coroutines.delay

class HomeViewModel : BaseAppViewModel() {

    fun startPush(context: Context,pushType:String? , pushUrl:String?){
        launchOnUI {
            delay(800)
            PushNewActionUtil.pushAction(context, pushType, pushUrl)
        }

    }
}
