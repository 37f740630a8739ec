/*
 * Produces the descriptor for ConsentPane, pairing its class and companion with a field list that
 * has no entries.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor
import unnamed.FieldDescriptor

/** Builds the descriptor of [ConsentPane], which has no fields. */
internal object ConsentPaneDescriptorFactory : Function0<Descriptor<ConsentPane>> {
    public override fun invoke(): Descriptor<ConsentPane> {
        // Capacity zero matches the field count, and nothing is added before the list is handed
        // over.
        val fields = ArrayList<FieldDescriptor<ConsentPane, *>>(0)
        val descriptor = Descriptor(
            messageClass = ConsentPane::class,
            messageCompanion = ConsentPane.Companion
            ,
            fields = fields,
        )
        return descriptor
    }
}
