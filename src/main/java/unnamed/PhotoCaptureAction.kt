/*
 * Builds and launches a chooser that offers the camera alongside gallery apps for picking a photo.
 * The camera intent writes to the file from fileToUpload.getSdImageDirectory, shared through a
 * FileProvider URI with read and write grants. The gallery intent accepts any image type. The
 * chooser goes to fragment.activityLauncher, and when no app can handle it an alert dialog is
 * shown instead.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.GalneVio.R
import com.galnevio.features.benefits.billshark.features.negotiation.features.biller.fields.presentation.BsBillerFieldsFragment

internal class PhotoCaptureAction(
    private val fragment: BsBillerFieldsFragment
): (() -> Unit) {

    /**
     * Allow the user to choose between the camera and the photo gallery.
     */
    private fun launchPhotoChooser() {
        //Get the file for the camera to write the photo to...
        val photoUri = fragment.fileToUpload.getSdImageDirectory(fragment.getStoragePath())

        // Holds the extra intents listed next to the gallery targets through
        // EXTRA_INITIAL_INTENTS.
        val intentSelection: MutableList<Parcelable> = mutableListOf()

        //Start with the camera choice...
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.example.rewards.provider",
                photoUri!!)
            )
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider declared in the manifest; a null photo file throws at photoUri!!.
        intentSelection.add(takePhotoIntent)

        //...then the gallery choice...
        val choosePhotoIntent = Intent()
            .apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }

        //...and finally build a choose-intent
        val chooseIntent = Intent.createChooser(
            choosePhotoIntent,
            fragment.getString(R.string.title_select_profile_photo_intent)
        ).apply {
            // The camera intent is offered as an extra entry beside the apps that resolve the
            // gallery intent.
            putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentSelection.toTypedArray()
            )
        }

        // Only ActivityNotFoundException is caught; it becomes an alert dialog rather than a
        // crash.
        try {
            fragment.activityLauncher.launch(chooseIntent, null)
        } catch (anfe: ActivityNotFoundException)
        {
            fragment.dialogUtil.show(
                fragment.context,
                AlertDialogEvent(
                    message = fragment.getString(R.string.no_apps_that_can_resolve_request)
                )
            )
        }
    }

    /**
     * Simple invocation of function
     */
    override fun invoke() {
        launchPhotoChooser()
    }
}
