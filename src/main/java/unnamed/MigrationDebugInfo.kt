/*
 * Lists a Jsr305Settings value as text: first the global level, then an under-migration entry only
 * when one is set, then one '@annotation:level' line for each user-defined annotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings

class MigrationDebugInfo(
    private val status: Jsr305Settings
) : () -> Array<String> {
    override fun invoke(): Array<String> {
        val r = ArrayList<String>()
        r.add(status.globalLevel.description)
        status.migrationLevel?.let { r.add("under-migration:" + it.description) }
        status.userDefinedLevelForSpecificAnnotation.forEach { entry -> r.add("@" + entry.key + ':' + entry.value.description) }
        return r.toTypedArray()
    }
}
