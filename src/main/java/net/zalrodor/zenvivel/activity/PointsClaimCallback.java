/*
 * Handles the reply to a points-claim request from EvaluateActivity. A JSON code of 200 sets
 * canSubmit to false and restyles remarkText as a gray "领取成功" label. Any other code shows the
 * reply's msg as a toast, while errors and exceptions are only logged.
 */
package net.zalrodor.zenvivel.activity;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.R;

import org.json.JSONException;
import org.json.JSONObject;

class PointsClaimCallback implements net.zalrodor.zenvivel.utils.ApiClient.StringCallback2 {
    final EvaluateActivity activity;

    PointsClaimCallback(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    public void onResponse(String response) {
        Logger.d("领取积分结果:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (((Integer) jsonObject.get("code")).intValue() == 200) {
                this.activity.canSubmit = false;
                this.activity.remarkText.setText("领取成功");
                this.activity.remarkText.setBackgroundResource(R.drawable.shape_gray5);
                this.activity.remarkText.setTextColor(this.activity.getResources().getColor(R.color.gray2));
                return;
            }
            String msg = (String) jsonObject.get("msg");
            Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } catch (JSONException e) {
            // Unparsable JSON or a missing code or msg key throws JSONException, which is only
            // printed, so the user sees no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception exc) {
        Logger.d("领取积分结果:" + exc);
    }

    @Override
    public void onException() {
        Logger.d("领取积分结果失败");
    }
}
