/*
 * Saves an image picked from a result intent as a JPEG in the fragment's storage folder, then
 * shows it as a small preview. run() first loads the picked content with Glide, writes it to
 * getStoragePath() plus fileName plus ".jpg", and records any failure to Crashlytics. It then
 * switches to the UI thread, builds photoUri from that same path and loads it with Picasso into
 * imgCameraPic. A successful load swaps the camera button for the preview, and a failed load shows
 * the default error dialog.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.redemption.issue.SubmitRedemptionIssueFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.squareup.picasso.MemoryPolicy

internal class BitmapSaveRunnable(
    private val owner: SubmitRedemptionIssueFragment.ActivityResultHandler,
    private val result: ActivityResult
)
: Runnable {
    override fun run() {
        // With no content URI the save is skipped, but the UI step below still runs and loads
        // whatever file already sits at the path.
        if (result.data?.data != null) {

            // Glide's submit().get() blocks until decoding finishes, so run() must execute off the
            // main thread.
            try {
            //Load the picked image synchronously
            val bitmapFromGallery =
                Glide.with(
                    owner.fragment.requireContext()
                ).load(result.data!!.data!!)
                    .submit()
                    .get()

            // Convert the Drawable into a Bitmap.
            val resized = bitmapFromGallery.toBitmap()

            // The path is concatenated directly with the name, so getStoragePath() must end with a
            // separator, e.g. "/x/photos/" + "abc.jpg".
            val filePath = owner.fragment.getStoragePath()
            val fileName = owner.fragment.fileName + ".jpg"

            //create a directory with sub-directories
            File(filePath).mkdirs()

            //create a new file to save jpeg
            val file = File(filePath + fileName)

            //save bitmap to file
                if(file.exists()) {
                    // Removes the previous capture so the new JPEG fully replaces it.
                    file.delete()
                }

                // use closes the stream even if compress throws; quality 100 is the highest JPEG
                // setting, so the file is not shrunk.
                FileOutputStream(file).use { fos ->
                    resized.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }

            }
            catch(ex: Exception) {
                // Load and write failures are only recorded; control still falls through to the
                // preview step.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        // A null activity means the fragment is detached, and the preview update is skipped.
        val activity: Activity? = owner.fragment.activity
        activity?.runOnUiThread {
            // Built from the same path and name used for saving, so the preview points at the file
            // just written.
            owner.fragment.photoUri = ImageUriFactory.createUri(
                4,
                (owner.fragment.getStoragePath() + owner.fragment.fileName + ".jpg")
            )
            val request = Picasso.get()
                .load(owner.fragment.photoUri)
            // Scales the preview to fit within 80x80 while keeping the aspect ratio via
            // centerInside.
            request.resize(80, 80)
            request.centerInside()
            // Skipping the memory cache makes Picasso reread the file, so a replaced image at the
            // same path is not served stale.
            request.memoryPolicy(MemoryPolicy.NO_CACHE,
                    MemoryPolicy.NO_STORE)
            request.into(owner.fragment.requireView().findViewById(R.id.imgCameraPic) as ImageView,
                    object : ImageLoadCallback {
                        // Logs the load, then shows the preview and hides the camera button.
                        override fun onBitmapLoaded() {
                            FirebaseCrashlytics.getInstance().log(
                                String.format(
                                    "%s | %s | %s | %s",
                                    "SubmitRedemptionIssueFragment", enclosingMethodName {}, "onBitmapLoaded", ""
                                )
                            )

                            (owner.fragment.requireView().findViewById(R.id.imgCameraPic) as ImageView).visibility = View.VISIBLE
                            (owner.fragment.requireView().findViewById(R.id.btnLaunchCamera) as ConstraintLayout).visibility = View.GONE
                        }

                        // A failed preview load is logged and reported to the user with the
                        // default error dialog.
                        override fun onError(e: Exception) {
                            FirebaseCrashlytics.getInstance().log(
                                String.format(
                                    "%s | %s | %s | %s",
                                    "SubmitRedemptionIssueFragment", enclosingMethodName {}, "onBitmapFailed", ""
                                )
                            )

                            owner.fragment.dialogUtil.show(
                                owner.fragment.context,
                                DefaultErrorEvent()
                            )
                        }
                    })

        }
    }
}
