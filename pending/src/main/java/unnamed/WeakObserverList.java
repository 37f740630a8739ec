/*
 * Keeps observers through weak references, so holding them in the list does not keep them alive.
 * Hooks fire when the list goes from empty to one entry and when it becomes empty again. Adding,
 * removing and creating an iterator all synchronize on the list.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WeakObserverList implements Iterable {
  public List references = new ArrayList();

  public WeakObserverList() {
    super();
  }

  public final synchronized void add(Object obj) {
    if (obj != null) {
      this.references.add(new WeakReference(obj));
      // The size includes cleared references that have not yet been pruned, so onFirstAdded fires
      // only if no stale entries remain.
      if (this.references.size() == 1) {
        onFirstAdded();
      }
    }
  }

  public final synchronized void remove(Object obj) {
    if (this.references.size() > 0) {
      ListIterator iterator = this.references.listIterator();
      Object next = null;
      
      // Matching is by identity. Cleared entries met before the match are pruned, and those after
      // it stay. remove(null) removes the first cleared entry.
      while (iterator.hasNext()) {
        next = ((WeakReference) iterator.next()).get();
        if (next == obj) {
          iterator.remove();
          break;
        } else if (next == null) {
          iterator.remove();
        }
      }

      if (this.references.size() == 0) {
        onLastRemoved();
      }
    }
  }

  @Override
  public synchronized Iterator iterator() {
    return new ListIterator2(this.references);
  }

  public void onFirstAdded() {
  }

  public void onLastRemoved() {
  }
}
