/*
 * Loads the index screen's data through IndexRepoImpl inside launchOnUI and publishes the results
 * to MutableLiveData fields for observers. getStationHomePage runs two requests in order,
 * advertising first and then the station list, and both write into one shared IndexMskStatMenu
 * that is posted once at the end. Advert failures fall back to a default banner and station
 * failures to an empty list, so the menu is posted either way. getCommCode and getVersionInfo post
 * only on success.
 */
package fenlera.index.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.advertise.export.model.Advertise
import fenlera.common.module.base.BaseAppViewModel
import fenlera.common.module.lication.ApplicationProvider
import fenlera.common.module.utils.NetworkUtils
import fenlera.index.module.R
import fenlera.index.module.model.CodeMapsDto
import fenlera.index.module.model.IndexItemDto
import fenlera.index.module.model.IndexMskStatMenu
import fenlera.index.module.model.VersionUpgradeDto

class IndexViewModel : BaseAppViewModel() {

    private val repo: IndexRepoImpl by lazy { IndexRepoImpl() }

    //选项数据
    val codeMapsDto = MutableLiveData<CodeMapsDto>()

    val versionUpgradeDto = MutableLiveData<VersionUpgradeDto>()
    //首页菜单集合数据
    private val indexMskStatMenu = IndexMskStatMenu()
    /**
     * Each post hands over the same IndexMskStatMenu instance, not a fresh copy.
     */
    val indexMskStatMenus = MutableLiveData<IndexMskStatMenu>()

    /**
     * The failure and catch branches are empty, so codeMapsDto keeps its previous value.
     */
    fun getCommCode( codeKeyList: List<String> ) {
        launchOnUI {
            val holder = repo.getCommCode( codeKeyList )
            holder.onSuccess {
                codeMapsDto.value = it
            }.onFailure { _, _ ->
            }.onCatch {
            }
        }
    }

    /**
     * The loading view is shown only when firstRefresh is false. With the default of true, the
     * first load shows no loading view.
     */
    fun getStationHomePage( firstRefresh : Boolean =true,activityType: Int, oilId: Int, orderingRule: Int, stationBrandList: List<Int>, currentPage: Int ) {
        launchOnUI {
            if ( !firstRefresh ){
               showLoadingView(true)
            }
            val advertising = repo.getAdvertising( mutableListOf( 1, 2, 17,8,14) )
            advertising.onSuccess {
                it?.startadv?.let { data-> indexMskStatMenu.advs.startadv = data }
                it?.banneradv?.let { data-> indexMskStatMenu.advs.banneradv = data }
                // A null banner list becomes a single default drawable entry, but an empty
                // non-null list is kept as is.
                if( it?.banneradv == null ) {
                    indexMskStatMenu.advs.banneradv = arrayListOf(Advertise( pictureUrlInt = R.drawable.index_ad_default_banner ) )
                }
                it?.kingKongadv?.let { data-> indexMskStatMenu.advs.kingKongadv = data }
                it?.floatingadv?.let { data-> indexMskStatMenu.advs.floatingadv = data }
                it?.popupadv?.let { data-> indexMskStatMenu.advs.popupadv = data }
            }.onFailure { _, _ ->  //这里只针对广告部分做特殊处理，广告获取失败展示默认图
                indexMskStatMenu.advs.banneradv = arrayListOf(Advertise( pictureUrlInt = R.drawable.index_ad_default_banner ) )
            }.onCatch {
                indexMskStatMenu.advs.banneradv = arrayListOf(Advertise( pictureUrlInt = R.drawable.index_ad_default_banner ) )
            }
            repo.getStationHomePage(activityType, oilId, orderingRule, stationBrandList, currentPage)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess {
                    indexMskStatMenu.stations = it
                }.onFailure { _, _ ->
                    indexMskStatMenu.stations = IndexItemDto( ArrayList() )
                }.onCatch {
                    indexMskStatMenu.stations = IndexItemDto( ArrayList() )
                    // The network view is shown only on the catch path, and only when the device
                    // reports no connection.
                    if( !NetworkUtils.isConnected( ApplicationProvider.appContext ) ) {
                        showNetworkView(true)
                    }
                }
            //注意：即使接口调位置，但是中间没有异步操作，最终执行顺序和编写顺序是一致的
            indexMskStatMenus.value = indexMskStatMenu
        }
    }

    fun getVersionInfo( revisionId: String ) {
        launchOnUI {
            val holder = repo.getVersionInfo( revisionId )
            holder.onSuccess {
                versionUpgradeDto.value = it
            }.onFailure { _, _ ->
            }.onCatch {
            }
        }
    }
}
