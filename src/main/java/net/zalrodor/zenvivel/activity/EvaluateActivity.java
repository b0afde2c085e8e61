/*
 * Shows the evaluation screen for one order after payment; the order id arrives in the intent
 * extra "orderId". onCreate binds the views, then starts three independent requests for evaluation
 * info, an inline ad and pay status, each with a callback object built from this activity. It then
 * wires the click, rating and editor listeners. Those callbacks and listeners reach the
 * package-visible fields and final methods such as showEvaluateDialog, commitGrade, toggleTag and
 * requestPopup, so the fields act as shared state. Both submit paths post to the same commit
 * endpoint: a star score with tags and comment, or a graded answer from the evaluation popup.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.model.AdvertiseBean;
import net.zalrodor.zenvivel.model.FuleManTag;
import net.zalrodor.zenvivel.model.PaySuccessBean2;
import net.zalrodor.zenvivel.myview.CommonBtnSelector;
import net.zalrodor.zenvivel.myview.EvaluatePopupWindow;
import net.zalrodor.zenvivel.myview.FlowLayout;
import net.zalrodor.zenvivel.myview.OptionItem;
import net.zalrodor.zenvivel.myview.RatingBar2;
import net.zalrodor.zenvivel.myview.RelativeLayout2;
import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.registertype.RegisterTypeTask;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SchemeRouter;
import net.zalrodor.zenvivel.utils.ShareUtils;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.widget.ConfirmDialog2;
import net.zalrodor.zenvivel.widget.CustomTextView;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.RoundImageView;
import net.zalrodor.zenvivel.widget.RuleDialog;
import net.zalrodor.zenvivel.widget.TipDialog;

/**
 * Implements UnifiedBannerADListener so the banner created in createBannerAd reports back here;
 * only onADClosed acts on an event.
 */
public class EvaluateActivity extends AppCompatActivity implements
        View.OnClickListener, UnifiedBannerADListener {

    RoundImageView avatarImage;
    TextView driverNameText;
    TextView driverTitleText;
    TextView titleText;
    private RatingBar2 ratingBar;
    TextView scoreText;
    FlowLayout tagFlowLayout;
    EditText commentEdit;
    CommonBtnSelector submitButton;
    TextView skipText;

    LinearLayout starLayout;
    LinearLayout commentLayout;
    ScrollView scrollView;

    /**
     * Reused buffer for the submit click; it is cleared with setLength(0) before each rebuild so
     * ids from earlier clicks do not linger.
     */
    private StringBuilder selectedTagIds;

    TranslateAnimation slideAnimation;

    private ImageView backImage;

    /**
     * Star score sent as all_point by commitEvaluation; a value of 2 or less makes a reason (a tag
     * or a comment) mandatory on submit.
     */
    int pointCount;

    Dialog progressDialog;
    TextView ruleText;
    TextView subtitleText;
    LinearLayout headerLayout;

    TextView headerText;

    LinearLayout rootLayout;
    PaySuccessBean2.DataBean.EvaluateQuestionInfoBean evaluateQuestionInfo;

    String stationIdText;

    PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean officerEvaluate;

    PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.RoInfoBean officerInfo;

    List<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.GradeListBean> officerGradeList;
    List<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean> officerTagSets;
    List<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean.SetBean> officerTagItems;
    String evaluateType;

    String payMethodText;
    String oilCode;
    String oilGunCode;
    String carOwnerText;
    String couponText;
    String payChannel;
    String orderId;
    /**
     * Gates the points claim on the evaluate_2 click; while false, that click does nothing.
     */
    Boolean canSubmit = true;
    String roId;

    String ruleContent;

    String shareContent;
    String shareTitle;
    String shareLogo;
    TextView tipText;
    TextView bottomText;
    TextView remarkText;

    TextView titleLabelText;


    /**
     * Request code matched in onRequestPermissionsResult to tell this location prompt apart from
     * other permission results.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 998;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Stays -1 unless onCreate reads the "payWay" extra, which happens only when the stored
     * "payfromsource" is not -1.
     */
    private int payWay = -1;

    LinearLayout evaluateLayout;
    Map<Integer, String> tagNameMap;
    Map<Integer, String> tagIdMap;

    List<FuleManTag> fuleManTags;
    private String selectedTagIdString;
    ImageView helpImage;
    private RelativeLayout2 ruleLayout;
    private TextView orderIdText;
    int pendingCount = 0;
    /**
     * Selection per tag position; the same index addresses a child of tagFlowLayout and an entry
     * of fuleManTags, so both must keep the same order. Missing keys read as false.
     */
    SparseBooleanArray tagSelectedStates;
    private FrameLayout bannerContainer;
    private UnifiedBannerView bannerAd;
    ImageView shareImage;
    AdvertiseBean.DataBean shareData;
    /**
     * Checked by requestPopup, where "5" suppresses the popup request.
     */
    String popupType;
    CustomTextView integralText;
    ImageView animatedImage;
    /**
     * Set by showEvaluateDialog from evaluateQuestionInfo and read by commitGrade with a 1-based
     * index.
     */
    private List<PaySuccessBean2.DataBean.EvaluateQuestionInfoBean.GradeListBean> gradeList;

    /**
     * No work on receive: the banner view is already added to its container in createBannerAd
     * before loadAD is called.
     */
    @Override
    public void onADReceive() {

    }

    @Override
    public void onNoAD(AdError error) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate2);
        SpUtils.put(this, "isRefresh", true);
        // A stored "payfromsource" other than -1 marks arrival straight from a payment. The browse
        // event is sent and the value is reset to -1, so a later opening of this screen skips this
        // block.
        if (((int) SpUtils.get(this, "payfromsource", -1)) != -1) {

            payWay = getIntent().getIntExtra("payWay", -1);
            boolean isSelectdefaultPay = (boolean) SpUtils.get(this, "isdefaultpayway", true);
            EventReporter.getInstance().sendClickEvent("android_completepay_browse");

            SpUtils.put(this, "payfromsource", -1);
        }

        // The tag containers and maps are created before any request starts, since the callbacks
        // and the submit click read them.
        tagSelectedStates = new SparseBooleanArray();
        selectedTagIds = new StringBuilder();
        tagNameMap = new HashMap<>();
        tagIdMap = new HashMap<>();


        fuleManTags = new ArrayList<>();
        // orderId must be read before initViews, which copies it into orderIdText, and before the
        // requests that send it.
        orderId = getIntent().getStringExtra("orderId");
        // The station id is stored as an int and turned into a string because loadEvaluateInfo
        // uses that string as a preference key.
        stationIdText = Integer.toString((int) SpUtils.get(EvaluateActivity.this, "stationId", 0));

        initViews();
        rootLayout.setBackgroundColor(getResources().getColor(R.color.background_gray));
        // These three requests may complete in any order; none waits for another.
        loadEvaluateInfo();
        loadInlineAd();
        loadPayStatus();
        backImage.setOnClickListener(new EvaluateClickListener(this));
        ratingBar.setOnRatingChangeListener(new EvaluateRatingListener(this));

        // Submit starts disabled and is not enabled anywhere in this class.
        submitButton.setEnabled(false);
        commentEdit.setOnEditorActionListener(new EditorActionListener(this));
        ruleLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        ruleText.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);

        //加载移动的位置动画

        slideAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(
                this, R.anim.translate);

        TranslateEndListener translateEndListener = new TranslateEndListener();

        slideAnimation.setAnimationListener(translateEndListener);

        animatedImage.startAnimation(slideAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tagSelectedStates.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the main screen instead of just finishing, and returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // A negative index is treated as every location permission granted; any denial ends
            // here with no further action.
            int index = PermissionUtils.getFirstUngrantedIndex(EvaluateActivity.this, permissions, grantResults);
            if (index < 0) { //权限申请成功
                // Starts the same task that requestLocationPermission starts when permission is
                // already held, but with its last argument true instead of false.
                new RegisterTypeTask(this, 4, true, true).start();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Listener for slideAnimation on animatedImage; its activity field is only an alias for the
     * enclosing instance.
     */
    class TranslateEndListener implements Animation.AnimationListener{
        final EvaluateActivity activity = EvaluateActivity.this;

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each end cancels the animation and posts an AnimationStarter one second later. The
            // no-argument Handler binds to the looper of the calling thread, which is the UI
            // thread for animation callbacks.
            animation.cancel();
            new Handler().postDelayed(new AnimationStarter(this), 1000);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Returns to KMainActivity instead of simply finishing. When a KMainActivity is already in the
     * task, FLAG_ACTIVITY_CLEAR_TOP removes the activities above it, this one included. An
     * OptionItem "scrollToTop" is then posted on the default EventBus for its subscribers.
     */
    final void backToMain() {
        Intent it = new Intent(this, KMainActivity.class);

        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(it);

        EventBus.getDefault().post(new OptionItem("scrollToTop"));
    }


    /**
     * Binds the views used by the click handler, the callbacks and the dialogs. It must run after
     * setContentView; an id absent from the layout leaves a null field that fails on first use.
     */
    private void initViews() {
        headerText = this.findViewById(R.id.tv_2);
        shareImage = this.findViewById(R.id.iv_share);
        headerLayout = this.findViewById(R.id.rl_2);
        ruleText = this.findViewById(R.id.tv_rule);
        ruleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpImage = this.findViewById(R.id.iv_help);

        rootLayout = this.findViewById(R.id.ll_evaluate_container);
        scoreText = this.findViewById(R.id.tv_score);
        titleText = this.findViewById(R.id.tv_title);
        subtitleText = this.findViewById(R.id.tv_subtitle);
        orderIdText = this.findViewById(R.id.tv_order_id);
        orderIdText.setText(orderId);
        tipText = this.findViewById(R.id.tip_tv);
        bottomText = this.findViewById(R.id.tv_info);
        titleLabelText = this.findViewById(R.id.tv_title_label);
        backImage = findViewById(R.id.iv_back);
        ratingBar = this.findViewById(R.id.rb_rating);
        tagFlowLayout = this.findViewById(R.id.fl_tags);
        ruleLayout = this.findViewById(R.id.rl_to_rule);
        commentEdit = this.findViewById(R.id.evaluate_comment_edit);
        commentLayout = this.findViewById(R.id.evaluate_comment_layout);
        scrollView = this.findViewById(R.id.evaluate_scroll_view);
        submitButton = this.findViewById(R.id.disminus_cancel_btn);
        skipText = this.findViewById(R.id.tv_skip);
        starLayout = this.findViewById(R.id.evaluate_star_layout);

        avatarImage = this.findViewById(R.id.avatar_iv);
        driverNameText = this.findViewById(R.id.driver_tv);
        driverTitleText = this.findViewById(R.id.driver_title_tv);

        animatedImage = this.findViewById(R.id.iv_animated);

        evaluateLayout = this.findViewById(R.id.evaluate_2);
        integralText = this.findViewById(R.id.integral_tv);
        remarkText = this.findViewById(R.id.tv_remark);
    }

    /**
     * Builds the banner with this activity as listener and keeps it in bannerAd so onADClosed can
     * destroy it. The banner is attached full-width to bannerContainer.
     */
    private UnifiedBannerView createBannerAd() {
        String APPID = "YOUR_GDT_APP_ID";
        String POSID = "YOUR_GDT_POS_ID";
        bannerAd = new UnifiedBannerView(this, APPID, POSID, this);
        bannerContainer = this.findViewById(com.youth.banner.R.id.bannerContainer);
        bannerContainer.addView(bannerAd, buildBannerLayoutParams());
        return bannerAd;
    }

    /**
     * The banner is created and loaded only when the ad switch is on; otherwise bannerAd stays
     * null.
     */
    final void loadBannerAd() {
        if (SchemeRouter.isAdSwitchOn(this)) {
            UnifiedBannerView bannerView = createBannerAd();
            bannerView.loadAD();
        }
    }

    /**
     * Asks for the order's pay status with a GET whose path carries the stored session key, the
     * order id and the current time in milliseconds, as
     * .../get_order_pay_status/v1/<session>/<orderId>/<millis>.
     */
    private void loadPayStatus() {
        String sessionKey = (String) SpUtils.get(this, "session_key", "");
        String currentTime = String.valueOf(System.currentTimeMillis());

        String url = ServerConfig.getInstance().getBaseUrl() + "/oreo/get_order_pay_status/v1/" + sessionKey + "/" + orderId + "/" + currentTime;
        OkHttpUtils.get().url(url).addHeader("content-type", "application/json;charset:utf-8").build().execute(new EvaluateStringCallback(this));

    }

    /**
     * Opens the evaluation popup at the bottom centre of the root layout and fills it from
     * evaluateQuestionInfo when that is present.
     */
    final void showEvaluateDialog() {
        if (null == evaluateQuestionInfo && isFinishing()) {
            return;
        }
        EvaluatePopupWindow pop = new EvaluatePopupWindow(this);
        if (!isFinishing()) {
            View rootView = findViewById(R.id.ll_evaluate_container);
            pop.showAtLocation(rootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(pop,rootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }
        Button unableButton = pop.getUnableButton();
        if (null != evaluateQuestionInfo) {
            String questionDes = evaluateQuestionInfo.getQuestionDes();
            evaluateType = evaluateQuestionInfo.getType();
            //四个评分按钮
            if (!TextUtils.isEmpty(evaluateType) && "4".equals(evaluateType)) {
                unableButton.setVisibility(View.VISIBLE);
            } else {
                unableButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(questionDes)) {
                pop.setQuestionText(questionDes);
            }
            // gradeList is kept for commitGrade. Its first three entries name the good, normal and
            // bad buttons in that order. A fourth entry is used only when the list has exactly
            // four, and a list shorter than three leaves the popup's own texts.
            gradeList = evaluateQuestionInfo.getGradeList();
            if (null != gradeList && gradeList.size() >= 3) {
                pop.setGoodText(gradeList.get(0).getGradeName());
                pop.setNormalText(gradeList.get(1).getGradeName());
                pop.setBadText(gradeList.get(2).getGradeName());

                if (gradeList.size() == 4) {
                    pop.setUnableText(gradeList.get(3).getGradeName());
                }
            }
        }

        // The grade listeners are attached even when evaluateQuestionInfo is null, in which case
        // gradeList keeps whatever value it had before.
        pop.goodClick(new EvaluateTabOneListener(this));
        pop.normalClick(new EvaluateTabTwoListener(this));
        pop.badClick(new EvaluateTabThreeListener(this));

        unableButton.setOnClickListener(new EvaluateTabFourListener(this));
    }

    /**
     * Requests the inline ad for this order with a deferred form post. Any exception while
     * building or sending it is printed and swallowed, so onCreate goes on.
     */
    private void loadInlineAd() {
        try {
            String adUrl = ServerConfig.getInstance().getBaseUrl() + "/eapi/v1/app/pay_over_ad/inline";
            Map<String, String> params = new HashMap<>();
            params.put("order_no", orderId);

            ApiClient.getInstance().postFormDeferred(EvaluateActivity.this, params, adUrl, new AdvertiseImageCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the banner to the full screen width at a 6.4:1 ratio; for example, a 1080 px wide
     * screen gives 1080 / 6.4 = 168.75, truncated to 168 px high.
     */
    private FrameLayout.LayoutParams buildBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        int bannerContainerWidth = screenSize.x;
        return new FrameLayout.LayoutParams(bannerContainerWidth,
                (int) (bannerContainerWidth / 6.4f));
    }

    /**
     * Loads the evaluation content behind a loading dialog that cannot be dismissed by an outside
     * touch; the dialog is kept in the progressDialog field.
     */
    private void loadEvaluateInfo() {
        // The counter is stored under the station id string as key and defaults to 0 when absent.
        int showPage = (int) SpUtils.get(EvaluateActivity.this, stationIdText, 0);

        progressDialog = ProgressDialogs.createLoadingDialog(this, "加载数据", false, null);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);

        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        // flag is "0" once the counter reaches 3 and "1" below that; for example, 2 sends "1" and
        // 3 sends "0".
        if (showPage >= 3) {
            param.put("flag", "0");
        } else {
            param.put("flag", "1");
        }
        String path = "/v1/comment/getEvaluateInfo_v3.do";
        String url = ServerConfig.getInstance().getBaseUrl() + path;

        ApiClient.getInstance().postForm(EvaluateActivity.this, param, url, new EvaluateResponseCallback(this));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            //分享
            case R.id.iv_share:
                // Sharing needs shareData, which this method never sets; until it is set
                // elsewhere, the click does nothing.
                if (shareData == null) {
                    return;
                }
                EventReporter.getInstance().sendClickEvent("android_completepay_embedded_index");
                // The share fields are passed through as received; getMiniprogramType must hold a
                // decimal integer, or Integer.parseInt throws.
                ShareUtils.INSTANCE.shareWithContent(EvaluateActivity.this, shareData.getCollect(),
                        shareData.getUrl(), shareData.getType(), shareData.getAppId(), Integer.parseInt(shareData.getMiniprogramType()),
                        shareData.getShare_content(), shareData.getShare_url(), shareData.getShare_logo(), shareData.getShare_title());
                break;

            //领取积分
            case R.id.evaluate_2:
                if (!canSubmit) {
                    return;
                }

                requestPoints();
                break;

            //评价规则
            case R.id.tv_rule:
                showRuleDialog();
                break;

            //评论布局
            case R.id.rl_to_rule:
                //滚动至键盘弹出位置
                commentEdit.setFocusable(true);
                // Focusable-in-touch-mode lets requestFocus succeed while the screen is in touch
                // mode, so the keyboard toggle applies to the comment field.
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                //显示键盘
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The scroll is posted 200 ms later so it runs after the keyboard toggle request
                // rather than in the same pass.
                new Handler().postDelayed(new ScrollDownRunnable(EvaluateActivity.this), 200);
                break;

            //加油司机评价
            case R.id.disminus_cancel_btn:
                // Rebuilds the comma-terminated id list from scratch; for example, tags at
                // positions 0 and 2 with ids 11 and 15 give "11,15,".
                selectedTagIds.setLength(0);
                for (int index = 0; index < fuleManTags.size(); ++index) {
                    if (tagSelectedStates.get(index)) {
                        selectedTagIds.append(fuleManTags.get(index).getTagId() + ",");
                    }
                }

                //确保有评论内容
                if (pointCount <= 2) { //非差评是可以包含空评论的
                    // With pointCount 2 or less, at least one selected tag or a comment that is
                    // not blank is required. Otherwise a centred toast asks for a reason and
                    // nothing is sent.
                    String content = commentEdit.getText().toString().trim();
                    if (selectedTagIds.length() == 0) {
                        if (TextUtils.isEmpty(content)){
                            Toast toast = Toast.makeText(this, "请输入或选择不满意的理由", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }
                    }
                }

                // Drops the trailing comma, so "11,15," becomes "11,15". With no tags the string
                // stays null and commitEvaluation omits tag_ids.
                selectedTagIdString = null;
                if (selectedTagIds.length() > 0) {
                    selectedTagIdString = selectedTagIds.toString().substring(0, selectedTagIds.length() - 1);
                }

                commitEvaluation(selectedTagIdString);
                break;
            default:
                break;
        }

    }

    /**
     * Claims points for this order with behaviourId "1"; the reply goes to PointsClaimCallback.
     */
    private void requestPoints() {
        HashMap<String, String> params = new HashMap<>();
        params.put("behaviourId", "1");
        params.put("orderId", orderId);
        ApiClient.getInstance().postWithPath(this, "/oreo/rs/mylevelvip/points/get/v1/", params, new PointsClaimCallback(this));
    }

    /**
     * Shows the rule dialog only while the activity is not finishing, then fills it with
     * ruleContent, which holds whatever was last assigned and may be null.
     */
    final void showRuleDialog() {
        RuleDialog ruleDialog = new RuleDialog(this);
        if (!ruleDialog.isShowing() && !isFinishing()) {
            ruleDialog.show();
            VdsAgent.showDialog(ruleDialog);
            ruleDialog.setContent(ruleContent);
        }
    }

    final void requestPopup() {
        // The value "5" skips the popup request; a null popupType does not.
        if ("5".equals(popupType)) {
            return;
        }
        // The user id from AppPreferences is sent as a decimal string along with osType "2" and
        // the order id; the url is also handed to the callback.
        int userId = new AppPreferences(this).getUserId();
        String url = ServerConfig.getInstance().getBaseUrl() + "/activity/popupapi/popup";
        Map<String, String> params = new HashMap<>();
        params.put("osType", "2");
        params.put("user_id", Integer.toString(userId));
        params.put("order_id", orderId);
        ApiClient.getInstance().postForm(this, params, url, new AdvertiseDialogCallback(this, url));
    }

    /**
     * Starts RegisterTypeTask at once when both location permissions are held. Otherwise it
     * prompts, and the outcome returns through onRequestPermissionsResult under code 998.
     */
    final void requestLocationPermission() {
        if (PermissionUtils.hasPermissions(this, LOCATION_PERMISSIONS)) {
            new RegisterTypeTask(this, 4, true, false).start();
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * Shows the dialog first, then sets the reduce sum and the go-auth listener; a null go-auth
     * view leaves the dialog without that handler.
     */
    final void showConfirmDialog(String reduceSum) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(this);
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
        confirmDialog.setReduceSum(reduceSum);
        View goAuthView = confirmDialog.getGoAuthBtn();
        if (goAuthView != null) {
            goAuthView.setOnClickListener(new DismissOnClickListener(this, confirmDialog));
        }
    }

    /**
     * Follows the same order as showConfirmDialog: show, set the message, then attach
     * TipDialogClickListener to the confirm view if it exists.
     */
    final void showTipDialog(String message) {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.show();
        VdsAgent.showDialog(tipDialog);
        tipDialog.setMessage(message);
        View confirmView = tipDialog.getConfirmView();
        if (confirmView != null) {
            confirmView.setOnClickListener(new TipDialogClickListener(this, tipDialog));
        }
    }

    /**
     * Posts the star evaluation with show_page "2" and all_point as the star count, so 4 becomes
     * "4". The comment is added only when it is not blank after trimming, and tag_ids only when
     * not empty; ro_id and order_id are always added.
     */
    private void commitEvaluation(String tagIds) {
        String url = ServerConfig.getInstance().getBaseUrl() + "/v1/evaluate/commitEvaluation.do";
        Map<String, String> params = new HashMap<>();
        params.put("show_page", "2");
        params.put("all_point", String.valueOf(pointCount));
        String comment = commentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(comment)) {
            params.put("comment", comment);
        }
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("tag_ids", tagIds);
        }
        params.put("ro_id", roId);
        params.put("order_id", orderId);
        ApiClient.getInstance().postForm(this, params, url, new EvaluateSubmitCallback(this));
    }

    /**
     * Posts a popup grade, replacing progressDialog with a new loading dialog. gradeList must have
     * been set by showEvaluateDialog and hold at least index entries. all_point joins evaluateType
     * and the chosen grade, so type "4" with grade "2" gives "4-2".
     */
    final void commitGrade(int index) {
        EventReporter.getInstance().sendClickEvent("android_completepay_evaluation_index");
        progressDialog = ProgressDialogs.createLoadingDialog(this, "提交中", false, null);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        // index is 1-based
        String grade = gradeList.get(index - 1).getGrade();
        String allPoint = evaluateType + "-" + grade;
        String url = ServerConfig.getInstance().getBaseUrl() + "/v1/evaluate/commitEvaluation.do";
        Map<String, String> params = new HashMap<>();
        params.put("all_point", allPoint);
        // type "1" and an empty comment mark this popup path, whereas commitEvaluation sends
        // show_page and a star count.
        params.put("type", "1");
        params.put("comment", "");
        params.put("order_id", orderId);
        ApiClient.getInstance().postForm(this, params, url, new EvaluateResultCallback(this));
    }

    /**
     * Flips the selection of the tag at index. Turning on paints it orange with the selected
     * background; turning off paints it grey with the plain background. index must be a valid
     * child position of tagFlowLayout.
     */
    final void toggleTag(int index) {
        if (!tagSelectedStates.get(index)) {
            TextView tagView = (TextView) tagFlowLayout.getChildAt(index);
            tagView.setTextColor(getResources().getColor(R.color.ejy_color_orange));
            tagView.setBackground(getResources().getDrawable(R.drawable.shape_view_bg_selected));
            tagSelectedStates.put(index, true);
        } else {
            TextView tagView = (TextView) tagFlowLayout.getChildAt(index);
            tagView.setTextColor(getResources().getColor(R.color.ejy_color_grey));
            tagView.setBackground(getResources().getDrawable(R.drawable.shape_et_bg_gray));
            tagSelectedStates.put(index, false);
        }
    }

    /**
     * Empties the container and destroys the banner once; nulling bannerAd makes a repeated close
     * skip destroy.
     */
    @Override
    public void onADClosed() {
        bannerContainer.removeAllViews();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

}
