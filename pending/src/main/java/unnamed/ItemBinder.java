/*
 * Keeps the given tb1 source and a new Holder per instance; class loading passes the class name to
 * be4.c.
 */
package unnamed;

public class ItemBinder implements ub1 {
  static {
    be4.c(ItemBinder.class.getName());
  }

  public final Holder holder;
  public final tb1 source;

  public ItemBinder(tb1 source) {
    this.source = source;
    this.holder = new Holder();
  }

  public final class Holder extends q11<rb1> {

  }
}
