/*
 * Issues merchant, discount and favorite requests for the current user and reports the results to
 * per-operation listeners. Each request method finds its own name by reflection. It passes that
 * name, the service label MerchantService, the listener captured at call time and a success lambda
 * to doApiCall; the second lambda is left empty. Listeners are plain mutable fields that
 * setListener fills according to interface type. Favorite callbacks update the passed Merchant
 * before notifying, so the listener sees the new state.
 */
package unnamed

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EventListener
import androidx.annotation.Keep

class MerchantApiClient(
  urls: ApiUrls, session: UserSession, appContext: Context,
  postmanRepo: PostmanRepository
) : BaseApiClient() {

  var addFavoriteListener: FavoriteAddedListener? = null
  var removeFavoriteListener: FavoriteRemovedListener? = null
  var redeemListener: RedeemListener? = null
  var merchantsListener: MerchantsListener? = null
  var merchantDiscountsListener: MerchantDiscountsListener? = null
  var discountDetailsListener: DiscountDetailsListener? = null

  override var urls: ApiUrls = urls
  override var session: UserSession = session
  override var appContext: Context = appContext
  override var postmanRepo: PostmanRepository = postmanRepo

  init {
    this.urls = urls
    this.session = session
    this.appContext = appContext
    this.postmanRepo = postmanRepo
  }

  @Keep
  fun redeemDiscount(
    redemptionType: RedemptionType,
    discountOfferId: Int?,
    body: RedeemDiscount
  ) {

    // The anonymous object's class has this function as its enclosing method, which yields the
    // name; when none is found, an empty string is used.
    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""
    // Captured once, so the response goes to the listener that was set when the request started,
    // even if the field is replaced meanwhile.
    val localListener = redeemListener

    // memberId!! throws when the session has no member; the get methods send an empty string
    // instead.
    doApiCall(
      methodName, "MerchantService",
      getApiService(methodName).redeemDiscountOffer(
        session.currentUser.memberId!!, discountOfferId.toString(), body), localListener,
      {response: ApiResponse<Redemption> ->
        val redemption = response.body()
        // A null body throws here; otherwise the caller's redemptionType is set on the redemption
        // before the listener gets it.
        redemption!!.redemptionType = redemptionType
        localListener?.onDiscountRedeemed(redemption)
      },
      {
      })
  }

  @Keep
  fun addFavoriteMerchant(item: Merchant, body : AddFavoriteMerchant) {
    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""
    val localListener = this.addFavoriteListener

    doApiCall(
      methodName, "MerchantService",
      getApiService(methodName).addFavorite(session.currentUser.memberId!!, body), localListener,
      {response: ApiResponse<FavoriteMerchant> ->
        val favoriteMerchant = response.body()!!
        // The Merchant is marked favorite and given the returned favoriteId, which
        // removeFavoriteMerchant later sends to delete it.
        item.isFavorite = true
        item.favoriteId = favoriteMerchant.favoriteId
        localListener?.onFavoriteAdded(item, favoriteMerchant)
      },
      {
      })
  }

  @Keep
  fun removeFavoriteMerchant(item: Merchant) {

    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""
    val localListener = this.removeFavoriteListener
    doApiCall(
      methodName, "MerchantService",
      getApiService(methodName).deleteFavorite(
                     session.currentUser.memberId!!,
          item.favoriteId.toString() + ""
        ), localListener,
      {
        // Clearing favoriteId undoes what addFavoriteMerchant stored, so the item no longer shows
        // as a favorite.
        item.isFavorite = false
        item.favoriteId = null
        localListener?.onFavoriteRemoved(item)
      },
      {
      })
  }


  @Keep
  fun getMerchants(body : Map<String, String>) {

    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""
    val localListener = merchantsListener

    // Logs the requested page to Crashlytics before the call; a missing pageNumber key is logged
    // as the text null.
    FirebaseCrashlytics.getInstance().log(
      String.format(
        "%s | %s | %s | %s", "MerchantService",
        methodName,
        "Request Next Page",
        body["pageNumber"].toString() + ""
      )
    )
    doApiCall(
      methodName, "MerchantService",
      getApiService(methodName).getMerchants(session.currentUser.memberId ?: "", body), localListener,
      {response: ApiResponse<List<Merchant>> ->
        localListener?.onMerchantsLoaded(response.body()!!)
      },
      {
      })
  }

  @Keep
  fun getMerchantDiscounts(item: Merchant, body: HashMap<String, String>) {
    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""
    val localListener = merchantDiscountsListener

    FirebaseCrashlytics.getInstance().log(
      String.format(
        "%s | %s | %s | %s", "MerchantService",
        methodName, "With Params:", body.toString() + ""
      )
    )
    // The merchant passed in is handed back with the discounts, so the listener knows which
    // merchant they belong to.
    doApiCall(
      methodName, "MerchantService",
      getApiService(methodName).getDiscountOffers(session.currentUser.memberId ?: "", body), localListener,
      {response: ApiResponse<List<Discount>> ->

        localListener?.onMerchantDiscountsLoaded(item, response.body()!!)
      },
      {
      })
  }

  @Keep
  fun getMerchantDiscountDetails(discountOfferId: String) {
    val apiMethod = object {}.javaClass.enclosingMethod
    val methodName = apiMethod?.name ?: ""
    val localListener = discountDetailsListener

    doApiCall(
      methodName, "MerchantService",
      getApiService(methodName).getDiscountOffer(
        session.currentUser.memberId ?: "", discountOfferId
      ), localListener,
      {response: ApiResponse<Discount> ->

        localListener?.onDiscountDetailsLoaded(response.body()!!)
      },
      {
      })
  }

  /**
   * when picks the first matching interface in the order below, so a listener implementing several
   * of them is stored in only one field; any other EventListener is ignored.
   */
  fun setListener(listener: EventListener) {

    when (listener) {
      is RedeemListener -> this.redeemListener = listener
      is MerchantsListener -> this.merchantsListener = listener
      is MerchantDiscountsListener -> this.merchantDiscountsListener = listener
      is DiscountDetailsListener -> this.discountDetailsListener = listener
      is FavoriteAddedListener -> this.addFavoriteListener = listener
      is FavoriteRemovedListener -> this.removeFavoriteListener = listener
    }
  }

  /**
   * Each listener interface below receives the successful result of one request method.
   */
  interface RedeemListener : ApiListener {
    fun onDiscountRedeemed(redemption: Redemption)
  }

  interface FavoriteAddedListener : ApiListener {
    fun onFavoriteAdded(merchant: Merchant, favoriteMerchant: FavoriteMerchant)
  }

  interface FavoriteRemovedListener : ApiListener {
    fun onFavoriteRemoved(merchant: Merchant)
  }

  interface MerchantsListener : ApiListener {
    fun onMerchantsLoaded(merchants: List<Merchant>)
  }

  interface MerchantDiscountsListener : ApiListener {
    fun onMerchantDiscountsLoaded(merchant: Merchant, discounts: List<Discount>)
  }

  interface DiscountDetailsListener : ApiListener {
    fun onDiscountDetailsLoaded(discount: Discount)
  }

  companion object {}

}
