package unnamed

/** A repository whose network results are turned into screen states by the state mappers. */
interface NetworkStateHandler
