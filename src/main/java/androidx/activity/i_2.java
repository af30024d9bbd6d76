package androidx.activity;

/**
 * A Runnable that does one of several jobs, picked by its kind, like d_2. The first commit builds
 * it once, as kind 18: AutoScrollTextView's scrollRunnable. The step that kind ran is not in the
 * first commit and no code posts the runnable, so run() does nothing.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
    }
}
