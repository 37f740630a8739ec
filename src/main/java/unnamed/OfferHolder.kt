package unnamed

import androidx.lifecycle.MutableLiveData as wf

class OfferHolder : TimestampedRecord() {
    /**
     * Compiled as a public field, so Java callers read offers directly without a getter.
     */
    @JvmField
    val offers = wf<Resource<ErrorType>>()
}
