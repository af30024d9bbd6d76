/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each new value
 * straight to the stored function. Equality and hashing rest on that function and not on the
 * wrapper, so two ForwardingObserver instances built around the same function are treated alike.
 * The variant is stored and switched on in every method, but the branches of the constructor,
 * onChanged, equals and hashCode all do the same thing, so no variant behaves differently.
 */
package app.chat.click;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import com.google.android.gms.internal.ads.aq0;

public final class ForwardingObserver implements Observer, FunctionAdapter {
    public final int variant;
    /**
     * The wrapped callback; it must not be null, because onChanged and hashCode use it without a
     * check.
     */
    public final Function1 target;

    /**
     * Every branch assigns the same callback, so any int is accepted, including values outside 0
     * to 6.
     */
    public ForwardingObserver(Function1 callback, int i) {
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
    public final void onChanged(Object obj) {
        int i = this.variant;
        Function1 callback = this.target;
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
        Function1 callback = this.target;
        switch (this.variant) {
            case 0:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || !aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                    return false;
                }
                return true;
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || !aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                    return false;
                }
                return true;
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || !aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                    return false;
                }
                return true;
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || !aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                    return false;
                }
                return true;
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || !aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                    return false;
                }
                return true;
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter) || !aq0.b(callback, ((FunctionAdapter) obj).getFunctionDelegate())) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.variant;
        Function1 callback = this.target;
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

    /** FunctionAdapter: the callback this observer stands for (equals and hashCode rest on it). */
    @Override
    public final Function getFunctionDelegate() {
        return this.target;
    }
}
