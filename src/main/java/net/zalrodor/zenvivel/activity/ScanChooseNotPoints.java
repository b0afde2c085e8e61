/*
 * Shows a reduced scan option screen with only the order query and an always-grey lucky draw
 * image. The order query works like the one in ScanChoose. The stored user id goes to
 * getUserNearOrderInfo, which shows a loading dialog and queries IceForE in the background. It
 * then opens UserNearOrderInfo with the returned list, or shows the server reason or a timeout
 * toast.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryOrderPayInfoMoreOut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class ScanChooseNotPoints extends Activity {
	private Context context;
	private BitmapUtils bUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.scan_choose_2);
		context = this;
		bUtils = new BitmapUtils(context);
		ImageView error = (ImageView) findViewById(R.id.error);
		ImageView luckdraw = (ImageView) findViewById(R.id.luckdraw);
		// The order image here is error1, and the draw image is fixed to grey with no flag.
		bUtils.display(error, "assets/img/erefuel_elsescaning_error1.png");
		bUtils.display(luckdraw, "assets/img/erefuel_elsescaning_luckdraw_gray.png");
		super.onCreate(savedInstanceState);
	}

	/**
	 * 抽奖入口
	 */
	public void luckdraw(View v){
		Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 查询异常订单信息
	 * @param v
	 */
	public void error(View v) {
		Config config = new Config(context);
		// The id is turned into a string by concatenation, so the null check in doInBackground
		// always passes.
		int user_ID_Int = config.getUser_ID_Int();
		new getUserNearOrderInfo().execute(user_ID_Int + "");
	}
	/**
	 * Holds its result in a field that doInBackground writes and onPostExecute reads.
	 */
	class getUserNearOrderInfo extends AsyncTask<String,Void,Void>{
		private QueryOrderPayInfoMoreOut queryOrderPayInfoMoreOut;
		private Dialog createLoadingDialog;

		@Override
		protected void onPreExecute() {
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context,"正在查询订单信息",true,null);
			createLoadingDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			// The query is skipped only for a null argument, which leaves the result null.
			if (params[0]!=null){
				IceForE ice = new IceForE();
				queryOrderPayInfoMoreOut = ice.queryOrderPayInfoMore(params[0]+"");

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed on every path before the result is inspected.
			createLoadingDialog.dismiss();
			// rst true forwards the list, rst false shows the server reason, and a null result
			// shows the timeout text.
			if (queryOrderPayInfoMoreOut!=null && queryOrderPayInfoMoreOut.rOut.rst){

				Intent i = new Intent(context, UserNearOrderInfo.class);
				Bundle bundle = new Bundle();
				ArrayList queryOrderPayInfoList1 =
						(ArrayList)queryOrderPayInfoMoreOut.QueryOrderPayInfoList;
				// The cast is needed because putParcelableArrayList takes an ArrayList;
				// UserNearOrderInfo reads it under this key.
				bundle.putParcelableArrayList("queryOrderPayInfoList", queryOrderPayInfoList1);
				i.putExtras(bundle);
				startActivity(i);
			} else if (queryOrderPayInfoMoreOut!=null && !queryOrderPayInfoMoreOut.rOut.rst){
				//存在错误
				Toast.makeText(context,queryOrderPayInfoMoreOut.rOut.reason,Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(context,"连接超时，请稍后重试",Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}
	}
}
