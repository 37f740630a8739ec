/*
 * Event carrying a URL, with equality and hashing based only on url, in the manner of a data
 * class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class OpenBrowserEvent extends BaseEvent {
    public String url;

    public OpenBrowserEvent(String url) {
        super();
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two events with null urls count as equal, and a subclass instance can match through
            // instanceof.
            return (obj instanceof OpenBrowserEvent) && Intrinsics.areEqual(this.url, ((OpenBrowserEvent) obj).url);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        if (str != null) {
            // A null url hashes to 0, which keeps hashCode consistent with equals.
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // With a null url this gives "OpenBrowserEvent(url=null)".
        StringBuilder builder = new StringBuilder("OpenBrowserEvent(url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
