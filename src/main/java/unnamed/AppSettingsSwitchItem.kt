/*
 * Settings switch row: label string resource and its checked state.
 */
package unnamed

import androidx.annotation.StringRes

data class AppSettingsSwitchItem(@StringRes var labelResourceId: Int, var isChecked: Boolean = false): MerchantDetailsSource
