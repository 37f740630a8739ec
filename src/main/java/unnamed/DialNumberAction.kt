/*
 * Callback that, when invoked, starts an ACTION_CALL intent for the given phone URI from the
 * owning fragment.
 */
package unnamed

import android.content.Intent
import android.net.Uri

internal class DialNumberAction(
    private val owner: BaseFragment, private val uri: Uri
) : Function0<Unit> {
    override fun invoke() {
        val callPhoneIntent = Intent(Intent.ACTION_CALL)
        callPhoneIntent.data = uri
        owner.startActivity(callPhoneIntent)
    }
}
