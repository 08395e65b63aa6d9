/*
 * Holds a title and content string pair that Android can pass between components, writing both to
 * a Parcel and rebuilding an instance from it through the CREATOR companion.
 */
package com.brivonex.login.data

import android.os.Parcel
import android.os.Parcelable

class StepTwoItemData(var title: String? = "", var content: String? = "") : Parcelable {
    /**
     * Reads title and then content, the same order writeToParcel writes them, so changing either
     * side alone would swap the two fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepTwoItemData> {
        override fun createFromParcel(parcel: Parcel): StepTwoItemData {
            return StepTwoItemData(parcel)
        }

        override fun newArray(size: Int): Array<StepTwoItemData?> {
            return arrayOfNulls(size)
        }
    }
}
