package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Convert;

public class CheckTextRim extends LinearLayout {
    Context mContext;
    private TextView checktext;
    public boolean checked = false;

    /**
     * Both constructors go through init, so instances created in code and instances inflated from
     * XML get the same layout and click handling.
     */
    public CheckTextRim(final Context context) {
        super(context);
        init(context);

    }

    public CheckTextRim(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = vi.inflate(R.layout.checktextrim, this);

        checktext = (TextView) inflate.findViewById(R.id.checktext);
        checktext.setTextColor(getResources().getColor(R.color.black));
        // The listener sits on the label, not on the whole layout, so only taps on the text toggle
        // it.
        checktext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (checked) {
                    // Padding is set again right after setBackgroundResource because a background
                    // drawable that has its own padding replaces the view's padding. Keeping 10dp
                    // horizontal and 5dp vertical holds the size the same in both states.
                    checktext.setBackgroundResource(R.drawable.unchecked);
                    checktext.setPadding(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 10),
                            Convert.dp2px(mContext, 5));
                    checktext.setTextColor(getResources().getColor(R.color.black));
                } else {
                    checktext.setBackgroundResource(R.drawable.checked);
                    checktext.setPadding(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 10),
                            Convert.dp2px(mContext, 5));
                    checktext.setTextColor(getResources().getColor(R.color.white));
                }
                // Flipped after the visuals, which were chosen from the old value. For example,
                // false shows the checked drawable with white text and then becomes true.
                checked = !checked;
            }
        });
    }

    public void setText(String text) {
        checktext.setText(text);
    }

    public void setCheck(boolean is) {
        if (is) {
            checktext.setBackgroundResource(R.drawable.checked);
            checktext.setPadding(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 10),
                    Convert.dp2px(mContext, 5));
            checktext.setTextColor(getResources().getColor(R.color.white));
        } else {
            checktext.setBackgroundResource(R.drawable.unchecked);
            checktext.setPadding(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 10),
                    Convert.dp2px(mContext, 5));
            checktext.setTextColor(getResources().getColor(R.color.black));
        }
        checked = is;
    }

}
