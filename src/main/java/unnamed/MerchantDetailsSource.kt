package unnamed

/**
 * A row of the app settings list: a header, a switch, or a muted merchant.
 */
interface MerchantDetailsSource
