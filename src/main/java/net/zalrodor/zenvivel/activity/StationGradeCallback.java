/*
 * Fills the three rating lines of StationMapModeActivity from the station-grade reply, which
 * StationEvaluateCallback requests once evaluations exist. A 200 code shows ratingLayout and
 * writes each question's type name and average grade into gradeTimeOne, gradeTimeTwo and
 * gradeTimeThree, in list order. Other codes, network errors and parse failures show a toast
 * instead.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.List;

import net.zalrodor.zenvivel.model.EvaluateGradeBean;
import net.zalrodor.zenvivel.utils.ApiClient;

/**
 * 油站评分的请求结果回调.
 */
class StationGradeCallback implements ApiClient.StringCallback2 {
    StationGradeCallback(StationMapModeActivity stationMapModeActivity) {
        this.activity = stationMapModeActivity;
    }

    @Override
    public void onError(Exception exception) {
        Toast toast = Toast.makeText(this.activity.activityContext, "请求油站评分失败,请检查您的网络", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        Toast toast = Toast.makeText(this.activity.activityContext, "解析油站评分失败,请检查您的网络", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        String grade;
        float gradeValue;
        Logger.d("请求评分成功:" + response);
        EvaluateGradeBean evaluateGradeBean = new Gson().fromJson(response, EvaluateGradeBean.class);
        String code = evaluateGradeBean.getCode();
        Toast toast;
        if (TextUtils.equals("200", code)) {
            List<EvaluateGradeBean.DataBean.QuestionsBean> questions = evaluateGradeBean.getData().getQuestions();
            // An empty or null question list hides the whole rating row and returns.
            if (questions == null || questions.isEmpty()) {
                this.activity.ratingLayout.setVisibility(View.GONE);
                return;
            }
            // The row is shown before the texts are filled.
            this.activity.ratingLayout.setVisibility(View.VISIBLE);
            // When there are fewer than three questions, the remaining TextViews are not touched
            // and keep the text they had.
            int i = 0;
            // Up to three rows are filled, one per question in the list. Questions after the
            // third are ignored.
            while (i < 3 && i < questions.size()) {
                EvaluateGradeBean.DataBean.QuestionsBean questionsBean = questions.get(i);
                String typeName = questionsBean.getTypeName();
                // The average grade arrives as text and is parsed into a float. Text that is not a
                // number, such as "n/a", becomes 0.0 after the stack trace is printed.
                grade = questionsBean.getAvgGrade();
                try {
                    gradeValue = Float.valueOf(grade);
                } catch (NumberFormatException numberFormatException) {
                    numberFormatException.printStackTrace();
                    gradeValue = 0.0f;
                }
                // The pattern ##0.0 keeps one decimal and at least one integer digit, using the
                // default locale's separator. Under DecimalFormat's default half-even rounding,
                // 4.25 gives "4.2", 4.0 gives "4.0" and 0.5 gives "0.5".
                grade = new DecimalFormat("##0.0").format(gradeValue);
                // The loop index picks the target TextView, so the first question goes to
                // gradeTimeOne. The default branch is never reached because the loop stops at
                // three.
                switch (i) {
                    case 0:
                        // Each line reads "name: grade", for example "Service: 4.5".
                        this.activity.gradeTimeOne.setText(String.format("%s: %s", new Object[]{typeName, grade}));
                        break;
                    case 1:
                        this.activity.gradeTimeTwo.setText(String.format("%s: %s", new Object[]{typeName, grade}));
                        break;
                    case 2:
                        this.activity.gradeTimeThree.setText(String.format("%s: %s", new Object[]{typeName, grade}));
                        break;
                    default:
                        break;
                }
                i++;
            }
            return;
        }
        // The toast appends the code and the server message to the fixed text.
        toast = Toast.makeText(this.activity.activityContext, "服务器异常" + code + evaluateGradeBean.getMessage(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    final StationMapModeActivity activity;
}
