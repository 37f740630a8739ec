/*
 * Data item that holds a mutable header resource id and serves as a MerchantDetailsSource.
 */
package unnamed

data class AppSettingsHeaderItem(var headerResourceId: Int) : MerchantDetailsSource
