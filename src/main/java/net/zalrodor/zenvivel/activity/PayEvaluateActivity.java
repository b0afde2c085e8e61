/*
 * A screen where the user rates an order along up to four grade groups and can add a text comment.
 * onCreate reads the order id and back target from the intent, binds the views, disables submit
 * and requests the comment data. fillEvaluateData then shows any earlier comment, tag labels and
 * the grade groups the server sends. Each tap on an option goes through selectGrade, which stores
 * a "type-grade" string, repaints that group and rechecks whether submit may be enabled. Submit
 * joins the stored strings into one field and posts it with the comment text. A placeholder view
 * is grown or collapsed to keep the input box above the soft keyboard.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.model.PayEvaluateBean;
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean;
import net.zalrodor.zenvivel.myview.CommentInputFilter;
import net.zalrodor.zenvivel.myview.CommonBtnSelector;
import net.zalrodor.zenvivel.myview.FlowLayout;
import net.zalrodor.zenvivel.myview.RelativeLayout2;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.DensityUtils;
import net.zalrodor.zenvivel.utils.SchemeRouter;
import net.zalrodor.zenvivel.widget.EvaluateItemView;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

/**
 * Serves as the click listener for every option row, the input area, back and submit, and as the
 * listener for the optional banner ad.
 */
public class PayEvaluateActivity extends AppCompatActivity implements View.OnClickListener, UnifiedBannerADListener {
    /**
     * Read from the "order_id" intent extra. It is sent under the key orderId when loading and
     * under order_id when submitting.
     */
    private String orderId;
    /**
     * The back button and the hardware back key both check this with TextUtils.isEmpty, so null
     * and "" both just finish the screen.
     */
    String backTarget; // 非空时，返回键回到首页

    /**
     * Null until fillEvaluateData runs. Its size is the number of grade groups the user must fill
     * before submit is enabled.
     */
    List<PayEvaluateBean.DataBean.UnCommentListBean> unCommentList;//等待评论的集合信息
    private EditText commentEditText;
    private RelativeLayout2 commentContainer; // 输入框的最外层容器,主要是拦截点击事件
    TextView commentTipText;
    TextView tipTextView;
    private LinearLayout rootLayout, bottomInputLayout, tagLayout, groupOneLayout, groupTwoLayout, groupThreeLayout, groupFourLayout, existingCommentLayout;
    ScrollView scrollView;
    private View keyboardPlaceholderView, contentView;
    private LinearLayout groupOneGoodLayout, groupOneNormalLayout, groupOneBadLayout, groupTwoGoodLayout, groupTwoNormalLayout, groupTwoBadLayout, groupThreeGoodLayout, groupThreeNormalLayout, groupThreeBadLayout, groupFourGoodLayout, groupFourNormalLayout, groupFourBadLayout, groupFourUnknownLayout;
    private ImageView groupOneGoodIcon, groupOneNormalIcon, groupOneBadIcon, groupTwoGoodIcon, groupTwoNormalIcon, groupTwoBadIcon, groupThreeGoodIcon, groupThreeNormalIcon, groupThreeBadIcon, groupFourGoodIcon, groupFourNormalIcon, groupFourBadIcon, groupFourUnknownIcon;
    private TextView groupOneGoodText, groupOneNormalText, groupOneBadText, groupTwoGoodText, groupTwoNormalText, groupTwoBadText, groupThreeGoodText, groupThreeNormalText, groupThreeBadText, groupFourGoodText, groupFourNormalText, groupFourBadText, groupFourUnknownText;
    /**
     * Each group-four highlight appends a new single-entry map keyed by the grade, so tapping
     * group four three times adds three entries.
     */
    private List<Map<Integer, Boolean>> selectedGradeMaps; //第四组选中的评分记录
    /**
     * Each holds "type-gradeValue", for example "3-" followed by the server grade value, and stays
     * null until an option in that group is tapped.
     */
    private String gradeOneSelection, gradeTwoSelection, gradeThreeSelection, gradeFourSelection;
    private FrameLayout bannerContainer;
    private UnifiedBannerView bannerView;
    private CommonBtnSelector submitButton;
    private ImageView backButton;
    /**
     * Reused across submits. onClick clears it right after each submitEvaluation call, so the next
     * submit rebuilds it only from the current selections.
     */
    private StringBuilder allPointBuilder;
    /**
     * Holds the numbers of the groups the user has touched. Because it is a set, changing the
     * choice inside one group does not grow it, so its size counts groups, not taps.
     */
    private Set<Integer> selectedTypes;
    /**
     * Set only in fillEvaluateData and sent as the type parameter on submit.
     */
    private String evaluateType; // 评论的类型 1没有已有评论，2已有评论
    private FlowLayout tagFlowLayout; // 标签容器

    /**
     * Chooses which rule updateSubmitButton applies. It is true only when the server returned a
     * non-empty list of groups still to be rated.
     */
    private boolean hasUnCommentList = false; // 默认没有选项
    /**
     * Only read in updateSubmitButton here. When no grade groups exist, submit is enabled only
     * while this is true.
     */
    boolean canSubmitWithoutGrades = false;
    /**
     * Starts at 0, so the first adjustBottomLayout call with a non-zero visible height always
     * counts as a change.
     */
    private int lastWindowHeight;

    /**
     * Copied from the loaded data in fillEvaluateData.
     */
    String stationId ;

    /**
     * 回到首页
     */
    private void navigateToMain() {
        // Used by both the back button and the back key when backTarget is non-empty.
        Intent homeIntent = new Intent(PayEvaluateActivity.this,KMainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if KMainActivity is already in the task, the activities
        // above it, this one included, are removed instead of a new copy being stacked on top.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * 绑定点击事件的方法
     */
    private void bindClickListeners() {
        // Every listener is this activity, so all taps end up in onClick. This must run after
        // findViews, or the fields are still null.
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        groupOneGoodLayout.setOnClickListener(this);
        groupOneNormalLayout.setOnClickListener(this);
        groupOneBadLayout.setOnClickListener(this);
        groupTwoGoodLayout.setOnClickListener(this);
        groupTwoNormalLayout.setOnClickListener(this);
        groupTwoBadLayout.setOnClickListener(this);
        groupThreeGoodLayout.setOnClickListener(this);
        groupThreeNormalLayout.setOnClickListener(this);
        groupThreeBadLayout.setOnClickListener(this);
        groupFourGoodLayout.setOnClickListener(this);
        groupFourNormalLayout.setOnClickListener(this);
        groupFourBadLayout.setOnClickListener(this);
        groupFourUnknownLayout.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void findViews() {
        // onCreate calls this before bindClickListeners and before reading contentView from
        // rootLayout, since both depend on these fields.
        rootLayout = findViewById(R.id.root_layout);
        keyboardPlaceholderView = findViewById(R.id.keyboard_placeholder);
        bottomInputLayout = findViewById(R.id.bottom_input_layout);
        commentTipText = findViewById(R.id.tv_comment_tip);
        tipTextView = findViewById(R.id.tv_load_fail);
        scrollView = findViewById(R.id.scrollview);
        existingCommentLayout = findViewById(R.id.existing_comment_layout);
        // tagFlowLayout receives the inflated tag labels, while tagLayout is the outer container
        // that fillEvaluateData makes visible.
        tagFlowLayout = findViewById(R.id.tag_layout);
        commentEditText = findViewById(R.id.et_comment_input);
        commentContainer = findViewById(R.id.comment_container);
        // setFilters replaces the whole filter array, so any filter declared in the layout for
        // this field is dropped in favor of CommentInputFilter alone.
        commentEditText.setFilters(new InputFilter[]{new CommentInputFilter()});
        backButton = findViewById(R.id.back_button);
        submitButton = findViewById(R.id.btn_submit);
        tagLayout = findViewById(R.id.tag_layout_container);
        groupOneLayout = findViewById(R.id.group_one_layout);
        groupTwoLayout = findViewById(R.id.group_two_layout);
        groupThreeLayout = findViewById(R.id.group_three_layout);
        groupFourLayout = findViewById(R.id.group_four_layout);
        bannerContainer = findViewById(R.id.bannerContainer);

        // Groups one to three each have three options: good, normal and bad, which are grades 1, 2
        // and 3. Group four adds a fourth, unknown option as grade 4.
        groupOneGoodLayout = findViewById(R.id.group_one_good_layout);
        groupOneNormalLayout = findViewById(R.id.group_one_normal_layout);
        groupOneBadLayout = findViewById(R.id.group_one_bad_layout);
        groupOneGoodIcon = findViewById(R.id.group_one_good_img);
        groupOneNormalIcon = findViewById(R.id.group_one_normal_img);
        groupOneBadIcon = findViewById(R.id.group_one_bad_img);
        groupOneGoodText = findViewById(R.id.group_one_good_tv);
        groupOneNormalText = findViewById(R.id.group_one_normal_tv);
        groupOneBadText = findViewById(R.id.group_one_bad_tv);

        groupTwoGoodLayout = findViewById(R.id.group_two_good_layout);
        groupTwoNormalLayout = findViewById(R.id.group_two_normal_layout);
        groupTwoBadLayout = findViewById(R.id.group_two_bad_layout);
        groupTwoGoodIcon = findViewById(R.id.group_two_good_img);
        groupTwoNormalIcon = findViewById(R.id.group_two_normal_img);
        groupTwoBadIcon = findViewById(R.id.group_two_bad_img);
        groupTwoGoodText = findViewById(R.id.group_two_good_tv);
        groupTwoNormalText = findViewById(R.id.group_two_normal_tv);
        groupTwoBadText = findViewById(R.id.group_two_bad_tv);

        groupThreeGoodLayout = findViewById(R.id.group_three_good_layout);
        groupThreeNormalLayout = findViewById(R.id.group_three_normal_layout);
        groupThreeBadLayout = findViewById(R.id.group_three_bad_layout);
        groupThreeGoodIcon = findViewById(R.id.group_three_good_img);
        groupThreeNormalIcon = findViewById(R.id.group_three_normal_img);
        groupThreeBadIcon = findViewById(R.id.group_three_bad_img);
        groupThreeGoodText = findViewById(R.id.group_three_good_tv);
        groupThreeNormalText = findViewById(R.id.group_three_normal_tv);
        groupThreeBadText = findViewById(R.id.group_three_bad_tv);

        groupFourGoodLayout = findViewById(R.id.group_four_good_layout);
        groupFourNormalLayout = findViewById(R.id.group_four_normal_layout);
        groupFourBadLayout = findViewById(R.id.group_four_bad_layout);
        groupFourUnknownLayout = findViewById(R.id.group_four_unknown_layout);
        groupFourGoodIcon = findViewById(R.id.group_four_good_img);
        groupFourNormalIcon = findViewById(R.id.group_four_normal_img);
        groupFourBadIcon = findViewById(R.id.group_four_bad_img);
        groupFourUnknownIcon = findViewById(R.id.group_four_unknown_img);
        groupFourGoodText = findViewById(R.id.group_four_good_tv);
        groupFourNormalText = findViewById(R.id.group_four_normal_tv);
        groupFourBadText = findViewById(R.id.group_four_bad_tv);
        groupFourUnknownText = findViewById(R.id.group_four_unknown_tv);
    }

    /**
     * 处理键盘弹起收起
     */
    final void adjustBottomLayout() {
        // Compares the visible height with the root height. Example: root 2400, visible 2300 gives
        // a difference of 100, which is not above 600, so the keyboard counts as hidden and the
        // placeholder is collapsed. With visible 1400 the difference is 1000, so the placeholder
        // is left alone.
        int currentWindowHeight = getVisibleHeight();//获取当前可见高度
        if (currentWindowHeight != lastWindowHeight) {//说明有变化
            int rootViewHeight = contentView.getRootView().getHeight();//整个屏幕的高度
            int differenceHeight = rootViewHeight - currentWindowHeight;
            // 差值不超过屏幕高度的1/4，说明键盘已收起
            if (differenceHeight <= rootViewHeight / 4) {
                ViewGroup.LayoutParams layoutParams = keyboardPlaceholderView.getLayoutParams();
                // Setting the height to 0 and also using GONE makes sure the placeholder takes no
                // space until showInputAboveKeyboard sizes it again.
                layoutParams.height = 0;
                keyboardPlaceholderView.setLayoutParams(layoutParams);
                keyboardPlaceholderView.setVisibility(View.GONE);
            }
            // Relayout runs on every detected change, whether or not the placeholder changed.
            // Storing the new height means later layout passes at the same height do nothing.
            contentView.requestLayout();
            lastWindowHeight = currentWindowHeight;
        }
    }


    /**
     * 提交评论数据
     *
     */
    private void submitEvaluation() {
        // The dialog cannot be dismissed by touching outside it. It is stored in the same
        // loadingDialog field the loading request uses, so PayEvaluateSubmitCallback can reach it
        // through the activity it is given.
        loadingDialog = ProgressDialogs.createLoadingDialog(PayEvaluateActivity.this, "正在提交", false, null);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);


        //处理评论维度得分
        if (gradeOneSelection != null && !TextUtils.isEmpty(gradeOneSelection)) {
            allPointBuilder.append(gradeOneSelection + ",");
        }
        if (gradeTwoSelection != null && !TextUtils.isEmpty(gradeTwoSelection)) {
            allPointBuilder.append(gradeTwoSelection + ",");
        }
        if (gradeThreeSelection != null && !TextUtils.isEmpty(gradeThreeSelection)) {
            allPointBuilder.append(gradeThreeSelection + ",");
        }
        if (gradeFourSelection != null && !TextUtils.isEmpty(gradeFourSelection)) {
            allPointBuilder.append(gradeFourSelection);
        }


        String url = ServerConfig.getInstance().getBaseUrl() + "/v1/evaluate/commitEvaluation.do";
        Map<String, String> params = new HashMap<>();
        // The map copies the builder's string here, so clearing the builder in onClick after this
        // call does not change the request.
        params.put("all_point", allPointBuilder.toString());
        // Sends "2" when an earlier comment with content exists and "1" otherwise, as decided in
        // fillEvaluateData.
        params.put("type", evaluateType);
        // Leading and trailing spaces are trimmed, so a comment made only of spaces is sent as an
        // empty string.
        params.put("comment", commentEditText.getText().toString().trim());
        params.put("order_id", orderId);
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.request(this, params, url, new PayEvaluateSubmitCallback(this));

    }

    /**
     * 显示在键盘上方
     */
    private void showInputAboveKeyboard() {
        // Makes the placeholder visible first so it can take space once its height is set below.
        keyboardPlaceholderView.setVisibility(View.VISIBLE);
        // measure(0, 0) passes UNSPECIFIED specs, so the layout reports its natural height even
        // outside a normal layout pass.
        bottomInputLayout.measure(0, 0);
        int bottomLayoutHeight = bottomInputLayout.getMeasuredHeight();
        int commentContainerTop = commentContainer.getTop();
        Rect visibleArea = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleArea);
        // Example: visible frame 1500px, bottom layout 300px, container top 800px and 50dp as
        // 150px at density 3 give 1500 - 300 + 800 - 150 = 1850px of placeholder.
        int keyboardPlaceholderHeight = visibleArea.height() - bottomLayoutHeight + commentContainerTop - DensityUtils.dp2px(this, 50.0f);
        ViewGroup.LayoutParams layoutParams = keyboardPlaceholderView.getLayoutParams();
        layoutParams.height = keyboardPlaceholderHeight;
        keyboardPlaceholderView.setLayoutParams(layoutParams);
        // The scroll is delayed 100 ms so the new placeholder height has been laid out first. The
        // runnable gets the container top as its scroll reference.
        new Handler().postDelayed(new ScrollToInputRunnable(this, commentContainerTop), 100);
    }

    /**
     * 更新submit按钮的点击事件的触发
     */
    final void updateSubmitButton() {
        // Example: the server sends three groups and the user has tapped groups 1 and 3, so 2 does
        // not equal 3 and submit stays disabled. A tap in the remaining group makes the sizes
        // match and enables it.
        if (hasUnCommentList) {
            //说明有选项，需要全部选择了评论维度才可以
            if (unCommentList.size() == selectedTypes.size()) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else {
            // With no grade groups, enabling depends only on the flag, which is set outside this
            // method.
            if (canSubmitWithoutGrades) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * 获取界面可见高
     *
     * @return 可见高
     */
    private int getVisibleHeight() {
        // The visible display frame leaves out the area covered by system windows such as the soft
        // keyboard, so this height shrinks while the keyboard is open.
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    /**
     * 创建广告
     *
     * @return 广告视图
     */
    private UnifiedBannerView createBannerAd() {
        // Passes this activity as the listener. The view is kept in bannerView so onADClosed and
        // onDestroy can destroy it. The caller must call loadAD itself.
        bannerView = new UnifiedBannerView(this, "YOUR_AD_APP_ID", "YOUR_AD_POS_ID", this);
        FrameLayout.LayoutParams layoutParams = createBannerLayoutParams();
        bannerContainer.addView(bannerView, layoutParams);
        return bannerView;
    }


    /**
     * 加载中弹窗
     */
    Dialog loadingDialog;

    /**
     * 加载评论列表
     */
    private void loadCommentList() {
        // Shows the non-cancellable dialog in the shared loadingDialog field, then sends the order
        // id under the key orderId. PayEvaluateCallback gets a reference to this activity to
        // handle the response.
        loadingDialog = ProgressDialogs.createLoadingDialog(PayEvaluateActivity.this, "加载数据", false, null);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        String url = ServerConfig.getInstance().getBaseUrl() + "/v1/comment/getAllCommentList.do";
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.request(this, params, url, new PayEvaluateCallback(this));
    }


    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Full screen width, with the height at width divided by 6.4. Example: a width of 1080
        // gives 168.75, which is cast down to 168.
        return new FrameLayout.LayoutParams(point.x, (int) (point.x / 6.4f));
    }

    @Override
    public void onADClosed() {
        // The container is emptied before the view is destroyed. Nulling the field keeps onDestroy
        // from destroying it a second time.
        bannerContainer.removeAllViews();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * This and the other empty ad callbacks change no state. Only a closed banner is acted on.
     */
    @Override
    public void onADClicked() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to the instrumentation agent first, then dispatched by view id.
        VdsAgent.onClick(this, v);
        // Each option row maps to selectGrade(group, grade), with grade 1 good, 2 normal, 3 bad,
        // and 4 unknown, which only group four has.
        switch (v.getId()) {
            case R.id.btn_submit: // 提交
                submitEvaluation();
                // Cleared right after submitting so a second tap on submit does not append the
                // same selections twice.
                allPointBuilder.setLength(0);
                break;
            case R.id.group_one_good_layout:
                selectGrade(1, 1);
                break;
            case R.id.group_one_normal_layout:
                selectGrade(1, 2);
                break;
            case R.id.group_one_bad_layout:
                selectGrade(1, 3);
                break;
            case R.id.group_two_good_layout:
                selectGrade(2, 1);
                break;
            case R.id.group_two_normal_layout:
                selectGrade(2, 2);
                break;
            case R.id.group_two_bad_layout:
                selectGrade(2, 3);
                break;
            case R.id.group_three_good_layout:
                selectGrade(3, 1);
                break;
            case R.id.group_three_normal_layout:
                selectGrade(3, 2);
                break;
            case R.id.group_three_bad_layout:
                selectGrade(3, 3);
                break;
            case R.id.group_four_good_layout:
                selectGrade(4, 1);
                break;
            case R.id.group_four_normal_layout:
                selectGrade(4, 2);
                break;
            case R.id.group_four_bad_layout:
                selectGrade(4, 3);
                break;
            case R.id.group_four_unknown_layout:
                selectGrade(4, 4);
                break;
            case R.id.comment_container: //点击评论输入区域
                // The input area only gets focus when tapped. It is made focusable, given focus,
                // and then lifted above the keyboard.
                commentEditText.setFocusable(true);
                commentEditText.setFocusableInTouchMode(true);
                commentEditText.requestFocus();
                showInputAboveKeyboard();
                break;
            case R.id.back_button://返回按钮,需要判断是否回到首页
                // Same rule as onKeyDown: a non-empty backTarget goes to the main screen,
                // otherwise this screen just finishes.
                if (!TextUtils.isEmpty(backTarget)) {
                    navigateToMain();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never runs and only the
        // two paths here apply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(backTarget)) {
                navigateToMain();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选择评论的等级
     *
     * @param type  类型
     * @param grade 评分
     */
    private void selectGrade(int type, int grade) {
        // Order matters: the group is recorded, its value is looked up, the whole group is reset
        // to grey, the new choice is stored and highlighted, and then the submit state is
        // rechecked. Resetting before highlighting keeps exactly one option orange per group.
        selectedTypes.add(type);
        String gradeResult;
        // Example: selectGrade(2, 3) reads the third entry in group 2's grade list. If that
        // entry's grade is g, gradeTwoSelection becomes "2-g".
        gradeResult = getGradeValue(type, grade);
        resetGroupSelection(type);
        switch (type) {
            case 1:
                gradeOneSelection = type + "-" + gradeResult;
                highlightGroupOne(grade);
                break;
            case 2:
                gradeTwoSelection = type + "-" + gradeResult;
                highlightGroupTwo(grade);
                break;
            case 3:
                gradeThreeSelection = type + "-" + gradeResult;
                highlightGroupThree(grade);
                break;
            case 4:
                gradeFourSelection = type + "-" + gradeResult;
                highlightGroupFour(grade);
                break;
        }
        updateSubmitButton();
    }

    /**
     * 选中4组的样式
     *
     * @param grade 等级
     */
    private void highlightGroupFour(int grade) {
        // Like the other highlight methods, but it also records the chosen grade in
        // selectedGradeMaps. A grade outside 1 to 4 leaves the group grey after the reset.
        switch (grade) {
            case 1:
                Map<Integer, Boolean> selectedGoodMap = new HashMap<>();
                selectedGoodMap.put(1, true);
                selectedGradeMaps.add(selectedGoodMap);
                Glide.with(this).load(R.drawable.good_small_orange).into(groupFourGoodIcon);
                groupFourGoodText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 2:
                Map<Integer, Boolean> selectedNormalMap = new HashMap<>();
                selectedNormalMap.put(2, true);
                selectedGradeMaps.add(selectedNormalMap);
                Glide.with(this).load(R.drawable.normal_small_orange).into(groupFourNormalIcon);
                groupFourNormalText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 3:
                Map<Integer, Boolean> selectedBadMap = new HashMap<>();
                selectedBadMap.put(3, true);
                selectedGradeMaps.add(selectedBadMap);
                Glide.with(this).load(R.drawable.bad_small_orange).into(groupFourBadIcon);
                groupFourBadText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 4:
                Map<Integer, Boolean> selectedUnknownMap = new HashMap<>();
                selectedUnknownMap.put(4, true);
                selectedGradeMaps.add(selectedUnknownMap);
                Glide.with(this).load(R.drawable.unknown_small_orange).into(groupFourUnknownIcon);
                groupFourUnknownText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
        }
    }

    /**
     * 选中3组的样式
     *
     * @param grade 等级
     */
    private void highlightGroupThree(int grade) {
        // Grades outside 1 to 3 match no case, so the group stays all grey after
        // resetGroupSelection.
        switch (grade) {
            case 1:
                Glide.with(this).load(R.drawable.good_small_orange).into(groupThreeGoodIcon);
                groupThreeGoodText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 2:
                Glide.with(this).load(R.drawable.normal_small_orange).into(groupThreeNormalIcon);
                groupThreeNormalText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 3:
                Glide.with(this).load(R.drawable.bad_small_orange).into(groupThreeBadIcon);
                groupThreeBadText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
        }
    }

    /**
     * 选中1组的样式
     *
     * @param grade 等级
     */
    private void highlightGroupOne(int grade) {
        // Turns the chosen option's icon and text orange, after selectGrade has reset the group to
        // grey.
        switch (grade) {
            case 1:
                Glide.with(this).load(R.drawable.good_small_orange).into(groupOneGoodIcon);
                groupOneGoodText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 2:
                Glide.with(this).load(R.drawable.normal_small_orange).into(groupOneNormalIcon);
                groupOneNormalText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 3:
                Glide.with(this).load(R.drawable.bad_small_orange).into(groupOneBadIcon);
                groupOneBadText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
        }
    }

    /**
     * 填充评论数据
     *
     * @param data 接口返回的数据
     */
    void fillEvaluateData(PayEvaluateBean data) {
        // If the payload has no data the method returns before anything is shown, leaving
        // evaluateType unset and hasUnCommentList false.
        PayEvaluateBean.DataBean data1 = data.getData();
        if (data1==null){return;}
        stationId = data1.getStationId();

        PayEvaluateBean.DataBean.CommentDetailBean commentDetail = data1.getCommentDetail();
        // evaluateType becomes "2" only when an earlier comment exists and has non-empty content.
        // A missing detail or empty content both give "1".
        if (commentDetail != null) {
            if (!TextUtils.isEmpty(commentDetail.getContent())) {
                existingCommentLayout.setVisibility(View.VISIBLE);
                evaluateType = "2";
                EvaluatesDataBean.DataBean.EvaluatesBean evaluatesBean = new EvaluatesDataBean.DataBean.EvaluatesBean();
                evaluatesBean.setContent(commentDetail.getContent());
                evaluatesBean.setCreateTime(commentDetail.getCommentTime());
                evaluatesBean.setHeadUrl(commentDetail.getHeadUrl());
                evaluatesBean.setNickName(commentDetail.getNickName());
                // Replies are copied into a new list that is empty when the server sends none, so
                // the item view always gets a non-null list.
                List<EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean> replylist = new ArrayList<>(); //评论回复列表
                List<PayEvaluateBean.DataBean.CommentDetailBean.CommentListBean> commentList = commentDetail.getCommentList();
                if (commentList != null && !commentList.isEmpty()) {
                    for (int i = 0; i < commentList.size(); i++) {
                        EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean replylistBean = new EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean();
                        replylistBean.setAppendTitle(commentList.get(i).getAppendTitle());
                        replylistBean.setAppendConent(commentList.get(i).getAppendConent());
                        replylist.add(replylistBean);
                    }
                }
                evaluatesBean.setReplylist(replylist);
                //加载布局
                EvaluateItemView existingCommentView = new EvaluateItemView(this, evaluatesBean);
                // Appended to the layout rather than replacing it, so each call adds one more
                // comment view.
                existingCommentLayout.addView(existingCommentView);
            } else {
                //说明没有评论内容

                evaluateType = "1";

            }
        } else {

            evaluateType = "1";
        }
        //填充标签数据
        List<PayEvaluateBean.DataBean.CommentListBean> commentList = data1.getCommentList();
        if (commentList != null && !commentList.isEmpty()) {
            tagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < commentList.size(); i++) {
                String typeName = commentList.get(i).getTypeName();
                String questionComment = commentList.get(i).getQuestionComment();
                // Built as "typeName：questionComment" with a full-width colon. start skips the
                // name and the colon: for name "ab" and question "xyz", start is 3 and end is 6,
                // so only "xyz" turns orange.
                String str = typeName + "：" + questionComment;
                int start = typeName.length() + 1;
                int end = str.length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Inflated with a null parent. The layout's root must be a TextView for the cast
                // to work.
                TextView tagTextView = (TextView) LayoutInflater.from(PayEvaluateActivity.this).inflate(R.layout.pay_evaluate_tag_layout, null);
                tagTextView.setText(spannableStringBuilder);
                tagFlowLayout.addView(tagTextView);
            }

        }

        //填充评论的数据
        unCommentList = data1.getUnCommentList();
        // Each entry's type, "1" to "4", picks which group to show. Its gradeList entries 0 to 2
        // label good, normal and bad, and group four also reads entry 3 for unknown.
        if (unCommentList != null && !unCommentList.isEmpty()) {
            hasUnCommentList = true;
            for (int i = 0; i < unCommentList.size(); i++) {
                String type = unCommentList.get(i).getType();
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    //第一组
                    groupOneLayout.setVisibility(View.VISIBLE);
                    groupOneGoodText.setText(unCommentList.get(i).getGradeList().get(0).getGradeName());
                    groupOneNormalText.setText(unCommentList.get(i).getGradeList().get(1).getGradeName());
                    groupOneBadText.setText(unCommentList.get(i).getGradeList().get(2).getGradeName());
                }
                if (!TextUtils.isEmpty(type) && "2".equals(type)) {
                    //第二组
                    groupTwoLayout.setVisibility(View.VISIBLE);
                    groupTwoGoodText.setText(unCommentList.get(i).getGradeList().get(0).getGradeName());
                    groupTwoNormalText.setText(unCommentList.get(i).getGradeList().get(1).getGradeName());
                    groupTwoBadText.setText(unCommentList.get(i).getGradeList().get(2).getGradeName());
                }
                if (!TextUtils.isEmpty(type) && "3".equals(type)) {
                    //第三组
                    groupThreeLayout.setVisibility(View.VISIBLE);
                    groupThreeGoodText.setText(unCommentList.get(i).getGradeList().get(0).getGradeName());
                    groupThreeNormalText.setText(unCommentList.get(i).getGradeList().get(1).getGradeName());
                    groupThreeBadText.setText(unCommentList.get(i).getGradeList().get(2).getGradeName());
                }
                if (!TextUtils.isEmpty(type) && "4".equals(type)) {
                    //第四组
                    groupFourLayout.setVisibility(View.VISIBLE);
                    groupFourGoodText.setText(unCommentList.get(i).getGradeList().get(0).getGradeName());
                    groupFourNormalText.setText(unCommentList.get(i).getGradeList().get(1).getGradeName());
                    groupFourBadText.setText(unCommentList.get(i).getGradeList().get(2).getGradeName());
                    groupFourUnknownText.setText(unCommentList.get(i).getGradeList().get(3).getGradeName());
                }
            }
        } else {
            // An empty or missing list switches updateSubmitButton to the canSubmitWithoutGrades
            // rule.
            hasUnCommentList = false;
        }
    }

    /**
     * 2组的样式
     *
     * @param grade 等级
     */
    private void highlightGroupTwo(int grade) {
        switch (grade) {
            case 1:
                Glide.with(this).load(R.drawable.good_small_orange).into(groupTwoGoodIcon);
                groupTwoGoodText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 2:
                Glide.with(this).load(R.drawable.normal_small_orange).into(groupTwoNormalIcon);
                groupTwoNormalText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
            case 3:
                Glide.with(this).load(R.drawable.bad_small_orange).into(groupTwoBadIcon);
                groupTwoBadText.setTextColor(getResources().getColor(R.color.orange_color));
                break;
        }
    }

    /**
     * 根据评论类型，返回相应评论等级的 grade 值
     *
     * @param type  评论类型
     * @param grade 当前评论的等级
     * @return 对应等级的 grade 值，找不到该类型时为 null
     */
    private String getGradeValue(int type, int grade) {
        // Does a linear scan that parses each entry's type as an int and returns the grade at
        // index grade - 1. For example, selectGrade(4, 4) reads index 3. If no entry has that
        // type, the result is null.
        for (int i = 0; i < unCommentList.size(); i++) {
            if (Integer.parseInt(unCommentList.get(i).getType()) == type) {
                return unCommentList.get(i).getGradeList().get(grade - 1).getGrade();
            }
        }
        return null;
    }

    /**
     * 重置某组下的选中
     *
     * @param groupType 组类型
     */
    private void resetGroupSelection(int groupType) {
        // Resets every option in the chosen group to a grey icon and the grey text color, so the
        // next highlight starts from a clean group.
        switch (groupType) {
            case 1:
                Glide.with(this).load(R.drawable.good_small_grey).into(groupOneGoodIcon);
                Glide.with(this).load(R.drawable.normal_small_grey).into(groupOneNormalIcon);
                Glide.with(this).load(R.drawable.bad_small_grey).into(groupOneBadIcon);
                groupOneGoodText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupOneNormalText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupOneBadText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
            case 2:
                Glide.with(this).load(R.drawable.good_small_grey).into(groupTwoGoodIcon);
                Glide.with(this).load(R.drawable.normal_small_grey).into(groupTwoNormalIcon);
                Glide.with(this).load(R.drawable.bad_small_grey).into(groupTwoBadIcon);
                groupTwoGoodText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupTwoNormalText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupTwoBadText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
            case 3:
                Glide.with(this).load(R.drawable.good_small_grey).into(groupThreeGoodIcon);
                Glide.with(this).load(R.drawable.normal_small_grey).into(groupThreeNormalIcon);
                Glide.with(this).load(R.drawable.bad_small_grey).into(groupThreeBadIcon);
                groupThreeGoodText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupThreeNormalText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupThreeBadText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
            case 4:
                Glide.with(this).load(R.drawable.good_small_grey).into(groupFourGoodIcon);
                Glide.with(this).load(R.drawable.normal_small_grey).into(groupFourNormalIcon);
                Glide.with(this).load(R.drawable.bad_small_grey).into(groupFourBadIcon);
                Glide.with(this).load(R.drawable.unknown_small_grey).into(groupFourUnknownIcon);
                groupFourGoodText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupFourNormalText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupFourBadText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                groupFourUnknownText.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews can look up any view.
        setContentView(R.layout.activity_pay_evaluate);


        // May be null if the extra is missing. It is passed through to both requests as is.
        orderId = getIntent().getStringExtra("order_id");//订单id

        backTarget = getIntent().getStringExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey());//非空时返回键回到首页
        // The collections and the builder are created before views are bound, so no click handler
        // can reach them while they are null.
        selectedGradeMaps = new ArrayList<>();
        selectedTypes = new HashSet<>();
        allPointBuilder = new StringBuilder();
        findViews();
        bindClickListeners();
        // Submit starts disabled and is only turned on by updateSubmitButton.
        submitButton.setEnabled(false);
        loadCommentList();

        // The text watcher and editor-action listener both get this activity.
        commentEditText.addTextChangedListener(new EvaluateTextWatcher(this));
        commentEditText.setOnEditorActionListener(new EvaluateEditorActionListener(this));
        //获取内容View
        contentView = rootLayout.getChildAt(0);
        // 监听contentView的布局改变
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // The banner is only created and loaded when the ad switch is on. Otherwise bannerView
        // stays null and the close and destroy paths skip it.
        if (SchemeRouter.isAdSwitchOn(this)) {
            //创建广告
            UnifiedBannerView createBannerAd = createBannerAd();
            createBannerAd.loadAD();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy. The null check covers the cases where no
        // ad was created or it was already closed.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        super.onDestroy();
    }
}
