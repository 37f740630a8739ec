/*
 * Stand-in for Stripe Android's card models (com.stripe.android.model.CardParams and Token), see
 * com/stripe/android/Stripe.kt: the card as entered, and the token made for it.
 */
package com.stripe.android.model

class CardParams(val number: String, val expMonth: Int, val expYear: Int, val cvc: String? = null) {
    companion object {
        internal fun luhnValid(number: String): Boolean {
            val digits = number.filter(Char::isDigit)
            if (digits.length !in 12..19 || digits.length != number.count { it != ' ' }) return false
            val sum = digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }

        /**
         * Only Visa, American Express, Mastercard and Discover are told apart here; JCB, Diners
         * Club and UnionPay numbers, which Stripe recognizes, give "unknown".
         */
        internal fun brandOf(number: String): String {
            val d = number.filter(Char::isDigit)
            return when {
                d.startsWith("4") -> "visa"
                d.startsWith("34") || d.startsWith("37") -> "amex"
                d.take(2).toIntOrNull() in 51..55 || d.take(4).toIntOrNull() in 2221..2720 -> "mastercard"
                d.startsWith("6011") || d.startsWith("65") -> "discover"
                else -> "unknown"
            }
        }
    }
}

class Token(val id: String, val brand: String)
