/*
 * Holds one ChatDetailsActivity in a final field so it can be passed around as a single object.
 */
package app.chat.click;

import com.galnorio.WhatsUp.ChatDetailsActivity;

public final class ActivityHolder {
    public final ChatDetailsActivity activity;

    public ActivityHolder(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }
}
