/*
 * A function reference whose selector d0 chooses both the description passed to
 * FunctionReferenceBase (owner class, method name, no-argument void signature) and the action that
 * i() performs. For every selector, invoke delegates to i() and returns Reaction.INSTANCE.
 * OnBackPressedDispatcher uses selectors 0 and 1 so that changes to a callback's enabled state
 * reach updateEnabledCallbacks on the receiver.
 */
package androidx.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import bb.Reaction;
import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;
import d5.DatabaseManager;
import lb.Function0;
import mb.FunctionReferenceBase;
import r3.AttachmentRecord;
import r3.CallRecord;
import r3.ChatMessage;
import r3.ChatRecord;
import r3.MediaInfo;
import r3.MediaInfo2;
import r3.OpenedMediaInfo;
import s3.AddChatBinding;
import com.galnorio.WhatsUp.databinding.CallEditBinding;
import s3.MessageEditBinding;
import app.status.AddChatFragment;
import app.status.CallEditFragment;
import app.status.MessageEditFragment;
import app.status.ProfileSettingFragment;
import w3.ChatDetailsHost;

import java.util.Calendar;

/**
 * No-argument function reference shared by several callbacks; {@link #d0} selects the target method.
 */
public final class y_2 extends FunctionReferenceBase implements Function0 {
    /**
     * Set once in the constructor. It drives ownerOf, nameOf, signatureOf and i alike.
     */
    public final int d0;

    /**
     * The helpers are static so they can run inside the super() call, before d0 is assigned.
     */
    public y_2(final int i, final Object o) {
        super(o, ownerOf(i), nameOf(i), signatureOf(i));
        this.d0 = i;
    }

    /**
     * Selectors 0, 1 and any unlisted value map to OnBackPressedDispatcher. Selectors 2 to 4 map
     * to AddChatFragment, 5 and 6 to CallEditFragment, 7 to MessageEditFragment, and 8 to
     * ProfileSettingFragment.
     */
    private static Class<?> ownerOf(int n) {
        switch (n) {
            default: {
                return OnBackPressedDispatcher.class;
            }
            case 8: {
                return ProfileSettingFragment.class;
            }
            case 7: {
                return MessageEditFragment.class;
            }
            case 5:
            case 6: {
                return CallEditFragment.class;
            }
            case 3:
            case 4: {
                return AddChatFragment.class;
            }
            case 2: {
                return AddChatFragment.class;
            }
        }
    }

    /**
     * The name must match signatureOf for the same selector. Example: selector 5 gives
     * "saveEditCall" here and "saveEditCall()V" there.
     */
    private static String nameOf(int n) {
        switch (n) {
            default: {
                return "updateEnabledCallbacks";
            }
            case 8: {
                return "saveProfile";
            }
            case 7: {
                return "saveEdit";
            }
            case 6: {
                return "addFrgBackStack";
            }
            case 5: {
                return "saveEditCall";
            }
            case 4: {
                return "importContact";
            }
            case 3: {
                return "saveChat";
            }
            case 2: {
                return "addFragmentBackstack";
            }
        }
    }

    /**
     * Each signature is the name from nameOf followed by "()V", meaning no arguments and a void
     * return.
     */
    private static String signatureOf(int n) {
        switch (n) {
            default: {
                return "updateEnabledCallbacks()V";
            }
            case 8: {
                return "saveProfile()V";
            }
            case 7: {
                return "saveEdit()V";
            }
            case 6: {
                return "addFrgBackStack()V";
            }
            case 5: {
                return "saveEditCall()V";
            }
            case 4: {
                return "importContact()V";
            }
            case 3: {
                return "saveChat()V";
            }
            case 2: {
                return "addFragmentBackstack()V";
            }
        }
    }

    /**
     * Every branch calls i() and returns the same singleton, so the selector only matters inside
     * i().
     */
    @Override
    public final Object invoke() {
        final Reaction inst = Reaction.INSTANCE;
        switch (this.d0) {
            default: {
                this.i();
                return inst;
            }
            case 8: {
                this.i();
                return inst;
            }
            case 7: {
                this.i();
                return inst;
            }
            case 6: {
                this.i();
                return inst;
            }
            case 5: {
                this.i();
                return inst;
            }
            case 4: {
                this.i();
                return inst;
            }
            case 3: {
                this.i();
                return inst;
            }
            case 2: {
                this.i();
                return inst;
            }
            case 1: {
                this.i();
                return inst;
            }
            case 0: {
                this.i();
                return inst;
            }
        }
    }

    /**
     * How the receiver is cast depends on the selector. Selectors 0 and 1 call
     * updateEnabledCallbacks on the dispatcher. Selectors 3, 5 and 6 return without further work.
     * Every other value reaches default, which casts the receiver to ProfileSettingFragment and
     * calls saveProfile.
     */
    public final void i() {
        final int kind = this.d0;
        final Object target = this.receiver;
        switch (kind) {
            // Case 7 (saveEdit) is MessageEditFragment.saveEdit.
            case 6: {
                // Moved to CallEditFragment.close.
                return;
            }
            case 5: {
                // Moved to CallEditFragment.saveEditCall.
                return;
            }
            case 3: {
                // The cast throws ClassCastException if the receiver is not an AddChatFragment.
                // Otherwise the branch returns without further work.
                final AddChatFragment addChatFragment = (AddChatFragment) target;
                return;
            }
            case 1: {
                ((OnBackPressedDispatcher) target).updateEnabledCallbacks();
                return;
            }
            case 0: {
                ((OnBackPressedDispatcher) target).updateEnabledCallbacks();
                return;
            }
            default: {
                ((ProfileSettingFragment) target).saveProfile();
            }
        }
    }
}
