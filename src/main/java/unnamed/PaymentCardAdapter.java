/*
 * Binds a list of BsPayment cards to a RecyclerView, with one row per entry in items, shown with
 * its brand and last four digits. onCreateViewHolder inflates the row layout, and CardViewHolder
 * looks up its child views once. onBindViewHolder then fills those views for the card at a
 * position. It sets visibility for the default badge and the make-default button, and attaches
 * click listeners tagged 0 and 1 that carry the holder and the card. appContext is used only to
 * format the card name text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardAdapter extends RecyclerView.Adapter {
    public final CardActionListener listener;
    public final Context appContext;

    /**
     * Starts empty, so getItemCount is 0 until entries are added. Positions passed to
     * onBindViewHolder index straight into this list.
     */
    public ArrayList<BsPayment> items;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public PaymentCardAdapter(PaymentCardAdapter.CardActionListener listener, Context appContext) {

        super();

        // Either null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(appContext, "appContext");

        this.listener = listener;
        this.appContext = appContext;

        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        // The cast comes before the null check, so a holder of another type fails with
        // ClassCastException.
        CardViewHolder viewHolder = (CardViewHolder)holder;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        Object entry = items.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "gridItems[position]");
        BsPayment item = (BsPayment)entry;

        Intrinsics.checkNotNullParameter(item, "item");

        // Both branches set the badge state because holders are recycled. Without the else, a
        // non-default card could keep the badge left by an earlier default card.
        if (item.getDefault()) {
            ExtensionsKt.fadeIn(viewHolder.statusView);
        } else {
            viewHolder.statusView.setVisibility(View.GONE);
        }

        // The format resource receives two arguments, brand first and then the last four digits.
        viewHolder.nameView.setText(appContext.getString(
                R.string.card_brand_and_last_four, new Object[]{item.getBrand(), item.getLast4()}));

        Button makeDefault = viewHolder.makeDefaultButton;
        // A new listener is set on every bind, so a recycled button always refers to the card now
        // shown. Tag 0 is used for this button and 1 for the remove button.
        makeDefault.setOnClickListener(new PaymentCardClickListener(0, viewHolder, item));

        // The make-default button is visible only for a non-default card, the reverse of the badge
        // above.
        if (item.getDefault()) {
            ExtensionsKt.hide(makeDefault);
        } else {
            ExtensionsKt.fadeIn(makeDefault);
        }

        viewHolder.removeButton.setOnClickListener(new PaymentCardClickListener(1, viewHolder, item));

        View root = viewHolder.root;
        // The action runs once, just before root is next drawn, and the listener then removes
        // itself.
        OneShotPreDrawListener.add(root, (Runnable)(new CardPreDrawAction(root, viewHolder)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_billshark_payment_card, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "view");

        return (RecyclerView.ViewHolder)(new PaymentCardAdapter.CardViewHolder(view));
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, not card identity, so removing a card shifts the ids of every later
        // row.
        return (long)position;
    }

    /**
     * Callbacks that each receive the card a row action applies to.
     */
    public interface CardActionListener {

        void onMakeDefault(BsPayment card);

        void onRemove(BsPayment card);

    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {

        public final View root;

        public ImageView iconView;

        public TextView statusView;

        public TextView nameView;

        public Button makeDefaultButton;

        public Button removeButton;

        /**
         * Every lookup is checked for null, so a layout missing any of these ids throws when the
         * holder is created, not later during binding.
         */
        public CardViewHolder(View view) {

            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.root = view;

            View child = view.findViewById(R.id.status);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.status)");

            this.statusView = (TextView)child;

            child = view.findViewById(R.id.textViewName);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.textViewName)");

            this.nameView = (TextView)child;

            child = view.findViewById(R.id.imageViewCardIcon);

            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.imageViewCardIcon)");
            this.iconView = (ImageView)child;

            child = view.findViewById(R.id.btnMakeDefault);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.btnMakeDefault)");

            this.makeDefaultButton = (Button)child;

            child = view.findViewById(R.id.btnRemoveCard);
            Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.btnRemoveCard)");

            this.removeButton = (Button)child;
        }
    }
}
