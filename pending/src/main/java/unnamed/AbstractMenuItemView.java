package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class AbstractMenuItemView implements ItemView {

    public ItemView.Callback callback;

    public MenuViewImpl menuView;

    public Context context;

    public LayoutInflater inflater;

    public MenuModel menuItem;

    public int itemId;

    public Context hostContext;

    public int layoutResId;

    public int actionLayoutResId;

    /**
     * The inflater is built from the given context. hostContext, menuView and menuItem stay null
     * until assigned.
     */
    public AbstractMenuItemView(Context context, int layoutResId, int actionLayoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.actionLayoutResId = actionLayoutResId;
    }

    @Override
    public int getId() {
        return this.itemId;
    }

    @Override
    public void setCallback(ItemView.Callback callback) {
        this.callback = callback;
    }

    /**
     * Action views are not expanded or collapsed here; both methods return false for every item.
     */
    @Override
    public boolean collapseItemActionView(MenuModel item, ItemData data) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuModel item, ItemData data) {
        return false;
    }
}
