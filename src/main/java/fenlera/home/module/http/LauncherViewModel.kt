/*
 * Requests advertising data for the given integer list from a lazily created repository and
 * publishes it through advertiseDto; failures and caught errors publish an empty AdvertiseDto, so
 * observers receive a value in those cases too.
 */
package fenlera.home.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.utils.ToastUtils

class LauncherViewModel : BaseAppViewModel() {

    private val repo by lazy { LauncherRepoImpl() }

    val advertiseDto = MutableLiveData<AdvertiseDto>()

    fun getAdvertising(ads: List<Int>) {
        launchOnUI {
            repo.getAdvertising(ads)
                .onSuccess {
                    advertiseDto.value = it
                }
                .onFailure { code, msg ->
                    advertiseDto.value = AdvertiseDto()
                }
                .onCatch {
                    // Only the caught-error path shows a toast; a plain failure resets the data
                    // without telling the user.
                    ToastUtils.showToast(it.errorMsg)
                    advertiseDto.value = AdvertiseDto()
                }
        }
    }

}
