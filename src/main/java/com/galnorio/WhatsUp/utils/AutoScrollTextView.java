/*
 * Text view holding scroll timing, with a 2000 ms initial delay and a 500 ms per-character delay
 * by default, both changeable through setters. It also keeps a label, text, an offset and a
 * handler.
 */
package com.galnorio.WhatsUp.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.activity.i_2;
import androidx.appcompat.widget.AppCompatTextView;

public final class AutoScrollTextView extends AppCompatTextView {
    public long initialDelay = 2000L;
    public long characterDelay = 500L;
    public String label;
    public CharSequence text;
    public int scrollOffset;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, normally
     * the main thread.
     */
    public final Handler handler = new Handler();
    public final i_2 scrollRunnable = new i_2(18,this);

    public final void setInitialDelay(long newDelay) {
        initialDelay = newDelay;
    }

    public final void setCharacterDelay(long newDelay) {
        characterDelay = newDelay;
    }

    public AutoScrollTextView(Context context, AttributeSet set) {
        super(context, set);
    }
}
