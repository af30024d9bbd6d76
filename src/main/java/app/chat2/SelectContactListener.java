package app.chat2;

/**
 * What ContactListAdapter's call-button rows (mode 1) report to: the contact picker
 * (SelectContactFragment), which CallClickListener casts it back to.
 */
public interface SelectContactListener {
}
