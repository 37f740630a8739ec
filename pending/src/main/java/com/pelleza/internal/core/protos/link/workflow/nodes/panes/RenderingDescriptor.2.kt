package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import unnamed.te4
import unnamed.ze4

/** Builds the message descriptor of [SearchAndSelectPane.Rendering]. */
internal object RenderingDescriptor:
    kotlin.jvm.functions.Function0<ze4<SearchAndSelectPane.Rendering>> {
    override fun invoke(): ze4<SearchAndSelectPane.Rendering> {
        // Capacity 6 matches the entries below. The last one is numbered 12, so numbers here are
        // not contiguous.
        val fieldsList = ArrayList<te4>(6)
        val companion = SearchAndSelectPane.Rendering.Companion
        fieldsList.add(
            te4(
                companion::descriptor, "initial_items", 1, te4.a.e(te4.a.c(ListItem.Companion)),
                SearchAndSelectPane.Rendering::initialItems, jsonName = "initialItems",
            )
        )
        fieldsList.add(
            te4(
                companion::descriptor, "search_api", 2,
                te4.a.c(SearchAndSelectPane.Rendering.SearchAPI.Companion),
                SearchAndSelectPane.Rendering::searchApi, jsonName = "searchApi",
            )
        )
        // title and search_no_results share this LocalizedString companion, while
        // search_no_results_button uses ButtonContent instead.
        val localizedStringCompanion = LocalizedString.Companion
        fieldsList.add(
            te4(
                companion::descriptor, "title", 3, te4.a.c(localizedStringCompanion),
                SearchAndSelectPane.Rendering::title, jsonName = "title",
            )
        )
        fieldsList.add(
            te4(
                companion::descriptor, "search_no_results", 4, te4.a.c(localizedStringCompanion),
                SearchAndSelectPane.Rendering::searchNoResults, jsonName = "searchNoResults",
            )
        )
        fieldsList.add(
            te4(
                companion::descriptor, "search_no_results_button", 5, te4.a.c(ButtonContent.Companion),
                SearchAndSelectPane.Rendering::searchNoResultsButton, jsonName = "searchNoResultsButton",
            )
        )
        // events keeps number 12 even though it is added sixth. Field numbers, not list order,
        // identify it in encoded data, so the gap after 5 must not be closed by renumbering it.
        fieldsList.add(
            te4(
                companion::descriptor, "events", 12,
                te4.a.c(SearchAndSelectPane.Rendering.Events.Companion),
                SearchAndSelectPane.Rendering::events, jsonName = "events",
            )
        )
        return ze4(SearchAndSelectPane.Rendering::class, companion, fieldsList)
    }
}
