package unnamed

class MigrationDebugInfo(
    private val status: MigrationStatus
) : () -> Array<String> {
    override fun invoke(): Array<String> {
        val r = ArrayList<String>()
        r.add(status.current.describe())
        status.underMigration?.let { r.add("under-migration:" + it.describe()) }
        status.entries.forEach { entry -> r.add("@" + entry.key + ':' + entry.value.describe()) }
        return r.toTypedArray()
    }
}
