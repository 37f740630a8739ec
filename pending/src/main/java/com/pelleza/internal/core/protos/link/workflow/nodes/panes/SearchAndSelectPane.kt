package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.Descriptor
import unnamed.Helpers
import unnamed.Message
import unnamed.ProtoMap
import unnamed.Reader
import unnamed.SizedList
import unnamed.UnknownField
import unnamed.sizeOf

/**
 * Declares no fields of its own; the content is held by the nested Rendering and Actions types.
 */
data class SearchAndSelectPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Pane content: the starting items, the search request settings, the texts shown, and the
     * events.
     */
    data class Rendering(
        val initialItems: List<ListItem> = listOf(),
        val searchApi: SearchAPI? = null,
        val title: LocalizedString? = null,
        val searchNoResults: LocalizedString? = null,
        val searchNoResultsButton: ButtonContent? = null,
        val events: Events? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Settings for the search request and for reading its response; every string defaults to
         * "" and both maps default to empty.
         */
        data class SearchAPI(
            val urlPath: String = "",
            val postBody: String = "",
            val postBodyQueryReplacementToken: String = "",
            val extraHeaders: Map<String, String> = emptyMap(),
            val responseResultsJsonKey: String = "",
            val responseResultItemKeyPathMapping: Map<String, String> = emptyMap(),
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            /**
             * Implements Map.Entry so that decoded entries can be added straight to a map
             * builder's entry collection.
             */
            data class ExtraHeadersEntry(
                override val key: String = "",
                override val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap(),
            ) : Message,
                Map.Entry<String, String> {
                public companion object : Message.MessageCodec<ExtraHeadersEntry> {
                    /**
                     * Created on first access and then shared by all callers.
                     */
                    public val defaultInstance: ExtraHeadersEntry by lazy { ExtraHeadersEntry() }

                    override fun decodeWith(u: Reader): ExtraHeadersEntry {
                        // Field values are collected while reading, then the message is built from them.
                        var key = ""
                        var value = ""
                        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                // Field numbers other than 1 and 2 match no branch and leave key
                                // and value at their defaults.
                                1 -> key = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        // Absent fields keep "", so an entry with neither field decodes equal to
                        // defaultInstance.
                        return ExtraHeadersEntry(key, value, unknownFields)
                    }

                    override val descriptor: Descriptor<ExtraHeadersEntry> by lazy {
                        Descriptor(ExtraHeadersEntry::class, this)
                    }
                }

                /**
                 * Every instance returns the one descriptor held by the companion, created lazily
                 * on first use.
                 */
                override val descriptor: Descriptor<ExtraHeadersEntry>
                    get() = ExtraHeadersEntry.descriptor

                /**
                 * Computed on first access and then cached; this holds because every property is a
                 * read-only val.
                 */
                override val protoSize: Int by lazy { sizeOf() }

                /**
                 * Combining two entries is delegated entirely to MessageMerger with this as the
                 * left-hand side.
                 */
                override operator fun plus(other: Message?): ExtraHeadersEntry =
                    MessageMerger.merge(this, other)
            }

            /**
             * Same key/value layout as ExtraHeadersEntry: key is field 1 and value is field 2,
             * both strings.
             */
            data class ResponseResultItemKeyPathMappingEntry(
                override val key: String = "",
                override val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap(),
            ) : Message,
                Map.Entry<String, String> {
                public companion object : Message.MessageCodec<ResponseResultItemKeyPathMappingEntry> {
                    public val defaultInstance: ResponseResultItemKeyPathMappingEntry by lazy {
                        ResponseResultItemKeyPathMappingEntry()
                    }

                    override fun decodeWith(u: Reader): ResponseResultItemKeyPathMappingEntry {
                        var key = ""
                        var value = ""
                        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                1 -> key = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        return ResponseResultItemKeyPathMappingEntry(key, value, unknownFields)
                    }

                    override val descriptor: Descriptor<ResponseResultItemKeyPathMappingEntry> by lazy {
                        Descriptor(ResponseResultItemKeyPathMappingEntry::class, this)
                    }
                }

                override val descriptor: Descriptor<ResponseResultItemKeyPathMappingEntry>
                    get() = ResponseResultItemKeyPathMappingEntry.descriptor

                override val protoSize: Int by lazy { sizeOf() }

                override operator fun plus(other: Message?):
                    ResponseResultItemKeyPathMappingEntry = MessageMerger.merge(this, other)
            }

            /**
             * The companion acts both as the codec passed to readMessage and as the owner of the
             * shared descriptor.
             */
            public companion object : Message.MessageCodec<SearchAPI> {
                public val defaultInstance: SearchAPI by lazy {
                    SearchAPI()
                }

                /**
                 * The unchecked casts are limited to the repeated map payloads and the shared
                 * empty map, whose element types are fixed by field number.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: Reader): SearchAPI {
                    // Scalar strings default to "" so that a field missing from the input decodes
                    // to the same value as the constructor default.
                    var urlPath = ""
                    var postBody = ""
                    var postBodyQueryReplacementToken = ""
                    var extraHeaders: ProtoMap.Builder<String, String>? = null
                    var responseResultsJsonKey = ""
                    var responseResultItemKeyPathMapping: ProtoMap.Builder<String, String>? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Each cast assumes the reader hands over the type the descriptor
                            // declares for that number; any other type throws ClassCastException.
                            1 -> urlPath = fieldValue as String
                            2 -> postBody = fieldValue as String
                            3 -> postBodyQueryReplacementToken = fieldValue as String
                            // Each occurrence of field 4 appends to one builder that is created on
                            // first sight, so headers split across several occurrences all end up
                            // in the final map.
                            4 -> extraHeaders = (extraHeaders ?: ProtoMap.Builder<String, String>()).apply {
                                entries.addAll(fieldValue as Sequence<ExtraHeadersEntry>)
                            }
                            5 -> responseResultsJsonKey = fieldValue as String
                            // Every occurrence of field 6 adds its entries to the same builder, so
                            // entries from several occurrences are combined rather than replaced.
                            6 -> responseResultItemKeyPathMapping =
                                (responseResultItemKeyPathMapping ?: ProtoMap.Builder<String, String>()).apply {
                                    entries.addAll(fieldValue as Sequence<ResponseResultItemKeyPathMappingEntry>)
                                }
                        }
                    }
                    // A map field that never appeared falls back to the shared empty map.
                    val extraHeadersMap = extraHeaders?.let { ProtoMap<String, String>(it.entries) }
                        ?: (ProtoMap.EMPTY as ProtoMap<String, String>)
                    val responseResultItemKeyPathMappingMap =
                        responseResultItemKeyPathMapping?.let { ProtoMap<String, String>(it.entries) }
                            ?: (ProtoMap.EMPTY as ProtoMap<String, String>)
                    return SearchAPI(
                        urlPath,
                        postBody,
                        postBodyQueryReplacementToken,
                        extraHeadersMap,
                        responseResultsJsonKey,
                        responseResultItemKeyPathMappingMap,
                        unknownFields
                    )
                }

                override val descriptor: Descriptor<SearchAPI> by lazy {
                    Descriptor(SearchAPI::class, this)
                }
            }

            override val descriptor: Descriptor<SearchAPI>
                get() = SearchAPI.descriptor

            /**
             * Cached once per instance; a copy made with different values gets its own size.
             */
            override val protoSize: Int by lazy { sizeOf() }

            /**
             * Merging is delegated to MessageMerger, with this as the left operand and other as
             * the right one.
             */
            override operator fun plus(other: Message?): SearchAPI = MessageMerger.merge(
                this,
                other
            )
        }

        /**
         * onAppear holds any number of events, while each of the other three holds at most one.
         */
        data class Events(
            val onAppear: List<SDKEvent> = listOf(),
            val onSearch: SDKEvent? = null,
            val onSubmit: SDKEvent? = null,
            val onTapNoResults: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.MessageCodec<Events> {
                public val defaultInstance: Events by lazy {
                    Events()
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: Reader): Events {
                    var onAppear: SizedList.Builder<SDKEvent>? = null
                    var onSearch: SDKEvent? = null
                    var onSubmit: SDKEvent? = null
                    var onTapNoResults: SDKEvent? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // Repeated field 1 accumulates across occurrences in wire order; later
                            // occurrences extend the list instead of replacing it.
                            1 -> onAppear = (onAppear ?: SizedList.Builder<SDKEvent>()).apply {
                                items.addAll(fieldValue as Sequence<SDKEvent>)
                            }
                            // As with the other singular events, a later occurrence of the same
                            // field number replaces the earlier value.
                            2 -> onSearch = fieldValue as SDKEvent
                            3 -> onSubmit = fieldValue as SDKEvent
                            4 -> onTapNoResults = fieldValue as SDKEvent
                        }
                    }
                    // An absent or never-filled list becomes the shared SizedList.EMPTY rather
                    // than a new empty list per message.
                    val onAppearList = onAppear?.let { Helpers.newSizedList(it.items, it.items, null) }
                        ?: SizedList.EMPTY
                    return Events(onAppearList, onSearch, onSubmit, onTapNoResults, unknownFields)
                }

                override val descriptor: Descriptor<Events> by lazy {
                    Descriptor(Events::class, this)
                }
            }

            override val descriptor: Descriptor<Events>
                get() = Events.descriptor

            override val protoSize: Int by lazy { sizeOf() }

            override operator fun plus(other: Message?): Events = MessageMerger.merge(
                this,
                other
            )
        }

        public companion object : Message.MessageCodec<Rendering> {
            public val defaultInstance: Rendering by lazy {
                Rendering()
            }

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: Reader): Rendering {
                var initialItems: SizedList.Builder<ListItem>? = null
                var searchApi: SearchAPI? = null
                var title: LocalizedString? = null
                var searchNoResults: LocalizedString? = null
                var searchNoResultsButton: ButtonContent? = null
                var events: Events? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Initial items keep the order in which they were read, including across
                        // separate occurrences of field 1.
                        1 -> initialItems = (initialItems ?: SizedList.Builder<ListItem>()).apply {
                            items.addAll(fieldValue as Sequence<ListItem>)
                        }
                        // A repeated singular message field is simply overwritten here, so the
                        // last occurrence wins and earlier ones are dropped.
                        2 -> searchApi = fieldValue as SearchAPI
                        3 -> title = fieldValue as LocalizedString
                        4 -> searchNoResults = fieldValue as LocalizedString
                        5 -> searchNoResultsButton = fieldValue as ButtonContent
                        6 -> events = fieldValue as Events
                    }
                }
                // With no field 1 at all, initialItems is the shared empty list, not null.
                val initialItemsList = initialItems?.let { Helpers.newSizedList(it.items, it.items, null) }
                    ?: SizedList.EMPTY
                return Rendering(
                    initialItemsList,
                    searchApi,
                    title,
                    searchNoResults,
                    searchNoResultsButton,
                    events,
                    unknownFields
                )
            }

            override val descriptor: Descriptor<Rendering> by lazy {
                Descriptor(Rendering::class, this)
            }
        }

        override val descriptor: Descriptor<Rendering>
            get() = Rendering.descriptor

        override val protoSize: Int by lazy { sizeOf() }

        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(
            this,
            other
        )
    }

    /**
     * Holds at most one user action, chosen among submit, tap on no results, and exit.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Null both when no action is set and when a different case is set; callers cannot tell
         * those apart through this getter alone.
         */
        val submit: SearchAndSelectPane.Actions.SubmitAction?
            get() = (action as? Action.Submit)?.value

        val tapNoResults: SearchAndSelectPane.Actions.TapNoResultsAction?
            get() = (action as? Action.TapNoResults)?.value

        val exit: SearchAndSelectPane.Actions.ExitAction?
            get() = (action as? Action.Exit)?.value

        /**
         * Each case wraps exactly one action message, and the case type alone identifies which
         * one-of field was read.
         */
        sealed class Action<V>(
            value: V,
        ) : Message.OneOf<V>(value) {
            class Submit(
                submit: SearchAndSelectPane.Actions.SubmitAction,
            ) : Action<SearchAndSelectPane.Actions.SubmitAction>(submit)

            class TapNoResults(
                tapNoResults: SearchAndSelectPane.Actions.TapNoResultsAction,
            ) : Action<SearchAndSelectPane.Actions.TapNoResultsAction>(tapNoResults)

            class Exit(
                exit: SearchAndSelectPane.Actions.ExitAction,
            ) : Action<SearchAndSelectPane.Actions.ExitAction>(exit)
        }

        data class SubmitAction(
            val selectedId: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.MessageCodec<SubmitAction> {
                public val defaultInstance: SubmitAction by lazy {
                    SubmitAction()
                }

                /**
                 * A missing field 1 leaves selectedId as "", which cannot be told apart from an
                 * explicitly empty id.
                 */
                override fun decodeWith(u: Reader): SubmitAction {
                    var selectedId = ""
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> selectedId = fieldValue as String
                        }
                    }
                    return SubmitAction(selectedId, unknownFields)
                }

                override val descriptor: Descriptor<SubmitAction> by lazy {
                    Descriptor(SubmitAction::class, this)
                }
            }

            override val descriptor: Descriptor<SubmitAction>
                get() = SubmitAction.descriptor

            override val protoSize: Int by lazy { sizeOf() }

            override operator fun plus(other: Message?): SubmitAction = MessageMerger.merge(
                this,
                other
            )
        }

        data class TapNoResultsAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.MessageCodec<TapNoResultsAction> {
                public val defaultInstance: TapNoResultsAction by lazy {
                    TapNoResultsAction()
                }

                /**
                 * This message declares no fields, so decoding keeps only what readMessage returns
                 * as unknown fields.
                 */
                override fun decodeWith(u: Reader): TapNoResultsAction {
                    val unknownFields = u.readMessage(TapNoResultsAction.Companion) { _, _ -> }
                    return TapNoResultsAction(unknownFields)
                }

                override val descriptor: Descriptor<TapNoResultsAction> by lazy {
                    Descriptor(TapNoResultsAction::class, this)
                }
            }

            override val descriptor: Descriptor<TapNoResultsAction>
                get() = TapNoResultsAction.descriptor

            override val protoSize: Int by lazy { sizeOf() }

            override operator fun plus(other: Message?): TapNoResultsAction =
                MessageMerger.merge(this, other)
        }

        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.MessageCodec<ExitAction> {
                public val defaultInstance: ExitAction by lazy {
                    ExitAction()
                }

                /**
                 * No declared fields; the result carries only the unknown fields collected by the
                 * reader.
                 */
                override fun decodeWith(u: Reader): ExitAction {
                    val unknownFields = u.readMessage(ExitAction.Companion) { _, _ -> }
                    return ExitAction(unknownFields)
                }

                override val descriptor: Descriptor<ExitAction> by lazy {
                    Descriptor(ExitAction::class, this)
                }
            }

            override val descriptor: Descriptor<ExitAction>
                get() = ExitAction.descriptor

            override val protoSize: Int by lazy { sizeOf() }

            override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(
                this,
                other
            )
        }

        public companion object : Message.MessageCodec<Actions> {
            public val defaultInstance: Actions by lazy {
                Actions()
            }

            /**
             * Field numbers 1, 2 and 3 share the single action slot, so the case read last
             * replaces any earlier one; when none appears, action stays null.
             */
            override fun decodeWith(u: Reader): Actions {
                var action: Action<*>? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> action = Action.Submit(fieldValue as SubmitAction)
                        2 -> action = Action.TapNoResults(fieldValue as TapNoResultsAction)
                        3 -> action = Action.Exit(fieldValue as ExitAction)
                    }
                }
                return Actions(action, unknownFields)
            }

            override val descriptor: Descriptor<Actions> by lazy {
                Descriptor(Actions::class, this)
            }
        }

        override val descriptor: Descriptor<Actions>
            get() = Actions.descriptor

        override val protoSize: Int by lazy { sizeOf() }

        override operator fun plus(other: Message?): Actions = MessageMerger.merge(
            this,
            other
        )
    }

    public companion object : Message.MessageCodec<SearchAndSelectPane> {
        public val defaultInstance: SearchAndSelectPane by lazy {
            SearchAndSelectPane()
        }

        /**
         * The pane itself has no declared fields; everything read comes back through
         * unknownFields.
         */
        override fun decodeWith(u: Reader): SearchAndSelectPane {
            val unknownFields = u.readMessage(SearchAndSelectPane.Companion) { _, _ -> }
            return SearchAndSelectPane(unknownFields)
        }

        override val descriptor: Descriptor<SearchAndSelectPane> by lazy {
            Descriptor(SearchAndSelectPane::class, this)
        }
    }

    override val descriptor: Descriptor<SearchAndSelectPane>
        get() = SearchAndSelectPane.descriptor

    override val protoSize: Int by lazy { sizeOf() }

    override operator fun plus(other: Message?): SearchAndSelectPane =
        MessageMerger.merge(this, other)
}
