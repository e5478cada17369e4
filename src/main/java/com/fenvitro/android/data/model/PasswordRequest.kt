/*
 * Carries an old and a new password, either possibly null, through a Parcel as two strings that
 * are written and read back in the same order.
 */
package com.fenvitro.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class PasswordRequest(val oldPassword: String?, val newPassword: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(newPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordRequest> {
        override fun createFromParcel(parcel: Parcel): PasswordRequest {
            // The first string read becomes oldPassword, matching writeToParcel, so swapping
            // either side would swap old and new.
            return PasswordRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
