package unnamed

import retrofit2.http.Body as cm4
import retrofit2.http.POST as qm4
import unnamed.UpgradeSampleMemberFormConfiguration as MemberFormConfiguration

/**
 * An interface to define the member upgrade network calls.
 */
interface MemberUpgradeApi
{
    /**
     * Upgrade a Sample Member.
     */
    @qm4(value = "/noauthservice/SampleMemberUpgrade")
    fun upgradeSampleMember(@cm4 body : UpgradeSampleMember) : ApiCall<Any>
    /**
     * Fetch the CMS Content to display upon successful upgrade.
     */
    @qm4(value = "/noauthservice/GetCmsUpgradeComplete")
    fun getCmsUpgradeComplete(@cm4 body : GetUpgradeCms) : ApiCall<CmsContent>

    /**
     * Fetch the CMS Content for the upgrade compliance.
     */
    @qm4(value = "/noauthservice/GetCmsUpgradeCompliance")
    fun getCmsUpgradeCompliance(@cm4 body : GetUpgradeCms) : ApiCall<CmsContent>

    /**
     * Fetch the verification method for a Sample Member.
     */
    @qm4(value = "/noauthservice/GetSampleMemberVerifyMethod")
    fun getSampleMemberVerifyMethod(@cm4 body : FormConfigurationRequest) : ApiCall<MemberFormConfiguration>
    /**
     *  Update a member's profile.
     */
    @qm4(value = "/noauthservice/UpdateMemberProfile")
    fun updateMemberProfile(@cm4 body : MemberProfileRequest) : ApiCall<Any>
    /**
     * Fetch the CMS Content to display for the Upgrade-Verification.
     */
    @qm4(value = "/noauthservice/GetCmsUpgradeVerificationV2")
    fun getCmsUpgradeVerificationV2(@cm4 body : GetUpgradeCms) : ApiCall<CmsContent>
    /**
     * Fetch a list of the members properties
     */
    @qm4(value = "/noauthservice/GetMemberProperties")
    fun getMemberProperties(@cm4 body : MemberId) : ApiCall<ApiErrorResponse>
    /**
     * Fetch the CMS Content for the upgrade offer.
     */
    @qm4(value = "/noauthservice/GetCmsUpgradeOffer")
    fun getCmsUpgradeOffer(@cm4 body : GetUpgradeCms) : ApiCall<CmsContent>
    /**
     * Insert or update a member property.
     */
    @qm4(value = "/noauthservice/UpsertMemberProperty")
    fun upsertMemberProperty(@cm4 body : MemberPropertyUpsertRequest) : ApiCall<ApiErrorResponse>

}
