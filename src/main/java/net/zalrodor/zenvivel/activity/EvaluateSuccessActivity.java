/*
 * Shows the evaluation-success screen with the not-reviewed panel visible and a confirm button
 * reading "知道了". onCreate reads the from-where extra into sourceName, then binds the confirm text
 * and the close image to onClick, which treats both the same. A non-empty source opens
 * KMainActivity with FLAG_ACTIVITY_CLEAR_TOP. Otherwise the screen stores is_submit = true through
 * SpUtils and finishes.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.utils.SpUtils;

/**
 * @desc 评价成功
 */
public class EvaluateSuccessActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Preference key written as true only on the branch where no source extra was passed.
   */
  public static final String EXTRA_IS_SUBMIT = "is_submit";
  /** The extra and its value that open this screen for an accepted corporate identity (KEnterpriseCooperationActivity). */
  public static final String KEY = EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey();
  public static final String CORPORATE_ID = "corporate";
  private TextView confirmButton;
  private ImageView closeImage;
  /**
   * Holds the from-where extra; EvaluateSubmitCallback sets it to "EvaluateActivity", so that
   * route always takes the jump to main.
   */
  private String sourceName;

  private void jumpToMain() {
    Intent intent = new Intent(EvaluateSuccessActivity.this, KMainActivity.class);
    // CLEAR_TOP closes the activities above a KMainActivity already in the task, this screen
    // included; jumpToMain itself never calls finish.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  private void bindClickListeners() {
    confirmButton.setOnClickListener(EvaluateSuccessActivity.this);
    closeImage.setOnClickListener(EvaluateSuccessActivity.this);
  }

  @Override
  @Instrumented
  public void onClick(final View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.iv_evaluate_success_close:
      case R.id.tv_evaluate_contract_confirm: {
        // isEmpty treats a missing extra (null) the same as an empty string.
        if (!TextUtils.isEmpty(sourceName)) {
          jumpToMain();
        } else {
          // 记录已提交评价
          SpUtils.put(EvaluateSuccessActivity.this, EXTRA_IS_SUBMIT, true);
          finish();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluate_success);
    sourceName = getIntent().getStringExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey());
    confirmButton = findViewById(R.id.tv_evaluate_contract_confirm);
    closeImage = findViewById(R.id.iv_evaluate_success_close);
    RelativeLayout contractReview = findViewById(R.id.rl_contract_review);
    TextView contractNotReview = findViewById(R.id.tv_contract_not_review);
    bindClickListeners();
    contractReview.setVisibility(View.GONE);
    contractNotReview.setVisibility(View.VISIBLE);
    confirmButton.setText("知道了");
  }
}
