/*
 * Rebuilds the evaluation screen of KEvaluateActivity each time the rating bar changes. It hides
 * the light hint and stops its animation. From the activity's roGradeList it fills tagMap (score
 * to description) and gradeMap (score to tag-set type), then shows the description and a hint
 * chosen by score. It then finds the tagSets entry whose type matches that score's type, turns its
 * items into FuleManTag objects in fuelTags and draws each as a clickable TextView in the flow
 * layout. All state lives on the activity, and any exception is caught and only printed.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.FuleManTag
import net.zalrodor.zenvivel.model.PaySuccessBean2
import net.zalrodor.zenvivel.myview.CommonBtnSelector
import net.zalrodor.zenvivel.myview.FlowLayout
import net.zalrodor.zenvivel.myview.RatingBar2
import net.zalrodor.zenvivel.utils.DensityUtils

internal class EvaluateRatingListener(val activity: KEvaluateActivity) : RatingBar2.RatingChangeListener {
    override fun onRatingChanged(countSelected: Float) {
        try {
            val lightViewTemp0= activity.findViewById<ImageView>(R.id.light_iv)
            lightViewTemp0.visibility = View.GONE
            activity.lightAnimation?.cancel()
            activity.lightAnimation?.setAnimationListener(null)
            // selectedTags must be non-null here, or the throw is caught below and the screen is
            // left partly updated; earlier choices are dropped because the tag list is about to
            // change.
            activity.selectedTags!!.clear()

            // A zero rating leaves the tag area and submit button as they were; any positive
            // rating shows the tags and enables submit.
            if (countSelected>0) {
                val llFuelManTagTemp2= activity.findViewById<LinearLayout>(R.id.ll_fuel_man_tag)
                llFuelManTagTemp2.visibility = View.VISIBLE
                val submitBtnTemp3= activity.findViewById<CommonBtnSelector>(R.id.submit_btn)
                submitBtnTemp3.setEnabled(true)
                val lightViewTemp5= activity.findViewById<ImageView>(R.id.light_iv)
                lightViewTemp5.visibility = View.GONE
                activity.lightAnimation?.cancel()
                activity.lightAnimation?.setAnimationListener(null)
            }
            if (activity.roGradeList!=null) {
                // The maps are refilled on every change, and put overwrites, so a later grade with
                // the same score wins.
                for (i in 0..(activity.roGradeList?.size)!! - 1) {
                    var gradeBeanTemp6: PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.GradeListBean = activity.roGradeList!![i]
                    var scoreTemp7 = gradeBeanTemp6.score
                    var belongTagSetTemp8: String = gradeBeanTemp6.belongTagSet
                    var defineTemp9: String = gradeBeanTemp6.define
                    activity.tagMap!!.put(scoreTemp7, defineTemp9)
                    activity.gradeMap!!.put(scoreTemp7, belongTagSetTemp8)
                }
                // toInt truncates, so a rating of 3.5 looks up score 3; a score with no tagMap
                // entry makes the label end in "null".
                activity.totalPoint = countSelected.toInt()
                var des_strTemp10: String? = activity.tagMap!!.get(activity.totalPoint)
                var evaluateDesTemp11= activity.findViewById<TextView>(R.id.evaluate_des)
                evaluateDesTemp11.setText("评价："+des_strTemp10)
                // Scores 3 and above get one hint, 2 or below the other.
                if (activity.totalPoint > 2) {
                    var etEvaluateTemp12= activity.findViewById<EditText>(R.id.et_evaluate)
                    etEvaluateTemp12.setHint("说说哪里让您满意，您的评价对我们而言非常重要")
                } else {
                    var etEvaluateTemp13= activity.findViewById<EditText>(R.id.et_evaluate)
                    etEvaluateTemp13.setHint("说说您对加油员的印象，您的评价对我们而言非常重要")
                }
                // The grade map holds the matching tag set type as text
                var BelongsTemp14: String? = activity.gradeMap!!.get(activity.totalPoint)
                // Old tags and views are cleared first, so a rating with no matching set leaves
                // the tag area empty.
                activity.fuelTags?.clear()
                activity.findViewById<FlowLayout>(R.id.flow_layout).removeAllViews()
                if (activity.tagSets!=null) {
                    for (k in 0..(activity.tagSets?.size)!! - 1) {
                        var tagSetTemp16: PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean = activity.tagSets!![k]
                        var typeTemp17: Int? = tagSetTemp16.type
                        // If the grade map has no entry for the score, or the entry isn't numeric,
                        // no set matches and the tag area stays empty.
                        if (typeTemp17 != null && typeTemp17 == BelongsTemp14?.toIntOrNull()) {
                            // If several sets share the matched type, each one clears fuelTags and
                            // the flow layout, so only the last match stays on screen.
                            activity.tagItems = tagSetTemp16.set as ArrayList<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean.SetBean>?
                            if (activity.tagItems!=null) {
                                activity.fuelTags!!.clear()
                                for (j in 0..(activity.tagItems?.size)!! - 1) {
                                    var setBeanTemp19: PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean.SetBean = activity.tagItems!![j]
                                    var fuleManTagTemp20: FuleManTag? = FuleManTag()
                                    fuleManTagTemp20?.setTag(setBeanTemp19.tag)
                                    fuleManTagTemp20?.setTagId(setBeanTemp19.tagId)
                                    activity.fuelTags!!.add(fuleManTagTemp20!!)
                                }
                                var flowLayoutTemp21= activity.findViewById<FlowLayout>(R.id.flow_layout)
                                // Position type and 12dp spacing in both directions are set before
                                // any tag view is added.
                                flowLayoutTemp21.setPositionType(1)
                                var flowLayoutTemp22= activity.findViewById<FlowLayout>(R.id.flow_layout)
                                flowLayoutTemp22.updateSpacing(DensityUtils.dpToPx(activity, 12f), DensityUtils.dpToPx(activity, 12f))
                                var flowLayoutTemp23= activity.findViewById<FlowLayout>(R.id.flow_layout)
                                flowLayoutTemp23.removeAllViews()

                                for (i in 0..(activity.fuelTags?.size)!! - 1) {

                                    // Each tag view is inflated without a parent and added to the
                                    // flow layout in fuelTags order.
                                    var tagViewTemp24: TextView? = LayoutInflater.from(activity).inflate(R.layout.pay_evaluate_fuel_man_tag, null) as TextView
                                    var listTagTemp25: FuleManTag? = activity.fuelTags!![i]
                                    tagViewTemp24?.setText(listTagTemp25?.tag)
                                    var flowLayoutTemp26= activity.findViewById<FlowLayout>(R.id.flow_layout)
                                    flowLayoutTemp26.addView(tagViewTemp24)
                                    // The listener receives this listener and index i, which
                                    // equals the tag's position in both fuelTags and the flow
                                    // layout.
                                    tagViewTemp24?.setOnClickListener(DetailIndexClickListener(this, i))
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is only printed; views already changed stay as they are.
            e.printStackTrace()
        }
    }
}
