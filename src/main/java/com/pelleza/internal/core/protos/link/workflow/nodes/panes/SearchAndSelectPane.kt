/*
 * Declares immutable message classes for a search-and-select pane, each decoded by field number
 * from a Reader. Every class pairs data-class properties with a companion that decodes instances,
 * lazily builds one shared descriptor and holds a lazily created default instance; instance
 * descriptor getters just return the companion's. Decoding gathers values in local variables
 * inside the readMessage callback, then calls the constructor once with them and with the unknown
 * fields readMessage returns. Nested messages such as SearchAPI, Events and the action payloads
 * reach the callback already built, so parents only cast and store them. Sizes are cached per
 * instance, and plus hands both messages to MessageMerger.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger
import unnamed.Descriptor
import unnamed.Message
import unnamed.ProtoMap
import unnamed.Reader
import unnamed.UnknownField
import unnamed.ListWithSize
import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/**
 * The outer message declares no fields of its own, so its only state is unknownFields; the pane's
 * content and actions live in the nested Rendering and Actions types.
 */
data class SearchAndSelectPane(
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Content of the pane at field numbers 1 to 5 and 12. The list defaults to empty and nested
     * messages default to null, so an absent field reads as null rather than as a default
     * instance.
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
         * Request and response settings in six fields: four strings that default to empty, and two
         * string maps that decoding fills from repeated entry fields 4 and 6.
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
             * One extraHeaders pair as its own message, with key at field 1 and value at field 2.
             * Implementing Map.Entry lets the message itself be used wherever a map entry is
             * expected.
             */
            data class ExtraHeadersEntry(
                override val key: String = "",
                override val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap(),
            ) : Message,
                Map.Entry<String, String> {
                public companion object : Message.Companion<ExtraHeadersEntry> {
                    /**
                     * Created on first access and then shared by every caller.
                     */
                    public val defaultInstance: ExtraHeadersEntry by lazy { ExtraHeadersEntry() }

                    override fun decodeWith(u: Reader): ExtraHeadersEntry {
                        // Field values are collected while reading, then the message is built from them.
                        var key = ""
                        var value = ""
                        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                // If field 1 occurs twice, the later assignment replaces the
                                // earlier one, so the last key read wins; a missing field keeps
                                // the empty default.
                                1 -> key = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        return ExtraHeadersEntry(key, value, unknownFields)
                    }

                    /**
                     * Built once on first read. The instance getter below returns this same
                     * object, so every entry shares one descriptor.
                     */
                    override val descriptor: Descriptor<ExtraHeadersEntry> by lazy {
                        ExtraHeadersEntryDescriptor()
                    }
                }

                override val descriptor: Descriptor<ExtraHeadersEntry>
                    get() = ExtraHeadersEntry.descriptor

                /**
                 * Computed on first access and cached per instance; every property is a val, so
                 * the cached size cannot drift from the content.
                 */
                override val protoSize: Int by lazy { super.protoSize }

                /**
                 * Accepts any Message or null as other; how the two combine is decided entirely by
                 * MessageMerger.merge.
                 */
                override operator fun plus(other: Message?): ExtraHeadersEntry =
                    MessageMerger.merge(this, other)
            }

            /**
             * Same shape as ExtraHeadersEntry, for one responseResultItemKeyPathMapping pair: key
             * at field 1, value at field 2.
             */
            data class ResponseResultItemKeyPathMappingEntry(
                override val key: String = "",
                override val value: String = "",
                override val unknownFields: Map<Int, UnknownField> = emptyMap(),
            ) : Message,
                Map.Entry<String, String> {
                public companion object : Message.Companion<ResponseResultItemKeyPathMappingEntry> {
                    public val defaultInstance: ResponseResultItemKeyPathMappingEntry by lazy {
                        ResponseResultItemKeyPathMappingEntryFactory()
                    }

                    override fun decodeWith(u: Reader): ResponseResultItemKeyPathMappingEntry {
                        var key = ""
                        var value = ""
                        // Numbers other than 1 and 2 match no branch, so the callback stores
                        // nothing for them; whatever readMessage returns is kept as unknownFields.
                        val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                            when (fieldNumber) {
                                1 -> key = fieldValue as String
                                2 -> value = fieldValue as String
                            }
                        }
                        return ResponseResultItemKeyPathMappingEntry(key, value, unknownFields)
                    }

                    override val descriptor: Descriptor<ResponseResultItemKeyPathMappingEntry> by lazy {
                        ResponseResultItemKeyPathMappingEntryDescriptor()
                    }
                }

                override val descriptor: Descriptor<ResponseResultItemKeyPathMappingEntry>
                    get() = ResponseResultItemKeyPathMappingEntry.descriptor

                override val protoSize: Int by lazy { super.protoSize }

                override operator fun plus(other: Message?):
                    ResponseResultItemKeyPathMappingEntry = MessageMerger.merge(this, other)
            }

            public companion object : Message.Companion<SearchAPI> {
                public val defaultInstance: SearchAPI by lazy {
                    SearchAPIFactory()
                }

                /**
                 * The suppression covers casts that cannot be checked at runtime under type
                 * erasure: fieldValue to a Sequence of generic map entries, and ProtoMap.EMPTY to
                 * a typed map.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: Reader): SearchAPI {
                    var urlPath = ""
                    var postBody = ""
                    var postBodyQueryReplacementToken = ""
                    // Builders stay null until their field first appears, so a message with no
                    // header entries allocates no builder for them.
                    var extraHeaders: ProtoMap.Builder<String, String>? = null
                    var responseResultsJsonKey = ""
                    var responseResultItemKeyPathMapping: ProtoMap.Builder<String, String>? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> urlPath = fieldValue as String
                            2 -> postBody = fieldValue as String
                            3 -> postBodyQueryReplacementToken = fieldValue as String
                            // Each occurrence of field 4 appends its entries to the same builder.
                            // Entries spread over several occurrences therefore end up in one map,
                            // added in reading order.
                            4 -> extraHeaders = (extraHeaders ?: ProtoMap.Builder<String, String>()).apply {
                                entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, String>>)
                            }
                            5 -> responseResultsJsonKey = fieldValue as String
                            // Field 6 is gathered the same way, into its own builder that is
                            // independent of field 4.
                            6 -> responseResultItemKeyPathMapping =
                                (responseResultItemKeyPathMapping ?: ProtoMap.Builder<String, String>()).apply {
                                    entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, String>>)
                                }
                        }
                    }
                    // A map field that never appeared falls back to the shared empty map.
                    val extraHeadersMap = extraHeaders?.let { ProtoMap<String, String>(it.entries) }
                        ?: (ProtoMap.EMPTY as ProtoMap<String, String>)
                    val responseResultItemKeyPathMappingMap =
                        responseResultItemKeyPathMapping?.let { ProtoMap<String, String>(it.entries) }
                            ?: (ProtoMap.EMPTY as ProtoMap<String, String>)
                    // Arguments are positional and must follow the constructor order. The two maps
                    // share a type, as do the four strings, so a swap would still compile but
                    // would store values under the wrong properties.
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
                    SearchAPIDescriptor()
                }
            }

            override val descriptor: Descriptor<SearchAPI>
                get() = SearchAPI.descriptor

            override val protoSize: Int by lazy { super.protoSize }

            override operator fun plus(other: Message?): SearchAPI = MessageMerger.merge(
                this,
                other
            )
        }

        /**
         * Event hooks of the pane. onAppear is a list built from repeated field 1, while onSearch,
         * onSubmit and onTapNoResults are single SDKEvent messages at fields 2 to 4 that stay null
         * when absent.
         */
        data class Events(
            val onAppear: List<SDKEvent> = listOf(),
            val onSearch: SDKEvent? = null,
            val onSubmit: SDKEvent? = null,
            val onTapNoResults: SDKEvent? = null,
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.Companion<Events> {
                public val defaultInstance: Events by lazy {
                    EventsFactory()
                }

                @Suppress("UNCHECKED_CAST")
                override fun decodeWith(u: Reader): Events {
                    // The list builder is created on the first field-1 occurrence, and each later
                    // occurrence appends to it, so events keep the order in which they were read.
                    var onAppear: ListWithSize.Builder<SDKEvent>? = null
                    var onSearch: SDKEvent? = null
                    var onSubmit: SDKEvent? = null
                    var onTapNoResults: SDKEvent? = null
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            1 -> onAppear = (onAppear ?: ListWithSize.Builder<SDKEvent>()).apply {
                                list.addAll(fieldValue as Sequence<SDKEvent>)
                            }
                            // A singular message field that appears twice is replaced, not
                            // combined: only the last occurrence read is kept.
                            2 -> onSearch = fieldValue as SDKEvent
                            3 -> onSubmit = fieldValue as SDKEvent
                            4 -> onTapNoResults = fieldValue as SDKEvent
                        }
                    }
                    // An absent or never-filled list becomes the shared ListWithSize.empty() rather
                    // than a new empty list per message.
                    val onAppearList = onAppear?.let { ListWithSize(it.list) }
                        ?: ListWithSize.empty()
                    // The constructor order is onAppear, onSearch, onSubmit, onTapNoResults. The
                    // last three share the type SDKEvent, so they must not be reordered.
                    return Events(onAppearList, onSearch, onSubmit, onTapNoResults, unknownFields)
                }

                override val descriptor: Descriptor<Events> by lazy {
                    EventsDescriptor()
                }
            }

            override val descriptor: Descriptor<Events>
                get() = Events.descriptor

            override val protoSize: Int by lazy { super.protoSize }

            override operator fun plus(other: Message?): Events = MessageMerger.merge(
                this,
                other
            )
        }

        public companion object : Message.Companion<Rendering> {
            /**
             * Uses the no-argument constructor, so the default has an empty initialItems list and
             * every nested message set to null.
             */
            public val defaultInstance: Rendering by lazy {
                SearchAndSelectPane.Rendering()
            }

            @Suppress("UNCHECKED_CAST")
            override fun decodeWith(u: Reader): Rendering {
                var initialItems: ListWithSize.Builder<ListItem>? = null
                var searchApi: SearchAPI? = null
                var title: LocalizedString? = null
                var searchNoResults: LocalizedString? = null
                var searchNoResultsButton: ButtonContent? = null
                var events: Events? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // Items from every field-1 occurrence are appended to one builder. For
                        // example, two occurrences carrying 2 and 3 items give a list of 5.
                        1 -> initialItems = (initialItems ?: ListWithSize.Builder<ListItem>()).apply {
                            list.addAll(fieldValue as Sequence<ListItem>)
                        }
                        2 -> searchApi = fieldValue as SearchAPI
                        3 -> title = fieldValue as LocalizedString
                        4 -> searchNoResults = fieldValue as LocalizedString
                        5 -> searchNoResultsButton = fieldValue as ButtonContent
                        // Field numbers 6 to 11 have no branch, so the callback keeps no value for
                        // them; only 12 fills events.
                        12 -> events = fieldValue as Events
                    }
                }
                // The collected items are wrapped in a ListWithSize; without any field 1 the
                // shared empty instance is used instead, as in Events.
                val initialItemsList = initialItems?.let { ListWithSize(it.list) }
                    ?: ListWithSize.empty()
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

            /** Builds the message descriptor of [SearchAndSelectPane.Rendering]. */
            override val descriptor: Descriptor<Rendering> by lazy {
                // Capacity 6 matches the six fields added below, in the order of field numbers 1
                // to 5 and then 12.
                val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Rendering, *>>(6)
                // companion::descriptor is passed as a reference, not read. The field descriptors
                // can reach their parent later without reading this lazy value while it is still
                // being built.
                val companion = SearchAndSelectPane.Rendering.Companion
                // initial_items wraps a Message type in Repeated, matching the List property it
                // reads through Rendering::initialItems.
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "initial_items", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(ListItem.Companion)),
                        SearchAndSelectPane.Rendering::initialItems, jsonName = "initialItems",
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "search_api", 2,
                        FieldDescriptor.Type.Message(SearchAndSelectPane.Rendering.SearchAPI.Companion),
                        SearchAndSelectPane.Rendering::searchApi, jsonName = "searchApi",
                    )
                )
                // Fields 3 and 4 both use this one LocalizedString companion reference.
                val localizedStringCompanion = LocalizedString.Companion
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "title", 3, FieldDescriptor.Type.Message(localizedStringCompanion),
                        SearchAndSelectPane.Rendering::title, jsonName = "title",
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "search_no_results", 4, FieldDescriptor.Type.Message(localizedStringCompanion),
                        SearchAndSelectPane.Rendering::searchNoResults, jsonName = "searchNoResults",
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "search_no_results_button", 5, FieldDescriptor.Type.Message(ButtonContent.Companion),
                        SearchAndSelectPane.Rendering::searchNoResultsButton, jsonName = "searchNoResultsButton",
                    )
                )
                // Number 12 here must stay equal to the 12 branch in decodeWith, or encoding and
                // decoding would disagree about this field.
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "events", 12,
                        FieldDescriptor.Type.Message(SearchAndSelectPane.Rendering.Events.Companion),
                        SearchAndSelectPane.Rendering::events, jsonName = "events",
                    )
                )
                // The class, its companion and the ordered field list together form the descriptor
                // that every Rendering instance returns.
                MessageDescriptor(SearchAndSelectPane.Rendering::class, companion, fieldsList)
            }
        }

        override val descriptor: Descriptor<Rendering>
            get() = Rendering.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        override operator fun plus(other: Message?): Rendering = MessageMerger.merge(
            this,
            other
        )
    }

    /**
     * Holds at most one action in the action property; null means none was read.
     */
    data class Actions(
        val action: Action<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
    ) : Message {
        /**
         * Each of these three getters returns the payload only when action holds its own case, and
         * null otherwise, so at most one of them is non-null at a time.
         */
        val submit: SearchAndSelectPane.Actions.SubmitAction?
            get() = (action as? Action.Submit)?.value

        val tapNoResults: SearchAndSelectPane.Actions.TapNoResultsAction?
            get() = (action as? Action.TapNoResults)?.value

        val exit: SearchAndSelectPane.Actions.ExitAction?
            get() = (action as? Action.Exit)?.value

        /**
         * A sealed wrapper that ties each case to its payload type. The safe casts in the getters
         * above depend on each case being a distinct subclass.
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

        /**
         * Carries one string at field 1, selectedId, which is empty when absent.
         */
        data class SubmitAction(
            val selectedId: String = "",
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.Companion<SubmitAction> {
                public val defaultInstance: SubmitAction by lazy {
                    SubmitActionFactory()
                }

                override fun decodeWith(u: Reader): SubmitAction {
                    var selectedId = ""
                    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                        when (fieldNumber) {
                            // A repeated field 1 overwrites the earlier one, so the last
                            // selectedId read is kept.
                            1 -> selectedId = fieldValue as String
                        }
                    }
                    return SubmitAction(selectedId, unknownFields)
                }

                override val descriptor: Descriptor<SubmitAction> by lazy {
                    SubmitActionDescriptor()
                }
            }

            override val descriptor: Descriptor<SubmitAction>
                get() = SubmitAction.descriptor

            override val protoSize: Int by lazy { super.protoSize }

            override operator fun plus(other: Message?): SubmitAction = MessageMerger.merge(
                this,
                other
            )
        }

        /**
         * Has no declared fields; decoding keeps only what readMessage returns as unknown fields.
         */
        data class TapNoResultsAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.Companion<TapNoResultsAction> {
                public val defaultInstance: TapNoResultsAction by lazy {
                    TapNoResultsActionFactory()
                }

                override fun decodeWith(u: Reader): TapNoResultsAction {
                    // The callback ignores every field, so the result depends only on
                    // readMessage's return value.
                    val unknownFields = u.readMessage(TapNoResultsAction.Companion) { _, _ -> }
                    return TapNoResultsAction(unknownFields)
                }

                override val descriptor: Descriptor<TapNoResultsAction> by lazy {
                    TapNoResultsActionDescriptor()
                }
            }

            override val descriptor: Descriptor<TapNoResultsAction>
                get() = TapNoResultsAction.descriptor

            /**
             * Even without declared fields the size is cached, since unknown fields can still
             * contribute to it.
             */
            override val protoSize: Int by lazy { super.protoSize }

            override operator fun plus(other: Message?): TapNoResultsAction =
                MessageMerger.merge(this, other)
        }

        /**
         * A field-less action, structured like TapNoResultsAction.
         */
        data class ExitAction(
            override val unknownFields: Map<Int, UnknownField> = emptyMap(),
        ) : Message {
            public companion object : Message.Companion<ExitAction> {
                public val defaultInstance: ExitAction by lazy {
                    // Built directly with the constructor, while the sibling actions take their
                    // defaults from factory functions.
                    SearchAndSelectPane.Actions.ExitAction()
                }

                override fun decodeWith(u: Reader): ExitAction {
                    // As in TapNoResultsAction, every field is ignored by the callback and only
                    // the unknown fields survive.
                    val unknownFields = u.readMessage(ExitAction.Companion) { _, _ -> }
                    return ExitAction(unknownFields)
                }

                /** Builds the message descriptor of [SearchAndSelectPane.Actions.ExitAction], which has no fields. */
                override val descriptor: Descriptor<ExitAction> by lazy {
                    val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Actions.ExitAction, *>>(0)
                    MessageDescriptor(
                        SearchAndSelectPane.Actions.ExitAction::class,
                        SearchAndSelectPane.Actions.ExitAction.Companion,
                        fieldsList,
                    )
                }
            }

            override val descriptor: Descriptor<ExitAction>
                get() = ExitAction.descriptor

            override val protoSize: Int by lazy { super.protoSize }

            override operator fun plus(other: Message?): ExitAction = MessageMerger.merge(
                this,
                other
            )
        }

        public companion object : Message.Companion<Actions> {
            public val defaultInstance: Actions by lazy {
                SearchAndSelectPane.Actions()
            }

            /**
             * Fields 1 to 3 all write the same variable, so when several appear the last one read
             * wins. For example, field 1 followed by field 3 yields an Exit action, and the submit
             * payload is dropped.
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
                // A message with none of the three fields gives a null action, so all three
                // getters return null.
                return Actions(action, unknownFields)
            }

            /** Builds the message descriptor of [SearchAndSelectPane.Actions]; its fields are members of one oneof. */
            override val descriptor: Descriptor<Actions> by lazy {
                // All three entries pass true in the same position and read through the
                // case-specific getters, so each reports a value only for its own case.
                val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Actions, *>>(3)
                val companion = SearchAndSelectPane.Actions.Companion
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "submit", 1,
                        FieldDescriptor.Type.Message(SearchAndSelectPane.Actions.SubmitAction.Companion),
                        SearchAndSelectPane.Actions::submit, true, "submit",
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "tap_no_results", 2,
                        FieldDescriptor.Type.Message(SearchAndSelectPane.Actions.TapNoResultsAction.Companion),
                        SearchAndSelectPane.Actions::tapNoResults, true, "tapNoResults",
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        companion::descriptor, "exit", 3,
                        FieldDescriptor.Type.Message(SearchAndSelectPane.Actions.ExitAction.Companion),
                        SearchAndSelectPane.Actions::exit, true, "exit",
                    )
                )
                // This shared descriptor is what every Actions instance returns through its getter
                // below.
                MessageDescriptor(SearchAndSelectPane.Actions::class, companion, fieldsList)
            }
        }

        override val descriptor: Descriptor<Actions>
            get() = Actions.descriptor

        override val protoSize: Int by lazy { super.protoSize }

        override operator fun plus(other: Message?): Actions = MessageMerger.merge(
            this,
            other
        )
    }

    public companion object : Message.Companion<SearchAndSelectPane> {
        public val defaultInstance: SearchAndSelectPane by lazy {
            SearchAndSelectPaneFactory()
        }

        override fun decodeWith(u: Reader): SearchAndSelectPane {
            // Like the field-less actions, the outer pane keeps nothing but unknown fields.
            val unknownFields = u.readMessage(SearchAndSelectPane.Companion) { _, _ -> }
            return SearchAndSelectPane(unknownFields)
        }

        override val descriptor: Descriptor<SearchAndSelectPane> by lazy {
            SearchAndSelectPaneDescriptor()
        }
    }

    /**
     * Returns the companion's lazily built descriptor, so every pane shares one instance.
     */
    override val descriptor: Descriptor<SearchAndSelectPane>
        get() = SearchAndSelectPane.descriptor

    /**
     * Cached on first access like the nested messages; the only content it measures is
     * unknownFields.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Returns a SearchAndSelectPane; the combining is done by MessageMerger.merge with this as the
     * first argument.
     */
    override operator fun plus(other: Message?): SearchAndSelectPane =
        MessageMerger.merge(this, other)
}
