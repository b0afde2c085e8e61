/*
 * Asks the user to confirm opening the membership. The eplusCouponTotal and salePrice arguments
 * are spliced into a sentence whose two price runs are bolded and coloured, and a second sentence
 * carries two tappable rule-page links. The caller registers a callback with listener(). The open
 * button runs that callback and then dismisses, while the other button only dismisses. Back
 * presses and outside taps do nothing.
 */
package fenlera.station.module.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import fenlera.common.module.utils.StaticUrl
import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailEplusConfirmDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

//确认开通
class StationDetailEplusComfirmDialog : BaseBindDialogFragment<StationDetailEplusConfirmDialogBinding>() {

    private var mEplusCouponTotal :String? = null
    private var mSalePrice :String? = null
    /**
     * Null means the open button only closes the dialog.
     */
    private var action : (()-> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            StationDetailEplusComfirmDialog()
    }

    /**
     * Span offsets are counted by hand from the template. The sale price run starts at 2, after "以
     * ". The coupon run starts 14 characters after the sale price run ends, which is the length of
     * the fixed text " 开通易PLUS会员，可得 " between them. For example, salePrice "99" gives "¥99" at 2
     * to 5, and the coupon run then starts at 19. Rewording the template means recounting these
     * numbers.
     */
    private fun startSpannable(){
        val salePricePrefix = "¥$mSalePrice"
        val maxCouponPrefix = "¥$mEplusCouponTotal"
        val totalContent = "以 $salePricePrefix 开通易PLUS会员，可得 $maxCouponPrefix 会员券包"
        val ssp = SpannableStringBuilder(totalContent)
        val eplusTxt = 2
        //value
        val typeface: Typeface = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/MiSans-Medium.ttf"
        )
        ssp.setSpan(
            typeface,
            eplusTxt,//起始
            eplusTxt + salePricePrefix.length,//结束位置
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssp.setSpan(
            StyleSpan(Typeface.BOLD),
            eplusTxt,
            eplusTxt + salePricePrefix.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) //加粗
        ssp.setSpan(
            typeface,
            eplusTxt + salePricePrefix.length + 14,//起始
            eplusTxt + salePricePrefix.length + 14 + maxCouponPrefix.length,//结束位置
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssp.setSpan(
            StyleSpan(Typeface.BOLD),
            eplusTxt + salePricePrefix.length + 14,
            eplusTxt + salePricePrefix.length + 14 + maxCouponPrefix.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) //加粗
        //value
        ssp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF681C")),
            eplusTxt,
            eplusTxt + salePricePrefix.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF681C")),
            eplusTxt + salePricePrefix.length + 14,
            eplusTxt + salePricePrefix.length + 14 + maxCouponPrefix.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssp.setSpan(
            StyleSpan(Typeface.BOLD),
            eplusTxt + salePricePrefix.length + 14,
            eplusTxt + salePricePrefix.length + 14 + maxCouponPrefix.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) //加粗
        binding.eplusPriceText.text = ssp

        // Each link covers a bracketed title. Range 7 to 15 is 《会员特权说明》, the 和 at 15 stays plain,
        // and 16 to the end is 《会员服务协议》.
        val totalContent2 = "开通即视为同意《会员特权说明》和《会员服务协议》"
        val ssp2 = SpannableStringBuilder(totalContent2)
        ssp2.setSpan(StationClickSpan(requireContext(), Color.parseColor("#669BFF"),StaticUrl.domainMame+"/sys/c/rule/eplusSay.html"),7,15,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssp2.setSpan(StationClickSpan(requireContext(), Color.parseColor("#669BFF"),StaticUrl.domainMame+"/sys/c/rule/eplusRule.html"),16,ssp2.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps to each StationClickSpan's onClick. The transparent
        // highlight hides the tint a tapped link would otherwise show.
        binding.eplusText.movementMethod = LinkMovementMethod.getInstance()
        binding.eplusText.highlightColor = Color.TRANSPARENT
        binding.eplusText.text = ssp2
    }

    override fun getLayoutId(): Int = R.layout.station_detail_eplus_confirm_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // Without arguments the two styled sentences are never built.
        val bundle = arguments
        if (bundle != null){
            mEplusCouponTotal = bundle.getString("eplusCouponTotal")
            mSalePrice = bundle.getString("salePrice")
            startSpannable()
        }
        // The open button's label is formatted from station_plus_open with the sale price.
        binding.btnEPlusOpen.text = getString(R.string.station_plus_open, mSalePrice)
        binding.btnEPlusAgain.setOnClickListener {
            dismiss()
        }
        binding.btnEPlusOpen.setOnClickListener {
            action?.invoke()
            dismiss()
        }
    }

    /**
     * Call this before showing the dialog. The callback lives only in this field and is not kept
     * in the arguments, so a dialog the system recreates has none.
     */
    fun listener(action : (() -> Unit)?){
        this.action = action
    }


}
