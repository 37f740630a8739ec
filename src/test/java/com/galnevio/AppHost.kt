package com.galnevio

import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** What a device does before the app runs, for tests and the driver: the stand-in server, the manifest's providers. */
object AppHost {
    fun start(): StubServer {
        val server = StubServer.start(StubServer.DEFAULT_PORT)
        // Android creates the manifest's providers before the app starts (Picasso takes its context there);
        // Robolectric creates them on first use.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        return server
    }

    /** Runs the main looper (where server answers arrive) until the condition holds. */
    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }
}
