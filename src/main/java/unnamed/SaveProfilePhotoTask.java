/*
 * Takes an image chosen through an activity result and loads it synchronously with Glide. It
 * converts the image to a bitmap at its intrinsic size and writes it as a full-quality JPEG named
 * img_profile.jpg under the fragment's profilePicPath, replacing any earlier file. Load and write
 * failures are recorded to Crashlytics. A load failure ends the task, while the other paths,
 * including a missing intent or URI, finish by posting loadProfileImage to the UI thread. Glide
 * rejects a blocking get() on the main thread, so run has to execute on a worker thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.core.graphics.drawable.DrawableKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import com.galnevio.features.menu.home.presentation.HomeFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class SaveProfilePhotoTask implements Runnable {
    
    public final HomeFragment.ActivityResultListener listener;
    public final ActivityResult result;
    
    @Override
    public final void run() {
        String string;
        ActivityResult it = this.result;
        Intrinsics.checkNotNullExpressionValue(it, "result");
        Intent activityResultIntent = it.getData();
        if (activityResultIntent != null) {
            Uri fileUri = activityResultIntent.getData();
            if (fileUri != null) {
                Object item;
                try {
                    // Blocks until Glide finishes loading. If the load is interrupted or fails,
                    // the error is recorded and the task returns without refreshing the image.
                    item = ((FutureTarget) Glide.with(listener.getFragment().requireContext()).load(fileUri).submit()).get();
                } catch (InterruptedException | java.util.concurrent.ExecutionException e1) {
                    FirebaseCrashlytics.getInstance().recordException(e1);
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(item, "Glide.with(requireContex\u2026).load(it).submit().get()");
                Drawable drawable = (Drawable) item;
                // The bitmap keeps the drawable's own width and height, so the saved photo is not
                // rescaled.
                Bitmap bitmap1 = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                string = listener.getFragment().profilePicPath;
                if (string != null) {
                    Intrinsics.checkNotNullParameter(bitmap1, "bitmap");
                    Intrinsics.checkNotNullParameter(string, "filePath");
                    Intrinsics.checkNotNullParameter("img_profile.jpg", "fileName");
                    // The directory is created first so that the stream can be opened inside it.
                    new File(string).mkdirs();
                    // The name is appended without a separator, so profilePicPath must end with
                    // one; for example, "/data/p/" gives "/data/p/img_profile.jpg".
                    File profilePhoto = new File(string + "img_profile.jpg");
                    try {
                        // Removing the old file first makes the new image replace it rather than
                        // mix with it.
                        if (profilePhoto.exists()) {
                            profilePhoto.delete();
                        }
                        OutputStream out = new FileOutputStream(profilePhoto);
                        // The finally block closes the stream even if compress or flush throws.
                        // That exception is then caught below and recorded, and the task still
                        // goes on to refresh the image.
                        try {
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    } catch (Exception e2) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                } else {
                    // An unset profilePicPath throws here, so nothing is saved and no refresh is
                    // posted; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("profilePicPath");
                    throw null;
                }
            }
        }
        // getActivity returns null once the fragment is detached, and in that case no refresh is
        // posted.
        Activity lifecycleActivity = listener.getFragment().getActivity();
        if (lifecycleActivity != null) {
            // loadProfileImage touches views, so it is posted to the UI thread instead of running
            // on this worker thread.
            lifecycleActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    HomeFragment fragment = listener.getFragment();
                    HomeFragment.Companion companion = HomeFragment.Companion;
                    fragment.loadProfileImage();
                }
            });
        }
    }
    
    /**
     * Captures the listener, which gives access to the fragment, and the result whose intent
     * carries the picked URI.
     */
    public SaveProfilePhotoTask(HomeFragment.ActivityResultListener listener2, ActivityResult activityResult) {
        this.listener = listener2;
        this.result = activityResult;
    }
}
