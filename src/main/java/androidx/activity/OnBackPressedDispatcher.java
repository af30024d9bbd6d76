/*
 * Keeps a deque of back callbacks and hands each back press to the newest enabled one, or runs a
 * fallback Runnable when none is enabled. Registering through a or b attaches a cancellable to the
 * callback and sets the callback's c field to a y_2 function, so later enable changes call
 * updateEnabledCallbacks. That method recomputes g from the deque. On API 33 and higher it calls
 * d(boolean) only when g flips, which registers or unregisters the platform callback d on
 * dispatcher e.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;

import cb.ArrayDeque2;
import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Dispatcher that routes the back event to the most recently added enabled callback and, if no
 * callback is enabled, runs the fallback action.
 */
public final class OnBackPressedDispatcher {

    /**
     * Reset to null by c() after the search for an enabled callback and before that callback runs.
     */
    public OnBackPressedCallback c;

    /** The dispatcher on which {@link #d} is registered. */
    public OnBackInvokedDispatcher e;

    /** Whether {@link #d} is currently registered on {@link #e}. */
    public boolean f;

    /** Whether any registered callback is enabled. */
    public boolean g;

    /** Runs when no enabled callback handles the back event. */
    public final Runnable a;

    /** The registered callbacks, searched from the end. */
    public final ArrayDeque2 b;

    /** Platform callback, created on Android 13 (API level 33) and higher. */
    public OnBackInvokedCallback d;

    /**
     * Stores the fallback and starts with an empty deque. Below API 33 the platform callback d
     * stays null, so d(boolean) never registers anything there. On 34 and higher, two r_2 and two
     * s_2 objects built with this dispatcher go to w_2.a.a. On 33, only one s_2 goes to u_2.a.a.
     */
    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.a = fallbackOnBackPressed;
        b = new ArrayDeque2();

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            d = (sdkInt >= 34)
                    ? w_2.a.a(
                            new r_2(this, 0),
                            new r_2(this, 1),
                            new s_2(this, 0),
                            new s_2(this, 1))
                    : u_2.a.a(new s_2(this, 2));
        }
    }

    /**
     * Does not append the callback to b itself; it attaches a cancellable that holds the owner's
     * lifecycle. Selector 0 in the y_2 makes later enable changes call updateEnabledCallbacks on
     * this dispatcher.
     */
    public final void a(LifecycleOwner owner, l0_2 onBackPressedCallback) {
        aq0.h(onBackPressedCallback, "onBackPressedCallback");
        androidx.lifecycle.u_2 lifecycle = owner.r();
        // For an already destroyed owner, the method returns before attaching a cancellable or
        // installing the change hook.
        if (lifecycle.l_3 == n_2.DESTROYED) {
            return;
        }
        OnBackPressedDispatcher$LifecycleOnBackPressedCancellable cancellable = new OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(this,
                lifecycle, onBackPressedCallback);
        onBackPressedCallback.b.add(cancellable);
        updateEnabledCallbacks();
        onBackPressedCallback.c = new y_2(0, this);
    }

    /**
     * Appending at the tail makes this callback the first candidate in c(). The returned x_2 is
     * also stored in the callback's own list. Selector 1 resolves to updateEnabledCallbacks, the
     * same as selector 0.
     */
    public final x_2 b(OnBackPressedCallback onBackPressedCallback) {
        aq0.h(onBackPressedCallback, "onBackPressedCallback");
        b.addLast(onBackPressedCallback);
        x_2 cancellable = new x_2(this, onBackPressedCallback);
        onBackPressedCallback.b.add(cancellable);
        updateEnabledCallbacks();
        onBackPressedCallback.c = new y_2(1, this);
        return cancellable;
    }

    /**
     * Walks backwards from the tail and stops at the first enabled callback. Example: with [A
     * enabled, B disabled, C enabled] it picks C. With only B, disabled, it picks none and the
     * fallback runs.
     */
    public final void c() {
        Object candidate;
        ArrayDeque2 arrayDeque2 = b;
        ListIterator listIterator = arrayDeque2.listIterator(arrayDeque2.getSize());
        while (true) {
            if (!listIterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = listIterator.previous();
            if (((OnBackPressedCallback) candidate).a) {
                break;
            }
        }
        OnBackPressedCallback backCallback = (OnBackPressedCallback) candidate;
        c = null;
        if (backCallback != null) {
            // The chosen callback is cast to l0_2, and its selector d decides the action.
            l0_2 handler = (l0_2) backCallback;
            int i = handler.d;
            Object obj = handler.e;
            switch (i) {
                case 0:
                    FragmentManager fragmentManager = (FragmentManager) obj;
                    // For selector 0, w(true) runs on the FragmentManager first. Then Q() runs if
                    // h.a is set; otherwise g.c() runs. Other selectors take no action here.
                    fragmentManager.w(true);
                    if (fragmentManager.h.a) {
                        fragmentManager.Q();
                        break;
                    } else {
                        fragmentManager.g.c();
                        break;
                    }
                // Any other d is the chat screen's back handling, now in ChatDetailsActivity.
            }
        } else {
            // A null fallback means the back press is consumed with no effect.
            Runnable runnable = a;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Does nothing unless both e and d are set. Flag f makes each transition happen once: enabling
     * while unregistered registers (passing 0), and disabling while registered unregisters.
     * Repeated calls with the same value return early.
     */
    public final void d(boolean isEnabled) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.e;
        if (onBackInvokedDispatcher != null) {
            OnBackInvokedCallback onBackInvokedCallback = this.d;
            if (onBackInvokedCallback != null) {
                u_2 backInvokedApi = u_2.a;
                if (isEnabled && !f) {
                    backInvokedApi.b(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                    f = true;
                } else {
                    if (isEnabled || !f) {
                        return;
                    }
                    backInvokedApi.c(onBackInvokedDispatcher, onBackInvokedCallback);
                    f = false;
                }
            }
        }
    }

    /**
     * g becomes true if at least one callback in the deque is enabled, and false for an empty
     * deque. Example: g is false and one callback turns enabled, so g becomes true and, on API 33
     * and higher, d(true) registers the platform callback. A second enabled callback leaves g
     * unchanged and skips d.
     */
    public final void updateEnabledCallbacks() {
        boolean hasEnabled;
        boolean wasEnabled = g;

        ArrayDeque2 arrayDeque2 = b;
        // An empty deque yields false without creating an iterator.
        if ((arrayDeque2 instanceof Collection) && arrayDeque2.isEmpty()) {
            hasEnabled = false;
        } else {
            Iterator it = arrayDeque2.iterator();
            do {
                hasEnabled = false;
                if (!it.hasNext()) {
                    break;
                }
                if (((OnBackPressedCallback) it.next()).a) {
                    hasEnabled = true;
                    break;
                }
            } while (true);
        }
        g = hasEnabled;
        if (hasEnabled != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            d(hasEnabled);
        }
    }
}
