/*
 * Builds a home screen with an ad carousel at the top and a station list below it that can be
 * pulled to refresh or extended at the bottom. The first onCreateView inflates and caches the root
 * view, seeds the list from Config and starts getHomeInfo. getHomeInfo fetches the ad data,
 * downloadtImages then fetches one bitmap per ad, and loadViewPage builds the pager and its dot
 * indicators. Station rows change only through the loadDatas broadcast, which replaces or appends
 * to list and switches the error panels. Refresh, load-more and retry clicks send messages 95 or
 * 96 to the host activity's handler.
 */
package net.zalrodor.zenvivel.activity.fragments;

import scan.camera.CameraManager;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.HomePageAd;
import ZenvivelServer.HomePageAdsOutput;
import ZenvivelServer.HomePageStationDetail;
import ZenvivelServer.HomePageStationInfoDetailListOutput;
import ZenvivelServer.OilPrice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.Main20150608;
import net.zalrodor.zenvivel.activity.StationDeatil150608;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.task.ConcurrentTask;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.ImageUtil;
import net.zalrodor.zenvivel.widget.GListView;
import net.zalrodor.zenvivel.widget.autoScrollViewPager.AutoScrollViewPager;
import net.zalrodor.zenvivel.widget.autoScrollViewPager.ImagePagerAdapter;

/**
 * Acts as the station list's refresh and load-more listener and as the click listener for the
 * three retry buttons. Its own onItemClick is empty; row taps go to an anonymous listener set in
 * onCreateView.
 */
public class MainDrawer150608 extends Fragment implements GListView.OnGListViewListener ,AdapterView.OnItemClickListener, View.OnClickListener {

	private LinearLayout viewGroup;
	private ImageView[] imageViews;
	private AutoScrollViewPager viewpa;
	/**
	 * Holds the carousel bitmaps, and loadViewPage replaces it on each call.
	 * MyOnPageChangeListener uses its size to map pager positions back to real images.
	 */
	private List<Bitmap> mBitmapList = new ArrayList<Bitmap>();
	private HomePageAdsOutput homePageAds;
	private GListView station_list;
	/**
	 * Backs stationListAdapter. The receiver can swap this reference for the list it receives, and
	 * later appends then go into that swapped list.
	 */
	private List<HomePageStationDetail> list = new ArrayList<HomePageStationDetail>();
	private stationListAdapter adapter;
	private View titleView;
	private RelativeLayout wrongLL;
	private LinearLayout error_location;
	private LinearLayout error_network;
	private LinearLayout error_datas;
	private Button refreshBtn1;
	private Button refreshBtn2;
	private Button refreshBtn3;
	/**
	 * Comes from the last broadcast, defaulting to 1. Rows use it to decide whether to show a
	 * discount and which offer banner to show, and it is passed on to the detail activity.
	 */
	private int cartype;
	private RelativeLayout titleLL;
	
	private BitmapUtils xBitmapUtils;
	/**
	 * Caches the root view so that inflation, listener setup, receiver registration and the first
	 * ad request happen once per fragment instance.
	 */
	private View mView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) { 
		// On later calls the cached view is only detached from its old parent, because a view that
		// still has a parent cannot be added to a new container.
		if(mView==null){
			mView = inflater.inflate(R.layout.mainview150608, null);
			xBitmapUtils = new BitmapUtils(getActivity());

			CameraManager.init(getActivity());
			
			titleLL   = (RelativeLayout) mView.findViewById(R.id.titleLL);
			wrongLL   = (RelativeLayout) mView.findViewById(R.id.wrongLL);
			error_location   = (LinearLayout) mView.findViewById(R.id.locationError);
			error_network   = (LinearLayout) mView.findViewById(R.id.networkError);
			error_datas   = (LinearLayout) mView.findViewById(R.id.datasError);
			
			refreshBtn1 = (Button)  mView.findViewById(R.id.refresh_btn1);
			refreshBtn1.setOnClickListener(this);
			refreshBtn2 = (Button)  mView.findViewById(R.id.refresh_btn2);
			refreshBtn2.setOnClickListener(this);
			refreshBtn3 = (Button)  mView.findViewById(R.id.refresh_btn3);
			refreshBtn3.setOnClickListener(this);

			View headView = inflater.inflate(R.layout.mainview150608head, null);
			
			// 加载轮播图
			viewGroup = (LinearLayout)headView.findViewById(R.id.viewGroup);
			viewpa = (AutoScrollViewPager) headView.findViewById(R.id.viewpager);
			viewpa.setOnPageChangeListener(new MyOnPageChangeListener());
			
			station_list = (GListView) mView.findViewById(R.id.station_list);

			station_list.addHeaderView(headView);
			station_list.showHeadView();
			station_list.setOnRefreshListener(this);
			station_list.setOnLoadMoreListener(this);
			station_list.setScrolllingListener(new GListView.ScrollListener() {
				
				@Override
				public void onScrolling(AbsListView pView, int pFirstVisibleItem,
						int pVisibleItecount, int pTotalItecount) {
						// The floating title bar stays hidden while the first visible item index
						// is 0 or 1, and shows once the list scrolls past that.
						if(pFirstVisibleItem<= 1){
							titleLL.setVisibility(View.GONE);
						}else{
							titleLL.setVisibility(View.VISIBLE);
						}
				}
			});
			
			new getHomeInfo().execute();
			// Registered only in this first-creation branch, so it pairs with the single
			// unregister in onDestroy.
			registerReceiverMethod();
			adapter = new stationListAdapter();
			station_list.setAdapter(adapter);
			
			station_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Positions 0 to 2 are not station rows, and the click maps the rest by an
					// offset of 3. For example, position 3 opens list.get(0) and position 5 opens
					// list.get(2).
					if(position>2){
						HomePageStationDetail homePageStation = list.get(position-3);
						Intent intent = new Intent();
						intent.setClass(getActivity(), StationDeatil150608.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("stationDetail",homePageStation);
						intent.putExtras(bundle); 
						intent.putExtra("cartype", cartype);
						startActivity(intent);  
					}
				}
			});
			
			// Shows cached stations from Config straight away, before the first broadcast arrives.
			HomePageStationInfoDetailListOutput StationList = Config.getStationList(getActivity()); 
			if(StationList !=null && StationList.homePageStationDetailListI!=null &&StationList.homePageStationDetailListI.size()>0){
				for(int i=0;i<StationList.homePageStationDetailListI.size();i++){
					list.add(StationList.homePageStationDetailListI.get(i));
				}
				adapter.notifyDataSetChanged();  
			} 
		}else{
			ViewGroup parent = (ViewGroup)mView.getParent();  
			if(parent!=null){
				parent.removeView(mView);  
			}
		}
		
		return mView;
	}

	/**
	 * When addState is false, this is a refresh that replaces the rows. The loc flag wins first,
	 * then a null result shows the network panel, an empty result shows the data panel, and
	 * anything else hides every panel. When addState is true, the new rows are appended instead.
	 */
	private BroadcastReceiver loadDatas = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean addstate = intent.getBooleanExtra("addState", false);
			boolean loc = intent.getBooleanExtra("loc", false);
			cartype = intent.getIntExtra("cartype", 1);
			HomePageStationInfoDetailListOutput result = (HomePageStationInfoDetailListOutput)intent.getSerializableExtra("datas"); 
			
			boolean noMore = false;
			if(!addstate){
				if(loc){
					wrongLL.setVisibility(View.VISIBLE);
					error_location.setVisibility(View.VISIBLE);
					error_network.setVisibility(View.GONE);
					error_datas.setVisibility(View.GONE);
				}else if(result==null){
					wrongLL.setVisibility(View.VISIBLE);
					error_network.setVisibility(View.VISIBLE);
					error_location.setVisibility(View.GONE);
					error_datas.setVisibility(View.GONE);
				}else if(result!=null && result.homePageStationDetailListI.size()==0){
					wrongLL.setVisibility(View.VISIBLE);
					error_datas.setVisibility(View.VISIBLE);
					error_network.setVisibility(View.GONE);
					error_location.setVisibility(View.GONE);
					// An empty result still replaces list, so old rows disappear behind the data
					// error panel. A null result, by contrast, leaves the previous rows in place.
					list = result.homePageStationDetailListI;
				}else{
					wrongLL.setVisibility(View.GONE);
					error_location.setVisibility(View.GONE);
					error_network.setVisibility(View.GONE);
					error_datas.setVisibility(View.GONE);
					list = result.homePageStationDetailListI;
				}
				station_list.onRefreshComplete();
			}else{
					// In append mode, a null result shows the network panel, while a non-null
					// empty result sets noMore, which is passed to onLoadMoreComplete.
					if(result!=null && result.homePageStationDetailListI.size()>0){
						wrongLL.setVisibility(View.GONE);
						error_location.setVisibility(View.GONE);
						error_network.setVisibility(View.GONE);
						error_datas.setVisibility(View.GONE);
						for(int i=0;i<result.homePageStationDetailListI.size();i++){
							list.add(result.homePageStationDetailListI.get(i));
						}
					}else if(result==null){
						wrongLL.setVisibility(View.VISIBLE);
						error_network.setVisibility(View.VISIBLE);
						error_location.setVisibility(View.GONE);
						error_datas.setVisibility(View.GONE);
					}else{
						noMore = true;
					}
					station_list.onLoadMoreComplete(noMore);
			}
			adapter.notifyDataSetChanged();
		}
	};
	
	private void registerReceiverMethod() {
		// Only broadcasts with exactly this action string reach loadDatas.
		IntentFilter update_AppFilter = new IntentFilter("net.zalrodor.zenvivel.mainview.loadDatas");
		getActivity().registerReceiver(loadDatas, update_AppFilter);
	}
	

	// 加载轮播图
	private void loadViewPage(Bitmap[] bitmaps) {
		mBitmapList = new ArrayList<Bitmap>();
		// The only caller in this file passes a non-null array, so the two bundled drawables are
		// used only when some other caller passes null.
		if (bitmaps == null) {
			mBitmapList.add(net.zalrodor.zenvivel.utils.BitmapUtils.createBitmap(getResources(),
					R.drawable.erefuel_main_adpicdefault));
			mBitmapList.add(net.zalrodor.zenvivel.utils.BitmapUtils.createBitmap(getResources(),
					R.drawable.erefuel_main_adpic1));
		} else {
			mBitmapList.clear();
			for (int i = 0; i < bitmaps.length; i++) {
				mBitmapList.add(bitmaps[i]);
			}
		}

		imageViews = new ImageView[mBitmapList.size()];
		viewGroup = (LinearLayout)mView.findViewById(R.id.viewGroup);
		viewGroup.removeAllViews();
		// Each dot is 10 by 10 pixels with 5 pixel side margins. These are raw pixels, not dp, and
		// one params object is shared by all dots.
		LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(10, 10);
		rl.setMargins(5, 0, 5, 0);
		for (int i = 0; i < mBitmapList.size(); i++) {
			imageViews[i] = new ImageView(getActivity());
			imageViews[i].setLayoutParams(rl);
			if (i == 0) {
				imageViews[i]
						.setImageResource(R.drawable.erefuel_main_adpic_point_light);
			} else {
				imageViews[i]
						.setImageResource(R.drawable.erefuel_main_adpic_point);
			}
			viewGroup.addView(imageViews[i]);
		} 
		
		// A single image gets a non-looping pager with no auto-scroll. Several images loop every
		// 5000 ms, starting at size times 10000 so the user can swipe backwards a long way. For
		// example, 3 images start at item 30000, and 30000 % 3 = 0 selects the first image and the
		// first dot.
		if(mBitmapList.size()==1){
			viewpa.setAdapter(new ImagePagerAdapter(getActivity(), mBitmapList, homePageAds).setInfiniteLoop(false));
		}else{
			viewpa.removeAllViews();
			viewpa.setAdapter(new ImagePagerAdapter(getActivity(), mBitmapList,homePageAds).setInfiniteLoop(true));
			viewpa.setInterval(5000);
			viewpa.startAutoScroll();
			viewpa.setCurrentItem(mBitmapList.size() * 10000);
		}
		  
	}
	
	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int i) {
			// Turns the looping page number into a real index, so page 30004 with 3 images gives
			// index 1. Each pass of the loop relights the selected dot and dims every other dot.
			int index = i % mBitmapList.size();
			for(int p=0;p<imageViews.length;p++){
				imageViews[index].setImageResource(R.drawable.erefuel_main_adpic_point_light);
				if (index != p) {
					imageViews[p].setImageResource(R.drawable.erefuel_main_adpic_point);
				} 
			}

		}

	}

	/**
	 * getCount adds one for a title row at adapter position 0, and station rows read
	 * list.get(position - 1). getItem and getItemId return placeholders.
	 */
	class stationListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size()+1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {  
			View view = null;
			if(position==0){
				// The title view is built once and tagged "title". Every row shares one view type,
				// so the list can hand this view back as convertView, and the tag check below then
				// inflates a fresh station row instead.
				if (titleView==null) {  
					titleView = View.inflate(getActivity(),R.layout.mainview150608_title, null);
					titleView.setTag("title");	
				}
				view =  titleView; 
			}else{
				// 列表展示内容
				HomePageStationDetail homePageStation = list.get(position-1);
				if(convertView==null){
					convertView = View.inflate(getActivity(),R.layout.mainview150608_list_items, null);
				}
				String tag = (String) convertView.getTag();
				if(tag!=null && tag.equals("title")){
					convertView = View.inflate(getActivity(),R.layout.mainview150608_list_items, null);
				}
				
				RatingBar ratingbar = (RatingBar)convertView.findViewById(R.id.Ratingbar);  
				ImageView station_img = (ImageView)convertView.findViewById(R.id.station_img);    
				ImageView ejyicon = (ImageView)convertView.findViewById(R.id.ejyicon); 
				ImageView youhuiimg = (ImageView)convertView.findViewById(R.id.youhuiimg);   
				TextView station_name = (TextView)convertView.findViewById(R.id.station_name); 
				TextView ratingValue = (TextView)convertView.findViewById(R.id.ratingValue);   
				TextView youhuivalue = (TextView)convertView.findViewById(R.id.youhuivalue); 
				TextView station_address = (TextView)convertView.findViewById(R.id.station_address); 
				TextView station_distance = (TextView)convertView.findViewById(R.id.station_distance); 
				TextView youhuititle = (TextView)convertView.findViewById(R.id.youhuititle); 
				TextView noejy = (TextView)convertView.findViewById(R.id.noejy); 
				RelativeLayout youhuill  = (RelativeLayout)convertView.findViewById(R.id.youhuill);  
				LinearLayout youhuicontent = (LinearLayout)convertView.findViewById(R.id.youhuicontent);
				// Clears the price lines left by a recycled row before adding new ones.
				youhuicontent.removeAllViews();
				// Stations with isSupportEJY show a remote picture, rating, discount and oil price
				// offers. All other stations hide these and show a placeholder picture and the
				// noejy label.
				if(homePageStation.isSupportEJY){ 
					noejy.setVisibility(View.GONE);
					ejyicon.setVisibility(View.VISIBLE);
					xBitmapUtils.display(station_img,homePageStation.picUrl);
					 
					// The discount, shown with the 折 suffix, appears only for car type 1.
					if(!TextUtils.isEmpty(homePageStation.discount) && cartype==1){
						youhuivalue.setVisibility(View.VISIBLE);
						youhuivalue.setText(homePageStation.discount+"折"); 
					}else{
						youhuivalue.setVisibility(View.GONE); 
					} 
					  
					if(!TextUtils.isEmpty(homePageStation.starNum)){
						ratingbar.setVisibility(View.VISIBLE); 
						ratingbar.setRating(Float.valueOf(homePageStation.starNum));
						ratingValue.setVisibility(View.VISIBLE);
						ratingValue.setText(homePageStation.starNum);
					}else{
						ratingbar.setVisibility(View.VISIBLE); 
						ratingbar.setRating(0);
						ratingValue.setVisibility(View.GONE);
					}
					if(homePageStation.oilPriceListI.size()>0){
						// Only car types 2, 3 and 5 set the banner image and title. Any other
						// value leaves whatever the layout or the recycled row already had.
						switch(cartype){
			    				case 2:
			    					youhuiimg.setBackgroundResource(R.drawable.taxi1);
			    					youhuititle.setText("出租车特惠");
			    					break;
			    				case 3:
			    					youhuiimg.setBackgroundResource(R.drawable.truck1);
			    					youhuititle.setText("货车特惠");
			    					break;
			    				case 5:
			    					youhuiimg.setBackgroundResource(R.drawable.special1);
			    					youhuititle.setText("专车/快车特惠");
			    					break;
			    			}
						youhuill.setVisibility(View.VISIBLE);
						// Every price line is 100 dp wide and wraps its height.
						LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(Convert.dp2px(getActivity(), 100),
							LinearLayout.LayoutParams.WRAP_CONTENT);
						for(int i=0;i<homePageStation.oilPriceListI.size();i++){
							OilPrice oilPrice = homePageStation.oilPriceListI.get(i);
							// For example, oilCode 92 and reducePrice 0.5 give "92 -0.5元/L".
							// Everything from the first "-" to the end is coloured red, and the
							// rest stays dark grey.
							SpannableString  priceText = new SpannableString(oilPrice.oilCode+" -"+oilPrice.reducePrice +"元/L");
							priceText.setSpan(new ForegroundColorSpan(0xFFFF6464), priceText.toString().indexOf("-"), priceText.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							TextView tv = new TextView(getActivity());
							tv.setText(priceText); 
							tv.setTextColor(0xFF323232);
							tv.setGravity(Gravity.RIGHT);
							tv.setTextSize(12); 
							youhuicontent.addView(tv, ll);
						}
					}else{
						youhuill.setVisibility(View.GONE);
					}  
					
				}else{
					noejy.setVisibility(View.VISIBLE);
					youhuill.setVisibility(View.GONE);
					ejyicon.setVisibility(View.GONE);
					youhuivalue.setVisibility(View.GONE);
					ratingbar.setVisibility(View.GONE);
					ratingValue.setVisibility(View.GONE);
					station_img.setImageResource(R.drawable.erefuel_olistationpic160x120_list);
				}
				
				station_name.setText(homePageStation.stationName);
				station_address.setText(homePageStation.stationAddress); 
				station_distance.setText(homePageStation.distince);
				
				view =  convertView;
			}
			
			
			return 	view;
			
			
		}

	}


	/**
	 * 获取主页展示面板信息
	 */
	class getHomeInfo extends ConcurrentTask<Void, Void, Void> {
		private Config config;

		@Override
		protected Void doInBackground(Void... params) {
			// Stores the server reply in the shared homePageAds field, which downloadtImages and
			// ImagePagerAdapter both read later.
			config = new Config(getActivity());
			AppUtils appUtils = new AppUtils(getActivity());
			BasicInfov2 basicInfov2 = new BasicInfov2(2,appUtils.getUserId(),appUtils.getVersionName(),appUtils.getCarType());
			IceForE mE = new IceForE();
			homePageAds = mE.homePageAdsByVersion(basicInfov2);
			return null;
		}

		@Override
		protected void onPostExecute(Void Result) {
			super.onPostExecute(Result);
			// The images are downloaded only when the reply exists, reports success and carries an
			// ad list. Otherwise loadViewPage is never called.
			if (homePageAds != null && homePageAds.reasonOutputI.rst) {
				if(homePageAds.homePageAdListI!=null){
					new downloadtImages().execute();
				}
			}
		}
	}
	

	/**
	 * Fills one bitmap slot per ad. It tries ImageUtil's stored copy first, and otherwise
	 * downloads and decodes the image, then saves it when external storage is mounted. An
	 * IOException leaves that slot null and moves on to the next ad.
	 */
	class downloadtImages extends ConcurrentTask<Void, Void, Void> {
		Bitmap[]  bitmaps;
		@SuppressWarnings("static-access")
		@Override
		protected Void doInBackground(Void... params) {
			// The array is sized to the ad count so that slot i always matches ad i, which is the
			// order ImagePagerAdapter receives alongside homePageAds.
			bitmaps = new Bitmap[homePageAds.homePageAdListI.size()];
			ImageUtil iu = new ImageUtil();
			for (int i = 0; i < homePageAds.homePageAdListI.size(); i++) {
				try {
					HomePageAd homePageAd = homePageAds.homePageAdListI.get(i);
					Bitmap image =iu.getImage(homePageAd.imgUrl);
				if(image==null){
					URL myFileUrl = new URL(homePageAd.imgUrl);
					URLConnection conn = myFileUrl.openConnection();
					conn.connect();
					BufferedInputStream bis = new BufferedInputStream(
							conn.getInputStream(), 8192);
					Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(bis);
					} finally {
						bis.close();
					}
					bitmaps[i] = bitmap;
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						iu.saveBmpToSd(bitmap, homePageAd.imgUrl);
					}
				}else{
					bitmaps[i] = image;
				}
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void Result) {
			super.onPostExecute(Result);
			// Skipped when the fragment has no activity or the activity is finishing, because
			// getResources and the view setup need an attached fragment.
			if (getActivity() != null && !getActivity().isFinishing()) {
				// A failed download shows the default picture, so each slide keeps its own ad.
				for (int i = 0; i < bitmaps.length; i++) {
					if (bitmaps[i] == null) {
						bitmaps[i] = net.zalrodor.zenvivel.utils.BitmapUtils.createBitmap(getResources(),
								R.drawable.erefuel_main_adpicdefault);
					}
				}
				loadViewPage(bitmaps); 
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		
	}
	@Override
	public void onClick(View v) {
		// All three retry buttons do the same thing as a pull-to-refresh. The cast requires the
		// host activity to be Main20150608.
		Main20150608 parent = (Main20150608) getActivity();
		parent.handler.sendEmptyMessage(95);// 搜索附近油站
	}

	@Override
	public void onRefresh() {
		// Hides the load-more footer before asking the host for fresh data.
		station_list.showFooter(false);
		Main20150608 parent = (Main20150608) getActivity();
		parent.handler.sendEmptyMessage(95);// 搜索附近油站
	}
	@Override
	public void onLoadMore() { 
		Main20150608 parent = (Main20150608) getActivity();
		// Asks for the next page, and the receiver's append branch handles data that arrives with
		// addState set to true.
		parent.handler.sendEmptyMessage(96);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters in onDestroy rather than onDestroyView, because the receiver, like the
		// cached view, lives as long as the fragment instance.
		getActivity().unregisterReceiver(loadDatas);
	}
	
}
