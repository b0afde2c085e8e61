package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import net.zalrodor.zenvivel.R;

public class NearbyButton extends LinearLayout{

	private Button btn;
	private View inflate;

	public NearbyButton(Context context) {
		super(context);
		// With this as root, the layout is attached as a child, and the inflater returns this.
		inflate = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.nearbybutton, this);
		btn = (Button) inflate.findViewById(R.id.btn);
	}
	
	public void setText(String text){
		btn.setText(text);
	}

	/**
	 * The tag goes on the inner button, not this view. Click listeners receive the button, so
	 * v.getTag() returns tag.
	 */
	public void setTag(Object tag) {
		btn.setTag(tag);
	}
	
	public void setClick(OnClickListener onClick){
		btn.setOnClickListener(onClick);
	}
	
}
