/*
 * Dispatches one click according to kind, and the meaning of the three object slots depends on
 * that value. For kinds 0 and 1, second is the listener and third the Merchant, forwarded to the
 * primary or secondary callback. For kind 2, first is a MerchantViewHolder, second the Merchant
 * and third the listener; the click is logged to Crashlytics and the offer-details panel is
 * toggled. Callers must pass the arguments in the order their kind expects.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.GalneVio.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

public final class ListItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0, 1 and 2 are handled.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((MerchantListAdapter.MerchantListListener) this.second).onPrimaryClick((Merchant) this.third);
        } else if (i == 1) {
            ((MerchantListAdapter.MerchantListListener) this.second).onSecondaryClick((Merchant) this.third);
        } else if (i == 2) {
            Merchant merchant = (Merchant) this.second;
            // Builds the value part of the log line from four Merchant fields, joined by " | ".
            String sb = "discountLocationId=" + merchant.getDiscountLocationId() + " | merchantName="
                    + merchant.getMerchantName() + " | distance=" + merchant.getDistance()
                    + " | merchantDiscountOfferCount=" + merchant.getMerchantDiscountOfferCount();
            ct1.f("MerchantListAdapter - Item", "category");
            ct1.f("User Clicked", "action");
            ct1.f("Row", "label");
            ct1.f(sb, "value");
            // Produces one line such as "MerchantListAdapter - Item | User Clicked | Row |
            // discountLocationId=..." for the Crashlytics log.
            String format = String.format("%s | %s | %s | %s", Arrays.copyOf(new Object[]{"MerchantListAdapter - Item", "User Clicked", "Row", sb}, 4));
            ct1.e(format, "java.lang.String.format(format, *args)");
            FirebaseCrashlytics.getInstance().log(format);
            View view4 = ((MerchantListAdapter.MerchantViewHolder) this.first).view.findViewById(R.id.includeOfferDetails);
            ct1.e(view4, "view.includeOfferDetails");
            // 0 is View.VISIBLE and 8 is View.GONE: an open panel is collapsed and the method
            // returns without telling the listener.
            if (view4.getVisibility() == 0) {
                View view5 = ((MerchantListAdapter.MerchantViewHolder) this.first).view.findViewById(R.id.includeOfferDetails);
                ct1.e(view5, "view.includeOfferDetails");
                view5.setVisibility(8);
                return;
            }
            final MerchantListAdapter.MerchantViewHolder merchantViewHolder = (MerchantListAdapter.MerchantViewHolder) this.first;
            OfferSource offerSource = merchantViewHolder.offerSource;
            // Sources other than LOCAL and FAVORITES hide the divider, the second detail block and
            // all three offer views before the panel opens.
            if (offerSource != OfferSource.LOCAL && offerSource != OfferSource.FAVORITES) {
                View dividerLine = merchantViewHolder.view.findViewById(R.id.dividerLine);
                ct1.e(dividerLine, "view.dividerLine");
                dividerLine.setVisibility(8);
                LinearLayout offerDetails2 = (LinearLayout) merchantViewHolder.view.findViewById(R.id.offerDetails2);
                ct1.e(offerDetails2, "view.offerDetails2");
                offerDetails2.setVisibility(8);
                merchantViewHolder.offerTitleView.setVisibility(8);
                merchantViewHolder.offerDetailView.setVisibility(8);
                merchantViewHolder.offerExtraView.setVisibility(8);
            } else {
                // Favorites hide the extra view, local offers keep it
                if (offerSource != OfferSource.LOCAL) {
                    merchantViewHolder.offerExtraView.setVisibility(8);
                }
                // Both LOCAL and FAVORITES show the title and detail views.
                merchantViewHolder.offerTitleView.setVisibility(0);
                merchantViewHolder.offerDetailView.setVisibility(0);
            }
            View view6 = merchantViewHolder.view.findViewById(R.id.includeOfferDetails);
            ct1.e(view6, "view.includeOfferDetails");
            // Opening the panel is followed by onOfferDetailsShown, so the listener hears only of
            // expansions, never of collapses.
            view6.setVisibility(0);
            ((MerchantListAdapter.MerchantListListener) this.third).onOfferDetailsShown((Merchant) this.second);
        } else {
            // Any kind other than 0, 1 or 2 ends here with a NullPointerException.
            throw null;
        }
    }

    /**
     * Slot order must match the kind; see the branches in onClick.
     */
    public ListItemClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
