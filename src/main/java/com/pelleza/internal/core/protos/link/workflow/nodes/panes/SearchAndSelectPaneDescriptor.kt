package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.te4
import unnamed.ze4

/** Builds the message descriptor of [SearchAndSelectPane], which has no fields. */
internal object SearchAndSelectPaneDescriptor:
    Function0<ze4<SearchAndSelectPane>> {
    override fun invoke(): ze4<SearchAndSelectPane> {
        // Nothing is added before the return, so capacity 0 fits.
        val fieldsList = ArrayList<te4<SearchAndSelectPane, *>>(0)
        return ze4(SearchAndSelectPane::class, SearchAndSelectPane.Companion, fieldsList)
    }
}
