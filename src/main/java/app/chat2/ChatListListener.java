package app.chat2;

/** What ChatListAdapter's rows report to: the Chats page (ChatsFragment). */
public interface ChatListListener {
}
