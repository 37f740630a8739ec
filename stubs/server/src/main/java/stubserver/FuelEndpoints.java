package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fuel rewards: the member's fuel account (activation with a phone number, info, balance,
 * deactivation), earned and redeemed transactions by page, a transaction's details, and bank
 * linking (link token, link with a public token, unlink). Seeded from fuel.json.
 */
public final class FuelEndpoints implements Endpoints {

    /** FuelAccountInfo.UserState values. */
    public static final int NOT_ACTIVATED = 0;
    public static final int FUEL_ACTIVATED = 1;
    public static final int BANK_LINKED = 2;

    /** Transaction type in the details: 1 earned, 2 redeemed. */
    static final int EARNED = 1;
    static final int REDEEMED = 2;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Link tokens handed out and not used yet, token → member id. */
    private final Map<String, String> linkTokens = new HashMap<>();
    private JsonArray cmsPages;
    private String institutionId;
    private int lastAltId;

    @Override
    public void register(Router router) {
        router.post("/api/benefits/fuel/account", this::createAccount)
                .get("/api/benefits/fuel/account/info", this::info)
                .get("/api/benefits/fuel/account/balance", ex -> {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("AccountBalance", money(activeAccount(ex).balanceCents()));
                    return reply;
                })
                .delete("/api/benefits/fuel/account", ex -> {
                    Account account = activeAccount(ex);
                    accounts.remove(account.memberId);
                    linkTokens.values().removeIf(account.memberId::equals);
                    return null;
                })
                .get("/api/benefits/fuel/transactions/earned", ex -> page(ex, EARNED))
                .get("/api/benefits/fuel/transactions/redeemed", ex -> page(ex, REDEEMED))
                .get("/api/benefits/fuel/transactions/{transactionId}/details", this::details)
                .get("/api/plaid/link-token", this::linkToken)
                .post("/api/plaid/account", this::linkAccount)
                .delete("/api/plaid/account", ex -> {
                    Account account = activeAccount(ex);
                    if (account.bankAccountId == null) {
                        throw ApiError.notFound("No bank account is linked");
                    }
                    account.bankAccountId = null;
                    account.institutionId = null;
                    account.bankAccountInvalid = false;
                    return null;
                });
    }

    @Override
    public void reset(Seed seed) {
        JsonObject data = seed.json("fuel.json").getAsJsonObject();
        accounts.clear();
        linkTokens.clear();
        lastAltId = 0;
        cmsPages = data.getAsJsonArray("cmsPages").deepCopy();
        institutionId = data.get("institutionId").getAsString();
        List<Account> seeded = Json.GSON.fromJson(data.get("accounts"), new TypeToken<List<Account>>() { }.getType());
        for (Account a : seeded) {
            accounts.put(a.memberId, a);
            lastAltId = Math.max(lastAltId, Integer.parseInt(a.altId.replaceAll("\\D", "")));
        }
    }

    /** The member's fuel account, or null when fuel is not activated. */
    public synchronized Account account(String memberId) {
        return accounts.get(memberId);
    }

    private Account activeAccount(Exchange ex) {
        Account account = accounts.get(ex.member().memberId);
        if (account == null) {
            throw ApiError.notFound("Fuel rewards are not activated");
        }
        return account;
    }

    private Object createAccount(Exchange ex) {
        Member m = ex.member();
        PhoneBody body = ex.body(PhoneBody.class);
        String phone = body.userPhone == null ? "" : body.userPhone.trim();
        if (!phone.matches("\\d{10}")) {
            throw ApiError.badRequest("The phone number must be 10 digits");
        }
        if (accounts.containsKey(m.memberId)) {
            throw new ApiError(409, ApiError.BAD_REQUEST, "Fuel Rewards",
                    "Fuel rewards are already activated.", "Account exists");
        }
        for (Account other : accounts.values()) {
            if (other.phone.equals(phone)) {
                throw new ApiError(409, ApiError.BAD_REQUEST, "Fuel Rewards",
                        "This phone number is already used by another fuel account.", "Phone in use");
            }
        }
        Account account = new Account();
        account.memberId = m.memberId;
        account.phone = phone;
        lastAltId++;
        account.altId = String.format(Locale.ROOT, "FR%08d", lastAltId);
        accounts.put(m.memberId, account);
        return null;
    }

    private Object info(Exchange ex) {
        Account account = accounts.get(ex.member().memberId);
        JsonObject reply = new JsonObject();
        int state = account == null ? NOT_ACTIVATED : account.bankAccountId == null ? FUEL_ACTIVATED : BANK_LINKED;
        reply.addProperty("UserState", state);
        if (account != null) {
            reply.addProperty("AltId", account.altId);
            reply.addProperty("InstitutionId", account.institutionId);
            reply.addProperty("IsPlaidAccountInvalid", account.bankAccountId != null && account.bankAccountInvalid);
        }
        JsonObject cms = new JsonObject();
        cms.add("CmsPages", cmsPages);
        reply.add("Cms", cms);
        return reply;
    }

    /** pageNumber counts from 1; newest transactions first. */
    private Object page(Exchange ex, int type) {
        Account account = activeAccount(ex);
        int pageNumber = ex.queryInt("pageNumber", 1);
        int pageSize = ex.queryInt("pageSize", 20);
        if (pageNumber < 1 || pageSize < 1) {
            throw ApiError.badRequest("pageNumber and pageSize must be at least 1");
        }
        List<Transaction> all = new ArrayList<>();
        for (Transaction t : account.transactions) {
            if (t.type == type) {
                all.add(t);
            }
        }
        all.sort((a, b) -> b.date.compareTo(a.date));
        JsonArray items = new JsonArray();
        int from = (pageNumber - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            Transaction t = all.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("TransactionId", t.transactionId);
            item.addProperty("TransactionDate", t.date);
            if (type == EARNED) {
                item.addProperty("AmountDisplay", money(t.rewardCents));
                item.addProperty("RewardDescription", t.description);
            } else {
                item.addProperty("RedeemedItemRetailer", t.retailer);
                item.addProperty("AmountPaid", money(t.paidCents));
                item.addProperty("AmountSaved", money(t.rewardCents));
            }
            items.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("Transactions", items);
        return reply;
    }

    /** Keys are TransactionField values: 0 amount, 1 location, 2 and 3 address, 4 type. */
    private Object details(Exchange ex) {
        Account account = activeAccount(ex);
        String id = ex.pathParam("transactionId");
        for (Transaction t : account.transactions) {
            if (t.transactionId.equals(id)) {
                JsonArray details = new JsonArray();
                details.add(detail(0, "Amount", money(t.rewardCents)));
                if (t.type == REDEEMED) {
                    details.add(detail(1, "Location", t.retailer));
                    details.add(detail(2, "Address", t.addressLine1));
                    details.add(detail(3, "City", t.addressLine2));
                    details.add(detail(null, "Amount Paid", money(t.paidCents)));
                    details.add(detail(null, "Gallons", t.gallons));
                }
                details.add(detail(4, "Type", t.type == EARNED ? "Earned" : "Redeemed"));
                details.add(detail(null, "Date", t.date));
                if (t.description != null) {
                    details.add(detail(null, "Description", t.description));
                }
                JsonObject reply = new JsonObject();
                reply.add("Details", details);
                return reply;
            }
        }
        throw ApiError.notFound("No transaction " + id);
    }

    private Object linkToken(Exchange ex) {
        Account account = activeAccount(ex);
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("link-stub-");
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        linkTokens.put(token.toString(), account.memberId);
        JsonObject reply = new JsonObject();
        reply.addProperty("LinkToken", token.toString());
        return reply;
    }

    /**
     * Links the bank account the link flow chose. The public token must come from a link token this
     * server gave the same member ("public-" + the link token's random part).
     */
    private Object linkAccount(Exchange ex) {
        Account account = activeAccount(ex);
        LinkBody body = ex.body(LinkBody.class);
        if (body.publicToken == null || !body.publicToken.startsWith("public-")
                || body.accountId == null || body.accountId.isEmpty()) {
            throw ApiError.badRequest("PublicToken and AccountId are required");
        }
        String linkToken = "link-" + body.publicToken.substring("public-".length());
        if (!account.memberId.equals(linkTokens.remove(linkToken))) {
            throw ApiError.badRequest("The public token was not issued for this member");
        }
        account.bankAccountId = body.accountId;
        account.institutionId = institutionId;
        account.bankAccountInvalid = false;
        return null;
    }

    private static JsonObject detail(Integer key, String label, String value) {
        JsonObject o = new JsonObject();
        if (key != null) {
            o.addProperty("Key", key);
        }
        o.addProperty("Label", label);
        o.addProperty("Value", value);
        return o;
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%s$%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    public static final class Account {
        @SerializedName("MemberId") public String memberId;
        @SerializedName("Phone") public String phone;
        @SerializedName("AltId") public String altId;
        @SerializedName("BankAccountId") public String bankAccountId;
        @SerializedName("InstitutionId") public String institutionId;
        @SerializedName("BankAccountInvalid") public boolean bankAccountInvalid;
        @SerializedName("Transactions") public List<Transaction> transactions = new ArrayList<>();

        /** Rewards earned less rewards spent. */
        public long balanceCents() {
            long cents = 0;
            for (Transaction t : transactions) {
                cents += t.type == EARNED ? t.rewardCents : -t.rewardCents;
            }
            return cents;
        }
    }

    public static final class Transaction {
        @SerializedName("TransactionId") public String transactionId;
        /** 1 earned, 2 redeemed. */
        @SerializedName("Type") public int type;
        /** yyyy-MM-dd'T'HH:mm:ss, so text order is time order. */
        @SerializedName("Date") public String date;
        /** Reward earned, or reward spent at the pump. */
        @SerializedName("RewardCents") public long rewardCents;
        @SerializedName("PaidCents") public long paidCents;
        @SerializedName("Description") public String description;
        @SerializedName("Retailer") public String retailer;
        @SerializedName("AddressLine1") public String addressLine1;
        @SerializedName("AddressLine2") public String addressLine2;
        @SerializedName("Gallons") public String gallons;
    }

    static final class PhoneBody {
        @SerializedName("UserPhone") String userPhone;
    }

    static final class LinkBody {
        @SerializedName("PublicToken") String publicToken;
        @SerializedName("AccountId") String accountId;
    }
}
