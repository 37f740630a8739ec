/*
 * Represents display text either as an Int held by Resource or as a String held by Translated, and
 * both forms can be serialized and parceled. Each subclass passes a string form of its raw value
 * up as value. Each writes only raw to a Parcel, and its CREATOR reads that raw back into the same
 * subclass.
 */
package com.pelleza.internal.model

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
internal sealed class Text(open val value: String) : Parcelable {
    @kotlinx.serialization.Serializable
    internal class Resource(
        val raw: Int
    ) : Text(raw.toString()), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeInt(raw)
        }

        companion object {

            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Resource> {
                    override fun createFromParcel(parcel: Parcel) =
                        Resource(parcel.readInt())

                    override fun newArray(size: Int) =
                        arrayOfNulls<Resource>(size)
                }
        }
    }

    @kotlinx.serialization.Serializable
    internal class Translated(
        val raw: String
    ) : Text(raw), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(raw)
        }

        companion object {

            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Translated> {
                    override fun createFromParcel(parcel: Parcel) =
                        Translated(parcel.readString()!!)

                    override fun newArray(size: Int) =
                        arrayOfNulls<Translated>(size)
                }
        }
    }
}
