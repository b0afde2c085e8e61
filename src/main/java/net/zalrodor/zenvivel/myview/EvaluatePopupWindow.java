/*
 * Popup that shows a question with three answer rows and one extra button, all looked up once in
 * the constructor from the evaluate_popu layout. Callers set texts through setters that skip null
 * or empty strings, wire each answer row through its own click method, and reach the extra button
 * through its getter.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

/**
 * 评价的PopupWindow
 */
public class EvaluatePopupWindow extends PopupWindow {

    private View contentView;
    private TextView questionView;
    private TextView goodView;
    private TextView normalView;
    private TextView badView;
    private LinearLayout goodLayout;
    private LinearLayout normalLayout;
    private LinearLayout badLayout;
    private Button unableButton;


    public EvaluatePopupWindow(Context context) {
        // Inflated with no parent, so the width and height set on the popup below decide its size,
        // not the layout root's own parameters.
        contentView = LayoutInflater.from(context).inflate(R.layout.evaluate_popu, null);
        this.setContentView(contentView);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        //设置弹出窗体的高和宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //不获取焦点
        this.setFocusable(false);
        //点击外部不关闭
        this.setOutsideTouchable(false);
        //动画效果
        this.setAnimationStyle(R. style.enter_anim);

        goodLayout = contentView.findViewById(R.id.ll_good);
        normalLayout = contentView.findViewById(R.id.ll_normal);
        badLayout = contentView.findViewById(R.id.ll_bad);
        questionView = contentView.findViewById(R.id.tv_question);
        goodView = contentView.findViewById(R.id.tv_good);
        normalView = contentView.findViewById(R.id.tv_normal);
        badView = contentView.findViewById(R.id.tv_bad);
        unableButton = contentView.findViewById(R.id.oil_type_unable_to_judge);
    }

    /**
     * Null or empty text is ignored and the layout's own text stays; the other text setters here
     * follow the same rule.
     */
    public void setBadText(String text){
        if(!TextUtils.isEmpty(text)){
            badView.setText(text);
        }
    }

    public void setGoodText(String text){
        if(!TextUtils.isEmpty(text)){
            goodView.setText(text);
        }
    }

    /**
     * The listener goes on the whole answer row, not just its label, so a tap anywhere in the row
     * counts; goodClick and normalClick work the same way.
     */
    public void badClick(View.OnClickListener listener){
        badLayout.setOnClickListener(listener);
    }

    public void setNormalText(String text){
        if(!TextUtils.isEmpty(text)){
            normalView.setText(text);
        }
    }

    public void setQuestionText(String text){
        if(!TextUtils.isEmpty(text)){
            questionView.setText(text);
        }
    }
    public void setUnableText(String text){
        if(!TextUtils.isEmpty(text)){
            unableButton.setText(text);
        }
    }

    public void goodClick(View.OnClickListener listener){
        goodLayout.setOnClickListener(listener);
    }

    public void normalClick(View.OnClickListener listener){
        normalLayout.setOnClickListener(listener);
    }

    /**
     * No click setter exists for this button, so callers attach its listener and change its state
     * through the returned view.
     */
    public Button getUnableButton(){
        return unableButton;
    }


}
