/*
 * Clears the stored new-message flag, then fetches one page of activity messages on a background
 * task and binds them to the list. Before binding, it records a read/unread entry per message id
 * and the newest public and private message ids in preferences, and may put a synthetic new-user
 * gift entry at the top. The adapter colors titles from the shared read-state map and picks each
 * row's click action from useMessgeType. Evaluation clicks pass orderId, type and clickMesId
 * through fields to queryEvaluate and onActivityResult. The gift entry opens an overlay, and
 * claiming from it either runs getGiftTask or first sends the user to log in.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.ActivityMesssageAndUser;
import ZenvivelServer.ActivityMesssageParaMap;
import ZenvivelServer.BasicInfov2;
import ZenvivelServer.GetEvaluateInfoBefore0729Output;
import ZenvivelServer.QueryActivityMessage0525Output;
import ZenvivelServer.ReasonOutput;
import ZenvivelServer.RedEnvelopeActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.DateUtil;
import net.zalrodor.zenvivel.utils.Tools;
import net.zalrodor.zenvivel.utils.UrlUtil;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class MessageLists extends Activity{

	/**
	 * Assigned only in GetMessages.onPostExecute; the adapter reads it in getCount and getView, so
	 * the adapter is created after this is set.
	 */
	private List<ActivityMesssageParaMap> activityMesssagesList;

	private ActivityMessageAdapter adapter;

	private ListView list;

	/**
	 * Sent as the page argument of the message query; nothing in this class changes it, so the
	 * first page is what gets loaded.
	 */
	private int page=0;

	int isLook=1;

	/**
	 * Created in onCreate and used by the adapter to load each row's icon from its URL.
	 */
	BitmapUtils xBitmapUtils;

	/** 记录点击的是哪一条评价消息,用户完成评价后更新该消息的type */
	private int clickMesId=-1;
	
	/** 是否在列表第一条显示新人礼包入口 */
	boolean showGifgLayout=false;
	/**
	 * Looked up in showGift; closeGiftLayout hides it together with shadebg.
	 */
	private RelativeLayout giftLayout;
	private View shadebg;
	/** 支持的手机系统 */
	private static final int ANDROID_PLATFORM=2;
	/** 领取礼包所需参数 */
	private int createUser_couponId;
	private String createUser_sValue;
	
	/**
	 * type and orderId are set by an evaluation row's click just before queryEvaluate runs, and
	 * its doInBackground reads them.
	 */
	int type;
	String orderId;

	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messagelists);
		mContext = this;
		xBitmapUtils=new BitmapUtils(mContext);
		
		list = (ListView) findViewById(R.id.list);
		shadebg=findViewById(R.id.shadebg);
		//消除消息提示
		removeMessgae();
		new GetMessages().execute();
	}
	public void removeMessgae(){
		// Writes is_have_message as 0; commit stores it synchronously before the fetch starts.
		Config config=new Config(mContext);
		SharedPreferences.Editor edit = config.edit();
		edit.putInt("is_have_message", 0);
		edit.commit();
	}

	 /**
	  * The view fields below are reused on every getView call, so they hold the row being bound at
	  * that moment and nothing after it.
	  */
	 class ActivityMessageAdapter extends BaseAdapter {
		
		private TextView message_title;
		private TextView message_content;
		private ActivityMesssageAndUser messsage;
		private ImageView message_icon;
		private TextView message_date;
		/**
		 * Loaded once when the adapter is built; GetMessages saves the map just before that, so
		 * every fetched id already has an entry. markMessageAsRead updates and saves this same
		 * map.
		 */
		private HashMap messageState=Config.getMessageState(mContext);
		/**
		 * Captured from a freshly inflated title so recycled rows can go back to the unread color
		 * after showing the gray read color.
		 */
		private ColorStateList defaultTitleColors;
		/**
		 * Keyed by row view, so each recycled odd row gets back the exact drawable it had when
		 * inflated.
		 */
		private HashMap<View, Drawable> defaultBackgrounds=new HashMap<View, Drawable>();
		@Override
		public int getCount() {
			return activityMesssagesList.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows keep their message in the view tag, and the click handlers read that tag
			// instead of getItem.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		/**
		 * 将点击过的消息置灰色
		 */
		private void markMessageAsRead(View v){
			// Only an unread id is changed, so a second click on a read row does not rewrite
			// preferences.
			ActivityMesssageParaMap message=(ActivityMesssageParaMap)v.getTag();
			// 根据点击的消息更改状态
			if(!Boolean.TRUE.equals(messageState.get(message.messageId))){
				TextView messageTitle=(TextView)v.findViewById(R.id.message_title);
				messageTitle.setTextColor(getResources().getColor(R.color.black_150));
				messageState.put(message.messageId, true);
				// Saves the whole map, not just this id.
				Config.saveMessageState(mContext, messageState);
			}
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A null convertView is inflated and its defaults recorded; otherwise the old row is
			// rebound in place.
			if(convertView==null){
				convertView=View.inflate(MessageLists.this, R.layout.message_list_items, null);
				defaultTitleColors=((TextView) convertView.findViewById(R.id.message_title)).getTextColors();
				defaultBackgrounds.put(convertView, convertView.getBackground());
			}
			
			message_title=(TextView) convertView.findViewById(R.id.message_title);
			message_content=(TextView) convertView.findViewById(R.id.message_content);
			message_icon=(ImageView) convertView.findViewById(R.id.message_icon);
			message_date=(TextView) convertView.findViewById(R.id.message_date);
			messsage=(ActivityMesssageAndUser) activityMesssagesList.get(position);
			message_title.setText(messsage.title);
			
			// 如果消息已读
			if(Boolean.TRUE.equals(messageState.get(messsage.messageId))){
				message_title.setTextColor(getResources().getColor(R.color.black_150));
			}else{
				message_title.setTextColor(defaultTitleColors);
			}
			message_content.setText(messsage.desc);
			message_date.setText(messsage.activityDate);
			// 显示图片则需要网络
			xBitmapUtils.display(message_icon, messsage.icon);
			// 记录该消息的数据
			convertView.setTag(messsage);
			/*
			 * 优先处理显示礼包入口(第一条)的情况,
			 * 再依次判断是那种类型的消息
			 */
			if(showGifgLayout&&position==0){
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showGift();
						// 将点击过的消息置灰色
						markMessageAsRead(v);
					}
				});
			}else{
				if(messsage.useMessgeType==1){
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 将点击过的消息置灰色
							markMessageAsRead(v);
							ActivityMesssageParaMap message = (ActivityMesssageParaMap)v.getTag();
							Intent intent = new Intent(MessageLists.this, ShareRedPager.class);
							String url = message.url;
							// The message URL's query parameters carry the share data, e.g. a URL
							// ending in num=3&redEnvelopesId=abc gives num 3 and userRedEnvelopeId
							// "abc".
							Map<String, String> params = UrlUtil.URLRequest(url);
							RedEnvelopeActivity activitySubsidy = new RedEnvelopeActivity();
							int num = Tools.stringToInt(params.get("num"));
							activitySubsidy.num = num;
							activitySubsidy.url = url;
							activitySubsidy.userRedEnvelopeId = params.get("redEnvelopesId");
							// The remaining share fields come from the message's extra parameter
							// map.
							Map<String, String> paraMapI = message.paraMapI;
							activitySubsidy.shareText = paraMapI.get("shareText");
							activitySubsidy.htmlBottomColor = paraMapI.get("htmlBottomColor");
							activitySubsidy.htmlPicUrl = paraMapI.get("htmlPicUrl");
							activitySubsidy.logoUrl = paraMapI.get("logoUrl");
							Bundle mBundle = new Bundle();
							mBundle.putSerializable("activitySubsidyI", activitySubsidy);
							intent.putExtra("from", "messageCenter");
							intent.putExtras(mBundle);
							startActivity(intent);
						}
					});
				}else if(messsage.useMessgeType==5){
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 将点击过的消息置灰色
							markMessageAsRead(v);
							ActivityMesssageParaMap message=(ActivityMesssageParaMap)v.getTag();
							// These fields must be set before execute, because queryEvaluate reads
							// them on its worker thread.
							orderId=message.url;
							type=message.type;
							clickMesId=message.messageId;
							new queryEvaluate().execute();
						}
					});
				}else if (messsage.useMessgeType==6) {
					convertView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							markMessageAsRead(v);
							Intent intent = new Intent(MessageLists.this, InviteFriendsActivity.class);
							startActivity(intent);
						}
					});
					
				}else{
					// Any other type opens the message URL in the web activity.
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 将点击过的消息置灰色
							markMessageAsRead(v);
							ActivityMesssageAndUser messs=(ActivityMesssageAndUser)v.getTag();
							Intent intent = new Intent(MessageLists.this, KWebActivity.class);
							intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), messs.url);
							startActivity(intent);
						}
					});
				}	
			}
			
			// Even rows set the gray background and odd rows get back the inflated one, so with
			// positions 0, 1, 2 the rows at 0 and 2 are gray.
			if(position%2==0){
				convertView.setBackgroundResource(R.color.gray_f6f7f8);
			}else{
				// Restores the drawable stored for this same view when it was inflated.
				convertView.setBackgroundDrawable(defaultBackgrounds.get(convertView));
			}
			
			return convertView;
		}

	}
	/**
	 * Shows a loading dialog, asks the service for the order's evaluation info and, on success,
	 * opens EvaluateActivity for result with request code 99.
	 */
	class queryEvaluate extends AsyncTask<Void, Void, Void>{
		private GetEvaluateInfoBefore0729Output evaluateInfoBefore;
		private Dialog createLoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(MessageLists.this, "正在查询评价信息", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice=new IceForE();
			AppUtils appUtils = new AppUtils(MessageLists.this);
			// The request info combines the platform code with the user id, app version name and
			// car type from AppUtils.
			BasicInfov2 basicInfov2 = new BasicInfov2(ANDROID_PLATFORM, appUtils.getUserId(), appUtils.getVersionName(), appUtils.getCarType());
			evaluateInfoBefore = ice.getEvaluateInfoBefore0729(orderId, type,basicInfov2);

			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (createLoadingDialog!=null&&createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			// A null result and a failed result both give the same busy toast.
			if (evaluateInfoBefore!=null&&evaluateInfoBefore.reasonOutputI.rst) {
				Intent intent=new Intent(MessageLists.this, EvaluateActivity.class);
				intent.putExtra("data", evaluateInfoBefore.evaluateInfo0729I);
				// Request code 99 is the case onActivityResult handles to mark the message as
				// evaluated.
				startActivityForResult(intent, 99);
			}else {
				Toast.makeText(MessageLists.this, "服务器忙,请稍后再试。", Toast.LENGTH_SHORT).show();
			}
		}
	}
	class GetMessages extends AsyncTask<Void, Void, QueryActivityMessage0525Output>{
		Dialog dialog;
		@Override
		protected void onPreExecute() {
			dialog=Iu4ProgressDialog.createLoadingDialog(MessageLists.this, "正在获取数据", true, null);
			dialog.show();
			super.onPreExecute();
		}
		@Override
		protected QueryActivityMessage0525Output doInBackground(Void... params) {
			Config config=new Config(MessageLists.this);
			int user_ID_Int = config.getUser_ID_Int();
			IceForE ice=new IceForE();
			// The user id is sent as a string together with the page and the platform code.
			QueryActivityMessage0525Output activityMessageOutPut=ice.queryActivityMessage0525(page, ANDROID_PLATFORM, user_ID_Int+"");
			return activityMessageOutPut;
		}
		@Override
		protected void onPostExecute(QueryActivityMessage0525Output activityMessageOutPut) {
			super.onPostExecute(activityMessageOutPut);
			if(activityMessageOutPut!=null&&activityMessageOutPut.rOut.rst){
				activityMesssagesList=activityMessageOutPut.activityMesssageParaMapListI;
				if(activityMesssagesList!=null&&activityMesssagesList.size()>0){
					Config config=new Config(mContext);
					SharedPreferences.Editor edit = config.edit();
					// Stored before the synthetic gift entry can be added, so this is the server's
					// first message id.
					edit.putInt("messageid", activityMessageOutPut.activityMesssageParaMapListI.get(0).messageId);
					//用于判断是私信还是公告,存储最新消息的id,方便存储已读未读标记
					int publicid=0;
					int privateid=0;
					//用于存取已读未读消息状态的map
					HashMap messageState=Config.getMessageState(mContext);
					
					//消息中心:把消息对象列表中每个消息的状态保存到store,没有的状态以false存入
					for(int i=0;i<activityMesssagesList.size();i++){
						ActivityMesssageParaMap activityMesssageParaMap = activityMesssagesList.get(i);
						int messageId = activityMesssageParaMap.messageId;
						// Only missing ids are added as false; ids already marked read stay true.
						if(!messageState.containsKey(messageId)){
							messageState.put(messageId, false);
						}
						// 判断最新公告和私信的id,存入到sharedPreference
						if(activityMesssageParaMap.useMessgeType<=0){
							if(publicid==0){
								publicid=activityMesssageParaMap.messageId;
							}
						}else{
							if(activityMesssageParaMap.useMessgeType!=1){
								if(privateid==0){
									privateid=activityMesssageParaMap.messageId;
								}
							}
						}
					}
					// Saved before the adapter is created, since the adapter loads this map when
					// it is constructed.
					Config.saveMessageState(mContext,messageState);
					edit.putInt("MESSAGEID_PUBLIC",publicid);
					edit.putInt("MESSAGEID_PRIVATE", privateid);
					// One commit writes messageid, MESSAGEID_PUBLIC and MESSAGEID_PRIVATE
					// together.
					edit.commit();
					String newUser_OK = config.getString("newUser_OK");
					
					// "newUser_NON" means the gift is unclaimed; getGiftTask sets the value to
					// "newUser_OK" on success, so the entry is not added on later loads.
					if(newUser_OK!=null&&newUser_OK.equals("newUser_NON")){
						//将此条消息添加到消息的第一条
						int messageId=-100;
						String icon="http://resource.fuel-app.example:8090/imgs/activity.png";
						String title = "快来领优惠券！";
						String desc = "您还有新人红包未领取!";
						String activityDate= DateUtil.milliseconds2str4(System.currentTimeMillis());
						ActivityMesssageParaMap mesParaMap=new ActivityMesssageParaMap(messageId, "", 0, 0, icon, title, desc, 0, "", activityDate, null);
						// Putting it at index 0 and setting showGifgLayout makes the adapter send
						// row 0's click to showGift.
						activityMesssagesList.add(0, mesParaMap);
						showGifgLayout=true;
					}
					// A new adapter is built on each successful load with a non-empty list.
					adapter=new ActivityMessageAdapter();
					list.setAdapter(adapter);
				}else{
					// With an empty list no adapter is set, so the list stays blank.
					Toast.makeText(mContext, "没有更多消息了", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(mContext, "获取信息失败,请稍后重试!", Toast.LENGTH_SHORT).show();
			}
			// Reached on every outcome, so the loading dialog is closed whether the load succeeded
			// or failed.
			if(dialog!=null){
				dialog.dismiss();
			}
		}
	}
	/**
	 * Loads the coupon id and value from Config, fills the overlay's text and images, then shows
	 * the overlay and its shade.
	 */
	private void showGift() {
		Config config=new Config(mContext);
		/** 初始化 红包参数*/
		createUser_couponId=config.getInt("createUser_couponId");
		createUser_sValue=config.getString("createUser_sValue");
		// 显示红包的相关内容
		// 初始化名字 最上面的图片 外边框 控件背景框
		giftLayout = (RelativeLayout) findViewById(R.id.giftLayout);
		TextView giftName=(TextView)giftLayout.findViewById(R.id.giftName);
		ImageView redtop=(ImageView)giftLayout.findViewById(R.id.redtop);
		ImageView red2=(ImageView)giftLayout.findViewById(R.id.red2);
		ImageView redpage=(ImageView)giftLayout.findViewById(R.id.redpage);
		TextView red5=(TextView)giftLayout.findViewById(R.id.red5);
		//设置显示名字
		giftName.setText("恭喜您获得易加油"+createUser_sValue+"元红包");
		//设置显示图片背景
		redtop.setBackgroundResource(R.drawable.app_top);
		red2.setBackgroundResource(R.drawable.app_2);
		redpage.setBackgroundResource(R.drawable.app_3);
		red5.setBackgroundResource(R.drawable.app_5);
		// Appending an empty string turns the value into text for setText.
		red5.setText(createUser_sValue+"");
		giftLayout.setVisibility(View.VISIBLE);
		shadebg.setVisibility(View.VISIBLE);
	}
	/**
	 * 领取新人红包 的按钮的点击事件
	 */
	public void getGift(View v){
		Config config=new Config(mContext);
		// 获取用户的电话号码
		String phone= config.getString("phone");
		//获取用户的登陆状态
		int is_login=config.getInt("is_login");
		
		if(is_login!=0){//已登录
			new getGiftTask().execute();
		}else{//未登陆
			Intent intent=new Intent(mContext, IdentifyingCodeActivity.class);
			intent.putExtra("submit_phone_falg", "out");
			startActivityForResult(intent, 96);
		}
		
	}
	/**
	 * Opens the URL and decodes the stream with BitmapFactory on the calling thread. An
	 * IOException is printed and null is returned, and decodeStream also returns null for data it
	 * cannot decode.
	 */
	public Bitmap returnBitMap(String url){
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/** 
	 * 点击领取之后的背景透明层变成隐藏,同时将礼包的布局也隐藏
	 */
	public void closeGiftLayout(View v){
		giftLayout.setVisibility(View.GONE);
		shadebg.setVisibility(View.GONE);
	}
	/** 
	 * 领取新人红包 时 调用
	 */
	class getGiftTask extends AsyncTask<Void, Void, Void>{
		private Dialog createLoadingDialog;
		private ReasonOutput newUserSendGroupon;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, null, true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Config config=new Config(MessageLists.this);
			int user_ID_Int = config.getUser_ID_Int();
			IceForE ice= new IceForE();
			// Uses the coupon id that showGift loaded.
			newUserSendGroupon = ice.getNewUserSendGroupon(createUser_couponId, user_ID_Int+"");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (createLoadingDialog!=null&&createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			// Success saves the claimed flag and opens GetRedPage, a failed result shows the
			// server's reason, and a null result shows a generic failure toast.
			if(newUserSendGroupon!=null&&newUserSendGroupon.rst){
				// 改红包领取标记的值，为OK
				Config config=new Config(mContext);
				SharedPreferences.Editor edits = config.edit();
				edits.putString("newUser_OK", "newUser_OK");
				edits.commit();
				Intent intent=new Intent(mContext, GetRedPage.class);
				startActivity(intent);
			}else if(newUserSendGroupon!=null&&!newUserSendGroupon.rst){
				Toast.makeText(mContext, newUserSendGroupon.reason, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(mContext, "领取失败", Toast.LENGTH_SHORT).show();
			}
			//领取红包的操作已经执行完毕,将整个红包的布局隐藏，只留下消息列表
			closeGiftLayout(null);
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 99:
				//用户完成并提交评价,将该评价消息的type置为3
				if(activityMesssagesList!=null&&activityMesssagesList.size()>0&&clickMesId>0){
					for(int i=0,size=activityMesssagesList.size();i<size;i++){
						ActivityMesssageParaMap activityMesssage = activityMesssagesList.get(i);
						if(activityMesssage.messageId==clickMesId){
							activityMesssage.type=3;
							break;
						}
					}
				}
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
