/*
 * An ErrorType carrying toast text, given literally or as a string resource id.
 */
package unnamed

import androidx.annotation.StringRes

data class ToastParameters(val message: String? = null, @StringRes val messageResource: Int? = null) : ErrorType
