/*
 * Serializable record pairing an image uuid with a type that defaults to "proguard"; toString
 * prints both values quoted.
 */
package com.pelleza.internal.core.crashreporting.internal.implementation

import java.io.Serializable

internal class DebugImage(val uuid: String, val type: String = DEFAULT_TYPE) : Serializable {

    override fun toString(): String {
        return "DebugImage{" +  "uuid='" + uuid + '\'' + ", type='" + type + '\'' + '}'
    }

    companion object {
        private const val DEFAULT_TYPE = "proguard"
    }
}
