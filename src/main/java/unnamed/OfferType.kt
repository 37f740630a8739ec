/*
 * Three offer kinds: default, discount and rewards badge.
 */
package unnamed

enum class OfferType {
    DEFAULT,
    DISCOUNT,
    REWARDS_BADGE
}
