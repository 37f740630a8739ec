package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.te4
import unnamed.ze4

/** Builds the message descriptor of [SearchAndSelectPane.Actions]; its fields are members of one oneof. */
internal object ActionsDescriptor:
    kotlin.jvm.functions.Function0<ze4<SearchAndSelectPane.Actions>> {
    override fun invoke(): ze4<SearchAndSelectPane.Actions> {
        // Capacity 3 matches the three oneof members added below. Adding more members just grows
        // the list.
        val fieldsList = ArrayList<te4>(3)
        val companion = SearchAndSelectPane.Actions.Companion
        // Field numbers 1 to 3 identify submit, tap_no_results and exit in encoded data, so they
        // must not be reused or changed.
        fieldsList.add(
            te4(
                companion::descriptor, "submit", 1,
                te4.a.c(SearchAndSelectPane.Actions.SubmitAction.Companion),
                SearchAndSelectPane.Actions::submit, true, "submit",
            )
        )
        fieldsList.add(
            te4(
                companion::descriptor, "tap_no_results", 2,
                te4.a.c(SearchAndSelectPane.Actions.TapNoResultsAction.Companion),
                SearchAndSelectPane.Actions::tapNoResults, true, "tapNoResults",
            )
        )
        fieldsList.add(
            te4(
                companion::descriptor, "exit", 3,
                te4.a.c(SearchAndSelectPane.Actions.ExitAction.Companion),
                SearchAndSelectPane.Actions::exit, true, "exit",
            )
        )
        return ze4(SearchAndSelectPane.Actions::class, companion, fieldsList)
    }
}
