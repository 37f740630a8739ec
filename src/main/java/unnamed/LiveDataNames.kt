package unnamed

import androidx.lifecycle.MutableLiveData

/** The view models' names for a settable LiveData. */
typealias SingleLiveEvent<T> = MutableLiveData<T>
typealias LiveValue<T> = MutableLiveData<T>
typealias MutableStateLiveData<T> = MutableLiveData<T>
