package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ContentUriFetcher extends ug1 {

    public final Context context;

    public ContentUriFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean c(sg1 data) {
        // Accepts only URIs whose scheme equals "content" exactly, case included.
        return "content".equals(data.c.getScheme());
    }

    @Override
    public ug1.a f(sg1 data, int networkPolicy) throws FileNotFoundException {
        // Throws FileNotFoundException if the resolver cannot open the URI.
        InputStream inputStream = context.getContentResolver().openInputStream(data.c);
        oa3 source = qp2.p2(inputStream);
        return new ug1.a(source, pg1.d.DISK);
    }
}
