/*
 * Application entry point that, after the base class's onCreate, registers the injected lifecycle
 * tracker for every activity, tags Crashlytics reports with build and device keys, and then wires
 * the injected manager's visit listener into the event registry. The listener wiring runs inside a
 * try block. Any exception there is logged with a category line and recorded as a non-fatal, so
 * app startup continues without the listener.
 */
package com.galnevio

import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import unnamed.AppLifecycleTracker
import unnamed.BaseApplication
import unnamed.GimbalEventRegistry
import unnamed.GimbalManager

/**
 * The top level Android Application class.
 */

class App : BaseApplication() {

    /**
     * Both fields are lateinit, so reading either before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var appLifecycleTracker: AppLifecycleTracker
    @Inject lateinit var gimbalIntegration: GimbalManager

    override fun onCreate() {
        // BaseApplication's implementation is named explicitly, and the injected fields are only
        // read after it returns.
        super<BaseApplication>.onCreate()

        // Register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(appLifecycleTracker)

        // Set custom crashlytics keys
        with (FirebaseCrashlytics.getInstance()) {
            setCustomKey("GIT_SHA", "97d0e510")
            setCustomKey("BUILD_TIME", "2021-06-30 12:04:31 PM")
            // The result has the form "BRAND MANUFACTURER MODEL (DEVICE) - SDK vN (NAME)". For
            // example, a device on SDK level 30 ends in "SDK v30 (R)".
            val deviceInfo = String.format("%s %s %s (%s) - SDK v%s (%s)",
                Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.VERSION.SDK_INT,
                Build.VERSION_CODES::class.java.fields.firstOrNull {
                    // Scans VERSION_CODES by reflection for the first int constant equal to the
                    // running SDK level; getInt(null) works because these fields are static. If no
                    // constant matches, the name falls back to UNKNOWN.
                    it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT
                }?.name ?: "UNKNOWN")
            setCustomKey("DEVICE_INFO", deviceInfo)
        }

        // Register Gimbal SDK event listeners and apply Gimbal API Key
        try {
            // The key is applied before any listener wiring, so if this throws, none of the
            // registration steps below run.
            gimbalIntegration.applyApiKey()
            val registry = GimbalEventRegistry.getInstance()
            val visitListener = gimbalIntegration.visitListener
            // The wrapper pairs the visit listener with the registry's callback handler. It is
            // stored in listenerWrappers under that listener, then added to the event manager's
            // listener registry.
            val listenerWrapper = registry.ListenerWrapper(visitListener, registry.callbackHandler)
            registry.listenerWrappers.put(visitListener, listenerWrapper)
            registry.eventManager.listenerRegistry.addListener(listenerWrapper)
        } catch (e: Exception) {
            // Attach custom crashlytics log with the category, the event that occurred, and any metadata
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s",
                    "NOTIFICATIONS",
                    "onCreate threw exception",
                    "Likely from setting Gimbal API Key"
                )
            )
            // Add custom crashlytics non-fatal event
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object
}
