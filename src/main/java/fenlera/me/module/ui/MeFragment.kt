/*
 * This is the "me" screen. Whenever the stored "is_login" flag is true, it reloads user info and
 * membership data through the view model on resume, on network recovery and on retry. The observer
 * registered in initialize renders that data and copies the profile fields into member variables.
 * The click handler later passes those cached fields to the activities it opens, so they reflect
 * the most recently delivered dto. Ads are requested once at start: the first non-empty result
 * adds an ad child fragment, and later results only ask the advertise service to refresh it.
 */
package fenlera.me.module.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.ScreenUtils
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.me.module.R
import fenlera.me.module.databinding.MeFragmentBinding
import fenlera.me.module.http.MeViewModel
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.web.export.router.WebServiceUtil
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide

@Route(path = "/me/ui/detail")
class MeFragment : BaseAppBVMFragment<MeFragmentBinding, MeViewModel>(), View.OnClickListener {

    /**
     * Non-null once the ad child fragment has been created in initAdvertise; from then on
     * initAdvertise refreshes instead of adding another fragment.
     */
    private var meAdFragment: Fragment? = null
    /**
     * Profile values cached from the latest info dto and sent as extras by onClick. They start as
     * empty strings, and every one except sex is overwritten even when the dto value is null.
     */
    private var sex: String? = ""
    private var avatar: String? = ""
    private var nickname: String? = ""
    private var birthday: String? = ""
    private var phone: String? = ""
    /**
     * Membership page address set for plus statuses 1 to 3. A null plus leaves the previous value
     * in place.
     */
    private var eplusOpenUri: String? = ""

    override fun layoutRes() = R.layout.me_fragment

    override fun initBarHelperConfig(): BarHelperConfig =
        BarHelperConfig.builder().setBgColor(R.color.app_content_bg).build()

    /**
     * Runs once per view setup, so the infoPlus observer is registered here only once.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        binding.run {
            // Push the title below the status bar
            val layoutParams = meTvTitle.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = ScreenUtils.getStatuesBarHeight()
            meTvTitle.setLayoutParams(layoutParams)
            meTvContactService.setOnClickListener(this@MeFragment)
            meTvPerInfo.setOnClickListener(this@MeFragment)
            meTvSetting.setOnClickListener(this@MeFragment)
            meTvAboutUs.setOnClickListener(this@MeFragment)
            meRlMessage.setOnClickListener(this@MeFragment)
            meRlCoupon.setOnClickListener(this@MeFragment)
            meRlCollect.setOnClickListener(this@MeFragment)
            mePlus.meRlDate.setOnClickListener(this@MeFragment)
            mePlus.meRlOpen.setOnClickListener(this@MeFragment)
            meRlInfo.setOnClickListener(this@MeFragment)
            // The ad request runs independently of the login check that guards onRefresh.
            requestAdvertise()
            addObserve()
        }
    }

    /**
     * Reloads on every resume, so returning from a launched activity shows current data.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        onRefresh()
    }

    override fun netWorkSuccess() {
        super.netWorkSuccess()
        onRefresh()
    }

    /**
     * Shows the retry state; goRetryClick then reloads through onRefresh.
     */
    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    override fun goRetryClick() {
        super.goRetryClick()
        onRefresh()
    }

    /**
     * Single handler for every view registered in initialize, dispatched by view id.
     */
    override fun onClick(view: View?) {
        view?.run {
            when (id) {
                R.id.me_tv_contact_service -> {//联系客服
                    WebServiceUtil.navigateMaskPage(
                        url = StaticUrl.domainMame + "/sys/c/customer"
                    )
                }

                // The row and the text both open the profile page with the cached sex, avatar,
                // nickname and birthday; phone is not sent here.
                R.id.me_rl_info, R.id.me_tv_per_info -> {//个人信息
                    requireContext().run {
                        val intent = Intent(this, MePerInfoActivity::class.java)
                        intent.putExtra("sex", sex)
                        intent.putExtra("avatar", avatar)
                        intent.putExtra("nickname", nickname)
                        intent.putExtra("birthday", birthday)
                        this@MeFragment.startActivity(intent)
                    }
                }

                R.id.me_tv_about_us -> {//关于我们
                    navigate(MeAboutActivity::class.java)
                }

                // Only the cached phone is passed to settings.
                R.id.me_tv_setting -> {//设置
                    requireContext().run {
                        val intent = Intent(this, MeSettingActivity::class.java)
                        intent.putExtra("phone", phone)
                        this@MeFragment.startActivity(intent)
                    }
                }

                R.id.me_rl_message -> {//我的消息
                    navigate(MeMessageCenterActivity::class.java)
                }

                R.id.me_rl_coupon -> {//我的券包
                    CouponServiceUtil.navigateCouponActivityPage()
                }

                R.id.me_rl_collect -> {//我的收藏
                    navigate(MeCollectActivity::class.java)
                }

                R.id.me_rl_date, R.id.me_rl_open,
                R.id.me_iv_detail -> {//会员日

                    // When no plus data has arrived yet, eplusOpenUri is still the initial empty
                    // string and that is what gets passed; the page is skipped only when the value
                    // is null.
                    eplusOpenUri?.run {
                        WebServiceUtil.navigateEPlusPayPage(url = this)
                    }
                }
            }
        }
    }

    override fun createViewModel() = MeViewModel()

    override fun injectTarget(): View? = null

    /**
     * The dto carries two independent parts, info and plus, each with its own message that is
     * toasted when that part is null.
     */
    @SuppressLint("SetTextI18n")
    private fun addObserve() {
        (viewModel as MeViewModel).infoPlus.observeNonNull(this) { dto ->
            dto.info?.run {
                // The avatar load is skipped when the fragment has no activity.
                activity?.let {
                    Glide
                        .with(it)
                        .asBitmap()
                        .load(avatar)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.me_default_avatar)
                                .circleCrop()
                        )
                        .into(binding.meIvInfo)
                }
                // sex keeps its earlier value when the dto sends null, unlike the fields assigned
                // below.
                sex?.let { this@MeFragment.sex = it }
                this@MeFragment.avatar = avatar
                this@MeFragment.nickname = nickname
                this@MeFragment.birthday = birthday
                this@MeFragment.phone = phone
                // The name shows the nickname if it is non-empty, otherwise a masked phone number.
                // For example, "13812345678" has length 11 > 8, and replace(3, 7, "****") gives
                // "138****5678". A phone of 8 characters or fewer leaves the previous text
                // unchanged.
                when {
                    !TextUtils.isEmpty(nickname) -> binding.meTvName.text = nickname
                    !TextUtils.isEmpty(phone) -> {
                        phone?.run {
                            if (this.length > 8) {
                                val stringBuilder = StringBuilder(this)
                                binding.meTvName.text = stringBuilder.replace(3, 7, "****").toString()
                            }
                        }
                    }
                    else -> binding.meTvName.text = "易加油会员"
                }

                // registryDays is formatted into the me_registry_days string resource.
                binding.meTvData.text = requireContext().getString(R.string.me_registry_days, registryDays)


                binding.meTvConsumeThrift.setLeftText(totalReducedPrice)
                binding.meTvConsumeTotal.setLeftText(totalPayPrice)
                binding.meTvConsumeCount.setLeftText(totalOrderNum)

                // Any count of zero or below is shown as "0" with the same unit.
                if (totalCoupons > 0) {
                    binding.meTvCouponCount.setLeftText(totalCoupons.toString())
                    binding.meTvCouponCount.setMiddleText("张")
                } else {
                    binding.meTvCouponCount.setLeftText("0")
                    binding.meTvCouponCount.setMiddleText("张")
                }

                // With no collections the number is blanked and a prompt replaces the unit.
                if (oilCollectionCount > 0) {
                    binding.meTvCollectCount.setLeftText(oilCollectionCount.toString())
                    binding.meTvCollectCount.setMiddleText("个")
                } else {
                    binding.meTvCollectCount.setLeftText("")
                    binding.meTvCollectCount.setMiddleText("快快收藏起来")
                }


            } ?: kotlin.run {
                dto.infoMsg?.run {
                    ToastUtils.showToast(this)
                }
            }
            dto.plus?.run {
                // Status 1 shows the active-membership row with red pack count and days left.
                // Statuses 2 and 3 show the open/renew row, and any other status leaves the panel
                // as it was.
                when (this.status) {
                    1 -> {//会员权益
                        binding.mePlus.run {
                            meRlDate.visibility = View.VISIBLE
                            meRlOpen.visibility = View.GONE
                            meTvPackCnt.setMiddleText(memRedPackCnt)
                            meTvExpDays.setLeftText(expDays)
                            this@MeFragment.eplusOpenUri = eplusOpenUri
                            binding.meRlData.setBackgroundResource(R.drawable.me_btn_vip_bg)
                        }
                    }
                    2 -> {//开通会员
                        binding.mePlus.run {
                            meRlDate.visibility = View.GONE
                            meRlOpen.visibility = View.VISIBLE
                            // For status 2, eplusCouponTotal is formatted into the me_eplus_tips
                            // text.
                            meTvNoPlusData.text = requireContext().getString(R.string.me_eplus_tips, eplusCouponTotal)
                            meTvPlusTxt.text = "立即开通"
                            this@MeFragment.eplusOpenUri = eplusOpenUri
                            binding.meRlData.setBackgroundResource(R.drawable.me_vip_bg2)
                        }
                    }
                    3 -> {//会员过期
                        binding.mePlus.run {
                            meRlDate.visibility = View.GONE
                            meRlOpen.visibility = View.VISIBLE
                            // When expTime is null, the previous meTvNoPlusData text remains.
                            expTime?.run {
                                meTvNoPlusData.text = requireContext().getString(R.string.me_eplus_exp_time, this)
                            }
                            meTvPlusTxt.text = "立即续费"
                            this@MeFragment.eplusOpenUri = eplusOpenUri
                            binding.meRlData.setBackgroundResource(R.drawable.me_btn_vip_bg)
                        }
                    }
                }
            } ?: kotlin.run {
                // Without plus data both membership rows are hidden.
                binding.mePlus.run {
                    meRlDate.visibility = View.GONE
                    meRlOpen.visibility = View.GONE
                    binding.meRlData.setBackgroundResource(R.drawable.me_btn_vip_bg)
                }
                dto.plusMsg?.run {
                    ToastUtils.showToast(this)
                }
            }
        }
    }

    private fun onRefresh() {
        // When logged out nothing is requested, so the views keep whatever they last showed.
        if (StoreUtils.getInstance().getBoolean("is_login", false) == true) {
            viewModel.loginInfoEPlus()
            AdvertiseServiceUtil.refreshMeUi()
        }
    }

    /**
     * 请求广告
     */
    private fun requestAdvertise() {
        // Requests ads for the single slot id in the list; the callback reads only personadv.
        AdvertiseServiceUtil.requestAds(mutableListOf(20),
            object : ComponentCallbackHandling<AdvertiseDto?> {
                override fun callback(result: AdvertiseDto?) {
                    result?.personadv?.run {
                        // A null or empty list leaves meFlAd visibility untouched.
                        if (size > 0) {
                            binding.meFlAd.visibility = View.VISIBLE
                            initAdvertise(this)
                        }
                    }
                }
            })
    }

    private fun initAdvertise(adv: ArrayList<Advertise>) {
        if (null == meAdFragment) {
            val fm = childFragmentManager
            // A destroyed child manager cannot start a transaction, so the add is skipped, and
            // meAdFragment stays null so a later call can retry.
            if (!fm.isDestroyed) {
                val fragmentTransaction = fm.beginTransaction()
                meAdFragment = AdvertiseServiceUtil.navigateMeAdvertisePage(adv)
                meAdFragment?.run {
                    fragmentTransaction.add(
                        R.id.me_fl_ad, this, "me_ad"
                    )
                    // The ad result arrives through a callback, possibly after state is saved, so
                    // the commit tolerates state loss rather than throwing.
                    fragmentTransaction.commitAllowingStateLoss()
                }
            }
        } else {
            // The fragment already exists, so the advertise service is asked to refresh instead.
            AdvertiseServiceUtil.refreshMeUi()
        }
    }
}
