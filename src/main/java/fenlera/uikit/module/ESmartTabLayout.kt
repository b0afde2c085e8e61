/*
 * SmartTabLayout with evenly spread tabs whose dividers and built-in indicator are drawn
 * transparent. Each tab's look therefore comes from its own inflated view.
 */
package fenlera.uikit.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ogaclejapan.smarttablayout.SmartTabLayout

class ESmartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SmartTabLayout(
    context, attrs, defStyleAttr
) {
    init {
        setDistributeEvenly(true)
        val transparent = ContextCompat.getColor(context, R.color.transparent)
        setDividerColors(transparent)
        setSelectedIndicatorColors(transparent)
        // Each tab view is inflated from ensd_tablayout_tab, whose root must be a ConstraintLayout
        // or the cast throws. Its title comes from the adapter's page title for that position, and
        // its indicator image comes from a shared drawable resource fetched for each tab.
        setCustomTabView { container, position, adapter ->
            LayoutInflater.from(context).inflate(R.layout.ensd_tablayout_tab, container, false).run {

                (this as ConstraintLayout).findViewById<SelectedBoldTextView>(
                    R.id.tab_title
                )
                    .text = adapter.getPageTitle(position)

                findViewById<ImageView>(R.id.indicator)
                    .setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ensd_tablayout_selector_indicator
                        )
                    )

                return@setCustomTabView this
            }
        }
    }
}
