package unnamed

/**
 * The server environments a build can talk to; ApiUrls reads each one's addresses from string
 * resources.
 */
enum class Environment {
    PROD,
    DEV_DEV,
    DEV_RELEASE,
    DEV_MASTER,
}
