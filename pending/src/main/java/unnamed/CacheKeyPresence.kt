/*
 * Reports whether CacheRegistry already holds the source's current key; the member argument is
 * ignored.
 */
package unnamed

class CacheKeyPresence(private val cacheKeySource: CacheKeySource) : Function1<CallableMember, Boolean> {
    override fun invoke(member: CallableMember): Boolean {
        return CacheRegistry.cacheEntries.containsKey(cacheKeySource.keyFor())
    }
}
