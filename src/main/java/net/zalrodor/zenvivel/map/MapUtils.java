/*
 * Static helpers that start navigation to a destination. One passes the destination to the Baidu
 * Maps app through an intent URI. The other shows a cancellable loading dialog and asks
 * LocationService for one fix. It then opens GDNavActivity with the start and end points, or shows
 * a toast when the fix is null. The dialog is kept in a static field so that both the location
 * callback and the cancel listener can reach it.
 */
package net.zalrodor.zenvivel.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.net.URISyntaxException;

import net.zalrodor.zenvivel.activity.GDNavActivity;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class MapUtils {
	
	private static final String TAG = "MapUtils";	
	private static Dialog navLoading;
	
	private MapUtils() {
		
	}
	
	public static void openBaiduClientNavigation(Context context, String latitude, String longitude) {
		int versionBaidu = OpenClientUtil.getBaiduMapVersion(context);	
		// A reported version of 0 ends the call silently, without sending an intent.
		if (versionBaidu == 0) return ;
		final String mapUri = "intent://map/direction?"
				+ "destination=latlng:" + latitude + "," + longitude + "|"
				+ "&mode=driving&src=ejy"
				+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
		Log.i(TAG, "mapUri" + mapUri);
		Intent intent;
		try {
			intent = Intent.parseUri(mapUri, 0);
			// A new task is required when an activity is started from a context that may not be an
			// Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

	}
	
	public static void openLocalNavigation(final Activity context, final BDLocation endPoint) {
		final LocationService.LocationRequest request = new LocationService.LocationRequest() {
			@Override
			public void onLocationDone(BDLocation location) {
				// The dialog is taken and the static field cleared before anything else, so a
				// later cancel cannot dismiss it again. If the activity is finishing, the method
				// returns without dismissing the dialog.
				final Dialog dialog = navLoading;
				navLoading = null;
				if (context.isFinishing()) return;
				if (location == null) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					Toast toast = Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
					return;
				}
				Log.i("nav", "" + location);
				Log.i("nav", "" + endPoint);
				Intent intent = new Intent(context, GDNavActivity.class);
				intent.putExtra("point_start", location);
				intent.putExtra("point_end", endPoint);
				context.startActivity(intent);
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		};
		navLoading = Iu4ProgressDialog.createLoadingDialog(context, "正在规划路线...", true, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface di) {
				di.dismiss();
				// The field is cleared only if it still holds this dialog, because a newer call
				// may have replaced it.
				if (navLoading == di) {
					navLoading = null;
				}
				// Removing the request stops it from receiving onLocationDone, and LocationService
				// then calls its empty onLocationCanceled.
				LocationService.getLocationService(context).cancelRequest(request);
			}
		});
		navLoading.setCanceledOnTouchOutside(false);
		navLoading.show();
		VdsAgent.showDialog(navLoading);

		// The request keeps the non-continuous default, so it is dropped after its first delivery,
		// whether that is a fix or null.
		LocationService.getLocationService(context).sendLocationRequest(request);
	}

}
