package com.pelleza.internal

import android.util.Base64
import javax.inject.Inject

/** Decodes base64 text (images the search API returns inline). */
class Base64Decoder @Inject constructor() {
    fun decode(input: String, flags: Int): ByteArray = Base64.decode(input, flags)
}
