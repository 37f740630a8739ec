/*
 * Holds a list of DebugImage entries that Gson writes under the key "images"; hashCode and
 * toString depend only on that list.
 */
package com.pelleza.internal.core.crashreporting.internal.implementation

import com.google.gson.annotations.SerializedName

internal class DebugMetaInterface {

    @SerializedName("images")
    val debugImages: ArrayList<DebugImage> = arrayListOf()

    override fun hashCode(): Int {
        return debugImages.hashCode()
    }

    override fun toString(): String {
        return "DebugMetaInterface{" + "debugImages=" + debugImages + '}'
    }
}
