/*
 * Mutable model of one advertisement record, holding its position, picture, jump target and start
 * and end time strings, which can be passed between Android components as a Parcelable.
 */
package fenlera.advertise.export.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel read and write code from the constructor properties, so each new
 * property is parcelled automatically. Strings default to null and several ints to -1.
 */
@Parcelize
data class Advertise(
    var id: String? = null,
    var adProgramName: String? = null,
    var putChannel: Int = -1,
    var adPositionType: Int = -1,
    var adPositionId: Int = -1,
    var pictureUrl: String? = null,
    var pictureUrlInt: Int = 0,
    var adJumpType: Int = 1,
    var jumpApplet: String? = null,
    var jumpPath: String? = null,
    var operationPosition: Int = -1,
    var recommendStationDistance: Int = 0,
    var miniprogramType: Int = 0,
    var putStartTime: String? = null,
    var putEndTime: String? = null,
    var topTitle: String? = null,
    var originalId: String? = null,
    var applicationId: String? = null,
) : Parcelable
