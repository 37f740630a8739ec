package com.pelleza.internal

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SelectionListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserSelectionPane

/** Holds the latest list of items of a pane and lets views observe it. */
class StateRelay<T> {
    private val relay = BehaviorRelay.create<List<T>>()

    val value: List<T>? get() = relay.value

    fun accept(items: List<T>) = relay.accept(items)

    fun observe() = relay.hide()
}

/** An item the user can select, and the response chosen for it (null while not selected). */
data class SelectionItem(
    val selection: SelectionListItem,
    val response: UserSelectionPane.Actions.SubmitAction.Response?
)
