package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The old API's sample-to-premium upgrade (/noauthservice/*): the upgrade CMS pages, the form
 * configuration of a member's group, the profile update and the upgrade itself. Seeded from
 * upgrade.json: CMS texts and form configurations by group id, with "default" for other groups.
 */
public final class UpgradeEndpoints implements Endpoints {

    private JsonObject cms;
    private JsonObject forms;

    @Override
    public void register(Router router) {
        router.post("/noauthservice/GetCmsUpgradeOffer", ex -> cmsPage(ex, "Offer"))
                .post("/noauthservice/GetCmsUpgradeCompliance", ex -> cmsPage(ex, "Compliance"))
                .post("/noauthservice/GetCmsUpgradeVerificationV2", ex -> cmsPage(ex, "Verification"))
                .post("/noauthservice/GetCmsUpgradeComplete", ex -> cmsPage(ex, "Complete"))
                .post("/noauthservice/GetSampleMemberVerifyMethod", ex -> forGroup(forms, ex.body(GroupBody.class).groupId))
                .post("/noauthservice/UpdateMemberProfile", this::updateMemberProfile)
                .post("/noauthservice/SampleMemberUpgrade", this::upgradeSampleMember);
    }

    @Override
    public void reset(Seed seed) {
        JsonObject data = seed.json("upgrade.json").getAsJsonObject();
        cms = data.getAsJsonObject("cms").deepCopy();
        forms = data.getAsJsonObject("forms").deepCopy();
    }

    private Object cmsPage(Exchange ex, String page) {
        return forGroup(cms, ex.body(GroupBody.class).groupId).getAsJsonObject(page);
    }

    /** The group's entry, or the default one. */
    private static JsonObject forGroup(JsonObject byGroup, String groupId) {
        JsonElement entry = groupId == null ? null : byGroup.get(groupId.trim());
        return (entry != null ? entry : byGroup.get("default")).getAsJsonObject();
    }

    /** Sets the profile fields sent; answers true, or false when there is no such member. */
    private Object updateMemberProfile(Exchange ex) {
        ProfileBody body = ex.body(ProfileBody.class);
        Member m = ex.server.members().byId(body.memberId);
        if (m == null || body.fields == null) {
            return false;
        }
        synchronized (m) {
            for (Map.Entry<String, String> f : body.fields.entrySet()) {
                String v = f.getValue() == null ? "" : f.getValue();
                switch (f.getKey()) {
                    case "FirstName": m.firstName = v; break;
                    case "LastName": m.lastName = v; break;
                    case "Street": m.address.street = v; break;
                    case "City": m.address.city = v; break;
                    case "State": m.address.state = v; break;
                    case "ZipCode": m.address.zipCode = v; break;
                    case "PhoneNumber": m.phoneNumber = v; break;
                    default: break;
                }
            }
        }
        return true;
    }

    /**
     * Makes a sample member premium once every field the group's form requires is given; answers
     * "Success", or the reason it was refused.
     */
    private Object upgradeSampleMember(Exchange ex) {
        UpgradeBody body = ex.body(UpgradeBody.class);
        Member m = ex.server.members().byId(body.memberId);
        if (m == null) {
            return "Member not found";
        }
        if (m.memberType != Member.SAMPLE) {
            return "Member is not a sample member";
        }
        String groupId = m.groupInformation == null || m.groupInformation.groupId == null
                ? null : String.valueOf(m.groupInformation.groupId);
        JsonObject form = forGroup(forms, groupId);
        Map<String, String> given = new LinkedHashMap<>();
        given.put("Ssn", body.ssn);
        given.put("AccountNumber", body.accountNumber);
        given.put("DebitCard", body.debitCard);
        given.put("CustomField1", body.customField1);
        given.put("CustomField2", body.customField2);
        for (Map.Entry<String, String> f : given.entrySet()) {
            JsonObject config = form.getAsJsonObject(f.getKey());
            boolean required = config != null && config.get("Enabled").getAsBoolean()
                    && config.get("Required").getAsBoolean();
            if (required && (f.getValue() == null || f.getValue().trim().isEmpty())) {
                return "Missing required field: " + config.get("Name").getAsString();
            }
        }
        m.memberType = Member.PREMIUM;
        return "Success";
    }

    static final class GroupBody {
        @SerializedName("GroupId") String groupId;
    }

    static final class ProfileBody {
        @SerializedName("MemID") String memberId;
        @SerializedName("Fields") Map<String, String> fields;
    }

    static final class UpgradeBody {
        @SerializedName("MemID") String memberId;
        @SerializedName("AccountNumber") String accountNumber;
        @SerializedName("DebitCard") String debitCard;
        @SerializedName("Ssn") String ssn;
        @SerializedName("CustomField1") String customField1;
        @SerializedName("CustomField2") String customField2;
    }
}
