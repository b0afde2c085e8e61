/*
 * Banner item holding one url; @Parcelize generates the Parcelable code, so it can be put into a
 * Bundle or Intent.
 */
package fenlera.common.module.api.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestBannerBean(val url:String):Parcelable
