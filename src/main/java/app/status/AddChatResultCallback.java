/*
 * Routes three activity results back into AddChatFragment. kind decides how the generic result is
 * cast: ActivityResult for 0 and 2, Boolean for 1. Each launcher must therefore be paired with the
 * matching kind, or the cast throws ClassCastException.
 */
package app.status;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.ads.aq0;

import com.galnorio.WhatsUp.databinding.AddChatBinding;

/**
 * Results that AddChatFragment asks for: 0 the picked photo, 1 the READ_CONTACTS answer, 2 the
 * picked contact's phone row.
 */
public final class AddChatResultCallback<O> implements ActivityResultCallback<O> {
    public final AddChatFragment fragment;
    public final int kind;

    public AddChatResultCallback(AddChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(O result) {
        AddChatFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intent data = ((ActivityResult) result).getData();
                Uri uri = data != null ? data.getData() : null;
                // -1 is Activity.RESULT_OK; a cancelled pick, or one without a URI, changes
                // nothing.
                if (((ActivityResult) result).getResultCode() != -1 || uri == null) {
                    return;
                }
                // Read access that outlives this session, since the chat keeps the address.
                fragment.requireActivity().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If taking the permission throws, photoUri and the preview stay as they were.
                fragment.photoUri = uri.toString();
                AddChatBinding binding = fragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                binding.chatDialogDp.setImageURI(uri);
                return;
            }
            case 1:
                // A refusal does nothing; a grant calls importContacts again.
                if ((Boolean) result) {
                    fragment.importContacts();
                }
                return;
            default: {
                Intent data = ((ActivityResult) result).getData();
                Uri uri = data != null ? data.getData() : null;
                if (((ActivityResult) result).getResultCode() != -1 || uri == null) {
                    return;
                }
                // "data1" is the phone-number column of ContactsContract's phone rows, read beside
                // the display name and photo URI.
                String[] projection = {"display_name", "data1", "photo_uri"};
                // The cursor is closed when this block ends, so handleContact must take what it
                // needs before returning; only the first row is read.
                try (Cursor cursor = fragment.requireActivity().getContentResolver().query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        fragment.handleContact(cursor, true);
                    }
                }
            }
        }
    }
}
