/*
 * Defines the messages for a pane that asks the user to type values. Rendering carries what the
 * server shows: header parts, a repeated list of Prompt entries that each pair text with a
 * TextInput, buttons, the SDK events to fire and a display mode. Actions carries the user's reply
 * as a oneof of four actions, and in SubmitAction each Response pairs an input id with a value.
 * Each message's companion builds a descriptor that the generic encoder and merger walk, plus a
 * decodeWith that reads fields by number; UserInputPane itself declares no fields.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import java.util.ArrayList
import unnamed.FieldDescriptor
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** A pane that asks the user for input: credentials or other prompts, each a TextInput. */
data class UserInputPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the one descriptor its companion builds, not a per-instance copy.
     */
    override val descriptor: MessageDescriptor<UserInputPane> get() = Companion.descriptor
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    override operator fun plus(other: Message?): UserInputPane = MessageMerger.merge(this, other)

    /**
     * Holds everything the pane needs to draw itself. Every message field is nullable and prompts
     * defaults to an empty list, so a Rendering decoded from an empty message has nothing to show.
     * displayMode instead defaults to whatever entry fromValue(0) returns.
     */
    data class Rendering(
        val institution: RenderedInstitution? = null,
        val headerAsset: RenderedAssetAppearance? = null,
        val header: LocalizedString? = null,
        val prompts: List<Prompt> = emptyList(),
        val buttonDisclaimer: HyperlinkContent? = null,
        val button: ButtonContent? = null,
        val secondaryButton: ButtonContent? = null,
        val events: Events? = null,
        val displayMode: UserInputPromptDisplayMode = UserInputPromptDisplayMode.fromValue(0),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        // Every Rendering instance returns the single descriptor its companion builds on first
        // use.
        override val descriptor: MessageDescriptor<Rendering> get() = Companion.descriptor
        // Computed once per instance and then cached, so only the first read pays for walking the
        // nested prompts and events.
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)

        // One prompt: a label (field 1) and the input it describes (field 2). Either may be null
        // when absent.
        data class Prompt(
            val text: LocalizedString? = null,
            val input: TextInput? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Prompt> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): Prompt = MessageMerger.merge(this, other)

            companion object : Message.Companion<Prompt> {
                // Both the default instance and the descriptor come from initializers passed to
                // lazy, so each is built on first access and then reused.
                val defaultInstance: Prompt by lazy(RenderingPromptFactory)
                override val descriptor: MessageDescriptor<Prompt> by lazy(RenderingPromptDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): Prompt {
                    var text: LocalizedString? = null
                    var input: TextInput? = null
                    // Field 1 sets text and field 2 sets input. A repeated number overwrites, so
                    // the last value read is kept.
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> text = fieldValue as LocalizedString
                            2 -> input = fieldValue as TextInput
                        }
                    }
                    return Prompt(text, input, unknownFields)
                }
            }
        }

        // Lists the SDK events to fire. onAppear may hold several, while the submit tap and the
        // secondary button tap each hold at most one.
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
                /**
                 * Each call constructs a new Events, so callers never share an instance.
                 */
                val defaultInstance: Events by lazy {
                    // Built once, on the first read of defaultInstance; every later read returns
                    // this same object.
                    UserInputPane.Rendering.Events()
                }
                // Message descriptor listing the SDK events fired by the pane.
                override val descriptor: MessageDescriptor<Events> by lazy {
                    // Capacity 3 matches the three entries, which are numbered 1 to 3 in list order.
                    val fields = ArrayList<FieldDescriptor<UserInputPane.Rendering.Events, *>>(3)

                    // Only on_appear wraps the SDKEvent companion in FieldDescriptor.a.e. The on_submit_tap and
                    // on_secondary_button_tap entries pass FieldDescriptor.a.c directly. Keep this difference when editing any
                    // of the three.
                    fields += FieldDescriptor(
                        UserInputPane.Rendering.Events
                                .Companion::descriptor,
                        "on_appear", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                        UserInputPane.Rendering.Events::onAppear, false, "onAppear"
                    )
                    // on_submit_tap and on_secondary_button_tap are single messages, so unlike
                    // on_appear their type is not wrapped in Repeated.
                    fields += FieldDescriptor(
                        UserInputPane.Rendering.Events
                                .Companion::descriptor,
                        "on_submit_tap", 2, FieldDescriptor.Type.Message(SDKEvent.Companion),
                        UserInputPane.Rendering.Events::onSubmitTap, false, "onSubmitTap"
                    )
                    // on_secondary_button_tap, number 3, decodes into onSecondaryButtonTap, which
                    // stays null when the rendering has no event for that tap.
                    fields += FieldDescriptor(
                        UserInputPane.Rendering.Events
                                .Companion::descriptor,
                        "on_secondary_button_tap", 3, FieldDescriptor.Type.Message(SDKEvent.Companion),
                        UserInputPane.Rendering.Events::onSecondaryButtonTap, false, "onSecondaryButtonTap"
                    )

                    // Assembled once on first access; every Events instance then shares this
                    // descriptor through its descriptor getter.
                    MessageDescriptor(
                        UserInputPane.Rendering.Events::class,
                        UserInputPane.Rendering.Events.Companion,
                        fields
                    )
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): Events {
                    // Kept null until field 1 appears, so the builder exists only when at least
                    // one batch of events is added.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onSubmitTap: SDKEvent? = null
                    var onSecondaryButtonTap: SDKEvent? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each occurrence of field 1 may carry several events, passed as a
                            // Sequence, and appending to one builder keeps them in arrival order
                            // across occurrences. For example, batches [a, b] then [c] give
                            // onAppear [a, b, c].
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<SDKEvent>) }
                            2 -> onSubmitTap = fieldValue as SDKEvent
                            3 -> onSecondaryButtonTap = fieldValue as SDKEvent
                        }
                    }
                    // fixed turns the builder, or null when field 1 never arrived, into the list
                    // the constructor takes.
                    return Events(ListWithSize.Builder.fixed(onAppear), onSubmitTap, onSecondaryButtonTap, unknownFields)
                }
            }
        }

        companion object : Message.Companion<Rendering> {
            /**
             * Each call constructs a new Rendering, so callers never share an instance.
             */
            val defaultInstance: Rendering by lazy {
                // Built once, on the first read of defaultInstance, and returned for every later
                // read. It has no prompts and null for every message field.
                UserInputPane.Rendering()
            }
            // Message descriptor listing the proto fields of the pane rendering.
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                // Capacity 9 matches the nine entries added below.
                val fields = ArrayList<FieldDescriptor<UserInputPane.Rendering, *>>(9)

                // The field numbers here run 2, 4, 5 and on up to 11 in ascending order, and 1 and 3 do not
                // appear. Each number must stay unique within this list.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "institution", 2, FieldDescriptor.Type.Message(RenderedInstitution.Companion),
                    UserInputPane.Rendering::institution, false, "institution"
                )
                // header_asset uses number 4, and decodeWith reads 4 into headerAsset, so a change
                // here must be made there too.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "header_asset", 4, FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
                    UserInputPane.Rendering::headerAsset, false, "headerAsset"
                )
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "header", 5, FieldDescriptor.Type.Message(LocalizedString.Companion),
                    UserInputPane.Rendering::header, false, "header"
                )
                // prompts is the only repeated field in Rendering. Its Message type is wrapped in
                // Repeated, and the decoder collects it in a builder.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "prompts", 6, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(UserInputPane.Rendering.Prompt.Companion)),
                    UserInputPane.Rendering::prompts, false, "prompts"
                )
                // button_disclaimer is a HyperlinkContent message at number 7, which decodeWith
                // reads into buttonDisclaimer.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "button_disclaimer", 7, FieldDescriptor.Type.Message(HyperlinkContent.Companion),
                    UserInputPane.Rendering::buttonDisclaimer, false, "buttonDisclaimer"
                )
                // The button and secondary_button entries both use the ButtonContent companion. They differ
                // only in number (8 and 9), name and getter, so a mix-up between them would not show as a type
                // error.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "button", 8, FieldDescriptor.Type.Message(ButtonContent.Companion),
                    UserInputPane.Rendering::button, false, "button"
                )
                // secondary_button may be null even when button is set, since both default to null
                // in the constructor.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "secondary_button", 9, FieldDescriptor.Type.Message(ButtonContent.Companion),
                    UserInputPane.Rendering::secondaryButton, false, "secondaryButton"
                )
                // events nests the Events message above, whose own descriptor lists the three
                // event fields.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "events", 10, FieldDescriptor.Type.Message(UserInputPane.Rendering.Events.Companion),
                    UserInputPane.Rendering::events, false, "events"
                )
                // This is the only entry built with FieldDescriptor.a.a_2, taking the UserInputPromptDisplayMode companion
                // rather than passing through FieldDescriptor.a.c.
                fields += FieldDescriptor(
                    UserInputPane.Rendering.Companion::descriptor,
                    "display_mode", 11, FieldDescriptor.Type.Enum(UserInputPromptDisplayMode.Companion),
                    UserInputPane.Rendering::displayMode, false, "displayMode"
                )

                // Entries keep the order in which they were added, which here is ascending field
                // number.
                MessageDescriptor(
                    UserInputPane.Rendering::class,
                    UserInputPane.Rendering.Companion,
                    fields
                )
            }

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Rendering {
                // Each single-valued local starts at its constructor default, so any such field
                // missing from the input ends as it would in Rendering().
                var institution: RenderedInstitution? = null
                var headerAsset: RenderedAssetAppearance? = null
                var header: LocalizedString? = null
                // Null until the first field 6 arrives. After that, each occurrence appends its
                // prompts, so prompts split over several occurrences end up in one list in arrival
                // order.
                var prompts: ListWithSize.Builder<Prompt>? = null
                var buttonDisclaimer: HyperlinkContent? = null
                var button: ButtonContent? = null
                var secondaryButton: ButtonContent? = null
                var events: Events? = null
                // Starts at the same default as the constructor, so a message without field 11
                // decodes to the default display mode.
                var displayMode: UserInputPromptDisplayMode = UserInputPromptDisplayMode.fromValue(0)
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        2 -> institution = fieldValue as RenderedInstitution
                        4 -> headerAsset = fieldValue as RenderedAssetAppearance
                        5 -> header = fieldValue as LocalizedString
                        6 -> prompts = (prompts ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<Prompt>) }
                        7 -> buttonDisclaimer = fieldValue as HyperlinkContent
                        // Fields 8 and 9 share the ButtonContent type, so the cast cannot catch a
                        // swapped number; the number alone decides which button is set.
                        8 -> button = fieldValue as ButtonContent
                        9 -> secondaryButton = fieldValue as ButtonContent
                        10 -> events = fieldValue as Events
                        // The cast succeeds only if the decoder delivers a
                        // UserInputPromptDisplayMode; any other value here throws
                        // ClassCastException.
                        11 -> displayMode = fieldValue as UserInputPromptDisplayMode
                    }
                }
                // Arguments must follow the constructor's parameter order. button and
                // secondaryButton share a type, so swapping them would still compile.
                return Rendering(institution, headerAsset, header, ListWithSize.Builder.fixed(prompts), buttonDisclaimer, button, secondaryButton, events, displayMode, unknownFields)
            }
        }
    }

    /**
     * Holds the user's reply as at most one of four actions in the action oneof; action is null
     * when none was sent.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Actions> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)

        /**
         * Each getter yields its action only when action holds that case, and null otherwise. The
         * descriptor reads the oneof through these getters when encoding.
         */
        val submit: SubmitAction? get() = (action as? Action.Submit)?.value
        val exit: ExitAction? get() = (action as? Action.Exit)?.value
        val buttonDisclaimerTap: ButtonDisclaimerTapAction? get() = (action as? Action.ButtonDisclaimerTap)?.value
        val secondaryButtonTap: SecondaryButtonTapAction? get() = (action as? Action.SecondaryButtonTap)?.value

        /**
         * Each case wraps one action message. Field numbers 1 to 4 map to Submit, Exit,
         * ButtonDisclaimerTap and SecondaryButtonTap, in that order.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class Submit(submit: SubmitAction) : Action<SubmitAction>(submit)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
            class ButtonDisclaimerTap(buttonDisclaimerTap: ButtonDisclaimerTapAction) : Action<ButtonDisclaimerTapAction>(buttonDisclaimerTap)
            class SecondaryButtonTap(secondaryButtonTap: SecondaryButtonTapAction) : Action<SecondaryButtonTapAction>(secondaryButtonTap)
        }

        /**
         * Carries the submitted values as a repeated list of Response entries in field 1, empty by
         * default.
         */
        data class SubmitAction(
            val responses: List<Response> = emptyList(),
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<SubmitAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): SubmitAction = MessageMerger.merge(this, other)

            /**
             * Pairs an input id (field 1) with the value entered for it (field 2); both default to
             * the empty string.
             */
            data class Response(
                val inputId: String = "",
                val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap()
            ) : Message {
                override val descriptor: MessageDescriptor<Response> get() = Companion.descriptor
                override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
                override operator fun plus(other: Message?): Response = MessageMerger.merge(this, other)

                companion object : Message.Companion<Response> {
                    // The default instance and the descriptor both come from lazy initializers, so
                    // each is built on first access and then reused.
                    val defaultInstance: Response by lazy(SubmitActionResponseFactory)
                    override val descriptor: MessageDescriptor<Response> by lazy(SubmitActionResponseDescriptor)

                    @Suppress("UNCHECKED_CAST")
                    override fun decodeWith(u: MessageDecoder): Response {
                        var inputId: String = ""
                        var value: String = ""
                        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                // A later occurrence of either number overwrites the earlier one,
                                // so the last value read is kept.
                                1 -> inputId = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        return Response(inputId, value, unknownFields)
                    }
                }
            }

            companion object : Message.Companion<SubmitAction> {
                /**
                 * Each call constructs a new SubmitAction, so callers never share an instance.
                 */
                val defaultInstance: SubmitAction by lazy {
                    // Evaluated once, on the first read; later reads of defaultInstance return
                    // this same object.
                    UserInputPane.Actions.SubmitAction()
                }
                // Message descriptor listing the proto fields of the submit action.
                override val descriptor: MessageDescriptor<SubmitAction> by lazy {
                    // Capacity 1 matches the single entry added below.
                    val fields = ArrayList<FieldDescriptor<UserInputPane.Actions.SubmitAction, *>>(1)

                    // Here the Response companion is wrapped in FieldDescriptor.a.e, the same way prompts and on_appear are
                    // wrapped. Single-message entries elsewhere pass FieldDescriptor.a.c directly, so keep this wrapping when
                    // editing.
                    fields += FieldDescriptor(
                        UserInputPane.Actions.SubmitAction
                                .Companion::descriptor,
                        "responses", 1,
                        FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(UserInputPane.Actions.SubmitAction.Response.Companion)),
                        UserInputPane.Actions.SubmitAction::responses, false, "responses"
                    )

                    // Built once. Its single entry is numbered 1, the number decodeWith reads
                    // responses from.
                    MessageDescriptor(
                        UserInputPane.Actions.SubmitAction::class,
                        UserInputPane.Actions.SubmitAction.Companion,
                        fields
                    )
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): SubmitAction {
                    var responses: ListWithSize.Builder<Response>? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each occurrence of field 1 appends its responses to the same
                            // builder. For example, two occurrences with 2 and 1 responses give a
                            // SubmitAction with 3 responses in arrival order.
                            1 -> responses = (responses ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<Response>) }
                        }
                    }
                    // fixed receives null when no response arrived.
                    return SubmitAction(ListWithSize.Builder.fixed(responses), unknownFields)
                }
            }
        }

        /**
         * Exit declares no fields; its presence in the oneof is the whole message.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ExitAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ExitAction> {
                /**
                 * Each call constructs a new ExitAction, so callers never share an instance.
                 */
                val defaultInstance: ExitAction by lazy {
                    // Evaluated once, on the first read, and reused for every later read of
                    // defaultInstance.
                    UserInputPane.Actions.ExitAction()
                }
                // Message descriptor without any fields.
                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    // Capacity 0 matches the empty list. This message declares no fields, and a new result is
                    // built on every call.
                    val fields = ArrayList<FieldDescriptor<UserInputPane.Actions.ExitAction, *>>(0)

                    // The lazy delegate runs this block once, on the first read of descriptor, and
                    // returns the same MessageDescriptor on every later read.
                    MessageDescriptor(
                        UserInputPane.Actions.ExitAction::class,
                        UserInputPane.Actions.ExitAction.Companion,
                        fields
                    )
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    // Every field value is ignored, since this message declares none; only the
                    // unknown fields that readMessage returns are kept.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ExitAction(unknownFields)
                }
            }
        }

        /**
         * Declares no fields; its presence in the oneof is all it conveys.
         */
        data class ButtonDisclaimerTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonDisclaimerTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonDisclaimerTapAction> {
                /**
                 * Each call constructs a new ButtonDisclaimerTapAction, so callers never share an instance.
                 */
                val defaultInstance: ButtonDisclaimerTapAction by lazy {
                    UserInputPane.Actions.ButtonDisclaimerTapAction()
                }
                // Message descriptor without any fields.
                override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> by lazy {
                    // Capacity 0 matches the list staying empty, because this message declares no fields. A new
                    // list and result are built on every call.
                    val fields = ArrayList<FieldDescriptor<UserInputPane.Actions.ButtonDisclaimerTapAction, *>>(0)

                    // Built once, on the first read, and shared by every ButtonDisclaimerTapAction
                    // instance.
                    MessageDescriptor(
                        UserInputPane.Actions.ButtonDisclaimerTapAction::class,
                        UserInputPane.Actions.ButtonDisclaimerTapAction.Companion,
                        fields
                    )
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonDisclaimerTapAction {
                    // Discards each field value and keeps only the unknown fields that readMessage
                    // returns.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonDisclaimerTapAction(unknownFields)
                }
            }
        }

        /**
         * Also declares no fields; it sits at field 4 of the Actions oneof.
         */
        data class SecondaryButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<SecondaryButtonTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): SecondaryButtonTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<SecondaryButtonTapAction> {
                /**
                 * Each call constructs a new SecondaryButtonTapAction, so callers never share an instance.
                 */
                val defaultInstance: SecondaryButtonTapAction by lazy {
                    UserInputPane.Actions.SecondaryButtonTapAction()
                }
                // Message descriptor without any fields.
                override val descriptor: MessageDescriptor<SecondaryButtonTapAction> by lazy {
                    // Capacity 0 matches the list staying empty, because this message declares no fields. A new
                    // list and result are built on every call.
                    val fields =
                        ArrayList<FieldDescriptor<UserInputPane.Actions.SecondaryButtonTapAction, *>>(0)

                    // Assembled once; later reads of descriptor return this same object.
                    MessageDescriptor(
                        UserInputPane.Actions.SecondaryButtonTapAction::class,
                        UserInputPane.Actions.SecondaryButtonTapAction.Companion,
                        fields
                    )
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): SecondaryButtonTapAction {
                    // Same as the other field-less actions: values are ignored and only the
                    // unknown fields survive.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return SecondaryButtonTapAction(unknownFields)
                }
            }
        }

        companion object : Message.Companion<Actions> {
            /**
             * Each call constructs a new Actions, so callers never share an instance.
             */
            val defaultInstance: Actions by lazy {
                // Built once, on the first read of defaultInstance, with action null, and reused
                // afterward.
                UserInputPane.Actions()
            }
            // Message descriptor of the pane actions; each field is a oneof member.
            override val descriptor: MessageDescriptor<Actions> by lazy {
                // Capacity 4 matches the four entries, which are numbered 1 to 4 in list order.
                val fields = ArrayList<FieldDescriptor<UserInputPane.Actions, *>>(4)

                // These four entries are the only ones in these files that pass true as the sixth argument.
                // Every other descriptor passes false. The type comment ties this to oneof membership, so a
                // new action added here should also pass true.
                fields += FieldDescriptor(
                    UserInputPane.Actions.Companion::descriptor,
                    "submit", 1, FieldDescriptor.Type.Message(UserInputPane.Actions.SubmitAction.Companion),
                    UserInputPane.Actions::submit, true, "submit"
                )
                // exit is number 2 here and in decodeWith. Both places must agree, or an encoded
                // exit would decode as another action.
                fields += FieldDescriptor(
                    UserInputPane.Actions.Companion::descriptor,
                    "exit", 2, FieldDescriptor.Type.Message(UserInputPane.Actions.ExitAction.Companion),
                    UserInputPane.Actions::exit, true, "exit"
                )
                // The sixth argument is true for all four entries here, as it is for the oneof
                // members in PaneOutput and PaneRendering.
                fields += FieldDescriptor(
                    UserInputPane.Actions
                            .Companion::descriptor,
                    "button_disclaimer_tap", 3,
                    FieldDescriptor.Type.Message(UserInputPane.Actions.ButtonDisclaimerTapAction.Companion),
                    UserInputPane.Actions::buttonDisclaimerTap, true, "buttonDisclaimerTap"
                )
                fields += FieldDescriptor(
                    UserInputPane.Actions
                            .Companion::descriptor,
                    "secondary_button_tap", 4,
                    FieldDescriptor.Type.Message(UserInputPane.Actions.SecondaryButtonTapAction.Companion),
                    UserInputPane.Actions::secondaryButtonTap, true, "secondaryButtonTap"
                )

                // Lists only the four oneof members; Actions has no field outside the oneof.
                MessageDescriptor(
                    UserInputPane.Actions::class,
                    UserInputPane.Actions.Companion,
                    fields
                )
            }

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Actions {
                // Null until one of fields 1 to 4 arrives, so a message with none of them decodes
                // to Actions with no action.
                var action: Action<*>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each branch overwrites action, so when several members are present the
                        // last one read wins. For example, field 1 followed by field 2 gives
                        // Action.Exit.
                        1 -> action = Action.Submit(fieldValue as SubmitAction)
                        2 -> action = Action.Exit(fieldValue as ExitAction)
                        3 -> action = Action.ButtonDisclaimerTap(fieldValue as ButtonDisclaimerTapAction)
                        4 -> action = Action.SecondaryButtonTap(fieldValue as SecondaryButtonTapAction)
                    }
                }
                return Actions(action, unknownFields)
            }
        }
    }

    /**
     * The outer message declares no fields. Its default instance and descriptor come from lazy
     * initializers and are built once, on first access.
     */
    companion object : Message.Companion<UserInputPane> {
        val defaultInstance: UserInputPane by lazy(UserInputPaneFactory)
        override val descriptor: MessageDescriptor<UserInputPane> by lazy(UserInputPaneDescriptor)

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): UserInputPane {
            // Any fields present are ignored here; only the unknown fields that readMessage
            // returns end up in the result.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return UserInputPane(unknownFields)
        }
    }
}
