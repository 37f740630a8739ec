/*
 * Runs as a no-argument function that builds one chooser offering both a gallery pick and a camera
 * capture. It draws its storage path, file name, strings, launcher and dialog helper from the
 * given fragment. The camera writes to a .jpg file under that path, reached through a FileProvider
 * content URI. The chooser is started with the fragment's cameraLauncher, and a dialog is shown
 * instead if no activity can handle it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.redemption.issue.SubmitRedemptionIssueFragment
import java.io.File

/**
 * Opens a chooser for taking a picture with the camera or picking an image from the gallery.
 */
class LaunchPhotoPickerAction(
    private val fragment: SubmitRedemptionIssueFragment
) : () -> Unit {

    override fun invoke() {
        val path = fragment.getStoragePath()
        val f = File(path)
        f.mkdirs() // creates directory on phone if not already there

        // target file for the camera output
        val fileName = fragment.fileName
        val tempImageFile = "$fileName.jpg"
        val file = File(f, tempImageFile)

        val con = fragment.requireContext()
        val targetedShareIntents: MutableList<Intent> = ArrayList()

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app gets a content URI rather than a file path, and the read and write flags
        // let it write into that file.
        val uri = FileProvider.getUriForFile(con, "com.GalneVio.provider", file)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        targetedShareIntents.add(captureIntent)

        val galIntent = Intent()
        galIntent.type = "image/*"
        galIntent.action = Intent.ACTION_GET_CONTENT
        val chooserIntent = Intent.createChooser(galIntent, fragment.getString(R.string.title_select_profile_photo_intent))
        // As initial intents, the camera option appears beside the gallery apps in the same
        // chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())
        try {
            fragment.cameraLauncher.launch(chooserIntent, null)
        } catch (ex: ActivityNotFoundException) {
            fragment.dialogUtil.show(
                fragment.context, AlertDialogEvent(message = fragment.getString(R.string.no_apps_that_can_resolve_request))
            )
        }
    }
}
