// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_up_load_oil_card_pic4_2 (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_up_load_oil_card_pic4_2

import android.app.Activity
import android.view.SurfaceView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.contact_servicer: TextView get() = findViewById(R.id.contact_servicer)
val Activity.delete_one: TextView get() = findViewById(R.id.delete_one)
val Activity.delete_two: TextView get() = findViewById(R.id.delete_two)
val Activity.desc_of_upload_pic: ImageView get() = findViewById(R.id.desc_of_upload_pic)
val Activity.pic_list: ImageView get() = findViewById(R.id.pic_list)
val Activity.pic_one: ImageView get() = findViewById(R.id.pic_one)
val Activity.pic_two: ImageView get() = findViewById(R.id.pic_two)
val Activity.previewSV: SurfaceView get() = findViewById(R.id.previewSV)
val Activity.shoot_btn: Button get() = findViewById(R.id.shoot_btn)
val Activity.upload_iv_back_iv: ImageView get() = findViewById(R.id.upload_iv_back_iv)
val Activity.upload_pic: ImageView get() = findViewById(R.id.upload_pic)
val Activity.upload_success_dialog: RelativeLayout get() = findViewById(R.id.upload_success_dialog)
