package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.te4
import unnamed.ze4

/** Builds the message descriptor of [SearchAndSelectPane.Actions.TapNoResultsAction], which has no fields. */
internal object TapNoResultsActionDescriptor:
    Function0<ze4<
        SearchAndSelectPane.Actions.TapNoResultsAction
    >> {
    override fun invoke(): ze4<
        SearchAndSelectPane.Actions.TapNoResultsAction
    > {
        // Capacity is only a sizing hint. It is zero here because nothing is added before the
        // return.
        val fieldsList = ArrayList<te4<SearchAndSelectPane.Actions.TapNoResultsAction, *>>(0)
        return ze4(
            SearchAndSelectPane.Actions.TapNoResultsAction::class,
            SearchAndSelectPane.Actions.TapNoResultsAction.Companion,
            fieldsList,
        )
    }
}
