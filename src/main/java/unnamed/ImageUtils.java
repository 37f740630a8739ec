/*
 * Static helpers for bitmap memory sizes, dimension and main-thread checks, null filtering,
 * null-safe equality and hash combining. The size helpers work either from width, height and
 * config or from a live Bitmap.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImageUtils {
    public static final char[] CHAR_BUFFER = new char[64];
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * One step of a base-31 hash, with null adding 0; a hash of 1 and an object hash of 5 give 36.
     */
    public static int combineHash(Object obj, int hash) {
        return (hash * 31) + (obj == null ? 0 : obj.hashCode());
    }

    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        int pixelCount = width * height;
        // A null config is treated as ARGB_8888. Any config not listed below also counts as 4
        // bytes per pixel. For example, 100 by 50 in RGB_565 gives 5000 pixels times 2, which is
        // 10000 bytes.
        Bitmap.Config configOrDefault = config == null ? Bitmap.Config.ARGB_8888 : config;
        int bytesPerPixel = 4;
        switch (configOrDefault) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            default:
                break;
        }
        // The int product can overflow for very large dimensions.
        return pixelCount * bytesPerPixel;
    }

    // Integer.MIN_VALUE is accepted as a valid dimension as well.
    public static boolean isPositiveDimensions(int width, int height) {
        // Zero or any negative value other than Integer.MIN_VALUE on either side returns false.
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null here, so it is never reported as the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * API 19 matches getAllocationByteCount, which that platform level introduced.
     */
    @TargetApi(19)
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            // The message includes the bitmap, its width, height and config, which helps identify
            // which recycled bitmap was measured.
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Fall back to the row-based size.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    public static <T> List<T> nonNullList(Collection<T> collection) {
        // Sized for the whole collection even though nulls are dropped; the remaining items keep
        // their order, and an empty input gives an empty list.
        ArrayList arrayList = new ArrayList(collection.size());
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            T next = it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal. Otherwise first.equals decides, so the result follows first's
        // equals and may differ if the arguments are swapped.
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }
}
