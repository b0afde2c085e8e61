/*
 * Opens the AMap navigation view between two BDLocation points passed as the point_start and
 * point_end extras. onCreate checks that both are present, converts them to AMap coordinates and
 * stores them in the base-class fields mStartLatlng and mEndLatlng. It then inflates the layout
 * and forwards onCreate to naviView, with this activity as its listener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.NaviLatLng
import com.baidu.location.BDLocation
import net.zalrodor.zenvivel.R

/**
 * GD导航页面
 */
class KGDNavActivity : net.zalrodor.zenvivel.ktactivity.KNavBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = intent.getParcelableExtra<Parcelable>("point_start") as BDLocation?
        val end = intent.getParcelableExtra<Parcelable>("point_end") as BDLocation?
        if (start == null || end == null) {
            Toast.makeText(this@KGDNavActivity, "数据传递错误,请稍后再试", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        // 百度坐标系转高德坐标系，坐标转换，百度和高德的坐标是不一样的，先转换一下
        val converter = CoordinateConverter(this).apply {
            from(CoordinateConverter.CoordType.BAIDU)
        }
        // One converter serves both points: coord sets the input point and convert returns it in
        // AMap coordinates.
        val mStartPoint = converter.coord(LatLng(start.latitude, start.longitude)).convert()
        val mEndPoint = converter.coord(LatLng(end.latitude, end.longitude)).convert()
        mStartLatlng = NaviLatLng(mStartPoint.latitude, mStartPoint.longitude)
        mEndLatlng = NaviLatLng(mEndPoint.latitude, mEndPoint.longitude)
        setContentView(R.layout.activity_gd_nav)
        naviView = findViewById(R.id.navi_view)
        naviView?.onCreate(savedInstanceState)
        naviView?.setAMapNaviViewListener(this)
    }
}
