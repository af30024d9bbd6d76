package app.chat.click;

import androidx.lifecycle.c0_2;

import app.function.ValueCallback;
import app.function.internal.FunctionHolder;

import com.google.android.gms.internal.ads.aq0;

/**
 * Observer adapter that hands every value to one callback. The variant picks a switch arm, but
 * every arm behaves the same, so it changes neither delivery nor equality.
 */
public final class ForwardingObserver implements c0_2, FunctionHolder {
    public final int variant;
    public final ValueCallback target;

    /**
     * Any int is accepted. Values outside 1 to 6, including 0, fall to the default arm, which
     * stores the callback the same way.
     */
    public ForwardingObserver(ValueCallback callback, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.target = callback;
                return;
            case 2:
                this.target = callback;
                return;
            case 3:
                this.target = callback;
                return;
            case 4:
                this.target = callback;
                return;
            case 5:
                this.target = callback;
                return;
            case 6:
                this.target = callback;
                return;
            default:
                this.target = callback;
                return;
        }
    }

    @Override
    public final void a(Object obj) {
        int i = this.variant;
        ValueCallback callback = this.target;
        switch (i) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                callback.invoke(obj);
                return;
            case 5:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        ValueCallback callback = this.target;
        switch (this.variant) {
            case 0:
                return (obj instanceof c0_2) && (obj instanceof FunctionHolder) && aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target);
            case 1:
                if (!(obj instanceof c0_2) || !(obj instanceof FunctionHolder) || !aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target)) {
                    return false;
                }
                return true;
            case 2:
                if (!(obj instanceof c0_2) || !(obj instanceof FunctionHolder) || !aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target)) {
                    return false;
                }
                return true;
            case 3:
                if (!(obj instanceof c0_2) || !(obj instanceof FunctionHolder) || !aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target)) {
                    return false;
                }
                return true;
            case 4:
                if (!(obj instanceof c0_2) || !(obj instanceof FunctionHolder) || !aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target)) {
                    return false;
                }
                return true;
            case 5:
                if (!(obj instanceof c0_2) || !(obj instanceof FunctionHolder) || !aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target)) {
                    return false;
                }
                return true;
            default:
                if (!(obj instanceof c0_2) || !(obj instanceof FunctionHolder) || !aq0.b(callback, ((ForwardingObserver) ((FunctionHolder) obj)).target)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.variant;
        ValueCallback callback = this.target;
        switch (i) {
            case 0:
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            case 2:
                return callback.hashCode();
            case 3:
                return callback.hashCode();
            case 4:
                return callback.hashCode();
            case 5:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
