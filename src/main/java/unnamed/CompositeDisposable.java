/*
 * Holds a group of Disposables so they can be disposed together. Once dispose runs the container
 * stays disposed, and any later add disposes its argument at once instead of storing it. Every
 * method first reads the volatile disposed flag without locking as a fast path, then checks it
 * again inside synchronized(this) before touching the list. This keeps add, delete and dispose
 * from racing on the list. remove is built on delete and disposes the item only when delete
 * succeeded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.Exceptions;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Volatile so that the unlocked fast-path checks see a dispose done on another thread.
     */
    public volatile boolean disposed;
    /**
     * Created on the first add. dispose sets it to null after taking the list for itself.
     */
    public List<Disposable> disposables;

    // Removes the item and disposes it.
    public boolean remove(Disposable disposable) {
        // An item that is not held, or a container already disposed, returns false and leaves the
        // item undisposed.
        if (!delete(disposable)) {
            return false;
        }
        ((Disposable) disposable).dispose();
        return true;
    }

    // Adds the item, or disposes it right away if this container is already disposed.
    public boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<Disposable> list = this.disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container was already disposed, so an item added after dispose is
        // never left live and unowned.
        disposable.dispose();
        return false;
    }

    // Removes the item without disposing it.
    public boolean delete(Disposable disposable) {
        // A null item fails here with NullPointerException, before the disposed check.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> list = this.disposables;
            // LinkedList.remove drops only the first matching entry, so an item added twice needs
            // two deletes.
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    public void dispose() {
        if (!this.disposed) {
            List list = null;
            List<Disposable> list2;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                // The flag is set and the list detached under the lock, then the items are
                // disposed outside it. Their dispose code therefore never runs while this lock is
                // held.
                this.disposed = true;
                list2 = this.disposables;
                this.disposables = null;
            }
            if (list2 != null) {
                for (Disposable disposable : list2) {
                    // Every item gets disposed even if earlier ones throw. throwIfFatal rethrows
                    // fatal errors at once, and all others are collected.
                    try {
                        disposable.dispose();
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(error);
                    }
                }
                if (list != null) {
                    // Exactly one error is rethrown through ExceptionHelper.wrapOrThrow. Two or
                    // more are bundled into one CompositeException.
                    if (list.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                    }
                    throw new CompositeException(list);
                }
            }
        }
    }
}
