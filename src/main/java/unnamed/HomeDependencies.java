/*
 * Holds a customer service phone number and email as a value object, with null-checked
 * constructors, field-wise equality and hashing, and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class HomeDependencies {
    public String customerServiceEmail;
    public String customerServicePhone;

    /**
     * Defaults both fields to empty strings.
     */
    public HomeDependencies() {
        Intrinsics.checkNotNullParameter("", "defaultCustomerServicePhone");
        Intrinsics.checkNotNullParameter("", "defaultCustomerServiceEmail");
        this.customerServicePhone = "";
        this.customerServiceEmail = "";
    }

    /**
     * The arguments are checked for null here, but the public fields can still be set to null
     * later; equals and hashCode both tolerate null.
     */
    public HomeDependencies(String defaultCustomerServicePhone, String defaultCustomerServiceEmail) {
        Intrinsics.checkNotNullParameter(defaultCustomerServicePhone, "defaultCustomerServicePhone");
        Intrinsics.checkNotNullParameter(defaultCustomerServiceEmail, "defaultCustomerServiceEmail");
        this.customerServicePhone = defaultCustomerServicePhone;
        this.customerServiceEmail = defaultCustomerServiceEmail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HomeDependencies) && Intrinsics.areEqual(this.customerServicePhone, ((HomeDependencies) obj).customerServicePhone) && Intrinsics.areEqual(this.customerServiceEmail, ((HomeDependencies) obj).customerServiceEmail);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.customerServicePhone;
        int i = 0;
        // Combines the fields as the phone hash times 31 plus the email hash, with null counting
        // as 0. For example, two empty strings give 0*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.customerServiceEmail;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Prints the fields under their constructor parameter names. For example, the defaults
        // print as HomeViewModelDependencies(defaultCustomerServicePhone=,
        // defaultCustomerServiceEmail=).
        StringBuilder builder = new StringBuilder("HomeViewModelDependencies(defaultCustomerServicePhone=");
        builder.append(this.customerServicePhone);
        builder.append(", defaultCustomerServiceEmail=");
        return builder.append(this.customerServiceEmail).append(")").toString();
    }
}
