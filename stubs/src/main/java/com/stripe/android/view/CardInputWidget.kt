/*
 * Stand-in for Stripe Android's card entry view (com.stripe.android.view.CardInputWidget), see
 * com/stripe/android/Stripe.kt: fields for the number, the expiry (MM/YY) and the CVC;
 * cardParams is null until all three are filled in a usable form.
 */
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams

class CardInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val cardNumberEditText = field("Card number")
    val expiryDateEditText = field("MM/YY")
    val cvcEditText = field("CVC")

    private fun field(hint: String) = EditText(context).also {
        it.hint = hint
        it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    init {
        orientation = HORIZONTAL
        expiryDateEditText.inputType = InputType.TYPE_CLASS_DATETIME
    }

    val cardParams: CardParams?
        get() {
            val number = cardNumberEditText.text.toString().trim()
            val expiry = Regex("(\\d{1,2})/(\\d{2,4})").matchEntire(expiryDateEditText.text.toString().trim()) ?: return null
            val cvc = cvcEditText.text.toString().trim()
            if (number.isEmpty() || cvc.isEmpty()) return null
            return CardParams(number, expiry.groupValues[1].toInt(), expiry.groupValues[2].toInt(), cvc)
        }
}
