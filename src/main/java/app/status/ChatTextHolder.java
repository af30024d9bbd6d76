package app.status;

/**
 * Pairs a status screen with a text label; StatusContactsCallback hands it to the list
 * adapter (StatusContactListAdapter).
 */
public final class ChatTextHolder {
    public final StatusSetupFragment owner;
    public final String label;

    public ChatTextHolder(StatusSetupFragment statusSetupFragment, String textLabel) {
        this.owner = statusSetupFragment;
        this.label = textLabel;
    }
}
