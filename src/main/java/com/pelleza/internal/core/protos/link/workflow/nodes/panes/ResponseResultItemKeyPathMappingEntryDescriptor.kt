/*
 * Describes the entry message for the response_result_item_key_path_mapping map of SearchAPI, with
 * a string key as field 1 and a string value as field 2. The list built in invoke is passed to
 * MessageDescriptor with the class and companion, and every call returns a new descriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry]. */
internal object ResponseResultItemKeyPathMappingEntryDescriptor:
    Function0<MessageDescriptor<
        SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry
    >> {
    override fun invoke(): MessageDescriptor<
        SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry
    > {
        // Sized for exactly the two fields added below.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry, *>>(2)
        val companion = SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry.Companion
        // jsonName equals the proto name here, because key and value are single words with no
        // underscore to camel-case.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "key", 1, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry::key, jsonName = "key",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "value", 2, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry::value, jsonName = "value",
            )
        )
        return MessageDescriptor(
            SearchAndSelectPane.Rendering.SearchAPI.ResponseResultItemKeyPathMappingEntry::class,
            companion,
            fieldsList,
        )
    }
}
