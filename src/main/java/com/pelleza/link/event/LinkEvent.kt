package com.pelleza.link.event

/** An event of the link flow (the server's SDK events), as the app's event listener gets it. */
data class LinkEvent(val eventName: String, val metadata: Map<String, String>)
