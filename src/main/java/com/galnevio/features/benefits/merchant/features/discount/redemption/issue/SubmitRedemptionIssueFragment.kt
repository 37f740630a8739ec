/*
 * Screen where the user attaches a camera photo to a redemption and submits it as an issue.
 * onCreate parses the redemption dependencies from the JSON navigation argument, builds a
 * per-user, per-redemption file name and creates the photo directory. The camera button launches
 * photo taking behind a camera permission check, and ActivityResultHandler saves the returned
 * image on a background thread. Submit looks for that JPEG under getStoragePath and passes it to
 * the view model. The view model's view state and one-shot events flow back through showViewState
 * and handleParameters.
 */
package com.galnevio.features.benefits.merchant.features.discount.redemption.issue

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BitmapSaveRunnable
import unnamed.DefaultErrorEvent
import unnamed.DialogOrNavigation
import unnamed.ApiHelper
import unnamed.InjectingActivity
import unnamed.LaunchPhotoPickerAction
import unnamed.NavigateParameters
import unnamed.PermissionRationale
import unnamed.RedemptionDependencies
import unnamed.SubmitRedemptionIssueFragmentArgs
import unnamed.SubmitRedemptionIssueViewModel
import unnamed.UserSession
import unnamed.show as showView

class SubmitRedemptionIssueFragment : BaseFragment(), View.OnClickListener {
    private lateinit var dependencies: RedemptionDependencies
    /**
     * Set in onCreate as memberId-redemptionId-storageKey; Submit appends ".jpg" to it under
     * getStoragePath to find the saved photo.
     */
    lateinit var fileName: String
    var photoUri: Uri? = null
    private lateinit var rootView: View
    @Inject
    lateinit var session: UserSession
    private val navArgs by navArgs<SubmitRedemptionIssueFragmentArgs>()
    val viewModel: SubmitRedemptionIssueViewModel by viewModels { modelFactory }
    /**
     * Registered while the fragment is being constructed, since the Activity Result API needs
     * registration before the fragment is started; OK results go to ActivityResultHandler.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    companion object {}
    /**
     * Any navigation event wipes the whole photo directory, saved JPEG included, before the base
     * class navigates; other parameter types pass through untouched.
     */
    override fun handleParameters(parameters: DialogOrNavigation) {
        if (parameters is NavigateParameters) {
            File(getStoragePath()).deleteRecursively()
        }
        super.handleParameters(parameters)
    }

    // Photo directory of this screen; the base path becomes "" when the external directory can't be set up.
    fun getStoragePath(): String {
        // appContext is used for the external directory, while the suffix below is read through
        // the fragment's own getString.
        val context = appContext
        var imageStorageDirectory = ""
        try {
            val rootDir =
                    context.getExternalFilesDir(null)?.absolutePath + File.separator + context.getString(
                            R.string.external_storage_directory_name
                    ) + File.separator
            imageStorageDirectory = rootDir
            File(imageStorageDirectory).mkdirs()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(e)
            imageStorageDirectory = ""
        }

        // The result always ends with a separator, so callers append a file name directly; with a
        // failed base it is just the relative problem directory name plus separator.
        return imageStorageDirectory + getString(R.string.had_a_problem_directory) + File
                .separator
    }

    /**
     * Both areas are hidden first so at most one is visible afterwards; hiding tolerates a missing
     * view, but showing uses requireView and throws if there is no view.
     */
    fun showViewState(viewToShow: SubmitRedemptionIssueViewModel.State.ViewToShow) {
        view?.findViewById<RelativeLayout?>(R.id.buttonArea)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.include_loading_data)?.visibility = View.GONE
        when (viewToShow) {
            SubmitRedemptionIssueViewModel.State.ViewToShow.SHOW_MAIN_CONTENT -> requireView().findViewById<RelativeLayout>(
                    R.id.buttonArea
            ).showView()
            SubmitRedemptionIssueViewModel.State.ViewToShow.SHOW_LOADING -> requireView().findViewById<View>(
                    R.id.include_loading_data
            ).showView()

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLaunchCamera -> {
                // The photo-picker action runs only once CAMERA is granted; otherwise the
                // rationale or blocked message is shown.
                ApiHelper.runWithPermissions(
                    activity = activity,
                    permissions = arrayOf(Manifest.permission.CAMERA),
                    doAction = LaunchPhotoPickerAction(this@SubmitRedemptionIssueFragment),
                    permissionErrorEvent = PermissionRationale(
                        rationaleMessage = "Some features of the application will not function properly without the requested permissions",
                        blockedMessage = "Some features of the application will not function properly without the requested permissions"
                    )
                )
            }
            R.id.btnSubmitProblem -> {
                FirebaseCrashlytics.getInstance()
                    .log(String.format("%s | %s | %s | %s", "SubmitRedemptionIssueFragment", "User Clicked", "Button Submit", ""))
                try {
                    // Example: getStoragePath() + "42-7-key" + ".jpg" gives the expected photo
                    // path in the problem directory.
                    val photoPath = getStoragePath() + fileName + ".jpg"
                    // Throws IllegalArgumentException when no photo has been saved yet; the catch
                    // below turns it into the "Image required!" dialog.
                    require(File(photoPath).exists()) { "$fileName.jpg" }
                    val filePathToSubmit = File(photoPath)
                    // Any exception thrown by this call also lands in the catch and shows the same
                    // missing-image dialog.
                    viewModel.submitRedemptionIssue(dependencies.redemption.redemptionId, filePathToSubmit)
                    // Loading is shown only after the call returns; the viewToShow observer can
                    // switch it back later.
                    showViewState(SubmitRedemptionIssueViewModel.State.ViewToShow.SHOW_LOADING)
                } catch (es: Exception) {

                    showViewState(SubmitRedemptionIssueViewModel.State.ViewToShow.SHOW_MAIN_CONTENT)
                    dialogUtil.show(
                            context,
                            AlertDialogEvent(message = "Please select a photo before submitting.", title = "Image required!")
                    )
                }
            }
            R.id.btnCancelProblemScrn -> {
                FirebaseCrashlytics.getInstance()
                        .log(String.format("%s | %s | %s | %s", "SubmitRedemptionIssueFragment", "User Clicked", "Button Cancel", ""))
                val bt = requireView().findViewById<Button>(R.id.btnCancelProblemScrn)
                // Disabled so that further taps cannot trigger another popBackStack while the
                // screen is leaving.
                bt.isEnabled = false
                showViewState(SubmitRedemptionIssueViewModel.State.ViewToShow.SHOW_LOADING)
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before fileName is built, because the name reads the redemption id from these
        // dependencies.
        dependencies = Gson().fromJson(navArgs.dependencies, RedemptionDependencies::class.java)
        // session is read here, so it must already be injected when onCreate runs.
        fileName = "${session.currentUser.memberId}-${dependencies.redemption.redemptionId}-${viewModel.storageKey()}"
        // Makes sure the directory exists before any photo is saved into it.
        File(getStoragePath()).mkdirs()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        rootView = inflater.inflate(R.layout.fragment_submit_problem, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as InjectingActivity?)?.supportActionBar?.hide()
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed and never reach a
        // missing view.
        viewModel.viewToShow.observe(viewLifecycleOwner) {

            showViewState(it)
        }

        viewModel.events()
                .observe(viewLifecycleOwner) { event ->
                    event.getContentIfNotHandled()?.let { handleParameters(it) }
                }
        requireView().findViewById<ConstraintLayout>(R.id.btnLaunchCamera).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCancelProblemScrn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSubmitProblem).setOnClickListener(this)
        // Tints the top circle image with the colour returned by uiUtil.getBankColor().
        requireView().findViewById<ImageView>(R.id.imageViewCircleTop).setColorFilter(uiUtil.getBankColor())
    }

    class ActivityResultHandler(val fragment: SubmitRedemptionIssueFragment) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            // Results other than RESULT_OK, such as a cancelled camera, are ignored and no photo
            // is saved.
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The save runs on a new thread, so this catch only covers starting the
                    // thread; exceptions inside the runnable are not caught here.
                    Thread(BitmapSaveRunnable(this, result)).start()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Reports failure through the fragment's dialogUtil, using the fragment's
                    // current context.
                    fragment.dialogUtil.show(fragment.context, DefaultErrorEvent())
                }

            }
        }
    }
}
