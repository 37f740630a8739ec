/*
 * Acts as a no-argument callback that calls the customer service number stored in the fragment's
 * string resources.
 */
package unnamed

import android.content.Intent
import com.GalneVio.R

class CustomerServiceCallAction(private val fragment: BaseFragment) : () -> Unit {

    override fun invoke() {
        dialCustomerService()
    }

    private fun dialCustomerService() {
        // ACTION_CALL places the call at once, unlike ACTION_DIAL, which only opens the dialer.
        val intent = Intent(Intent.ACTION_CALL)
        val uri = ImageUriFactory.createUri(
            2,
            fragment.getString(R.string.customer_service_phone))
        intent.data = uri
        fragment.startActivity(intent)
    }

}
