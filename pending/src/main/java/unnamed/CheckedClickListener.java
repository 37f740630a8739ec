/*
 * Toggles a preference item's checked state on click and then reports the item to the presenter of
 * the holder's owner.
 */
package unnamed;

import android.view.View;

public final class CheckedClickListener implements View.OnClickListener {

    public final NotificationPrefAdapter.ItemHolder holder;

    public final NotificationPrefItem checkable;

    @Override
    public final void onClick(View view) {
        boolean checked = checkable.isChecked();
        // The state is flipped before the presenter is told, so onItemChecked sees the new value.
        checkable.setChecked(!checked);
        holder.owner.presenter.onItemChecked(checkable);
    }

    public CheckedClickListener(NotificationPrefAdapter.ItemHolder holder, NotificationPrefItem checkable) {
        this.holder = holder;
        this.checkable = checkable;
    }

}
