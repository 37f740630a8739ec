/*
 * Describes SearchAndSelectPane.Actions.SubmitAction, whose single string field selected_id has
 * number 1 and JSON name selectedId. invoke wraps that one-entry list in a MessageDescriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Actions.SubmitAction]. */
internal object SubmitActionDescriptor:
    Function0<MessageDescriptor<
        SearchAndSelectPane.Actions.SubmitAction
    >> {
    override fun invoke(): MessageDescriptor<
        SearchAndSelectPane.Actions.SubmitAction
    > {
        // Capacity 1 matches the single field added below.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Actions.SubmitAction, *>>(1)
        val companion = SearchAndSelectPane.Actions.SubmitAction.Companion
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "selected_id", 1, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Actions.SubmitAction::selectedId, jsonName = "selectedId",
            )
        )
        // Each call returns a newly built descriptor.
        return MessageDescriptor(SearchAndSelectPane.Actions.SubmitAction::class, companion, fieldsList)
    }
}
