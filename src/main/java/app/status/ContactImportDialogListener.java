/*
 * Handles a button press in a contacts dialog by one of three paths, chosen by the action given at
 * construction. It opens a phone-number picker, copies every phone row from the contacts provider
 * into AddChatFragment through handleContact, or asks for the READ_CONTACTS permission. Every path
 * ends by dismissing the dialog. The import path shows the fragment's progress view while it
 * reads, then on success shows a toast and pops the back stack; on a null cursor or an exception
 * it shows a failure toast instead.
 */
package app.status;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.galnorio.WhatsUp.databinding.AddChatBinding;

import com.google.android.gms.internal.ads.aq0;

public final class ContactImportDialogListener implements DialogInterface.OnClickListener {

    /**
     * The type of the action to perform:
     * - 0: Open the contact picker
     * - 1: Import all contacts
     * - other: Request the contacts permission
     */
    public final int action;
    public final AddChatFragment fragment;

    /**
     * Keeps both values unchanged, so one listener instance always takes the same branch in
     * onClick.
     */
    public ContactImportDialogListener(AddChatFragment addChatFragment, int type) {
        this.action = type;
        this.fragment = addChatFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.action;
        AddChatFragment addChatFragment = this.fragment;
        switch (type) {
            case 0:
                int i = AddChatFragment.ZERO;
                aq0.h(addChatFragment, "this$0");
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                // Intent.setType clears the data URI set by the constructor, so the picker is
                // chosen only by the phone item MIME type.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                ActivityResultLauncher<Intent> pickLauncher = addChatFragment.contactPickLauncher;
                // With no launcher registered, nothing is launched, but the dialog is still
                // dismissed below.
                if (pickLauncher != null) {
                    pickLauncher.launch(intent);
                }
                dialog.dismiss();
                return;
            case 1:
                int i2 = AddChatFragment.ZERO;
                aq0.h(addChatFragment, "this$0");
                AddChatBinding addChatBinding = addChatFragment.binding;
                if (addChatBinding == null) {
                    aq0.z("b");
                    throw null;
                }
                // 0 is View.VISIBLE; 8, used later, is View.GONE.
                addChatBinding.importProgress.setVisibility(0);
                // data1 is the number column for phone rows, so handleContact gets a cursor with
                // only name, number and photo URI columns.
                String[] projection = {"display_name", "data1", "photo_uri"};
                ContentResolver contentResolver = addChatFragment.requireActivity().getContentResolver();
                Cursor query = null;
                try {
                    // With no selection, every phone row is returned in name order, so a contact
                    // with two numbers gives two rows.
                    query = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, "display_name");
                    if (query != null) {
                        while (query.moveToNext()) {
                            addChatFragment.handleContact(query, false);
                            String str = addChatFragment.TAG;
                            Log.d(str, "readAllContacts: called");
                        }
                        // The cursor is closed before the UI updates, so a later failure in the
                        // try cannot leave it open.
                        query.close();
                        AddChatBinding addChatBinding2 = addChatFragment.binding;
                        if (addChatBinding2 == null) {
                            // This throw is inside the try, so it is caught below and shows the
                            // failure toast rather than crashing.
                            aq0.z("b");
                            throw null;
                        }
                        addChatBinding2.importProgress.setVisibility(8);
                        Toast.makeText(addChatFragment.requireActivity(), "Successfully imported", 0).show();
                        // Success leaves the screen; the failure paths stay on it so the user can
                        // retry.
                        addChatFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(addChatFragment.requireActivity(), "Failed to import contacts, Please try again", 0).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers exceptions raised by query or handleContact while the cursor is still
                    // open.
                    if (query != null) query.close();
                    Toast.makeText(addChatFragment.requireActivity(), "Failed to import contacts, Please try again", 0).show();
                }
                // A failed import hides the progress too.
                addChatBinding.importProgress.setVisibility(8);
                dialog.dismiss();
                return;
            default:
                int i3 = AddChatFragment.ZERO;
                aq0.h(addChatFragment, "this$0");
                ActivityResultLauncher<String> permissionLauncher = addChatFragment.permissionLauncher;
                if (permissionLauncher != null) {
                    permissionLauncher.launch("android.permission.READ_CONTACTS");
                }
                dialog.dismiss();
                return;
        }
    }
}
