package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Convert;

public class CheckText extends LinearLayout {
    Context                            mContext;
    private TextView                   checktext;
    private ImageView                  img;
    /**
     * Public flag that mirrors the state the visuals were last set to by a tap or by setCheck.
     */
    public boolean                     checked     = false;

    private onStateChange              stateChanger;

    /**
     * Receives the clicked view and the checked state after the flip.
     */
    public interface onStateChange {
        void onChange(View v, boolean checked);
    }

    public CheckText(final Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the click listener below covers the whole control.
        View inflate = vi.inflate(R.layout.checktext, this);

        inflate.setClickable(true);
        inflate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Branches on the old value: true restores the unselected icon and grey text,
                // false applies the selected icon and green text. For example, starting unchecked,
                // one tap shows the selected look and reports true.
                if (checked) {
                    img.setBackgroundResource(R.drawable.erefuel_icon_noselect);
                    checktext.setPadding(Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5),
                            Convert.dp2px(mContext, 5));
                    checktext.setTextColor(getResources().getColor(R.color.black_150));
                } else {
                    img.setBackgroundResource(R.drawable.erefuel_icon_selected);
                    checktext.setPadding(Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5),
                            Convert.dp2px(mContext, 5));
                    checktext.setTextColor(getResources().getColor(R.color.evaluate_green));
                }
                // Flipped only after the visuals are set, so the listener receives the new state.
                checked = !checked;
                if (stateChanger != null) {
                    stateChanger.onChange(v, checked);
                }
            }
        });

        // The fields are assigned after the listener is attached; this works because the handler
        // reads them only when a click happens, after construction has finished.
        checktext = (TextView) inflate.findViewById(R.id.checktext);
        img = (ImageView) inflate.findViewById(R.id.img);
        checktext.setTextColor(getResources().getColor(R.color.black_150));

    }

    public void setStateChangeListener(onStateChange l) {
        stateChanger = l;
    }

    public void setText(String text) {
        checktext.setText(text);
    }

    /**
     * Sets the looks straight from the argument instead of toggling, so repeated calls with the
     * same value change nothing; no listener is called.
     */
    public void setCheck(boolean is) {
        if (is) {
            img.setBackgroundResource(R.drawable.erefuel_icon_selected);
            checktext.setPadding(Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5),
                    Convert.dp2px(mContext, 5));
            checktext.setTextColor(getResources().getColor(R.color.evaluate_green));
        } else {
            img.setBackgroundResource(R.drawable.erefuel_icon_noselect);
            checktext.setPadding(Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5), Convert.dp2px(mContext, 5),
                    Convert.dp2px(mContext, 5));
            checktext.setTextColor(getResources().getColor(R.color.black_150));
        }
        checked = is;
    }

}
