/*
 * Builds the Rendering descriptor with an empty field list, which matches Rendering.decodeWith
 * keeping only the unknown fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Rendering
import unnamed.MessageDescriptor
import unnamed.FieldDescriptor

internal object RenderingDescriptorFactory : () -> MessageDescriptor<Rendering> {
  override fun invoke(): MessageDescriptor<Rendering> = MessageDescriptor(
    messageClass = Rendering::class,
    messageCompanion = Rendering,
    fields = mutableListOf<FieldDescriptor<Rendering, *>>()
  )
}
