/*
 * Feeds a pager with one image page per bitmap, and can wrap positions so the pages repeat nearly
 * without end. The constructor fixes the page count from the bitmap list. getView inflates or
 * reuses a page, shows the bitmap at the wrapped index and tags the image with the ad at that same
 * index. OnClick later reads that tag to choose which screen to open.
 */
package net.zalrodor.zenvivel.widget.autoScrollViewPager;

import ZenvivelServer.HomePageAd;
import ZenvivelServer.HomePageAdsOutput;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.GroupCouponDetails;
import net.zalrodor.zenvivel.activity.GroupCouponsAc;
import net.zalrodor.zenvivel.activity.InviteFriendsActivity;
import net.zalrodor.zenvivel.activity.StationDeatil150608;
import net.zalrodor.zenvivel.activity.StationLists;
import net.zalrodor.zenvivel.activity.WebActivity;
import net.zalrodor.zenvivel.data.IceForE;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private List<Bitmap> mBitmapList;
	/**
	 * Captured once in the constructor, and getPosition divides by it, so later changes to the
	 * bitmap list are not reflected here.
	 */
	private int	size;
	private boolean	isInfiniteLoop;
	HomePageAdsOutput info;

	public ImagePagerAdapter(Context context, List<Bitmap> imageIdList, HomePageAdsOutput info) {
		this.context = context;
		this.mBitmapList = imageIdList;
		this.size = mBitmapList.size();
		this.info = info;
		isInfiniteLoop = false;
	}

	/**
	 * In loop mode the pager reports Integer.MAX_VALUE pages so paging rarely reaches an end, and
	 * getPosition maps each position back into the list.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : mBitmapList.size();
	}

	/**
	 * get really position
	 */
	private int getPosition(int position) {
		// With 3 bitmaps, for example, position 7 maps to 7 % 3 = 1.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder holder;
		// The holder rides on the page's tag, while the ImageView's own tag carries the ad for
		// OnClick.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.imgs, null);
			holder.imageView = (ImageView) view.findViewById(R.id.my_img);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if(getPosition(position)>-1){
			holder.imageView.setImageBitmap(mBitmapList.get(getPosition(position)));
			holder.imageView.setOnClickListener(new OnClick());
			// Ads are looked up by the bitmap's index, so homePageAdListI must line up with the
			// bitmap list and be at least as long.
			if(info!=null)
				holder.imageView.setTag(info.homePageAdListI.get(getPosition(position)));
		}
		return view;
	}

	class OnClick implements View.OnClickListener {


		@Override
		public void onClick(View v) {
			// This is the tag set in getView; with none, the click opens nothing.
			HomePageAd info = (HomePageAd) v.getTag();
			if(info!=null){
				Intent intent = new Intent();
				new IceForE();
				if(info.type==1){//web页面
					intent.setClass(context,WebActivity.class);
					intent.putExtra("flag", 1);
					intent.putExtra("webUrl", info.url);
					context.startActivity(intent);
				}else if(info.type==2){//代金券，加油站
					// The url checks run in order and only the first match starts an activity; a
					// url that matches none does nothing.
					if (info.url.contains("grouponList")) {
						intent.setClass(context, GroupCouponsAc.class);
						context.startActivity(intent);
					} else if (info.url.contains("grouponDetails?id=")) {
						// For grouponDetails?id=12##type=3, the text after the first '=' is
						// 12##type=3, splitting on ## gives 12 and type=3, and the part after that
						// second '=' gives 3.
						String Moreinformation=info.url.substring(info.url.indexOf("=")+1);
						String[] 	MoreinfoList=Moreinformation.split("##");
						Moreinformation=MoreinfoList[1].substring(MoreinfoList[1].indexOf("=")+1);
						intent.setClass(context, GroupCouponDetails.class);
						intent.putExtra("groupcoupon_id", MoreinfoList[0]);
						intent.putExtra("groupcoupon_type", Moreinformation);
						context.startActivity(intent);
					} else if (info.url.contains("stationList")) {
						intent.setClass(context, StationLists.class);
						context.startActivity(intent);
					} else if (info.url.contains("stationDetails?id=")) {
						// The +4 skips "?id=", so stationDetails?id=45 yields 45.
						String siteIDd = info.url.substring(info.url.indexOf("?id=") + 4);
						intent.setClass(context, StationDeatil150608.class);
						intent.putExtra("stationID", siteIDd);
						context.startActivity(intent);
					} else if (info.url.indexOf("InvitIeFriends") != -1) {
						intent.setClass(context, InviteFriendsActivity.class);
						context.startActivity(intent);
					}
				}
			}
		}
	}
	
	private static class ViewHolder {
		ImageView imageView;
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * Returns the adapter so the call can be chained onto the constructor.
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

}
