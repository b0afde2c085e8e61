/*
 * Declares the suspend network calls behind the index screen, each returning its DTO wrapped in a
 * ResponseHolder. The station page call has defaults for every argument; an activityType of -1 or
 * an empty brand list means no filter, and IndexRepoImpl then leaves those keys out.
 */
package fenlera.index.module.http

import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.api.response.ResponseHolder
import fenlera.index.module.model.ActivityItemDto
import fenlera.index.module.model.CodeMapsDto
import fenlera.index.module.model.IndexItemDto
import fenlera.index.module.model.VersionUpgradeDto

interface IndexRepo {
  suspend fun getCommCode(
    codeKeyList: List<String>
  ): ResponseHolder<CodeMapsDto>

  suspend fun getOneLevelActivityTag(

  ): ResponseHolder<MutableList<ActivityItemDto>>

  suspend fun getAdvertising(
    //广告位id
    adPositionIdList: MutableList<Int>,
  ): ResponseHolder<AdvertiseDto>

  /**
   * 获取分页内容
   * */

  suspend fun getStationHomePage(
    //活动标签
    activityType:Int=-1,
    oilId: Int = 1,
    // 默认是 1
    orderingRule: Int = 1,
    //油站品牌
    stationBrandList: List<Int>  = mutableListOf(),
    //当前页
    currentPage: Int = 1
  ): ResponseHolder<IndexItemDto>

  suspend fun getVersionInfo(
    revisionId: String
  ): ResponseHolder<VersionUpgradeDto>
}
