/*
 * A configurable dialog that shows a title with a message, a list of items, or a custom view, plus
 * an optional OK button or a yes/no pair. The fluent setters only record state and fill in text,
 * the adapter or the container. show() then decides from that state which views are visible and
 * which buttons receive handlers. The button and item handlers live in separate classes
 * (FirstButtonClickListener, SecondButtonClickListener, DialogItemClickListener and
 * DialogButtonClickListener), which read this dialog's package-private listener fields and
 * dismissOnClick. show() returns without displaying anything when the context is a finishing
 * Activity.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DensityUtils;

public class MessageDialog extends Dialog {

    /**
     * confirmText is the label show() falls back to for the positive button when none is set.
     */
    static final String confirmText = "\u786e\u5b9a";
    static final String cancelText = "\u53d6\u6d88";

    Context context;

    /**
     * Button and item listeners dismiss only when this is true. Without a listener, a click
     * always dismisses.
     */
    boolean dismissOnClick = false;

    /**
     * Package-private so the click-listener classes in this package can read the listeners and
     * dismissOnClick.
     */
    View contentView;
    TextView titleView;
    TextView messageView;
    Button yesButton;
    Button noButton;
    Button okButton;
    LinearLayout buttonsLayout;
    View topMargin;
    FrameLayout customLayout;
    ButtonClickListener positiveListener;
    ButtonClickListener negativeListener;
    String titleText;
    String messageText;
    String positiveText;
    String negativeText;
    String[] items;
    ItemSelectListener itemListener;
    View customView;
    ListView itemsList;

    /**
     * Views are inflated here but attached only in onCreate, so the setters may run before show().
     */
    public MessageDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initViews();
    }

    public MessageDialog(Context context, boolean dismissOnClick) {
        super(context, R.style.dialog);
        this.context = context;
        this.dismissOnClick = dismissOnClick;
        initViews();
    }

    private void initViews() {
        // A tap outside cancels the dialog by default; makeNotCancelable turns off both that and
        // the Back key.
        setCanceledOnTouchOutside(true);

        contentView = (LayoutInflater.from(context).inflate(R.layout.dialog_iu, null));
        titleView = (TextView) contentView.findViewById(R.id.title);
        messageView = (TextView) contentView.findViewById(R.id.text);
        itemsList = (ListView) contentView.findViewById(R.id.items);
        buttonsLayout = (LinearLayout) contentView.findViewById(R.id.options);
        yesButton = (Button) contentView.findViewById(R.id.yes);
        noButton = (Button) contentView.findViewById(R.id.no);
        okButton = (Button) contentView.findViewById(R.id.ok);
        topMargin = contentView.findViewById(R.id.topmar);

        customLayout = (FrameLayout) contentView.findViewById(R.id.custom_layout);
    }

    public void hideBackground() {
        // A resource id of 0 clears the root view's background.
        contentView.setBackgroundResource(0);
    }

    public void makeNotCancelable() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setSystemWindowType() {
        // A system-alert window type needs the overlay permission, and it must be set before
        // show() adds the window.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(contentView);
    }

    @Override
    public void show() {
        // All visibility is computed here from the current fields, so the setters can be called in
        // any order; later changes take effect on the next show().
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else
            titleView.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(messageText)) {
            messageView.setVisibility(View.GONE);
        } else
            messageView.setVisibility(View.VISIBLE);

        // A custom view takes priority over items and message. The top spacer stays INVISIBLE
        // (still taking space) under a title, and is GONE when there is no title.
        if (customView != null) {
            customLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleText))
                topMargin.setVisibility(View.INVISIBLE);
            else
                topMargin.setVisibility(View.GONE);
            itemsList.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
        } else {
            customLayout.setVisibility(View.GONE);
            if (items == null || items.length == 0) {
                itemsList.setVisibility(View.GONE);
                topMargin.setVisibility(View.VISIBLE);
            } else {
                // When there are items, the list replaces both title and message, even if those
                // are set.
                itemsList.setVisibility(View.VISIBLE);
                topMargin.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        }

        // The button bar is hidden only when both listeners are null and both texts are empty; any
        // one of these four being set shows it.
        if (positiveListener == null && negativeListener == null && TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText))
            buttonsLayout.setVisibility(View.GONE);
        else {
            buttonsLayout.setVisibility(View.VISIBLE);

            // The fallback label is written back into positiveText, so it persists across later
            // show() calls.
            if (TextUtils.isEmpty(positiveText))
                positiveText = confirmText;

            // Without negative text there is a single OK button, even when a negative listener is
            // set; otherwise the yes/no pair is used. New handler objects are installed on every
            // show.
            if (TextUtils.isEmpty(negativeText)) {
                yesButton.setVisibility(View.GONE);
                noButton.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                okButton.setText(positiveText);
                okButton.setOnClickListener(new DialogButtonClickListener(this));
            } else {
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.GONE);
                yesButton.setText(positiveText);
                noButton.setText(negativeText);
                yesButton.setOnClickListener(new FirstButtonClickListener(this));
                noButton.setOnClickListener(new SecondButtonClickListener(this));
            }
        }

        // For a finishing Activity the dialog is never shown, although the view setup above has
        // already run.
        if ((context instanceof Activity) && ((Activity) context).isFinishing())
            return;

        super.show();
        VdsAgent.showDialog(this);
    }

    public MessageDialog setMessageText(String message) {
        // A null message leaves the old TextView text in place, but show() then hides the view
        // because messageText is empty.
        messageText = message;
        if (message != null)
            messageView.setText(message);
        return this;
    }

    public MessageDialog setTitleText(String title) {
        titleText = title;
        if (title != null)
            titleView.setText(title);
        return this;
    }

    public MessageDialog setItems(String[] items, ItemSelectListener listener) {
        this.items = items;
        this.itemListener = listener;
        // Null or empty items leave any earlier adapter and item listener on the ListView; show()
        // hides the list anyway because items is empty.
        if (items != null && items.length > 0) {
            ItemAdapter adapter = new ItemAdapter(items);
            itemsList.setAdapter(adapter);
            itemsList.setOnItemClickListener(new DialogItemClickListener(this));
            // Rows are 65dp high (see ItemAdapter), so 7 items would need 455dp and are capped at
            // 395dp, making the list scroll. 6 items need 390dp and skip this cap.
            if (items.length > 6) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemsList.getLayoutParams();
                lp.height = DensityUtils.dpToPx(context, 395.0F);
            }
        }
        return this;
    }

    public MessageDialog setPositiveButton(String text, ButtonClickListener listener) {
        // Only stored here; show() picks the button layout and substitutes confirmText for empty
        // text.
        positiveListener = listener;
        positiveText = text;
        return this;
    }

    public MessageDialog setNegativeButton(String text, ButtonClickListener listener) {
        negativeListener = listener;
        negativeText = text;
        return this;
    }

    public MessageDialog setCustomView(View view) {
        customView = view;
        // Clears any earlier custom view first, so only one is held. A null argument just empties
        // the container, and show() then falls back to items or the message.
        customLayout.removeAllViews();
        if (view != null)
            customLayout.addView(view);
        return this;
    }

    public interface ButtonClickListener {
        @Instrumented
        void onClick(View view);
    }

    public interface ItemSelectListener {
        void onItemSelected(AdapterView<?> adapterView, View view, int position, long id);
    }

    /**
     * Inner (non-static) so it can use the dialog's context for sizes and colors.
     */
    public class ItemAdapter extends BaseAdapter {

        String[] items;

        public ItemAdapter(String[] items) {
            this.items = items;
        }

        /**
         * Each row is 65dp high with 30dp left and right padding, and shows 18sp gray text
         * centered vertically.
         */
        private TextView createItemView() {
            TextView view = new TextView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 65.0F)));
            view.setPadding(DensityUtils.dpToPx(context, 30.0F), 0, DensityUtils.dpToPx(context, 30.0F), 0);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            view.setTextColor(context.getResources().getColor(R.color.gray));
            return view;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            // A recycled row is reused with only its text replaced; this works because every row
            // comes from createItemView.
            if (convertView != null) {
                view = (TextView) convertView;
            } else {
                view = createItemView();
            }
            view.setText(items[position]);
            return view;
        }
    }


}
