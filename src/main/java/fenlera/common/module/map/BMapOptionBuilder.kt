/*
 * Fluent builder for a Baidu LocationClientOption. builder() returns a fresh instance whose option
 * is prefilled with GPS, high-accuracy mode, bd09ll coordinates and address and description
 * lookup; the setters then change that option and bulid returns it. Chains should therefore start
 * from builder(), as in BMapOptionBuilder().builder().setScanSpan(1000).bulid().
 */
package fenlera.common.module.map

import com.baidu.location.LocationClientOption

class BMapOptionBuilder {

    /**
     * Set only by builder(); calling a setter or bulid on an instance not made by builder() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var option: LocationClientOption

    /**
     * 可选，设置定位模式，高精度定位模式。会同时使用网络定位和GPS定位，优先返回最高精度的定位结果
     * 以及对应的地址描述信息
     * 可选，设置返回经纬度坐标类型
     * gcj02：国测局坐标；
     * bd09ll：百度经纬度坐标；
     * @return LocationClientOption
     */
    private fun initOption(): LocationClientOption = LocationClientOption().apply {
        this.isOpenGps = true
        this.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        this.setCoorType("bd09ll")

        /**
         * 可选，是否需要地址信息
         * 如果开发者需要获得当前点的地址信息，此处必须为true
         */
        this.setIsNeedAddress(true)

        /**
         * 可选，是否当GPS有效时按照1S/1次频率输出GPS结果
         */
        this.setLocationNotify(true)

        /**
         * 可选，忽略缓存异常
         */
        this.SetIgnoreCacheException(true)

        /**
         * 可选，是否获取位置描述信息
         */
        this.setIsNeedLocationDescribe(true)
    }

    fun builder(): BMapOptionBuilder = BMapOptionBuilder().apply {
        option = initOption()
    }

    fun bulid(): LocationClientOption = option

    fun setCoorType(): BMapOptionBuilder {
        return setCoorType(CoorType.bd09ll)
    }

    fun setCoorType(coorType: CoorType): BMapOptionBuilder {
        apply {
            // The enum constant's name is the string passed on, so CoorType.gcj02 sets "gcj02".
            option.coorType = coorType.name
        }
        return this
    }

    /**
     * 可选，设置发起定位请求的间隔，单位毫秒
     * @return BMapOptionBuilder
     */
    fun setScanSpan(scanSpan: Int): BMapOptionBuilder {
        option.scanSpan = scanSpan
        return this
    }

    /**
     * 经纬度坐标类型
     * gcj02：国测局坐标；
     * bd09ll：百度经纬度坐标；
     */
    enum class CoorType {
        gcj02, bd09, bd09ll;
    }
}
