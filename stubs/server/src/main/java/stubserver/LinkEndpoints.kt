package stubserver

import com.google.gson.JsonObject
import com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowEventResponse
import com.pelleza.internal.core.protos.link.api.LinkWorkflowNextRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartResponse
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonContent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonWithWebviewPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedInstitution
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SelectionListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.TextInput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserInputPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserSelectionPane
import java.security.SecureRandom
import unnamed.decodeFromByteArray
import unnamed.encodeToByteArray

/**
 * Stand-in for the server of the embedded link SDK (com.pelleza), which can't be had: the workflow
 * of panes as binary protobuf (start, next, event) and the search pane's JSON institution search.
 * A session goes: choose an institution, enter its credentials (link.member / LinkPass24!), choose an
 * account, confirm; confirming ends it with a HANDOFF event carrying the public token
 * ("public-" + the link token without "link-", the form FuelEndpoints takes), leaving ends it with
 * an EXIT event saying where the user left.
 */
class LinkEndpoints : Endpoints {

    private class Institution(val id: String, val name: String, val url: String, val accounts: List<Account>)
    private class Account(val id: String, val name: String, val mask: String)

    private enum class Stage(val exitStatus: String) {
        INSTITUTION("requires_institution"),
        CREDENTIALS("requires_credentials"),
        ACCOUNT("requires_account_selection"),
        CONFIRM("requires_confirmation")
    }

    private class Session(val id: String, val linkToken: String, val preferredInstitution: String?) {
        var stage = Stage.INSTITUTION
        var continuationToken = ""
        var institution: Institution? = null
        var account: Account? = null
        var openDelayMs: String? = null
    }

    private val institutions = listOf(
        institution("bank-maple", "Maple Street Bank", "https://maplestreet.example"),
        institution("bank-riverside", "Riverside Credit Union", "https://riverside.example"),
        institution("bank-harbor", "Harbor Savings", "https://harbor.example")
    )
    private val sessions = HashMap<String, Session>()
    private val random = SecureRandom()
    private var panes = 0

    override fun register(router: Router) {
        router.post("/link/workflow/start") { start(it) }
            .post("/link/workflow/next") { next(it) }
            .post("/link/workflow/event") { event(it) }
            .post("/link/institutions/search") { search(it) }
    }

    override fun reset(seed: Seed) {
        sessions.clear()
    }

    /** How long the session's first pane took to show, as the SDK reported it (null until it does). */
    fun openDelayMs(sessionId: String): String? = sessions[sessionId]?.openDelayMs

    private fun start(ex: Exchange): ByteArray {
        val request = LinkWorkflowStartRequest.decodeFromByteArray(ex.bodyBytes())
        if (!request.linkToken.startsWith("link-")) {
            throw ApiError.badRequest("A link token is required")
        }
        val session = Session(newId("session-"), request.linkToken, request.extraParams["institutionId"])
        sessions[session.id] = session
        return answer(session, institutionPane(session))
    }

    private fun next(ex: Exchange): ByteArray {
        val request = LinkWorkflowNextRequest.decodeFromByteArray(ex.bodyBytes())
        val session = sessions[request.workflowSessionId] ?: throw ApiError.notFound("No link session ${request.workflowSessionId}")
        if (request.continuationToken != session.continuationToken) {
            throw ApiError.badRequest("The continuation token is not the session's last one")
        }
        val output = request.paneOutputs.singleOrNull() ?: throw ApiError.badRequest("One pane output is expected")
        return when (session.stage) {
            Stage.INSTITUTION -> {
                val actions = output.searchAndSelect ?: throw wrongPane(output)
                val submit = actions.submit
                when {
                    actions.tapNoResults != null -> exit(session, "institution_not_found")
                    submit == null -> exit(session, session.stage.exitStatus)
                    else -> {
                        session.institution = institutions.find { it.id == submit.selectedId }
                            ?: throw ApiError.badRequest("No institution ${submit.selectedId}")
                        session.stage = Stage.CREDENTIALS
                        answer(session, credentialsPane(session, null))
                    }
                }
            }
            Stage.CREDENTIALS -> {
                val submit = (output.userInput ?: throw wrongPane(output)).submit
                    ?: return exit(session, session.stage.exitStatus)
                val values = submit.responses.associate { it.inputId to it.value }
                if (values["username"] == USERNAME && values["password"] == PASSWORD) {
                    session.stage = Stage.ACCOUNT
                    answer(session, accountPane(session))
                } else {
                    answer(session, credentialsPane(session, "The username or password is incorrect. Try again."))
                }
            }
            Stage.ACCOUNT -> {
                val submit = (output.userSelection ?: throw wrongPane(output)).submit
                    ?: return exit(session, session.stage.exitStatus)
                val chosen = submit.responses.singleOrNull()?.id
                val account = session.institution!!.accounts.find { it.id == chosen }
                    ?: return answer(session, accountPane(session))
                session.account = account
                session.stage = Stage.CONFIRM
                answer(session, confirmPane(session))
            }
            Stage.CONFIRM -> {
                val actions = output.buttonWithWebview ?: throw wrongPane(output)
                if (actions.buttonTap != null) handoff(session) else exit(session, session.stage.exitStatus)
            }
        }
    }

    private fun event(ex: Exchange): ByteArray {
        val request = LinkWorkflowEventRequest.decodeFromByteArray(ex.bodyBytes())
        val session = sessions[request.workflowSessionId] ?: throw ApiError.notFound("No link session ${request.workflowSessionId}")
        request.events.mapNotNull { it.clientOpenDelay }.lastOrNull()?.let { session.openDelayMs = it.delayMs }
        return LinkWorkflowEventResponse(newId("request-")).encodeToByteArray()
    }

    /** The search pane's search API: {"query": text} -> {"institutions": [...]} (JSON). */
    private fun search(ex: Exchange): Any {
        if (ex.header("Link-Session")?.let { sessions[it] } == null) {
            throw ApiError.unauthorized("No link session")
        }
        val query = ex.body(JsonObject::class.java).get("query")?.asString.orEmpty().trim().lowercase()
        val found = institutions.filter { query.isNotEmpty() && it.name.lowercase().contains(query) }
        return mapOf("institutions" to found.map {
            mapOf("institution_id" to it.id, "name" to it.name, "meta" to mapOf("url" to it.url))
        })
    }

    private fun answer(session: Session, pane: PaneRendering): ByteArray {
        session.continuationToken = newId("")
        return LinkWorkflowStartResponse(
            workflowSessionId = session.id,
            continuationToken = session.continuationToken,
            nextPane = pane,
            requestId = newId("request-")
        ).encodeToByteArray()
    }

    /** Ends the session with no next pane and [event] for the SDK to finish with. */
    private fun end(session: Session, event: SDKEvent): ByteArray {
        sessions.remove(session.id)
        return LinkWorkflowStartResponse(
            workflowSessionId = session.id,
            requestId = newId("request-"),
            events = LinkWorkflowStartResponse.Events(listOf(event))
        ).encodeToByteArray()
    }

    private fun exit(session: Session, status: String): ByteArray =
        end(session, SDKEvent("EXIT", mapOf("exit_status" to status) + institutionMetadata(session)))

    private fun handoff(session: Session): ByteArray {
        val account = session.account!!
        return end(session, SDKEvent("HANDOFF", mapOf(
            "public_token" to "public-" + session.linkToken.removePrefix("link-"),
            "account_id" to account.id,
            "account_name" to account.name
        ) + institutionMetadata(session)))
    }

    private fun institutionMetadata(session: Session): Map<String, String> =
        session.institution?.let { mapOf("institution_id" to it.id, "institution_name" to it.name) } ?: emptyMap()

    private fun institutionPane(session: Session): PaneRendering {
        // The institution the app asked for comes first.
        val items = institutions.sortedBy { it.id != session.preferredInstitution }.map {
            ListItem(id = it.id, title = text(it.name), subtitle = text(it.url))
        }
        return pane("select_institution", PaneRendering.Rendering.SearchAndSelect(SearchAndSelectPane.Rendering(
            initialItems = items,
            searchApi = SearchAndSelectPane.Rendering.SearchAPI(
                urlPath = "/link/institutions/search",
                postBody = "{\"query\":\"$QUERY_TOKEN\"}",
                postBodyQueryReplacementToken = QUERY_TOKEN,
                extraHeaders = mapOf("Link-Session" to session.id),
                responseResultsJsonKey = "institutions",
                responseResultItemKeyPathMapping = mapOf("id" to "institution_id", "title" to "name", "subtitle" to "meta.url")
            ),
            title = text("Select your bank"),
            searchNoResults = text("No matching institutions"),
            searchNoResultsButton = ButtonContent(text("My bank isn't listed")),
            events = SearchAndSelectPane.Rendering.Events(
                onAppear = listOf(SDKEvent("SELECT_INSTITUTION_VIEW")),
                onSearch = SDKEvent("SEARCH_INSTITUTION"),
                onSubmit = SDKEvent("SELECT_INSTITUTION"),
                onTapNoResults = SDKEvent("INSTITUTION_NOT_FOUND")
            )
        )))
    }

    private fun credentialsPane(session: Session, error: String?): PaneRendering {
        val institution = session.institution!!
        return pane("credentials", PaneRendering.Rendering.UserInput(UserInputPane.Rendering(
            institution = RenderedInstitution(name = text(institution.name), brandUrl = institution.url),
            header = text(error ?: "Enter your ${institution.name} credentials"),
            prompts = listOf(
                UserInputPane.Rendering.Prompt(text("Username"), TextInput(id = "username", label = text("Username"))),
                UserInputPane.Rendering.Prompt(text("Password"), TextInput(id = "password", label = text("Password"), secure = true))
            ),
            button = ButtonContent(text("Submit")),
            events = UserInputPane.Rendering.Events(
                onAppear = listOf(SDKEvent(if (error == null) "CREDENTIALS_VIEW" else "ERROR", mapOf("institution_id" to institution.id))),
                onSubmitTap = SDKEvent("SUBMIT_CREDENTIALS")
            )
        )))
    }

    private fun accountPane(session: Session): PaneRendering =
        pane("select_account", PaneRendering.Rendering.UserSelection(UserSelectionPane.Rendering(
            header = text("Choose an account"),
            selections = session.institution!!.accounts.map {
                SelectionListItem(id = it.id, title = text(it.name), subtitle = text("ending ${it.mask}"))
            },
            events = UserSelectionPane.Rendering.Events(onSubmitTap = SDKEvent("SELECT_ACCOUNT"))
        )))

    private fun confirmPane(session: Session): PaneRendering =
        pane("connected", PaneRendering.Rendering.ButtonWithWebview(ButtonWithWebviewPane.Rendering(
            header = text("Success"),
            content = ButtonWithWebviewPane.Rendering.Content.InlineHtml(
                "<p>Your ${session.account!!.name} account at ${session.institution!!.name} is linked.</p>"),
            button = ButtonContent(text("Continue")),
            events = ButtonWithWebviewPane.Rendering.Events(onButtonTap = SDKEvent("CONTINUE"))
        )))

    /** Every pane gets a new id, so a pane shown again (a retry) is a new pane to the SDK. */
    private fun pane(node: String, rendering: PaneRendering.Rendering<*>) =
        PaneRendering(id = "pane-${++panes}", paneNodeId = node, rendering = rendering)

    private fun wrongPane(output: PaneOutput) = ApiError.badRequest("Unexpected output for node ${output.paneNodeId}")

    private fun newId(prefix: String): String {
        val bytes = ByteArray(12).also(random::nextBytes)
        return prefix + bytes.joinToString("") { "%02x".format(it) }
    }

    private companion object {
        const val USERNAME = "link.member"
        const val PASSWORD = "LinkPass24!"
        const val QUERY_TOKEN = "{{query}}"

        fun text(translation: String) = LocalizedString(LocalizedString.KeyOrTranslation.Translation(translation))

        fun institution(id: String, name: String, url: String) = Institution(id, name, url, listOf(
            Account("$id-checking", "Everyday Checking", "0000"),
            Account("$id-savings", "High-Yield Savings", "1111")
        ))
    }
}
