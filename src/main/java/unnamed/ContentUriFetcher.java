/*
 * A Picasso RequestHandler that serves images with a content URI scheme by opening them through
 * the context's ContentResolver.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.Request;
import com.squareup.picasso.Picasso;
import okio.Okio;
import okio.Source;

public class ContentUriFetcher extends RequestHandler {

    public final Context context;

    public ContentUriFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // The comparison is case-sensitive, and a null scheme gives false rather than throwing.
        return "content".equals(data.uri.getScheme());
    }

    @Override
    public RequestHandler.Result load(Request data, int networkPolicy) throws FileNotFoundException {
        // openInputStream throws FileNotFoundException if the URI can't be opened. Otherwise the
        // stream is wrapped as an Okio Source and reported as loaded from disk.
        InputStream inputStream = context.getContentResolver().openInputStream(data.uri);
        Source source = Okio.source(inputStream);
        return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
    }
}
