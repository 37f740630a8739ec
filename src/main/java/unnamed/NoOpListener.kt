/*
 * Implements MerchantDetailsSource with an empty class that overrides nothing.
 */
package unnamed

class NoOpListener : MerchantDetailsSource
