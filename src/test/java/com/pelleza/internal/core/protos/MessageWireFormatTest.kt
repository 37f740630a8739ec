/*
 * Checks that the generated pane messages use protobuf wire format. Field numbers come out as the
 * descriptors give them. Fields a message does not know survive a decode and a re-encode. The plus
 * operator merges two messages: repeated fields are appended and a set singular field on the right
 * wins.
 */
package com.pelleza.internal.core.protos

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserInputPane
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.decodeFromByteArray
import unnamed.encodeToByteArray

class MessageWireFormatTest {
    @Test
    fun fieldNumbersOnTheWireAreTheDescriptors() {
        // selected_id is field 1 (tag 0x0a); the search pane's events are field 12 (tag 0x62).
        val submit = SearchAndSelectPane.Actions.SubmitAction("ab")
        // Each tag is the field number shifted left three bits, combined with wire type 2
        // (length-delimited): (1 shl 3) or 2 = 10 = 0x0a. The length 2 and the two bytes follow.
        assertArrayEquals(byteArrayOf(0x0a, 2, 'a'.code.toByte(), 'b'.code.toByte()), submit.encodeToByteArray())
        val events = SearchAndSelectPane.Rendering(events = SearchAndSelectPane.Rendering.Events(onSubmit = SDKEvent("s")))
        // Only the first byte is checked. (12 shl 3) or 2 = 98 = 0x62, so the nested events
        // message must be the first thing written.
        assertEquals(0x62, events.encodeToByteArray()[0].toInt())
    }

    @Test
    fun unknownFieldsAreKeptAndMergeFollowsProtobuf() {
        // A user input response (fields 1 and 2) read as a search submit (field 1 only) keeps field 2.
        val response = UserInputPane.Actions.SubmitAction.Response("user", "joe").encodeToByteArray()
        val submit = SearchAndSelectPane.Actions.SubmitAction.decodeFromByteArray(response)
        assertEquals("user", submit.selectedId)
        // Equal byte arrays show that the unread field 2 is written back after field 1, not
        // dropped.
        assertArrayEquals(response, submit.encodeToByteArray())

        val merged = SearchAndSelectPane.Rendering.Events(onAppear = listOf(SDKEvent("a")), onSubmit = SDKEvent("x")) +
            SearchAndSelectPane.Rendering.Events(onAppear = listOf(SDKEvent("b")), onSubmit = SDKEvent("y"))
        // onAppear is repeated, so the merge concatenates left then right. onSubmit is singular,
        // so the right operand's value replaces the left's.
        assertEquals(listOf(SDKEvent("a"), SDKEvent("b")), merged.onAppear)
        assertEquals(SDKEvent("y"), merged.onSubmit)
    }
}
