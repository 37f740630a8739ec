/*
 * Backs a pane that shows a button with a web view. On creation it injects its dependencies, then
 * loads the pane in a coroutine, checks that it is a ButtonWithWebview rendering, publishes it and
 * sends its appear events. Button taps and exit become prebuilt actions that are submitted as pane
 * output through the base class. onExit and sendAction read the pane set by that coroutine, so
 * they must only run after loading finishes.
 */
package com.pelleza.internal.panes.buttonwithwebview

import androidx.lifecycle.viewModelScope
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.InvalidPaneException
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.model.WorkflowPaneId
import kotlinx.coroutines.launch
import com.jakewharton.rxrelay2.BehaviorRelay

class ButtonWithWebviewViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent
) : PaneViewModel(paneId, paneHostComponent) {
    /**
     * Set only by the load coroutine; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pane: PaneRendering
    private var events: ButtonWithWebviewPane.Rendering.Events? = null

    /**
     * Built once on first use, then the same action object is reused for every tap.
     */
    internal val buttonTapActions by lazy {
        ButtonWithWebviewPane.Actions(
            action = ButtonWithWebviewPane.Actions.Action.ButtonTap(
                ButtonWithWebviewPane.Actions.ButtonTapAction.defaultInstance
            )
        )
    }

    internal val secondaryButtonTapActions by lazy {
        ButtonWithWebviewPane.Actions(
            action = ButtonWithWebviewPane.Actions.Action.SecondaryButtonTap(
                ButtonWithWebviewPane.Actions.SecondaryButtonTapAction.defaultInstance
            )
        )
    }

    private val exitActions by lazy {
        ButtonWithWebviewPane.Actions(
            action = ButtonWithWebviewPane.Actions.Action.Exit(ButtonWithWebviewPane.Actions.ExitAction.defaultInstance)
        )
    }

    internal val disclaimerTapActions by lazy {
        ButtonWithWebviewPane.Actions(
            action = ButtonWithWebviewPane.Actions.Action.ButtonDisclaimerTap(ButtonWithWebviewPane.Actions.ButtonDisclaimerTapAction.defaultInstance)
        )
    }

    /**
     * Replays the latest rendering to late subscribers, so a view that subscribes after loading
     * still gets it; it emits nothing until a valid rendering arrives.
     */
    val renderingRelay: BehaviorRelay<ButtonWithWebviewPane.Rendering> = BehaviorRelay.create<ButtonWithWebviewPane.Rendering>()

    init {
        // Inject this view model's dependencies before loading the pane
        paneHostComponent.paneComponentBuilder().build().inject(this)
        viewModelScope.launch {
            pane = fetchPane(paneId)
            // Any other rendering type throws here, inside the coroutine, so the relay never gets
            // a value.
            val rendering = pane.buttonWithWebview ?: throw InvalidPaneException(
                errorMessage = "Pane rendering must be ButtonWithWebview. was ${pane.rendering}",
                paneId = pane.id,
                paneNodeId = pane.paneNodeId
            )
            renderingRelay.accept(rendering)
            events = rendering.events
            // If the rendering has no events, null is passed on.
            sendEvents(events?.onAppear)
        }
    }

    /**
     * Exit sends no events, unlike sendAction.
     */
    override fun onExit() {
        submitOutput(
            paneNodeId = pane.paneNodeId,
            output = PaneOutput.Output.ButtonWithWebview(exitActions),
            events = null
        )
    }

    /**
     * The event is always wrapped in a one-item list, so a null event gives a list holding null,
     * not an empty list.
     */
    internal fun sendAction(action: ButtonWithWebviewPane.Actions, event: SDKEvent?) {
        submitOutput(
            paneNodeId = pane.paneNodeId,
            output = PaneOutput.Output.ButtonWithWebview(action),
            events = listOf(event)
        )
    }
}
