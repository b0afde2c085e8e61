/*
 * Runs a paged station-name search through the repository and publishes each successful result in
 * searchItemDto for observers.
 */
package fenlera.me.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.me.module.model.SearchItemDto

class MeSearchViewModel : BaseAppViewModel() {
    private val repo: MeSearchRepoImpl by lazy { MeSearchRepoImpl() }
    val searchItemDto = MutableLiveData<SearchItemDto>()

    fun getStationByName(pageNum: Int, text: String) {
        launchOnUI {
            // Failures and caught errors only show a toast, so searchItemDto keeps its previous
            // value.
            repo.getStationByName(pageNum, text)
                .onSuccess { t -> searchItemDto.value = t }
                .onFailure { code, msg ->
                    showToast(msg ?: "获取搜索信息失败 code $code ")
                }
                .onCatch { showToast(it.errorMsg) }
        }
    }
}
