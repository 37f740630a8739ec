package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-in and account endpoints: login, logout, access token refresh, member check, app
 * configuration, registration codes and activation, reset link, password change and its CMS pages,
 * and the old API's notification properties. Seeded from accounts.json.
 */
public final class AccountsEndpoints implements Endpoints {

    /** LoginResponse.NextStep values. */
    public static final int NEXT_STEP_OPEN_MAIN_VIEW = 1;
    public static final int NEXT_STEP_CHANGE_PASSWORD = 2;

    private final SecureRandom random = new SecureRandom();
    /** Unused registration codes, upper-cased. */
    private final Map<String, RegistrationCode> registrationCodes = new LinkedHashMap<>();
    private final List<ResetLink> resetLinks = new ArrayList<>();
    private JsonObject configuration;
    private JsonArray cmsPages;

    @Override
    public void register(Router router) {
        router.post("/api/accounts/login", this::login)
                .post("/api/accounts/logout", this::logout)
                .post("/api/accounts/accesstoken", this::accessToken)
                .post("/api/accounts/member-exist", this::memberExist)
                .post("/api/accounts/reset-link", this::resetLink)
                .get("/api/configuration", ex -> configuration)
                .post("/api/registration/information", this::registrationInformation)
                .post("/api/members", this::createMember)
                .put("/api/members/{memberId}/password", this::updatePassword)
                .get("/api/members/{memberId}/password/cms", ex -> {
                    ex.pathMember();
                    return cms(ex.query("pageName"));
                })
                .get("/api/members/forgot-password/cms", ex -> cms(ex.query("pageName")))
                .post("/noauthservice/GetMemberProperties", this::getMemberProperties)
                .post("/noauthservice/UpsertMemberProperty", this::upsertMemberProperty);
    }

    @Override
    public void reset(Seed seed) {
        JsonObject data = seed.json("accounts.json").getAsJsonObject();
        registrationCodes.clear();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("registrationCodes").entrySet()) {
            registrationCodes.put(e.getKey().toUpperCase(Locale.ROOT),
                    Json.GSON.fromJson(e.getValue(), RegistrationCode.class));
        }
        resetLinks.clear();
        configuration = data.getAsJsonObject("configuration").deepCopy();
        cmsPages = data.getAsJsonArray("cmsPages").deepCopy();
    }

    /** The reset links sent so far, oldest first. */
    public synchronized List<ResetLink> resetLinks() {
        return new ArrayList<>(resetLinks);
    }

    /** The AppConfiguration GET /api/configuration answers; tests may change it (e.g. PreventAccess). */
    public JsonObject configuration() {
        return configuration;
    }

    public boolean isRegistrationCodeUnused(String code) {
        return registrationCodes.containsKey(code.trim().toUpperCase(Locale.ROOT));
    }

    private Object login(Exchange ex) {
        Credentials body = ex.body(Credentials.class);
        Member m = ex.server.members().byEmail(body.userName);
        if (m == null || body.password == null || !body.password.equals(m.password)) {
            throw new ApiError(400, ApiError.INVALID_CREDENTIALS, "Sign In",
                    "The e-mail address or password you entered is incorrect.",
                    m == null ? "No member with that e-mail" : "Wrong password");
        }
        JsonObject reply = new JsonObject();
        reply.add("MemberInformation", Json.GSON.toJsonTree(m.information()));
        reply.addProperty("AccessToken", ex.server.tokens().issueAccessToken(m.memberId));
        reply.addProperty("RefreshToken", ex.server.tokens().issueRefreshToken(m.memberId));
        reply.addProperty("NextStep", m.mustChangePassword ? NEXT_STEP_CHANGE_PASSWORD : NEXT_STEP_OPEN_MAIN_VIEW);
        return reply;
    }

    private Object logout(Exchange ex) {
        String refreshToken = ex.header("RefreshToken");
        if (refreshToken != null) {
            ex.server.tokens().revokeRefreshToken(refreshToken);
        }
        return null;
    }

    private Object accessToken(Exchange ex) {
        String refreshToken = ex.header("RefreshToken");
        String memberId = refreshToken == null ? null : ex.server.tokens().memberOfRefreshToken(refreshToken);
        if (memberId == null || ex.server.members().byId(memberId) == null) {
            throw ApiError.unauthorized("The refresh token is missing, signed out or unknown");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("AccessToken", ex.server.tokens().issueAccessToken(memberId));
        return reply;
    }

    private Object memberExist(Exchange ex) {
        EmailBody body = ex.body(EmailBody.class);
        JsonObject reply = new JsonObject();
        reply.addProperty("DoesEmailExist", ex.server.members().byEmail(body.email) != null);
        return reply;
    }

    private Object resetLink(Exchange ex) {
        EmailBody body = ex.body(EmailBody.class);
        Member m = ex.server.members().byEmail(body.email);
        if (m == null) {
            throw new ApiError(404, ApiError.UNKNOWN_EMAIL, "Forgot Password",
                    "We could not find an account with that e-mail address.", "No member with that e-mail");
        }
        byte[] token = new byte[24];
        random.nextBytes(token);
        String link = ex.server.baseUrl() + "reset-password?token="
                + Base64.getUrlEncoder().withoutPadding().encodeToString(token);
        synchronized (this) {
            resetLinks.add(new ResetLink(m.memberId, m.email, link));
        }
        return null;
    }

    private Object registrationInformation(Exchange ex) {
        RegistrationCode code = unusedCode(ex.body(CodeBody.class).code);
        JsonObject reply = new JsonObject();
        reply.addProperty("IsGroupEmployee", code.isGroupEmployee);
        reply.add("GroupBranches", Json.GSON.toJsonTree(code.groupBranches));
        return reply;
    }

    private Object createMember(Exchange ex) {
        Activation body = ex.body(Activation.class);
        RegistrationCode code = unusedCode(body.registrationCode);
        if (body.email == null || body.email.trim().isEmpty()) {
            throw ApiError.badRequest("An e-mail address is required");
        }
        if (body.password == null || body.password.isEmpty()) {
            throw ApiError.badRequest("A password is required");
        }
        if (ex.server.members().byEmail(body.email) != null) {
            throw new ApiError(409, ApiError.EMAIL_ALREADY_REGISTERED, "Activation",
                    "An account with this e-mail address already exists.", "Duplicate e-mail");
        }
        Member m = new Member();
        m.email = body.email.trim();
        m.password = body.password;
        m.firstName = body.firstName == null ? "" : body.firstName;
        m.lastName = body.lastName == null ? "" : body.lastName;
        m.phoneNumber = body.phoneNumber;
        if (body.address != null) {
            m.address = body.address;
        }
        m.memberType = code.memberType;
        m.benefitPackageId = code.benefitPackageId;
        m.groupInformation = code.groupInformation;
        ex.server.members().add(m);
        registrationCodes.remove(body.registrationCode.trim().toUpperCase(Locale.ROOT));
        return m.information();
    }

    private Object updatePassword(Exchange ex) {
        Member m = ex.pathMember();
        PasswordBody body = ex.body(PasswordBody.class);
        if (body.oldPassword == null || !body.oldPassword.equals(m.password)) {
            throw new ApiError(400, ApiError.WRONG_PASSWORD, "Change Password",
                    "The current password is incorrect.", "OldPassword does not match");
        }
        if (body.password == null || body.password.isEmpty()) {
            throw ApiError.badRequest("A new password is required");
        }
        m.password = body.password;
        m.mustChangePassword = false;
        return null;
    }

    /** CmsData holding the one page of that name; 404 when there is none. */
    private Object cms(String pageName) {
        for (JsonElement page : cmsPages) {
            if (page.getAsJsonObject().get("PageName").getAsString().equals(pageName)) {
                JsonArray pages = new JsonArray();
                pages.add(page);
                JsonObject reply = new JsonObject();
                reply.add("CmsPages", pages);
                return reply;
            }
        }
        throw ApiError.notFound("No CMS page named " + pageName);
    }

    private Object getMemberProperties(Exchange ex) {
        Member m = ex.server.members().byId(ex.body(MemIdBody.class).memberId);
        return m == null ? oldApiError("Member not found") : oldApiSuccess(m);
    }

    private Object upsertMemberProperty(Exchange ex) {
        Upsert body = ex.body(Upsert.class);
        Member m = ex.server.members().byId(body.memberId);
        if (m == null) {
            return oldApiError("Member not found");
        }
        for (Member.Property p : body.memberProperties) {
            m.notificationProperties.removeIf(q -> q.propertyAlias.equals(p.propertyAlias));
            m.notificationProperties.add(new Member.Property(p.propertyAlias, p.propertyData));
        }
        return oldApiSuccess(m);
    }

    private RegistrationCode unusedCode(String code) {
        RegistrationCode found = code == null ? null : registrationCodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (found == null) {
            throw new ApiError(404, ApiError.INVALID_REGISTRATION_CODE, "Registration Code",
                    "The registration code is not valid.", "Unknown or already used code");
        }
        return found;
    }

    /** The old API answers 200 and tells failures apart by ErrorMessage ("No Error" on success). */
    private static Object oldApiSuccess(Member m) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ErrorId", 0);
        reply.addProperty("ErrorMessage", "No Error");
        reply.add("MemberProperties", Json.GSON.toJsonTree(m.notificationProperties));
        return reply;
    }

    private static Object oldApiError(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ErrorId", 1);
        reply.addProperty("ErrorMessage", message);
        reply.add("MemberProperties", new JsonArray());
        return reply;
    }

    /** A reset link sent to a member's e-mail address. */
    public static final class ResetLink {
        public final String memberId;
        public final String email;
        public final String link;

        ResetLink(String memberId, String email, String link) {
            this.memberId = memberId;
            this.email = email;
            this.link = link;
        }
    }

    /** What a registration code gives: RegistrationCodeInfo, plus what the new member gets. */
    static final class RegistrationCode {
        @SerializedName("IsGroupEmployee") boolean isGroupEmployee;
        @SerializedName("GroupBranches") List<Branch> groupBranches = new ArrayList<>();
        @SerializedName("MemberType") int memberType = Member.PREMIUM;
        @SerializedName("BenefitPackageId") Integer benefitPackageId;
        @SerializedName("GroupInformation") Member.Group groupInformation;
    }

    static final class Branch {
        @SerializedName("BranchName") String branchName = "";
        @SerializedName("BranchId") int branchId;
    }

    static final class Credentials {
        @SerializedName("UserName") String userName;
        @SerializedName("Password") String password;
    }

    static final class EmailBody {
        @SerializedName("Email") String email;
    }

    static final class CodeBody {
        @SerializedName("Code") String code;
    }

    static final class MemIdBody {
        @SerializedName("MemID") String memberId;
    }

    static final class Upsert {
        @SerializedName("MemID") String memberId;
        @SerializedName("MemberProperties") List<Member.Property> memberProperties = new ArrayList<>();
    }

    static final class PasswordBody {
        @SerializedName("Password") String password;
        @SerializedName("OldPassword") String oldPassword;
    }

    /** ActivateNewMember. */
    static final class Activation {
        @SerializedName("RegistrationCode") String registrationCode;
        @SerializedName("Email") String email;
        @SerializedName("FirstName") String firstName;
        @SerializedName("LastName") String lastName;
        @SerializedName("PhoneNumber") String phoneNumber;
        @SerializedName("Address") Member.Address address;
        @SerializedName("Password") String password;
    }
}
