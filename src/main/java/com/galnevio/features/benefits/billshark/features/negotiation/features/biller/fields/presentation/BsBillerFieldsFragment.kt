/*
 * Builds a form of biller input fields and a grid of bill photos, checks the entries, and moves
 * the user through a multi-step flow held in the view model's flowModel. The flowModel's stepState
 * drives the creation of EditTexts in the form, and flowItems drives a diffed update of
 * PhotoAdapter. The Next button copies typed text back into the field models, checks it, and posts
 * the next action to errorEvents. The errorEvents observer set up in onCreateView sends each
 * unhandled event to handleParameters, which navigates or delegates to BaseFragment. The view
 * cache and inputFields belong to one view hierarchy and are cleared whenever that view is
 * destroyed.
 */
package com.galnevio.features.benefits.billshark.features.negotiation.features.biller.fields.presentation

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.util.ArrayList

import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BillSharkFlowStepObserver
import unnamed.ApiType as BillerFieldType
import unnamed.BillerFieldsDirections
import unnamed.BillerFieldsResponse
import unnamed.BillerFieldsViewModel
import unnamed.BillerFieldsViewModel.Companion.LoadState
import unnamed.DefaultErrorEvent
import unnamed.DialogState
import unnamed.FileToUpload
import unnamed.NavigateDownEvent
import unnamed.NavigateParameters
import unnamed.PhotoCaptureAction as OnCameraPermissionGranted
import unnamed.PermissionRationale
import unnamed.PhotoAdapter
import unnamed.BillPhotoSaveAction
import unnamed.PhotoDiffCallback
import unnamed.Event
import unnamed.UserSession
import unnamed.fadeIn
import unnamed.enclosingMethodName as getEnclosingMethodName
import unnamed.hide
import unnamed.ApiHelper.isDevBuild as isDevAllowed
import unnamed.ApiHelper
import unnamed.runLayoutAnimation

/**
 * Receives PhotoAdapter callbacks, so removing a photo in the grid changes the flow model
 * directly.
 */
class BsBillerFieldsFragment : BaseFragment(), PhotoAdapter.Callback {

    /**
     * The onCreate method reads this to name uploads, so it must be set before onCreate runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var session: UserSession
    lateinit var mView: View
    lateinit var mAdapter: PhotoAdapter
    lateinit var fileToUpload: FileToUpload

    /**
     * Created lazily through modelFactory and scoped to this fragment, so it survives
     * configuration changes.
     */
    val viewModel: BillerFieldsViewModel by viewModels { modelFactory }

    /**
     * Holds the generated EditTexts so the Next handler can find each one by its field key tag.
     */
    val inputFields = ArrayList<EditText>()

    /**
     * Registered as a property initializer, which happens before the fragment starts, as the
     * activity-result API requires. Only RESULT_OK results are handled.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The catch covers creating and starting the thread; BillPhotoSaveAction itself runs
            // on the new thread.
            try {
                Thread(BillPhotoSaveAction(this, result)).start()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                dialogUtil.show(context, DefaultErrorEvent())
            }
        }
    }

    /**
     * Callback from PhotoAdapter to remove a bill image from the flow model
     */
    override fun removeBill(item: FileToUpload) {
        // Removes the first item equal to the given one, then assigns the same list back so the
        // flowItems observers fire and the photo grid updates through the diff.
        val flowModel = viewModel.flowModel
        // With no current list, an empty one is used, the removal does nothing, and observers
        // receive an empty list.
        val bills = flowModel.flowItems.value ?: ArrayList()
        bills.remove(item)
        flowModel.flowItems.value = bills
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Looks up views by id once per view hierarchy. A null result is not stored, so a missing id
     * is searched for again on the next call. Returns null when the fragment has no view.
     */
    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var value = viewCache!![id]
        if (value == null) {
            val root = view ?: return null
            value = root.findViewById(id)
            viewCache!![id] = value
        }

        return value
    }

    /**
     * Drops cached views and EditTexts from the destroyed hierarchy, so a recreated view builds
     * fresh ones instead of reusing detached ones.
     */
    override fun onDestroyViewCleanup() {
        viewCache?.clear()
        inputFields.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The callback is tied to this fragment's lifecycle, so it only intercepts Back while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            FirebaseAnalytics.getInstance(requireActivity()).logEvent("item_click", bundleOf("item_title" to "Home"))
            FirebaseCrashlytics.getInstance().log("item_click: item_title=Home")
            if (viewModel.flowModel.flowActive) {
                val flowModel = viewModel.flowModel
                if (flowModel.flowActive) {
                    // Wraps the flowModel's back result as a one-shot event; the !! throws if that
                    // result has no data.
                    viewModel.errorEvents.value = Event(flowModel.onBackPressed().data!!)
                } else {
                    FirebaseCrashlytics.getInstance()
                            .recordException(AssertionError("Should not be called when flow model is not active."))
                }
            } else {
                (activity as MainActivity).navController.navigateUp()
            }
        }

        val directory = buildImageDirectory()
        // For example, memberId 42 and service label Cable give the base name 42-Cable.
        val name = "${session.currentUser.memberId}-${viewModel.flowModel.getServiceLabel()}"
        fileToUpload = FileToUpload(directory, name)

        // Creates the image folder in advance, so saving photos does not fail on a missing
        // directory.
        File(buildImageDirectory()).mkdirs()
        mAdapter = PhotoAdapter(this, requireContext())
    }

    override fun handleParameters(parameters: DialogState) {
        // Logs the event, then maps its destinationId to generated navigation directions. Any
        // other destination passes null to navigateWithDirections.
        if (parameters is NavigateDownEvent<*>) {
            val action = getEnclosingMethodName {}
            val label = parameters::class.simpleName ?: ""
            FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s",
                    "BsBillerFieldsFragment", action, label, "parameters = $parameters"))

            val directions = when (parameters.destinationId) {
                R.id.nav_fragment_bs_checkout_payment_method ->
                    BillerFieldsDirections.actionToCheckoutPaymentMethod(parameters.title)
                R.id.nav_fragment_dev_info -> BillerFieldsDirections.actionToDevInfo(parameters.title)
                R.id.nav_fragment_postman_mocks -> BillerFieldsDirections.actionToPostmanMocks(parameters.title)
                else -> null
            }
            navigateWithDirections(parameters, directions)
        } else if (parameters is NavigateParameters) {
            // Deletes the whole image directory and every file in it before the base class handles
            // navigation.
            File(buildImageDirectory()).deleteRecursively()
            super.handleParameters(parameters)
        } else {
            super.handleParameters(parameters)
        }
    }

    /**
     * Computes the path again on every call and creates the parent folder as a side effect.
     */
    fun getStoragePath(): String = buildImageDirectory()

    /**
     * Requires an attached fragment, because requireContext outside the try throws
     * IllegalStateException otherwise. For example, a files dir of /files, a directory name of ext
     * and an upload name of bills give /files/ext/bills/. If building the prefix throws, the
     * prefix is empty and only bills/ is returned.
     */
    private fun buildImageDirectory(): String {
        val context: Context = requireContext()
        val externalStorageDirectory = try {
            val path = "${context.getExternalFilesDir(null)?.absolutePath}${File.separator}" +
                    "${context.getString(R.string.external_storage_directory_name)}${File.separator}"
            File(path).mkdirs()
            path
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }

        return StringBuilder()
                .append(externalStorageDirectory)
                .append(getString(R.string.billshark_image_upload_directory))
                .append(File.separator)
                .toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        updateNavigationVisibility()

        // Observed with the view lifecycle, so events stop arriving once the view is destroyed.
        // Each event's content is passed on only if it has not been handled yet.
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { parameters ->
                handleParameters(parameters)
            }
        }
        mView = inflater.inflate(LAYOUT_ID, container, false)
        return mView
    }

    /**
     * Runs the cleanup after the base class's own teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyViewCleanup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The back result is not used here; the base handler still runs and decides the
                // return value.
                viewModel.flowModel.onBackPressed()
                super.onOptionsItemSelected(item)
            }
            R.id.action_view_dev_info -> {
                val label = getEnclosingMethodName {}
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s",
                        "BsBillerFieldsFragment", "User Clicked", label, item.toString()))

                // Returns true in both branches, so the menu click is consumed even when access is
                // refused and only an exception is recorded.
                if (isDevAllowed(requireContext())) {
                    // A null event means no matching action, and nothing is posted.
                    val event = viewModel.menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())
                    if (event != null) {
                        viewModel.errorEvents.value = Event(event)
                    }
                } else {
                    FirebaseCrashlytics.getInstance()
                            .recordException(Exception("User attempted to access DEV menu options from an unauthorized app"))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val LAYOUT_ID = R.layout.fragment_billshark_biller_fields
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container = findCachedView(R.id.relativeLayoutContainer) as RelativeLayout
        // The container's layout must declare a LayoutTransition, or layoutTransition is null and
        // this line throws.
        container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Exactly one of the three panels is shown for each state. Initial shows loading,
        // FieldsLoaded shows the form, and Error shows the retry panel. The !! casts require all
        // three includes in the layout.
        viewModel.loadState.observe(viewLifecycleOwner) {
            val loadingUi = findCachedView(R.id.include_loading_data)!!
            val errorUi = findCachedView(R.id.include_error_try_again_later)!!
            val formUi = findCachedView(R.id.form) as LinearLayout

            when (it) {
                LoadState.Initial -> {
                    loadingUi.fadeIn()
                    errorUi.hide()
                    formUi.hide()
                }
                LoadState.FieldsLoaded -> {
                    loadingUi.hide()
                    errorUi.hide()
                    formUi.fadeIn()
                }
                LoadState.Error -> {
                    loadingUi.hide()
                    errorUi.fadeIn()
                    formUi.hide()
                }
            }
        }
        viewModel.flowModel.stepState.observe(viewLifecycleOwner) { billerFields ->
            // Each new field is inserted at index 1, so walking the list backwards keeps the original order
            for (field in billerFields.fields.asReversed()) {
                // On a repeated emission, fields that already have an EditText only get their text
                // updated, so no duplicates are added.
                val exist = view.findViewWithTag<EditText>(field.key)
                if (exist != null) {
                    exist.setText(field.userEnteredValue)
                    continue
                }

                val isLast = billerFields.fields.last() == field
                val isFirst = billerFields.fields.first() == field

                val context: Context = requireContext()
                // Only TextEntry fields get an EditText. Other types get a plain View, which is
                // still added to the form but never to inputFields.
                val widget: View = if (field.fieldTypeEnum == BillerFieldType.TextEntry) {
                    val editText = EditText(context, null, R.attr.editTextStyle, R.style.AppTheme_EditText3)
                    editText.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    editText.hint = field.label
                    editText.tag = field.key

                    if (field.fieldTypeEnum == BillerFieldType.TextEntry) {
                        editText.inputType = InputType.TYPE_CLASS_TEXT
                    }

                    editText
                } else {
                    View(context)
                }

                widget.run {
                    isFocusableInTouchMode = true
                    isFocusable = true
                }

                if (widget is EditText) {
                    widget.setText(field.userEnteredValue)

                    // Focus goes to the first field only when it has no saved value, so returning
                    // to the step does not move focus.
                    if (isFirst && field.userEnteredValue == null) widget.requestFocus()

                    // The last field's keyboard action becomes Done, and the others keep the
                    // default.
                    if (isLast)
                        widget.imeOptions = EditorInfo.IME_ACTION_DONE

                    inputFields.add(widget)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Unknown Generated Field Type"))
                }

                (findCachedView(R.id.form) as LinearLayout).addView(widget, 1)
            }
        }

        viewModel.flowModel.flowItems.observe(viewLifecycleOwner) { data ->
            val diffCallback = PhotoDiffCallback(mAdapter.items, data)
            val diff = DiffUtil.calculateDiff(diffCallback, true)
            diff.dispatchUpdatesTo(mAdapter)
            mAdapter.items.clear()
            mAdapter.items.addAll(data)

            // The fall-down layout animation runs only when the list becomes empty.
            if (mAdapter.itemCount == 0) {
                val r1 = findCachedView(R.id.recyclerViewImageIcons) as RecyclerView
                r1.runLayoutAnimation(R.anim.layout_animation_fall_down)
            }
        }

        val r = findCachedView(R.id.recyclerViewImageIcons) as RecyclerView
        // Photos are shown three per row.
        r.layoutManager = GridLayoutManager(r.context, 3)
        r.adapter = mAdapter
        (findCachedView(R.id.btnUploadBill) as Button).setOnClickListener {
            // The capture action runs only after the CAMERA permission is granted. The same
            // message is used for the rationale and for the blocked case.
            ApiHelper.runWithPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    PermissionRationale(
                            rationaleMessage = "Some features of the application will not function properly without the requested permissions",
                            blockedMessage = "Some features of the application will not function properly without the requested permissions"
                    ),
                    OnCameraPermissionGranted(this)
            )
        }
        (findCachedView(R.id.btnNext) as Button).setOnClickListener {
            hideKeyboard()
            // Text is copied into the field models before checking, so both the checks and
            // setStepState see the latest input.
            val fields = viewModel.flowModel.stepState.value
            fields?.fields?.forEach { field ->
                val ctrl = inputFields.firstOrNull { it.tag == field.key }
                // A field with no matching EditText gets an empty value, so the required check
                // below treats it as missing.
                field.userEnteredValue = ctrl?.text?.toString() ?: ""
            }

            // With no step state, a default BillerFieldsResponse is checked instead.
            val billerFields = fields ?: BillerFieldsResponse()
            val errors = ArrayList<String>()
            for (field in billerFields.fields) {
                if (field.userEnteredValue.isNullOrEmpty()) {
                    // A value of true means the field is always required. A value of false means
                    // it is required only when no photo has been uploaded, and null means it is
                    // optional. For example, an empty false field with zero photos adds an error,
                    // and with one photo it does not.
                    when (field.requiredWithAttachment) {
                        true -> errors.add("- ${field.label} is required. \n")
                        false -> {
                            val uploadedCount = viewModel.flowModel.flowItems.value?.size ?: 0
                            if (uploadedCount < 1) {
                                errors.add("- ${field.label} is required when no bill image has been uploaded.\n")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            if (errors.isEmpty()) {
                // The checked fields are saved before getNextAction, so the flowModel decides
                // using the entered values.
                viewModel.flowModel.setStepState(billerFields)
                // Uses the name of the method enclosing an anonymous object, or an empty string if
                // there is none.
                val action = object {}.javaClass.enclosingMethod?.name ?: ""
                FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s",
                        "BsBillerFieldsViewModel", action, "Calling flowModel.getNextAction()", ""))
                val nextAction = viewModel.flowModel.getNextAction()
                // Forward navigation sets the form back to FieldsLoaded before the event is
                // posted. The !! on the next line throws if the action has no data.
                if (nextAction.data is NavigateDownEvent<*>) {
                    viewModel.loadState.value = LoadState.FieldsLoaded
                }
                viewModel.errorEvents.value = Event(nextAction.data!!)
            } else {
                // All error lines are joined into one message and shown in a single alert titled
                // Oops.
                var message = ""
                for (error in errors) {
                    message += error
                }
                viewModel.errorEvents.value = Event(AlertDialogEvent(message = message, title = "Oops"))
            }
        }
        // Flow step changes are passed to BillSharkFlowStepObserver for as long as the view
        // lifecycle is active.
        viewModel.flowModel.flowSteps.observe(viewLifecycleOwner, BillSharkFlowStepObserver(this))
    }
}
