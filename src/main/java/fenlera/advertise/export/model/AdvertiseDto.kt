/*
 * Holds lists of Advertise read from JSON whose keys are numeric strings, mapped onto properties
 * through Gson's SerializedName, and passed between Android components as a Parcelable that the
 * Parcelize plugin generates.
 */
package fenlera.advertise.export.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A key that is missing from the JSON, or given as null, leaves its list null, so every reader
 * must null-check each property.
 */
@Parcelize
data class AdvertiseDto(
    @SerializedName("1")
    var startadv: ArrayList<Advertise>? = null,
    @SerializedName("2")
    var banneradv: ArrayList<Advertise>? = null,
    @SerializedName("5")
    var stationtopadv: ArrayList<Advertise>? = null,
    @SerializedName("8")
    var floatingadv: ArrayList<Advertise>? = null,
    @SerializedName("11")
    var stopseradv: ArrayList<Advertise>? = null,
    @SerializedName("14")
    var popupadv: ArrayList<Advertise>? = null,
    @SerializedName("17")
    var kingKongadv: ArrayList<Advertise>? = null,
    @SerializedName("20")
    var personadv: ArrayList<Advertise>? = null,
    @SerializedName("23")
    var payadv: ArrayList<Advertise>? = null,
    @SerializedName("26")
    var paypopupadv: ArrayList<Advertise>? = null,
    @SerializedName("29")
    var stationadv: ArrayList<Advertise>? = null,

) : Parcelable
