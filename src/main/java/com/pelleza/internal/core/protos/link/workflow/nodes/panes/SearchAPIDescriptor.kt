/*
 * Describes the six fields of SearchAndSelectPane.Rendering.SearchAPI: four plain strings and two
 * string-to-string maps. invoke adds fields 1 to 6 in order to one list. Each entry carries its
 * proto name, JSON name, type and a getter reference. The list then goes to MessageDescriptor
 * together with the class and companion.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Rendering.SearchAPI]. */
internal object SearchAPIDescriptor:
    Function0<MessageDescriptor<SearchAndSelectPane.Rendering.SearchAPI>> {
    override fun invoke(): MessageDescriptor<SearchAndSelectPane.Rendering.SearchAPI> {
        // Capacity 6 equals the number of add calls, and the ArrayList still grows if more are
        // added.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Rendering.SearchAPI, *>>(6)
        val companion = SearchAndSelectPane.Rendering.SearchAPI.Companion
        // Each entry pairs companion::descriptor, passed unevaluated as a reference, with the
        // field's name, number, type and getter.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "url_path", 1, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI::urlPath, jsonName = "urlPath",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "post_body", 2, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI::postBody, jsonName = "postBody",
            )
        )
        // jsonName is the lower-camel form of the proto name; for example,
        // post_body_query_replacement_token becomes postBodyQueryReplacementToken.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "post_body_query_replacement_token", 3, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI::postBodyQueryReplacementToken,
                jsonName = "postBodyQueryReplacementToken",
            )
        )
        // extra_headers and response_result_item_key_path_mapping both pass FieldDescriptor.a.b with
        // FieldDescriptor.Type.Primitive.String() twice. This is the same type their Entry messages give key and value, so
        // keep them in step.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "extra_headers", 4, FieldDescriptor.Type.Map(FieldDescriptor.Type.Primitive.String(), FieldDescriptor.Type.Primitive.String()),
                SearchAndSelectPane.Rendering.SearchAPI::extraHeaders, jsonName = "extraHeaders",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "response_results_json_key", 5, FieldDescriptor.Type.Primitive.String(),
                SearchAndSelectPane.Rendering.SearchAPI::responseResultsJsonKey, jsonName = "responseResultsJsonKey",
            )
        )
        // Field numbers run from 1 to 6 without gaps, in the order the fields are added.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "response_result_item_key_path_mapping", 6,
                FieldDescriptor.Type.Map(FieldDescriptor.Type.Primitive.String(), FieldDescriptor.Type.Primitive.String()),
                SearchAndSelectPane.Rendering.SearchAPI::responseResultItemKeyPathMapping,
                jsonName = "responseResultItemKeyPathMapping",
            )
        )
        // A new descriptor object is built on every invoke.
        return MessageDescriptor(SearchAndSelectPane.Rendering.SearchAPI::class, companion, fieldsList)
    }
}
