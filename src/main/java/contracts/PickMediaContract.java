/*
 * Builds a picker intent for one image or video and reads the picked item's Uri back, with the
 * wildcard type opening the picker to every type and the MIME types extra narrowing it to the two
 * listed.
 */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Picks one image or video, as ActivityResultContracts.PickVisualMedia does in later AndroidX
 * releases (this build's activity library has none): the system photo picker on API 33 and up,
 * the document picker below. The input is not read; the result is the picked Uri, or null.
 */
public final class PickMediaContract extends ActivityResultContract<Object, Uri> {
    private static final String[] MIME_TYPES = {"image/*", "video/*"};

    @Override
    public Intent createIntent(Context context, Object input) {
        // The photo picker action exists from API 33; older releases open a document instead,
        // limited to items that can be opened as a stream.
        Intent intent = Build.VERSION.SDK_INT >= 33
                ? new Intent(MediaStore.ACTION_PICK_IMAGES)
                : new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
        return intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // A cancelled pick, or a result that has no intent, gives null.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
