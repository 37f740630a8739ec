/*
 * Click handler for a mock row's switch: it copies the switch's checked state into the
 * PostmanMock's isActive flag, then saves the item through the adapter's fragment.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.SwitchCompat

class ActiveSwitchClickListener(private val holder: PostmanMocksAdapter.MockViewHolder, private val item: PostmanMock) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view must be a SwitchCompat, or the cast throws ClassCastException.
        item.isActive = (v as SwitchCompat).isChecked
        holder.adapter.fragment.saveMock(item)
    }
}
