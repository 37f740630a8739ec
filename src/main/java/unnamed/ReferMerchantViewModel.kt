/*
 * View model that sends a merchant referral through ReferMerchantService and reports the outcome
 * in result. The listener registered in init turns an error into an ErrorInfo resource. Completion
 * becomes two successive values: a thank-you alert dialog event, then SuccessContent.
 */
package unnamed

import com.GalneVio.R
import androidx.lifecycle.MutableLiveData

class ReferMerchantViewModel(private var referMerchantService: ReferMerchantService, session: UserSession):
        TimestampedRecord(){

    override val result = MutableLiveData<Resource<ErrorType>>()
    val messages = MutableLiveData<ArrayList<String>>()

    init {

        referMerchantService.setListener(object: ReferMerchantService.ReferMerchantListener{

            override fun onError(errorResponse: ErrorResponse) {
                // LiveData's value setter must run on the main thread, so these callbacks are
                // expected there.
                result.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onComplete() {
                // The dialog event is set before SuccessContent, so active observers receive the
                // thank-you alert first.
                result.value = Resource(AlertDialogEvent(messageResource = R.string.merchant_referral_thanks_message,
                    titleResource = R.string.merchant_referral_thanks_title))
                result.value = Resource(SuccessContent())
            }

        })
    }

    /** Sends the referral; the outcome arrives in [result]. */
    fun referMerchant(body: ReferMerchant) = referMerchantService.referMerchant(body)
}
