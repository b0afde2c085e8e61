/*
 * Shows the user's account page as a ListView: a header row with nickname and avatar read from
 * Config, then menu rows built from the parallel itemsStr and imgs arrays. onCreate turns the
 * app's cached QueryMyInfoOutput into menuMap (right-hand texts keyed by menu title) and decides
 * whether the invite row stays; this runs before onCreateView builds the adapter. Each row is
 * tagged with its drawable id from imgs, and onClick switches on that tag to start an activity,
 * sending login-gated entries to the phone verification screen when logged out. onResume redraws
 * the rows so badges and nickname follow changes.
 */
package net.zalrodor.zenvivel.activity.fragments;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.GetUserInfoOutput0918;
import ZenvivelServer.MyInfo;
import ZenvivelServer.QueryMyInfoOutput;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.IdentifyingCodeActivity;
import net.zalrodor.zenvivel.activity.InviteFriendsActivity;
import net.zalrodor.zenvivel.activity.MyGroupCoupos;
import net.zalrodor.zenvivel.activity.MyOrderList;
import net.zalrodor.zenvivel.activity.MyPresent;
import net.zalrodor.zenvivel.activity.MyVipCards;
import net.zalrodor.zenvivel.activity.Mymessage;
import net.zalrodor.zenvivel.activity.SetingActivity;
import net.zalrodor.zenvivel.activity.SuggestionActivity;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.LoginStateUtils;

public class Myself extends Fragment implements View.OnClickListener {
	private MenuAdapter adapter;
	private Config config;
	private View meView;
	private BitmapUtils xBitmapUtils;
	private EjyApp app;
	private QueryMyInfoOutput userInfo;
	/**
	 * Request codes passed to openUserPhone when a login-gated row is tapped while logged out.
	 */
	private static final int REQUEST_CODE_MESSAGE = 70;
	private static final int REQUEST_CODE_VIP = 71;
	private static final int REQUEST_CODE_GROUPCOUPOS = 72;
	private static final int REQUEST_CODE_SUGGESTION = 74;
	/**
	 * Kept only in memory for this instance; once true, the coupon row shows its plain icon even
	 * if the server still reports a red dot.
	 */
	private boolean isCouponRead=false;// yes if clicked=true
	/**
	 * Index 1 is the invite row, which updateView either retitles or removes. A "##1" suffix makes
	 * ItemView hide the row divider, while a plain title shows it.
	 */
	private String[] itemsStr = { "个人资料", "邀请好友得加油券", "会员卡", "加油券##1", "优惠券##1", "加油历史",
			"设置", "意见反馈##1" };
	/**
	 * Must stay index-aligned with itemsStr: it supplies each row's icon and, through setTag, the
	 * id that onClick switches on.
	 */
	private int[] imgs = { R.drawable.erefuel_me_icon_me,
			R.drawable.erefuel_me_icon_invite, R.drawable.erefuel_me_icon_vip,
			R.drawable.erefuel_me_icon_groupbuy,
			R.drawable.erefuel_me_icon_gift,
			R.drawable.erefuel_me_icon_history,
			R.drawable.erefuel_me_icon_setting,
			R.drawable.erefuel_me_icon_opinion };

	/**
	 * Same as imgs without the invite icon, swapped in when the invite row is removed so the
	 * indices still line up.
	 */
	private int[] imgnoInvites = { R.drawable.erefuel_me_icon_me,
			R.drawable.erefuel_me_icon_vip, R.drawable.erefuel_me_icon_groupbuy,
			R.drawable.erefuel_me_icon_gift,
			R.drawable.erefuel_me_icon_history,
			R.drawable.erefuel_me_icon_setting,
			R.drawable.erefuel_me_icon_opinion };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = new Config(getActivity());
		xBitmapUtils = new BitmapUtils(getActivity());
		app = (EjyApp) getActivity().getApplication();
		userInfo = app.getUserInfo();
		updateView();
	}

	/**
	 * Stays null when there is no info list. Otherwise it holds the server values for types 1 to 6
	 * keyed by title, and a later entry of the same type overwrites an earlier one.
	 */
	Map<String, String> menuMap;

	/**
	 * 加载后台返回页面数据
	 */
	private void updateView() {

		// With no user info or an empty list, all eight rows stay, including the invite row with
		// its default title, and isShow stays false.
		if (userInfo != null && userInfo.myInfoListI != null
				&& userInfo.myInfoListI.size() > 0) {
			menuMap = new HashMap<String, String>();
			String inviteStr = "";
			for (int i = 0; i < userInfo.myInfoListI.size(); i++) {
				MyInfo myinfo = userInfo.myInfoListI.get(i);
				String key = "";
				switch (myinfo.type) {
				case 1:
					key = "消息中心";
					break;
				case 2:
					key = "加油历史";
					break;
				case 3:
					key = "会员卡";
					break;
				case 4:
					key = "加油券";
					break;
				case 5:
					key = "优惠券";
					break;
				case 6:
					key = "优惠券红点";
					break;

				default:
					break;
				}
				// Types 1 to 6 are the only ones stored. Type 7 carries the invite title and goes
				// to inviteStr, while other types are ignored.
				if(myinfo.type>=1 && myinfo.type<=6){
					menuMap.put(key.trim(), myinfo.value);
				}
								
				if (myinfo.type == 7) {
					inviteStr = myinfo.value; //拿到是否有邀请好友信息	
				}
			}

			// For example, a type 7 value "X" makes row 1 read "X" (no suffix, so its divider
			// shows). An empty value drops row 1, leaving seven titles and seven icons.
			if (inviteStr != null && !"".equals(inviteStr)) {
				isShow = true;
				itemsStr[1] = inviteStr;
			} else {
				// A second call with the shortened array would drop index 1 again, so this must
				// run once per instance, as onCreate does.
				itemsStr = delteArray(itemsStr);
				this.imgs = imgnoInvites;
			}
		}
	}

	/**
	 * boolean 接收MyInfo是否返回为空，false为不返回，其他返回显示邀请好友
	 */
	boolean isShow = false;

	/**
	 * 加油图标： erefuel_me_icon_groupbuy 加油历史记录： erefuel_me_icon_history 个人资料：
	 * erefuel_me_icon_me 优惠券： erefuel_me_icon_gift 设置： erefuel_me_icon_setting
	 * VIP卡： erefuel_me_icon_vip 意见反馈： erefuel_me_icon_opinion
	 */

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached across view recreation. On reuse it is first detached from
		// its old parent, because Android refuses to add a view that already has one.
		if (meView == null) {
			meView = inflater.inflate(R.layout.fragment4, container, false);
			ListView lists = (ListView) meView.findViewById(R.id.lists);
			adapter = new MenuAdapter();
			lists.setAdapter(adapter);
			lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The tapped row view goes to onClick, which reads the tag ItemView set. The
					// header row carries imgs[0], so tapping it opens the profile entry.
					onClick(view);
				}
			});
		} else {
			ViewGroup parent = (ViewGroup) meView.getParent();
			if (parent != null) {
				parent.removeView(meView);
			}
		}
		return meView;
	}

	private void openUserPhone(int requestCode) {
		Intent intent = new Intent(getActivity(), IdentifyingCodeActivity.class);
		intent.putExtra("submit_phone_falg", "login");
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer drawable id set in ItemView.updateView, so every case below is a
		// drawable resource id.
		int idx = ((Integer) v.getTag()).intValue();
		Intent intent = new Intent();
		switch (idx) {
		case R.drawable.erefuel_me_icon_me:
			if (LoginStateUtils.isLoggedIn(getActivity())) {
				intent.setClass(getActivity(), Mymessage.class);
				startActivity(intent);
			} else {
				openUserPhone(REQUEST_CODE_MESSAGE);
			}
			break;
		case R.drawable.erefuel_me_icon_vip:// 会员卡
			if (LoginStateUtils.isLoggedIn(getActivity())) {
				intent.setClass(getActivity(), MyVipCards.class);
				startActivity(intent);
			} else {
				openUserPhone(REQUEST_CODE_VIP);
			}
			break;
		case R.drawable.erefuel_me_icon_groupbuy:// 加油券
			if (LoginStateUtils.isLoggedIn(getActivity())) {
				intent.setClass(getActivity(), MyGroupCoupos.class);
				startActivity(intent);
			} else {
				openUserPhone(REQUEST_CODE_GROUPCOUPOS);
			}
			break;
		case R.drawable.erefuel_me_icon_gift:// 优惠券
			// The red dot is cleared right away on the tapped row, and isCouponRead keeps it
			// cleared on later redraws.
			isCouponRead=true;
			((ImageView) v.findViewById(R.id.icon))
					.setImageResource(R.drawable.erefuel_me_icon_gift);
			intent.setClass(getActivity(), MyPresent.class);
			startActivity(intent);
			break;
		case R.drawable.erefuel_me_icon_setting:// 设置
			intent.setClass(getActivity(), SetingActivity.class);
			startActivity(intent);
			break;
		case R.drawable.erefuel_me_icon_history:// 加油历史
			intent.setClass(getActivity(), MyOrderList.class);
			startActivity(intent);
			break;
		case R.drawable.erefuel_me_icon_opinion:// 意见反馈
			if (LoginStateUtils.isLoggedIn(getActivity())) {
				intent.setClass(getActivity(), SuggestionActivity.class);
				startActivity(intent);
			} else {
				openUserPhone(REQUEST_CODE_SUGGESTION);
			}

			break;
		case R.drawable.erefuel_me_icon_invite:// 邀请好友得加油券
			if (LoginStateUtils.isLoggedIn(getActivity())) {
				Config config2 = new Config(getActivity());
				SharedPreferences.Editor editor = config2.edit();
				// Once this reads 1, ItemView stops showing the invite red dot. Commit writes it
				// synchronously before the next screen opens.
				editor.putInt("invite_friend", 1);// 1 已点击
				editor.commit();
				((ImageView) v.findViewById(R.id.icon))
						.setImageResource(R.drawable.erefuel_me_icon_invite);
				// 邀请朋友
				intent.setClass(getActivity(),InviteFriendsActivity.class);
				startActivity(intent);
			} else {
				// A logged-out tap on the invite row reuses the group-coupon request code.
				openUserPhone(REQUEST_CODE_GROUPCOUPOS);
			}
			break;
		}
	}

	/**
	 * getCount reads itemsStr each time it is called, so the row count follows any shortening done
	 * in updateView.
	 */
	class MenuAdapter extends BaseAdapter {
		AbsListView.LayoutParams ll = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);

		@Override
		public int getCount() {
			return itemsStr.length;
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
			ItemView view;
			// A recycled ItemView may already hold both a header and an item child; updateView
			// toggles which one is visible.
			if (convertView == null) {
				view = new ItemView(getActivity());
			} else {
				view = (ItemView) convertView;
			}
			// Only position 0 is the header, and its itemsStr title is never displayed.
			boolean isHeader = (position == 0);
			view.updateView(itemsStr[position], position, isHeader);
			return view;
		}
	}

	class ItemView extends LinearLayout {
		public ItemView(Context context) {
			super(context);
		}

		View mHeader;
		TextView mUsername;
		TextView mSettingtxt;
		View mItem;
		ImageView mHeadImg;
		ImageView mIcon;
		TextView mDesc;
		RelativeLayout mDivider;

		/**
		 * Inflates the header or item layout the first time that kind of row is bound, then reuses
		 * it and hides the other, so a recycled view can switch roles.
		 */
		public void updateView(String title, int position, boolean header) {
			if (header) {
				if (mHeader == null) {
					mHeader = View.inflate(getActivity(), R.layout.userinfo,
							null);
					mUsername = (TextView) mHeader.findViewById(R.id.username);
					TextView myInfoTitle = (TextView) mHeader
							.findViewById(R.id.myinfo_title);
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myInfoTitle
							.getLayoutParams();
					if (!TextUtils.isEmpty(config.getString("nick_name"))) {
						mUsername.setText(config.getString("nick_name").trim());
					}
					mHeadImg = (ImageView) mHeader.findViewById(R.id.headImg);
					addView(mHeader);
				} else {
					mHeader.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(config.getString("nick_name"))) {
						mUsername.setText(config.getString("nick_name").trim());
					}
				}

				// The nickname text is set only when non-empty, so a recycled header keeps its
				// earlier text, and the hint shows only while the text is empty.
				mUsername.setHint("未设置昵称");

				String url = config.getString("account_head_img");

				xBitmapUtils.display(mHeadImg, url);

				if (mItem != null) {
					mItem.setVisibility(View.GONE);
				}
			} else {
				if (mItem == null) {
					mItem = View.inflate(getActivity(),
							R.layout.main_left_menu_items, null);
					mSettingtxt = (TextView) mItem
							.findViewById(R.id.settingtext);
					mIcon = (ImageView) mItem.findViewById(R.id.icon);
					mDesc = (TextView) mItem.findViewById(R.id.righttext_l);
					mDivider = (RelativeLayout) mItem.findViewById(R.id.divider);
					addView(mItem);
				} else {
					mItem.setVisibility(View.VISIBLE);
				}
				if (mHeader != null) {
					mHeader.setVisibility(View.GONE);
				}

				// "加油券##1" splits into two parts with "1" and hides the divider; a plain title
				// shows it. Any other shape returns before the icon, description and tag are
				// updated.
				String titleParts[] = title.split("##");
				if (titleParts.length == 2 && titleParts[1].equals("1")) {
					mSettingtxt.setText(titleParts[0]);
					if (mDivider != null) {
						mDivider.setVisibility(View.GONE);
					}
				} else if (titleParts.length == 1) {
					mSettingtxt.setText(titleParts[0]);
					if (mDivider != null) {
						mDivider.setVisibility(View.VISIBLE);
					}

				} else {
					return;
				}
				// 显示小红点
				int inviteFrinds = config.getInt("invite_friend");
				if (position == 1 && isShow) {
					if (inviteFrinds == 0) {
						mIcon.setImageResource(R.drawable.erefuel_me_icon_invite_point);
					} else {
						mIcon.setImageResource(imgs[position]);
					}
				} else if (titleParts[0].equals("优惠券")) {
					{
						// The coupon row gets the red-dot icon when the type 6 value exists, is
						// not "0", and the coupon row has not been tapped in this instance.
						String youhuijuan = menuMap != null ? menuMap.get("优惠券红点") : null;
						if(youhuijuan != null && !"0".equals(youhuijuan) && !isCouponRead){
							mIcon.setImageResource(R.drawable.erefuel_me_icon_gift_point);
						}else{
							mIcon.setImageResource(imgs[position]);

						}					
					}
				} else {
					mIcon.setImageResource(imgs[position]);
				}

				// The right-hand text is set only for titles found in menuMap; otherwise a
				// recycled row keeps its previous text.
				if (menuMap != null && menuMap.containsKey(titleParts[0])) {
					mDesc.setText(menuMap.get(titleParts[0]));
				}
			}
			// The header also gets tagged, with imgs[0], which sends header taps to the profile
			// case in onClick.
			setTag(imgs[position]);

		}
	}

	/**
	 * 加载用户用户信息
	 * 
	 */
	class GetUserInfoTask extends
			AsyncTask<Void, Void, GetUserInfoOutput0918> {
		private TextView userName;

		public GetUserInfoTask(TextView userName) {
			this.userName = userName;
		}

		private GetUserInfoOutput0918 userInfoOutput0918;

		/**
		 * Runs off the main thread: it builds the request from AppUtils (user id, version name,
		 * car type) and makes a blocking call through IceForE.
		 */
		@Override
		protected GetUserInfoOutput0918 doInBackground(Void... params) {
			IceForE ice = new IceForE();
			AppUtils appUtils = new AppUtils(getActivity()
					.getApplicationContext());
			BasicInfov2 basicInfov2 = new BasicInfov2(2, appUtils.getUserId(),
					appUtils.getVersionName(), appUtils.getCarType());
			userInfoOutput0918 = ice.getUserInfo0918(basicInfov2);
			return userInfoOutput0918;
		}

		@Override
		protected void onPostExecute(GetUserInfoOutput0918 result) {
			super.onPostExecute(result);
			// Nothing is saved unless the result exists and its rst flag is true. All profile
			// fields go into Config and are committed together at the end.
			if (result != null && result.reasonOutputI.rst) {
				SharedPreferences.Editor edit = config.edit();
				// 昵称
				edit.putString("nick_name", result.UserInfoI.userName);
				if (!TextUtils.isEmpty(result.UserInfoI.userName)) {
					userName.setText(result.UserInfoI.userName.trim());
				}
				userName.setHint("未设置昵称");
				// 性别
				edit.putInt("gender", result.UserInfoI.sex);

				// 生日
				edit.putString("birthday", result.UserInfoI.birthDate);

				// 发票抬头
				edit.putString("bill_names", result.UserInfoI.invoiceHead);
				// 车型
				try {
					// A car type that does not parse as an integer only skips this one key; the
					// other fields are still saved.
					edit.putInt("cartype",
							Integer.parseInt(result.UserInfoI.carType));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 身份验证
				edit.putInt("audit_state", result.UserInfoI.auditState);
				edit.commit();

			}
		}
	}

	/**
	 * Copies the array into a list and drops index 1, so every later row shifts up one. The input
	 * needs at least two entries.
	 */
	public String[] delteArray(String[] str) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < str.length; i++) {
			list.add(str[i]);
		}
		list.remove(1);
		// The list always has more than one entry here, so toArray returns a new array of the
		// list's size.
		String[] newStr = list.toArray(new String[1]);
		return newStr;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter stays null until onCreateView first runs. Redrawing re-reads the Config
		// nickname, the avatar URL and the invite flag.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
