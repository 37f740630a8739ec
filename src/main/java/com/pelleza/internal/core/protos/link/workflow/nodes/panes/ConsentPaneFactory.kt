package com.pelleza.internal.core.protos.link.workflow.nodes.panes


/** Builds the default [ConsentPane] instance. */
internal object ConsentPaneFactory : Function0<ConsentPane> {
    /**
     * Each call builds a new ConsentPane from its no-argument constructor.
     */
    override fun invoke(): ConsentPane {
        return ConsentPane()
    }
}
