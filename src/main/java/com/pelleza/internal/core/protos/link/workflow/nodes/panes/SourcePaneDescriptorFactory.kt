/*
 * Builds SourcePane's descriptor with an empty field list, which matches SourcePane.decodeWith
 * keeping only unknown fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor
import unnamed.FieldDescriptor

internal object SourcePaneDescriptorFactory : () -> MessageDescriptor<SourcePane> {
  override fun invoke(): MessageDescriptor<SourcePane> = MessageDescriptor(
    messageClass = SourcePane::class,
    messageCompanion = SourcePane,
    fields = mutableListOf<FieldDescriptor<SourcePane, *>>()
  )
}
