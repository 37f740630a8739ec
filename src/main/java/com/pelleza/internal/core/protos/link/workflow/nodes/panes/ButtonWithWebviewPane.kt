/*
 * Defines message types for a pane made of a header, a pair of buttons and web content, and gives
 * each type decoding, size caching, merging and field metadata. Every type decodes through
 * MessageDecoder.readMessage, whose callback receives each field number with a value that is
 * already typed, and builds one immutable instance after that single pass. Each companion builds a
 * MessageDescriptor lazily, listing the wire name, number, type and getter of each field.
 * protoSize defers to BinaryMessageEncoder and plus defers to MessageMerger. Rendering.Content and
 * Actions.Action each hold their one-of choice as a single sealed value, and per-choice getters
 * expose that value to the descriptors.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPane
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneActions
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneButtonDisclaimerTapAction
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneButtonTapAction
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneExitAction
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneRendering
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneRenderingEvents
import com.pelleza.internal.MessageMerger.merge as mergeButtonWithWebviewPaneSecondaryButtonTapAction
import unnamed.UnknownField
import unnamed.mv
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.ListWithSize

/**
 * Declares no fields, so an instance holds only the unknown-field map. The pane's content is
 * modelled by the nested Rendering and Actions types.
 */
data class ButtonWithWebviewPane(
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {

    /**
     * Every field is nullable and defaults to null, so Rendering() is the empty message. Web
     * content is kept in the single content value, so a URL and inline HTML can't both be set.
     */
    data class Rendering(
        val headerAsset: RenderedAssetAppearance? = null,
        val header: LocalizedString? = null,
        val buttonDisclaimer: HyperlinkContent? = null,
        val button: ButtonContent? = null,
        val secondaryButton: ButtonContent? = null,
        val events: Events? = null,
        val content: Content<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        /**
         * Derived from content, it is non-null only when the chosen case is InlineHtml. The
         * descriptor reads field 4 through this getter, so it and url are never both non-null.
         */
        val inlineHtml: String?
            get() = (content as? Content.InlineHtml)?.value

        /**
         * Same pattern for field 3: returns the string only while content is a Url, and null
         * otherwise.
         */
        val url: String?
            get() = (content as? Content.Url)?.value

        // Computed once on first access
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

        /**
         * Every merge alias imported above names the same MessageMerger.merge, and Kotlin picks
         * the overload from the argument types, so the aliases differ only in how they read here.
         */
        override operator fun plus(other: Message?): Rendering = mergeButtonWithWebviewPaneRendering(this, other)

        /**
         * Both cases wrap a String, so the subclass, not the value type, records whether the
         * content came from field 3 or field 4.
         */
        sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
            // Defaults to an empty string, but the decoder always passes the string it read for
            // field 3.
            class Url(
                url: String = ""
            ) : Content<String>(url)
            class InlineHtml(
                inlineHtml: String = ""
            ) : Content<String>(inlineHtml)
        }

        /**
         * Event hooks for the pane: a list of events for appearing, and one optional event for
         * each button.
         */
        data class Events(
            val onAppear: List<SDKEvent> = emptyList(),
            val onButtonTap: SDKEvent? = null,
            val onSecondaryButtonTap: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {

            /**
             * Reads the shared companion descriptor, so every instance reports the same object.
             */
            override val descriptor: MessageDescriptor<Events>
                get() = Companion.descriptor

            // Computed once on first access
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

            override operator fun plus(other: Message?): Events = mergeButtonWithWebviewPaneRenderingEvents(this, other)

            companion object : Message.Companion<Events> {
                // Collects values into locals during one readMessage pass, then builds Events
                // once. Field 1 may arrive several times, and each arrival appends to the list
                // rather than replacing it.
                override fun decodeWith(u: MessageDecoder): Events {
                    // Stays null until the first field-1 value, which lets the code below pick the
                    // shared empty list when no entries arrived.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onButtonTap: SDKEvent? = null
                    var onSecondaryButtonTap: SDKEvent? = null

                    val unknownFields = u.readMessage(this) { fieldNumber, value ->
                        when (fieldNumber) {
                            // Each occurrence delivers a Sequence of events. For example, two
                            // field-1 occurrences carrying 2 and 1 events leave 3 entries, in
                            // arrival order. The cast does not check element types.
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder()).apply {
                                list.addAll(value as Sequence<SDKEvent>)
                            }
                            // For the singular fields a later occurrence overwrites an earlier
                            // one, so the last value read wins. Field numbers other than 1 to 3
                            // match no branch and leave the locals untouched.
                            2 -> onButtonTap = value as SDKEvent
                            3 -> onSecondaryButtonTap = value as SDKEvent
                        }
                    }
                    // Copied into a val so the null check below can smart-cast it. The var is
                    // captured and modified by the lambda above, and Kotlin won't smart-cast such
                    // a var directly.
                    val onAppearBuilder = onAppear
                    // Without any decoded entries the shared empty list is used
                    val onAppearList: List<SDKEvent> = if (onAppearBuilder != null) {
                        val items = onAppearBuilder.list
                        mv.H0(items, items, null)
                    } else {
                        ListWithSize.empty()
                    }
                    // Arguments are positional and follow the constructor's parameter order.
                    return Events(
                        onAppearList,
                        onButtonTap,
                        onSecondaryButtonTap,
                        unknownFields
                    )
                }

                // Built on first access, then reused on every later read.
                val defaultInstance by lazy { Events() }

                // Assembled only when first requested. The capacity of 3 matches the three fields
                // added below.
                override val descriptor: MessageDescriptor<Events> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<Events, *>>(3)
                    // Passes this::descriptor as a reference instead of the value, because the
                    // descriptor is still being built inside this lazy block. Field 1 is declared
                    // Repeated of Message, which matches the appending decoder above.
                    fieldsList.add(
                        FieldDescriptor(
                            this::descriptor,
                            "on_appear",
                            1,
                            FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SDKEvent.Companion)),
                            Events::onAppear,
                            false,
                            "onAppear"
                        )
                    )
                    // Singular message field. The false flag is passed by every field in this file
                    // outside a one-of, while url, inlineHtml and the four Actions entries pass
                    // true.
                    fieldsList.add(
                        FieldDescriptor(
                            this::descriptor,
                            "on_button_tap",
                            2,
                            FieldDescriptor.Type.Message(SDKEvent.Companion),
                            Events::onButtonTap,
                            false,
                            "onButtonTap"
                        )
                    )
                    fieldsList.add(
                        FieldDescriptor(
                            this::descriptor,
                            "on_secondary_button_tap",
                            3,
                            FieldDescriptor.Type.Message(SDKEvent.Companion),
                            Events::onSecondaryButtonTap,
                            false,
                            "onSecondaryButtonTap"
                        )
                    )
                    // Joins the Kotlin class, this companion and the field list into one
                    // descriptor.
                    MessageDescriptor(Events::class, this, fieldsList)
                }
            }
        }

        override val descriptor: MessageDescriptor<Rendering>
            get() = Companion.descriptor

        companion object : Message.Companion<Rendering> {
            /**
             * Same single-pass pattern as Events.decodeWith: each branch casts the decoded value
             * into a local, and the Rendering is built after readMessage returns. A value of
             * another type would throw ClassCastException.
             */
            override fun decodeWith(u: MessageDecoder): Rendering {
                var headerAsset: RenderedAssetAppearance? = null
                var header: LocalizedString? = null
                var buttonDisclaimer: HyperlinkContent? = null
                var button: ButtonContent? = null
                var secondaryButton: ButtonContent? = null
                var events: Events? = null
                // Holds whichever of field 3 or field 4 arrived last.
                var content: Content<*>? = null

                val unknownFields = u.readMessage(this) { fieldNumber, value ->
                    when (fieldNumber) {
                        1 -> headerAsset = value as RenderedAssetAppearance
                        2 -> header = value as LocalizedString
                        // Fields 3 and 4 both assign content, so the later one in the stream
                        // replaces the earlier. For example, url followed by inline_html yields
                        // InlineHtml, and url then reads null.
                        3 -> content = Content.Url(value as String)
                        4 -> content = Content.InlineHtml(value as String)
                        5 -> buttonDisclaimer = value as HyperlinkContent
                        6 -> button = value as ButtonContent
                        7 -> secondaryButton = value as ButtonContent
                        // Events arrives as a nested message that is already decoded. Fields 1, 2
                        // and 5 to 8 keep only their last occurrence, and unmatched numbers change
                        // nothing here.
                        8 -> events = value as Events
                    }
                }

                // The constructor order puts content last, which differs from field-number order.
                // Keep these positional arguments aligned with the parameter list when adding
                // fields.
                return Rendering(
                    headerAsset,
                    header,
                    buttonDisclaimer,
                    button,
                    secondaryButton,
                    events,
                    content,
                    unknownFields
                )
            }

            /**
             * The all-null instance, created on first access.
             */
            val defaultInstance by lazy { Rendering() }

            /**
             * Lists eight entries in field-number order, and the capacity of 8 matches that count.
             */
            override val descriptor: MessageDescriptor<Rendering> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Rendering, *>>(8)
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "header_asset",
                        1,
                        FieldDescriptor.Type.Message(RenderedAssetAppearance.Companion),
                        Rendering::headerAsset,
                        false,
                        "headerAsset"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "header",
                        2,
                        FieldDescriptor.Type.Message(LocalizedString.Companion),
                        Rendering::header,
                        false,
                        "header"
                    )
                )
                // url and inline_html are described through the derived getters rather than
                // through content. They are the only Rendering fields that pass true for the
                // one-of flag, and both use Primitive.String(true).
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "url",
                        3,
                        FieldDescriptor.Type.Primitive.String(true),
                        Rendering::url,
                        true,
                        "url"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "inline_html",
                        4,
                        FieldDescriptor.Type.Primitive.String(true),
                        Rendering::inlineHtml,
                        true,
                        "inlineHtml"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "button_disclaimer",
                        5,
                        FieldDescriptor.Type.Message(HyperlinkContent.Companion),
                        Rendering::buttonDisclaimer,
                        false,
                        "buttonDisclaimer"
                    )
                )
                // button and secondary_button share ButtonContent as their type and are told apart
                // only by field numbers 6 and 7.
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "button",
                        6,
                        FieldDescriptor.Type.Message(ButtonContent.Companion),
                        Rendering::button,
                        false,
                        "button"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "secondary_button",
                        7,
                        FieldDescriptor.Type.Message(ButtonContent.Companion),
                        Rendering::secondaryButton,
                        false,
                        "secondaryButton"
                    )
                )
                // Field 8 names Events.Companion as its message type, tying this field to the
                // nested Events descriptor and decoder.
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "events",
                        8,
                        FieldDescriptor.Type.Message(Events.Companion),
                        Rendering::events,
                        false,
                        "events"
                    )
                )
                MessageDescriptor(Rendering::class, this, fieldsList)
            }
        }
    }

    /**
     * One-of wrapper that records which user action happened: disclaimer tap, main tap, secondary
     * tap or exit. With none set, action is null and every getter below returns null.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        /**
         * Unlike Rendering.Content, each case wraps a distinct message type, so the value's type
         * alone identifies the case.
         */
        sealed class Action<V>(value: V) : Message.OneOf<V>(value) {
            class ButtonDisclaimerTap(
                buttonDisclaimerTap: ButtonDisclaimerTapAction
            ) : Action<ButtonDisclaimerTapAction>(buttonDisclaimerTap)
            class ButtonTap(
                buttonTap: ButtonTapAction
            ) : Action<ButtonTapAction>(buttonTap)
            class SecondaryButtonTap(
                secondaryButtonTap: SecondaryButtonTapAction
            ) : Action<SecondaryButtonTapAction>(secondaryButtonTap)

            class Exit(exit: ExitAction) : Action<ExitAction>(exit)
        }

        /**
         * Like the three getters after it, returns the wrapped value only when action is that
         * case. The descriptor reads field 1 through it.
         */
        val buttonDisclaimerTap: Actions.ButtonDisclaimerTapAction?
            get() = (action as? Action.ButtonDisclaimerTap)?.value

        val buttonTap: Actions.ButtonTapAction?
            get() = (action as? Action.ButtonTap)?.value

        val exit: Actions.ExitAction?
            get() = (action as? Action.Exit)?.value

        val secondaryButtonTap: Actions.SecondaryButtonTapAction?
            get() = (action as? Action.SecondaryButtonTap)?.value

        override val descriptor: MessageDescriptor<Actions>
            get() = Companion.descriptor

        // Computed once on first access
        override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

        override operator fun plus(other: Message?): Actions = mergeButtonWithWebviewPaneActions(this, other)

        /**
         * Declares no fields, so an instance carries only unknown fields. Data-class equality
         * therefore compares just that map, since the lazy protoSize is outside the constructor.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override val descriptor: MessageDescriptor<ExitAction>
                get() = Companion.descriptor

            // Computed once on first access
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

            override operator fun plus(other: Message?): ExitAction = mergeButtonWithWebviewPaneExitAction(this, other)

            companion object : Message.Companion<ExitAction> {
                // The callback is empty, so every field value is ignored and only the
                // unknown-field map that readMessage returns is kept.
                override fun decodeWith(u: MessageDecoder): ExitAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ExitAction(unknownFields)
                }

                val defaultInstance by lazy {
                    ExitAction()
                }

                override val descriptor: MessageDescriptor<ExitAction> by lazy {
                    MessageDescriptor(ExitAction::class, this, ArrayList<FieldDescriptor<ExitAction, *>>(0))
                }
            }
        }

        /**
         * Same empty shape as ExitAction. Being present inside Actions is what signals the tap.
         */
        data class ButtonDisclaimerTapAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction>
                get() = Companion.descriptor

            // Computed once on first access
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

            override operator fun plus(other: Message?): ButtonDisclaimerTapAction =
                mergeButtonWithWebviewPaneButtonDisclaimerTapAction(this, other)

            companion object : Message.Companion<ButtonDisclaimerTapAction> {
                override fun decodeWith(
                    u: MessageDecoder
                ): ButtonDisclaimerTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonDisclaimerTapAction(unknownFields)
                }

                val defaultInstance by lazy {
                    ButtonDisclaimerTapAction()
                }

                override val descriptor: MessageDescriptor<ButtonDisclaimerTapAction> by lazy {
                    MessageDescriptor(ButtonDisclaimerTapAction::class, this, ArrayList<FieldDescriptor<ButtonDisclaimerTapAction, *>>(0))
                }
            }
        }

        /**
         * Empty like the other action types, and recognised only by being wrapped in
         * Action.ButtonTap.
         */
        data class ButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override val descriptor: MessageDescriptor<ButtonTapAction>
                get() = Companion.descriptor

            // Computed once on first access
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

            override operator fun plus(other: Message?): ButtonTapAction =
                mergeButtonWithWebviewPaneButtonTapAction(this, other)

            companion object : Message.Companion<ButtonTapAction> {
                override fun decodeWith(u: MessageDecoder): ButtonTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return ButtonTapAction(unknownFields)
                }

                val defaultInstance by lazy {
                    ButtonTapAction()
                }

                override val descriptor: MessageDescriptor<ButtonTapAction> by lazy {
                    MessageDescriptor(ButtonTapAction::class, this, ArrayList<FieldDescriptor<ButtonTapAction, *>>(0))
                }
            }
        }

        /**
         * Empty as well; Actions wraps it in Action.SecondaryButtonTap for field 3.
         */
        data class SecondaryButtonTapAction(
            override val unknownFields: Map<Int, UnknownField> = mapOf()
        ) : Message {
            override val descriptor: MessageDescriptor<SecondaryButtonTapAction>
                get() = Companion.descriptor

            // Computed once on first access
            override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

            override operator fun plus(other: Message?): SecondaryButtonTapAction =
                mergeButtonWithWebviewPaneSecondaryButtonTapAction(this, other)

            companion object : Message.Companion<SecondaryButtonTapAction> {
                override fun decodeWith(
                    u: MessageDecoder
                ): SecondaryButtonTapAction {
                    val unknownFields = u.readMessage(this) { _, _ -> }
                    return SecondaryButtonTapAction(unknownFields)
                }

                val defaultInstance by lazy {
                    SecondaryButtonTapAction()
                }

                override val descriptor: MessageDescriptor<SecondaryButtonTapAction> by lazy {
                    MessageDescriptor(SecondaryButtonTapAction::class, this, ArrayList<FieldDescriptor<SecondaryButtonTapAction, *>>(0))
                }
            }
        }

        companion object : Message.Companion<Actions> {
            /**
             * Each of fields 1 to 4 replaces action, so when several arrive only the last is kept.
             * For example, button_tap followed by exit decodes to Action.Exit, and buttonTap
             * returns null.
             */
            override fun decodeWith(u: MessageDecoder): Actions {
                var action: Action<*>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, value ->
                    when (fieldNumber) {
                        1 -> action = Action.ButtonDisclaimerTap(value as ButtonDisclaimerTapAction)
                        2 -> action = Action.ButtonTap(value as ButtonTapAction)
                        3 -> action = Action.SecondaryButtonTap(value as SecondaryButtonTapAction)
                        4 -> action = Action.Exit(value as ExitAction)
                    }
                }
                return Actions(action, unknownFields)
            }

            val defaultInstance by lazy { Actions() }

            /**
             * All four entries pass true for the one-of flag and read through the case-specific
             * getters, which return null for every case not chosen.
             */
            override val descriptor: MessageDescriptor<Actions> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<Actions, *>>(4)
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "button_disclaimer_tap",
                        1,
                        FieldDescriptor.Type.Message(ButtonDisclaimerTapAction.Companion),
                        Actions::buttonDisclaimerTap,
                        true,
                        "buttonDisclaimerTap"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "button_tap",
                        2,
                        FieldDescriptor.Type.Message(ButtonTapAction.Companion),
                        Actions::buttonTap,
                        true,
                        "buttonTap"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "secondary_button_tap",
                        3,
                        FieldDescriptor.Type.Message(SecondaryButtonTapAction.Companion),
                        Actions::secondaryButtonTap,
                        true,
                        "secondaryButtonTap"
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        this::descriptor,
                        "exit",
                        4,
                        FieldDescriptor.Type.Message(ExitAction.Companion),
                        Actions::exit,
                        true,
                        "exit"
                    )
                )
                MessageDescriptor(Actions::class, this, fieldsList)
            }
        }
    }

    /**
     * Each instance returns the companion's single descriptor.
     */
    override val descriptor: MessageDescriptor<ButtonWithWebviewPane>
        get() = Companion.descriptor

    // Computed once on first access
    override val protoSize: Int by lazy { BinaryMessageEncoder.sizeOf(this) }

    /**
     * Delegates to the shared merge, as the nested types do.
     */
    override operator fun plus(other: Message?): ButtonWithWebviewPane = mergeButtonWithWebviewPane(this, other)

    companion object : Message.Companion<ButtonWithWebviewPane> {
        // Discards every field value, so decoded instances differ only in their unknown fields.
        override fun decodeWith(
            u: MessageDecoder
        ): ButtonWithWebviewPane {
            val unknownFields = u.readMessage(this) { _, _ -> }
            return ButtonWithWebviewPane(unknownFields)
        }

        val defaultInstance by lazy {
            ButtonWithWebviewPane()
        }

        override val descriptor: MessageDescriptor<ButtonWithWebviewPane> by lazy {
            // The empty field list matches the lack of declared fields, and a capacity of 0 only
            // sets the initial size.
            MessageDescriptor(ButtonWithWebviewPane::class, this, ArrayList<FieldDescriptor<ButtonWithWebviewPane, *>>(0))
        }
    }
}
