/*
 * Builds the chat screen's list adapter by creating one delegate object per message presentation
 * and passing them all to DelegatingAdapter's constructor. Every delegate gets the same activity.
 * All of them except the two SystemMessageAdapter instances also get the shared itemClickListener.
 * currentUserId goes only to SenderVoiceAdapter, and currentUserImageUrl goes only to
 * VoiceReceiverAdapter.
 */
package app.chat2;

import android.app.Activity;

import app.chat.ReceivedUrduAdapter;
import app.listener.ItemClickListener;
import com.google.android.gms.internal.ads.aq0;

public final class ChatAdapter extends delegate.DelegatingAdapter {

    public ChatAdapter(
            Activity activity,
            String currentUserImageUrl,
            String currentUserId,
            ItemClickListener itemClickListener
    ) {
        // Some classes appear more than once with a different trailing int. As
        // SystemMessageAdapter shows, that int picks which variant an instance serves: there, 0 is
        // the date bubble and 1 is the encryption notice. The app.chat2-qualified names are the
        // same classes as the unqualified ones; only ReceivedUrduAdapter comes from app.chat.
        super(

                new SystemMessageAdapter(activity, 0),
                new SentMessageAdapter(activity, itemClickListener),
                new ReceivedMessageAdapter(activity, itemClickListener),
                new SenderMediaAdapter(activity, itemClickListener),
                new ReceivedMediaMessageAdapter(activity, itemClickListener),
                new SenderVoiceAdapter(activity, currentUserId, itemClickListener),
                new VoiceReceiverAdapter(activity, currentUserImageUrl, itemClickListener),
                new ReplySenderAdapter(activity, itemClickListener),
                new ReplyReceiverAdapter(activity, itemClickListener),
                new DeletedMessageAdapter(activity, itemClickListener, 1), new DeletedMessageAdapter(activity, itemClickListener, 0), new SentOpenedMessageAdapter(
                        activity,
                        itemClickListener
                ), new ReceivedOpenedAdapter(
                        activity,
                        itemClickListener
                ), new app.chat2.SystemMessageAdapter(activity, 1), new app.chat2.CallItemAdapter(activity, itemClickListener, 2), new app.chat2.CallItemAdapter(
                        activity,
                        itemClickListener,
                        1
                ), new app.chat2.CallItemAdapter(activity, itemClickListener, 0), new SentEmojiMessageAdapter(
                        activity,
                        itemClickListener
                ), new app.chat2.ReceiverEmojiAdapter(activity, itemClickListener), new SenderUrduAdapter(activity, itemClickListener), new ReceivedUrduAdapter(
                        activity,
                        itemClickListener
                ), new ReplyMediaReceiverAdapter(activity, itemClickListener), new ReplySenderMediaAdapter(
                        activity,
                        itemClickListener
                )
        );
        // These calls run only after super() has already built every delegate with this activity
        // and itemClickListener.
        aq0.h(activity, "activity");
        aq0.h(itemClickListener, "clickListener");

    }
}
