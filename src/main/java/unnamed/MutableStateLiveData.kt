package unnamed

import androidx.lifecycle.MediatorLiveData

/** A view model's state: a LiveData that can be set and can follow other LiveData (addSource). */
open class MutableStateLiveData<T> : MediatorLiveData<T>()
