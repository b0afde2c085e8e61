/*
 * Drives a fuel payment screen. It loads station and pay-way data, creates an order, and sends
 * that order to the payment channel stored under pay_type_id. It also runs password-based card
 * payment and checks the user's identity and card state. Each request goes through InputPriceModel
 * with a Retrofit callback, and results go back to IInputPriceView. createOrder sets mContext and
 * orderId, and eCardPay reads both, so eCardPay should follow a successful createOrder.
 */
package net.zalrodor.zenvivel.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.HashMap

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.model.ActivityImageData
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.IInputPriceView
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.model.InputPriceModel
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.UserPaymentStateBean
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.MyOkhttpUtils
import net.zalrodor.zenvivel.utils.PhoneUtils
import net.zalrodor.zenvivel.utils.SPUtils
import net.zalrodor.zenvivel.utils.cryptoutils.AESCipher
import net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the view in the constructor and reports every outcome to it from inside the Retrofit
 * callbacks.
 */
class InputPricePresenter(val mView: IInputPriceView) : BasePresenter<IInputPriceView>() {

	/**
	 * The Activity used for SPUtils lookups, toasts, dialogs and the WeChat API. It is assigned by
	 * createOrder, getAccountInfoTask and checkCardState, and stays null until one of them runs.
	 */
	private var mContext: Activity? = null
	/**
	 * Holds the order sign of the last created order. eCardPay sends it as orderId, and
	 * toChoosePayWay passes it to every non-WeChat channel.
	 */
	private var orderId: String? = null
	/**
	 * Created once here and never reassigned in this class, so the ?. calls always reach the
	 * model.
	 */
	private var mModel: InputPriceModel? = InputPriceModel()

	/**
	 * 获取加油站信息
	 */
	fun getPayInfoData(context: Context, map: HashMap<String, String>) {
		// run makes the view the receiver, so the unqualified showLoading, hideLoading and
		// showToast calls below go to mView.
		mView.run {
			showLoading()
			// Loading is shown before the request and hidden first in both callbacks, so the
			// spinner clears on any outcome.
			mModel?.getPayInfoData(map, object : Callback<OilDataBean> {
				override fun onFailure(call: Call<OilDataBean>, t: Throwable) {
					hideLoading()
					showToast("获取油枪信息失败")
				}

				override fun onResponse(call: Call<OilDataBean>, response: Response<OilDataBean>) {
					hideLoading()
					// Only HTTP 200 is handled here; any other status hides loading and shows no
					// message.
					when (response.code()) {
						200 -> {
							DebugLog.i(Gson().toJson(response.body()))
							val bean = response.body()
							if (bean == null) {
								showToast("获取油站数据失败")
								return
							}
							// The business code in the body is separate from the HTTP status. Code
							// 200 passes data to getCouponInfoData, 666 hands msg and the caller's
							// context to PhoneUtils.toLogout, and anything else shows msg.
							if (bean.code == 200) {
								val data = bean.data
								if (data == null) {
									showToast("获取油站数据失败")
									return
								}
								getCouponInfoData(data)
							} else if (bean.code == 666) {
								val msg = bean.msg
								PhoneUtils.toLogout(context, msg)
							} else {
								showToast(bean.msg)
							}
						}
					}
				}
			})
		}
	}
	/**
	 * 获取付款方式
	 */
	fun getPayWayList(map: HashMap<String, String>) {
		mView.run {
			showLoading()
			mModel?.getPayWayList(map, object : Callback<ChoosePayWayBean> {
				override fun onFailure(call: Call<ChoosePayWayBean>, t: Throwable) {
					hideLoading()
					showToast("获取支付方式失败")
				}
				override fun onResponse(call: Call<ChoosePayWayBean>, response: Response<ChoosePayWayBean>) {
					hideLoading()
					// Unlike getPayInfoData, a business code of 666 gets no special branch here;
					// it falls to the else branch and shows its msg.
					when (response.code()) {
						200 -> {
							DebugLog.i(Gson().toJson(response.body()))
							val bean = response.body()
							if (bean == null) {
								showToast("获取支付方式失败")
								return
							}
							if (bean.code == 200) {
								val data = bean.data
								if (data == null) {
									showToast("获取支付方式失败")
									return
								}
								getpayWayListData(data)
							} else {
								showToast(bean.msg)
							}
						}
					}
				}
			})
		}
	}
	/**
	 * 创建加油订单
	 */
	fun createOrder(activity: KInputPriceActivity, map: HashMap<String, String>, originalCost: String?) {
		// Stored because toChoosePayWay runs later inside the callback and needs an Activity for
		// SPUtils, toasts and the WeChat API.
		mContext = activity
		mView.run {
			showLoading("支付中")
			mModel?.createOrder(map, object : Callback<String> {
				override fun onFailure(call: Call<String>, t: Throwable) {
					hideLoading()
					DebugLog.e("创建订单失败："+t)
					showToast("创建订单失败，请检查网络后重试")
				}
				override fun onResponse(call: Call<String>, response: Response<String>) {
					hideLoading()
					DebugLog.e("创建订单："+response.code())
					when (response.code()) {
						200 -> {
							// The body arrives as a String, which is AES-decrypted and then parsed
							// as CreateOrderBean. An empty body, an empty decryption result or a
							// null parse each end with the same failure toast.
							val data = response.body()
							if (TextUtils.isEmpty(data)) {
								showToast("创建订单失败")
								return
							}
							val bodyData = AESCipher.aesDecryptString(data)
							if (TextUtils.isEmpty(bodyData)) {
								showToast("创建订单失败")
								return
							}
							val bean = Gson().fromJson(bodyData, CreateOrderBean::class.java)
							if (bean == null) {
								showToast("创建订单失败")
								return
							}
							if (bean.code == 200) {
								val dataBean = bean.data
								if (dataBean == null) {
									showToast("创建订单失败")
									return
								}

								// The order is saved in EjyApp's data box, and its order sign
								// becomes orderId, before toChoosePayWay runs, because the channel
								// calls there pass orderId.
								val dataBox = EjyApp.getInstance().getDataBox()
								dataBox.setCreateOrderData(dataBean)
								orderId = dataBean.getOrderSign()
								toChoosePayWay(dataBean, originalCost)
							} else {
								showToast(bean.msg)
							}
						}
						else -> showToast("创建订单失败")
					}
				}
			})
		}
	}

	/**
	 * 创建订单后唤起支付
	 * 微信  支付宝   银联等
	 */
	private fun toChoosePayWay(data: CreateOrderBean.DataBean, originalCost: String?) {
		// The channel comes from the stored pay_type_id preference, not from the order. When
		// nothing is stored the value is -1, which falls to the else branch and goes to
		// toECardPay.
		val payTypeId = SPUtils.get(mContext, "pay_type_id", -1)
		when (payTypeId) {
			1//微信支付
			-> {
				// If the WeChat parameters are missing, the generate_order_fail toast is shown and
				// nothing is sent.
				val wxPayReqOutputI = data.getWxPayReqOutputI()
				if (wxPayReqOutputI == null) {
					Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
					return
				}
				// Every PayReq field, including sign, is copied from the server-supplied WeChat
				// parameters; no field is computed here.
				val req = PayReq() //请求类
				req.appId = wxPayReqOutputI.appId
				req.nonceStr = wxPayReqOutputI.nonceStr
				req.packageValue = wxPayReqOutputI.packageValue
				req.partnerId = wxPayReqOutputI.partnerId
				req.prepayId = wxPayReqOutputI.prepayId
				req.sign = wxPayReqOutputI.sign
				req.timeStamp = wxPayReqOutputI.timeStamp
				// Pay type 1 is recorded on the app before the WeChat request is sent.
				EjyApp.getInstance().setPayType(1)
				val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
				// checkArgs is the WeChat SDK's local validation of the request fields. If it
				// returns false, the failure toast is shown and nothing is sent.
				val flag = req.checkArgs() //签名检测
				if (!flag) {
					Toast.makeText(mContext, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()

				} else if (isWXAppInstalledAndSupported()) {
					api.sendReq(req)
				} else {
					Toast.makeText(mContext, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).show()
				}
			}
			2 -> {//支付宝
				DebugLog.i("支付宝支付")
				// The 2, 69 and 70 branches hand orderId and the order data to the matching view
				// method; abcBankPay also receives data.tn.
				mView.toAlipay(orderId, data)
			}
			69//银联
			-> {
				DebugLog.i("银联支付")
				mView.unionpay(orderId, data)
			}
			70//农行
			-> {
				DebugLog.i("农行支付")
				mView.abcBankPay(orderId, data.tn, data)
			}
			else -> mView.toECardPay(orderId,originalCost)
		}
	}

	/**
	 * Builds a separate API instance, registers the app id on it and returns isWXAppInstalled.
	 * Only installation is checked.
	 */
	private fun isWXAppInstalledAndSupported(): Boolean {
		val api = WXAPIFactory.createWXAPI(mContext, null)
		api.registerApp("YOUR_WECHAT_APP_ID")
		return api.isWXAppInstalled
	}

	/**
	 *  易卡支付接口
	 */
	fun eCardPay(activity: KInputPriceActivity, pwd: String) {
		// The request carries orderId from the last createOrder, the entered password, and the
		// stored pay_type_id as type, for example "-1" when none is stored.
		val map = HashMap<String, String>()
		map["orderId"] = orderId.toString()
		map["password"] = pwd
		map["type"] = SPUtils.get(mContext, "pay_type_id", -1).toString()
		mView.run {
			showLoading()
			mModel?.toEcardPay(map, object : Callback<String> {
				// A network failure only hides loading; no message is shown.
				override fun onFailure(call: Call<String>, t: Throwable) {
					hideLoading()
				}

				// The HTTP status is only logged, so the body is read for any status; a null body
				// counts as empty.
				override fun onResponse(call: Call<String>, response: Response<String>) {
					hideLoading()
					DebugLog.i("卡支付结果："+response.code())
					val data = response.body()
					if (TextUtils.isEmpty(data)) {
						showToast("数据获取失败")
						return
					}
					// The body is decrypted and parsed as OilCarPayResultBean, the same way
					// createOrder handles its response.
					val bodyData = AESCipher.aesDecryptString(data)
					if (TextUtils.isEmpty(bodyData)) {
						showToast("数据解密失败")
						return
					}
					val bean = Gson().fromJson(bodyData, OilCarPayResultBean::class.java)
					if (bean == null) {
						mView.showToast("数据获取失败")
						return
					}
					if (bean.code == 200) {
						val cardPayBean = bean.data
						if (cardPayBean == null) {
							showToast("支付失败")
							return
						}
						//支付成功
						if (cardPayBean.isPaySuccess()) {
							mView.ecardPaySuccess()
						} else {
							// Failures are split by freeze state. Any state other than 0 or 1
							// shows nothing.
							when (cardPayBean.getFrozeState()) {
								//未冻结：密码输入错误
								0 -> {
									val dialog = NoTiTleUniformDialog(activity)
									val showMsg = cardPayBean.showMsg
									if (TextUtils.isEmpty(showMsg)) {
										dialog.setDialogDesc("密码错误")
									} else {
										dialog.setDialogDesc(showMsg)
									}
									// The negative button starts the identity check through
									// getAccountInfoTask. The positive button asks the view to
									// show the password input again.
									dialog.setNegative("忘记密码")
									dialog.setPositiveStr("重试")
									dialog.setOnNegativeBtnClickListener(View.OnClickListener {
										dialog.dismiss()
										//检测身份状态
										getAccountInfoTask(activity)
									})
									dialog.setOnPositiveBtnClickListener(View.OnClickListener {
										dialog.dismiss()
										mView.resetShowPwdInputDialog()
									})
									dialog.show()
								}
								1//账户已冻结
								-> {
									// This dialog gets only a positive button, and its handler
									// asks the view to reset the pay way list.
									val dialog = NoTiTleUniformDialog(activity, true)
									val showMsg = cardPayBean.showMsg
									if (TextUtils.isEmpty(showMsg)) {
										dialog.setDialogDesc("账户被冻结")
									} else {
										dialog.setDialogDesc(showMsg)
									}
									dialog.setPositiveStr(activity.getResources().getString(R.string.sure))
									dialog.setOnPositiveBtnClickListener(View.OnClickListener {
										dialog.dismiss()
										mView.resetGetPayWayList()
									})
									dialog.show()
								}
							}
						}
					}
					else{
						showToast(bean.msg)
					}
				}

			})
		}
	}

	/**
	 * 检测身份状态
	 */
	internal fun getAccountInfoTask(activity: KInputPriceActivity) {
		// Sets mContext because the 666 branch builds its dialog and the logout call from it.
		mContext = activity
		mView.showLoading()
		mModel?.identityAuditStateBean(object : Callback<IdentityAuditStateBean> {
			override fun onFailure(call: Call<IdentityAuditStateBean>, t: Throwable) {
				mView.hideLoading()
			}

			override fun onResponse(call: Call<IdentityAuditStateBean>, response: Response<IdentityAuditStateBean>) {
				mView.hideLoading()
				when (response.code()) {
					200 -> {
						val bean = response.body()
						if (bean == null) {
							mView.showToast("检查身份状态失败")
							return
						}
						if (bean.code == 200) {
							val data = bean.data
							if (data == null) {
								mView.showToast("检查身份状态失败")
								return
							}
							// An empty status is dropped silently; any other status goes to
							// auditStateSuccess.
							if (!TextUtils.isEmpty(data.status)) {
								mView.auditStateSuccess(data.status)
							}
						} else if (bean.code == 666) {
							//session失效
							val dialog = NoTiTleUniformDialog(mContext, true)
							val msg = bean.msg
							if (TextUtils.isEmpty(msg)) {
								dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录")
							} else {
								dialog.setDialogDesc(msg)
							}
							// The dialog cannot be cancelled, so the only way out is the confirm
							// button, which calls MyOkhttpUtils.loginOut and does not dismiss the
							// dialog.
							dialog.setCancelable(false)
							dialog.setPositiveStr("确定")
							dialog.setOnPositiveBtnClickListener(View.OnClickListener { MyOkhttpUtils.loginOut(mContext) })
							dialog.show()
						} else {
							mView.showToast(bean.msg)
						}
					}
				}
			}
		})
	}

	/**
	 * 检查卡状态
	 */
	fun checkCardState(activity: KInputPriceActivity) {
		mContext = activity
		mView.showLoading()
		mModel?.checkCardState(object : Callback<UserPaymentStateBean> {
			override fun onFailure(call: Call<UserPaymentStateBean>, t: Throwable) {
				mView.hideLoading()
			}

			override fun onResponse(call: Call<UserPaymentStateBean>, response: Response<UserPaymentStateBean>) {
				mView.hideLoading()
				when (response.code()) {
					200 -> {
						val bean = response.body()
						if (bean == null) {
							mView.showToast("检查卡状态失败")
							return
						}
						if (bean.code == 200) {
							//检查资格  0：没有资格认证
							val statusBean = bean.data
							if (statusBean == null) {
								mView.showToast("检查卡状态失败")
								return
							}

							// The checks run in order, certification first and then the pay
							// password, and each one shows a dialog and returns.
							// checkCardStateSuccess runs only when both flags are nonzero. For
							// example, hadCertification 1 with hadPwd 0 shows the password dialog.
							if (statusBean.hadCertification == 0) {
								//没有资格认证
								val dialog = NoTiTleUniformDialog(mContext, true)
								dialog.setDialogDesc("您还未进行实名认证，请先认证")
								dialog.setPositiveStr("去认证")
								dialog.setOnPositiveBtnClickListener(View.OnClickListener {
									dialog.dismiss()
									// Opens QualifyCenterActivity with qualify_state 0 and
									// select_pay true.
									val intent = Intent(activity, QualifyCenterActivity::class.java)
									intent.putExtra("qualify_state", 0)
									intent.putExtra("select_pay", true)
									activity.startActivity(intent)
								})
								dialog.show()
								return
							}
							//0：没有设置支付密码
							if (statusBean.hadPwd == 0) {
								val dialog = NoTiTleUniformDialog(activity, true)
								dialog.setDialogDesc(activity.getResources().getString(R.string.setPwd))
								dialog.setPositiveStr(activity.getResources().getString(R.string.tosetPwd))
								dialog.setOnPositiveBtnClickListener(View.OnClickListener {
									dialog.dismiss()
									val intent = Intent(activity, SetPayPasswordActivity::class.java)
									intent.putExtra("title_text", "设置密码")
									activity.startActivity(intent)
								})
								dialog.show()
								return
							}
							mView.checkCardStateSuccess()
						} else if (bean.code == 666) {
							//session失效
							val dialog = NoTiTleUniformDialog(mContext, true)
							val msg = bean.msg
							if (TextUtils.isEmpty(msg)) {
								dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录")
							} else {
								dialog.setDialogDesc(msg)
							}
							dialog.setCancelable(false)
							dialog.setPositiveStr("确定")
							dialog.setOnPositiveBtnClickListener(View.OnClickListener { MyOkhttpUtils.loginOut(mContext) })
							dialog.show()
						} else {
							mView.showToast(bean.msg)
						}
					}
				}
			}
		})
	}

	/**
	 * 查询用户的认证状态
	 * 自动或者手动实名认证
	 */
	fun getUserCertificationStatus(context: Context) {
		// No loading indicator is shown, and a network failure is only logged.
		mModel?.getUserCertificationStatus(context,object : Callback<UserCertificationStatusBean> {
			override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
				DebugLog.e("获取用户认证状态失败")
			}

			override fun onResponse(call: Call<UserCertificationStatusBean>, response: retrofit2.Response<UserCertificationStatusBean> ) {
				DebugLog.e("获取用户认证状态成功")
				try {

					// The cast throws when the body is null; the catch logs that, as it does any
					// other exception in this handler.
					val body = response.body() as UserCertificationStatusBean
					// Here the code is compared as the string "200". The view receives auditStatus
					// only when registerFlag is 0.
					if(body.getCode()=="200"){//业务处理成功
						val userCertificationStatusData = body.getData()
						if(userCertificationStatusData.registerFlag == 0){
							mView.getUserCertificationStatus(userCertificationStatusData.auditStatus)
						}
					}
				} catch (e : Exception){
					DebugLog.e("获取用户认证状态" + e)
				}
			}
		})
	}


	/**
	 * 获取活动的图片信息
	 */
	fun getActivityImageData(){
		// Stays silent on failure, a null body, a code other than "200" or null data; only a full
		// success reaches the view.
		mModel?.getActivityImageData(object : Callback<ActivityImageData> {
			override fun onResponse(call: Call<ActivityImageData>, response: retrofit2.Response<ActivityImageData>) {
				val imageData = response.body() ?: return
				if(imageData.getCode() == "200"){
					val data = imageData.getData()
					if(data == null) return
					mView.getActivityImageData(data)
				}
			}

			override fun onFailure(call: Call<ActivityImageData>, t: Throwable) {

			}
		})
	}

}
