/*
 * Each get call creates a new inner m1 on the held AppComponent, passing null.
 */
package unnamed;

public class M1Provider implements go1<Object> {
    public final AppComponent owner;

    public M1Provider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new m1(null);
    }
}
