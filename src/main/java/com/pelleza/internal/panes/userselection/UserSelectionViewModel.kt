/*
 * Loads a user-selection pane in a coroutine at construction, publishes its rendering on a relay
 * and seeds one selection entry per list item. Picking an item marks only that item with a
 * response. Submit then sends those responses, each tagged with its item's id, as a submit action.
 * The secondary button and exit send fixed actions from a private holder. All handlers read
 * `pane`, so they need the fetch to have finished first.
 */
package com.pelleza.internal.panes.userselection

import androidx.lifecycle.viewModelScope
import com.pelleza.internal.InvalidPaneException
import com.pelleza.internal.PaneComponent
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.SelectionItem
import com.pelleza.internal.StateRelay
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SelectionListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserSelectionPane
import com.pelleza.internal.model.WorkflowPaneId
import kotlinx.coroutines.launch
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * A [PaneViewModel] that manages a [UserSelectionPane].
 */
internal class UserSelectionViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent
) : PaneViewModel(paneId, paneHostComponent) {

    /**
     * Assigned only inside the init coroutine, so reading it before fetchPane returns throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pane: PaneRendering

    /**
     * BehaviorRelay replays the latest rendering, so a view that subscribes after the fetch still
     * receives it.
     */
    internal val renderingRelay = BehaviorRelay.create<UserSelectionPane.Rendering>()
    private var events: UserSelectionPane.Rendering.Events? = null
    /**
     * Holds one SelectionItem per pane selection, and an item's response stays null until that
     * item is picked.
     */
    private val selections = StateRelay<SelectionItem>()

    init {
        (paneHostComponent.paneComponentBuilder().build() as PaneComponent).inject(this)

        viewModelScope.launch {
            pane = fetchPane(paneId)
            // A pane whose rendering is not UserSelection ends the coroutine with
            // InvalidPaneException, carrying the pane id and node id.
            val userSelectionPane = pane.userSelection
                ?: throw InvalidPaneException(
                    "Pane rendering must be UserSelection. was ${pane.rendering}",
                    pane.id,
                    pane.paneNodeId
                )

            renderingRelay.accept(userSelectionPane)

            // Every item starts with a null response, so submitting before any pick sends an empty
            // response list.
            selections.accept(
                userSelectionPane.selections.map {
                    SelectionItem(
                        it,
                        null as UserSelectionPane.Actions.SubmitAction.Response?
                    )
                }
            )
            events = userSelectionPane.events
            // onAppear is sent after the rendering and selections are published.
            sendEvents(events?.onAppear)
        }
    }

    /**
     * The user has tapped the secondary button.
     */
    fun onSecondaryButtonClick() {
        // Output is submitted only when the secondary button is actionable; otherwise the tap does
        // nothing.
        if (isButtonActionable(pane.userSelection?.secondaryButton)) {
            val selections = ActionHolder.secondaryTapActions
            val output = PaneOutput.Output.UserSelection(selections)
            submitOutput(
                pane.paneNodeId,
                output,
                listOfNotNull(events?.onSecondaryButtonTap)
            )
        }
    }

    /**
     * The user has picked [selection]: it alone now carries a response, which [onSubmit] sends.
     */
    fun onSelectionClick(selection: SelectionListItem) {
        // With items A, B and C, picking B gives only B a fresh Response, and then picking C
        // clears B. This needs the entries seeded in init, or value!! throws.
        selections.accept(selections.value!!.map {
            it.copy(response = if (it.selection == selection) UserSelectionPane.Actions.SubmitAction.Response() else null)
        })
    }

    /**
     * The user has tapped the submit button.
     */
    fun onSubmit() {
        // Each response gets its item's selection id, so the submit action shows which item was
        // chosen.
        val userResponses = selections.value!!.mapNotNull { item ->
            item.response?.copy(id = item.selection.id)
        }
        val selections = ActionHolder
            .submitAction(userResponses)
        val output = PaneOutput.Output.UserSelection(selections)
        submitOutput(pane.paneNodeId, output, listOfNotNull(events?.onSubmitTap))
    }

    override fun onExit() {
        val output = PaneOutput.Output.UserSelection(ActionHolder.exitActions)
        // Exit passes null instead of an event list, unlike the button handlers.
        submitOutput(pane.paneNodeId, output, null)
    }

    /**
     * The exit and secondary actions are built once and reused, while a submit action is built
     * anew on each call.
     */
    private object ActionHolder {
        val exitActions = UserSelectionPane.Actions(
            UserSelectionPane.Actions.Action.Exit(UserSelectionPane.Actions.ExitAction.defaultInstance)
        )
        val secondaryTapActions = UserSelectionPane.Actions(
            UserSelectionPane.Actions.Action.SecondaryButtonTap(
                UserSelectionPane.Actions.SecondaryButtonTapAction.defaultInstance
            )
        )

        fun submitAction(responses: List<UserSelectionPane.Actions.SubmitAction.Response>) =
            UserSelectionPane.Actions(
                UserSelectionPane.Actions.Action.Submit(
                    UserSelectionPane.Actions.SubmitAction(
                        responses
                    )
                )
            )
    }
}
