/*
 * Drives a search-and-select pane. On creation it injects its dependencies, fetches the pane and
 * publishes the rendering through renderingRelay. It then sends the rendering's onAppear events.
 * search posts the query to a configured endpoint through workflowApi, turns the JSON response
 * into ListItem values and publishes them on resultsRelay. The user's choices and exit go back as
 * pane output through sendAction, which reads pane, so it must not run before the launched fetch
 * has assigned it.
 */
package com.pelleza.internal.panes.searchandselect

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.pelleza.internal.Base64Decoder
import com.pelleza.internal.InvalidPaneException
import com.pelleza.internal.Logger
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.Result
import com.pelleza.internal.WorkflowApi
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAsset
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAssetAppearance
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.model.WorkflowPaneId
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.ByteString
import kotlinx.serialization.json.Json
import dagger.Lazy
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

internal class SearchAndSelectViewModel(
    paneId: WorkflowPaneId,
    paneHostComponent: PaneHostComponent
) : PaneViewModel(paneId, paneHostComponent) {

    // Dagger Injected
    @Inject
    lateinit var workflowApi: WorkflowApi

    @Inject
    lateinit var json: Lazy<Json>

    @Inject
    lateinit var base64: Base64Decoder

    // State
    lateinit var pane: PaneRendering

    /**
     * Set only after the fetch succeeds; while it is null, search sends no onSearch event.
     */
    var events: SearchAndSelectPane.Rendering.Events? = null

    /**
     * BehaviorRelay replays the latest rendering to each new subscriber.
     */
    val renderingRelay: BehaviorRelay<SearchAndSelectPane.Rendering> = BehaviorRelay.create()
    /**
     * Holds the latest parsed results; overlapping searches publish in the order their requests
     * complete.
     */
    val resultsRelay: BehaviorRelay<List<ListItem>> = BehaviorRelay.create()

    init {
        // Injection runs before the launch so the lateinit fields are set before anything below or
        // a later search reads them.
        paneHostComponent.paneComponentBuilder().build().inject(this)

        viewModelScope.launch {
            pane = fetchPane(paneId)

            // Any other rendering kind ends the coroutine with InvalidPaneException, leaving
            // renderingRelay empty and events null.
            val rendering = pane.searchAndSelect
                ?: throw InvalidPaneException(
                    "Pane rendering must be Search And Select. was ${pane.rendering}",
                    pane.id,
                    pane.paneNodeId
                )
            renderingRelay.accept(rendering)
            events = rendering.events
            sendEvents(events?.onAppear)
        }
    }

    fun sendAction(action: SearchAndSelectPane.Actions.Action<*>, sdkEvent: SDKEvent?) {
        submitOutput(
            paneNodeId = pane.paneNodeId,
            output = PaneOutput.Output.SearchAndSelect(SearchAndSelectPane.Actions(action)),
            events = listOfNotNull(sdkEvent)
        )
    }

    fun search(searchApi: SearchAndSelectPane.Rendering.SearchAPI, query: String) {
        // Sent before the request starts, so it fires even when the request fails.
        sendEvents(listOfNotNull(events?.onSearch))
        viewModelScope.launch {
            // Every occurrence of the token is replaced by the raw query; for example, body
            // {"q":"%Q%"} with token %Q% and query bank becomes {"q":"bank"}.
            val body = searchApi
                .postBody
                .replace(searchApi.postBodyQueryReplacementToken, query)

            val path = searchApi.urlPath
            val extraHeaders = searchApi.extraHeaders

            val result = workflowApi.request(
                path,
                extraHeaders,
                body.toRequestBody()
            )

            // A non-success result publishes an empty list, replacing the previous results.
            val items = if (result is Result.Success<*>) {
                parseItems(
                    (result.value as ResponseBody).string(),
                    searchApi.responseResultsJsonKey,
                    searchApi.responseResultItemKeyPathMapping
                )
            } else {
                emptyList()
            }

            resultsRelay.accept(items)
        }
    }

    fun parseItems(
        responseBody: String,
        responseResultsJsonKey: String,
        responseResultItemKeyPathMapping: Map<String, String>
    ): List<ListItem> {
        // Malformed JSON, or a root that is not an object, throws here; nothing in this method
        // catches it.
        val jsonModel = json.get().decodeFromString<JsonElement>(responseBody).jsonObject
        // A missing results key is logged and yields no items.
        if (!jsonModel.containsKey(responseResultsJsonKey)) {
            Logger.e("Response did not contain $responseResultsJsonKey. $jsonModel", arrayOf(), true)
            return emptyList()
        }

        val items = jsonModel.jsonObject[responseResultsJsonKey]?.jsonArray ?: return emptyList()
        return items.map { institutionModel ->
            val valueMap = mapItemKeyPaths(responseResultItemKeyPathMapping, institutionModel)

            // Missing fields fall back to empty strings, but a missing image stays null so the
            // item has no rendered asset.
            val id = valueMap["id"] ?: ""
            val name = valueMap["title"] ?: ""
            val subtitle = valueMap["subtitle"] ?: ""
            val imageMissingColor = valueMap["image_missing_color"] ?: ""
            val image = valueMap["image"]

            val rendered = image?.let { imageBase64 ->
                val data = base64.decode(imageBase64, Base64.DEFAULT)
                RenderedAssetAppearance(
                    RenderedAsset(content = RenderedAsset.Content.Bytes(ByteString(data)))
                )
            }

            ListItem(
                id,
                image = rendered,
                imageMissingColor = imageMissingColor,
                title = LocalizedString(LocalizedString.KeyOrTranslation.Translation(name)),
                subtitle = LocalizedString(LocalizedString.KeyOrTranslation.Translation(subtitle))
            )
        }
    }

    /**
     * Maps each output field name to a string read from one result element, following the
     * configured key path.
     */
    fun mapItemKeyPaths(
        responseResultItemKeyPathMapping: Map<String, String>,
        institutionModel: JsonElement
    ): Map<String, String?> {
        return responseResultItemKeyPathMapping.mapValues { (_, path) ->
            if (path.contains('.')) {
                // Walks nested objects key by key and stays on the current element when a key is
                // absent or a primitive is reached. Path name.en on {"name":{"en":"Bank"}} gives
                // Bank, and on {"name":"Bank"} also gives Bank. If the walk stops on an object,
                // jsonPrimitive throws.
                path.split('.').fold(institutionModel, { jsonModel, key ->
                    if (jsonModel is JsonObject && jsonModel.jsonObject.containsKey(key)) {
                        jsonModel.jsonObject[key]!!
                    } else if (jsonModel is JsonPrimitive) {
                        return@fold jsonModel
                    } else {
                        return@fold jsonModel
                    }
                }).jsonPrimitive.content
            } else {
                // A plain key gives null when the element is not an object or lacks the key.
                if (institutionModel is JsonObject && institutionModel.jsonObject.containsKey(path)) {
                    institutionModel.jsonObject[path]?.jsonPrimitive?.content
                } else {
                    null
                }
            }
        }
    }

    /**
     * Exit is reported with the preset exit action and no SDK event.
     */
    override fun onExit() {
        sendAction(PresetActions.exit, null)
    }

    /**
     * Shared action instances built from the default proto instances, so callers need not
     * construct them.
     */
    object PresetActions {
        val tapNoResults = SearchAndSelectPane.Actions.Action.TapNoResults(
            SearchAndSelectPane.Actions.TapNoResultsAction.defaultInstance
        )

        val exit = SearchAndSelectPane.Actions.Action.Exit(
            SearchAndSelectPane.Actions.ExitAction.defaultInstance
        )
    }
}
