/*
 * Uploads a push registration ID in a coroutine started by the base view model; the success,
 * failure and exception handlers are empty, so every outcome is dropped.
 */
package fenlera.push.module.http

import fenlera.common.module.base.BaseAppViewModel

class PushModel : BaseAppViewModel() {
    private val repo by lazy {
        PushRepoImpl()
    }

    fun addJPushRegId(regId: String) {
        launchOnUI {
            repo.addJPushRegId(regId = regId)
                .onSuccess {

                }
                .onFailure { _, errorMsg ->

                }
                .onCatch {

                }
        }
    }
}
