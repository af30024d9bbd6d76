package app.chat.click;

import app.callback.BaseCallback;

import com.galnorio.WhatsUp.ChatDetailsActivity;

/**
 * Callback that only keeps the chat screen it was built with.
 */
public final class ChatDetailsActivityRef extends BaseCallback {
    public final ChatDetailsActivity activity;

    public ChatDetailsActivityRef(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }
}
