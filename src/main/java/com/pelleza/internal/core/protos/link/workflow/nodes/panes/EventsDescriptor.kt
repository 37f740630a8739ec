/*
 * Describes the four fields of SearchAndSelectPane.Rendering.Events, each typed with the SDKEvent
 * companion, so generic code can find them by proto name, field number or JSON name. invoke fills
 * a list in field-number order and wraps it in a MessageDescriptor together with the Events class
 * and companion.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.FieldDescriptor
import unnamed.MessageDescriptor

/** Builds the message descriptor of [SearchAndSelectPane.Rendering.Events]. */
internal object EventsDescriptor:
    Function0<MessageDescriptor<SearchAndSelectPane.Rendering.Events>> {
    /**
     * As a Function0, this object can be passed wherever a () -> MessageDescriptor is expected,
     * and each call builds a new descriptor.
     */
    override fun invoke(): MessageDescriptor<SearchAndSelectPane.Rendering.Events> {
        // Capacity 4 matches the four add calls below.
        val fieldsList = ArrayList<FieldDescriptor<SearchAndSelectPane.Rendering.Events, *>>(4)
        // companion::descriptor is passed below as a reference, so it is not read while this
        // descriptor is being built.
        val companion = SearchAndSelectPane.Rendering.Events.Companion
        val eventCompanion = SDKEvent.Companion
        // Only on_appear wraps the SDKEvent type again in FieldDescriptor.a.e. The other three pass FieldDescriptor.a.c
        // directly.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "on_appear", 1, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(eventCompanion)),
                SearchAndSelectPane.Rendering.Events::onAppear, jsonName = "onAppear",
            )
        )
        // This field holds a single SDKEvent message and is not repeated like on_appear.
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "on_search", 2, FieldDescriptor.Type.Message(eventCompanion),
                SearchAndSelectPane.Rendering.Events::onSearch, jsonName = "onSearch",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "on_submit", 3, FieldDescriptor.Type.Message(eventCompanion),
                SearchAndSelectPane.Rendering.Events::onSubmit, jsonName = "onSubmit",
            )
        )
        fieldsList.add(
            FieldDescriptor(
                companion::descriptor, "on_tap_no_results", 4, FieldDescriptor.Type.Message(eventCompanion),
                SearchAndSelectPane.Rendering.Events::onTapNoResults, jsonName = "onTapNoResults",
            )
        )
        return MessageDescriptor(SearchAndSelectPane.Rendering.Events::class, companion, fieldsList)
    }
}
