/*
 * Wraps a list of strings; @Parcelize generates the Parcelable code so it can go into a Bundle.
 */
package fenlera.me.module.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryModel(
    var historysResult: ArrayList<String> = arrayListOf()
) : Parcelable
