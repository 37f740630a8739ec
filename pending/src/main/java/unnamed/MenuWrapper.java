/*
 * Turns menu items of type s9 and submenus of type t9 into MenuItemWrapper and SubMenuWrapper
 * instances, and returns any other item unchanged. Each wrapper is built once and cached, keyed by
 * its source object, so repeated calls for the same source return the same wrapper. Both caches
 * are created lazily on first need.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {

    public final Context context;

    /**
     * These stay null until the first s9 item or t9 submenu is wrapped; the wrap methods create
     * them before use.
     */
    public i6<s9, MenuItem> menuItemWrappers;
    public i6<t9, SubMenu> subMenuWrappers;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
       if (menuItem instanceof s9) {
           s9 supportMenuItem = (s9) menuItem;
           if (menuItemWrappers == null) {
               menuItemWrappers = new i6<>();
           }
           // On a hit the cached wrapper is returned. A miss builds one wrapper and stores it, so
           // a second call with the same item gets the identical instance.
           MenuItem menuItemWrapper = menuItemWrappers.getOrDefault(supportMenuItem,null);
           if (menuItemWrapper == null) {
               menuItemWrapper = new MenuItemWrapper(context, supportMenuItem);
               menuItemWrappers.put(supportMenuItem, menuItemWrapper);
           }
           return menuItemWrapper;
       }
       return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof t9) {
            t9 supportSubMenu = (t9) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new i6<>();
            }
            SubMenu subMenuWrapper = subMenuWrappers.get(supportSubMenu);
            if (subMenuWrapper == null) {
                subMenuWrapper = new SubMenuWrapper(context, supportSubMenu);
                subMenuWrappers.put(supportSubMenu, subMenuWrapper);
            }
            return subMenuWrapper;
        }
        return subMenu;
    }

}
