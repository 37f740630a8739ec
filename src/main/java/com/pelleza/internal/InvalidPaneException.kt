package com.pelleza.internal

/** A pane view model was given a rendering of another kind of pane. */
class InvalidPaneException(
    val errorMessage: String,
    val paneId: String,
    val paneNodeId: String
) : IllegalStateException("$errorMessage (pane $paneId, node $paneNodeId)")
