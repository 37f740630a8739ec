/*
 * Enumerates four choices: upgrading to premium, calling or emailing customer service, or opening
 * the sales demo login account settings.
 */
package unnamed

enum class PremiumAction {
    UPGRADE_TO_PREMIUM,
    CALL_CUSTOMER_SERVICE,
    EMAIL_CUSTOMER_SERVICE,
    SALES_DEMO_LOGIN_ACCOUNT_SETTINGS,
}
