/*
 * Keeps the host object given at construction and declares no methods of its own.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public class ContentFrameListener implements ContentFrameLayout.a {
    public final a1 host;

    public ContentFrameListener(a1 contentView) {
        this.host = contentView;
    }
}
