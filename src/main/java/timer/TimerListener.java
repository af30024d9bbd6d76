/*
 * The count is a long, so runs past the int range still fit.
 */
package timer;

/** Takes the time a video call has run, in seconds; VideoCallActivity implements it. */
public interface TimerListener {
    void setElapsedSeconds(long seconds);
}
