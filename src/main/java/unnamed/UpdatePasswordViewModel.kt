/*
 * Drives a change-password screen. On construction it shows loading, registers an update listener
 * and a CMS listener on the password controller, then requests the CMS page. Controller callbacks
 * feed three LiveData fields: loading state, navigation events (an error, or navigation to login)
 * and CMS content. Every callback returns the screen to its main content.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

import com.GalneVio.R

class UpdatePasswordViewModel (val settings : SharedPreferences,
                               val updatePasswordService : PasswordUpdateController
    ) : TimestampedRecord () {

    companion object {
        enum class LoadingState {
            SHOW_MAIN_CONTENT,
            SHOW_LOADING
        }
    }
    val loadingState = MutableLiveData<LoadingState>();
    val navigationEvents = MutableLiveData<Resource<ErrorType>>()
    val cmsContent = MutableLiveData<CmsPage>()
    /**
     * Each callback assigns LiveData values directly, which LiveData allows only on the main
     * thread, so the controller must invoke these callbacks there.
     */
    init {
        loadingState.value = LoadingState.SHOW_LOADING

        this.updatePasswordService.setListener(object : PasswordUpdateController.PasswordUpdateListener {
            override fun onError(errorResponse: ErrorResponse) {
                this@UpdatePasswordViewModel.navigationEvents.value = Resource(ErrorInfo(errorResponse))
                this@UpdatePasswordViewModel.loadingState.value = LoadingState.SHOW_MAIN_CONTENT
            }

            override fun onComplete() {
                // A completed password update navigates to the login destination.
                this@UpdatePasswordViewModel.navigationEvents.value = Resource(NavigateParameters(R.id.nav_fragment_login))
                this@UpdatePasswordViewModel.loadingState.value = LoadingState.SHOW_MAIN_CONTENT
            }
        })

        this.updatePasswordService.setListener(object : PasswordUpdateController.CmsPageListener {
            override fun onError(errorResponse: ErrorResponse) {
                this@UpdatePasswordViewModel.navigationEvents.value = Resource(ErrorInfo(errorResponse))
                this@UpdatePasswordViewModel.loadingState.value = LoadingState.SHOW_MAIN_CONTENT
            }

            override fun onCmsPageLoaded(cms: CmsPage) {
                this@UpdatePasswordViewModel.cmsContent.value = cms
                this@UpdatePasswordViewModel.loadingState.value = LoadingState.SHOW_MAIN_CONTENT
            }
        })
        // This request comes after both listeners are registered, so its callbacks can reach this
        // view model.
        updatePasswordService.getUpdatePasswordCms("ChangePasswordLogin")
    }
}
