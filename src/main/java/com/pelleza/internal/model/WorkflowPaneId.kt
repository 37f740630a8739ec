package com.pelleza.internal.model

/** The id of a pane in a workflow session (PaneRendering.id). */
data class WorkflowPaneId(val id: String)
