package app.chat2;

/** What listens to the recent-status rows of StatusAdapter (StatusFragment). */
public interface StatusItemListener {
}
