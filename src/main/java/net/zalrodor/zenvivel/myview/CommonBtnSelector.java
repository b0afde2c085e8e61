/*
 * Button made of a loading icon and a text label, inflated from common_btn_layout. The label's
 * first text comes from the first styled attribute, and getTextPrice reads a price back out of the
 * label.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class CommonBtnSelector extends LinearLayout {

    private ImageView loadingIcon;
    private TextView buttonText;

    public CommonBtnSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonBtnSelector);
        String txt = a.getString(0);
        // Recycled right after the single read; the value survives in txt.
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.common_btn_layout, this);

        loadingIcon = (ImageView) findViewById(R.id.btn_loading);
        buttonText = (TextView) findViewById(R.id.btn_text);

        // An empty or missing attribute leaves the text from the inflated layout in place; setText
        // below follows the same rule.
        if (!TextUtils.isEmpty(txt)) {
            buttonText.setText(txt);
        }
    }

    public void hideLoading() {
        loadingIcon.setVisibility(GONE);
    }

    public void showLoading() {
        loadingIcon.setVisibility(VISIBLE);
    }

    public Float getTextPrice() {
        String textStr = buttonText.getText().toString();
        String price;
        if (textStr.equals("确认支付")) {
            return 0.0f;
        } else {
            // Any label other than exactly 确认支付 must contain 确认金额： followed by a number and then
            // 元. For 确认金额：25.8元 the two splits leave 25.8, and the method returns 25.8f. Without
            // that pattern, the array index or Float.valueOf throws.
            price = textStr.split("确认金额：")[1].split("元")[0];
            return Float.valueOf(price);
        }
    }

    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.buttonText.setText(text);
        }
    }
}
