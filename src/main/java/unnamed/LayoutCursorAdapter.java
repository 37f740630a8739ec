/*
 * Base cursor adapter that inflates each new row view from a single layout resource, leaving the
 * binding of cursor data to subclasses.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cursoradapter.widget.CursorAdapter;

public abstract class LayoutCursorAdapter extends CursorAdapter {
    public int layoutId;

    public int layoutResource;

    public LayoutInflater inflater;

    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        // The cursor argument is passed on; the superclass starts with the given cursor.
        super(context, cursor, autoRequery);
        this.layoutId = layout;
        // Both fields hold the same layout id; newView reads only layoutResource.
        this.layoutResource = layout;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override // unnamed.CursorAdapter
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false applies its layout params while leaving
        // attachment to the list.
        return this.inflater.inflate(this.layoutResource, viewGroup, false);
    }
}
