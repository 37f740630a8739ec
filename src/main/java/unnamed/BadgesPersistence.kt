package unnamed

/**
 * The badges' local store. Nothing is kept yet: [BadgesRepository] always reads from the API.
 */
class BadgesPersistence
