package net.zalrodor.zenvivel.activity;

import android.content.Intent;


import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "evaluation done" screen: from the rating screen it leads home, opened otherwise it records the evaluation and closes. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateSuccessJobTest extends ScreenCase {

    @Test
    public void leadsHomeOrRecordsTheEvaluation() {
        Intent fromRating = new Intent(app, EvaluateSuccessActivity.class)
                .putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), EvaluateActivity.class.getSimpleName());
        EvaluateSuccessActivity done = Robolectric.buildActivity(EvaluateSuccessActivity.class, fromRating).setup().get();
        done.findViewById(R.id.tv_evaluate_contract_confirm).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(KMainActivity.class.getName(), home.getComponent().getClassName());

        EvaluateSuccessActivity plain = Robolectric.buildActivity(EvaluateSuccessActivity.class).setup().get();
        plain.findViewById(R.id.iv_evaluate_success_close).performClick();
        assertTrue(plain.isFinishing());
        assertEquals(true, SpUtils.get(app, EvaluateSuccessActivity.EXTRA_IS_SUBMIT, false));
    }
}
