package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SourcePane.Rendering
import unnamed.Descriptor2
import unnamed.FieldDescriptor

/**
 * Rendering declares no fields, so this list stays empty and all input is treated as unknown.
 */
internal object RenderingDescriptorFactory : () -> Descriptor2<Rendering> {
  override fun invoke(): Descriptor2<Rendering> = Descriptor2(
    messageClass = Rendering::class,
    messageCompanion = Rendering,
    fields = mutableListOf<FieldDescriptor<Rendering, *>>()
  )
}
