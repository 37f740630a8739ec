/*
 * Carries the user's result for one pane: paneNodeId (field 1) and at most one pane-specific
 * Actions message held in the sealed Output oneof, fields 3 to 8. The typed getters unwrap
 * whichever Output case is set, and the companion's descriptor refers to those getters, so
 * encoding reads the oneof through them. decodeWith goes the other way and wraps each decoded
 * Actions message in its Output case. Field 2 appears in neither the descriptor nor the decoder.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** What the user did on one pane, sent back to the server. */
data class PaneOutput(
    val paneNodeId: String = "",
    val output: Output<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<PaneOutput> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): PaneOutput = MessageMerger.merge(this, other)

    /**
     * Each getter returns the wrapped value only when output is that case, and null otherwise. For
     * example, with output = Output.UserInput(a), userInput is a and the other five are null.
     */
    val consent: ConsentPane.Actions? get() = (output as? Output.Consent)?.value
    val userInput: UserInputPane.Actions? get() = (output as? Output.UserInput)?.value
    val searchAndSelect: SearchAndSelectPane.Actions? get() = (output as? Output.SearchAndSelect)?.value
    val buttonList: ButtonListPane.Actions? get() = (output as? Output.ButtonList)?.value
    val userSelection: UserSelectionPane.Actions? get() = (output as? Output.UserSelection)?.value
    val buttonWithWebview: ButtonWithWebviewPane.Actions? get() = (output as? Output.ButtonWithWebview)?.value

    /**
     * Each subclass pairs one field number with its Actions type. Adding a pane kind needs a new
     * case here, a getter above, a descriptor entry and a decode branch, all using the same
     * number.
     */
    sealed class Output<V>(value: V) : Message.OneOf<V>(value) {
        class Consent(consent: ConsentPane.Actions) : Output<ConsentPane.Actions>(consent)
        class UserInput(userInput: UserInputPane.Actions) : Output<UserInputPane.Actions>(userInput)
        class SearchAndSelect(searchAndSelect: SearchAndSelectPane.Actions) : Output<SearchAndSelectPane.Actions>(searchAndSelect)
        class ButtonList(buttonList: ButtonListPane.Actions) : Output<ButtonListPane.Actions>(buttonList)
        class UserSelection(userSelection: UserSelectionPane.Actions) : Output<UserSelectionPane.Actions>(userSelection)
        class ButtonWithWebview(buttonWithWebview: ButtonWithWebviewPane.Actions) : Output<ButtonWithWebviewPane.Actions>(buttonWithWebview)
    }

    companion object : Message.Companion<PaneOutput> {
        val defaultInstance: PaneOutput by lazy { PaneOutput() }
        override val descriptor: MessageDescriptor<PaneOutput> by lazy {
            // In this descriptor the sixth argument is true for the six oneof members and false
            // for pane_node_id.
            MessageDescriptor(PaneOutput::class, this, listOf(
                FieldDescriptor(this::descriptor, "pane_node_id", 1, FieldDescriptor.Type.Primitive.String(), PaneOutput::paneNodeId, false, "paneNodeId"),
                FieldDescriptor(this::descriptor, "consent", 3, FieldDescriptor.Type.Message(ConsentPane.Actions.Companion), PaneOutput::consent, true, "consent"),
                FieldDescriptor(this::descriptor, "user_input", 4, FieldDescriptor.Type.Message(UserInputPane.Actions.Companion), PaneOutput::userInput, true, "userInput"),
                FieldDescriptor(this::descriptor, "search_and_select", 5, FieldDescriptor.Type.Message(SearchAndSelectPane.Actions.Companion), PaneOutput::searchAndSelect, true, "searchAndSelect"),
                FieldDescriptor(this::descriptor, "button_list", 6, FieldDescriptor.Type.Message(ButtonListPane.Actions.Companion), PaneOutput::buttonList, true, "buttonList"),
                FieldDescriptor(this::descriptor, "user_selection", 7, FieldDescriptor.Type.Message(UserSelectionPane.Actions.Companion), PaneOutput::userSelection, true, "userSelection"),
                FieldDescriptor(this::descriptor, "button_with_webview", 8, FieldDescriptor.Type.Message(ButtonWithWebviewPane.Actions.Companion), PaneOutput::buttonWithWebview, true, "buttonWithWebview"),
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): PaneOutput {
            var paneNodeId: String = ""
            var output: Output<*>? = null
            // For every field read, the decoder passes its number and decoded value. Numbers not
            // matched below, such as 2, set nothing here.
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    1 -> paneNodeId = fieldValue as String
                    // Each branch replaces output, so if several oneof members arrive, the last
                    // one read wins. For example, field 4 followed by field 6 leaves
                    // Output.ButtonList.
                    3 -> output = Output.Consent(fieldValue as ConsentPane.Actions)
                    4 -> output = Output.UserInput(fieldValue as UserInputPane.Actions)
                    5 -> output = Output.SearchAndSelect(fieldValue as SearchAndSelectPane.Actions)
                    6 -> output = Output.ButtonList(fieldValue as ButtonListPane.Actions)
                    7 -> output = Output.UserSelection(fieldValue as UserSelectionPane.Actions)
                    8 -> output = Output.ButtonWithWebview(fieldValue as ButtonWithWebviewPane.Actions)
                }
            }
            // output stays null when no member of the oneof was present.
            return PaneOutput(paneNodeId, output, unknownFields)
        }
    }
}
