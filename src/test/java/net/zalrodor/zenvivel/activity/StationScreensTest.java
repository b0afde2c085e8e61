package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.map.MapUtils;
import net.zalrodor.zenvivel.model.MyPoiInfo;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station map, destination search, QR scan, AMap navigation and the rating after payment. */
@RunWith(RobolectricTestRunner.class)
public class StationScreensTest extends ScreenCase {

    @Before
    public void located() {
        System.setProperty("stub.location", "22.5405,113.9536");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void unlocated() {
        System.clearProperty("stub.location");
    }

    @Test
    public void mapModeListsNearbyStationsAndReloadsThemNearASearchedDestination() throws Exception {
        signIn("13600000001");
        StationMapModeActivity map = Robolectric.buildActivity(StationMapModeActivity.class, new Intent(app, StationMapModeActivity.class)
                .putExtra("oiltype", "1").putExtra("showoiltype", "92#").putExtra("oilname", "92#").putExtra("toCommonCarType", 1)).setup().get();
        waitFor(() -> logged("POST /v1/station/stationListV6.do"));
        // the map style shipped in the assets is copied where the map reads it
        assertTrue(new java.io.File(app.getFilesDir(), "map.json").length() > 0);
        // a marker tap fills the station panel, which rises over the map's bottom edge
        waitFor(() -> !map.stationMarkers.isEmpty());
        new StationMarkerClickListener(map).onMarkerClick(map.stationMarkers.get(0));
        android.widget.TextView name = map.findViewById(R.id.station_name);
        waitFor(() -> map.penetrateScrollView.isShown() && name.getText().length() > 0);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue(at[1] + name.getHeight() <= map.getWindow().getDecorView().getHeight());
        // 输入目的地: a keyword lists the places holding it, the tapped one goes back to the map
        map.findViewById(R.id.top_item).performClick();
        Intent toSearch = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.search_input)).setText("海岸");
        ListView places = search.findViewById(R.id.lv_result);
        int row = waitFor(() -> {
            for (int i = 0; i < places.getChildCount(); i++) {
                if ("海岸示例广场".equals(((android.widget.TextView) places.getChildAt(i).findViewById(R.id.name)).getText().toString())) return i;
            }
            return null;
        });
        places.performItemClick(places.getChildAt(row), row, row);
        int loads = http.log().size();
        shadowOf(map).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // the map shows the place and centres on it, and the stations are asked for again around it
        assertEquals("海岸示例广场", map.destinationText.getText().toString());
        assertEquals(22.5152, map.baiduMap.getMapStatus().target.latitude, 1e-6);
        assertEquals(113.9391, map.baiduMap.getMapStatus().target.longitude, 1e-6);
        waitFor(() -> http.log().subList(loads, http.log().size()).stream().anyMatch(l -> l.contains("POST /v1/station/stationListV6.do"))
                && !map.stationMarkers.isEmpty());
    }

    @Test
    public void searchHandsBackAPoiFromTheHistory() {
        PoiInfo poi = new PoiInfo();
        poi.setName("科技园");
        poi.setUid("u1");
        poi.setAddress("深圳市南山区");
        poi.setLocation(new LatLng(22.54, 113.95));
        List<MyPoiInfo> history = new ArrayList<>();
        history.add(new MyPoiInfo(poi));
        AppPreferences.saveSearchHistory(app, (java.io.Serializable) history);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        ListView list = search.findViewById(R.id.lv_result);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("科技园", shadowOf(search).getResultIntent().getStringExtra("keyword"));
    }

    @Test
    public void tappingTheHistoryFooterBesideItsClearButtonKeepsTheSearch() {
        PoiInfo poi = new PoiInfo();
        poi.setName("科技园");
        poi.setLocation(new LatLng(22.54, 113.95));
        List<MyPoiInfo> history = new ArrayList<>();
        history.add(new MyPoiInfo(poi));
        AppPreferences.saveSearchHistory(app, (java.io.Serializable) history);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        ListView list = search.findViewById(R.id.lv_result);
        int footer = list.getCount() - 1;
        list.performItemClick(search.footerView, footer, footer);
        assertFalse(search.isFinishing());
    }

    @Test
    public void scanningAStationMiniProgramCodeLooksTheStationUp() throws Exception {
        signIn("13600000004");
        ScanWindow scan = Robolectric.buildActivity(ScanWindow.class, new Intent(app, ScanWindow.class)).setup().get();
        scan.handleDecode(new Result("http://app.example/wxmp/view/wxCode.ac?sId=1001", null, null, BarcodeFormat.QR_CODE), null);
        waitFor(() -> shadowOf(scan).getLastRequestedPermission() != null && shadowOf(scan).getLastRequestedPermission().requestCode == 1);
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals("未找到该二维码对应的油站", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void scanningAStationCodeOpensItsConfirmation() throws Exception {
        signIn("13600000002");
        ScanWindow scan = Robolectric.buildActivity(ScanWindow.class, new Intent(app, ScanWindow.class)
                .putExtra("decode", "http://stations.example/qrcode/1001")).setup().get();
        // Located, the screen asks for the phone state; granted, the located city is checked and the code looked up.
        waitFor(() -> shadowOf(scan).getLastRequestedPermission());
        scan.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        Intent confirm = nextStarted();
        assertEquals(ScanConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.hasExtra(ScanConfirmActivity.STATION_INFO));
    }

    @Test
    public void scanFromAWebPageReturnsTheTextAndAPaidOrderCodeOpensTheRating() {
        ScanWindow fromWeb = Robolectric.buildActivity(ScanWindow.class, new Intent(app, ScanWindow.class).putExtra("web_data", true)).setup().get();
        fromWeb.handleDecode(new Result("abc", null, null, BarcodeFormat.QR_CODE), null);
        assertEquals("abc", shadowOf(fromWeb).getResultIntent().getStringExtra("scan_data"));

        Robolectric.buildActivity(ScanWindow.class, new Intent(app, ScanWindow.class)
                .putExtra("decode", "example://jump/successPage?orderId=O77")).setup();
        Intent rating = nextStarted();
        assertEquals(EvaluateActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("O77", rating.getStringExtra("orderId"));
    }

    @Test
    public void navigationStartsFromTheFixToTheStation() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BDLocation station = new BDLocation();
        station.setLatitude(22.5431);
        station.setLongitude(114.0579);
        MapUtils.openLocalNavigation(from, station);
        Intent nav = nextStartedFrom(from);
        assertEquals(GDNavActivity.class.getName(), nav.getComponent().getClassName());
        GDNavActivity gd = Robolectric.buildActivity(GDNavActivity.class, nav).setup().get();
        assertTrue(gd.findViewById(R.id.navi_view) != null);
        // The stand-in engine has no native library: the screen says so.
        assertEquals("init navi Failed", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void ratesTheAttendantOfAPaidOrder() throws Exception {
        signIn("13600000003");
        String orderId = paidOrder();
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class, new Intent(app, EvaluateActivity.class)
                .putExtra("orderId", orderId).putExtra("from", "WXPayEntryActivity")).setup().get();
        // A first rating: the question of the order's evaluation pops up, its first grade is tapped.
        String grade = waitFor(() -> rate.evaluateQuestionInfo).getGradeList().get(0).getGradeName();
        android.widget.PopupWindow question = waitFor(() -> shadowOf(app).getLatestPopupWindow());
        assertEquals(grade, ((android.widget.TextView) question.getContentView().findViewById(R.id.tv_good)).getText().toString());
        question.getContentView().findViewById(R.id.ll_good).performClick();
        Intent done = nextStarted();
        assertEquals(net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1.class.getName(), done.getComponent().getClassName());
        assertEquals(orderId, done.getStringExtra("order_id"));
    }

    /** An order made and paid at the stand-in for the signed-in user. */
    private String paidOrder() throws Exception {
        String session = (String) SpUtils.get(app, "session_key", "");
        String q = "/oreo/order/build/v1?sessionKey=" + session + "&stationId=1001&oilId=1&oilgunId=11&originalCost=100&payType=3&orderSum=";
        Matcher due = Pattern.compile("应付([0-9.]+)元").matcher(get(q + "0").get("msg").getAsString());
        assertTrue(due.find());
        String orderId = get(q + due.group(1)).getAsJsonObject("data").get("orderId").getAsString();
        assertTrue(http.markPaid(orderId));
        return orderId;
    }
}
