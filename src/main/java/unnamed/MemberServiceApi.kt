/*
 * Declares the Retrofit endpoints for the member backend. They cover login and tokens,
 * registration and passwords, CMS pages, fuel benefits, discount offers and redemptions,
 * favorites, badges, Plaid, benefit locations and BillShark. Each method only describes a request:
 * Retrofit fills {name} segments from @Path, appends @Query and @QueryMap values and serializes
 * each @Body. Every call returns an ApiCall for the caller to run. Paths starting with "/" resolve
 * from the host root, and paths without it resolve under the base URL's path.
 */
package unnamed

import java.math.BigDecimal
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.AccessToken as AccessTokenHolder
import unnamed.ActivateNewMember as ActivateNewMemberRequest
import unnamed.ActivateWithPlaid as ActivateWithPlaidRequest
import unnamed.AppConfiguration as ConfigurationResponse
import unnamed.DoesEmailExist as EmailExistsResponse
import unnamed.Email as EmailRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface MemberServiceApi {

    @POST("/api/accounts/login")
    fun getLoginResponse(@Body loginRequest: LoginRequest): ApiCall<LoginResponse>

    @POST("/api/accounts/logout")
    fun logout(): ApiCall<Any>

    @POST("/api/accounts/accesstoken")
    fun getAccessToken(): ApiCall<AccessTokenHolder>

    @POST("/api/accounts/reset-link")
    fun requestPasswordReset(@Body emailRequest: EmailRequest): ApiCall<Any>

    @POST("/api/members")
    fun createMember(@Body activateNewMemberRequest: ActivateNewMemberRequest): ApiCall<Any>

    /**
     * memberId goes into the path and the new password into the body; ApiCall<Any> leaves the
     * response body untyped.
     */
    @PUT("/api/members/{memberId}/password")
    fun updatePassword(@Path("memberId") memberId: String, @Body updatePassword: UpdatePassword): ApiCall<Any>

    @POST("/api/registration/information")
    fun getRegistrationInformation(
        @Body registrationCodeRequest: RegistrationCode
    ): ApiCall<RegistrationCodeInfo>

    /**
     * CMS pages come back as CmsData, the type BaseCmsCache.setCmsData stores, and pageName
     * selects the page through the query.
     */
    @GET("/api/members/{memberId}/password/cms")
    fun getPasswordCmsPage(
        @Path("memberId") memberId: String,
        @Query("pageName") pageName: String
    ): ApiCall<CmsData>

    @GET("/api/members/forgot-password/cms")
    fun getForgotPasswordCmsPage(
        @Query("pageName") pageName: String
    ): ApiCall<CmsData>

    @POST("/api/accounts/member-exist")
    fun checkMemberExists(
        @Body memberExistenceRequest: MemberExistenceRequest
    ): ApiCall<EmailExistsResponse>

    @GET("/api/configuration")
    fun getConfiguration(): ApiCall<ConfigurationResponse>

    /**
     * pageNumber 2 with pageSize 20 appends ?pageNumber=2&pageSize=20 to the request.
     */
    @GET("/api/benefits/fuel/transactions/earned")
    fun getEarnedFuelTransactions(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): ApiCall<EarnedFuelTransactions>

    @GET("/api/benefits/fuel/transactions/redeemed")
    fun getRedeemedFuelTransactions(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): ApiCall<FuelRedeemedTransactions>

    /**
     * The Kotlin parameter is named offerId, but it fills the {memberId} segment because Retrofit
     * matches the path by the annotation value.
     */
    @GET("/api/members/{memberId}/notifications")
    fun getMemberNotifications(
        @Path("memberId") offerId: String,
        @QueryMap options: Map<String, String>
    ): ApiCall<Merchant>

    /**
     * Each options entry becomes one query parameter, so filters need no signature change; an
     * empty map adds none.
     */
    @GET("/api/members/{memberId}/merchants")
    fun getMerchants(
        @Path("memberId") memberId: String,
        @QueryMap options: Map<String, String>
    ): ApiCall<List<Merchant>>

    @GET("/api/members/{memberId}/discount-offers")
    fun getDiscountOffers(
        @Path("memberId") memberId: String,
        @QueryMap options: Map<String, String>
    ): ApiCall<List<Discount>>

    @GET("/api/members/{memberId}/discount-offers/{discountOfferId}")
    fun getDiscountOffer(
        @Path("memberId") memberId: String,
        @Path("discountOfferId") offerId: String
    ): ApiCall<Discount>

    @GET("/api/members/{memberId}/redemptions")
    fun getRedemptions(
        @Path("memberId") memberId: String,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): ApiCall<RedemptionHistory>

    @POST("/api/members/{memberId}/discount-offers/{discountOfferId}/redemptions")
    fun redeemDiscountOffer(
        @Path("memberId") memberId: String,
        @Path("discountOfferId") discountOfferId: String,
        @Body redeemDiscount: RedeemDiscount
    ): ApiCall<Redemption>

    /**
     * Without a redemptionId, this call targets the member's whole redemptions collection, unlike
     * deleteRedemption below.
     */
    @DELETE("/api/members/{memberId}/redemptions")
    fun deleteRedemptions(@Path("memberId") memberId: String): ApiCall<Any>

    @DELETE("/api/members/{memberId}/redemptions/{redemptionId}")
    fun deleteRedemption(
        @Path("memberId") memberId: String,
        @Path("redemptionId") redemptionId: String
    ): ApiCall<Any>

    @PATCH("/api/members/{memberId}/redemptions/{redemptionId}")
    fun updateRedemption(
        @Path("memberId") memberId: String,
        @Path("redemptionId") redemptionId: String,
        @Body updateMemberRedemption: UpdateMemberRedemption
    ): ApiCall<Any>

    @Multipart
    @POST("/api/members/{memberId}/redemptions/{redemptionId}/redemption-issue")
    fun uploadRedemptionIssue(
        @Path("memberId") memberId: String,
        @Path("redemptionId") redemptionId: String,
        @Part filesPart: MultipartBody.Part
    ): ApiCall<Any>

    @POST("/api/members/{memberId}/favorites")
    fun addFavorite(
        @Path("memberId") memberId: String,
        @Body addFavoriteMerchant: AddFavoriteMerchant
    ): ApiCall<FavoriteMerchant>

    @DELETE("/api/members/{memberId}/favorites/{favoriteId}")
    fun deleteFavorite(
        @Path("memberId") memberId: String,
        @Path("favoriteId") favoriteId: String
    ): ApiCall<Any>

    @GET("/api/members/{memberId}/badges")
    fun getBadges(@Path("memberId") memberId: String): ApiCall<List<Badge>>

    @POST("/api/Merchants/referral")
    fun postMerchantReferral(@Body referMerchant: ReferMerchant): ApiCall<Any>

    @GET("/api/members/{memberId}/menu-items")
    fun getMenuItems(@Path("memberId") memberId: String): ApiCall<GridMenuResponse>

    /*** Fuel***/
    @GET("/api/benefits/fuel/transactions/{transactionId}/details")
    fun getFuelTransactionDetails(@Path("transactionId") transactionId: String):
            ApiCall<FuelTransactionDetails>

    /**
     * This path has no leading slash, so it resolves under the base URL's path, while
     * deleteFuelAccount's "/api/..." resolves from the host root. The two reach the same resource
     * only when the base URL has no path.
     */
    @POST("api/benefits/fuel/account")
    fun createFuelAccount(@Body usersPhone: UserPhoneData): ApiCall<Any>

    @GET("api/benefits/fuel/account/balance")
    fun getFuelAccountBalance(): ApiCall<FuelAccountBalance>

    @GET("api/benefits/fuel/account/info")
    fun getFuelAccountInfo(): ApiCall<FuelAccountInfo>

    @DELETE("/api/benefits/fuel/account")
    fun deleteFuelAccount(): ApiCall<Any>

    // PlaidApi
    @GET("api/plaid/link-token")
    fun getPlaidLinkToken(): ApiCall<LinkTokenResponse>

    @POST("api/plaid/account")
    fun linkPlaidAccount(@Body plaidAccountRequest: ActivateWithPlaidRequest): ApiCall<Any>

    @DELETE("/api/plaid/account")
    fun deletePlaidAccount(): ApiCall<Any>

    /**
     * Both authenticate calls POST without a body, and only memberId in the path distinguishes the
     * request.
     */
    @POST("/api/members/{memberId}/benefits/loan-payment/authenticate")
    fun authenticateLoanPayment(@Path("memberId")memberId: String): ApiCall<AuthResponse>

    @POST("/api/members/{memberId}/benefits/identity-monitoring/authenticate")
    fun authenticateIdentityMonitoring(@Path("memberId") memberId: String): ApiCall<RedirectUrlData>

    /**
     * locationType fills a path segment, so one method serves every location kind.
     */
    @GET("/api/members/{memberId}/benefits/{locationType}/locations")
    fun getBenefitLocations(
        @Path("memberId") memberId: String,
        @Path("locationType") locationType: String,
        @QueryMap options: Map<String, String>
    ): ApiCall<List<Provider2>>


    /**
     * An absolute url replaces the base URL, and a relative one resolves against it; the response
     * is always parsed as CmsData.
     */
    @GET
    fun fetchUrl(@Url url: String): ApiCall<CmsData>

    /**** Bill Shark APIs ****/

    @GET("api/billshark/members/dashboard")
    fun getDashboard(): ApiCall<BsDashboardResponse>

    @GET("api/billshark/billers")
    fun getBillers(): ApiCall<BillersResponse>

    /**
     * The BigDecimal is written through its toString, so 49.99 becomes monthlyBillAmount=49.99.
     */
    @GET("api/billshark/billers/{billerId}/probability")
    fun getBillerProbability(
            @Path("billerId") billerId: Int,
            @Query("monthlyBillAmount") monthlyBillingAmount: BigDecimal
    ): ApiCall<BsSavingsEstimate>

    @GET("api/billshark/billers/{billerId}/fields")
    fun getBillerFields(@Path("billerId") billerId: Int): ApiCall<BillerFieldsResponse>

    @GET("api/billshark/members/payments")
    fun getBillSharkPayments(): ApiCall<List<BsPayment>>

    @GET("api/billshark/members/linkage")
    fun getBillSharkLinkage(): ApiCall<LinkageInfoResponse>

    @GET("api/billshark/members/service-requests")
    fun getServiceRequests(): ApiCall<BsServiceRequestsResponse>

    @GET("api/billshark/members/service-requests/{serviceRequestId}/stage-details")
    fun getServiceRequestStageDetails(@Path("serviceRequestId") serviceRequestId: String): ApiCall<StageDetails>

    @POST("api/billshark/members/payments")
    fun createPayment(@Body bsPaymentToken: BsPaymentToken): ApiCall<BsPayment>

    /**
     * This path and setDefaultPayment start with "/", unlike the other BillShark paths, so they
     * resolve from the host root.
     */
    @DELETE("/api/billshark/members/payments/{paymentId}")
    fun deletePayment(@Path("paymentId") paymentId: String): ApiCall<Any>

    @PUT("/api/billshark/members/payments/{paymentId}/default")
    fun setDefaultPayment(@Path("paymentId") paymentId: String): ApiCall<BsPayment>

    @POST("api/billshark/members/register")
    fun registerBillSharkMember(@Body registerBsMember: RegisterBsMember): ApiCall<RegisterBsMemberResponse>

    /**
     * Query parameters are combined with a multipart body: each map entry becomes a part named by
     * its key, and each file part in the list is added as-is.
     */
    @Multipart
    @POST("api/billshark/members/service-requests")
    fun createServiceRequest(
            @Query("billerId") billerId: Int,
            @Query("monthlyBillAmount") monthlyBillingAmount: BigDecimal,
            @PartMap map: HashMap<String, RequestBody>,
            @Part filesPart: List<MultipartBody.Part>
    ): ApiCall<Any>

    @POST("api/billshark/members/service-requests/{serviceRequestId}/cancel")
    fun cancelServiceRequest(@Path("serviceRequestId") serviceRequestId: String): ApiCall<Any>

    @POST("api/billshark/members/tickets")
    fun createTicket(@Body createBsSupportTicket: CreateBsSupportTicket): ApiCall<BsSupportTicketId>
}
