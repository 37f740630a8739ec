package unnamed

import android.content.Intent
import android.provider.MediaStore
import com.galnevio.features.menu.home.presentation.HomeFragment

/**
 * Runs once the camera permission is granted: offers the camera or the gallery for the profile
 * photo; the picked image comes back to the home screen's result listener.
 */
class CameraPermissionListener(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val chooser = Intent.createChooser(pick, null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
        fragment.activityLauncher.launch(chooser)
    }
}
