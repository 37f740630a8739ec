/*
 * Each get call creates a new inner w0 on the held AppComponent, passing null.
 */
package unnamed;

public class W0Provider implements go1<Object> {
    public final AppComponent owner;

    public W0Provider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new w0(null);
    }
}
