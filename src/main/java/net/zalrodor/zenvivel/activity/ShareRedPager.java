/*
 * Shows a red-envelope reward after payment and shares it to the WeChat timeline. onCreate reads a
 * RedEnvelopeActivity from the extra activitySubsidyI and closes the screen when it is missing.
 * Otherwise parseTask stores the envelope on EjyApp and applies its colour, picture, logo and
 * share text. share() builds a WeChat webpage message from the envelope url and text, adds a
 * 150x150 thumbnail, sends it and records the envelope id on EjyApp. The screen registers itself
 * with the application watch list on creation, and both back paths call cleanWatchList before
 * finishing.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.RedEnvelopeActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.lidroid.xutils.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.ImageUtil;
import net.zalrodor.zenvivel.widget.Navigation;

/**
 * 分享
 */
public class ShareRedPager extends Activity {
	Context mContext;
	private ImageUtil iu;
	/**
	 * Default share text, replaced in parseTask when the envelope supplies a non-empty one.
	 */
	private String shareText ="快抢啊~~抢易加油红包，抢多少，油费少多少！";
	private TextView sums;
	private Bitmap shareImage;
	private EjyApp application;
	
	private RedEnvelopeActivity redEnvelope;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareredpager);
		application = (EjyApp) getApplication();
		// Registered on the application; the back key and the navigation back button both call
		// cleanWatchList.
		application.addWatch(this);
		
		mContext = this;
		/**
		 * 查看具体提示信息背景
		 */
		sums = (TextView) findViewById(R.id.sums);
		iu = new ImageUtil();
		
		ImageView bg = (ImageView) findViewById(R.id.redpagerbg);
		bg.setBackgroundResource(R.drawable.redpageropen);
		redEnvelope = (RedEnvelopeActivity) getIntent().getSerializableExtra("activitySubsidyI");
		// finish() does not end onCreate, so the toast still shows; no back listener is set on
		// this path.
		if (redEnvelope == null) {
			finish();
			Toast.makeText(mContext, "请重试!", Toast.LENGTH_SHORT).show();
		} else {
			sums.setText(redEnvelope.num + "");
			parseTask();
			
			Navigation navigation = (Navigation) this.findViewById(R.id.navigation);
			navigation.setBackClick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					application.cleanWatchList();
                    finish();
				}
			});
		}
	}

	/**
	 * 解析红包信息
	 */
	@SuppressWarnings("deprecation")
	private void parseTask() {
		// share() checks the same condition, so this guard covers calls made when no envelope was
		// received.
		if(redEnvelope==null){
			return;
		}
		
		// Stored on EjyApp through setRedPager.
		application.setRedPager(redEnvelope);
		TextView getRed = (TextView) findViewById(R.id.getRed);
		getRed.setText("支付成功!恭喜您获得" + redEnvelope.num + "个易加油分享红包");

		BitmapUtils xBitmapUtils = new BitmapUtils(mContext);

		// 底部背景颜色
		if (!TextUtils.isEmpty(redEnvelope.htmlBottomColor)) {
			RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
			int parseColor;
			try {
				// The server colour is given without a leading #, for example "FF0000" becomes
				// "#FF0000"; an unparseable value falls back to #F9F8E4, and an empty value leaves
				// the background as it is.
				parseColor = Color.parseColor("#" + redEnvelope.htmlBottomColor);
			} catch (Exception e) {
				parseColor = Color.parseColor("#F9F8E4");
			}
			mainlayout.setBackgroundColor(parseColor);
		}
		if (!TextUtils.isEmpty(redEnvelope.htmlPicUrl)) {
			ImageView showImg = (ImageView) findViewById(R.id.showImg);
			xBitmapUtils.display(showImg, redEnvelope.htmlPicUrl);
		}

		if (!TextUtils.isEmpty(redEnvelope.logoUrl)) {
			// Loaded here and loaded again in share(), which overwrites this bitmap before use.
			shareImage = iu.getImage(redEnvelope.logoUrl, null);
		}

		// 分享文本
		if (!TextUtils.isEmpty(redEnvelope.shareText)) {
			shareText = redEnvelope.shareText;
		}

	}

	/**
	 * 分享
	 * 
	 * @param v
	 */
	public void share(View v) {
		if(redEnvelope==null){
			Toast.makeText(mContext, "艾奥，红包没分享，在试试看吧！", 2000).show();
		} else {
			/**
			 * 微信分享
			 */
			
			String appId = "YOUR_WECHAT_APP_ID";
			IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, false);
			api.registerApp(appId);
			
			WXWebpageObject webpage = new WXWebpageObject();
			// The shared link is the envelope url, and the message title is the current shareText.
			webpage.webpageUrl = redEnvelope.url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title=shareText;
			try {
				// When the logo loads, it is scaled to a 150x150 thumbnail. Otherwise the bundled
				// wechat drawable is scaled instead, and its full-size source is recycled after
				// the scaled copy is made. Any exception is only printed, and the message is then
				// sent without a thumbnail.
				shareImage = iu.getImage(redEnvelope.logoUrl, null);
				if(shareImage!=null){
					shareImage = Bitmap.createScaledBitmap(shareImage, 150, 150, true);
					msg.setThumbImage(shareImage);
				}else{
					Log.e("shareImage", "未发现动态分享图标");
					Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wechat);
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
	                bmp.recycle();
	                msg.setThumbImage(thumbBmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds is used as the request's transaction id.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			// WXSceneTimeline posts to the WeChat timeline rather than to a single chat.
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			
			// The send result is only logged, and the envelope id below is recorded whatever it
			// returns.
			boolean sendReq = api.sendReq(req);
			Log.e("分享数据验证", sendReq+"");

			application.setRedId(redEnvelope.userRedEnvelopeId);
		}

	}
	
	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed; any other key returns false.
		boolean flag=false;
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			application.cleanWatchList();
			finish();
            flag=true;
		}
		return flag;
	}
	
	
	/**
	 * 微信平台分享时不使用本地图片路径
	 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback{

	    @Override
	    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

	        // For the Wechat platform the local image path is cleared to null; other platforms
	        // keep theirs.
	        if (Wechat.NAME.equals(platform.getName())){

	            paramsToShare.setImagePath(null);
	        }
	    }
	}
}
