/*
 * Starts AMap navigation between two Baidu locations passed as point_start and point_end. Both
 * points are converted from Baidu to AMap coordinates and stored as the inherited startPoint and
 * endPoint. After that, the navigation layout is inflated and its AMapNaviView is created, with
 * this activity as its listener. If either extra is missing, a toast is shown and the screen
 * finishes without any layout.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.baidu.location.BDLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;

public class GDNavActivity extends NavBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        //起点
        BDLocation latLngStart = intent.getParcelableExtra("point_start");
        //终点
        BDLocation latLngEnd = intent.getParcelableExtra("point_end");
        if (latLngStart != null && latLngEnd != null) {
            //百度坐标转高德坐标
            CoordinateConverter converter = new CoordinateConverter(this);
            // One converter is reused: from() is set once, and each coord() followed by convert()
            // yields one point, so that call order must be kept.
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(new LatLng(latLngStart.getLatitude(), latLngStart.getLongitude()));
            LatLng desStart = converter.convert();
            converter.coord(new LatLng(latLngEnd.getLatitude(), latLngEnd.getLongitude()));
            LatLng desEnd = converter.convert();

            //起点
            startPoint = new NaviLatLng(desStart.latitude, desStart.longitude);
            //终点
            endPoint = new NaviLatLng(desEnd.latitude, desEnd.longitude);
            setContentView(R.layout.activity_gd_nav);
            naviView = (AMapNaviView) findViewById(R.id.navi_view);
            naviView.onCreate(savedInstanceState);
            naviView.setAMapNaviViewListener(this);
        } else {
            final Toast toast = Toast.makeText(this, "数据传递错误,请稍后再试", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            finish();
        }

    }
}
