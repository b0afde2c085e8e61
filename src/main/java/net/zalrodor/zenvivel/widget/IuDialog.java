/*
 * A general-purpose dialog built from one inflated layout with a title, message, item list, custom
 * area and button bar. The setters record content and listeners and return this for chaining, but
 * show() decides what is visible: it picks the shown parts from the recorded state, wires the
 * button handlers and then opens the window unless the owning Activity is finishing. onCreate
 * installs the view that init inflated in the constructor. unCancel keeps the dialog open after a
 * button or item that has a listener is pressed.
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
import net.zalrodor.zenvivel.utils.Convert;

public class IuDialog extends Dialog {

    /**
     * show uses this as the confirm label when no yes text was given.
     */
    static final String OK = "确定";
    static final String CANCEL = "取消";
    Context mContext;
    TextView mTitle;
    TextView mText;
    ListView mItems;
    LinearLayout mBtns;
    Button mBtnYes;
    Button mBtnNo;
    Button mBtnOk;
    View mTopMar;
    String title;
    String text;
    String[] items;
    String yesStr;
    String noStr;
    OnButtonClickLister yesClickListener;
    OnButtonClickLister noClickListener;
    OnListItemClickListener itemClickListener;
    FrameLayout mCustomLayout;
    View mView;
    View customView;
    /**
     * When true, pressing a button or list item that has a listener leaves the dialog open;
     * presses without a listener still dismiss it.
     */
    boolean unCancel = false;

    public IuDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();
    }

    public IuDialog(Context context, boolean unCancel) {
        super(context, R.style.dialog);
        mContext = context;
        this.unCancel = unCancel;
        init();
    }

    private void init() {
        // By default a touch outside the window cancels the dialog; setCancelAble turns this off
        // along with the back key.
        setCanceledOnTouchOutside(true);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_iu, null);
        mTitle = (TextView) mView.findViewById(R.id.title);
        mText = (TextView) mView.findViewById(R.id.text);
        mItems = (ListView) mView.findViewById(R.id.items);
        mBtns = (LinearLayout) mView.findViewById(R.id.options);
        mBtnYes = (Button) mView.findViewById(R.id.yes);
        mBtnNo = (Button) mView.findViewById(R.id.no);
        mBtnOk = (Button) mView.findViewById(R.id.ok);
        mTopMar = mView.findViewById(R.id.topmar);
        mCustomLayout = (FrameLayout) mView.findViewById(R.id.custom_layout);
    }

    /**
     * 添加此方法使得在service中也能显示出对话框
     */
    public void setSystemAlter() {
        // TYPE_SYSTEM_ALERT lets the window open without an Activity, for example from a Service;
        // Android allows this type only with the system alert window permission.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    /**
     * 设置这个对话框点击外部和点击返回不能取消
     */
    public void setCancelAble() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {

        // Title and message are hidden when null or empty, so setting "" hides them just as null
        // does.
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(text)) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setVisibility(View.VISIBLE);
        }

        // A custom view overrides both the list and the message; the top spacer stays INVISIBLE to
        // keep its space under a title and is removed when there is no title.
        if (customView != null) {
            mCustomLayout.setVisibility(View.VISIBLE);// custom优先级最高
            if (TextUtils.isEmpty(title)) {
                mTopMar.setVisibility(View.GONE);
            } else {
                mTopMar.setVisibility(View.INVISIBLE);
            }
            mItems.setVisibility(View.GONE);
            mText.setVisibility(View.GONE);
        } else {
            mCustomLayout.setVisibility(View.GONE);
            // Without a custom view, a non-empty item list replaces both title and message, even
            // when both were set.
            if (items == null || items.length == 0) {
                mItems.setVisibility(View.GONE);
                mTopMar.setVisibility(View.VISIBLE);
            } else {
                mItems.setVisibility(View.VISIBLE);
                mTopMar.setVisibility(View.GONE);
                mText.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
            }
        }

        // The button bar appears once any yes or no label or listener exists; for example, only
        // setYesClickListener(null, l) gives one button labelled 确定 that runs l.
        if (yesClickListener == null && noClickListener == null && TextUtils.isEmpty(yesStr) && TextUtils.isEmpty(noStr)) {
            mBtns.setVisibility(View.GONE);
        } else {
            mBtns.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(yesStr)) {
                // This assigns the field, so the default label stays set for later show calls.
                yesStr = OK;
            }
            // A yes/no pair needs noStr text; with an empty noStr only the OK button appears, and
            // noClickListener is never called even when it is set.
            if (TextUtils.isEmpty(noStr)) {
                mBtnYes.setVisibility(View.GONE);
                mBtnNo.setVisibility(View.GONE);
                mBtnOk.setVisibility(View.VISIBLE);
                mBtnOk.setText(yesStr);
                mBtnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before handling it.
                        VdsAgent.onClick(this, v);
                        if (yesClickListener == null) {
                            dismiss();
                        } else {
                            // dismiss is called before the listener runs.
                            if (!unCancel)
                                dismiss();
                            yesClickListener.onClick(v);
                        }
                    }
                });

            } else {
                mBtnYes.setVisibility(View.VISIBLE);
                mBtnNo.setVisibility(View.VISIBLE);
                mBtnOk.setVisibility(View.GONE);
                mBtnYes.setText(yesStr);
                mBtnNo.setText(noStr);
                mBtnYes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (yesClickListener == null) {
                            dismiss();
                        } else {
                            if (!unCancel)
                                dismiss();
                            yesClickListener.onClick(v);
                        }
                    }
                });
                mBtnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (noClickListener == null) {
                            dismiss();
                        } else {
                            if (!unCancel)
                                dismiss();
                            noClickListener.onClick(v);
                        }
                    }
                });
            }
        }

        // The visibility work above still happens, but no window is added for an Activity that is
        // finishing.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }

        super.show();
        // Reports the shown dialog to the GrowingIO agent; this is skipped on the early return
        // above.
        VdsAgent.showDialog((Dialog) this);//growingIO
    }

    /**
     * The parameter is a String, so a String argument picks this overload over
     * Dialog.setTitle(CharSequence); a null title keeps the old text in the view, but show then
     * hides the title.
     */
    public IuDialog setTitle(String title) {
        this.title = title;
        if (title != null) {
            this.mTitle.setText(title);
        }
        return this;
    }

    /**
     * 去掉对话框背景
     */
    public void cleanBG() {
        // Resource id 0 removes the layout's background drawable.
        mView.setBackgroundResource(0);
    }

    /**
     * As with setTitle, a null value keeps the view's old text, and show hides the message when
     * text is null or empty.
     */
    public IuDialog setText(String text) {
        this.text = text;
        if (text != null) {
            this.mText.setText(text);
        }
        return this;
    }

    public IuDialog setItems(String[] items, OnListItemClickListener listener) {
        this.items = items;
        this.itemClickListener = listener;
        // Null or empty items leave any earlier adapter in place, but show hides the list because
        // items is empty.
        if (items != null && items.length > 0) {
            Adapter adapter = new Adapter(items);
            mItems.setAdapter(adapter);
            mItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    if (itemClickListener == null) {
                        dismiss();
                    } else {
                        // Unlike the buttons, the item listener runs before the dismiss.
                        itemClickListener.onClick(parent, view, position, id);
                        if (!unCancel)
                            dismiss();
                    }
                }
            });
            // With more than six rows the list height is set to Convert.dp2px of 395, changing the
            // existing params object in place; with six or fewer it keeps its layout height.
            if (items.length > 6) {
                LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) mItems.getLayoutParams();
                params.height = Convert.dp2px(mContext, 395f);
            }
        }
        return this;
    }

    /**
     * Only records state, which takes effect at the next show; a null listener still shows the
     * button, and pressing it just dismisses.
     */
    public IuDialog setYesClickListener(String yesStr, OnButtonClickLister listener) {
        this.yesClickListener = listener;
        this.yesStr = yesStr;
        return this;
    }

    /**
     * noStr must be non-empty for the No button to appear.
     */
    public IuDialog setNoClickListener(String noStr, OnButtonClickLister listener) {
        this.noClickListener = listener;
        this.noStr = noStr;
        return this;
    }

    public IuDialog setCustomView(View view) {
        this.customView = view;
        // Drops any earlier custom view; passing null clears the area, and show then falls back to
        // the list or text.
        mCustomLayout.removeAllViews();
        if (view != null) {
            mCustomLayout.addView(view);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the view inflated in init, so all setters called before show already act on the
        // same views.
        setContentView(mView);
    }

    /**
     * Plain text rows for setItems, each one a TextView that is reused through convertView.
     */
    public class Adapter extends BaseAdapter {

        String[] strs;

        public Adapter(String[] strrs) {
            this.strs = strrs;
        }

        @Override
        public int getCount() {
            return strs.length;
        }

        @Override
        public Object getItem(int position) {
            return strs[position];
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, which the item listener receives.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView != null) {
                textView = (TextView) convertView;
            } else {
                textView = createTxt();
            }
            textView.setText(strs[position]);

            return textView;
        }

        /**
         * Each row is Convert.dp2px of 65 tall, has Convert.dp2px of 30 horizontal padding, and
         * shows vertically centred 18sp gray text.
         */
        private TextView createTxt() {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Convert.dp2px(mContext, 65f)));
            textView.setPadding(
                    Convert.dp2px(mContext, 30f),
                    0,
                    Convert.dp2px(mContext, 30f),
                    0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            return textView;
        }
    }

    /**
     * Receives the same arguments as AdapterView.OnItemClickListener.
     */
    public interface OnListItemClickListener {
        void onClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnButtonClickLister {
        @Instrumented
        void onClick(View v);
    }
}
