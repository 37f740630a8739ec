package com.pelleza.internal

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.model.WorkflowPaneId

/**
 * What the pane view models get from whatever hosts the panes (the link activity and its workflow
 * session): the panes the server sent, where the user's outputs go, and where events go.
 */
interface PaneHostComponent {
    fun paneComponentBuilder(): PaneComponent.Builder

    /** The rendering of [paneId], waiting until the workflow has it. */
    suspend fun fetchPane(paneId: WorkflowPaneId): PaneRendering

    /** Sends what the user did on a pane, with the pane's [events], on to the workflow's next step. */
    fun submitOutput(output: PaneOutput, events: List<SDKEvent>)

    /** Reports [events] to the app's event listener and to the server. */
    fun sendEvents(events: List<SDKEvent>)
}

/** Sets a pane view model's injected members (such as the search pane's [WorkflowApi]). */
interface PaneComponent {
    fun inject(viewModel: PaneViewModel)

    interface Builder {
        fun build(): PaneComponent
    }
}
