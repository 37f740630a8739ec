package unnamed

import androidx.activity.result.ActivityResult
import com.galnevio.features.benefits.billshark.features.negotiation.features.biller.fields.presentation.BsBillerFieldsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

/**
 * Keeps the bill photo the user just took or picked as one more file to upload. The camera writes
 * to the fragment's capture file; a picked image is copied there first. The photo then gets a file
 * of its own, so the next capture does not overwrite it, and joins the flow's items on the main
 * thread. Runs off the main thread.
 */
internal class BillPhotoSaveAction(
    private val fragment: BsBillerFieldsFragment,
    private val result: ActivityResult
) : Runnable {

    override fun run() {
        val capture = fragment.fileToUpload
        val captureFile = File(capture.path)
        try {
            val picked = result.data?.data
            if (picked != null) {
                fragment.requireContext().contentResolver.openInputStream(picked)?.use { input ->
                    captureFile.parentFile?.mkdirs()
                    captureFile.outputStream().use { input.copyTo(it) }
                }
            }
            // Nothing was captured or picked.
            if (!captureFile.exists()) return

            val photo = FileToUpload(capture.directory, "${capture.fileName}-${System.currentTimeMillis()}", capture.fileExtension)
            if (!captureFile.renameTo(File(photo.path))) return

            fragment.activity?.runOnUiThread {
                val flowModel = fragment.viewModel.flowModel
                val items = flowModel.flowItems.value ?: ArrayList()
                items.add(photo)
                flowModel.flowItems.value = items
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
