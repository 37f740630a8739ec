/*
 * Supplies the all-defaults HyperlinkContent that the companion's lazy defaultInstance returns.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes


/** Builds the default [HyperlinkContent] instance. */
internal object HyperlinkContentDefaultFactory : Function0<HyperlinkContent> {
    override fun invoke(): HyperlinkContent {
        return HyperlinkContent()
    }
}
