package net.zalrodor.zenvivel.bean

import com.google.gson.annotations.SerializedName

/**
 * The picture upload reply; imgB is where the uploaded picture can be read back.
 */
class KFileBean {
    var filename: String? = null
    var url: String? = null
    @SerializedName("img_b")
    var imgB: String = ""
    var message: String? = null
}
