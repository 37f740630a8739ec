package unnamed

import android.widget.CompoundButton

/** A benefit switch of the sales-demo settings: reports the item's menu id and its new checked state. */
class MenuSwitchListener(
    private val holder: BenefitSettingsAdapter.SwitchViewHolder,
    private val item: BenefitMenuItem,
    private val checked: Boolean
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        (holder.bindingAdapter as BenefitSettingsAdapter).listener.onItemChecked(item.menuId, isChecked)
    }
}
