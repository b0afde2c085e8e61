/*
 * A list-style radio row with an optional left image, an optional right image or selectable right
 * background, a top label, a bottom line of text and a right text. The constructor reads resource
 * ids with -1 as the "not set" marker, inflates the layout, then shows or hides each child from
 * those values. The setters apply the same -1 and empty-string rules later.
 */
package net.zalrodor.zenvivel.myview;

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

/**
 * 自定义单选框
 */
public class CommonListRadio extends LinearLayout {

    private ImageView leftImage;
    private ImageView rightImage;
    private TextView topText;
    private TextView bottomText;
    private TextView rightText;

    private int leftImageResId;
    private int rightImageResId;
    private int rightBackgroundResId;
    private String topTextValue;
    private String bottomTextValue;


    public CommonListRadio(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray ta = context.obtainStyledAttributes(attributeSet,R.styleable.CommonListRadio);
        // -1 means the attribute is absent, and the visibility checks below depend on that.
        leftImageResId = ta.getResourceId(1, -1);
        rightImageResId = ta.getResourceId(2, -1);
        rightBackgroundResId = ta.getResourceId(3,-1);
        topTextValue = ta.getString(4);
        bottomTextValue = ta.getString(0);
        ta.recycle();
        // With a non-null root, inflate attaches the layout to this view, so the findViewById
        // calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.list_radio_layout,this);
        leftImage = findViewById(R.id.left_image);
        rightImage = findViewById(R.id.right_image);
        topText = findViewById(R.id.top_text);
        bottomText = findViewById(R.id.bottom_text);
        rightText = findViewById(R.id.right_text);
        if (leftImageResId != -1){
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(leftImageResId);
        } else {
            leftImage.setVisibility(GONE);
        }
        if (rightImageResId != -1){
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(rightImageResId);
        } else {
            rightImage.setVisibility(GONE);
        }

        // This block runs last: with no background set, the image is hidden only if
        // rightImageResId was not given either.
        if (rightBackgroundResId != -1){
            rightImage.setVisibility(VISIBLE);
            rightImage.setBackgroundResource(rightBackgroundResId);
            // Marking the image selected makes a state-list background draw its selected state.
            rightImage.setSelected(true);
        } else if (rightImageResId == -1) {
            rightImage.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(bottomTextValue)){
            bottomText.setVisibility(VISIBLE);
            bottomText.setText(bottomTextValue);
        } else {
            bottomText.setVisibility(GONE);
        }
        // An empty top text leaves whatever the layout defines, and the top view is never hidden.
        if (!TextUtils.isEmpty(topTextValue)){
            topText.setText(topTextValue);
        }
    }

    public ImageView getLeftImage(){
        return leftImage;
    }

    public void setBottomText(String text){
        if (!TextUtils.isEmpty(text)){
            bottomText.setVisibility(VISIBLE);
            bottomText.setText(text);
        } else {
            bottomText.setVisibility(GONE);
        }
    }

    /**
     * -1 hides the image and any other id shows it, matching the constructor.
     */
    public void setLeftImag(int resId){
        if (resId != -1){
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(resId);
        } else {
            leftImage.setVisibility(GONE);
        }
    }

    /**
     * Only swaps the stored reference used by getLeftImage and setLeftImag; the view inflated in
     * the constructor stays in the layout untouched.
     */
    public void setLeftImage(ImageView leftImage) {
        this.leftImage = leftImage;
    }

    public void setOnClick(View.OnClickListener onClick) {
        setOnClickListener(onClick);
    }

    /**
     * Unlike the constructor, -1 hides the image here even when a background was applied.
     */
    public void setRightImag(int resId){
        if (resId != -1){
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(resId);
        } else {
            rightImage.setVisibility(GONE);
        }
    }
    /**
     * Null and "" both hide the right text, since TextUtils.isEmpty treats them the same.
     */
    public void setRightText(String strId){
        if (!TextUtils.isEmpty(strId)){
            rightText.setText(strId);
            rightText.setVisibility(VISIBLE);
        }else {
            rightText.setVisibility(GONE);
        }

    }
    /**
     * Empty input is ignored, so this method cannot clear the label.
     */
    public void setTopText(String text){
        if (!TextUtils.isEmpty(text)){
            topText.setText(text);
        }

    }
}
