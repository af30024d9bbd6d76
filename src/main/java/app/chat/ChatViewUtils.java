/*
 * Static helpers with no shared state, grouped in an abstract class that is never instantiated.
 * One group turns 1-based ordinals into names: some return the text "null" for unknown values,
 * others throw. Another builds strings from a prefix plus numbers or objects. Others wrap newly
 * built objects through bf1.c, guard casts that cannot succeed, and move a View between four
 * 1-based visibility states. visibilityToState and finalStateOf produce the same state numbers
 * that applyFinalVisibility consumes.
 */
package app.chat;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u_2;

import com.google.android.gms.internal.ads.aq0;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.bf1;
import com.google.android.gms.internal.ads.gf1;
import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.w30;
import com.google.android.gms.internal.ads.xq;
import com.google.android.gms.internal.ads.yw;
import com.google.android.gms.internal.ads.z90;

import common.NeverCreatedType;
import logging.Logger;
import shared.UninstantiatedType;

public abstract class ChatViewUtils {

    /**
     * Throws ClassCastException whatever the argument, including null. Code reaching this call
     * never completes normally.
     */
    public static void throwClassCast(Object o) {
        throw new ClassCastException();
    }

    /**
     * Ordinals start at 1. Zero or any other unknown value gives the four-character string "null",
     * not a null reference. Example: backoffPolicyName(2) is "LINEAR". The next three methods
     * follow the same pattern.
     */
    public static String backoffPolicyName(int policy) {
        return policy == 1 ? "EXPONENTIAL" : (policy == 2 ? "LINEAR" : "null");
    }

    public static String outOfQuotaPolicyName(int policy) {
        return policy == 1 ? "RUN_AS_NON_EXPEDITED_WORK_REQUEST" : (policy == 2 ? "DROP_WORK_REQUEST" : "null");
    }

    public static String fragmentStateName(int state) {
        return state == 1 ? "NONE" : (state == 2 ? "ADDING" : (state == 3 ? "REMOVING" : "null"));
    }

    /**
     * Uses the same state numbers as applyFinalVisibility and visibilityToState: 1 REMOVED, 2
     * VISIBLE, 3 GONE, 4 INVISIBLE.
     */
    public static String visibilityName(int v) {
        return v == 1 ? "REMOVED" : (v == 2 ? "VISIBLE" : (v == 3 ? "GONE" : (v == 4 ? "INVISIBLE" : "null")));
    }

    public static String adFormatName(int fmt) {
        return fmt == 1 ? "HTML_DISPLAY" : (fmt == 2 ? "NATIVE_DISPLAY" : (fmt == 3 ? "VIDEO" : "null"));
    }

    /**
     * Unlike the lookups above, an unknown value here throws NullPointerException instead of
     * returning "null". The next two methods behave the same way.
     */
    public static String displayTypeName(int type) {
        if (type == 1) return "htmlDisplay";
        if (type == 2) return "nativeDisplay";
        if (type != 3) throw new NullPointerException();
        return "video";
    }

    public static String platformName(int p) {
        if (p == 1) return "ctv";
        if (p == 2) return "mobile";
        if (p != 3) throw new NullPointerException();
        return "other";
    }

    public static String viewabilityReasonName(int reason) {
        if (reason == 1) return "beginToRender";
        if (reason == 2) return "definedByJavascript";
        if (reason == 3) return "onePixel";
        if (reason != 4) throw new NullPointerException();
        return "unspecified";
    }

    /**
     * Logs the message and cause, then returns the exception rather than throwing it. The returned
     * RemoteException carries neither the message nor the cause.
     */
    public static RemoteException remoteException(String msg, Throwable t) {
        Logger.logError(msg, t);
        return new RemoteException();
    }

    /**
     * Builds a fresh yw from its arguments in the given order and returns whatever bf1.c gives
     * back for it. The three methods below do the same with b70, jq and xq.
     */
    public static if1 cachedProvider(gf1 source, int format) {
        if1 w = bf1.c(new yw(source, format));
        return w;
    }

    public static if1 cachedCallbackProvider(if1 source, z90 callback, int context) {
        if1 w = bf1.c(new b70(source, callback, context));
        return w;
    }

    public static if1 cachedCallbackResultProvider(if1 source, z90 callback, if1 resultFuture, int context) {
        if1 w = bf1.c(new jq(source, callback, resultFuture, context));
        return w;
    }

    public static if1 cachedResultProvider(if1 source, if1 resultFuture, int context) {
        if1 w = bf1.c(new xq(source, resultFuture, context));
        return w;
    }

    // Maps 1..28 to a system property key; any other index throws.
    public static String systemPropertyName(int i) {
        String[] names = new String[]{"java.version", "java.vendor", "java.vendor.url", "java.home",
                "java.vm.specification.version", "java.vm.specification.vendor", "java.vm.specification.name",
                "java.vm.version", "java.vm.vendor", "java.vm.name",
                "java.specification.version", "java.specification.vendor", "java.specification.name",
                "java.class.version", "java.class.path", "java.library.path", "java.io.tmpdir",
                "java.compiler", "java.ext.dirs",
                "os.name", "os.arch", "os.version", "file.separator", "path.separator", "line.separator",
                "user.name", "user.home", "user.dir"};
        // The bounds test uses names.length, which is 28, because the index is 1-based. Without
        // it, i = 0 would reach names[-1].
        if (i < 1 || i > names.length) {
            throw new NullPointerException();
        }
        // Shifts to a 0-based index. Example: 1 gives "java.version" and 28 gives "user.dir".
        return names[i - 1];
    }

    /**
     * Example: concatWithInt("Unknown visibility ", 5) gives "Unknown visibility 5", which is the
     * form visibilityToState uses in its error text.
     */
    public static String concatWithInt(String prefix, int value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String concatWithTwoInts(String prefix, int a, String middle, int b) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(middle);
        sb.append(b);
        return sb.toString();
    }

    public static String concatWithLong(String prefix, long value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * ctx is appended through String.valueOf, so a null ctx is written as "null" rather than
     * failing.
     */
    public static String concatWithObject(String prefix, u_2 ctx, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(ctx);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatWithStringAndString(String prefix, String a, String b) {
        return prefix + a + b;
    }

    /**
     * Changes the caller's builder. The returned string includes everything sb held before the two
     * appends.
     */
    public static String appendPairAndGet(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    public static StringBuilder appendMixed(String prefix, int a, String middle, int b, String suffix) {
        return new StringBuilder(prefix).append(a).append(middle).append(b).append(suffix);
    }

    public static StringBuilder appendStrings(String prefix, String a, String b) {
        return new StringBuilder(prefix).append(a).append(b);
    }

    /**
     * cond works as a boolean: 0 fails and any nonzero value passes. On failure the exception is
     * built from aq0.l(message) and handed to aq0.x with aq0's class name before it is thrown.
     */
    public static void requireNonNullLogged(int cond, String message) {
        if (cond == 0) {
            NullPointerException npe = new NullPointerException(aq0.l(message));
            aq0.x(aq0.class.getName(), npe);
            throw npe;
        }
    }

    public static void setBackgroundAndPadding(ConstraintLayout ctx, int bg, int paddingStart,
                                               int paddingTop, int paddingBottom) {
        // Right padding is read before the background changes, because setBackgroundResource can
        // replace the padding with the drawable's own. The first padding value is applied as left,
        // not as a layout-direction-relative start.
        int r = ctx.getPaddingRight();
        ctx.setBackgroundResource(bg);
        ctx.setPadding(paddingStart, paddingTop, r, paddingBottom);
    }

    // A cast to this type can never succeed, so only null passes.
    public static void throwIfUninstantiatedNonNull(UninstantiatedType o) {
        if (o != null) throw new ClassCastException();
    }

    /**
     * Accepts any type. Null returns quietly; anything else throws ClassCastException.
     */
    public static void throwIfNonNull(Object o) {
        if (o != null) throw new ClassCastException();
    }

    // A cast to this type can never succeed, so only null passes.
    public static void throwIfNeverCreatedNonNull(NeverCreatedType o) {
        if (o != null) throw new ClassCastException();
    }

    /**
     * Same shape as cachedProvider, but wraps a w30 instead of a yw.
     */
    public static if1 cachedProviderVariant(gf1 source, int format) {
        return bf1.c(new w30(source, format));
    }

    /**
     * finalState is 1-based, and 0 throws NullPointerException. 1 detaches the view from its
     * parent. 2, 3 and 4 set VISIBLE (0), GONE (8) and INVISIBLE (4). Values above 4 match no case
     * and change nothing. Each step logs only when FragmentManager verbose logging (level 2) is
     * on.
     */
    public static void applyFinalVisibility(int finalState, View f) {
        if (finalState == 0) {
            throw new NullPointerException();
        }
        switch (finalState - 1) {
            case 0:
                ViewGroup parent = (ViewGroup) f.getParent();
                // A view with no parent is already detached, so nothing is removed and no error is
                // raised.
                if (parent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + f + " from container " + parent);
                    }
                    parent.removeView(f);
                }
                break;
            case 1:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + f + " to VISIBLE");
                }
                f.setVisibility(0);
                break;
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + f + " to GONE");
                }
                f.setVisibility(8);
                break;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + f + " to INVISIBLE");
                }
                f.setVisibility(4);
                break;
        }
    }

    /**
     * Inverse of the mapping in applyFinalVisibility: VISIBLE 0 gives 2, INVISIBLE 4 gives 4, GONE
     * 8 gives 3. It never returns 1 (removed). Any other value throws IllegalArgumentException,
     * for example "Unknown visibility 5".
     */
    public static int visibilityToState(int visibility) {
        if (visibility == 0) return 2;
        if (visibility == 4) return 4;
        if (visibility == 8) return 3;
        throw new IllegalArgumentException(concatWithInt("Unknown visibility ", visibility));
    }

    public static int finalStateOf(View view) {
        // A fully transparent but VISIBLE view counts as state 4 (invisible). Example: alpha 0.0
        // with visibility 0 gives 4, and alpha 0.5 with visibility 0 gives 2. Alpha is compared
        // exactly with 0.0f, so 0.001 counts as visible.
        return (view.getAlpha() == 0.0f && view.getVisibility() == 0) ? 4 : visibilityToState(view.getVisibility());
    }

}
