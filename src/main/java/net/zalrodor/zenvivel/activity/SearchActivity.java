/*
 * Lets the user pick a place, either from saved search history or from Baidu POI search, and
 * returns it to the caller. onCreate binds views, creates a POI search wired to its listener and
 * registers a text watcher. With no incoming keyword it shows history; otherwise it puts the
 * keyword into the box, which reaches the watcher. Tapping a row saves it at the front of history
 * unless its uid is already there, then finishes with RESULT_OK. Cancel, back or a tap on the
 * outer container finish with RESULT_CANCELED, and granted location permissions lead to a fresh
 * location request.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.adapter.PoiSearchAdapter;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.model.MyPoiInfo;
import net.zalrodor.zenvivel.utils.AppConstants;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.PermissionUtils;

/**
 * 搜索页面
 */
public class SearchActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {

  //应用上下文
  Activity activity;

  ImageView searchIcon;

  ImageView clearButton;

  EditText searchInput;

  TextView cancelButton;

  ListView resultList;

  RelativeLayout emptyView;

  TextView historyLabel;

  TextView emptyHistoryText;

  RelativeLayout searchContainer;

  //搜索的定位结果
  BDLocation location;

  //POI 搜索的结果
  List<PoiInfo> poiResults;

  //百度检索工具
  PoiSearch poiSearch;

  //历史纪录的Poi
  List<PoiInfo> historyPois;
  //底部视图
  View footerView;
  //清除历史纪录按钮
  private View clearHistoryButton;
  /**
   * Sent with the permission request and matched again in onRequestPermissionsResult.
   */
  private static final int REQUEST_CODE_PERMISSIONS = 100;
  private static final int REQUEST_CODE_SEARCH = 99;

  /**
   * onCreate overwrites this with the caller's "keyword" extra, which is null when the extra is
   * absent.
   */
  String keyword = "";

  Handler handler = new SearchRefreshHandler(this);

  int pageNum = 1;

  long searchDelay = 300l;

  /**
   * 初始化POI检索器
   */
  private void initPoiSearch() {

    // Released again in onDestroy, so each activity instance owns one search object.
    poiSearch = PoiSearch.newInstance();

    // Field initializers run before onCreate, so poiSearchListener already exists here.
    poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
  }

  //POI 搜索器监听
  OnGetPoiSearchResultListener poiSearchListener = new PoiSearchListener(this);

  /**
   * 初始化监听器
   */
  private void initListeners() {

    // The input takes focus and the window's soft input mode keeps the keyboard shown while this
    // screen is up.
    searchInput.setFocusable(true);
    searchInput.setFocusableInTouchMode(true);
    searchInput.requestFocus();
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams
            .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    // When the list has no adapter or an empty one, the ListView shows emptyView instead.
    resultList.setEmptyView(emptyView);
    resultList.setOnItemClickListener(this);

    // Registered before initSearchInput runs, so a preset keyword set there already reaches this
    // watcher.
    searchInput.addTextChangedListener(new SearchTextWatcher(this));
  }

  final void loadHistory() {

    // A null or empty result takes the same branch: no adapter, empty-history text shown, history
    // label hidden.
    List<MyPoiInfo> poiHistories = AppPreferences.getSearchHistory(activity);

    Logger.d("取出来的搜索历史" + poiHistories);

    if (null == poiHistories || poiHistories.isEmpty()) {

      resultList.setAdapter(null);
      emptyHistoryText.setVisibility(View.VISIBLE);
      historyLabel.setVisibility(View.GONE);

    } else {
      //模拟搜索结果的poi
      List<PoiInfo> historyPOiInfos = new ArrayList<>();
      // Each saved MyPoiInfo is copied into a Baidu PoiInfo so PoiSearchAdapter can render history
      // rows like search results; latitude and longitude become a LatLng.
      for (int i = 0; i < poiHistories.size(); i++) {

        PoiInfo poiInfo = new PoiInfo();

        MyPoiInfo myPoiInfo = poiHistories.get(i);

        String name = myPoiInfo.getName();
        String address = myPoiInfo.getAddress();
        String uid = myPoiInfo.getUid();
        int distance = myPoiInfo.getDistance();
        double x = myPoiInfo.latitude;
        double y = myPoiInfo.longitude;

        poiInfo.setName(name);
        poiInfo.setAddress(address);
        poiInfo.setUid(uid);
        poiInfo.setDistance(distance);
        poiInfo.setLocation(new LatLng(x, y));

        historyPOiInfos.add(poiInfo);
      }
      historyPois = historyPOiInfos;
      resultList.setAdapter(new PoiSearchAdapter(historyPOiInfos, activity, true, keyword));

      // The footer is added without data, so a tap on the footer row yields a null item, which
      // onItemClick ignores.
      footerView = LayoutInflater.from(activity).inflate(R.layout.search_foot_view, null);
      clearHistoryButton = footerView.findViewById(R.id.clearHistory);


      clearHistoryButton.setOnClickListener(new ClearSearchClickListener(this));
      resultList.addFooterView(footerView);
      resultList.setFooterDividersEnabled(false);
    }
  }

  /**
   * 发起定位请求
   */
  private void startLocation() {

    LocationManager2.getInstance(activity).requestLocation(new NearbyLocationListener(this));
  }

  /**
   * 点击取消按钮，或者点击返回键
   */
  private void cancelAndFinish() {
    Logger.d("finishAc");
    // An empty intent with RESULT_CANCELED tells the caller no place was chosen.
    setResult(RESULT_CANCELED, new Intent());
    finish();

  }

  @Override
  public void onBackPressed() {

    // super is not called; cancelAndFinish sets the result and finishes instead.
    cancelAndFinish();
  }

  /**
   * 获取定位权限后重新发起定位
   */
  final void retryLocation() {

    // Uses LocationSearchListener, a different listener from the one startLocation passes.
    LocationManager2.getInstance(activity).requestLocation(new LocationSearchListener(this));
  }


  final void requestPermissions() {

    // Location and storage permissions are asked for together under one request code, with a
    // message and a callback for when they are granted.
    final String[] permissions = new String[] {
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    PermissionUtils.requestPermissions(activity, permissions,
            REQUEST_CODE_PERMISSIONS, "需要定位权限和存储权限", new SearchPermissionCallback(this));
  }

  /**
   * 初始化搜索框 默认展示历史纪录
   */
  private void initSearchInput() {

    // TextUtils.isEmpty is true for both null and "", so a missing extra also shows history.
    if (TextUtils.isEmpty(keyword)) {

      loadHistory();
    } else {
      searchInput.setText(keyword);
      // Puts the cursor after the last character of the preset keyword.
      searchInput.setSelection(searchInput.getText().length());
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_search);
    // Must be set before initListeners and loadHistory, which use it for the window and for
    // preferences.
    activity = this;
    this.keyword = this.getIntent().getStringExtra("keyword");

    // Order matters: views must be bound before initListeners touches them, and the watcher must
    // exist before initSearchInput may set text.
    findViews();
    initPoiSearch();
    initListeners();
    initSearchInput();
  }

  /**
   * 该条目的点击事件,点击后，结束该界面，并将poiInfo 传递出去
   */
  @Instrumented
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    Logger.d("onItemClick==" + position);

    // With a footer attached, getItem goes through the ListView's wrapping adapter, so the footer
    // position returns null here.
    PoiInfo poiInfo = (PoiInfo) parent.getAdapter().getItem(position);
    if (poiInfo == null) {
      return;
    }

    MyPoiInfo myPoiInfo = new MyPoiInfo(poiInfo);
    Logger.d("myPoiInfo.getUid():" + myPoiInfo.getUid());
    Logger.d("myPoiInfo.getName():" + myPoiInfo.getName());
    String uid = myPoiInfo.getUid();
    Logger.d("myPoiInfo:" + myPoiInfo);

    List<MyPoiInfo> history = AppPreferences.getSearchHistory(activity);
    // A missing history starts empty. The next check drops at most one entry: with
    // DEFAULT_PAGE_SIZE as N and N+2 saved items, only index N goes, leaving N+1. This trim is
    // saved only if a new entry is added.
    if (history == null)
      history = new ArrayList<>();
    //限制历史纪录条数
    if (history.size() > AppConstants.DEFAULT_PAGE_SIZE)
      history.remove(AppConstants.DEFAULT_PAGE_SIZE);

    boolean isRepeat = false;

    // Matching uses TextUtils.equals, which is null-safe, so two null uids also count as a repeat;
    // a repeat leaves the saved list and its order unchanged.
    for (int i = 0; i < history.size(); i++) {

      if (TextUtils.equals(history.get(i).getUid(), uid)) {
        isRepeat = true;
      }
    }
    //添加历史纪录，不重复添加
    if (!isRepeat) {

      // New entries go to index 0, so the saved list runs newest first.
      history.add(0, myPoiInfo);

      AppPreferences.saveSearchHistory(activity, (Serializable) history);
    }

    Intent intent = new Intent();
    // The caller gets the place name under "keyword" and the PoiInfo itself under "poi".
    intent.putExtra("keyword", poiInfo.getName());
    intent.putExtra("poi", poiInfo);
    setResult(RESULT_OK, intent);
    finish();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the Baidu search instance created in initPoiSearch.
    poiSearch.destroy();
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[]
          permissions,
                                         @NonNull final int[] grantResults) {

    if (requestCode == REQUEST_CODE_PERMISSIONS) {
      int index = PermissionUtils.getFirstUngrantedIndex(activity, permissions, grantResults);
      // A negative index means every requested permission was granted.
      if (index < 0) {
        //权限已获取
        retryLocation();
      } else {
        // On denial only a toast is shown and no location is requested; the toast is also reported
        // to the GrowingIO agent.
        Toast toast = Toast.makeText(activity, "请在系统设置中打开手机定位权限", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
      }
    }
  }

  protected void findViews() {
    searchIcon = (ImageView) findViewById(R.id.searchIcon);
    clearButton = (ImageView) findViewById(R.id.clear_button);
    clearButton.setOnClickListener(this);

    searchInput = (EditText) findViewById(R.id.search_input);
    cancelButton = (TextView) findViewById(R.id.cancel);
    cancelButton.setOnClickListener(this);
    resultList = (ListView) findViewById(R.id.lv_result);
    emptyView = (RelativeLayout) findViewById(R.id.emptyView);
    historyLabel = (TextView) findViewById(R.id.historyLabel);
    emptyHistoryText = (TextView) findViewById(R.id.emptyHistoryText);
    searchContainer = (RelativeLayout) findViewById(R.id.searchContainer);

    // A tap on the container around the list cancels, the same as the cancel button.
    searchContainer.setOnClickListener(this);
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    int id = v.getId();
    Logger.d("view:" + v);
    Logger.d("onClick:" + id);
    switch (id) {
      case R.id.cancel:
        Logger.d("cancel点击事件");
        cancelAndFinish();
        break;
      case R.id.clear_button:
        // Clearing the text also fires the watcher registered in initListeners.
        searchInput.setText("");
        break;
      case R.id.searchContainer:
        cancelAndFinish();
        Logger.d("searchContainer点击事件");
        break;

      default:
        break;
    }

  }
}
