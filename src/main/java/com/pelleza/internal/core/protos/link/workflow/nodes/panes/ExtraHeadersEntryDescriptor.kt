/*
 * Describes the ExtraHeadersEntry message, whose string key and string value match the types
 * SearchAPIDescriptor gives the extra_headers map. invoke lists key as field 1 and value as field
 * 2, then wraps them in a MessageDescriptor.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry]. */
internal object ExtraHeadersEntryDescriptor:
    Function0<MessageDescriptor<
        SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry
    >> {
    override fun invoke(): MessageDescriptor<
        SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry
    > {
        // Capacity 2 fits the key and value fields added below.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry, *>>(2)
        val companion = SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry.Companion
        // Key is field 1 and value is field 2, the numbering protobuf map entries use.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "key", 1, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry::key, jsonName = "key",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "value", 2, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry::value, jsonName = "value",
            )
        )
        return MessageDescriptor(SearchAndSelectPane.Rendering.SearchAPI.ExtraHeadersEntry::class, companion, fieldsList)
    }
}
