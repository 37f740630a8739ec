package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Callback

/** Logo loads of merchant rows and coupon screens: a failed load is recorded; the view keeps its placeholder. */
class LogoLoadCallback(private val owner: Any) : Callback {
    override fun onSuccess() {
    }

    override fun onError(e: Exception) {
        FirebaseCrashlytics.getInstance().log("Logo failed to load for ${owner.javaClass.simpleName}")
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/** A Picasso callback that names its success [onBitmapLoaded]. */
interface ImageLoadCallback : Callback {
    fun onBitmapLoaded()

    override fun onSuccess() = onBitmapLoaded()
}
