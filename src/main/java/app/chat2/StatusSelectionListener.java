package app.chat2;

/** What listens to the viewed-status rows of StatusAdapter (StatusFragment). */
public interface StatusSelectionListener {
}
