/*
 * Value holder for a menu item type and a benefit link, with toString, equals and hashCode all
 * built from both fields. The fields are public and mutable, so changing one after the object is
 * used as a hash key changes its hash code.
 */
package unnamed;

import java.util.Objects;

public final class BenefitWebViewDependencies implements ViewModelDependencies {
    public MenuItemType menuItemType;
    public String benefitHref;

    public BenefitWebViewDependencies(MenuItemType menuItemType, String benefitHref) {
        this.menuItemType = menuItemType;
        this.benefitHref = benefitHref;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("BenefitWebViewViewModelDependencies(");
        sb.append("menuItemType=" + menuItemType + ", ");
        sb.append("benefitHref=" + benefitHref + ")");

        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same reference, or the same type with both fields matching by
        // Objects.equals, so two nulls match.
        if (this != other) {
            if (other instanceof BenefitWebViewDependencies) {
                BenefitWebViewDependencies o = (BenefitWebViewDependencies)other;
                if (Objects.equals(this.menuItemType, o.menuItemType) && Objects.equals(this.benefitHref, o.benefitHref)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = menuItemType != null ? menuItemType.hashCode() : 0;
        // Uses the usual 31 multiplier, and a null field counts as 0, so two null fields hash to
        // 0.
        result = result * 31 + (benefitHref != null ? benefitHref.hashCode() : 0);
        return result;
    }
}
