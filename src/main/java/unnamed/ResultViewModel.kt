/*
 * View-model state that holds one observable results value, whose Resource may carry an error
 * type.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class ResultViewModel () : TimestampedRecord()
{
    companion object {

    }
    val results = MutableLiveData<Resource<ErrorType?>>()
}
