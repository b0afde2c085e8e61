package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * 百度导航诱导页面：显示 StationDeatil150608 规划好的路线（起点在 ROUTE_PLAN_NODE 中）。
 * 导航引擎没有加载时拿不到诱导视图，提示后关闭。
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BNRoutePlanNode startNode = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startNode = (BNRoutePlanNode) bundle.getSerializable(StationDeatil150608.ROUTE_PLAN_NODE);
        }
        View guideView = BNRouteGuideManager.getInstance().onCreate(this, startNode);
        if (guideView == null) {
            Toast.makeText(this, "导航初始化失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(guideView);
    }

    @Override
    protected void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
