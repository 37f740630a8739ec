/*
 * Holds the data for one URI-opening event and gives it value semantics: equals, hashCode and
 * toString all cover the same five fields, so two events with matching values compare equal and
 * hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Event describing a URI to open, with its schema, the app URL scheme,
 * whether to open it inside the app and an optional title.
 */
public final class OpenTileUriEvent extends BaseEvent {
    public boolean equals(Object other)
    {
        // Identity short-circuits to true; otherwise every field must match, with
        // Intrinsics.areEqual treating two nulls as equal.
        if (this != other)
        {
            if (!(other instanceof OpenTileUriEvent))
            {
                return false;
            }

            OpenTileUriEvent event = (OpenTileUriEvent)other;
            if (!Intrinsics.areEqual(this.uri, event.uri) || !Intrinsics.areEqual(this.schema, event.schema) || !Intrinsics.areEqual(this.appUrlScheme, event.appUrlScheme) || this.openInternal != event.openInternal || !Intrinsics.areEqual(this.title, event.title))
            {
                return false;
            }
        }

        return true;
    }

    public int hashCode()
    {
        // Folds the five fields in declaration order with multiplier 31, a null string counting as
        // 0 and openInternal as 1 or 0; all-null strings with openInternal true give 1 * 31 = 31.
        return ((((this.uri != null ? this.uri.hashCode() : 0) * 31 + (this.schema != null ? this.schema.hashCode() : 0)) * 31 + (this.appUrlScheme != null ? this.appUrlScheme.hashCode() : 0)) * 31 + (this.openInternal ? 1 : 0)) * 31 + (this.title != null ? this.title.hashCode() : 0);
    }

    public String toString()
    {
        return "OpenTileUriEvent(uri=" + this.uri + ", schema=" + this.schema + ", appUrlScheme=" + this.appUrlScheme + ", openInternal=" + this.openInternal + ", title=" + this.title + ")";
    }

    public OpenTileUriEvent(String uri, String schema, String appUrlScheme, boolean openInternal, String title)
    {
        super();
        // uri and schema must be non-null at construction; appUrlScheme and title may be null.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(schema, "schema");
        this.uri = uri;
        this.schema = schema;
        this.appUrlScheme = appUrlScheme;
        this.openInternal = openInternal;
        this.title = title;
    }

    public String uri;
    public String schema;
    public String appUrlScheme;
    public boolean openInternal;
    public String title;
}
