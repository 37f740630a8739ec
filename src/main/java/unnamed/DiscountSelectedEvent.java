/*
 * Carries the selected Discount as an event, with equality, hash and text form all based on that
 * one field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class DiscountSelectedEvent extends BaseEvent {
    public Discount discount;

    public DiscountSelectedEvent(Discount discount) {
        // Rejects a null discount at construction, although the public field can later be set to
        // null, which hashCode maps to 0.
        Intrinsics.checkNotNullParameter(discount, "discount");

        this.discount = discount;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiscountSelectedEvent) {
                DiscountSelectedEvent event = (DiscountSelectedEvent) other;
                // Intrinsics.areEqual compares null-safely, so two events that both hold null are
                // equal.
                if (Intrinsics.areEqual(this.discount, event.discount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Discount discount = this.discount;
        return discount != null ? discount.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("DiscountSelectedEvent(discount=").append(this.discount).append(")").toString();
    }

}
