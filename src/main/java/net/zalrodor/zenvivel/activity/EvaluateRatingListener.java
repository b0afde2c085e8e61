/*
 * Reacts to a change in the evaluation star rating by rebuilding the evaluation UI of
 * EvaluateActivity. It maps each officer grade score to its label and tag-set id, then truncates
 * the rating to an int score. It uses that score to set the label text and the comment hint, find
 * the matching tag set, and inflate one clickable tag view per tag. The work reads and writes many
 * of the activity's fields directly.
 */
package net.zalrodor.zenvivel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.FuleManTag;
import net.zalrodor.zenvivel.model.PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.GradeListBean;
import net.zalrodor.zenvivel.myview.RatingBar2;
import net.zalrodor.zenvivel.utils.DensityUtils;

class EvaluateRatingListener implements RatingBar2.RatingChangeListener {
    final EvaluateActivity activity;

    EvaluateRatingListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override // net.zalrodor.zenvivel.myview.RatingBar2.RatingChangeListener
    public void onRatingChanged(float rating) {
        try {
            // Stops the sliding hint animation and detaches its listener, so no animation callback
            // fires after the user has rated.
            activity.animatedImage.setVisibility(View.GONE);
            activity.slideAnimation.cancel();
            activity.slideAnimation.setAnimationListener(null);
            // Clears earlier tag selections, because the tags shown for the new score are
            // different.
            activity.tagSelectedStates.clear();
            // A rating of 0 leaves the comment area and the submit button in their current state.
            if (rating > 0.0f) {
                activity.commentLayout.setVisibility(View.VISIBLE);
                activity.submitButton.setEnabled(true);
                activity.animatedImage.setVisibility(View.GONE);
                activity.slideAnimation.cancel();
                activity.slideAnimation.setAnimationListener(null);
            }
            List<GradeListBean> grades = activity.officerGradeList;
            if (grades != null) {
                int i = 0;
                // The maps keep entries from earlier calls; a repeated score overwrites its
                // earlier label and tag-set id.
                while (i < activity.officerGradeList.size()) {
                    int score = activity.officerGradeList.get(i).getScore();
                    String tagSetId = activity.officerGradeList.get(i).getBelongTagSet();
                    String define = activity.officerGradeList.get(i).getDefine();
                    activity.tagNameMap.put(score, define);
                    activity.tagIdMap.put(score, tagSetId);
                    i++;
                }
                // The cast truncates the rating, so 3.5 becomes score 3 and 0.5 becomes 0.
                activity.pointCount = (int) rating;
                String label = activity.tagNameMap.get(activity.pointCount);
                activity.skipText.setText("评价：" + (label != null ? label : ""));
                // Scores 3 to 5 get the "what satisfied you" hint; 2 or lower gets the "impression
                // of the attendant" hint.
                if (activity.pointCount > 2) {
                    EditText editText = activity.commentEdit;
                    editText.setHint("说说哪里让您满意，您的评价对我们而言非常重要");
                } else {
                    EditText editText2 = activity.commentEdit;
                    editText2.setHint("说说您对加油员的印象，您的评价对我们而言非常重要");
                }
                // A score with no grade entry gives null here; Integer.parseInt then throws inside
                // the loop, and the catch below ends the update with the tags already cleared.
                String tagSetIdStr = activity.tagIdMap.get(activity.pointCount);
                // The old tags go first, so a score without a matching set leaves the tag area empty.
                activity.fuleManTags.clear();
                activity.tagFlowLayout.removeAllViews();
                if (activity.officerTagSets != null) {
                    for (int j = 0; j < activity.officerTagSets.size(); j++) {
                        // When several sets have the matching type, each one rebuilds the tags, so
                        // the last match is what ends up on screen.
                        if (activity.officerTagSets.get(j).getType() == Integer.parseInt(tagSetIdStr)) {
                            activity.officerTagItems = activity.officerTagSets.get(j).getSet();
                            if (activity.officerTagItems != null) {
                                // The tag list and views are filled only when a matching set has
                                // items.
                                activity.fuleManTags.clear();
                                for (int k = 0; k < activity.officerTagItems.size(); k++) {
                                    String tag = activity.officerTagItems.get(k).getTag();
                                    String tagId = activity.officerTagItems.get(k).getTagId();
                                    FuleManTag fuleManTag = new FuleManTag();
                                    fuleManTag.setTag(tag);
                                    fuleManTag.setTagId(tagId);
                                    activity.fuleManTags.add(fuleManTag);
                                }
                                activity.tagFlowLayout.setPositionType(1);
                                net.zalrodor.zenvivel.myview.FlowLayout flowLayout = activity.tagFlowLayout;
                                // Both the horizontal and the vertical spacing are 12dp, converted
                                // to pixels for the current screen density.
                                int dp2px = DensityUtils.dp2px(activity, 12.0f);
                                flowLayout.setSpacing(dp2px, DensityUtils.dp2px(activity, 12.0f));
                                activity.tagFlowLayout.removeAllViews();
                                for (int m = 0; m < activity.fuleManTags.size(); m++) {
                                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.pay_evaluate_fuel_man_tag, null);
                                    textView.setText(activity.fuleManTags.get(m).getTag());
                                    activity.tagFlowLayout.addView(textView);
                                    // The index m equals the tag's position in fuleManTags, so a
                                    // click toggles the matching entry.
                                    textView.setOnClickListener(new TagClickListener(this, m));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, which can leave the UI partly updated.
            e.printStackTrace();
        }
    }
}
