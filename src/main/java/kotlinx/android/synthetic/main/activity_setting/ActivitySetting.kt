// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_setting (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonItemView

val Activity.agreement_center: TextView get() = findViewById(R.id.agreement_center)
val Activity.bind_wx_number: CommonItemView get() = findViewById(R.id.bind_wx_number)
val Activity.change_phone_number: CommonItemView get() = findViewById(R.id.change_phone_number)
val Activity.exit: TextView get() = findViewById(R.id.exit)
val Activity.logout_account: ImageView get() = findViewById(R.id.logout_account)
val Activity.pwd_manager: CommonItemView get() = findViewById(R.id.pwd_manager)
val Activity.real_name_authentication: CommonItemView get() = findViewById(R.id.real_name_authentication)
val Activity.to_about: TextView get() = findViewById(R.id.to_about)
