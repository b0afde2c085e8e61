// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_pay (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_pay

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.close_icon: ImageView get() = findViewById(R.id.close_icon)
val Activity.confirm_pay_btn: Button get() = findViewById(R.id.confirm_pay_btn)
val Activity.input_password_tip: TextView get() = findViewById(R.id.input_password_tip)
val Activity.input_pwd_dialog: EditText get() = findViewById(R.id.input_pwd_dialog)
val Activity.input_pwd_dialog_title: TextView get() = findViewById(R.id.input_pwd_dialog_title)
val Activity.ll_pay_yidou: LinearLayout get() = findViewById(R.id.ll_pay_yidou)
val Activity.pay_list_view: ListView get() = findViewById(R.id.pay_list_view)
val Activity.pay_money_tv: TextView get() = findViewById(R.id.pay_money_tv)
val Activity.pay_switch: ImageView get() = findViewById(R.id.pay_switch)
val Activity.pay_way_header: TextView get() = findViewById(R.id.pay_way_header)
val Activity.pwd_input_view: EditText get() = findViewById(R.id.pwd_input_view)
val Activity.refule_money: TextView get() = findViewById(R.id.refule_money)
val Activity.station_icon: ImageView get() = findViewById(R.id.station_icon)
val Activity.station_name: TextView get() = findViewById(R.id.station_name)
val Activity.station_oil_name: TextView get() = findViewById(R.id.station_oil_name)
val Activity.yidou_icon: ImageView get() = findViewById(R.id.yidou_icon)
val Activity.yidou_subtitle: TextView get() = findViewById(R.id.yidou_subtitle)
val Activity.yidou_title: TextView get() = findViewById(R.id.yidou_title)
