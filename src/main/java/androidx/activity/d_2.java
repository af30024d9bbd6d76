package androidx.activity;

import android.content.Intent;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.StartActivity;

/**
 * A Runnable that does one of several jobs, picked by its kind. Kind 24: the splash screen
 * (StartActivity) hands over to MainActivity and closes, so Back does not return to it. The
 * other kinds the files build (15 in app/support/TaggedWrapper, 29 in
 * app/photoedit/CaptureClickListener) come with those files.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24:
                StartActivity start = (StartActivity) target;
                start.startActivity(new Intent(start, MainActivity.class));
                start.finish();
                return;
            default:
                return;
        }
    }
}
