/*
 * Proto message types for a user selection pane. Rendering holds what is drawn and the events to
 * report, and Actions holds what the user did, as a oneof of submit, secondary-button tap or exit.
 * Each type follows the same pattern. A lazily built descriptor lists its fields by number.
 * decodeWith collects fields as the decoder reports them and builds an immutable instance. Every
 * field number the callback does not handle is returned by readMessage as an unknown field, which
 * the instance keeps. The top-level pane message itself has no fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** A pane listing items (such as accounts) for the user to select. */
data class UserSelectionPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The descriptor lives on the companion, so all instances share one; reading it triggers the
     * companion's lazy build on first use.
     */
    override val descriptor: MessageDescriptor<UserSelectionPane> get() = Companion.descriptor
    /**
     * Computed on first read and then cached. This is sound only because the data class is
     * immutable; copy() creates a new instance with its own cache.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    /**
     * Merging is delegated to the shared merger, which works from the descriptor's field list;
     * other is nullable, so a null other reaches the merger as well.
     */
    override operator fun plus(other: Message?): UserSelectionPane = MessageMerger.merge(this, other)

    /**
     * What the pane shows: header text, the selectable items, a main and a secondary button, and
     * the events to report on appear or on taps. Every field is optional, and selections defaults
     * to empty.
     */
    data class Rendering(
        val header: LocalizedString? = null,
        val selections: List<SelectionListItem> = emptyList(),
        val button: ButtonContent? = null,
        val secondaryButton: ButtonContent? = null,
        val events: Events? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Rendering> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)

        // Events the client reports for this pane. onAppear may hold several events; each tap
        // holds at most one.
        data class Events(
            val onAppear: List<SDKEvent> = emptyList(),
            val onSubmitTap: SDKEvent? = null,
            val onSecondaryButtonTap: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Events> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): Events = MessageMerger.merge(this, other)

            companion object : Message.Companion<Events> {
                // A shared all-defaults instance, built once on first use.
                val defaultInstance: Events by lazy { Events() }
                // Field numbers 1 to 3 must match the wire format. The this::descriptor argument
                // is a property reference rather than a read, so building the list does not
                // recurse into this lazy block.
                override val descriptor: MessageDescriptor<Events> by lazy {
                    MessageDescriptor(Events::class, this, listOf(
                        FieldDescriptor(this::descriptor, "on_appear", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)), Events::onAppear, false, "onAppear"),
                        FieldDescriptor(this::descriptor, "on_submit_tap", 2, FieldDescriptor.Type.Message(SDKEvent.Companion), Events::onSubmitTap, false, "onSubmitTap"),
                        FieldDescriptor(this::descriptor, "on_secondary_button_tap", 3, FieldDescriptor.Type.Message(SDKEvent.Companion), Events::onSecondaryButtonTap, false, "onSecondaryButtonTap"),
                    ))
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): Events {
                    // Repeated fields start as a null builder, created only when field 1 first
                    // appears. Field 1 may occur several times, and each occurrence is appended to
                    // the same builder.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onSubmitTap: SDKEvent? = null
                    var onSecondaryButtonTap: SDKEvent? = null
                    // readMessage calls the lambda once per known field, with the value already
                    // decoded to its type. It returns the fields the lambda did not handle.
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<SDKEvent>) }
                            // Plain assignment: if field 2 occurs more than once, only the last
                            // value read is kept.
                            2 -> onSubmitTap = fieldValue as SDKEvent
                            3 -> onSecondaryButtonTap = fieldValue as SDKEvent
                        }
                    }
                    // fixed turns the builder into the list field. It receives null when field 1
                    // never appeared.
                    return Events(ListWithSize.Builder.fixed(onAppear), onSubmitTap, onSecondaryButtonTap, unknownFields)
                }
            }
        }

        companion object : Message.Companion<Rendering> {
            val defaultInstance: Rendering by lazy { Rendering() }
            /**
             * Rendering's wire numbers: header 1, selections 2, button 3, secondary button 4,
             * events 5. Only selections is repeated.
             */
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                MessageDescriptor(Rendering::class, this, listOf(
                    FieldDescriptor(this::descriptor, "header", 1, FieldDescriptor.Type.Message(LocalizedString.Companion), Rendering::header, false, "header"),
                    FieldDescriptor(this::descriptor, "selections", 2, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SelectionListItem.Companion)), Rendering::selections, false, "selections"),
                    FieldDescriptor(this::descriptor, "button", 3, FieldDescriptor.Type.Message(ButtonContent.Companion), Rendering::button, false, "button"),
                    FieldDescriptor(this::descriptor, "secondary_button", 4, FieldDescriptor.Type.Message(ButtonContent.Companion), Rendering::secondaryButton, false, "secondaryButton"),
                    FieldDescriptor(this::descriptor, "events", 5, FieldDescriptor.Type.Message(Events.Companion), Rendering::events, false, "events"),
                ))
            }

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Rendering {
                var header: LocalizedString? = null
                var selections: ListWithSize.Builder<SelectionListItem>? = null
                var button: ButtonContent? = null
                var secondaryButton: ButtonContent? = null
                var events: Events? = null
                // Each known field is copied into a local; absent fields keep their null default.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> header = fieldValue as LocalizedString
                        // Each occurrence of field 2 adds its items to the same builder. Two
                        // occurrences of 3 and 2 items give one list of 5, in wire order.
                        2 -> selections = (selections ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<SelectionListItem>) }
                        3 -> button = fieldValue as ButtonContent
                        4 -> secondaryButton = fieldValue as ButtonContent
                        // Events is decoded by its own companion through this descriptor entry
                        // before it reaches here.
                        5 -> events = fieldValue as Events
                    }
                }
                // The argument order must match the constructor: header, selections, button,
                // secondaryButton, events, then unknown fields.
                return Rendering(header, ListWithSize.Builder.fixed(selections), button, secondaryButton, events, unknownFields)
            }
        }
    }

    /**
     * What the user did on this pane. At most one of submit, secondary-button tap or exit is set,
     * held in action.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Actions> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)

        /**
         * Each accessor returns the payload only when action is that case, and null otherwise. For
         * example, an Exit action gives null for submit and secondaryButtonTap.
         */
        val submit: SubmitAction? get() = (action as? Action.Submit)?.value
        val secondaryButtonTap: SecondaryButtonTapAction? get() = (action as? Action.SecondaryButtonTap)?.value
        val exit: ExitAction? get() = (action as? Action.Exit)?.value

        /**
         * One subclass per oneof member; each wraps its payload as the OneOf value.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class Submit(submit: SubmitAction) : Action<SubmitAction>(submit)
            class SecondaryButtonTap(secondaryButtonTap: SecondaryButtonTapAction) : Action<SecondaryButtonTapAction>(secondaryButtonTap)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
        }

        /**
         * The user's submitted choices, one Response per selected item.
         */
        data class SubmitAction(
            val responses: List<Response> = emptyList(),
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<SubmitAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): SubmitAction = MessageMerger.merge(this, other)

            /**
             * One selected item, identified by id. A missing id decodes as the default empty
             * string.
             */
            data class Response(
                val id: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message {
                override val descriptor: MessageDescriptor<Response> get() = Companion.descriptor
                override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
                override operator fun plus(other: Message?): Response = MessageMerger.merge(this, other)

                companion object : Message.Companion<Response> {
                    val defaultInstance: Response by lazy { Response() }
                    override val descriptor: MessageDescriptor<Response> by lazy {
                        MessageDescriptor(Response::class, this, listOf(
                            FieldDescriptor(this::descriptor, "id", 1, FieldDescriptor.Type.Primitive.String(), Response::id, false, "id"),
                        ))
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun decodeWith(u: MessageDecoder): Response {
                        var id: String = ""
                        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                1 -> id = fieldValue as String
                            }
                        }
                        // Unknown fields of the response travel with it, so a value sent in an
                        // unhandled field number is not dropped on decode.
                        return Response(id, unknownFields)
                    }
                }
            }

            companion object : Message.Companion<SubmitAction> {
                val defaultInstance: SubmitAction by lazy { SubmitAction() }
                override val descriptor: MessageDescriptor<SubmitAction> by lazy {
                    MessageDescriptor(SubmitAction::class, this, listOf(
                        FieldDescriptor(this::descriptor, "responses", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Response.Companion)), SubmitAction::responses, false, "responses"),
                    ))
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): SubmitAction {
                    var responses: ListWithSize.Builder<Response>? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Field 1 may repeat; each occurrence appends its responses in the
                            // order read.
                            1 -> responses = (responses ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<Response>) }
                        }
                    }
                    return SubmitAction(ListWithSize.Builder.fixed(responses), unknownFields)
                }
            }
        }

        /**
         * Carries no fields: the fact that this case is set is the whole message. Only unknown
         * fields are kept.
         */
        data class SecondaryButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<SecondaryButtonTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): SecondaryButtonTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<SecondaryButtonTapAction> {
                val defaultInstance: SecondaryButtonTapAction by lazy { SecondaryButtonTapAction() }
                // An empty field list, so readMessage hands every field it reads back as unknown.
                override val descriptor: MessageDescriptor<SecondaryButtonTapAction> by lazy {
                    MessageDescriptor(SecondaryButtonTapAction::class, this, listOf(
                    ))
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): SecondaryButtonTapAction {
                    // The lambda ignores everything; whatever field numbers arrive end up in
                    // unknownFields.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return SecondaryButtonTapAction(unknownFields)
                }
            }
        }

        /**
         * Like SecondaryButtonTapAction, an empty marker message whose presence in the oneof means
         * the user left the pane.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ExitAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ExitAction> {
                val defaultInstance: ExitAction by lazy { ExitAction() }
                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    MessageDescriptor(ExitAction::class, this, listOf(
                    ))
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ExitAction(unknownFields)
                }
            }
        }

        companion object : Message.Companion<Actions> {
            val defaultInstance: Actions by lazy { Actions() }
            override val descriptor: MessageDescriptor<Actions> by lazy {
                // The boolean argument is true only for these three entries, the members of the
                // action oneof; each entry reads its value through the matching nullable accessor.
                MessageDescriptor(Actions::class, this, listOf(
                    FieldDescriptor(this::descriptor, "submit", 1, FieldDescriptor.Type.Message(SubmitAction.Companion), Actions::submit, true, "submit"),
                    FieldDescriptor(this::descriptor, "secondary_button_tap", 2, FieldDescriptor.Type.Message(SecondaryButtonTapAction.Companion), Actions::secondaryButtonTap, true, "secondaryButtonTap"),
                    FieldDescriptor(this::descriptor, "exit", 3, FieldDescriptor.Type.Message(ExitAction.Companion), Actions::exit, true, "exit"),
                ))
            }

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Actions {
                var action: Action<*>? = null
                // Each of fields 1 to 3 replaces action, so if several arrive, the last one read
                // wins. If none arrives, action stays null.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> action = Action.Submit(fieldValue as SubmitAction)
                        2 -> action = Action.SecondaryButtonTap(fieldValue as SecondaryButtonTapAction)
                        3 -> action = Action.Exit(fieldValue as ExitAction)
                    }
                }
                // unknownFields holds every field number other than 1 to 3.
                return Actions(action, unknownFields)
            }
        }
    }

    companion object : Message.Companion<UserSelectionPane> {
        val defaultInstance: UserSelectionPane by lazy { UserSelectionPane() }
        override val descriptor: MessageDescriptor<UserSelectionPane> by lazy {
            // The pane message itself declares no fields; its content is carried by Rendering and
            // Actions.
            MessageDescriptor(UserSelectionPane::class, this, listOf(
            ))
        }

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): UserSelectionPane {
            // Nothing is decoded into fields; any data on the wire is kept only as unknown fields.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return UserSelectionPane(unknownFields)
        }
    }
}
