/*
 * Implements Kotlin's Function1 so that Kotlin code can call it with a PickResult. invoke casts
 * target, takes the first picked Uri and either forwards it to the caption editor or returns it as
 * the activity's result. sizeOf asks the item's content provider for its byte size for the editor.
 */
package callback;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import com.galnorio.WhatsUp.PhotoCaptionActivity;
import com.galnorio.WhatsUp.PickMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import picker.PickResult;

/**
 * What PickMediaActivity does with the picker's result (kind 1): with a chat, the picked image
 * goes to the caption editor (PhotoCaptionActivity) with the chat, its media type and size, and
 * the message a reply is pending for ("attached_message"); without one (StatusEditFragment), the
 * pick goes back to the caller as the "result" extra. Either way the picker closes.
 */
public final class PickResultHandler implements Function1<PickResult, Unit> {
    public final int kind;
    public final Object target;

    public PickResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(PickResult result) {
        // target must be a PickMediaActivity, or this cast throws ClassCastException.
        PickMediaActivity activity = (PickMediaActivity) target;
        // A null or empty result returns without finishing, so the picker stays open.
        if (result == null || result.data.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Only the first picked Uri is used; any further items are dropped.
        Uri uri = result.data.get(0);
        if (activity.chat != null) {
            // The type is guessed from the Uri text: a Uri containing "/video/" is sent as video,
            // anything else as image.
            Intent intent = new Intent(activity, PhotoCaptionActivity.class)
                    .putExtra("imgUri", uri.toString())
                    .putExtra("chat", activity.chat)
                    .putExtra("type", uri.toString().contains("/video/") ? "video" : "image")
                    .putExtra("size", sizeOf(activity, uri))
                    .putExtra("attached_message", activity.getIntent().getSerializableExtra("attached_message"));
            activity.startActivity(intent);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().setData(uri).putExtra("result", uri.toString()));
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    /** The picked item's size as text (e.g. "3.4 kB"), or null when the provider does not say. */
    private static String sizeOf(Activity activity, Uri uri) {
        // try-with-resources closes the cursor even on the early return; a null cursor is simply
        // never closed.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // getColumnIndex returns -1 when the column is absent, so that case falls through to
            // null.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.SIZE) >= 0) {
                return Formatter.formatShortFileSize(activity, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            }
        } catch (RuntimeException e) {
            // A provider without the column gives no size.
        }
        return null;
    }
}
