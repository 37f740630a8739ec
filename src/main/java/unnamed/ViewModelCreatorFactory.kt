/*
 * Builds view models from a map of classes to providers for ViewModelProvider. When the requested
 * class has no exact entry, the factory falls back to the first registered subclass of that class.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

internal class ViewModelCreatorFactory(creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    private val creators:Map<Class<out ViewModel>, Provider<ViewModel>> =  creators;

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact lookup is tried first; otherwise the first entry whose key is a subtype of
        // modelClass is used, so asking for ViewModel itself matches whichever entry the map
        // yields first.
        val creator = creators.get(modelClass) ?:
            creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Any provider failure is wrapped in a RuntimeException, and because of erasure the cast
        // to T is unchecked at this point.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
