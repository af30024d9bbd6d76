package app.listener;

/**
 * What the chat rows report their taps and long presses to: the chat screen
 * (com.galnorio.WhatsUp.ChatDetailsActivity), which the rows' listeners cast it to.
 */
public interface ItemClickListener {
}
