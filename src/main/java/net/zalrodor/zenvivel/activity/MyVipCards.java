/*
 * Shows the signed-in user's membership cards in a list, with each card image scaled to the screen
 * width. onCreate sizes the image layout, wires row clicks and starts getCards. That task fetches
 * the card list in the background, stores it in vipInfos and attaches a CardsAdapter. Until the
 * user expands the list, the adapter shows at most two cards plus a "more" row at position 2.
 * Clicking that row sets lookAllCards and attaches a fresh adapter, so getCount grows to the full
 * list. Clicking a card opens its detail screen by vipId.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryUserVipListOutPut;
import ZenvivelServer.VipInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class MyVipCards extends Activity {

	private ListView vipCards;
	private List<VipInfo> vipInfos;
	CardsAdapter cardAdapter;
	Context context;
	private TextView nocards;
	private RelativeLayout viplayouts;
	/**
	 * Starts collapsed and is only ever set to true, so once expanded the list stays expanded for
	 * the life of the activity.
	 */
	boolean lookAllCards = false;

	private RelativeLayout.LayoutParams imgRl;
	private BitmapUtils bUtils;
	private float offset;
	/**
	 * Card image height in a 720-pixel-wide layout; onCreate overwrites it with the scaled pixel
	 * height.
	 */
	private int height = 356;// 适配用

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vipcards);
		this.context = this;

		bUtils = new BitmapUtils(context);

		// 获得屏幕信息
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(dm);

		int displayW = dm.widthPixels;
		// Scale factor from the 720-wide design; for example, a 1080-pixel display gives 1.5, so
		// the height becomes 534 and each margin 60.
		offset = (float) displayW / 720;// 根据宽度720适配过来的表格
		height = (int) (height * offset);
		imgRl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				height);
		imgRl.leftMargin = (int) (40 * offset);
		imgRl.rightMargin = (int) (40 * offset);
		imgRl.topMargin = (int) (40 * offset);

		nocards = (TextView) findViewById(R.id.nocards);

		viplayouts = (RelativeLayout) findViewById(R.id.viplayouts);
		vipCards = (ListView) findViewById(R.id.vipCards);
		vipCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 2 while collapsed is the "more" row, not a card, so it expands the list
				// instead of opening details.
				if (!lookAllCards && position == 2) {
					lookAllCards = true;
					cardAdapter = (new CardsAdapter());
					vipCards.setAdapter(cardAdapter);
				} else {
					Intent intent = new Intent(context, VIPCardDetails.class);
					intent.putExtra("vipid", vipInfos.get(position).vipId);
					startActivity(intent);
				}
			}
		});
		// vipInfos stays null until this task succeeds; no adapter is attached before then, so the
		// list has no rows to click.
		new getCards().execute();

	}

	class CardsAdapter extends BaseAdapter {

		private VipInfo vipInfo;

		// 未展开全部时最多显示3项，第3项为"查看更多"
		@Override
		public int getCount() {
			// With more than two cards and the list collapsed, it reports 3 rows (two cards plus
			// "more"); otherwise it reports the full size. For example, 5 cards give 3 rows, then
			// 5 after expanding.
			return vipInfos.size() > 2 ? !lookAllCards ? 3 : vipInfos.size()
					: vipInfos.size();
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
			// A recycled row that lacks a cardImg child is replaced by a fresh card layout before
			// the card views are looked up.
			if (convertView == null
					|| convertView.findViewById(R.id.cardImg) == null) {
				convertView = View.inflate(context, R.layout.vipcardlayout,
						null);
			}
			this.vipInfo = vipInfos.get(position);
			ImageView justnew = (ImageView) convertView
					.findViewById(R.id.justnew);
			if (vipInfo.isNeocaine) {
				justnew.setVisibility(View.VISIBLE);
			} else {
				justnew.setVisibility(View.GONE);
			}

			ImageView cardImg = (ImageView) convertView
					.findViewById(R.id.cardImg);
			// Every card image shares this one LayoutParams instance built in onCreate.
			cardImg.setLayoutParams(imgRl);
			bUtils.display(cardImg, vipInfo.vipImageUrl);

			TextView cardjifen = (TextView) convertView
					.findViewById(R.id.cardjifen);
			// Points are hidden when they are empty or exactly "0".
			if (!TextUtils.isEmpty(vipInfo.points)
					&& !vipInfo.points.equals("0")) {
				cardjifen.setText("积分：" + vipInfo.points);
				cardjifen.setVisibility(View.VISIBLE);
			} else {
				cardjifen.setVisibility(View.GONE);
			}
			// For the "more" row, the card view just filled in is discarded and the lookmore
			// layout is returned instead.
			if (!lookAllCards && position == 2) {
				convertView = View.inflate(context, R.layout.lookmore, null);
			}
			return convertView;
		}

	}

	class getCards extends AsyncTask<Void, Void, Void> {

		private QueryUserVipListOutPut queryUserVipList;
		private Dialog createDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createDialog = Iu4ProgressDialog.createLoadingDialog(context,
					"正在获取会员卡...", true, null);
			createDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			Config config = new Config(context);
			// The user ID is sent as a string.
			queryUserVipList = ice.queryUserVipList("" + config.getUser_ID_Int(),
					"0");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			createDialog.dismiss();
			if (queryUserVipList != null && queryUserVipList.rOut.rst) {
				vipInfos = queryUserVipList.vipInfoList;
				cardAdapter = (new CardsAdapter());
				vipCards.setAdapter(cardAdapter);
				viplayouts.setVisibility(View.VISIBLE);
				// An empty but successful result shows the no-cards text instead of the list.
				if(vipInfos.size()==0){
					nocards.setVisibility(View.VISIBLE);
				}else{
					vipCards.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(context, "查询失败，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}

	}

}
