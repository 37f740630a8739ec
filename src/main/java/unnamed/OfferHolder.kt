/*
 * Keeps a LiveData of Resource<ErrorType>, which JvmField exposes to Java as a plain field.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class OfferHolder : TimestampedRecord() {
    @JvmField
    val offers = MutableLiveData<Resource<ErrorType>>()
}
