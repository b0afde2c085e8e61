/*
 * A compound view that inflates an oil-code image and a price text into itself; the XML attribute
 * oilView_00_oilCode, or a later setOilcodeImg call, picks the image's background from four
 * drawables, and setOilPrice sets the text.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class OilView extends LinearLayout {
    private ImageView oilCodeImage;
    private TextView oilPriceText;
    //油号
    public static final int OIL_CODE_0 = 1;
    public static final int OIL_CODE_92 = 2;
    public static final int OIL_CODE_95 = 3;
    public static final int OIL_CODE_98 = 4;





    public OilView(Context context) {
        this(context, null);
    }

    public OilView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view itself, so the lookups search the
        // children just added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_oilname_price, this, true);
        oilCodeImage = view.findViewById(R.id.oil_code);
        oilPriceText = view.findViewById(R.id.oil_price);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.OilView);
        int oilCode = attrArray.getInt(R.styleable.OilView_oilView_00_oilCode, 0);
        setOilcodeImg(oilCode);
        attrArray.recycle();
    }

    public void setOilPrice(String price) {
        oilPriceText.setText(price);
    }

    /**
     * Any other value, including 0 from an XML tag without the attribute, matches no case and
     * leaves the current background unchanged.
     */
    public void setOilcodeImg(int oilCode) {
        switch (oilCode) {
            case OIL_CODE_0:
                oilCodeImage.setBackgroundResource(R.drawable.icon_oil0);
                break;
            case OIL_CODE_92:
                oilCodeImage.setBackgroundResource(R.drawable.icon_oil92);
                break;
            case OIL_CODE_95:
                oilCodeImage.setBackgroundResource(R.drawable.icon_oil95);
                break;
            case OIL_CODE_98:
                oilCodeImage.setBackgroundResource(R.drawable.icon_oil98);
                break;
        }
    }

}
