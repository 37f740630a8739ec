/*
 * A protobuf-style message that pairs an optional localized string with a map of actions keyed by
 * string, plus a nested entry message that models one key/value pair of that map. The companion's
 * lazily built descriptor describes fields 1 and 2 by name, number, JSON name and type.
 * `decodeWith` first collects the field values that `readMessage` delivers into local variables,
 * then builds one immutable instance from them. Field numbers that the callback does not handle
 * come back from `readMessage` and are stored in `unknownFields`.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.MessageMerger.merge as mergeActionsEntry
import com.pelleza.internal.MessageMerger.merge as mergeAttributedLocalizedString

import unnamed.UnknownField
import unnamed.FieldDescriptor
import unnamed.BinaryMessageEncoder
import unnamed.Message
import unnamed.MessageDecoder
import unnamed.MessageDescriptor
import unnamed.ProtoMap

/**
 * Represents a localized string that is associated with some actions.
 */
data class AttributedLocalizedString(
    val localizedString: LocalizedString? = null,
    val actions: Map<String, LocalAction> = emptyMap(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to the shared `MessageMerger.merge`, imported under a per-class alias so
     * that the outer and entry classes each call it by their own name.
     */
    override operator fun plus(other: Message?) = this.mergeAttributedLocalizedString(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed at most once per instance; because every property is a `val`, the
     * cached value cannot go stale.
     */
    override val protoSize by lazy { BinaryMessageEncoder.sizeOf(this) }

    /**
     * Equality covers all three constructor properties; the lazily cached `protoSize` takes no
     * part.
     */
    override fun equals(other: Any?) =
        this === other ||
            other is AttributedLocalizedString &&
            localizedString == other.localizedString &&
            actions == other.actions &&
            unknownFields == other.unknownFields

    /**
     * The properties are combined with multiplier 31, and a null `localizedString` counts as 0;
     * for example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode() =
        (
            (localizedString?.hashCode() ?: 0) * 31 +
                actions.hashCode()
            ) * 31 +
            unknownFields.hashCode()

    override fun toString() = "AttributedLocalizedString(localizedString=$localizedString, actions=$actions, unknownFields=$unknownFields)"

    companion object : Message.Companion<AttributedLocalizedString> {
        /**
         * Instance with no localized string, no actions and no unknown fields, created on first
         * access.
         */
        val defaultInstance by lazy { AttributedLocalizedString() }

        /**
         * Each field gets a reference to this property rather than its value, because reading
         * `descriptor` while its own lazy initializer runs would re-enter that initializer.
         */
        override val descriptor: MessageDescriptor<AttributedLocalizedString> by lazy {
            // The capacity of 2 matches the two fields added below.
            val fieldsList = ArrayList<FieldDescriptor<AttributedLocalizedString, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "localized_string",
                    number = 1,
                    jsonName = "localizedString",
                    type = FieldDescriptor.Type.Message(LocalizedString),
                    value = AttributedLocalizedString::localizedString
                )
            )
            // The actions map is described as string keys mapped to `LocalAction` messages.
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "actions",
                    number = 2,
                    jsonName = "actions",
                    type = FieldDescriptor.Type.Map(
                        FieldDescriptor.Type.Primitive.String(),
                        FieldDescriptor.Type.Message(LocalAction)
                    ),
                    value = AttributedLocalizedString::actions
                )
            )
            MessageDescriptor(AttributedLocalizedString::class, this, fieldsList)
        }

        override fun decodeWith(u: MessageDecoder): AttributedLocalizedString {
            var localizedString: LocalizedString? = null
            var actions: ProtoMap.Builder<String, LocalAction>? = null
            val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                when (fieldNumber) {
                    // Each later occurrence of field 1 replaces the earlier value outright; the
                    // values are not merged.
                    1 -> localizedString = fieldValue as LocalizedString
                    // The builder is created on the first occurrence of field 2 and reused
                    // afterwards, so entries from every occurrence accumulate in read order.
                    2 -> actions = (actions ?: ProtoMap.Builder()).apply {
                        // The decoder is expected to hand over map fields as a sequence of typed
                        // entries; the cast is unchecked.
                        entries.addAll(fieldValue as Sequence<ProtoMap.ProtoMapEntry<String, LocalAction>>)
                    }
                }
            }
            return AttributedLocalizedString(
                localizedString = localizedString,
                // Without any read entries the shared empty map is used
                actions = actions?.let { ProtoMap<String, LocalAction>(it.entries) } ?: ProtoMap.EMPTY as ProtoMap<String, LocalAction>,
                unknownFields = unknownFields
            )
        }
    }

    /**
     * One key/value pair of the `actions` map as its own message, also usable as a `Map.Entry`
     * whose value may be null.
     */
    data class ActionsEntry(
        override val key: String = "",
        override val value: LocalAction? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message,
        Map.Entry<String, LocalAction?> {
        override operator fun plus(other: Message?) = this.mergeActionsEntry(other)
        override val descriptor get() = Companion.descriptor
        /**
         * As in the outer class, the encoded size is cached lazily for each immutable instance.
         */
        override val protoSize by lazy { BinaryMessageEncoder.sizeOf(this) }

        override fun equals(other: Any?) =
            this === other ||
                other is ActionsEntry &&
                key == other.key &&
                value == other.value &&
                unknownFields == other.unknownFields

        /**
         * Same 31-based combination as the outer hash; a null value contributes 0.
         */
        override fun hashCode() =
            (
                key.hashCode() * 31 +
                    (value?.hashCode() ?: 0)
                ) * 31 +
                unknownFields.hashCode()

        override fun toString() = "ActionsEntry(key=$key, value=$value, unknownFields=$unknownFields)"

        companion object : Message.Companion<ActionsEntry> {
            val defaultInstance by lazy { ActionsEntry() }

            /**
             * Key and value are fields 1 and 2, mirroring the key and value types of the outer map
             * field.
             */
            override val descriptor: MessageDescriptor<ActionsEntry> by lazy {
                val fieldsList = ArrayList<FieldDescriptor<ActionsEntry, *>>(2)
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "key",
                        number = 1,
                        jsonName = "key",
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ActionsEntry::key
                    )
                )
                fieldsList.add(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 2,
                        jsonName = "value",
                        type = FieldDescriptor.Type.Message(LocalAction),
                        value = ActionsEntry::value
                    )
                )
                MessageDescriptor(ActionsEntry::class, this, fieldsList)
            }

            override fun decodeWith(u: MessageDecoder): ActionsEntry {
                // A missing key decodes as the empty string and a missing value as null.
                var key: String = ""
                var value: LocalAction? = null
                val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
                    when (fieldNumber) {
                        // If a field repeats, the last occurrence wins for both key and value.
                        1 -> key = fieldValue as String
                        2 -> value = fieldValue as LocalAction
                    }
                }
                return ActionsEntry(
                    key = key,
                    value = value,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
