/*
 * Fetches advertising data for a list of ad ids through a lazily created repository inside
 * launchOnUI. It delivers the result either through advertiseDto or by storing it in componentsAd
 * and handing it to a component callback. In the callback variants a failure still answers the
 * caller with an empty AdvertiseDto, and onCatch shows a toast with the error message.
 */
package fenlera.advertise.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.base.BaseAppViewModel
import fenlera.uikit.module.component.ComponentCallbackHandling

class AdvertiseViewModel : BaseAppViewModel() {
    /**
     * Built on first use, so no repository exists until a request method runs.
     */
    private val repo by lazy { AdvertiseRepoImpl() }

    val advertiseDto: MutableLiveData<AdvertiseDto> = MutableLiveData()
    /**
     * Both componentsAdXXX overloads write here, so the latest response from either replaces the
     * previous one.
     */
    val componentsAd = MutableLiveData<AdvertiseDto>()

    fun componentsAdXXX(ads: List<Int>, handling: ComponentCallbackHandling<AdvertiseDto>) {
        launchOnUI {
            repo.getAdvertising(ads)
                .onSuccess {
                    componentsAd.value = it
                    handling.callback(componentsAd.value!!)
                }
                .onFailure { code, msg ->
                    handling.callback(AdvertiseDto())
                }
                .onCatch {
                    showToast(it.errorMsg)
                }
        }
    }

    fun getAdvertising(ads: List<Int>) {
        launchOnUI {
            repo.getAdvertising(ads)
                .onSuccess {
                    // Only a success updates advertiseDto; a failure or catch leaves the previous
                    // value in place.
                    advertiseDto.value = it
                }
                .onFailure { code, msg ->

                }
                .onCatch {
                    showToast(it.errorMsg)
                }
        }
    }

    fun componentsAdXXX(ads: List<Int>,
                        stationId: String,
                        handling: ComponentCallbackHandling<AdvertiseDto>) {
        launchOnUI {
            // Same flow as the first overload, with stationId also passed to the repository.
            repo.getAdvertising(ads, stationId)
                .onSuccess {
                    componentsAd.value = it
                    handling.callback(componentsAd.value!!)
                }
                .onFailure { code, msg ->
                    handling.callback(AdvertiseDto())
                }
                .onCatch {
                    showToast(it.errorMsg)
                }
        }
    }
}
