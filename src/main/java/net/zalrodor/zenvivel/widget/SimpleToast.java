/*
 * Wraps a Toast whose view comes from simple_toast_layout, so its text, duration, position and
 * size can be changed after creation. Instances are built only through makeText, which inflates
 * the layout, fills the text view and keeps both the Toast and that text view for the other
 * methods. showMyToast is a separate static helper that keeps re-showing any Toast on a fixed
 * period until a given time has passed.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Timer;
import java.util.TimerTask;

import net.zalrodor.zenvivel.R;

public class SimpleToast {

    /**
     * Same values as Toast.LENGTH_SHORT and Toast.LENGTH_LONG; they are passed straight to
     * Toast.setDuration.
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    /**
     * Same values as ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, meant as arguments to
     * setSize.
     */
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    private Toast mToast;
    private TextView mMessageView;
    private Context mContext;

    private SimpleToast(Context context) {
        mContext = context;
    }

    public static SimpleToast makeText(Context context, CharSequence msg, int duration) {
        SimpleToast result = new SimpleToast(context);

        LayoutInflater inflate = (LayoutInflater) context.getSystemService("layout_inflater");
        View v = inflate.inflate(R.layout.simple_toast_layout, null);
        TextView message = (TextView) v.findViewById(R.id.toast_text);
        message.setText(msg);
        // Only the toast_layout_root view group becomes the Toast's view; mMessageView is kept so
        // setText can change the text later.
        ViewGroup toast_layout_root = (ViewGroup) v.findViewById(R.id.toast_layout_root);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(toast_layout_root);

        result.mToast = toast;
        result.mMessageView = message;
        return result;
    }

    public static SimpleToast makeText(Context context, int resId, int duration) {
        return SimpleToast.makeText(context, context.getString(resId), duration);
    }

    public void show() {
        if (mToast == null) return;
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    public void setText(CharSequence s) {
        if (mMessageView == null) return;
        mMessageView.setText(s);
    }

    public void setText(int resId) {
        // Resolves the resource with the context that was given to makeText.
        setText(mContext.getString(resId));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast == null) return;
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        if (mToast == null) return;
        mToast.setDuration(duration);
    }

    public void cancel() {
        if (mToast == null) return;
        mToast.cancel();
    }

    /**
     * Replaces size_layout's params with fresh LinearLayout params, which drops any margins or
     * gravity it had; width and height take MATCH_PARENT, WRAP_CONTENT or a pixel size.
     */
    public void setSize(int width, int height) {
        if (mToast == null) return;
        View view = mToast.getView();
        View sizeLayout = view.findViewById(R.id.size_layout);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width, height);
        sizeLayout.setLayoutParams(llParams);
    }

    /**
     * cnt is the total time in milliseconds. The toast is shown at once and then every 3000 ms,
     * and after cnt ms a second timer cancels it; for example, cnt 7000 shows it at 0, 3000 and
     * 6000 ms.
     */
    public static void showMyToast(final Toast toast, final int cnt) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
                VdsAgent.showToast(toast);
            }
        }, 0, 3000);
        final Timer stopTimer = new Timer();
        stopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                // Cancelling the repeating timer stops further shows, and stopTimer cancels itself
                // so that its thread also ends.
                timer.cancel();
                stopTimer.cancel();
            }
        }, cnt);
    }

}
