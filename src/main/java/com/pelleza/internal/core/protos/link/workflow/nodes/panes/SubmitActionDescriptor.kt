package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.te4
import unnamed.ze4
import unnamed.FieldDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Actions.SubmitAction]. */
internal object SubmitActionDescriptor:
    Function0<ze4<
        SearchAndSelectPane.Actions.SubmitAction
    >> {
    override fun invoke(): ze4<
        SearchAndSelectPane.Actions.SubmitAction
    > {
        val fieldsList = ArrayList<te4<SearchAndSelectPane.Actions.SubmitAction, *>>(1)
        val companion = SearchAndSelectPane.Actions.SubmitAction.Companion
        // selected_id keeps field number 1, since renumbering would misread already-encoded
        // messages. Its JSON name is the lowerCamelCase form, selectedId.
        fieldsList.add(
            te4(
                companion::descriptor, "selected_id", 1, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Actions.SubmitAction::selectedId, jsonName = "selectedId",
            )
        )
        return ze4(SearchAndSelectPane.Actions.SubmitAction::class, companion, fieldsList)
    }
}
