package app.chat2;

/** What listens to the rows of StatusAdapter's status set-up list (StatusSetupFragment). */
public interface StatusListener {
}
