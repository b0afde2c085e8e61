/*
 * Screen for entering an invoice title and an optional tax number. It adds a new title, or edits
 * the one passed in as an InvoiceBean extra. init fills the fields and attaches watchers and
 * filters, and bindListeners hooks up the confirm and finish views. addInvoice and updateInvoice
 * post to the same userInvoiceOper.do endpoint with oper set to add or update. handleResponse
 * reads max_user_invoice_id from the reply, may save the choice to the invoiceTitle preferences,
 * and returns an InvoiceBean with RESULT_OK. invoiceCode and taxNumber are read from fields that
 * must be set before a request is sent.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.model.InvoiceBean;
import net.zalrodor.zenvivel.myview.CommentInputFilter;
import net.zalrodor.zenvivel.myview.CommonBtnSelector;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.AppResources;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteInvoiceTitleActivity extends AppCompatActivity {
    EditText titleEdit, dutyParagraphEdit;
    CommonBtnSelector sureButton;
    TextView countText;
    private static final String INVOICE_BEAN_KEY = "invoiceBean";
    private SharedPreferences.Editor editor;
    InvoiceBean invoice;
    /**
     * Starts true and turns false once an InvoiceBean extra is found, marking edit mode.
     */
    boolean isCreate = true;
    private int userId;
    /**
     * Created in addInvoice; handleResponse dismisses it on each of its paths.
     */
    Dialog loadingDialog;
    private TextView finishText;
    String invoiceCode;
    /**
     * From the selectPosition extra: -1, the default, means no title was selected before, and -2
     * gets its own branch in handleResponse.
     */
    private int selectPosition;
    String taxNumber;
    int position;
    /**
     * From the isCreateOrderFrom extra; decides which branch handleResponse takes on success.
     */
    boolean isFromCreateOrder = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_invoice_title);
        init();
        bindListeners();
    }

    private void init() {
        // 获取选中的位置
        selectPosition = getIntent().getIntExtra("selectPosition", -1);
        position = getIntent().getIntExtra("position", 0);
        // Editor for the invoiceTitle preferences file; handleResponse commits it.
        editor = getSharedPreferences("invoiceTitle", MODE_PRIVATE).edit();
        titleEdit = (EditText) findViewById(R.id.wi_et_title);
        dutyParagraphEdit = findViewById(R.id.input_duty_paragraph_et);
        sureButton = (CommonBtnSelector) findViewById(R.id.wi_tv_sure);
        // Confirm stays disabled until a title is present; a prefilled title enables it below.
        sureButton.setEnabled(false);
        countText = findViewById(R.id.tv_count);
        finishText = findViewById(R.id.finish_tv);
        userId = new AppPreferences(this).getUserId();
        Intent intent = getIntent();
        if (intent != null) {
            // A present InvoiceBean prefills both fields and switches the screen to edit mode.
            invoice = (InvoiceBean) intent.getSerializableExtra(INVOICE_BEAN_KEY);
            if (invoice != null) {
                titleEdit.setText(invoice.getInvoice_code());
                dutyParagraphEdit.setText(invoice.getInvoice_number());
                isCreate = false;

            }
            isFromCreateOrder =intent.getBooleanExtra("isCreateOrderFrom",false);
            Log.i("tag","是否是从创建订单跳转isCreateOrderFrom:"+isFromCreateOrder);

        }

        // Moves the cursor to the end of any prefilled title.
        titleEdit.setSelection(titleEdit.getText().length());
        adjustSoftInput();
        String name = titleEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            // The counter shows the trimmed length out of 25, for example "12/25", and turns red
            // only at exactly 25.
            int length = name.length();
            countText.setText(length + "/25");
            sureButton.setEnabled(true);
            if (length == 25) {
                countText.setTextColor(getResources().getColor(R.color.ejy_color_red_2));
            } else {
                countText.setTextColor(getResources().getColor(R.color.ejy_color_light_grey));
            }
        }
        titleEdit.addTextChangedListener(new InvoiceTitleWatcher(this));
        titleEdit.setOnEditorActionListener(new TitleEditorActionListener(this));
        // CommentInputFilter runs before the 25-character cap, which matches the counter's limit.
        titleEdit.setFilters(new InputFilter[]{new CommentInputFilter(), new InputFilter.LengthFilter(25)});

        dutyParagraphEdit.setOnEditorActionListener(new TitleEditorActionListener(this));
        dutyParagraphEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        dutyParagraphEdit.addTextChangedListener(new InvoiceTitleTextWatcher(this));
    }

    private void bindListeners() {
        sureButton.setOnClickListener(new InvoiceTitleConfirmListener(this));
        finishText.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Sends oper=update with the stored invoice's user_invoice_id, so invoice must be non-null, as
     * it is in edit mode. The tax number is sent only when the trimmed field is non-empty. Its
     * loading dialog is a local passed to InvoiceTitleEditCallback, not loadingDialog.
     */
    final void updateInvoice() {
        Dialog dialog = ProgressDialogs.createLoadingDialog(this, "正在修改发票抬头...", true, null);
        dialog.show();
        VdsAgent.showDialog(dialog);
        Map<String, String> params = new HashMap<>();
        params.put("oper", "update");
        params.put("user_invoice_id", invoice.getUser_invoice_id() + "");
        params.put("user_id", Integer.toString(userId));
        params.put("invoice_code", invoiceCode);
        String dutyParagraph = dutyParagraphEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(dutyParagraph)) {
            params.put("invoice_number", dutyParagraph);
        }
        String endUrl = "v1/userInvoice/userInvoiceOper.do";
        // The URL is the configured base URL, a slash, then the endpoint path.
        String httpUrl = ServerConfig.getInstance().getBaseUrl() + "/" + endUrl;
        ApiClient.getInstance().request(this, params, httpUrl, new InvoiceTitleEditCallback(this, dialog, httpUrl));
    }

    /**
     * Expects JSON with a data object holding an integer max_user_invoice_id. An empty string or
     * any JSON error shows the server-error toast and keeps the screen open.
     */
    final void handleResponse(String s) {
        if (TextUtils.isEmpty(s)) {
            loadingDialog.dismiss();
            Toast toast = Toast.makeText(this, "服务器信息有误", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        int max_user_invoice_id;
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONObject jsonObj = jsonObject.getJSONObject("data");
            max_user_invoice_id = jsonObj.getInt("max_user_invoice_id");
            // Coming from order creation, the title may also be stored in preferences; otherwise a
            // success toast is shown. Both branches return an InvoiceBean built from invoiceCode,
            // the returned id and taxNumber, then finish.
            if(isFromCreateOrder){
                // 判断是否选中发票
                if (selectPosition == -1) {
                    // With nothing selected before, the new title is saved as selection 0, and any
                    // open ChangeInvoiceTitleActivity instance is finished.
                    editor.putString("invoiceTitle", invoiceCode);
                    editor.putString("shui_hao", taxNumber);
                    // 原本没有选中时，新增的抬头默认被选中并保存
                    editor.putInt("selectPosition", 0);
                    // commit writes synchronously, so the values are stored before this screen
                    // finishes.
                    editor.commit();
                    if (ChangeInvoiceTitleActivity.getInstance() != null) {
                        ChangeInvoiceTitleActivity.getInstance().finish();
                    }

                } else if (selectPosition == -2) {
                    // -2 stores the title with an empty shui_hao and leaves the saved
                    // selectPosition unchanged.
                    editor.putString("invoiceTitle", invoiceCode);
                    editor.putString("shui_hao", "");
                    editor.commit();
                }
                loadingDialog.dismiss();
                Intent intent = new Intent();
                InvoiceBean invoiceBean = new InvoiceBean(invoiceCode, max_user_invoice_id, taxNumber);
                intent.putExtra(INVOICE_BEAN_KEY, invoiceBean);
                setResult(RESULT_OK, intent);
                finish();

            }else {
                loadingDialog.dismiss();
                Toast toast = Toast.makeText(AppResources.getContext(),"编辑成功！",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                Intent intent = new Intent();
                InvoiceBean invoice = new InvoiceBean(invoiceCode, max_user_invoice_id, taxNumber);
                intent.putExtra(INVOICE_BEAN_KEY,invoice );
                setResult(RESULT_OK,intent);
                finish();

            }

        } catch (JSONException e) {
            loadingDialog.dismiss();
            Toast toast = Toast.makeText(this, "服务器信息有误", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            e.printStackTrace();
        }
    }

    /**
     * Requests that the soft keyboard be visible when the window takes focus.
     */
    private void adjustSoftInput() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent's onPause and onResume calls bracket the time this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Sends oper=add with no invoice id; the max_user_invoice_id in the reply is then passed to
     * the InvoiceBean built in handleResponse. The tax number is added only when the trimmed field
     * is non-empty.
     */
    final void addInvoice() {
        Map<String, String> params = new HashMap<>();
        params.put("oper", "add");
        params.put("invoice_code", invoiceCode);
        params.put("user_id", Integer.toString(userId));
        String dutyParagraph = dutyParagraphEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(dutyParagraph)) {
            params.put("invoice_number", dutyParagraph);
        }

        // Kept in loadingDialog so handleResponse can close it.
        loadingDialog = ProgressDialogs.createLoadingDialog(this, "正在添加发票抬头...", true
                , null);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
        String endUrl = "v1/userInvoice/userInvoiceOper.do";
        String httpUrl = ServerConfig.getInstance().getBaseUrl() + "/" + endUrl;
        ApiClient.getInstance().request(this, params, httpUrl, new InvoiceTitleAddCallback(this, httpUrl));
    }

}
