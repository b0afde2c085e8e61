/*
 * Handles FlutterBoost navigation requests. For native routes, a Flutter page name is mapped to an
 * activity, which is started for result from the current activity held by
 * SampleApplicationLike.activityTracker. The request code from options is passed so the result can
 * go back to the caller. Unknown page names are ignored. Flutter routes open a
 * FlutterBoostActivity on the cached engine with a transparent background. Every branch assumes
 * the tracker has a current activity.
 */
package net.zalrodor.zenvivel;

import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.orhanobut.logger.Logger;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import net.zalrodor.zenvivel.activity.UpLoadOilCardPicActivity2;
import net.zalrodor.zenvivel.ktactivity.KPayEvaluateActivity;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;

class FlutterRouteHandler implements FlutterBoostDelegate {
    final SampleApplicationLike app;

    FlutterRouteHandler(SampleApplicationLike app) {
        this.app = app;
    }

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {

        Logger.d("Flutter - >  pushNativeRoute " + options.pageName());
        // Page names must match the Flutter side's strings exactly; any other name falls to
        // default, and nothing opens.
        switch (options.pageName()) {
            case "mine/audit": {
                // 加油卡上传识别页面
                Intent intent = new Intent(SampleApplicationLike.activityTracker.getCurrentActivity(), UpLoadOilCardPicActivity2.class);
                SampleApplicationLike.activityTracker.getCurrentActivity().startActivityForResult(intent, options.requestCode());
                break;
            }
            case "web/coupons": {
                // 优惠券
                Intent intent = new Intent(SampleApplicationLike.activityTracker.getCurrentActivity(), KWebActivity.class);
                // The arguments must contain url and title; a missing key gives null, and toString
                // throws NullPointerException.
                intent.putExtra("webUrl", options.arguments().get("url").toString());
                intent.putExtra("webTitle", options.arguments().get("title").toString());
                SampleApplicationLike.activityTracker.getCurrentActivity().startActivityForResult(intent, options.requestCode());
                break;
            }
            case "payCommentPage": {
                // 评价页面
                Intent intent = new Intent(SampleApplicationLike.activityTracker.getCurrentActivity(), KPayEvaluateActivity.class);
                // The orderId argument is required, and the from extra is always fixed to
                // WXPayEntryActivity.
                intent.putExtra("order_id", options.arguments().get("orderId").toString());
                intent.putExtra("from", "WXPayEntryActivity");
                SampleApplicationLike.activityTracker.getCurrentActivity().startActivityForResult(intent, options.requestCode());
                break;
            }
            case "stationDetailPage": {
                Intent intent = new Intent(SampleApplicationLike.activityTracker.getCurrentActivity(), KStationDetailActivity.class);
                intent.putExtra("stationId", options.arguments().get("stationId").toString());
                // isFleet and fromsource are fixed values for every launch from Flutter; only
                // stationId comes from the arguments.
                intent.putExtra("isFleet","0");
                intent.putExtra("fromsource", "5");
                SampleApplicationLike.activityTracker.getCurrentActivity().startActivityForResult(intent, options.requestCode());
                break;
            }
            case "web/webPage": {
                Intent intent = new Intent(SampleApplicationLike.activityTracker.getCurrentActivity(), KWebActivity.class);
                // Unlike web/coupons, only url is needed and no title extra is set.
                intent.putExtra("webUrl", options.arguments().get("url").toString());
                SampleApplicationLike.activityTracker.getCurrentActivity().startActivityForResult(intent, options.requestCode());
                break;
            }
            default: {
                break;
            }

        }
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        Logger.d("Flutter - >  pushFlutterRoute ");
        // destroyEngineWithActivity(false) keeps the shared cached engine alive after this
        // container closes. uniqueId ties the container to its FlutterBoost route, and pageName
        // and arguments become the page url and params.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .destroyEngineWithActivity(false).uniqueId(options.uniqueId()).url(options.pageName()).urlParams(options.arguments())
                .build(SampleApplicationLike.activityTracker.getCurrentActivity());
        // This uses startActivity, not startActivityForResult, so no request code is passed back
        // from this launch.
        SampleApplicationLike.activityTracker.getCurrentActivity().startActivity(intent);
    }
}
