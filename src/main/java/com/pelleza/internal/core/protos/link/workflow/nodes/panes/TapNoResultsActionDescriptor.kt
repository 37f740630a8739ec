/*
 * Builds the MessageDescriptor of TapNoResultsAction from its class, its companion and an empty
 * field list, anew on each invoke.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Actions.TapNoResultsAction], which has no fields. */
internal object TapNoResultsActionDescriptor:
    Function0<MessageDescriptor<
        SearchAndSelectPane.Actions.TapNoResultsAction
    >> {
    override fun invoke(): MessageDescriptor<
        SearchAndSelectPane.Actions.TapNoResultsAction
    > {
        // Capacity is zero since no field is added, and the empty list is passed straight to
        // MessageDescriptor.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Actions.TapNoResultsAction, *>>(0)
        return MessageDescriptor(
            SearchAndSelectPane.Actions.TapNoResultsAction::class,
            SearchAndSelectPane.Actions.TapNoResultsAction.Companion,
            fieldsList,
        )
    }
}
