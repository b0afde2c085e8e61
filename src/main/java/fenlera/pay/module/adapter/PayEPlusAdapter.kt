/*
 * Binds each row of the E-plus buy list with one layout: it loads the method icon through Glide,
 * sets the name, and swaps the check drawable on isCheck.
 */
package fenlera.pay.module.adapter

import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.module.R
import fenlera.pay.module.databinding.PayEplusBuyItemBinding
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter
import com.bumptech.glide.Glide

class PayEPlusAdapter : BaseBindRecyclerAdapter<PayEplusBuyItemBinding, PayEPlusItemDto>() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.pay_eplus_buy_item
    }

    override fun onBindingItem(binding: PayEplusBuyItemBinding, item: PayEPlusItemDto, position: Int) {
        Glide.with(context).load(item.payModeIconThumbUrl).into(binding.icon)
        binding.titleText.text = item.payModeName
        // isCheck picks between the same select and unselect drawables that PayAdapter uses, and
        // one of them is set on every bind.
        if (item.isCheck){
            binding.checkIcon.setBackgroundResource(R.drawable.pay_ensd_detail_eplus_select)
        }else{
            binding.checkIcon.setBackgroundResource(R.drawable.pay_ensd_detail_eplus_un_select)
        }
    }

}
