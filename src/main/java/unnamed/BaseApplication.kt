package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.galnevio.App
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The application base: opens the secure store, creates the main notification channel the screens
 * post to, then builds the app's component and injects the app. Activities and fragments are
 * injected from [androidInjector].
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        SecureStore.init(this)
        createMainNotificationChannel()
        AppComponent(ProvidersModule(), applicationContext, this as App, null).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private fun createMainNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            "GALNEVIO_MAIN_NOTIFICATION_CHANNEL_ID",
            "Main",
            NotificationManager.IMPORTANCE_DEFAULT)
        channel.enableLights(true)
        channel.enableVibration(true)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
