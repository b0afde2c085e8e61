/*
 * A selectable row for one car type: it inflates car_type_item, loads the type's image, shows its
 * name and, for types 3, 5 and 13, an extra remark line. Checking or unchecking it mirrors the
 * state onto the selected flag of the image, name and check icon, so their state-based drawables
 * switch.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;

public class CarTypeRadioButton extends SingleChoiceItem{
	private ImageView carImage;
	private TextView carName;
	private TextView remarkText;
	private ImageView selectImage;
	private TextView categoryText;
	private int type;
	private String name; 
	private int imageRes;
	
	public CarTypeRadioButton(Context context) {
		super(context);
		this.init(context);
	}
	
	/**
	 * Reads type, name and imageRes, so the four-argument constructor assigns them before calling
	 * this; the one-argument constructor calls it with their defaults of 0 and null.
	 */
	private void init(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.car_type_item, this);
		this.carImage = (ImageView) view.findViewById(R.id.cartypeimg);
		ImageLoader2.getInstance().loadImage(context, this.imageRes, this.carImage);
		this.carName = (TextView) view.findViewById(R.id.cartypetv);
		this.carName.setText(this.name);
		this.remarkText = (TextView) view.findViewById(R.id.cartypetv_remark);
		// Other types leave the remark line with whatever visibility the layout gives it.
		if(this.type == 3){
			this.remarkText.setText("加汽油的面包车、小货车");
			this.remarkText.setVisibility(View.VISIBLE);
		}
		
		if(this.type == 5){
			this.remarkText.setText("滴滴专车/快车、美团打车、神州专车");
			this.remarkText.setVisibility(View.VISIBLE);
		}
		
		if(this.type == 13){
			this.remarkText.setText("加柴油的车辆");
			this.remarkText.setVisibility(View.VISIBLE);
		}
		
		this.selectImage = (ImageView) view.findViewById(R.id.selectimg);
		this.categoryText = (TextView) view.findViewById(R.id.category);
		// Runs after the views are found because the setChecked override touches them; every item
		// starts unchecked.
		this.setChecked(false);
	}
	
	public void setCategoryText(String text){
		this.categoryText.setText(text);
		this.categoryText.setVisibility(View.VISIBLE);
	}
	
	public CarTypeRadioButton(Context context, int type, String name, int imageRes){
		super(context);
		this.setValue(type);
		this.type = type;
		this.name = name; 
		this.imageRes = imageRes;
		this.init(context);
	}
	
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if(checked){
			this.carImage.setSelected(true);
			this.carName.setSelected(true);
			this.selectImage.setSelected(true);
		}else{
			this.carImage.setSelected(false);
			this.carName.setSelected(false);
			this.selectImage.setSelected(false);
		}
	}
}
