/*
 * Handles a row click according to a numeric kind fixed at construction. Kinds 0 and 1 pass the
 * item to a listener's select or action callback. Kind 2 logs the click to Crashlytics and toggles
 * the row's detail panel. What the host object must be depends on kind: a ProviderAdapter.Listener
 * for 0 and 1, and a ProviderAdapter.ViewHolder for 2.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.GalneVio.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

public final class ProviderRowClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Only 0, 1 and 2 are handled, and any other value makes every
     * click throw.
     */
    public final int kind;
    /**
     * Cast at click time, not at construction, so a host of the wrong type fails with
     * ClassCastException only when the row is clicked.
     */
    public final Object host;
    public final Object item;

    @Override
    public final void onClick(View it) {

        switch (this.kind) {
            case 0:
                ((ProviderAdapter.Listener) this.host).onItemSelected((ProviderItem) this.item);
                break;
            case 1:
                ((ProviderAdapter.Listener) this.host).onItemAction((ProviderItem) this.item);
                break;
            case 2:
                // Builds the value part of the log line. For example, name A and distance 3 give "
                // name=A | distance=3", with a leading space.
                String lAction = " name=" + ((ProviderItem) this.item).getName() + " | distance=" + ((ProviderItem) this.item).getDistance();

                String category = "ProviderListAdapter - Item";
                String action = "User Clicked";

                Intrinsics.f(category, "category");
                Intrinsics.f(action, "action");
                String label = "Row";

                Intrinsics.f(label, "label");
                Intrinsics.f(lAction, "value");

                // For name A and distance 3 this yields "ProviderListAdapter - Item | User Clicked
                // | Row |  name=A | distance=3". The double space comes from the value's leading
                // space.
                String lFormattedLog = String.format("%s | %s | %s | %s", Arrays.copyOf(new Object[]{category, action, label, lAction}, 4));
                Intrinsics.e(lFormattedLog, "java.lang.String.format(format, *args)");
                FirebaseCrashlytics.getInstance().log(lFormattedLog);

                LinearLayout details = (LinearLayout) ((ProviderAdapter.ViewHolder) this.host).view.findViewById(R.id.offerDetails2);
                Intrinsics.e(details, "view.offerDetails2");
                // Only VISIBLE switches to GONE. Both INVISIBLE and GONE switch to VISIBLE.
                if (details.getVisibility() == View.VISIBLE) {
                    LinearLayout hiddenDetails = (LinearLayout) ((ProviderAdapter.ViewHolder) this.host).view.findViewById(R.id.offerDetails2);
                    Intrinsics.e(hiddenDetails, "view.offerDetails2");
                    hiddenDetails.setVisibility(View.GONE);
                } else {
                    LinearLayout shownDetails = (LinearLayout) ((ProviderAdapter.ViewHolder) this.host).view.findViewById(R.id.offerDetails2);
                    Intrinsics.e(shownDetails, "view.offerDetails2");
                    shownDetails.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Throwing null raises a NullPointerException, so an unknown kind fails on the
                // first click rather than when the listener is created.
                throw null;
        }
    }

    public ProviderRowClickListener(int kind, Object host, Object o) {
        this.kind = kind;
        this.host = host;
        this.item = o;
    }
}
