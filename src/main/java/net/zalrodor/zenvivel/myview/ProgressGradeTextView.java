/*
 * A compound view that pairs a MyProgressView with a grade label and a type label, all inflated
 * from view_progress_grade_text. setProgress writes the same float to the bar and, formatted with
 * one decimal place, to the grade text.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.widget.MyProgressView;

/**
 * 评分进度条
 */

public class ProgressGradeTextView extends RelativeLayout {

    private Context context;

    private MyProgressView progressView;

    private TextView gradeText;

    private TextView typeText;

    public ProgressGradeTextView(Context context) {
        // Delegating means initViews runs on both constructor paths, so the three child views are
        // found before any setter is used.
        this(context, null);
    }

    public ProgressGradeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_progress_grade_text, this);
        progressView = findViewById(R.id.progress);
        gradeText = findViewById(R.id.evaluate_grade);
        typeText = findViewById(R.id.evaluate_type);
    }

    public void setEvaluateType(String typeName) {
        typeText.setText(typeName);
    }

    public void setProgress(float progress) {
        // The pattern ##0.0 always shows one decimal digit and at least one integer digit: 7
        // becomes 7.0 and 85.46 becomes 85.5.
        DecimalFormat format = new DecimalFormat("##0.0");
        String gradeStr = format.format(progress);
        gradeText.setText(gradeStr);

        progressView.setProgress(progress);
    }

}
