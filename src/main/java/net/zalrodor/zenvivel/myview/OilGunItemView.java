/*
 * A compound view that inflates the item_oil_gun layout into itself and exposes one text field for
 * a gun number. Every constructor calls initView, so gunNumberText is set before setGunNumber can
 * be called.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class OilGunItemView extends RelativeLayout {

    View itemView;

    TextView gunNumberText;

    public OilGunItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this RelativeLayout
        // and returns this view, so itemView and this are the same object.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_oil_gun, this);
        gunNumberText = itemView.findViewById(R.id.gun1_tv);
    }

    public void setGunNumber(String gunNumber) {
        gunNumberText.setText(gunNumber);
    }

    public OilGunItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OilGunItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
