package com.pelleza.internal

import androidx.lifecycle.ViewModel
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonContent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.model.WorkflowPaneId

/** The view model of one pane of the workflow: loads its rendering and sends the user's output. */
abstract class PaneViewModel(
    val paneId: WorkflowPaneId,
    private val paneHostComponent: PaneHostComponent
) : ViewModel() {

    protected suspend fun fetchPane(paneId: WorkflowPaneId): PaneRendering = paneHostComponent.fetchPane(paneId)

    /** Sends [output] for the pane node [paneNodeId]; null entries of [events] are dropped. */
    protected fun submitOutput(paneNodeId: String, output: PaneOutput.Output<*>, events: List<SDKEvent?>?) {
        paneHostComponent.submitOutput(PaneOutput(paneNodeId = paneNodeId, output = output), events.orEmpty().filterNotNull())
    }

    protected fun sendEvents(events: List<SDKEvent>?) {
        if (!events.isNullOrEmpty()) paneHostComponent.sendEvents(events)
    }

    /** A button can be tapped when the pane has it and it has a label. */
    protected fun isButtonActionable(button: ButtonContent?): Boolean = button?.title != null

    /** The user left the pane (back or close). */
    abstract fun onExit()
}
