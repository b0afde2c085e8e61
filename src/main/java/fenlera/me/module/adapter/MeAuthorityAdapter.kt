/*
 * Renders permission rows, each with a title, a description and a status label whose text and
 * colour follow the item's on/off flag.
 */
package fenlera.me.module.adapter

import android.graphics.Color

import fenlera.me.module.R
import fenlera.me.module.databinding.MeAuthorityItemBinding
import fenlera.me.module.model.AuthorityDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class MeAuthorityAdapter : BaseBindRecyclerAdapter<MeAuthorityItemBinding, AuthorityDto>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.me_authority_item
    }

    override fun onBindingItem(binding: MeAuthorityItemBinding, item: AuthorityDto, position: Int) {
        binding.meTvAuthorityTitle.setLeftText(item.title)
        binding.contentText.text = item.content
        // true shows item.on in light grey #999999, false shows item.off in darker grey #333333,
        // so the two states differ in both wording and tone.
        if (item.onOff) {
            binding.onOffText.text = item.on
            binding.onOffText.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.onOffText.text = item.off
            binding.onOffText.setTextColor(Color.parseColor("#333333"))
        }
    }
}
