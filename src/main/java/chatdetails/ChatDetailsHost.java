package chatdetails;

/**
 * The chat screen that opened AddChatFragment (AddChatFragment.chatHost); saving the form updates
 * that screen's chat. ChatDetailsActivity is its one implementation.
 */
public interface ChatDetailsHost {
}
