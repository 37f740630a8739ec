/*
 * Describes ButtonListPane itself with an empty field list; Actions and Rendering are nested types
 * with their own descriptor objects.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.MessageDescriptor

object ButtonListPaneDescriptor : () -> MessageDescriptor<ButtonListPane> {
    override fun invoke() = MessageDescriptor<ButtonListPane>(
        ButtonListPane::class,
        ButtonListPane.Companion,
        arrayListOf()
    )
}
