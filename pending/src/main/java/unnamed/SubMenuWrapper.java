/*
 * Adapts an internal submenu to the platform SubMenu interface. Each header and icon setter
 * forwards to the wrapped submenu and returns this wrapper, and clearHeader forwards unchanged.
 * The same submenu is also given to the MenuWrapper base, so menu-level and submenu-level calls
 * act on one object.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapper implements SubMenu {
  public final InternalSubMenu delegate;

  public SubMenuWrapper(Context context, InternalSubMenu subMenu) {
    super(context, subMenu);
    this.delegate = subMenu;
  }

  @Override
  public void clearHeader() {
    this.delegate.clearHeader();
  }

  @Override
  public MenuItem getItem() {
    // The delegate's item passes through the inherited wrapMenuItem before it is returned.
    return wrapMenuItem(this.delegate.getItem());
  }

  @Override
  public SubMenu setHeaderIcon(int i) {
    this.delegate.setHeaderIcon(i);
    // Returning this rather than the delegate keeps chained setter calls going through the
    // wrapper; every setter below follows the same rule.
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(int i) {
    this.delegate.setHeaderTitle(i);
    return this;
  }

  @Override
  public SubMenu setHeaderView(View view) {
    this.delegate.setHeaderView(view);
    return this;
  }

  @Override
  public SubMenu setIcon(int i) {
    this.delegate.setIcon(i);
    return this;
  }

  @Override
  public SubMenu setHeaderIcon(Drawable drawable) {
    this.delegate.setHeaderIcon(drawable);
    return this;
  }

  @Override
  public SubMenu setHeaderTitle(CharSequence charSequence) {
    this.delegate.setHeaderTitle(charSequence);
    return this;
  }

  @Override
  public SubMenu setIcon(Drawable drawable) {
    this.delegate.setIcon(drawable);
    return this;
  }
}
