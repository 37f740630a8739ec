/*
 * Runs one workflow session as a ViewModel: init starts it, and every server answer goes through
 * step. step records the session id and continuation token, forwards onAppear events to the app's
 * listener, completes the waiting slot of every pane in the answer, and sets state to Showing for
 * the next pane or Finished when none comes. Pane view models get their renderings from fetchPane,
 * which may suspend until an answer delivers that id, and send their actions back with
 * submitOutput, which posts a next request carrying the latest token. exit sends the shown pane's
 * exit action the same way, and the first shown pane triggers one open-delay telemetry event.
 */
package com.pelleza.internal.link

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleza.internal.Base64Decoder
import com.pelleza.internal.PaneComponent
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowNextRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartResponse
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonListPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ConsentPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserInputPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserSelectionPane
import com.pelleza.internal.model.WorkflowPaneId
import com.pelleza.internal.panes.searchandselect.SearchAndSelectViewModel
import com.pelleza.link.Plaid
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.exception.LinkException
import com.pelleza.link.internal.BasePlaid
import com.pelleza.link.result.LinkAccount
import com.pelleza.link.result.LinkError
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkExitMetadata
import com.pelleza.link.result.LinkExitMetadataStatus
import com.pelleza.link.result.LinkInstitution
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccess
import com.pelleza.link.result.LinkSuccessMetadata
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * One workflow session with the link server: starts it, keeps the panes the server sent for the
 * pane view models, sends each pane's output for the next step, and ends with the flow's result
 * when the server sends no further pane (its HANDOFF event carries the public token, its EXIT event
 * where the user left).
 */
class LinkWorkflowSession(
    private val client: LinkWorkflowClient,
    startRequest: LinkWorkflowStartRequest
) : ViewModel(), PaneHostComponent {

    /**
     * Loading while a request is in flight, Showing for the current pane, Finished with the
     * activity result code and the result to return.
     */
    sealed class State {
        object Loading : State()
        data class Showing(val pane: PaneRendering) : State()
        data class Finished(val resultCode: Int, val result: LinkResult) : State()
    }

    val state = MutableLiveData<State>(State.Loading)

    /**
     * Keyed by pane id; whichever of fetchPane or step asks first creates the deferred and the
     * other shares it. A deferred completes only once, so a later rendering for the same id does
     * not replace the first.
     */
    private val panes = HashMap<String, CompletableDeferred<PaneRendering>>()
    /**
     * Empty until an answer carries a non-empty id; step keeps the previous value when a later
     * answer leaves it empty.
     */
    private var sessionId = ""
    /**
     * Replaced by every answer and sent back with the next request.
     */
    private var continuationToken = ""
    /**
     * elapsedRealtime is monotonic, so the open delay is unaffected by wall-clock changes.
     */
    private val openedAt = SystemClock.elapsedRealtime()
    private var openDelaySent = false

    /**
     * Runs once per ViewModel instance; a configuration change reuses the running session instead
     * of starting another.
     */
    init {
        viewModelScope.launch { step { client.start(startRequest) } }
    }

    private fun deferredPane(id: String) = panes.getOrPut(id) { CompletableDeferred() }

    override suspend fun fetchPane(paneId: WorkflowPaneId): PaneRendering = deferredPane(paneId.id).await()

    /**
     * viewModelScope runs on Main.immediate, so the launched step sets Loading before this
     * returns; a second tap while that request is in flight is dropped here instead of posting a
     * stale token.
     */
    override fun submitOutput(output: PaneOutput, events: List<SDKEvent>) {
        if (state.value !is State.Showing) return
        // The pane's own events reach the listener before the next request is posted.
        sendEvents(events)
        val request = LinkWorkflowNextRequest(sessionId, continuationToken, listOf(output))
        viewModelScope.launch { step { client.next(request) } }
    }

    override fun sendEvents(events: List<SDKEvent>) {
        events.forEach { Plaid.onLinkEvent(LinkEvent(it.eventName, it.metadata)) }
    }

    /**
     * Only SearchAndSelectViewModel gets dependencies; it receives the client as its workflowApi,
     * so its search goes through request.
     */
    override fun paneComponentBuilder(): PaneComponent.Builder = object : PaneComponent.Builder {
        override fun build(): PaneComponent = object : PaneComponent {
            override fun inject(viewModel: PaneViewModel) {
                if (viewModel is SearchAndSelectViewModel) {
                    viewModel.workflowApi = client
                    viewModel.json = dagger.Lazy { JSON }
                    viewModel.base64 = Base64Decoder()
                }
            }
        }
    }

    /** The user left the shown pane (close or back): its exit action goes to the server. */
    fun exit() {
        // Does nothing unless a pane is showing, for the same reason submitOutput ignores other
        // states.
        val pane = (state.value as? State.Showing)?.pane ?: return
        submitOutput(PaneOutput(pane.paneNodeId, exitOutput(pane)), emptyList())
    }

    /**
     * Any exception from the call ends the session as an exit whose error is mapped by
     * LinkError.fromException, e.g. LinkServerException(500) gives SERVER_ERROR; the session id is
     * whatever was known before.
     */
    private suspend fun step(call: suspend () -> LinkWorkflowStartResponse) {
        state.value = State.Loading
        val response = try {
            call()
        } catch (e: Exception) {
            state.value = State.Finished(BasePlaid.RESULT_EXIT, LinkExit(LinkError.fromException(e), LinkExitMetadata(linkSessionId = sessionId)))
            return
        }
        if (response.workflowSessionId.isNotEmpty()) sessionId = response.workflowSessionId
        continuationToken = response.continuationToken
        // Missing events count as an empty list, which finished treats as no HANDOFF and no EXIT.
        val events = response.events?.onAppear.orEmpty()
        sendEvents(events)
        (listOfNotNull(response.nextPane) + response.additionalPanes).forEach { deferredPane(it.id).complete(it) }
        // Panes were completed above, before state changes, so the pane shown next can fetch its
        // rendering without waiting.
        val next = response.nextPane
        state.value = if (next != null) State.Showing(next) else finished(events)
        if (next != null) sendOpenDelay()
    }

    /**
     * HANDOFF takes precedence over EXIT. public_token and account_id must be present, since
     * getValue throws NoSuchElementException otherwise.
     */
    private fun finished(events: List<SDKEvent>): State.Finished {
        val handoff = events.find { it.eventName == EVENT_HANDOFF }?.metadata
        if (handoff != null) {
            val success = LinkSuccess(
                handoff.getValue("public_token"),
                LinkSuccessMetadata(
                    listOf(LinkAccount(handoff.getValue("account_id"), handoff["account_name"])),
                    institutionOf(handoff),
                    sessionId
                )
            )
            return State.Finished(BasePlaid.RESULT_SUCCESS, success)
        }
        // With neither event, LinkException falls to fromException's else branch, so the exit
        // carries INTERNAL_ERROR and no metadata.
        val exit = events.find { it.eventName == EVENT_EXIT }?.metadata
            ?: return State.Finished(BasePlaid.RESULT_EXIT, LinkExit(LinkError.fromException(LinkException("The link session ended without a result"))))
        // A user exit has no error; "requires_credentials" maps to REQUIRES_CREDENTIALS, an
        // unrecognized value to UNKNOWN, and a missing or empty one to null.
        return State.Finished(
            BasePlaid.RESULT_EXIT,
            LinkExit(null, LinkExitMetadata(LinkExitMetadataStatus.fromJson(exit["exit_status"]), institutionOf(exit), sessionId))
        )
    }

    /**
     * An institution is only reported when institution_id is present; a missing name becomes
     * empty.
     */
    private fun institutionOf(metadata: Map<String, String>): LinkInstitution? =
        metadata["institution_id"]?.let { LinkInstitution(it, metadata["institution_name"].orEmpty()) }

    /** Tells the server, once, how long the first pane took to show. */
    private fun sendOpenDelay() {
        // The flag is set before the launch, so only the first Showing state sends the delay.
        if (openDelaySent) return
        openDelaySent = true
        // Milliseconds as a decimal string: created at 10000 and shown at 11250 gives "1250".
        val delay = LinkWorkflowEventRequest.ClientOpenDelay((SystemClock.elapsedRealtime() - openedAt).toString())
        val request = LinkWorkflowEventRequest(
            workflowSessionId = sessionId,
            events = listOf(LinkWorkflowEventRequest.Event(sessionId, LinkWorkflowEventRequest.Event.Data.ClientOpenDelay(delay)))
        )
        viewModelScope.launch {
            // Telemetry: a lost event changes nothing for the user.
            try { client.event(request) } catch (e: Exception) { }
        }
    }

    companion object {
        /**
         * Compared exactly against each SDKEvent's eventName in finished.
         */
        const val EVENT_HANDOFF = "HANDOFF"
        const val EVENT_EXIT = "EXIT"
        /**
         * Given to the search pane so JSON fields its model lacks are skipped instead of failing
         * the parse.
         */
        private val JSON = Json { ignoreUnknownKeys = true }

        /** The exit action of whatever kind of pane [pane] is. */
        fun exitOutput(pane: PaneRendering): PaneOutput.Output<*> = when (pane.rendering) {
            is PaneRendering.Rendering.SearchAndSelect -> PaneOutput.Output.SearchAndSelect(
                SearchAndSelectPane.Actions(SearchAndSelectPane.Actions.Action.Exit(SearchAndSelectPane.Actions.ExitAction.defaultInstance)))
            is PaneRendering.Rendering.UserInput -> PaneOutput.Output.UserInput(
                UserInputPane.Actions(UserInputPane.Actions.Action.Exit(UserInputPane.Actions.ExitAction.defaultInstance)))
            is PaneRendering.Rendering.UserSelection -> PaneOutput.Output.UserSelection(
                UserSelectionPane.Actions(UserSelectionPane.Actions.Action.Exit(UserSelectionPane.Actions.ExitAction.defaultInstance)))
            is PaneRendering.Rendering.ButtonWithWebview -> PaneOutput.Output.ButtonWithWebview(
                ButtonWithWebviewPane.Actions(ButtonWithWebviewPane.Actions.Action.Exit(ButtonWithWebviewPane.Actions.ExitAction.defaultInstance)))
            is PaneRendering.Rendering.Consent -> PaneOutput.Output.Consent(
                ConsentPane.Actions(ConsentPane.Actions.Action.Exit(ConsentPane.Actions.ExitAction.defaultInstance)))
            is PaneRendering.Rendering.ButtonList -> PaneOutput.Output.ButtonList(
                ButtonListPane.Actions(ButtonListPane.Actions.Action.Exit(ButtonListPane.Actions.ExitAction.defaultInstance)))
            // Reached only for a pane the server sent without a rendering; the exception goes to
            // whoever called exit.
            null -> throw IllegalStateException("Pane ${pane.id} has no rendering")
        }
    }
}
