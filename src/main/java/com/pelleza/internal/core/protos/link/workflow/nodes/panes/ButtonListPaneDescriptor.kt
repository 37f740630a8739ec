package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.ze4

/**
 * Describes ButtonListPane with an empty list. Actions and Rendering have their own descriptors.
 */
object ButtonListPaneDescriptor : () -> ze4<ButtonListPane> {
    override fun invoke() = ze4<ButtonListPane>(
        ButtonListPane::class,
        ButtonListPane.Companion,
        arrayListOf()
    )
}
