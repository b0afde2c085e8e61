/*
 * Carries one isNeedAudit flag, which Gson fills from the JSON key of the same name.
 */
package net.zalrodor.zenvivel.bean

import com.google.gson.annotations.SerializedName

data class Data constructor(
        @SerializedName("isNeedAudit") var isNeedAudit: Boolean

)
