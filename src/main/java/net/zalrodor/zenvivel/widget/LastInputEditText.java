/*
 * EditText that moves a collapsed caret to the end of the text on every selection change.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 自定义EditText，中间有闪烁光标时，按鼠标光标自动跳转到文本最后
 */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a bare caret is moved: tapping at position 2 in "hello" puts it at 5, while a 1..4
        // selection is kept.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }


}
