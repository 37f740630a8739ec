package unnamed

import android.view.View

/**
 * One listener for a merchant row's buttons, told apart by index: 0 a discount button, 1 call,
 * 2 map, 3 website.
 */
class CallbackClickListener(
    private val index: Int,
    private val listener: MerchantListAdapter.Callbacks,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> listener.onDiscountSelected(item as Discount)
            1 -> listener.onCallSelected(item as Merchant)
            2 -> listener.onMapSelected(item as Merchant)
            3 -> listener.onWebsiteSelected(item as Merchant)
        }
    }
}

/**
 * Favorite (mode 0), unfavorite (mode 1) and row (mode 2) clicks. A row click opens or closes the
 * offer details; opening asks for the merchant's discounts.
 */
class HolderClickListener private constructor(
    private val mode: Int,
    private val holder: MerchantListAdapter.ViewHolder,
    private val listener: MerchantListAdapter.Callbacks,
    private val item: Merchant,
    @Suppress("UNUSED_PARAMETER") marker: Unit
) : View.OnClickListener {

    constructor(mode: Int, holder: MerchantListAdapter.ViewHolder, listener: MerchantListAdapter.Callbacks, item: Merchant) :
        this(mode, holder, listener, item, Unit)

    constructor(mode: Int, holder: MerchantListAdapter.ViewHolder, item: Merchant, listener: MerchantListAdapter.Callbacks) :
        this(mode, holder, listener, item, Unit)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> listener.onFavoriteSelected(item)
            1 -> listener.onUnfavoriteSelected(item)
            2 -> {
                val details = holder.itemView.findViewById<View>(com.GalneVio.R.id.includeOfferDetails)
                if (details.visibility == View.VISIBLE) {
                    details.visibility = View.GONE
                } else {
                    details.visibility = View.VISIBLE
                    listener.onLoadDiscounts(item)
                }
            }
        }
    }
}

/** The kind of offer a merchant row's logo stands for. */
enum class DealType { DISCOUNT }
