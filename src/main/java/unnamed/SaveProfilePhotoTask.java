package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.galnevio.features.menu.home.presentation.HomeFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class SaveProfilePhotoTask implements Runnable {
    
    public final HomeFragment.ActivityResultListener listener;
    public final ActivityResult result;
    
    /**
     * The get() below blocks until the image loads, so run this off the UI thread; the follow-up
     * is posted back to it.
     */
    @Override
    public final void run() {
        String string;
        ActivityResult it = this.result;
        Intrinsics.checkNotNullExpressionValue(it, "result");
        Intent activityResultIntent = it.mData;
        // Missing intent data or a missing URI skips saving but still runs the UI step.
        if (activityResultIntent != null) {
            Uri fileUri = activityResultIntent.getData();
            if (fileUri != null) {
                // Load failures are not caught here and leave run before the UI step.
                Object item = ((LoadFuture) GlideFactory.with(listener.this$0.requireContext()).load(fileUri).submit()).get();
                Intrinsics.checkNotNullExpressionValue(item, "Glide.with(requireContex\u2026).load(it).submit().get()");
                Bitmap bitmap1 = BitmapUtils.toBitmap((Drawable) item, 0, 0, null, 7);
                string = listener.this$0.profilePicPath;
                // profilePicPath must be set first; otherwise this throws.
                if (string != null) {
                    Intrinsics.checkNotNullParameter(bitmap1, "bitmap");
                    Intrinsics.checkNotNullParameter(string, "filePath");
                    Intrinsics.checkNotNullParameter("img_profile.jpg", "fileName");
                    new File(string).mkdirs();
                    File profilePhoto = new File(Helpers.concatPair(string, "img_profile.jpg"));
                    try {
                        // Any old file is removed so the new JPEG replaces it.
                        if (profilePhoto.exists()) {
                            profilePhoto.delete();
                        }
                        OutputStream out = new FileOutputStream(profilePhoto);
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception e2) {
                        // Write errors are only recorded, and the UI step still runs.
                        FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profilePicPath");
                    throw null;
                }
            }
        }
        Activity lifecycleActivity = listener.this$0.getLifecycleActivity();
        // With no activity, as once the fragment is detached, handle() is skipped.
        if (lifecycleActivity != null) {
            lifecycleActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    HomeFragment fragment = listener.this$0;
                    HomeFragment.Companion companion = HomeFragment.Companion;
                    fragment.handle();
                }
            });
        }
    }
    
    public SaveProfilePhotoTask(HomeFragment.ActivityResultListener listener2, ActivityResult activityResult) {
        this.listener = listener2;
        this.result = activityResult;
    }
}
