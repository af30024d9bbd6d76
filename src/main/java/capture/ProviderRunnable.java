/*
 * A Runnable that holds only a kind number. Its run body is empty, so running it does nothing.
 */
package capture;

/**
 * The listener VideoCallActivity adds to the camera provider's future (kind 3). It holds nothing
 * of the screen, so it has nothing to do: the screen starts the camera itself in onCreate.
 */
public final class ProviderRunnable implements Runnable {
    public final int kind;

    public ProviderRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
