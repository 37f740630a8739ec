/*
 * Base menu presenter that stores a context, a layout inflater built from it, two layout resource
 * ids and the presenter callback. It never expands or collapses item action views: both methods
 * report false.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;


public abstract class AbstractMenuItemView implements MenuPresenter {

    public MenuPresenter.Callback callback;

    public MenuView menuView;

    public Context context;

    public LayoutInflater inflater;

    public MenuBuilder menuItem;

    public int itemId;

    public Context hostContext;

    public int layoutResId;

    public int actionLayoutResId;

    public AbstractMenuItemView(Context context, int layoutResId, int actionLayoutResId) {
        this.context = context;
        // The inflater is built once from the constructor's context; assigning context later does
        // not update it.
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.actionLayoutResId = actionLayoutResId;
    }

    @Override
    public int getId() {
        // Returns itemId, which stays 0 unless set after construction.
        return this.itemId;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder item, MenuItemImpl data) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder item, MenuItemImpl data) {
        return false;
    }
}
