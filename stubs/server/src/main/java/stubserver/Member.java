package stubserver;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A member as the seed file holds it (the keys the app's models use, plus the password and flags). */
public final class Member {

    public static final int SAMPLE = 1;
    public static final int PREMIUM = 2;

    @SerializedName("MemberId") public String memberId;
    @SerializedName("Email") public String email;
    @SerializedName("Password") public String password;
    @SerializedName("FirstName") public String firstName = "";
    @SerializedName("LastName") public String lastName = "";
    /** 1 = sample member, 2 = premium member. */
    @SerializedName("MemberType") public int memberType = PREMIUM;
    @SerializedName("PhoneNumber") public String phoneNumber;
    @SerializedName("Address") public Address address = new Address();
    @SerializedName("BenefitPackageId") public Integer benefitPackageId;
    @SerializedName("GroupInformation") public Group groupInformation;
    /** The next login answers NextStep ChangePassword until the password is changed. */
    @SerializedName("MustChangePassword") public boolean mustChangePassword;
    /** Notification preferences of the old API (PropertyAlias → PropertyData). */
    @SerializedName("NotificationProperties") public List<Property> notificationProperties = new ArrayList<>();

    public static final class Address {
        @SerializedName("Street") public String street = "";
        @SerializedName("City") public String city = "";
        @SerializedName("State") public String state = "";
        @SerializedName("ZipCode") public String zipCode = "";
        @SerializedName("Latitude") public double latitude;
        @SerializedName("Longitude") public double longitude;
    }

    public static final class Group {
        @SerializedName("GroupId") public Integer groupId;
        @SerializedName("Theme") public Theme theme;
    }

    public static final class Theme {
        @SerializedName("LogoUrl") public String logoUrl = "";
        @SerializedName("BrandColorPrimary") public String brandColorPrimary = "";
    }

    public static final class Property {
        @SerializedName("PropertyAlias") public String propertyAlias = "";
        @SerializedName("PropertyData") public String propertyData = "";

        public Property() {
        }

        public Property(String alias, String data) {
            this.propertyAlias = alias;
            this.propertyData = data;
        }
    }

    /** The MemberInformation the app reads after login. */
    public Information information() {
        return new Information(this);
    }

    public static final class Contact {
        @SerializedName("Email") public String email;
        @SerializedName("PhoneNumber") public String phoneNumber;
    }

    public static final class Information {
        @SerializedName("MemberId") public final String memberId;
        @SerializedName("MemberType") public final int memberType;
        @SerializedName("FirstName") public final String firstName;
        @SerializedName("LastName") public final String lastName;
        @SerializedName("Contact") public final Contact contact = new Contact();
        @SerializedName("Address") public final Address address;
        @SerializedName("BenefitPackageId") public final Integer benefitPackageId;
        @SerializedName("GroupInformation") public final Group groupInformation;

        Information(Member m) {
            memberId = m.memberId;
            memberType = m.memberType;
            firstName = m.firstName;
            lastName = m.lastName;
            contact.email = m.email;
            contact.phoneNumber = m.phoneNumber;
            address = m.address;
            benefitPackageId = m.benefitPackageId;
            groupInformation = m.groupInformation;
        }
    }
}
