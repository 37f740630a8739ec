/*
 * Defines an immutable request message with repeated legacy analytics entries, a workflow session
 * id and repeated events, plus nested messages for each event kind. Each companion's decodeWith
 * seeds ObjectRef holders with defaults and lets the readMessage callback fill them by field
 * number. It then builds the class once reading returns. Descriptors and default instances come
 * lazily from this package's factory objects, so factory field numbers and decodeWith branches
 * must agree. Oneof fields sit in a sealed Data subclass that typed getters unwrap.
 */
package com.pelleza.internal.core.protos.link.api

import com.pelleza.internal.MessageMerger
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsEvents
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsLogExperimentHit
import com.pelleza.internal.core.protos.analytical.LinkAnalyticsOpenDetails
import unnamed.Descriptor
import unnamed.Message
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.Reader
import unnamed.UnknownField
import unnamed.ListWithSize

/**
 * Calling the constructor with no arguments gives empty lists, an empty session id and no unknown
 * fields, which equals what DefaultInstanceFactory returns. When the message is decoded,
 * unknownFields holds the map that readMessage returned.
 */
data class LinkWorkflowEventRequest(
    val legacyAnalytics: List<LegacyAnalytics> = emptyList(),
    val workflowSessionId: String = "",
    val events: List<Event> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * This is computed on first read from the Message interface's default getter and then reused,
     * so later reads on the same instance skip the calculation.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Merging is delegated to MessageMerger; the override narrows the return type to
     * LinkWorkflowEventRequest.
     */
    override fun plus(other: Message?): LinkWorkflowEventRequest = MessageMerger.merge(this, other)

    /**
     * Every instance returns the companion's descriptor, which DescriptorFactory builds once.
     */
    override val descriptor: Descriptor<LinkWorkflowEventRequest>
        get() = Companion.descriptor

    /**
     * Carries at most one of three analytics payloads in data. Null means no oneof field was set,
     * and decoding leaves it null when none of fields 1 to 3 appears.
     */
    data class LegacyAnalytics(
        val data: LegacyAnalytics.Data<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        override fun plus(other: Message?): LegacyAnalytics = MessageMerger.merge(this, other)

        override val descriptor: Descriptor<LinkWorkflowEventRequest.LegacyAnalytics>
            get() = Companion.descriptor

        /**
         * Each getter casts data with as? and unwraps it only for its own case. For example, with
         * data = Data.LinkEvents(e) this returns e, while linkOpenDetails and logExperimentHit
         * return null.
         */
        val linkEvents: LinkAnalyticsEvents?
            get() = (data as? Data.LinkEvents)?.value

        val linkOpenDetails: LinkAnalyticsOpenDetails?
            get() = (data as? Data.LinkOpenDetails)?.value

        val logExperimentHit: LinkAnalyticsLogExperimentHit?
            get() = (data as? Data.LogExperimentHit)?.value

        /**
         * The class is sealed, so these three subclasses are the only cases. Each one fixes the
         * payload type V passed to Message.OneOf, whose value the getters above read.
         */
        sealed class Data<V>(value: V) : Message.OneOf<V>(value) {
            class LogExperimentHit(logExperimentHit: LinkAnalyticsLogExperimentHit) : Data<LinkAnalyticsLogExperimentHit>(logExperimentHit)
            class LinkEvents(linkEvents: LinkAnalyticsEvents) : Data<LinkAnalyticsEvents>(linkEvents)
            class LinkOpenDetails(linkOpenDetails: LinkAnalyticsOpenDetails) : Data<LinkAnalyticsOpenDetails>(linkOpenDetails)
        }

        companion object : Message.Companion<LinkWorkflowEventRequest.LegacyAnalytics> {
            /**
             * lazy accepts the factory object as its initializer because it implements () ->
             * LegacyAnalytics, so the instance is built only on first access.
             */
            val defaultInstance: LinkWorkflowEventRequest.LegacyAnalytics by lazy(LegacyAnalyticsDefaultInstanceFactory)

            /**
             * Built once on first access by LegacyAnalyticsDescriptorFactory, whose field numbers
             * match the branches in decodeWith below.
             */
            override val descriptor: Descriptor<LinkWorkflowEventRequest.LegacyAnalytics> by lazy(LegacyAnalyticsDescriptorFactory)

            /**
             * All three branches write the same slot, so when several oneof fields occur the last
             * one read wins. For example, field 2 followed by field 1 leaves
             * Data.LogExperimentHit. Numbers outside 1 to 3 match no branch and change nothing
             * here.
             */
            override fun decodeWith(u: Reader): LinkWorkflowEventRequest.LegacyAnalytics {
                val data = ObjectRef<Data<*>?>()
                data.element = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // The cast expects readMessage to hand over the decoded nested message for
                        // field 1; a value of any other type throws ClassCastException.
                        1 -> data.element = Data.LogExperimentHit(fieldValue as LinkAnalyticsLogExperimentHit)
                        2 -> data.element = Data.LinkEvents(fieldValue as LinkAnalyticsEvents)
                        3 -> data.element = Data.LinkOpenDetails(fieldValue as LinkAnalyticsOpenDetails)
                    }
                }
                // data stays null when no oneof field was read.
                return LinkWorkflowEventRequest.LegacyAnalytics(data.element, unknownFields)
            }
        }
    }

    /**
     * Two independent string fields, both empty by default: field 1 is currentPaneId and field 2
     * is localActionId.
     */
    data class ActionOverride(
        val currentPaneId: String = "",
        val localActionId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        override fun plus(other: Message?): ActionOverride = MessageMerger.merge(this, other)

        override val descriptor: Descriptor<LinkWorkflowEventRequest.ActionOverride>
            get() = Companion.descriptor

        companion object : Message.Companion<LinkWorkflowEventRequest.ActionOverride> {
            val defaultInstance: LinkWorkflowEventRequest.ActionOverride by lazy(ActionOverrideDefaultInstanceFactory)

            override val descriptor: Descriptor<LinkWorkflowEventRequest.ActionOverride> by lazy(ActionOverrideDescriptorFactory)

            /**
             * Both holders start at the empty string, so a missing field decodes to its default.
             * If a number occurs twice, the later value overwrites the earlier one. Unmatched
             * numbers are ignored by the when.
             */
            override fun decodeWith(u: Reader): LinkWorkflowEventRequest.ActionOverride {
                val currentPaneId = ObjectRef<String>()
                currentPaneId.element = ""
                val localActionId = ObjectRef<String>()
                localActionId.element = ""
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> currentPaneId.element = fieldValue as String
                        2 -> localActionId.element = fieldValue as String
                    }
                }
                return LinkWorkflowEventRequest.ActionOverride(
                    currentPaneId.element,
                    localActionId.element,
                    unknownFields
                )
            }
        }
    }

    /**
     * Holds currentPaneId (field 1) and previousPaneId (field 2), both empty by default.
     */
    data class Back(
        val currentPaneId: String = "",
        val previousPaneId: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        override fun plus(other: Message?): Back = MessageMerger.merge(this, other)

        override val descriptor: Descriptor<LinkWorkflowEventRequest.Back>
            get() = Companion.descriptor

        companion object : Message.Companion<LinkWorkflowEventRequest.Back> {
            val defaultInstance: LinkWorkflowEventRequest.Back by lazy(BackDefaultInstanceFactory)

            override val descriptor: Descriptor<LinkWorkflowEventRequest.Back> by lazy(BackDescriptorFactory)

            /**
             * Follows the same pattern as ActionOverride.decodeWith: defaults are empty strings,
             * and the last value read for each number is kept.
             */
            override fun decodeWith(u: Reader): LinkWorkflowEventRequest.Back {
                val currentPaneId = ObjectRef<String>()
                currentPaneId.element = ""
                val previousPaneId = ObjectRef<String>()
                previousPaneId.element = ""
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> currentPaneId.element = fieldValue as String
                        2 -> previousPaneId.element = fieldValue as String
                    }
                }
                return LinkWorkflowEventRequest.Back(
                    currentPaneId.element,
                    previousPaneId.element,
                    unknownFields
                )
            }
        }
    }

    /**
     * delayMs is decoded from field 1 and is empty when that field is absent.
     */
    data class ClientOpenDelay(
        val delayMs: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        override fun plus(other: Message?): ClientOpenDelay = MessageMerger.merge(this, other)

        override val descriptor: Descriptor<LinkWorkflowEventRequest.ClientOpenDelay>
            get() = Companion.descriptor

        companion object : Message.Companion<LinkWorkflowEventRequest.ClientOpenDelay> {
            val defaultInstance: LinkWorkflowEventRequest.ClientOpenDelay by lazy(ClientOpenDelayDefaultInstanceFactory)

            override val descriptor: Descriptor<LinkWorkflowEventRequest.ClientOpenDelay> by lazy(ClientOpenDelayDescriptorFactory)

            /**
             * Only field 1 is recognised, and its last occurrence is kept.
             */
            override fun decodeWith(u: Reader): LinkWorkflowEventRequest.ClientOpenDelay {
                val delayMs = ObjectRef<String>()
                delayMs.element = ""
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> delayMs.element = fieldValue as String
                    }
                }
                return LinkWorkflowEventRequest.ClientOpenDelay(delayMs.element, unknownFields)
            }
        }
    }

    /**
     * experimentKey is field 1 and defaults to an empty string.
     */
    data class ActivateExperiment(
        val experimentKey: String = "",
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        override fun plus(other: Message?): ActivateExperiment = MessageMerger.merge(this, other)

        override val descriptor: Descriptor<LinkWorkflowEventRequest.ActivateExperiment>
            get() = Companion.descriptor

        companion object : Message.Companion<LinkWorkflowEventRequest.ActivateExperiment> {
            val defaultInstance: LinkWorkflowEventRequest.ActivateExperiment by lazy(ActivateExperimentDefaultInstanceFactory)

            override val descriptor: Descriptor<LinkWorkflowEventRequest.ActivateExperiment> by lazy(ActivateExperimentDescriptorFactory)

            /**
             * Mirrors ClientOpenDelay.decodeWith: there is one string field, which stays empty
             * unless field 1 is read.
             */
            override fun decodeWith(u: Reader): LinkWorkflowEventRequest.ActivateExperiment {
                val experimentKey = ObjectRef<String>()
                experimentKey.element = ""
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> experimentKey.element = fieldValue as String
                    }
                }
                return LinkWorkflowEventRequest.ActivateExperiment(experimentKey.element, unknownFields)
            }
        }
    }

    /**
     * Pairs workflowSessionId (field 4) with the oneof slot data, which holds whichever of fields
     * 1, 2, 3 or 5 was read last.
     */
    data class Event(
        val workflowSessionId: String = "",
        val data: Event.Data<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        override fun plus(other: Message?): Event = MessageMerger.merge(this, other)

        override val descriptor: Descriptor<LinkWorkflowEventRequest.Event>
            get() = Companion.descriptor

        /**
         * Inside Data, the simple names ActionOverride, Back and the others resolve to these
         * subclasses. The payload types must therefore be written with the
         * LinkWorkflowEventRequest prefix; without it, a subclass would wrap itself.
         */
        sealed class Data<V>(value: V) : Message.OneOf<V>(value) {
            class ActionOverride(actionOverride: LinkWorkflowEventRequest.ActionOverride) : Data<LinkWorkflowEventRequest.ActionOverride>(actionOverride)
            class Back(back: LinkWorkflowEventRequest.Back) : Data<LinkWorkflowEventRequest.Back>(back)
            class ClientOpenDelay(clientOpenDelay: LinkWorkflowEventRequest.ClientOpenDelay) : Data<LinkWorkflowEventRequest.ClientOpenDelay>(clientOpenDelay)
            class ActivateExperiment(activateExperiment: LinkWorkflowEventRequest.ActivateExperiment) : Data<LinkWorkflowEventRequest.ActivateExperiment>(activateExperiment)
        }

        /**
         * These work like the LegacyAnalytics getters. For example, with data = Data.Back(b) only
         * back returns b, and actionOverride, clientOpenDelay and activateExperiment return null.
         */
        val actionOverride: LinkWorkflowEventRequest.ActionOverride?
            get() = (data as? Data.ActionOverride)?.value

        val back: LinkWorkflowEventRequest.Back?
            get() = (data as? Data.Back)?.value

        val clientOpenDelay: LinkWorkflowEventRequest.ClientOpenDelay?
            get() = (data as? Data.ClientOpenDelay)?.value

        val activateExperiment: LinkWorkflowEventRequest.ActivateExperiment?
            get() = (data as? Data.ActivateExperiment)?.value

        companion object : Message.Companion<LinkWorkflowEventRequest.Event> {
            /**
             * Built lazily by EventDefaultInstanceFactory, giving an empty session id and null
             * data.
             */
            val defaultInstance: LinkWorkflowEventRequest.Event by lazy(EventDefaultInstanceFactory)

            override val descriptor: Descriptor<LinkWorkflowEventRequest.Event> by lazy(EventDescriptorFactory)

            /**
             * Field 4 goes to its own holder, so the session id survives whichever oneof member is
             * read. Fields 1, 2, 3 and 5 share data and the last one wins; for example, Back
             * followed by ActivateExperiment yields Data.ActivateExperiment.
             */
            override fun decodeWith(u: Reader): LinkWorkflowEventRequest.Event {
                val workflowSessionId = ObjectRef<String>()
                workflowSessionId.element = ""
                val data = ObjectRef<Data<*>?>()
                data.element = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        1 -> data.element = Data.ActionOverride(fieldValue as LinkWorkflowEventRequest.ActionOverride)
                        2 -> data.element = Data.Back(fieldValue as LinkWorkflowEventRequest.Back)
                        3 -> data.element = Data.ClientOpenDelay(fieldValue as LinkWorkflowEventRequest.ClientOpenDelay)
                        4 -> workflowSessionId.element = fieldValue as String
                        5 -> data.element = Data.ActivateExperiment(fieldValue as LinkWorkflowEventRequest.ActivateExperiment)
                    }
                }
                return LinkWorkflowEventRequest.Event(workflowSessionId.element, data.element, unknownFields)
            }
        }
    }

    companion object : Message.Companion<LinkWorkflowEventRequest> {
        /**
         * Built lazily by DefaultInstanceFactory on first access.
         */
        val defaultInstance: LinkWorkflowEventRequest by lazy(DefaultInstanceFactory)

        override val descriptor: Descriptor<LinkWorkflowEventRequest> by lazy(DescriptorFactory)

        /**
         * Repeated fields 1 and 3 accumulate into builders created on their first occurrence.
         * Field 2 keeps the last string read and defaults to empty.
         */
        override fun decodeWith(u: Reader): LinkWorkflowEventRequest {
            // The field reader fills these holders while the message is read
            val legacyAnalytics = ObjectRef<ListWithSize.Builder<LegacyAnalytics>?>()
            legacyAnalytics.element = null
            val workflowSessionId = ObjectRef<String>()
            workflowSessionId.element = ""
            val events = ObjectRef<ListWithSize.Builder<Event>?>()
            events.element = null
            // The Sequence casts below are unchecked because element types are erased at runtime.
            // Only the Sequence itself is checked, so a wrongly typed element fails only when an
            // item is later read as that type.
            @Suppress("UNCHECKED_CAST")
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // The first field-1 value creates the builder and later ones reuse it. For
                    // example, chunks of 2 and then 1 entries give a single list of 3 in read
                    // order.
                    1 -> legacyAnalytics.element = (legacyAnalytics.element ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<LegacyAnalytics>) }
                    2 -> workflowSessionId.element = fieldValue as String
                    // Events accumulate in the same way as legacyAnalytics, across every
                    // occurrence of field 3.
                    3 -> events.element = (events.element ?: ListWithSize.Builder()).apply { list.addAll(fieldValue as Sequence<Event>) }
                }
            }
            val legacyAnalyticsBuilder = legacyAnalytics.element
            // An absent repeated field becomes ListWithSize.empty() instead of a newly built list.
            val legacyAnalyticsList: List<LegacyAnalytics> = if (legacyAnalyticsBuilder != null) {
                val items = legacyAnalyticsBuilder.list
                ListWithSize(items)
            } else {
                ListWithSize.empty()
            }
            val sessionId = workflowSessionId.element
            val eventsBuilder = events.element
            // Same rule as legacyAnalytics: no events read gives ListWithSize.empty().
            val eventList: List<Event> = if (eventsBuilder != null) {
                val items = eventsBuilder.list
                ListWithSize(items)
            } else {
                ListWithSize.empty()
            }
            // Arguments follow the constructor order: legacyAnalytics, workflowSessionId, events,
            // then the unknown fields map returned by readMessage.
            return LinkWorkflowEventRequest(legacyAnalyticsList, sessionId, eventList, unknownFields)
        }
    }
}
