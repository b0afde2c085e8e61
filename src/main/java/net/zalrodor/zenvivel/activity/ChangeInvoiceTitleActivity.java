/*
 * The screen lists the user's saved invoice titles fetched from the server. It lets the user add
 * titles (at most five), edit them and delete them. When it is opened from order creation, the
 * user can also pick one title or the "no invoice" row. The choice is kept in the
 * SharedPreferences file "invoiceTitle" under the keys selectPosition, invoiceTitle and shui_hao,
 * so it can be read after the screen finishes. onCreate restores the stored selection, builds the
 * list with a header and footer that depend on where the screen was opened from, and posts a query
 * whose rows are appended to invoiceBeans for the inner adapter. Adds and edits go through
 * WriteInvoiceTitleActivity and return in onActivityResult; deletes go through the server and
 * onDeleteResult, which moves the stored selection so it still points at the same bean.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.model.InvoiceBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.AppResources;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改发票抬头界面
 * 网络请求获取已有发票抬头
 */
public class ChangeInvoiceTitleActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "ChangeInvoiceTitleActivity";
    /**
     * Intent extra key under which an InvoiceBean is sent to WriteInvoiceTitleActivity and read
     * back from its result.
     */
    private static final String INVOICE_BEAN_KEY = "invoiceBean";
    /**
     * Serves both as the SharedPreferences file name and as the key for the chosen title text
     * inside that file.
     */
    private static final String INVOICE_TITLE_KEY = "invoiceTitle";
    /**
     * Preference flag written by editInvoice so that onActivityResult knows whether the bean being
     * edited is the one currently selected.
     */
    private static final String IS_SELECTED_EDIT_KEY = "isSelectedEdit";
    /**
     * The request codes tell onActivityResult whether to append a new bean (add) or replace one at
     * a returned position (edit).
     */
    private static final int REQUEST_CODE_ADD = 100;
    private static final int REQUEST_CODE_EDIT = 200;
    /**
     * Set to the newest activity in onCreate. It is cleared in onDestroy while it still points to
     * the activity being destroyed.
     */
    private static ChangeInvoiceTitleActivity instance;

    private View headView;
    private View footerView;//底部视图
    private View footerView2;
    private TextView editButton;
    TextView noTitleNameView;
    private AppPreferences userPrefs;
    /**
     * Backing list for InvoiceAdapter; it is filled from the server and changed in place by add,
     * edit and delete, each followed by notifyDataSetChanged.
     */
    private List<InvoiceBean> invoiceBeans; //数据源
    private LinearLayout addInvoiceLayout2; //添加发票管理
    ImageView selectedStateIcon;
    LinearLayout noTitleLayout;
    ListView invoiceList;
    private LinearLayout emptyViewAddInvoice;//空视图
    private LinearLayout addInvoiceLayout;//底部添加抬头
    /**
     * Index of the chosen bean in invoiceBeans, -2 when the "no invoice" row is chosen and -1 when
     * nothing is chosen; it is mirrored in preferences under selectPosition.
     */
    private int selectPosition;
    /**
     * One editor is shared by every write; each group of puts ends with commit, which writes
     * synchronously before the next step runs.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private boolean fromCreateOrder = false; //是否是从创建订单跳转过来的
    private boolean editMode = false; //编辑模式
    private InvoiceAdapter adapter;
    View emptyView;
    View emptyView2;
    /**
     * Reassigned by each query and each delete; every result path dismisses whichever dialog is
     * current at that time.
     */
    Dialog loadingDialog;
    /**
     * Read in initData, then sent with the list query and passed to the add screen.
     */
    private int userId;
    private Vibrator vibrator;

    /**
     * Returns the most recently created activity that is still alive, or null after it has been
     * destroyed.
     */
    public static ChangeInvoiceTitleActivity getInstance() {
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A new bean is appended only when the add screen reports RESULT_OK.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            //  发票抬头数据
            selectPosition = prefs.getInt("selectPosition", -1);
            InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra(INVOICE_BEAN_KEY);
            BuglyLog.i("tag", "用户手动添加的发票抬头:" + invoiceBean);
            invoiceBeans.add(invoiceBean);
            // Example: with two beans present, the new bean lands at index 2, which becomes the
            // stored selection, and its name and tax number become the stored title; the "no
            // invoice" row is redrawn as unselected.
            if (fromCreateOrder) {
                //如果是从创建订单跳过来,那么选中新添加的发票抬头
                prefsEditor.putInt("selectPosition", invoiceBeans.size() - 1);
                prefsEditor.putString(INVOICE_TITLE_KEY, invoiceBean.getInvoice_code()).putString("shui_hao", invoiceBean.getInvoice_number());
                prefsEditor.commit();
                selectPosition = prefs.getInt("selectPosition", -1);
                noTitleNameView.setTextColor(getResources().getColor(R.color.black_050));
                selectedStateIcon.setImageResource(R.drawable.radio_off);
            }
            BaseAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // A size of one means the list was empty before this add, and the manage button is
            // hidden for an empty list, so it is shown again here.
            if (invoiceBeans.size() == 1) {
                //设置管理按钮可见
                editButton.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == REQUEST_CODE_EDIT) {
            InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra(INVOICE_BEAN_KEY);
            int position = data.getIntExtra("position", 0);
            BuglyLog.i("tag", "mDatas.set(position, bean):" + invoiceBeans);
            Log.i("tag", "设置的发票抬头的位置:" + position);
            Log.i("tag", "发票抬头数据源:" + invoiceBeans);
            Log.i("tag", "发票抬头数据源长度:" + invoiceBeans.size());
            invoiceBeans.set(position, invoiceBean);
            // The flag was written by editInvoice before the edit screen opened; when it is true,
            // the stored title and tax number are refreshed from the edited bean.
            boolean isSelectedEdit = prefs.getBoolean(IS_SELECTED_EDIT_KEY, false);
            if (isSelectedEdit) {
                prefsEditor.putString(INVOICE_TITLE_KEY, invoiceBean.getInvoice_code()).putString("shui_hao", invoiceBean.getInvoice_number());
                prefsEditor.commit();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view == emptyViewAddInvoice || view == addInvoiceLayout || view == addInvoiceLayout2) {
            if (editMode) {
                toggleEditMode();
            }
            openAddInvoice();
        } else if (view == editButton) {
            toggleEditMode();
        } else if (view == noTitleLayout) {
            // Choosing "no invoice" stores selection -2 with an empty tax number and redraws the
            // rows so no bean shows as selected. It then finishes the screen so the caller can
            // read the choice. The second commit leaves the literal text as the stored title.
            selectedStateIcon.setImageResource(R.drawable.radio_on);
            prefsEditor.putString(INVOICE_TITLE_KEY, getResources().getString(R.string.no_invoice_title)).putString("shui_hao", "");
            prefsEditor.putInt("selectPosition", -2);
            prefsEditor.commit();
            selectPosition = -2;
            this.adapter.notifyDataSetChanged();
            prefsEditor.putInt("selectPosition", selectPosition);
            prefsEditor.putString(INVOICE_TITLE_KEY, "不要发票");
            prefsEditor.commit();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "Android_InputAmountPage_ChooseInvoice_hit");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        setContentView(R.layout.activity_change_invoice_title);
        instance = this;
        prefs = getSharedPreferences(INVOICE_TITLE_KEY, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        selectPosition = prefs.getInt("selectPosition", -1);
        initViews();
        //初始化数据
        initData();
        //  设置按钮点击监听
        bindClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 打开添加发票管理
     */
    private void openAddInvoice() {
        MobclickAgent.onEvent(this, "InputPage_addInvoice_hit");
        //如果发票数量达到5个,那么提示用户
        if (invoiceBeans.size() >= 5) {
            Toast toast = Toast.makeText(this, "发票抬头不能超过5个", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        //跳转到添加发票界面
        Intent intent = new Intent(this, WriteInvoiceTitleActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("selectPosition", selectPosition);
        intent.putExtra("isCreateOrderFrom", fromCreateOrder);
        intent.putExtra("DataSize", invoiceBeans.size());
        startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    /**
     * 切换编辑模式
     */
    private void toggleEditMode() {
        try {
            vibrator.vibrate(50);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        if (this.invoiceBeans == null || this.invoiceBeans.isEmpty()) {
            this.editMode = true;
        }
        this.editMode = !this.editMode;
        if (this.editMode) {
            this.editButton.setText("完成");
            this.editButton.setTextColor(getResources().getColor(R.color.yellow));
        } else {
            this.editButton.setText("管理");
            this.editButton.setTextColor(getResources().getColor(R.color.gray));
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a cancellable loading dialog and posts oper=sel with the user id; the reply goes to
     * InvoiceTitleCallback together with this activity and the URL.
     */
    private void loadInvoices() {
        loadingDialog = ProgressDialogs.createLoadingDialog(this, "正在查询您的发票抬头", true, null);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);

        Map<String, String> params = new HashMap<>();
        params.put("oper", "sel");
        params.put("user_id", String.valueOf(this.userId));
        String host = ServerConfig.getInstance().getBaseUrl();
        String method = "/v1/userInvoice/userInvoiceOper.do";
        final String url = host + method;
        ApiClient.getInstance().postForm(this, params, url, new InvoiceTitleCallback(this, url));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = this.getIntent();
        this.userPrefs = new AppPreferences(this);
        this.userId = this.userPrefs.getUserId();
        this.fromCreateOrder = intent.getBooleanExtra("isCreateOrderFrom", false);
        // Starts empty; the adapter is bound to this list before the query fills it.
        this.invoiceBeans = new ArrayList<>();
        if (this.fromCreateOrder) {
            this.invoiceList.addHeaderView(this.headView);
            this.invoiceList.addFooterView(this.footerView);
        } else {
            this.invoiceList.addFooterView(this.footerView2);
        }
        this.adapter = new InvoiceAdapter();
        this.invoiceList.setAdapter(this.adapter);
        loadInvoices();
    }

    /**
     * Listeners are set on the add views of both footers, even though only one footer is attached
     * for a given origin.
     */
    private void bindClickListeners() {
        this.editButton.setOnClickListener(this);
        this.addInvoiceLayout.setOnClickListener(this);
        this.addInvoiceLayout2.setOnClickListener(this);
        this.emptyViewAddInvoice.setOnClickListener(this);
        this.noTitleLayout.setOnClickListener(this);
    }

    /**
     * Header and footers are inflated without a parent so they can be added to the ListView later.
     * Their child views are looked up here so clicks can be bound before they are attached.
     */
    private void initViews() {
        this.invoiceList = (ListView) findViewById(R.id.invoice_list);
        this.editButton = (TextView) findViewById(R.id.btn_edit_invoice);
        this.emptyView = findViewById(R.id.empty_view);
        this.emptyViewAddInvoice = (LinearLayout) findViewById(R.id.empty_view_add_invoice);
        this.emptyView2 = findViewById(R.id.empty_view2);
        // The ListView shows emptyView whenever the adapter has no rows.
        this.invoiceList.setEmptyView(this.emptyView);
        View v = LayoutInflater.from(this).inflate(R.layout.change_invoice_title_head, null);
        this.headView = v;
        this.footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_invoice, null);
        this.footerView2 = LayoutInflater.from(this).inflate(R.layout.layout_no_invoice2, null);
        this.addInvoiceLayout2 = this.footerView2.findViewById(R.id.ll_add_invoice_2);
        this.addInvoiceLayout = this.footerView.findViewById(R.id.ll_add_invoice);
        this.noTitleLayout = this.footerView.findViewById(R.id.no_title);
        this.noTitleNameView = noTitleLayout.findViewById(R.id.tv_invoice_name);
        this.selectedStateIcon = noTitleLayout.findViewById(R.id.selected_state_icon);
        // A stored value of -2 means "no invoice" was chosen last time, so its radio starts in the
        // on state.
        if (selectPosition == -2) {
            selectedStateIcon.setImageResource(R.drawable.radio_on);
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Parses the query reply {code, data:[{invoice_code, user_invoice_id, invoice_number}]}. Only
     * code "200" with a non-empty array fills the list and shows the manage button. Any other code
     * shows a server-error toast, and malformed JSON or a missing field shows a retry toast. Every
     * path dismisses the loading dialog, and beans are appended to whatever invoiceBeans already
     * holds.
     */
    final void onInvoiceListLoaded(String response) {
        editButton.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String respCode = jsonObject.getString("code");
            if ("200".equals(respCode)) {
                JSONArray invoiceArray = jsonObject.getJSONArray("data");
                if (invoiceArray == null || invoiceArray.length() == 0) {
                    emptyView2.setVisibility(View.GONE);
                    editButton.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                } else {
                    editButton.setVisibility(View.VISIBLE);
                    for (int i = 0; i < invoiceArray.length(); i++) {
                        InvoiceBean bean = new InvoiceBean();
                        JSONObject tempJson = invoiceArray.getJSONObject(i);
                        bean.setInvoice_code(tempJson.getString("invoice_code"));
                        bean.setUser_invoice_id(tempJson.getInt("user_invoice_id"));
                        bean.setInvoice_number(tempJson.getString("invoice_number"));
                        BuglyLog.i("tag", "网络请求的发票抬头:" + bean);
                        this.invoiceBeans.add(bean);
                    }
                    loadingDialog.dismiss();
                    this.adapter.notifyDataSetChanged();
                    emptyView2.setVisibility(View.GONE);
                }
            } else {
                emptyView2.setVisibility(View.GONE);
                loadingDialog.dismiss();
                Toast toast = Toast.makeText(AppResources.getContext(), "服务器错误！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (JSONException e) {
            Toast toast = Toast.makeText(this, "服务器异常,请稍后再试", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            loadingDialog.dismiss();
        }
    }

    /**
     * Draws the rows of invoiceBeans and owns the edit and delete actions for each row. A row's
     * look depends on fromCreateOrder, which shows the selection icon, and on editMode, which
     * shows the edit and delete icons instead.
     */
    class InvoiceAdapter extends BaseAdapter {
        final ChangeInvoiceTitleActivity activity = ChangeInvoiceTitleActivity.this;
        InvoiceAdapter() {
        }

        public int getCount() {
            return invoiceBeans != null ? invoiceBeans.size() : 0;
        }

        public Object getItem(int position) {
            return invoiceBeans != null ? invoiceBeans.get(position) : null;
        }

        public long getItemId(int position) {
            // The row id is just the index, so ids shift after a delete.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated once and its child views are cached in a ViewHolder tag;
            // recycled rows reuse that holder, so every branch below sets each view's state
            // explicitly.
            if (convertView == null) {
                convertView = View.inflate(AppContext.getContext(), R.layout.item_invoice_view2, null);
                holder = new ViewHolder();
                holder.invoiceName = (TextView) convertView.findViewById(R.id.tv_invoice_name);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_invoice_edit);
                holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_invoice_del);
                holder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_state_icon);
                holder.topMargin = convertView.findViewById(R.id.top_margin);
                holder.bottomMargin = convertView.findViewById(R.id.bottom_margin);
                holder.taxpayerIdView = (TextView) convertView.findViewById(R.id.taxpayer_id);
                holder.firstItemMargin = convertView.findViewById(R.id.first_item_margin);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // From order creation, the row whose index equals selectPosition shows the selected
            // icon; otherwise only the first row gets the extra top margin.
            if (fromCreateOrder) {
                holder.firstItemMargin.setVisibility(View.GONE);
                if (selectPosition == position) {
                    holder.selectedIcon.setImageResource(R.drawable.invoice_selected_icon);
                } else {
                    holder.selectedIcon.setImageResource(R.drawable.invoice_unselected_icon);
                }
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                if (position == 0) {
                    holder.firstItemMargin.setVisibility(View.VISIBLE);
                } else {
                    holder.firstItemMargin.setVisibility(View.GONE);
                }
            }
            holder.invoiceName.setText(invoiceBeans.get(position).getInvoice_code());
            String number = invoiceBeans.get(position).getInvoice_number();
            // Rows without a tax number hide the number line and its margins.
            if (TextUtils.isEmpty(number)) {
                holder.topMargin.setVisibility(View.GONE);
                holder.taxpayerIdView.setVisibility(View.GONE);
                holder.bottomMargin.setVisibility(View.GONE);
            } else {
                holder.topMargin.setVisibility(View.VISIBLE);
                holder.bottomMargin.setVisibility(View.VISIBLE);
                holder.taxpayerIdView.setVisibility(View.VISIBLE);
                holder.taxpayerIdView.setText("纳税人号:  " + number);
            }
            // Edit mode replaces the selection icon with the edit and delete icons.
            if (editMode) {
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.selectedIcon.setVisibility(View.GONE);
            } else {
                holder.editIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
                if (fromCreateOrder) {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedIcon.setVisibility(View.GONE);
                }
            }
            // Listeners are rebuilt on every bind so that a recycled row carries its current
            // position, not the position it was first built for.
            holder.editIcon.setOnClickListener(new TitleClickListener(this, position));
            holder.deleteIcon.setOnClickListener(new InvoiceTitleDeleteListener(this, position));
            return convertView;
        }

        /**
         * Records in preferences whether the edited bean is the selected one, then opens the edit
         * screen with the bean and its index; onActivityResult reads both back under
         * REQUEST_CODE_EDIT.
         */
        final void editInvoice(int position) {
            Intent intent = new Intent(ChangeInvoiceTitleActivity.this, WriteInvoiceTitleActivity.class);
            if (selectPosition == position) {
                prefsEditor.putBoolean(IS_SELECTED_EDIT_KEY, true);
                prefsEditor.commit();
            } else {
                prefsEditor.putBoolean(IS_SELECTED_EDIT_KEY, false);
                prefsEditor.commit();
            }
            intent.putExtra(INVOICE_BEAN_KEY, (Serializable) invoiceBeans.get(position));
            Log.i("tag", "编辑的发票抬头的位置:" + position);
            Log.i("tag", "编辑的发票抬头的位置:" + invoiceBeans.get(position));
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        }

        /**
         * Shows a loading dialog that cannot be cancelled and posts oper=del with the bean's
         * server id; InvoiceTitleDeleteCallback receives this adapter, the index and the URL.
         */
        final void deleteInvoice(int position) {
            loadingDialog = ProgressDialogs.createLoadingDialog(ChangeInvoiceTitleActivity.this, "正在删除发票抬头...", false, null);
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);
            int userInvoiceId = invoiceBeans.get(position).getUser_invoice_id();
            Map<String, String> params = new HashMap<String, String>();
            params.put("oper", "del");
            params.put("user_invoice_id", String.valueOf(userInvoiceId));
            String host = ServerConfig.getInstance().getBaseUrl();
            String method = "/v1/userInvoice/userInvoiceOper.do";
            final String url = host + method;
            ApiClient.getInstance().postForm(ChangeInvoiceTitleActivity.this, params, url, new InvoiceTitleDeleteCallback(this, position, url));
        }

        /**
         * The bean is removed locally only after the server replies with code "200". An empty
         * reply, any other code or a parse failure keeps the list unchanged and shows a failure
         * toast. The cast requires code to be a JSON string; a numeric code ends up in the catch.
         */
        final void onDeleteResult(String response, int position) {
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String respCode = (String) jsonObject.get("code");
                    if ("200".equals(respCode)) {
                        loadingDialog.dismiss();
                        InvoiceBean value = invoiceBeans.remove(position);
                        BuglyLog.i("tag", "用户手动移除的发票抬头:" + value);
                        // When the list becomes empty, the manage button is reset to its normal
                        // label and hidden, and the stored title becomes the add-if-needed text.
                        // The selection stays -2 if "no invoice" was chosen and is cleared to -1
                        // otherwise.
                        if (invoiceBeans.isEmpty()) {
                            editButton.setText("管理");
                            editButton.setTextColor(getResources().getColor(R.color.gray));
                            editButton.setVisibility(View.INVISIBLE);
                            userPrefs.getIntOrDefault("selectPosition", -1);
                            if (selectPosition == -2) {
                                prefsEditor.putInt("selectPosition", -2);
                                prefsEditor.putString(INVOICE_TITLE_KEY, getResources().getString(R.string.addInvoiceIfNeed));
                                prefsEditor.commit();
                            } else {
                                selectPosition = -1;
                                prefsEditor.putInt("selectPosition", -1);
                                prefsEditor.putString(INVOICE_TITLE_KEY, getResources().getString(R.string.addInvoiceIfNeed)).putString("shui_hao", "");
                                prefsEditor.commit();
                            }
                        } else {
                            // Otherwise the selection is kept pointing at the same bean. Example:
                            // with index 3 selected, deleting index 1 shifts the list and the
                            // selection becomes 2. Deleting the selected bean moves the selection
                            // to index 0. A selection below the deleted index is left as it is,
                            // while -2 and -1 rewrite their stored texts.
                            if (selectPosition == -2) {
                                selectPosition = -2;
                                prefsEditor.putInt("selectPosition", -2);
                                prefsEditor.putString(INVOICE_TITLE_KEY, "不要发票").putString("shui_hao", "");
                                prefsEditor.commit();
                            } else if (selectPosition == -1) {
                                selectPosition = -1;
                                prefsEditor.putInt("selectPosition", -1);
                                prefsEditor.putString(INVOICE_TITLE_KEY, getResources().getString(R.string.addInvoiceIfNeed)).putString("shui_hao", "");
                                prefsEditor.commit();
                            } else if (selectPosition == position) {
                                selectPosition = 0;
                                prefsEditor.putInt("selectPosition", selectPosition);
                                prefsEditor.putString(INVOICE_TITLE_KEY, invoiceBeans.get(selectPosition).getInvoice_code()).putString("shui_hao", invoiceBeans.get(selectPosition).getInvoice_number());
                                prefsEditor.commit();
                            } else if (selectPosition > position) {
                                --selectPosition;
                                prefsEditor.putInt("selectPosition", selectPosition);
                                prefsEditor.putString(INVOICE_TITLE_KEY, invoiceBeans.get(selectPosition).getInvoice_code()).putString("shui_hao", invoiceBeans.get(selectPosition).getInvoice_number());
                                prefsEditor.commit();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        Toast toast = Toast.makeText(AppResources.getContext(), R.string.delete_success, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        loadingDialog.dismiss();
                        Toast toast = Toast.makeText(AppResources.getContext(), R.string.delete_fail, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    Toast toast = Toast.makeText(AppResources.getContext(), R.string.delete_fail, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                loadingDialog.dismiss();
                Toast toast = Toast.makeText(AppResources.getContext(), R.string.delete_fail, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        /**
         * Cached child views of one row, stored as that row's tag.
         */
        class ViewHolder {
            TextView invoiceName;
            ImageView editIcon;
            ImageView deleteIcon;
            ImageView selectedIcon;
            View firstItemMargin;
            View topMargin;
            View bottomMargin;
            TextView taxpayerIdView;
        }
    }
}
