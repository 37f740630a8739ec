package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The buttons of a payment card row (PaymentCardAdapter): code 0 makes the card the default, 1
 * removes it. The adapter's listener is reached through the holder's adapter.
 */
public final class PaymentCardClickListener implements View.OnClickListener {
    private final int code;
    private final RecyclerView.ViewHolder holder;
    private final BsPayment item;

    public PaymentCardClickListener(int code, RecyclerView.ViewHolder holder, BsPayment item) {
        this.code = code;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PaymentCardAdapter adapter = (PaymentCardAdapter) holder.getBindingAdapter();
        if (adapter == null) {
            return;
        }
        if (code == 0) {
            adapter.listener.onMakeDefault(item);
        } else {
            adapter.listener.onRemove(item);
        }
    }
}
