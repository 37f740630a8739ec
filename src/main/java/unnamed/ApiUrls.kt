package unnamed

import android.content.Context
import com.GalneVio.R

/**
 * The server addresses of the chosen environment. They are read from string resources, so a
 * build points them at its servers; the environment chosen on the login screen is kept in the
 * app's preferences.
 */
class ApiUrls(@JvmField val appContext: Context) {

    @JvmField
    var environment: Environment = appContext.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
        .getString("Environment", null)?.let { Environment.valueOf(it) } ?: Environment.PROD

    /** The old API's domain (its calls start with /noauthservice). */
    lateinit var callDomain: String
    lateinit var imageDomain: String
    private lateinit var apiDomain: String

    init {
        updateEnvironment()
    }

    /** The REST API's domain (its calls start with /api). */
    fun apiDomain(): String = apiDomain

    fun newCallDomain(): String = callDomain

    /** Where the API's relative links (CMS pages, benefit tiles) start. */
    fun getBaseUrl(): String = apiDomain

    /**
     * Reads the addresses of [environment] and keeps the choice.
     */
    fun updateEnvironment() {
        val ids = when (environment) {
            Environment.PROD -> intArrayOf(R.string.api_domain_prod, R.string.call_domain_prod, R.string.image_domain_prod)
            Environment.DEV_DEV -> intArrayOf(R.string.api_domain_dev_dev, R.string.call_domain_dev_dev, R.string.image_domain_dev_dev)
            Environment.DEV_RELEASE -> intArrayOf(R.string.api_domain_dev_release, R.string.call_domain_dev_release, R.string.image_domain_dev_release)
            Environment.DEV_MASTER -> intArrayOf(R.string.api_domain_dev_master, R.string.call_domain_dev_master, R.string.image_domain_dev_master)
        }
        apiDomain = appContext.getString(ids[0])
        callDomain = appContext.getString(ids[1])
        imageDomain = appContext.getString(ids[2])
        appContext.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE).edit()
            .putString("Environment", environment.name).apply()
    }
}
