package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.UpgradeSampleMemberFormConfiguration as MemberFormConfiguration

/**
 * An interface to define the member upgrade network calls.
 */
interface MemberUpgradeApi
{
    /**
     * Upgrade a Sample Member.
     */
    @POST(value = "/noauthservice/SampleMemberUpgrade")
    fun upgradeSampleMember(@Body body : UpgradeSampleMember) : ApiCall<Any>
    /**
     * Fetch the CMS Content to display upon successful upgrade.
     */
    @POST(value = "/noauthservice/GetCmsUpgradeComplete")
    fun getCmsUpgradeComplete(@Body body : GetUpgradeCms) : ApiCall<CmsContent>

    /**
     * Fetch the CMS Content for the upgrade compliance.
     */
    @POST(value = "/noauthservice/GetCmsUpgradeCompliance")
    fun getCmsUpgradeCompliance(@Body body : GetUpgradeCms) : ApiCall<CmsContent>

    /**
     * Fetch the verification method for a Sample Member.
     */
    @POST(value = "/noauthservice/GetSampleMemberVerifyMethod")
    fun getSampleMemberVerifyMethod(@Body body : FormConfigurationRequest) : ApiCall<MemberFormConfiguration>
    /**
     *  Update a member's profile.
     */
    @POST(value = "/noauthservice/UpdateMemberProfile")
    fun updateMemberProfile(@Body body : MemberProfileRequest) : ApiCall<Any>
    /**
     * Fetch the CMS Content to display for the Upgrade-Verification.
     */
    @POST(value = "/noauthservice/GetCmsUpgradeVerificationV2")
    fun getCmsUpgradeVerificationV2(@Body body : GetUpgradeCms) : ApiCall<CmsContent>
    /**
     * Fetch a list of the members properties
     */
    @POST(value = "/noauthservice/GetMemberProperties")
    fun getMemberProperties(@Body body : MemberId) : ApiCall<ApiErrorResponse>
    /**
     * Fetch the CMS Content for the upgrade offer.
     */
    @POST(value = "/noauthservice/GetCmsUpgradeOffer")
    fun getCmsUpgradeOffer(@Body body : GetUpgradeCms) : ApiCall<CmsContent>
    /**
     * Insert or update a member property.
     */
    @POST(value = "/noauthservice/UpsertMemberProperty")
    fun upsertMemberProperty(@Body body : MemberPropertyUpsertRequest) : ApiCall<ApiErrorResponse>

}
