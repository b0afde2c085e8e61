// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_ejy_login (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_ejy_login

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.close_img: ImageView get() = findViewById(R.id.close_img)
val Activity.get_code_tv: TextView get() = findViewById(R.id.get_code_tv)
val Activity.is_agree_protocol: CheckBox get() = findViewById(R.id.is_agree_protocol)
val Activity.login_btn: Button get() = findViewById(R.id.login_btn)
val Activity.phone_number_input: EditText get() = findViewById(R.id.phone_number_input)
val Activity.sms_code_input: EditText get() = findViewById(R.id.sms_code_input)
val Activity.unable_get_sms_code: TextView get() = findViewById(R.id.unable_get_sms_code)
val Activity.zenvivel_protocol: TextView get() = findViewById(R.id.zenvivel_protocol)
val Activity.zenvivel_protocol2: TextView get() = findViewById(R.id.zenvivel_protocol2)
