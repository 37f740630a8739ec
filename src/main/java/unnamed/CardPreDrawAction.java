package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs once before a payment card row is drawn (PaymentCardAdapter): makes the card icon square,
 * as tall as the card's name line.
 */
public final class CardPreDrawAction implements Runnable {
    private final View root;
    private final PaymentCardAdapter.CardViewHolder holder;

    public CardPreDrawAction(View root, PaymentCardAdapter.CardViewHolder holder) {
        this.root = root;
        this.holder = holder;
    }

    @Override
    public void run() {
        int size = holder.nameView.getHeight();
        ViewGroup.LayoutParams params = holder.iconView.getLayoutParams();
        if (size > 0 && params != null && (params.width != size || params.height != size)) {
            params.width = size;
            params.height = size;
            holder.iconView.setLayoutParams(params);
        }
    }
}
