/*
 * A two-line list row inflated from list_radio_layout with an optional left icon, an optional
 * right icon or background, and an optional right-hand text. The constructor reads its XML
 * attributes, where a resource id of -1 means not set and an empty string means no text, then
 * shows or hides each part. The public setters change single parts afterwards with the same
 * markers, though they differ on what empty input does.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class CommonListRadio2 extends LinearLayout {

    private ImageView leftImage;

    private ImageView rightImage;

    private TextView topText;

    private TextView bottomText;

    private int leftImageRes;

    private int rightImageRes;

    private int rightBackgroundRes;

    private String topTextValue;

    private String bottomTextValue;
    private TextView rightText;

    public CommonListRadio2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor exists, so the row can be created only with an AttributeSet; every
        // attribute is read before recycle() releases the TypedArray, which must not be used after
        // that.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonListRadio2);
        this.leftImageRes = typedArray.getResourceId(R.styleable.CommonListRadio2_commonListRadio2_01_leftImage, -1);
        this.rightImageRes = typedArray.getResourceId(R.styleable.CommonListRadio2_commonListRadio2_02_rightImage, -1);
        this.rightBackgroundRes = typedArray.getResourceId(R.styleable.CommonListRadio2_commonListRadio2_03_rightBackground, -1);
        this.topTextValue = typedArray.getString(R.styleable.CommonListRadio2_commonListRadio2_04_topText);

        this.bottomTextValue = typedArray.getString(R.styleable.CommonListRadio2_commonListRadio2_00_bottomText);
        typedArray.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.list_radio_layout, this);
        this.leftImage = (ImageView) findViewById(R.id.left_image);
        this.rightImage = (ImageView) findViewById(R.id.right_image);
        this.topText = (TextView) findViewById(R.id.top_text);
        this.bottomText = (TextView) findViewById(R.id.bottom_text);
        this.rightText = (TextView) findViewById(R.id.right_text);
        // With no left image the view keeps the visibility set in the layout.
        if (this.leftImageRes != -1) {
            this.leftImage.setVisibility(View.VISIBLE);
            this.leftImage.setImageResource(leftImageRes);
        }

        if (this.rightImageRes != -1) {
            this.rightImage.setVisibility(View.VISIBLE);
            this.rightImage.setImageResource(rightImageRes);
        } else {
            this.rightImage.setVisibility(View.GONE);
        }

        // This block runs after the right image block and sets visibility last: with no background
        // given, the right icon is hidden only if no right image was given either.
        if (this.rightBackgroundRes != -1) {
            this.rightImage.setVisibility(View.VISIBLE);
            this.rightImage.setBackgroundResource(this.rightBackgroundRes);
            // Marking the right view selected makes a state-list background show its selected
            // state; for example, a background with no image gives a visible view showing only
            // that background.
            this.rightImage.setSelected(true);
        } else if (this.rightImageRes == -1) {
            this.rightImage.setVisibility(View.GONE);
        }

        // Null or empty bottom text collapses the second line with GONE, so the row shows a single
        // line.
        if (TextUtils.isEmpty(this.bottomTextValue)) {
            this.bottomText.setVisibility(View.GONE);
        } else {
            this.bottomText.setVisibility(View.VISIBLE);
            this.bottomText.setText(this.bottomTextValue);
        }

        // Empty top text keeps the text from the layout.
        if (!TextUtils.isEmpty(this.topTextValue)) {
            this.topText.setText(this.topTextValue);
        }
    }


    /**
     * 获取左侧图片控件
     *
     * @return 左侧图片控件
     */
    public ImageView getLeftImage() {
        return leftImage;
    }

    public void setBottomText(String text) {
        // Unlike setRightText, empty input leaves the bottom line as it is instead of hiding it.
        if (!TextUtils.isEmpty(text)) {
            this.bottomText.setVisibility(View.VISIBLE);
            this.bottomText.setText(text);
        }
    }

    public void setLeftImag(int resource) {
        // -1 is ignored, matching the constructor's not-set marker.
        if (resource != -1) {
            this.leftImage.setVisibility(View.VISIBLE);
            this.leftImage.setImageResource(resource);
        }
    }

    public void setLeftImage(ImageView leftImage) {
        // Only swaps the reference: the inflated left view stays in the row, and getLeftImage and
        // setLeftImag then act on the given view.
        this.leftImage = leftImage;
    }

    public void setOnClick(OnClickListener listener) {
        // The listener goes on the whole row, so a tap anywhere in it triggers it.
        this.setOnClickListener(listener);
    }

    public void setRightImag(int resource) {
        // -1 hides the right icon, along with any background set on it from XML.
        if (resource == -1) {
            this.rightImage.setVisibility(View.GONE);
        } else {
            this.rightImage.setVisibility(View.VISIBLE);
            this.rightImage.setImageResource(resource);
        }

    }

    public void setRightText(String s) {
        if (!TextUtils.isEmpty(s)) {
            this.rightText.setText(s);
            this.rightText.setVisibility(View.VISIBLE);
        } else {
            this.rightText.setVisibility(View.GONE);
        }
    }

    public void setTopText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.topText.setText(text);
        }

    }
}
