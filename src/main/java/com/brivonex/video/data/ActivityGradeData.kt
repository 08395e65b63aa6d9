/*
 * Holds a grade's id and name and implements Parcelable so it can be passed between Android
 * components. The parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.brivonex.video.data

import android.os.Parcel
import android.os.Parcelable

data class ActivityGradeData(
    var id:Long?=0,
    var name:String?=""

):Parcelable{
    /**
     * The order must match writeToParcel: id first, then name. The as? cast leaves id null rather
     * than 0 when the stored value is not a Long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityGradeData> {
        override fun createFromParcel(parcel: Parcel): ActivityGradeData {
            return ActivityGradeData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityGradeData?> {
            return arrayOfNulls(size)
        }
    }
}
