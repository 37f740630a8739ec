/*
 * Rebuilds the navigation arguments of six screens from a Bundle. All six read an optional "title"
 * and a required "dependencies" string through requireDependencies, which throws when the string
 * is absent. The string is kept as it is; decoding it is left to each screen.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the grid, web and benefit screens: "title" and the Gson JSON "dependencies". */
data class GridMenuFragmentArgs(val title: String?, val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GridMenuFragmentArgs(bundle.getString("title"), requireDependencies(bundle))
    }
}

data class CustomTileWebViewArgs(val title: String?, val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CustomTileWebViewArgs(bundle.getString("title"), requireDependencies(bundle))
    }
}

data class WebViewArgs(val title: String?, val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebViewArgs(bundle.getString("title"), requireDependencies(bundle))
    }
}

data class HotelsWebViewArgs(val title: String?, val dependencies: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HotelsWebViewArgs(bundle.getString("title"), requireDependencies(bundle))
    }
}

/**
 * Filled the same way as the others, though the property is named dependenciesJson.
 */
data class BenefitWebViewNavArgs(val title: String?, val dependenciesJson: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BenefitWebViewNavArgs(bundle.getString("title"), requireDependencies(bundle))
    }
}

data class PayigyWebViewNavArgs(val title: String?, val dependenciesJson: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PayigyWebViewNavArgs(bundle.getString("title"), requireDependencies(bundle))
    }
}

/**
 * Throws IllegalArgumentException when "dependencies" is absent, null or not a String, since
 * getString reads any of these as null. An empty string passes.
 */
private fun requireDependencies(bundle: Bundle): String {
    bundle.classLoader = GridMenuFragmentArgs::class.java.classLoader
    return bundle.getString("dependencies")
        ?: throw IllegalArgumentException("Required argument \"dependencies\" is missing and does not have an android:defaultValue")
}
