/*
 * Backs a RecyclerView list of switch rows, one for each benefit menu item in the current model.
 * Each row is inflated from a layout, and its holder finds the switch once. On bind the switch is
 * tinted, titled, and checked unless the item's id is in the model's turned-off set, and a new
 * change listener is attached. The listener interface reports an item id with its new checked
 * state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BenefitSettingsAdapter extends RecyclerView.Adapter {

   public final OnItemCheckedListener listener;
   public SalesDemoBenefitSettingsModel model;
   public ColorStateList colorStateList;
   public static final BenefitSettingsAdapter.MenuState Companion = new BenefitSettingsAdapter.MenuState((DefaultConstructorMarker)null);

   @Override
   public int getItemCount() {
      return this.model.getMenuItemsList().size();
   }

   @Override
   public long getItemId(int position) {
      // Ids come from each item's menu id rather than from its position.
      return this.model.getMenuItemsList().get(position).getMenuId();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BenefitSettingsAdapter.SwitchViewHolder settingsHolder = (BenefitSettingsAdapter.SwitchViewHolder)holder;
      Intrinsics.checkNotNullParameter(settingsHolder, "holder");
      BenefitMenuItem item = this.model.getMenuItemsList().get(position);
      Intrinsics.checkNotNullParameter(item, "item");
      // Items are on by default, and only ids in the turned-off collection show unchecked. For
      // example, a turned-off set of {3} leaves item 3 unchecked and every other item checked.
      boolean checked = !this.model.getTurnedOffMenuItemIds().contains(item.getMenuId());
      SwitchCompat switchView = settingsHolder.switchView;
      switchView.setBackgroundTintList(this.colorStateList);
      switchView.setText(item.getTitle());
      switchView.setChecked(checked);
      // The new listener carries this item and its initial state, so changes are reported for the
      // item the recycled row now shows.
      switchView.setOnCheckedChangeListener(new MenuSwitchListener(settingsHolder, item, checked));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflated without attaching to the parent, because RecyclerView adds the row itself.
      View view = inflater.inflate(R.layout.sales_demo_benefit_settings_list_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new BenefitSettingsAdapter.SwitchViewHolder(view);
   }

   public BenefitSettingsAdapter(OnItemCheckedListener listener, Context appContext, ColorStateList colorStateList) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      Intrinsics.checkNotNullParameter(colorStateList, "colorStateList");
      this.listener = listener;
      this.colorStateList = colorStateList;
      // Starts with two empty lists, so getItemCount is zero until the model field is replaced.
      this.model = new SalesDemoBenefitSettingsModel(new ArrayList(), new ArrayList());
   }

   public final class SwitchViewHolder extends RecyclerView.ViewHolder {
      public SwitchCompat switchView;
      public final View itemView;

      public SwitchViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.itemView = view;
         // The layout must contain a SwitchCompat with id switch1, otherwise the null check or the
         // cast fails.
         View switchView = this.itemView.findViewById(R.id.switch1);
         Intrinsics.checkNotNullExpressionValue(switchView, "view.findViewById(R.id.switch1)");
         this.switchView = (SwitchCompat)switchView;
      }
   }

   public static final class MenuState {
      public MenuState(DefaultConstructorMarker marker) {
      }
   }

   /**
    * Receives the menu item id and the switch state the user chose.
    */
   public interface OnItemCheckedListener {
      void onItemChecked(int itemId, boolean isChecked);
   }
}
