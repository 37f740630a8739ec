package com.pelleza.internal.core.protos.link.workflow.nodes.panes


/** Builds the default [ListItem] instance. */
internal object ListItemDefaultFactory : Function0<ListItem> {
    /**
     * Empty strings, null messages and no unknown fields. The companion keeps one such instance
     * through defaultInstance.
     */
    override fun invoke(): ListItem {
        return ListItem()
    }
}
