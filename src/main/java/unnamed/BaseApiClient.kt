package unnamed

/** The services' base, under the name most of them use. */
typealias BaseApiClient = ApiServiceBase
