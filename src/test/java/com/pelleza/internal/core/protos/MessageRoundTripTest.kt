package com.pelleza.internal.core.protos

import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartResponse
import com.pelleza.internal.core.protos.link.api.WebviewFallbackMode
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserInputPane
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.decodeFromByteArray
import unnamed.decodeFromJsonString
import unnamed.encodeToByteArray
import unnamed.encodeToJsonString

class MessageRoundTripTest {
    private val searchPane = SearchAndSelectPane.Rendering(
        initialItems = listOf(ListItem(id = "ins_1", title = LocalizedString(LocalizedString.KeyOrTranslation.Translation("First Bank")))),
        searchApi = SearchAndSelectPane.Rendering.SearchAPI(urlPath = "/search", extraHeaders = mapOf("X-Key" to "v")),
        events = SearchAndSelectPane.Rendering.Events(onAppear = listOf(SDKEvent("open")), onSubmit = SDKEvent("submit"))
    )
    private val start = LinkWorkflowStartResponse(
        workflowSessionId = "session",
        nextPane = PaneRendering("p1", "n1", PaneRendering.Rendering.SearchAndSelect(searchPane)),
        webviewFallback = LinkWorkflowStartResponse.WebviewFallback(WebviewFallbackMode.IN_PROCESS, "https://x")
    )

    @Test
    fun messagesSurviveTheBinaryAndJsonForms() {
        assertEquals(start, LinkWorkflowStartResponse.decodeFromByteArray(start.encodeToByteArray()))
        assertEquals(start, LinkWorkflowStartResponse.decodeFromJsonString(start.encodeToJsonString()))
    }

    @Test
    fun fieldNumbersOnTheWireAreTheDescriptors() {
        // selected_id is field 1 (tag 0x0a); the search pane's events are field 12 (tag 0x62).
        val submit = SearchAndSelectPane.Actions.SubmitAction("ab")
        assertArrayEquals(byteArrayOf(0x0a, 2, 'a'.code.toByte(), 'b'.code.toByte()), submit.encodeToByteArray())
        val events = SearchAndSelectPane.Rendering(events = SearchAndSelectPane.Rendering.Events(onSubmit = SDKEvent("s")))
        assertEquals(0x62, events.encodeToByteArray()[0].toInt())
    }

    @Test
    fun unknownFieldsAreKeptAndMergeFollowsProtobuf() {
        // A user input response (fields 1 and 2) read as a search submit (field 1 only) keeps field 2.
        val response = UserInputPane.Actions.SubmitAction.Response("user", "joe").encodeToByteArray()
        val submit = SearchAndSelectPane.Actions.SubmitAction.decodeFromByteArray(response)
        assertEquals("user", submit.selectedId)
        assertArrayEquals(response, submit.encodeToByteArray())

        val merged = SearchAndSelectPane.Rendering.Events(onAppear = listOf(SDKEvent("a")), onSubmit = SDKEvent("x")) +
            SearchAndSelectPane.Rendering.Events(onAppear = listOf(SDKEvent("b")), onSubmit = SDKEvent("y"))
        assertEquals(listOf(SDKEvent("a"), SDKEvent("b")), merged.onAppear)
        assertEquals(SDKEvent("y"), merged.onSubmit)
    }
}
