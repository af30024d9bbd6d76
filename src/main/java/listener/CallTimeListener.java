/*
 * Durations are passed as a long, so values beyond the int range fit.
 */
package listener;

/** Takes the length of a call, in seconds; VoiceCallActivity implements it. */
public interface CallTimeListener {
    void setCallDuration(long duration);
}
