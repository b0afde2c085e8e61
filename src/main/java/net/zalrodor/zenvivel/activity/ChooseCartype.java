/*
 * Lets the user switch their vehicle identity among four options shown in a ListView. The row
 * texts, coloured icons, grey icons and identity codes are parallel arrays indexed by list
 * position. onCreate marks the row of the stored "cartype" code, and each tap records the new code
 * in selectCartype and recolours the submit button. submit either applies the private-car identity
 * directly through submitTask or opens ChangeCarinfo for the other identities. A RESULT_OK from
 * either path is passed back to this screen's caller before it finishes.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.ApplySpecialIdentityOutput;
import ZenvivelServer.SpecialIdentity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class ChooseCartype extends Activity {

	// 选中的车身份
	int selectCartype = 0;

	Button submitButton;
	private String[] itemsStr = {"我是私家车主", "我是出租车司机", "我是货车司机", "我是专车/快车司机"};
	private int[] imgs = {R.drawable.erefuel_icon_car, R.drawable.erefuel_icon_taxi, R.drawable.erefuel_icon_truck, R.drawable.erefuel_icon_zuanche};
	private int[] imgsgrey = {R.drawable.erefuel_icon_car_gery, R.drawable.erefuel_icon_taxi_gery, R.drawable.erefuel_icon_truck_gery, R.drawable.erefuel_icon_zuanche_grey};
	/**
	 * Identity codes sent and stored for each row. Position 3 maps to code 5, so positions and
	 * codes are not the same numbers.
	 */
	private int[] itemsNum = {1, 2, 3, 5};
	ListView lists;
	public MyAdapter adapter;
	/**
	 * Index of the highlighted row; it stays 1 when the stored code matches none of itemsNum.
	 */
	public int selectIndex = 1;

	class ViewHolder {
		public ImageView cartype_line;
		public ImageView cartypeimg;
		public TextView title;
		public ImageView selectimg;
		int position;
	}

	private List<Map<String, Object>> mData;
	Config config;
	int carType;
	Context context;
	private SpecialIdentity st;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosecartype);

		context = this;
		mData = getData();
		config = new Config(context);
		carType = config.getInt("cartype");
		lists =  (ListView) findViewById(R.id.lists);
		submitButton = (Button) findViewById(R.id.submitBtn);
		adapter = new MyAdapter(context);
		lists.setAdapter(adapter);
		// Example: a stored code of 5 stops the loop at i = 3, highlighting the last row.
		for (int i = 0; i < itemsNum.length; i++) {
			if (itemsNum[i] == carType) {
				selectIndex = i;
				break;
			}
		}
		// Starts in the disabled colour because nothing differs from the stored identity yet. This
		// code changes only the button's background colour, never its enabled state.
		submitButton.setBackgroundColor(getResources().getColor(R.color.blue_button_disable));
		lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ImageView cartypeimg = (ImageView) view.findViewById(R.id.cartypeimg);
				cartypeimg.setImageResource(imgsgrey[position]);
				selectIndex = position;
				// Redrawing the list runs updateView for every visible row, which gives the tapped
				// row the selected style and the others the unselected one.
				adapter.notifyDataSetChanged();
				// Tapping the current identity's row cancels any pending change.
				if(itemsNum[position] == carType){
					selectCartype = 0;
					submitButton.setBackgroundColor(
							getResources().getColor(R.color.blue_button_disable));
				}else{
					selectCartype = itemsNum[position];
					submitButton.setBackgroundColor(
							getResources().getColor(R.color.color_052));
				}
			}
		});
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < itemsStr.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", itemsStr[i]);
			map.put("img", imgs[i]);
			list.add(map);
		}
		return list;
	}

	class MyAdapter extends BaseAdapter {
		public LayoutInflater mInflater;

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mData.size();
		}

		public Object getItem(int position) {
			// Returns the position itself; getView builds rows straight from the arrays, not from
			// mData.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (itemsStr == null || itemsStr.length==0)
				return null;
			if (convertView == null) {
				// Each new row captures carType at creation. Both branches then restyle the row
				// through updateView, so recycled rows get the right text and selection.
				convertView = new ChooseCartypeItem(context, submitButton, carType);
				((ChooseCartypeItem) convertView).updateView(itemsStr[position],
						imgs[position], itemsNum[position], context,
						selectIndex, position, imgsgrey[position]);
			} else {
				((ChooseCartypeItem) convertView).updateView(itemsStr[position],
						imgs[position], itemsNum[position], context,
						selectIndex, position, imgsgrey[position]);
			}
			return convertView;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK is accepted whatever the requestCode; here it comes from ChangeCarinfo,
		// started with request 99.
		if(resultCode == Activity.RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}

	public void submit(View v) {
		// A pending code of 0, or one equal to the stored identity, means there is nothing to
		// change.
		if(selectCartype == carType || selectCartype == 0){
			Toast.makeText(context, "您当前已是该身份", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the private-car identity (code 1) is applied here. The other codes go to
		// ChangeCarinfo with the code in the "target" extra.
		if(selectCartype == 1){
			Config config = new Config(context);
			int userId = config.getUser_ID_Int();
			// Built on the main thread before the task starts, so doInBackground only reads st.
			st = new SpecialIdentity(1, userId, 0, null,
					null, null);
			new submitTask().execute();
		}else{
			Intent intent = new Intent(context,ChangeCarinfo.class);
			intent.putExtra("target", selectCartype);
			startActivityForResult(intent, 99);
		}
	}
	class submitTask extends AsyncTask<Void, Void, Void>{
		private Dialog createLoadingDialog;
		private ApplySpecialIdentityOutput applySpecialIdentity;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在上传信息...", true, null);
			createLoadingDialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			IceForE iceForE = new IceForE();
			applySpecialIdentity = iceForE.applySpecialIdentity(st);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			// Failure covers both a null result and a false rst flag.
			if (applySpecialIdentity != null && applySpecialIdentity.reasonOutputI.rst) {
				Toast.makeText(context, "更换成功!", Toast.LENGTH_SHORT).show();
				// Preferences are updated only for code 1, the only code that reaches this task,
				// and the audit state is reset to 0 along with it.
				if(selectCartype == 1){
					SharedPreferences.Editor edit = config.edit();
					edit.putInt("cartype", 1);
					edit.putInt("audit_state", 0);
					edit.commit();
				}
				setResult(RESULT_OK);
				finish();
			}else{
				Toast.makeText(context, "更换失败!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
