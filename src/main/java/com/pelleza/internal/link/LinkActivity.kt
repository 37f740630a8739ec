/*
 * Activity that drives one link flow. It observes a workflow session view model and turns each
 * pane the session shows into plain views inside a scrolling column. Panes with a view model get
 * one per pane id, keyed by that id. The activity subscribes to the view model's relays and
 * forwards taps to it. The user input pane sends its output through the session directly. Every
 * pane subscription is held in one composite, which is cleared before the next pane is built and
 * disposed in onDestroy. When the session finishes, its result code and result are passed on and
 * the activity ends.
 */
package com.pelleza.internal.link

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelleza.internal.PaneHostComponent
import com.pelleza.internal.PaneViewModel
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ButtonContent
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.ListItem
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.LocalizedString
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneOutput
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.PaneRendering
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import com.pelleza.internal.core.protos.link.workflow.nodes.panes.UserInputPane
import com.pelleza.internal.core.protos.link.workflow.primitives.ClientType
import com.pelleza.internal.core.protos.link.workflow.primitives.DeviceMetadata
import com.pelleza.internal.core.protos.link.workflow.primitives.IntegrationMode
import com.pelleza.internal.core.protos.link.workflow.primitives.Locale
import com.pelleza.internal.core.protos.link.workflow.primitives.SDKMetadata
import com.pelleza.internal.link.root.LinkRootView
import com.pelleza.internal.model.WorkflowPaneId
import com.pelleza.internal.panes.buttonwithwebview.ButtonWithWebviewViewModel
import com.pelleza.internal.panes.searchandselect.SearchAndSelectViewModel
import com.pelleza.internal.panes.userselection.UserSelectionViewModel
import com.pelleza.link.R
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.internal.BasePlaid
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

/**
 * Hosts the panes of one link flow: shows each pane the workflow session gets from the link server
 * (through the pane's view model where there is one) and ends with the session's result.
 */
class LinkActivity : AppCompatActivity() {

    /**
     * Created through ViewModelProvider, so it outlives configuration changes; the network start
     * request is therefore built only when no session exists yet.
     */
    private lateinit var session: LinkWorkflowSession
    private lateinit var root: LinkRootView
    /**
     * The column that holds the current pane's views; it sits inside a ScrollView inside root.
     */
    private lateinit var content: LinearLayout
    private val subscriptions = CompositeDisposable()
    /**
     * Id of the pane whose views are in content. After recreation it is null, so the first Showing
     * state always builds its pane.
     */
    private var shownPaneId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = LayoutInflater.from(this).inflate(R.layout.link_root_view, null) as LinkRootView
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(this).apply { addView(content) })
        setContentView(root)

        // The configuration comes from the extra that intent() in the companion puts under the
        // same key.
        val configuration = intent.getSerializableExtra(EXTRA_CONFIGURATION) as LinkTokenConfiguration
        // The factory runs only when the provider holds no session for this activity's store. It
        // receives the client and the start request built from this launch's configuration.
        session = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LinkWorkflowSession(LinkWorkflowClient(getString(R.string.link_api_domain)), startRequest(configuration)) as T
        }).get(LinkWorkflowSession::class.java)
        // Observing with the activity as lifecycle owner means render runs only while the activity
        // is started, and it gets the latest state again after recreation.
        session.state.observe(this) { render(it) }
    }

    override fun onDestroy() {
        // Disposes the subscriptions of the last pane shown, so its relays stop writing into
        // destroyed views.
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While a pane is shown, back exits the flow through the session, so the result is set the
        // same way as from a close button. In the Loading and Finished states, the default
        // behavior applies.
        if (session.state.value is LinkWorkflowSession.State.Showing) session.exit() else super.onBackPressed()
    }

    private fun render(state: LinkWorkflowSession.State) {
        // The progress bar shows only while loading; every other state hides it.
        root.progressBar.visibility = if (state is LinkWorkflowSession.State.Loading) View.VISIBLE else View.GONE
        when (state) {
            is LinkWorkflowSession.State.Loading -> content.visibility = View.GONE
            is LinkWorkflowSession.State.Showing -> {
                content.visibility = View.VISIBLE
                // A repeated Showing state for the same pane id leaves its views alone, so text
                // typed into its fields is not lost.
                if (state.pane.id != shownPaneId) {
                    shownPaneId = state.pane.id
                    // Disposing the old pane's subscriptions before clearing the views keeps its
                    // relays from adding views to the new pane.
                    subscriptions.clear()
                    content.removeAllViews()
                    showPane(state.pane)
                }
            }
            is LinkWorkflowSession.State.Finished ->
                BasePlaid.INSTANCE.setLinkResultAndFinish(this, state.resultCode, state.result)
        }
    }

    private fun showPane(pane: PaneRendering) {
        // The user input case reads the pane's userInput payload with a non-null assertion.
        when (pane.rendering) {
            is PaneRendering.Rendering.SearchAndSelect -> showSearchAndSelect(pane)
            is PaneRendering.Rendering.UserInput -> showUserInput(pane, pane.userInput!!)
            is PaneRendering.Rendering.UserSelection -> showUserSelection(pane)
            is PaneRendering.Rendering.ButtonWithWebview -> showButtonWithWebview(pane)
            // A kind of pane this SDK does not show: leave the flow the way its close button would.
            else -> session.exit()
        }
    }

    /** The pane's view model, one per pane id. */
    private inline fun <reified VM : PaneViewModel> paneViewModel(
        pane: PaneRendering,
        crossinline create: (WorkflowPaneId, PaneHostComponent) -> VM
    ): VM = ViewModelProvider(this, object : ViewModelProvider.Factory {
        // The session is passed as the pane's host, so pane view models report output through it.
        // The pane id is also the provider key, so each pane gets its own view model.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create(WorkflowPaneId(pane.id), session) as T
    }).get(pane.id, VM::class.java)

    private fun showSearchAndSelect(pane: PaneRendering) {
        val viewModel = paneViewModel(pane) { id, host -> SearchAndSelectViewModel(id, host) }
        // Holds the current results subscription. set() disposes the one from an earlier
        // rendering, so only one list updater is active at a time.
        val results = SerialDisposable()
        subscriptions.add(results)
        // Every rendering emission rebuilds the whole pane, search field included.
        subscriptions.add(viewModel.renderingRelay.subscribe { rendering ->
            content.removeAllViews()
            addText(rendering.title)
            val search = EditText(this).apply { hint = "Search"; tag = TAG_SEARCH }
            content.addView(search)
            val items = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            content.addView(items)
            fun showItems(list: List<ListItem>) {
                items.removeAllViews()
                list.forEach { item ->
                    items.addView(button(item.title.text()) {
                        viewModel.sendAction(
                            SearchAndSelectPane.Actions.Action.Submit(SearchAndSelectPane.Actions.SubmitAction(item.id)),
                            viewModel.events?.onSubmit
                        )
                    })
                }
                // An empty list shows the pane's no-results text, and its no-results button if the
                // rendering has one; that button sends the preset no-results action.
                if (list.isEmpty()) {
                    items.addView(TextView(this).apply { text = rendering.searchNoResults.text() })
                    rendering.searchNoResultsButton?.let {
                        items.addView(button(it.title.text()) {
                            viewModel.sendAction(SearchAndSelectViewModel.PresetActions.tapNoResults, viewModel.events?.onTapNoResults)
                        })
                    }
                }
            }
            showItems(rendering.initialItems)
            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val api = rendering.searchApi
                    // An empty query, or a rendering without a search API, goes back to the
                    // initial items. Otherwise the query is sent; for example, typing "ab" calls
                    // search with "ab", and the matches arrive later through resultsRelay.
                    if (s.isNullOrEmpty() || api == null) showItems(rendering.initialItems) else viewModel.search(api, s.toString())
                }
            })
            results.set(viewModel.resultsRelay.subscribe { showItems(it) })
            content.addView(button("Close") { viewModel.onExit() })
        })
    }

    /** Credentials and other prompts; the pane has no view model, so the host sends its output. */
    private fun showUserInput(pane: PaneRendering, rendering: UserInputPane.Rendering) {
        addText(rendering.institution?.name)
        addText(rendering.header)
        // Prompts without an input are skipped entirely, their text included, and produce no
        // response. Each remaining prompt yields a pair of input id and its field.
        val inputs = rendering.prompts.mapNotNull { prompt ->
            val input = prompt.input ?: return@mapNotNull null
            addText(prompt.text ?: input.label)
            val field = EditText(this).apply {
                tag = input.id
                hint = input.placeholder.text()
                setText(input.prefilledText.text())
                // Secure inputs hide their text as a password; all others are plain text.
                inputType = if (input.secure) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
            }
            content.addView(field)
            input.id to field
        }
        // The appear events are sent as soon as the pane's views are built.
        session.sendEvents(rendering.events?.onAppear.orEmpty())
        content.addView(button(rendering.button.label("Submit")) {
            // Reads each field's current text at tap time, in prompt order, so the responses match
            // the prompts shown.
            val responses = inputs.map { (id, field) -> UserInputPane.Actions.SubmitAction.Response(id, field.text.toString()) }
            // The output names the pane node; the submit-tap event is sent with it only when the
            // rendering has one.
            session.submitOutput(
                PaneOutput(pane.paneNodeId, PaneOutput.Output.UserInput(
                    UserInputPane.Actions(UserInputPane.Actions.Action.Submit(UserInputPane.Actions.SubmitAction(responses))))),
                listOfNotNull(rendering.events?.onSubmitTap)
            )
        })
        content.addView(button("Close") { session.exit() })
    }

    /**
     * The user picks one item (an account): the tapped item is the choice, and submitted at once.
     */
    private fun showUserSelection(pane: PaneRendering) {
        val viewModel = paneViewModel(pane) { id, host -> UserSelectionViewModel(id, host) }
        subscriptions.add(viewModel.renderingRelay.subscribe { rendering ->
            content.removeAllViews()
            addText(rendering.header)
            rendering.selections.forEach { item ->
                content.addView(button(listOfNotNull(item.title.text(), item.subtitle?.text()).joinToString(" ")) {
                    // Records the tapped item, then submits right away, so a single tap both
                    // selects and submits.
                    viewModel.onSelectionClick(item)
                    viewModel.onSubmit()
                })
            }
            // With an empty fallback, a secondary button without a title shows a blank label.
            rendering.secondaryButton?.let { content.addView(button(it.label("")) { viewModel.onSecondaryButtonClick() }) }
            content.addView(button("Close") { viewModel.onExit() })
        })
    }

    private fun showButtonWithWebview(pane: PaneRendering) {
        val viewModel = paneViewModel(pane) { id, host -> ButtonWithWebviewViewModel(id, host) }
        subscriptions.add(viewModel.renderingRelay.subscribe { rendering ->
            content.removeAllViews()
            addText(rendering.header)
            val url = rendering.url
            val html = rendering.inlineHtml
            // A web view is added only when there is a URL or inline HTML.
            if (url != null || html != null) {
                content.addView(WebView(this).apply {
                    // The URL takes precedence. The inline HTML is loaded only when the URL is
                    // null, and the enclosing check guarantees it is non-null then.
                    if (url != null) loadUrl(url) else loadDataWithBaseURL(null, html!!, "text/html", "utf-8", null)
                })
            }
            rendering.button?.let {
                // The button sends the view model's preset tap actions, together with the tap
                // event if the rendering has one.
                content.addView(button(it.label("Continue")) { viewModel.sendAction(viewModel.buttonTapActions, rendering.events?.onButtonTap) })
            }
            rendering.secondaryButton?.let {
                content.addView(button(it.label("")) { viewModel.sendAction(viewModel.secondaryButtonTapActions, rendering.events?.onSecondaryButtonTap) })
            }
            content.addView(button("Close") { viewModel.onExit() })
        })
    }

    private fun addText(text: LocalizedString?) {
        // A null text adds nothing, so absent headers or labels leave no empty row.
        if (text != null) content.addView(TextView(this).apply { this.text = text.text() })
    }

    private fun button(label: String, onClick: () -> Unit) = Button(this).apply {
        text = label
        setOnClickListener { onClick() }
    }

    /**
     * Prefers the translation, then the key; a null string or one with neither gives "".
     */
    private fun LocalizedString?.text(): String = this?.translation ?: this?.key ?: ""

    /**
     * A missing button, a missing title and an empty title all give the fallback. A title with the
     * text "OK" gives "OK".
     */
    private fun ButtonContent?.label(fallback: String): String = this?.title.text().ifEmpty { fallback }

    private fun startRequest(configuration: LinkTokenConfiguration): LinkWorkflowStartRequest {
        // Device locale fields as given by java.util.Locale. For example, en_US gives the string
        // "en_US", the country "US" and the language "en".
        val locale = java.util.Locale.getDefault()
        return LinkWorkflowStartRequest(
            linkToken = configuration.token,
            sdkMetadata = SDKMetadata(ClientType.ANDROID, SDK_VERSION, integrationMode = IntegrationMode.NATIVE),
            deviceMetadata = DeviceMetadata(Build.MANUFACTURER, Build.MODEL, "android", Build.VERSION.RELEASE,
                locale.toString(), locale.country, locale.language),
            locale = Locale(locale.language, listOf(locale.country)),
            extraParams = configuration.extraParams
        )
    }

    companion object {
        private const val EXTRA_CONFIGURATION = "link_configuration"
        private const val SDK_VERSION = "1.0.0"
        const val TAG_SEARCH = "search"

        /**
         * Builds the intent that starts this activity. The configuration is stored under the key
         * that onCreate reads back.
         */
        fun intent(context: Context, configuration: LinkTokenConfiguration): Intent =
            Intent(context, LinkActivity::class.java).putExtra(EXTRA_CONFIGURATION, configuration)
    }
}
