package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.zalrodor.zenvivel.myview.FlowLayout;

/**
 * The review tag row of the old station detail: tags laid out in wrapping rows.
 */
public class InviteFrientView extends FlowLayout {

    public InviteFrientView(Context context) {
        super(context);
    }

    public InviteFrientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
