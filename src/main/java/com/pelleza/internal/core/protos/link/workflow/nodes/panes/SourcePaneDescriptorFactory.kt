package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.Descriptor2
import unnamed.FieldDescriptor

/**
 * Lists no field descriptors, so every incoming field decodes as unknown.
 */
internal object SourcePaneDescriptorFactory : () -> Descriptor2<SourcePane> {
  override fun invoke(): Descriptor2<SourcePane> = Descriptor2(
    messageClass = SourcePane::class,
    messageCompanion = SourcePane,
    fields = mutableListOf<FieldDescriptor<SourcePane, *>>()
  )
}
