/*
 * The message types of a button-list pane. The outer ButtonListPane has no fields of its own;
 * Rendering carries what the pane shows, with the events tied to it, and Actions carries what the
 * user did. Rendering.Events holds a list of events for the pane appearing and one optional event
 * per button. Actions holds a single oneof, Action, whose six cases are five button taps and an
 * exit, each an empty message. Every decodeWith gathers fields into locals through readMessage and
 * then builds the immutable data class. Defaults and descriptors come from lazy initializers such
 * as ButtonListPaneFactory.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** A pane offering up to five buttons to choose from. */
data class ButtonListPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Reads the companion's descriptor, so every instance shares one.
     */
    override val descriptor: MessageDescriptor<ButtonListPane> get() = Companion.descriptor
    /**
     * Worked out on first read and then kept; the message is immutable.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    /**
     * a + b gives MessageMerger.merge(a, b), with a null b passed on as it is.
     */
    override operator fun plus(other: Message?): ButtonListPane = MessageMerger.merge(this, other)

    /**
     * Every field defaults to null or empty, so decoding empty bytes gives a value equal to
     * Rendering().
     */
    data class Rendering(
        val institution: RenderedInstitution? = null,
        val message: LocalizedString? = null,
        val messageDetail: LocalizedString? = null,
        val buttonOne: ButtonContent? = null,
        val buttonTwo: ButtonContent? = null,
        val buttonThree: ButtonContent? = null,
        val buttonFour: ButtonContent? = null,
        val buttonFive: ButtonContent? = null,
        val disclaimer: LocalizedString? = null,
        val events: Events? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        // Like the outer type, these three members defer to the companion and MessageMerger.
        override val descriptor: MessageDescriptor<Rendering> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)

        // onAppear is the one repeated field; each tap event is a single optional message.
        data class Events(
            val onAppear: List<SDKEvent> = emptyList(),
            val onButtonOneTap: SDKEvent? = null,
            val onButtonTwoTap: SDKEvent? = null,
            val onButtonThreeTap: SDKEvent? = null,
            val onButtonFourTap: SDKEvent? = null,
            val onButtonFiveTap: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Events> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): Events = MessageMerger.merge(this, other)

            companion object : Message.Companion<Events> {
                // Both the default and the descriptor are built once, on first use, by the
                // initializers passed to lazy.
                val defaultInstance: Events by lazy(ButtonListPaneRenderingEventsFactory)
                override val descriptor: MessageDescriptor<Events> by lazy(ButtonListPaneRenderingEventsDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): Events {
                    // A builder rather than a list, because repeated elements can arrive over
                    // several reads; it stays null until the first one.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onButtonOneTap: SDKEvent? = null
                    var onButtonTwoTap: SDKEvent? = null
                    var onButtonThreeTap: SDKEvent? = null
                    var onButtonFourTap: SDKEvent? = null
                    var onButtonFiveTap: SDKEvent? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each read appends its sequence, so reads of three events and then
                            // two leave five, in wire order.
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<SDKEvent>) }
                            2 -> onButtonOneTap = fieldValue as SDKEvent
                            3 -> onButtonTwoTap = fieldValue as SDKEvent
                            // Field numbers jump from 3 to 5: button three's event is field 5,
                            // four's is 6 and five's is 7, and this when reads no field 4.
                            5 -> onButtonThreeTap = fieldValue as SDKEvent
                            6 -> onButtonFourTap = fieldValue as SDKEvent
                            7 -> onButtonFiveTap = fieldValue as SDKEvent
                        }
                    }
                    // fixed turns the builder, or null when field 1 never appeared, into the
                    // stored list.
                    return Events(ListWithSize.Builder.fixed(onAppear), onButtonOneTap, onButtonTwoTap, onButtonThreeTap, onButtonFourTap, onButtonFiveTap, unknownFields)
                }
            }
        }

        companion object : Message.Companion<Rendering> {
            /**
             * Built once, on first use, like the Events companion's.
             */
            val defaultInstance: Rendering by lazy(ButtonListPaneRenderingFactory)
            override val descriptor: MessageDescriptor<Rendering> by lazy(ButtonListPaneRenderingDescriptor)

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Rendering {
                // Each local starts null, so a field absent from the bytes stays null in the
                // result.
                var institution: RenderedInstitution? = null
                var message: LocalizedString? = null
                var messageDetail: LocalizedString? = null
                var buttonOne: ButtonContent? = null
                var buttonTwo: ButtonContent? = null
                var buttonThree: ButtonContent? = null
                var buttonFour: ButtonContent? = null
                var buttonFive: ButtonContent? = null
                var disclaimer: LocalizedString? = null
                var events: Events? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // The numbers read are 2 and 6 to 14; numbers 1, 3, 4 and 5 are not
                        // assigned by this when.
                        2 -> institution = fieldValue as RenderedInstitution
                        6 -> message = fieldValue as LocalizedString
                        7 -> messageDetail = fieldValue as LocalizedString
                        // Buttons one to five are fields 8 to 12 in order; a missing button stays
                        // null.
                        8 -> buttonOne = fieldValue as ButtonContent
                        9 -> buttonTwo = fieldValue as ButtonContent
                        10 -> buttonThree = fieldValue as ButtonContent
                        11 -> buttonFour = fieldValue as ButtonContent
                        12 -> buttonFive = fieldValue as ButtonContent
                        13 -> disclaimer = fieldValue as LocalizedString
                        // fieldValue is already a decoded Events here; the cast needs field 14 to
                        // be typed as Events in the descriptor.
                        14 -> events = fieldValue as Events
                    }
                }
                // The arguments follow the constructor's order, not the field numbers.
                return Rendering(institution, message, messageDetail, buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, disclaimer, events, unknownFields)
            }
        }
    }

    /**
     * A oneof holds at most one case, and null means no action was set.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Actions> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)

        /**
         * Each getter is non-null only for its own case: with action = Action.Exit(e), exit is e
         * and all five tap getters are null.
         */
        val buttonOneTap: ButtonOneTapAction? get() = (action as? Action.ButtonOneTap)?.value
        val buttonTwoTap: ButtonTwoTapAction? get() = (action as? Action.ButtonTwoTap)?.value
        val buttonThreeTap: ButtonThreeTapAction? get() = (action as? Action.ButtonThreeTap)?.value
        val buttonFourTap: ButtonFourTapAction? get() = (action as? Action.ButtonFourTap)?.value
        val buttonFiveTap: ButtonFiveTapAction? get() = (action as? Action.ButtonFiveTap)?.value
        val exit: ExitAction? get() = (action as? Action.Exit)?.value

        /**
         * Each case hands what it carries to Message.OneOf as value, which the getters above read
         * back.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class ButtonOneTap(buttonOneTap: ButtonOneTapAction) : Action<ButtonOneTapAction>(buttonOneTap)
            class ButtonTwoTap(buttonTwoTap: ButtonTwoTapAction) : Action<ButtonTwoTapAction>(buttonTwoTap)
            class ButtonThreeTap(buttonThreeTap: ButtonThreeTapAction) : Action<ButtonThreeTapAction>(buttonThreeTap)
            class ButtonFourTap(buttonFourTap: ButtonFourTapAction) : Action<ButtonFourTapAction>(buttonFourTap)
            class ButtonFiveTap(buttonFiveTap: ButtonFiveTapAction) : Action<ButtonFiveTapAction>(buttonFiveTap)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
        }

        /**
         * The tap actions carry no fields; which case is set is all the information an action
         * holds.
         */
        data class ButtonOneTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonOneTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonOneTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonOneTapAction> {
                val defaultInstance: ButtonOneTapAction by lazy(ButtonOneTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonOneTapAction> by lazy(ButtonOneTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonOneTapAction {
                    // No named fields, so the callback ignores every field and only readMessage's
                    // unknown fields are kept.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonOneTapAction(unknownFields)
                }
            }
        }

        /**
         * Same empty shape as ButtonOneTapAction; only the Action case tells the two apart.
         */
        data class ButtonTwoTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonTwoTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonTwoTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonTwoTapAction> {
                val defaultInstance: ButtonTwoTapAction by lazy(ButtonTwoTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonTwoTapAction> by lazy(ButtonTwoTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonTwoTapAction {
                    // Nothing to assign; the result holds only unknown fields.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonTwoTapAction(unknownFields)
                }
            }
        }

        /**
         * Empty, like the other tap actions.
         */
        data class ButtonThreeTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonThreeTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonThreeTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonThreeTapAction> {
                val defaultInstance: ButtonThreeTapAction by lazy(ButtonThreeTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonThreeTapAction> by lazy(ButtonThreeTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonThreeTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonThreeTapAction(unknownFields)
                }
            }
        }

        /**
         * Empty, like the other tap actions.
         */
        data class ButtonFourTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonFourTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonFourTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonFourTapAction> {
                val defaultInstance: ButtonFourTapAction by lazy(ButtonFourTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonFourTapAction> by lazy(ButtonFourTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonFourTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonFourTapAction(unknownFields)
                }
            }
        }

        /**
         * Empty, like the other tap actions.
         */
        data class ButtonFiveTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonFiveTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonFiveTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonFiveTapAction> {
                val defaultInstance: ButtonFiveTapAction by lazy(ButtonFiveTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonFiveTapAction> by lazy(ButtonFiveTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonFiveTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonFiveTapAction(unknownFields)
                }
            }
        }

        /**
         * Also empty; the Exit case of Action is all it marks.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ExitAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ExitAction> {
                val defaultInstance: ExitAction by lazy(ExitActionFactory)
                override val descriptor: MessageDescriptor<ExitAction> by lazy(ExitActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ExitAction(unknownFields)
                }
            }
        }

        companion object : Message.Companion<Actions> {
            /**
             * Built once, on first use, by the initializers passed to lazy.
             */
            val defaultInstance: Actions by lazy(ButtonListPaneActionsFactory)
            override val descriptor: MessageDescriptor<Actions> by lazy(ButtonListPaneActionsDescriptor)

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Actions {
                // Stays null if none of fields 1 to 6 appears.
                var action: Action<*>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Fields 1 to 6 map to the cases in declaration order. Each read replaces
                        // the last, so bytes with field 2 and then field 6 decode to Action.Exit,
                        // and the result always holds one case or none.
                        1 -> action = Action.ButtonOneTap(fieldValue as ButtonOneTapAction)
                        2 -> action = Action.ButtonTwoTap(fieldValue as ButtonTwoTapAction)
                        3 -> action = Action.ButtonThreeTap(fieldValue as ButtonThreeTapAction)
                        4 -> action = Action.ButtonFourTap(fieldValue as ButtonFourTapAction)
                        5 -> action = Action.ButtonFiveTap(fieldValue as ButtonFiveTapAction)
                        6 -> action = Action.Exit(fieldValue as ExitAction)
                    }
                }
                // Only the last case read survives into the constructed Actions.
                return Actions(action, unknownFields)
            }
        }
    }

    /**
     * The outer message's companion; its default and descriptor are also built lazily, on first
     * use.
     */
    companion object : Message.Companion<ButtonListPane> {
        val defaultInstance: ButtonListPane by lazy(ButtonListPaneFactory)
        override val descriptor: MessageDescriptor<ButtonListPane> by lazy(ButtonListPaneDescriptor)

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): ButtonListPane {
            // ButtonListPane has no named fields, so decoding keeps only what readMessage returns
            // as unknown fields.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return ButtonListPane(unknownFields)
        }
    }
}
