/*
 * Defines the consent pane's messages as immutable data classes, each paired with a companion that
 * supplies a default instance, a descriptor and a decodeWith that rebuilds the message from a
 * MessageDecoder. Decoding works by calling readMessage with a callback that switches on field
 * numbers. The callback casts each value to an already built child message, such as Section or
 * Events, or to a sequence of them. Repeated and map fields are gathered in builders and turned
 * into lists or maps only after the read returns. Actions holds one of five empty action messages
 * as a sealed one-of, and DisclaimerText maps string keys to Actions.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.FieldDescriptor
import unnamed.ListWithSize
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.ProtoMap
import unnamed.UnknownField
import unnamed.BinaryMessageEncoder

/** A pane asking the user to agree: sections of text, a disclaimer with links, and buttons. */
data class ConsentPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Reads through to the companion's lazily built descriptor, so every instance shares one
     * descriptor object instead of holding its own.
     */
    override val descriptor: MessageDescriptor<ConsentPane> get() = Companion.descriptor
    /**
     * BinaryMessageEncoder computes the encoded size on first read, and the result is cached for
     * this instance. The cache stays correct because every constructor property is a val.
     */
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
    /**
     * Combining this pane with another message is handed entirely to MessageMerger, and the result
     * is typed as ConsentPane.
     */
    override operator fun plus(other: Message?): ConsentPane = MessageMerger.merge(this, other)

    /**
     * Content used to draw the pane. Every property defaults to null or empty, so a message
     * missing any field still constructs. The decoder maps field numbers 1 to 8 in declaration
     * order, with buttonDisclaimerText as field 8.
     */
    data class Rendering(
        val headerAsset: RenderedAssetAppearance? = null,
        val header: LocalizedString? = null,
        val sections: List<Section> = emptyList(),
        val buttonDisclaimer: HyperlinkContent? = null,
        val button: ButtonContent? = null,
        val secondaryButton: ButtonContent? = null,
        val events: Events? = null,
        val buttonDisclaimerText: DisclaimerText? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Rendering> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(this, other)

        // One block of body text: field 1 is the header and field 2 the description, and both are
        // optional.
        data class Section(
            val header: LocalizedString? = null,
            val description: LocalizedString? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Section> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): Section = MessageMerger.merge(this, other)

            companion object : Message.Companion<Section> {
                // The function passed to lazy builds this on first access, and later reads reuse
                // the same instance.
                val defaultInstance: Section by lazy(RenderingSectionFactory)
                // Also created once on first use. The descriptor getter on each Section instance
                // returns this value.
                override val descriptor: MessageDescriptor<Section> by lazy(RenderingSectionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): Section {
                    var header: LocalizedString? = null
                    var description: LocalizedString? = null
                    // Field numbers other than 1 and 2 match no branch and leave both locals
                    // untouched. Whatever readMessage returns is kept as unknownFields.
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // If field 1 appears twice, the second value replaces the first, so
                            // the last header read wins.
                            1 -> header = fieldValue as LocalizedString
                            2 -> description = fieldValue as LocalizedString
                        }
                    }
                    // Arguments are positional and must follow the order of the constructor's
                    // declaration.
                    return Section(header, description, unknownFields)
                }
            }
        }

        // Events tied to this pane: a list for field 1, fired on appearance, and one optional
        // event per tap for fields 2 to 5.
        data class Events(
            val onAppear: List<SDKEvent> = emptyList(),
            val onButtonDisclaimerTap: SDKEvent? = null,
            val onButtonTap: SDKEvent? = null,
            val onSecondaryButtonTap: SDKEvent? = null,
            val onSecondaryDisclaimerButtonTap: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<Events> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): Events = MessageMerger.merge(this, other)

            companion object : Message.Companion<Events> {
                val defaultInstance: Events by lazy(RenderingEventsFactory)
                override val descriptor: MessageDescriptor<Events> by lazy(RenderingEventsDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): Events {
                    // Stays null until field 1 arrives, so a message without that field never
                    // allocates a builder.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onButtonDisclaimerTap: SDKEvent? = null
                    var onButtonTap: SDKEvent? = null
                    var onSecondaryButtonTap: SDKEvent? = null
                    var onSecondaryDisclaimerButtonTap: SDKEvent? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each occurrence supplies a sequence whose items are appended to the
                            // same builder. Two occurrences carrying 2 and 3 events give 5 events,
                            // in arrival order.
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<SDKEvent>) }
                            2 -> onButtonDisclaimerTap = fieldValue as SDKEvent
                            3 -> onButtonTap = fieldValue as SDKEvent
                            4 -> onSecondaryButtonTap = fieldValue as SDKEvent
                            5 -> onSecondaryDisclaimerButtonTap = fieldValue as SDKEvent
                        }
                    }
                    // The builder, which may still be null, is fixed into the list only after the
                    // whole message has been read, so items from every occurrence are included.
                    return Events(ListWithSize.Builder.fixed(onAppear), onButtonDisclaimerTap, onButtonTap, onSecondaryButtonTap, onSecondaryDisclaimerButtonTap, unknownFields)
                }
            }
        }

        companion object : Message.Companion<Rendering> {
            /**
             * Built on first access by the function given to lazy, like the nested defaults.
             */
            val defaultInstance: Rendering by lazy(RenderingFactory)
            override val descriptor: MessageDescriptor<Rendering> by lazy(RenderingDescriptor)

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Rendering {
                var headerAsset: RenderedAssetAppearance? = null
                var header: LocalizedString? = null
                // One builder is shared by all occurrences of field 3, using the same pattern as
                // onAppear in Events.
                var sections: ListWithSize.Builder<Section>? = null
                var buttonDisclaimer: HyperlinkContent? = null
                var button: ButtonContent? = null
                var secondaryButton: ButtonContent? = null
                var events: Events? = null
                var buttonDisclaimerText: DisclaimerText? = null
                // The callback only writes the locals above. Nothing is constructed until
                // readMessage returns.
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> headerAsset = fieldValue as RenderedAssetAppearance
                        2 -> header = fieldValue as LocalizedString
                        // Sections accumulate across occurrences, and their arrival order becomes
                        // their order in the list.
                        3 -> sections = (sections ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<Section>) }
                        4 -> buttonDisclaimer = fieldValue as HyperlinkContent
                        5 -> button = fieldValue as ButtonContent
                        6 -> secondaryButton = fieldValue as ButtonContent
                        // The value arrives as an already decoded Events. A second occurrence
                        // replaces the first rather than being merged with it.
                        7 -> events = fieldValue as Events
                        8 -> buttonDisclaimerText = fieldValue as DisclaimerText
                    }
                }
                // Eight content arguments come first, then unknownFields, in constructor order.
                // Swapping two arguments of the same type, such as button and secondaryButton,
                // would still compile but would put each value in the wrong property.
                return Rendering(headerAsset, header, ListWithSize.Builder.fixed(sections), buttonDisclaimer, button, secondaryButton, events, buttonDisclaimerText, unknownFields)
            }
        }
    }

    /**
     * Disclaimer text, read from field 1, plus a table of Actions keyed by string, read from map
     * field 2.
     */
    data class DisclaimerText(
        val attributedText: AttributedLocalizedString? = null,
        val additionalActions: Map<String, Actions> = emptyMap(),
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<DisclaimerText> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): DisclaimerText = MessageMerger.merge(this, other)

        /**
         * The shape of one additionalActions entry as it is read: key is field 1 and value is
         * field 2.
         */
        data class AdditionalActionsEntry(
            val key: String = "",
            val value: Actions? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<AdditionalActionsEntry> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): AdditionalActionsEntry = MessageMerger.merge(this, other)

            companion object : Message.Companion<AdditionalActionsEntry> {
                val defaultInstance: AdditionalActionsEntry by lazy(AdditionalActionsEntryFactory)
                override val descriptor: MessageDescriptor<AdditionalActionsEntry> by lazy(AdditionalActionsEntryDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): AdditionalActionsEntry {
                    // The key keeps its default when field 1 is absent, so an entry can decode
                    // without one.
                    var key: String = ""
                    var value: Actions? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> key = fieldValue as String
                            2 -> value = fieldValue as Actions
                        }
                    }
                    return AdditionalActionsEntry(key, value, unknownFields)
                }
            }
        }

        companion object : Message.Companion<DisclaimerText> {
            val defaultInstance: DisclaimerText by lazy(DisclaimerTextFactory)
            override val descriptor: MessageDescriptor<DisclaimerText> by lazy(DisclaimerTextDescriptor)

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): DisclaimerText {
                var attributedText: AttributedLocalizedString? = null
                // Raw entries are collected here and turned into a map only after the read has
                // finished.
                var additionalActions: ProtoMap.Builder<String, Actions>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> attributedText = fieldValue as AttributedLocalizedString
                        // Every occurrence of field 2 appends its entries to the same list. How
                        // duplicate keys resolve is left to ProtoMap.
                        2 -> additionalActions = (additionalActions ?: ProtoMap.Builder()).apply { entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, Actions>>) }
                    }
                }
                // If field 2 never arrived, the property is emptyMap(). Otherwise the collected
                // entries are wrapped in a ProtoMap.
                return DisclaimerText(attributedText, additionalActions?.let { ProtoMap<String, Actions>(it.entries) } ?: emptyMap(), unknownFields)
            }
        }
    }

    /**
     * Wraps at most one choice among five action messages that have no fields.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val descriptor: MessageDescriptor<Actions> get() = Companion.descriptor
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
        override operator fun plus(other: Message?): Actions = MessageMerger.merge(this, other)

        /**
         * Each accessor here returns the payload only when action is the matching case, and null
         * otherwise. For example, with action = Action.Exit(e), exit returns e and the other four
         * return null.
         */
        val buttonDisclaimerTap: ButtonDisclaimerTapAction? get() = (action as? Action.ButtonDisclaimerTap)?.value
        val buttonTap: ButtonTapAction? get() = (action as? Action.ButtonTap)?.value
        val secondaryButtonTap: SecondaryButtonTapAction? get() = (action as? Action.SecondaryButtonTap)?.value
        val exit: ExitAction? get() = (action as? Action.Exit)?.value
        val secondaryButtonDisclaimerTap: SecondaryButtonDisclaimerTapAction? get() = (action as? Action.SecondaryButtonDisclaimerTap)?.value

        /**
         * Being sealed lets a when over Action cover all five cases without an else branch.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class ButtonDisclaimerTap(buttonDisclaimerTap: ButtonDisclaimerTapAction) : Action<ButtonDisclaimerTapAction>(buttonDisclaimerTap)
            class ButtonTap(buttonTap: ButtonTapAction) : Action<ButtonTapAction>(buttonTap)
            class SecondaryButtonTap(secondaryButtonTap: SecondaryButtonTapAction) : Action<SecondaryButtonTapAction>(secondaryButtonTap)
            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
            class SecondaryButtonDisclaimerTap(secondaryButtonDisclaimerTap: SecondaryButtonDisclaimerTapAction) : Action<SecondaryButtonDisclaimerTapAction>(secondaryButtonDisclaimerTap)
        }

        /**
         * Declares no fields, so its meaning comes from which Actions case holds it. A decode
         * keeps only unknownFields.
         */
        data class ButtonDisclaimerTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonDisclaimerTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonDisclaimerTapAction> {
                val defaultInstance: ButtonDisclaimerTapAction by lazy(ButtonDisclaimerTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> by lazy(ButtonDisclaimerTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonDisclaimerTapAction {
                    // The callback ignores every value because this message declares no fields.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonDisclaimerTapAction(unknownFields)
                }
            }
        }

        /**
         * Another action message with no fields, selected by field 2 of Actions.
         */
        data class ButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ButtonTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ButtonTapAction> {
                val defaultInstance: ButtonTapAction by lazy(ButtonTapActionFactory)
                override val descriptor: MessageDescriptor<ButtonTapAction> by lazy(ButtonTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ButtonTapAction {
                    // As with the other empty actions, only what readMessage returns is kept.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonTapAction(unknownFields)
                }
            }
        }

        /**
         * A case with no fields, selected by field 3 of Actions.
         */
        data class SecondaryButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<SecondaryButtonTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): SecondaryButtonTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<SecondaryButtonTapAction> {
                val defaultInstance: SecondaryButtonTapAction by lazy(SecondaryButtonTapActionFactory)
                override val descriptor: MessageDescriptor<SecondaryButtonTapAction> by lazy(SecondaryButtonTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): SecondaryButtonTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return SecondaryButtonTapAction(unknownFields)
                }
            }
        }

        /**
         * A case with no fields, selected by field 4 of Actions.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<ExitAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<ExitAction> {
                // Supplies the default instance of the message.
                /**
                 * Constructs a fresh instance on each call; nothing is cached here.
                 */
                val defaultInstance: ExitAction by lazy {
                    // The lazy delegate runs this constructor once, on first access, and returns
                    // that same instance on later reads.
                    ConsentPane.Actions.ExitAction()
                }
                // Builds the message descriptor; this message has no fields.
                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    // Zero-capacity list: the message is known only by its type, never by content.
                    val fieldList = ArrayList<FieldDescriptor<ConsentPane.Actions.ExitAction, *>>(0)
                    // Links the class, its companion (used as the decoder) and the empty field
                    // list into one descriptor.
                    MessageDescriptor(
                      ConsentPane.Actions.ExitAction::class,
                      ConsentPane.Actions.ExitAction.Companion,
                      fieldList
                    )
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    // Nothing is assigned in the callback, since the descriptor lists no fields.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ExitAction(unknownFields)
                }
            }
        }

        /**
         * A case with no fields, selected by field 5 of Actions.
         */
        data class SecondaryButtonDisclaimerTapAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap()
        ) : Message {
            override val descriptor: MessageDescriptor<SecondaryButtonDisclaimerTapAction> get() = Companion.descriptor
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }
            override operator fun plus(other: Message?): SecondaryButtonDisclaimerTapAction = MessageMerger.merge(this, other)

            companion object : Message.Companion<SecondaryButtonDisclaimerTapAction> {
                val defaultInstance: SecondaryButtonDisclaimerTapAction by lazy(SecondaryButtonDisclaimerTapActionFactory)
                override val descriptor: MessageDescriptor<SecondaryButtonDisclaimerTapAction> by lazy(SecondaryButtonDisclaimerTapActionDescriptor)

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: MessageDecoder): SecondaryButtonDisclaimerTapAction {
                    // Only what readMessage returns is kept, as with the other empty actions.
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return SecondaryButtonDisclaimerTapAction(unknownFields)
                }
            }
        }

        companion object : Message.Companion<Actions> {
            val defaultInstance: Actions by lazy(ActionsFactory)
            override val descriptor: MessageDescriptor<Actions> by lazy(ActionsDescriptor)

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: MessageDecoder): Actions {
                // Holds whichever case was read last. It stays null if none of fields 1 to 5
                // appear.
                var action: Action<*>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Each field number from 1 to 5 picks one case, and every branch
                        // overwrites action. If a message carries both field 2 and field 4, the
                        // one read later is kept.
                        1 -> action = Action.ButtonDisclaimerTap(fieldValue as ButtonDisclaimerTapAction)
                        2 -> action = Action.ButtonTap(fieldValue as ButtonTapAction)
                        3 -> action = Action.SecondaryButtonTap(fieldValue as SecondaryButtonTapAction)
                        4 -> action = Action.Exit(fieldValue as ExitAction)
                        5 -> action = Action.SecondaryButtonDisclaimerTap(fieldValue as SecondaryButtonDisclaimerTapAction)
                    }
                }
                // Unknown fields are carried alongside the chosen action.
                return Actions(action, unknownFields)
            }
        }
    }

    companion object : Message.Companion<ConsentPane> {
        /**
         * Created once, on first access, by the function passed to lazy.
         */
        val defaultInstance: ConsentPane by lazy(ConsentPaneFactory)
        override val descriptor: MessageDescriptor<ConsentPane> by lazy(ConsentPaneDescriptorFactory)

        @Suppress("UNCHECKED_CAST")
        override fun decodeWith(u: MessageDecoder): ConsentPane {
            // ConsentPane declares no fields, so the callback discards every value. The pane keeps
            // only what readMessage returns as unknownFields.
            val unknownFields = u.readMessage(this) { _, _ -> }
            return ConsentPane(unknownFields)
        }
    }
}
