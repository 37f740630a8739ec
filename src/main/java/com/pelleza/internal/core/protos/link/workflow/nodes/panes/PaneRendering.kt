/*
 * Describes one pane as the server sends it: id (field 1), paneNodeId (field 2) and at most one
 * pane-specific Rendering message in the sealed Rendering oneof, fields 3 to 8. It mirrors
 * PaneOutput, with the same six pane kinds on the same numbers and Rendering types in place of
 * Actions types. Typed getters unwrap the active case and feed the descriptor for encoding, while
 * decodeWith wraps each decoded message back into its case.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** One pane of the workflow as the server sends it: its ids and what to show. */
data class PaneRendering(
    val id: String = "",
    val paneNodeId: String = "",
    val rendering: Rendering<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<PaneRendering> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): PaneRendering = MessageMerger.merge(this, other)

    /**
     * Returns the Consent value only when rendering holds that case, and null otherwise. The five
     * getters below follow the same rule for their own case.
     */
    val consent: ConsentPane.Rendering? get() = (rendering as? Rendering.Consent)?.value
    val userInput: UserInputPane.Rendering? get() = (rendering as? Rendering.UserInput)?.value
    val searchAndSelect: SearchAndSelectPane.Rendering? get() = (rendering as? Rendering.SearchAndSelect)?.value
    val buttonList: ButtonListPane.Rendering? get() = (rendering as? Rendering.ButtonList)?.value
    val userSelection: UserSelectionPane.Rendering? get() = (rendering as? Rendering.UserSelection)?.value
    val buttonWithWebview: ButtonWithWebviewPane.Rendering? get() = (rendering as? Rendering.ButtonWithWebview)?.value

    /**
     * This nested Rendering is the oneof wrapper. It is a different type from each pane's own
     * Rendering message that it wraps, such as ConsentPane.Rendering.
     */
    sealed class Rendering<V>(value: V) : Message.OneOf<V>(value) {
        class Consent(consent: ConsentPane.Rendering) : Rendering<ConsentPane.Rendering>(consent)
        class UserInput(userInput: UserInputPane.Rendering) : Rendering<UserInputPane.Rendering>(userInput)
        class SearchAndSelect(searchAndSelect: SearchAndSelectPane.Rendering) : Rendering<SearchAndSelectPane.Rendering>(searchAndSelect)
        class ButtonList(buttonList: ButtonListPane.Rendering) : Rendering<ButtonListPane.Rendering>(buttonList)
        class UserSelection(userSelection: UserSelectionPane.Rendering) : Rendering<UserSelectionPane.Rendering>(userSelection)
        class ButtonWithWebview(buttonWithWebview: ButtonWithWebviewPane.Rendering) : Rendering<ButtonWithWebviewPane.Rendering>(buttonWithWebview)
    }

    companion object : Message.Companion<PaneRendering> {
        val defaultInstance: PaneRendering by lazy { PaneRendering() }
        /**
         * The two id fields are plain strings passed false, and the six pane entries are passed
         * true, in line with their membership in the oneof.
         */
        override val descriptor: MessageDescriptor<PaneRendering> by lazy {
            MessageDescriptor(PaneRendering::class, this, listOf(
                FieldDescriptor(this::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(), PaneRendering::id, false, "id"),
                FieldDescriptor(this::descriptor, "pane_node_id", 2, FieldDescriptor.Type.Primitive.String(), PaneRendering::paneNodeId, false, "paneNodeId"),
                FieldDescriptor(this::descriptor, "consent", 3, FieldDescriptor.Type.Message(ConsentPane.Rendering.Companion), PaneRendering::consent, true, "consent"),
                FieldDescriptor(this::descriptor, "user_input", 4, FieldDescriptor.Type.Message(UserInputPane.Rendering.Companion), PaneRendering::userInput, true, "userInput"),
                FieldDescriptor(this::descriptor, "search_and_select", 5, FieldDescriptor.Type.Message(SearchAndSelectPane.Rendering.Companion), PaneRendering::searchAndSelect, true, "searchAndSelect"),
                FieldDescriptor(this::descriptor, "button_list", 6, FieldDescriptor.Type.Message(ButtonListPane.Rendering.Companion), PaneRendering::buttonList, true, "buttonList"),
                FieldDescriptor(this::descriptor, "user_selection", 7, FieldDescriptor.Type.Message(UserSelectionPane.Rendering.Companion), PaneRendering::userSelection, true, "userSelection"),
                FieldDescriptor(this::descriptor, "button_with_webview", 8, FieldDescriptor.Type.Message(ButtonWithWebviewPane.Rendering.Companion), PaneRendering::buttonWithWebview, true, "buttonWithWebview"),
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): PaneRendering {
            var id: String = ""
            var paneNodeId: String = ""
            // Starts as null, so a message with none of fields 3 to 8 decodes to a PaneRendering
            // without a rendering.
            var rendering: Rendering<*>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // A cast that does not match, for example a non-String value for field 1,
                    // throws ClassCastException and ends the decode.
                    1 -> id = fieldValue as String
                    2 -> paneNodeId = fieldValue as String
                    // Each branch overwrites rendering, so only the last oneof member read
                    // survives. A message carrying field 3 and then field 5 decodes to
                    // Rendering.SearchAndSelect.
                    3 -> rendering = Rendering.Consent(fieldValue as ConsentPane.Rendering)
                    4 -> rendering = Rendering.UserInput(fieldValue as UserInputPane.Rendering)
                    5 -> rendering = Rendering.SearchAndSelect(fieldValue as SearchAndSelectPane.Rendering)
                    6 -> rendering = Rendering.ButtonList(fieldValue as ButtonListPane.Rendering)
                    7 -> rendering = Rendering.UserSelection(fieldValue as UserSelectionPane.Rendering)
                    8 -> rendering = Rendering.ButtonWithWebview(fieldValue as ButtonWithWebviewPane.Rendering)
                }
            }
            // Absent string fields stay empty, matching the constructor defaults, so an empty
            // message decodes to the same field values as defaultInstance.
            return PaneRendering(id, paneNodeId, rendering, unknownFields)
        }
    }
}
