/*
 * Stand-in for Stripe Android's card tokens (com.stripe:stripe-android; a billing service that can't
 * be reached here). It never charges and makes no network call: it checks the card the way Stripe's
 * card validation does (publishable key, number by the Luhn check, expiry, CVC) and answers, on the
 * main thread, with a token made locally that carries the brand, last four digits and expiry:
 * tok_BRAND_LAST4_MM_YYYY_RANDOM (the stand-in server reads the card from it).
 */
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.security.SecureRandom
import java.util.Calendar

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

class Stripe(context: Context, private val publishableKey: String) {

    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        val result: Any = try {
            Token(tokenFor(cardParams), CardParams.brandOf(cardParams.number))
        } catch (e: Exception) {
            e
        }
        Handler(Looper.getMainLooper()).post {
            if (result is Token) callback.onSuccess(result) else callback.onError(result as Exception)
        }
    }

    private fun tokenFor(card: CardParams): String {
        require(publishableKey.startsWith("pk_")) { "Invalid API Key provided: a publishable key (pk_...) is required" }
        require(CardParams.luhnValid(card.number)) { "Your card number is incorrect." }
        val now = Calendar.getInstance()
        val year = if (card.expYear < 100) 2000 + card.expYear else card.expYear
        require(card.expMonth in 1..12) { "Your card's expiration month is invalid." }
        require(year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && card.expMonth >= now.get(Calendar.MONTH) + 1)) {
            "Your card's expiration date is in the past."
        }
        require(card.cvc?.matches(Regex("\\d{3,4}")) == true) { "Your card's security code is invalid." }
        val random = ByteArray(8).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val digits = card.number.filter(Char::isDigit)
        return "tok_${CardParams.brandOf(card.number)}_${digits.takeLast(4)}_${card.expMonth}_${year}_$random"
    }
}
