package app.chat2;

/**
 * What CallListAdapter's call rows report to: the Calls page (CallsFragment), which
 * ActionClickListener2's case 2 (CallActionClickListener) casts it back to.
 */
public interface CallsView {
}
