package unnamed

/** Base of the badge repositories: their network results go through the state mappers. */
abstract class BaseBadgesRepository : NetworkStateHandler
