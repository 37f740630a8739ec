package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.te4
import unnamed.ze4

/** Builds the message descriptor of [SearchAndSelectPane.Actions.ExitAction], which has no fields. */
internal object ExitActionDescriptor:
    kotlin.jvm.functions.Function0<ze4<
        SearchAndSelectPane.Actions.ExitAction
    >> {
    override fun invoke(): ze4<
        SearchAndSelectPane.Actions.ExitAction
    > {
        // Capacity is only a sizing hint. It is zero here because nothing is added before the
        // return.
        val fieldsList = ArrayList<te4>(0)
        return ze4(
            SearchAndSelectPane.Actions.ExitAction::class,
            SearchAndSelectPane.Actions.ExitAction.Companion,
            fieldsList,
        )
    }
}
