/*
 * Declares the data source for the user module. It covers account info and updates, file upload,
 * version lookup, SMS signing and codes, phone change, account cancellation, logout, and paged
 * station collection lists. Every call is a suspend function, so it must run inside a coroutine.
 * Each call returns its payload wrapped in ResponseHolder. Most return types are nullable, but
 * getSmsSign and isEplusUser are declared non-null, so implementations must always return a holder
 * for those two. The paged calls take a currentPage and pageSize plus a list of station numbers
 * and a type.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.ResponseHolder
import fenlera.me.module.model.CodeMapsDto
import fenlera.me.module.model.CollectItemDto
import fenlera.me.module.model.EplusRecommendDto
import fenlera.me.module.model.SmsSignDto
import fenlera.me.module.model.UserInfoDto
import fenlera.me.module.model.VersionUpgradeDto

/**
 * <pre>
 *     desc   : Repository 我的接口
 * </pre>
 */
interface MeRepo {
    /**
     * 获取登录用户信息
     */
    suspend fun loginInfo(): ResponseHolder<UserInfoDto>?

    /**
     * 更新用户信息
     */
    suspend fun updateUserInfo(updateType: Int, updateContent: String): ResponseHolder<UserInfoDto>?

    /**
     * 上传文件
     */
    suspend fun uploadFile(params: Map<String, Any>): ResponseHolder<UserInfoDto>?

    /**
     *获取版本信息
     */
    suspend fun getVersionInfo(companyNumber: String) : ResponseHolder<VersionUpgradeDto>?
    /**
     * 生成短信签名
     */
    suspend fun getSmsSign(): ResponseHolder<SmsSignDto>

    /**
     * 获取e + 用户R群组接口
     */
    suspend fun isEplusUser(): ResponseHolder<EplusRecommendDto>

    /**
     * Takes a list of code keys and returns their results together in one CodeMapsDto, so callers
     * can batch several lookups into a single call.
     */
    suspend fun getCommCode(codes: List<String>): ResponseHolder<CodeMapsDto>?

    suspend fun getNote(value: Int, key: String): ResponseHolder<Boolean>?


    /**
     * 获取登录验证码
     */
    suspend fun sendSmsV2(
        type: Int, phone: String, captcha: String = ""
    ): ResponseHolder<Boolean>?

    /**
     * 设置联系方式
     */
    suspend fun updatePhone(phone: String, captcha: String): ResponseHolder<Boolean>?

    /**
     * 注销用户
     */
    suspend fun userWriteOff(
         captcha: String = ""
    ): ResponseHolder<Boolean>?

    /**
     * 退出登录
     */
    suspend fun logOut(): ResponseHolder<String>?

    /**
     * 获取加油站列表收藏
     */
    suspend fun getOilStatCollect(
        currentPage: Int,
        pageSize: Int,
        stationNumberList: List<Int>,
        type: Int,
    ): ResponseHolder<CollectItemDto>?

    /**
     * 获取加油券相关列表
     */
    suspend fun getCouponRelatedStations(
        keyword: String,
        currentPage: Int,
        pageSize: Int,
        stationNumberList: List<Int>,
        type: Int,
    ): ResponseHolder<CollectItemDto>?

    /**
     * 查询并且设置收藏恢复
     */
    suspend fun collectOilStation(
        oilStationId: String,
        stationFrom: String,
    ): ResponseHolder<String>?
}
