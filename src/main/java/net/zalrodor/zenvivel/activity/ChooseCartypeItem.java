/*
 * Builds one row of the identity list by inflating the cartype_item layout into this
 * RelativeLayout, and restyles the row on every updateView call. When the row's own position
 * equals the selected position, it shows the selected round marker, blue text and the coloured
 * icon. Otherwise it shows the unselected marker, black text and the grey icon. The inner view's
 * tag is set to the row's identity code.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class ChooseCartypeItem extends RelativeLayout {
	Context context;
	View convertView;
	int carType;
	public ImageView cartype_line;
	public ImageView cartypeimg;
	public TextView title;
	public ImageView selectimg;
	public Button submitButton;

	public ChooseCartypeItem(Context context,Button submitButton, int carType) {
		super(context);
		this.carType = carType;
		this.context = context;
		this.submitButton = submitButton;
		initialize(context);
	}

	private void initialize(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent, so layout parameters on the layout's root element are not
		// applied before addView.
		convertView = inflater.inflate(R.layout.cartype_item, null);
		title = (TextView) convertView.findViewById(R.id.cartypetv);
		cartypeimg = (ImageView) convertView.findViewById(R.id.cartypeimg);
		selectimg = (ImageView) convertView.findViewById(R.id.selectimg);
		addView(convertView);
	}

	public void updateView(String cartype, int subImgId, int num,
			Context context, int selected, int self, int subImgIdG) {
		convertView.setTag(num);
		if (selected == self) {
			selectimg.setBackgroundResource(R.drawable.erefuel_icon_selected_round);
			title.setTextColor(context.getResources().getColor(
					R.color.cartype_text_blue));
			cartypeimg.setImageResource(subImgId);
		} else {
			selectimg.setBackgroundResource(R.drawable.erefuel_icon_noselect_round);
			title.setTextColor(context.getResources().getColor(
					R.color.cartype_text_black));
			cartypeimg.setImageResource(subImgIdG);
		}
		title.setText(cartype);
	}
}
