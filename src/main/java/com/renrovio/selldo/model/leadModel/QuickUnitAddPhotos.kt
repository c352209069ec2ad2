/*
 * Carries a unit name, a lead id and a person's contact details between Android components by
 * implementing Parcelable. writeToParcel writes the string id, the int leadId and then fourteen
 * more strings. The Parcel constructor reads them back in exactly that sequence, so a field added,
 * removed or reordered in one must change the same way in the other. The images list is not
 * written, so an instance rebuilt through CREATOR starts with an empty list.
 */
package com.renrovio.selldo.model.leadModel

import android.os.Parcel
import android.os.Parcelable
import kotlin.Pair

class QuickUnitAddPhotos() : Parcelable {
    var images: MutableList<Pair<String, String>> = ArrayList()
    var id: String = ""
    /**
     * Starts at -1 until it is assigned or read from a parcel.
     */
    var leadId: Int = -1
    var unitName: String = ""
    var salutation: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var dialCode: String = ""
    var countryCode: String = ""
    var alternativePhone: String = ""
    var alternativeDialCode: String = ""
    var alternativeCountryCode: String = ""
    var email: String = ""
    var alternativeEmail: String = ""
    var designation: String = ""
    var panNumber: String = ""

    constructor(parcel: Parcel) : this() {
        // Concatenating with an empty string turns the nullable readString result into a non-null
        // String.
        id = "" + parcel.readString()
        leadId = parcel.readInt()
        unitName = "" + parcel.readString()
        salutation = "" + parcel.readString()
        firstName = "" + parcel.readString()
        lastName = "" + parcel.readString()
        phone = "" + parcel.readString()
        dialCode = "" + parcel.readString()
        countryCode = "" + parcel.readString()
        alternativePhone = "" + parcel.readString()
        alternativeDialCode = "" + parcel.readString()
        alternativeCountryCode = "" + parcel.readString()
        email = "" + parcel.readString()
        alternativeEmail = "" + parcel.readString()
        designation = "" + parcel.readString()
        panNumber = "" + parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(leadId)
        parcel.writeString(unitName)
        parcel.writeString(salutation)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(dialCode)
        parcel.writeString(countryCode)
        parcel.writeString(alternativePhone)
        parcel.writeString(alternativeDialCode)
        parcel.writeString(alternativeCountryCode)
        parcel.writeString(email)
        parcel.writeString(alternativeEmail)
        parcel.writeString(designation)
        parcel.writeString(panNumber)

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the companion compiles to the static CREATOR field Android looks up
     * when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<QuickUnitAddPhotos> {
        override fun createFromParcel(parcel: Parcel): QuickUnitAddPhotos {
            return QuickUnitAddPhotos(parcel)
        }

        override fun newArray(size: Int): Array<QuickUnitAddPhotos?> {
            return arrayOfNulls(size)
        }
    }


}
