/*
 * Binds each payment-method row by loading the icon through Glide, setting the name, showing an
 * extra icon only for merchant product 0026, choosing a selected or unselected check drawable, and
 * showing an activity tag when one exists. Every position uses the same layout.
 */
package fenlera.pay.module.adapter

import android.view.View
import fenlera.pay.module.R
import fenlera.pay.module.databinding.PayItemBinding
import fenlera.pay.module.model.PayItemDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter
import com.bumptech.glide.Glide

class PayAdapter : BaseBindRecyclerAdapter<PayItemBinding, PayItemDto>() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.pay_item
    }

    override fun onBindingItem(binding: PayItemBinding, item: PayItemDto, position: Int) {
        Glide.with(context).load(item.payModeIconThumbUrl).into(binding.payIcon)
        binding.titleText.text = item.payModeName
        //商品 0026 显示额外图标
        if( item.merchantProductId == "0026" ){
            binding.payIvExtraIcon.visibility = View.VISIBLE
            binding.payIvExtraIcon.setBackgroundResource(R.drawable.pay_ensd_detail_eplus_sub_mybank)
        }else{
            //隐藏
            binding.payIvExtraIcon.visibility = View.GONE
        }

        if (item.isCheck){
            binding.checkIcon.setBackgroundResource(R.drawable.pay_ensd_detail_eplus_select)
        }else{
            binding.checkIcon.setBackgroundResource(R.drawable.pay_ensd_detail_eplus_un_select)
        }

        // The tag shows payActivityName when payActivity is non-null; otherwise it is hidden.
        item.payActivity?.let {
            binding.payTag.visibility = View.VISIBLE
            binding.payTag.text = it.payActivityName
        } ?: let {
            //没有对应的活动的话，要隐藏
            binding.payTag.visibility = View.GONE
        }
    }

}
