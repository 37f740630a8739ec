/*
 * Returns a MessageDescriptor for SearchAndSelectPane that pairs its class and companion with an
 * empty field list.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane], which has no fields. */
internal object SearchAndSelectPaneDescriptor:
    Function0<MessageDescriptor<SearchAndSelectPane>> {
    override fun invoke(): MessageDescriptor<SearchAndSelectPane> {
        // Capacity is 0 because nothing is added before the list is handed over.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane, *>>(0)
        return MessageDescriptor(SearchAndSelectPane::class, SearchAndSelectPane.Companion, fieldsList)
    }
}
