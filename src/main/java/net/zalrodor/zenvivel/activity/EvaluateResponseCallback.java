/*
 * Turns the server reply for the evaluate screen into state on EvaluateActivity, copying parsed
 * order fields into the activity's fields and then into its views. Each callback first dismisses
 * the progress dialog unless the activity is finishing. An error, an exception, an empty body, a
 * null parse result, a code other than "200" or missing data all end by showing titleLabelText
 * instead. On success the station type picks the next step: a delayed RefreshRunnable, a confirm
 * dialog or requestPopup. showPage picks either a delayed FinishCheckRunnable or the officer
 * rating section.
 */
package net.zalrodor.zenvivel.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.PaySuccessBean2;
import net.zalrodor.zenvivel.utils.ApiClient;

class EvaluateResponseCallback implements ApiClient.StringCallback2 {

	final EvaluateActivity activity;

	EvaluateResponseCallback(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Exception exception) {
		Logger.d("xxxonError");
		// The dismiss is skipped once the activity is finishing, but the fallback label below is
		// still made visible.
		if (!activity.isFinishing()) {
			activity.progressDialog.dismiss();
		}
		activity.titleLabelText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onException() {
		Logger.d("onException:");
		if (!activity.isFinishing()) {
			activity.progressDialog.dismiss();
		}
		activity.titleLabelText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResponse(String response) {
		Logger.d("onResponse:" + response);
		if (!activity.isFinishing()) {
			activity.progressDialog.dismiss();
		}
		if (TextUtils.isEmpty(response)) {
			activity.titleLabelText.setVisibility(View.VISIBLE);
		} else {
			PaySuccessBean2 paySuccessBean2 = new Gson().fromJson(response, PaySuccessBean2.class);
			if (paySuccessBean2 == null) {
				activity.titleLabelText.setVisibility(View.VISIBLE);
			} else {
				String code = paySuccessBean2.getCode();
				// Only the exact string "200" counts as success, so a null or empty code falls to
				// the else branch.
				if (!TextUtils.isEmpty(code) && "200".equals(code)) {
					PaySuccessBean2.DataBean dataBean = paySuccessBean2.getData();
					if (dataBean != null) {
						// pendingCount is stored before the station-type branch below, which reads
						// it and shows the confirm dialog when it equals 1.
						activity.pendingCount = dataBean.getFirstPay();
						int increasePoints = dataBean.getIncreasePoints();
						if (increasePoints > 0) {
							activity.evaluateLayout.setVisibility(View.VISIBLE);
							// For example, increasePoints 15 gives "+15积分". Zero or a negative
							// value leaves the layout hidden.
							activity.integralText.setRightTv("+" + increasePoints + "积分");
						}

						PaySuccessBean2.DataBean.OrderInfoBean orderInfoBean = dataBean.getOrderInfo();
						if (orderInfoBean != null) {
							activity.ruleContent = orderInfoBean.getShellPayInfo();
							activity.payMethodText = orderInfoBean.getStationName();
							activity.oilCode = orderInfoBean.getOilCode();
							activity.carOwnerText = orderInfoBean.getOilMass();
							activity.oilGunCode = orderInfoBean.getOilGunCode();
							activity.couponText = orderInfoBean.getOriginalCost();
							activity.shareTitle = orderInfoBean.getOrderSum();
							activity.shareContent = orderInfoBean.getReduceSum();
							activity.stationIdText = orderInfoBean.getStationId();
							String headerPayText = orderInfoBean.getEplusOrderSum();
							if (!TextUtils.isEmpty(headerPayText)) {
								activity.headerLayout.setVisibility(View.VISIBLE);
								activity.headerText.setText(headerPayText);
							}
							activity.popupType = orderInfoBean.getStationType();
							// The comparison is on the string "5", so a null station type takes
							// the else branch.
							if ("5".equals(activity.popupType)) {
								activity.helpImage.setVisibility(View.VISIBLE);
								activity.ruleText.setVisibility(View.VISIBLE);
								Handler handler = new Handler();
								// new Handler() binds to the calling thread's Looper, so
								// RefreshRunnable runs on this thread 300 ms later, after this
								// method has returned.
								handler.postDelayed(new RefreshRunnable(EvaluateResponseCallback.this), 300);
							} else {
								if (activity.pendingCount == 1) {
									activity.showConfirmDialog(activity.shareContent);
								}else {
									activity.requestPopup();
								}
							}
						}
						// These steps read the activity fields set above, and an empty value
						// leaves that view's current text unchanged.
						if (!TextUtils.isEmpty(activity.payMethodText)) {
							activity.titleText.setText(activity.payMethodText);
						}
						if (!TextUtils.isEmpty(activity.oilCode) || !TextUtils.isEmpty(activity.carOwnerText)) {
							// For example, oilGunCode "3" and oilCode "92#" give "3号枪  92#", with
							// two spaces between them.
							activity.subtitleText.setText(activity.oilGunCode + "号枪" + "  " + activity.oilCode);
						}
						if (!TextUtils.isEmpty(activity.couponText)) {
							activity.scoreText.setText(activity.couponText);
						}
						if (!TextUtils.isEmpty(activity.shareTitle)) {
							// For example, shareTitle "300" shows "300元", and a shareContent of
							// "10" below shows "-10元".
							activity.bottomText.setText(activity.shareTitle + "元");
						}
						if (!TextUtils.isEmpty(activity.shareContent)) {
							activity.tipText.setText("-" + activity.shareContent + "元");
						}

						// showPage 1 and 2 are checked separately, so any other value leaves both
						// sections off.
						int showPage = dataBean.getShowPage();
						if (showPage == 1) {
							activity.evaluateQuestionInfo = dataBean.getEvaluateQuestionInfo();
							final Handler handler = new Handler();
							// evaluateQuestionInfo is stored before posting, so it is already set
							// when the runnable runs 50 ms later.
							handler.postDelayed(new FinishCheckRunnable(EvaluateResponseCallback.this), 50);
						}
						if (showPage == 2) {
							activity.officerEvaluate = dataBean.getRefuelingOfficerEvaluate();
							if (activity.officerEvaluate != null) {
								// The officer section appears only when the response carries
								// officer evaluate data.
								activity.rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
								activity.starLayout.setVisibility(View.VISIBLE);
								activity.officerInfo = activity.officerEvaluate.getRoInfo();
								activity.officerGradeList = activity.officerEvaluate.getGradeList();
								activity.officerTagSets = activity.officerEvaluate.getTagSet();
								if (activity.officerInfo != null) {
									String headUrl = activity.officerInfo.getHeadUrl();
									if (!TextUtils.isEmpty(headUrl)) {
										// Glide shows the portrait placeholder while it loads the
										// avatar asynchronously.
										Glide.with(activity).load(headUrl).placeholder(R.drawable.fule_man_portrait).into(activity.avatarImage);
									}
									String des = activity.officerInfo.getDes();
									if (!TextUtils.isEmpty(des)) {
										activity.driverTitleText.setText(des);
									}
									// roId is stored even when the name or the description is
									// empty.
									activity.roId = activity.officerInfo.getRoId();
									String roName = activity.officerInfo.getRoName();
									if (!TextUtils.isEmpty(roName)) {
										activity.driverNameText.setText("加油员: " + roName);
									}
								}
							}
						}
					} else {
						activity.titleLabelText.setVisibility(View.VISIBLE);
					}
				} else {
					activity.titleLabelText.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
