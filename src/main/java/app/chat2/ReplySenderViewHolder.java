/*
 * Holds the views of a sent reply row and fills its quote box. The constructor looks up twelve
 * views by id, passes each result with its lookup text to aq0.g, and casts it into a public final
 * field. bindReplyState then wraps the quoted message in a Kotlin Ref.ObjectRef. It runs
 * ReplySenderQuoteBinder.invokeSuspend with that box, the holder, the adapter and the message, so
 * what the quote views show is set by the binder, not by this class.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.google.android.gms.internal.ads.aq0;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ReplySenderViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout bubbleLayout;
    /**
     * mainLayout, bubbleLayout and replyLayout are three separate ConstraintLayouts looked up by
     * three different ids.
     */
    public final ConstraintLayout replyLayout;
    public final TextView messageText;
    public final TextView timeText;
    /**
     * senderNameText is read from sName_reply_sender, the one id here that does not start with
     * reply_sender_, so renaming the layout ids must cover it separately.
     */
    public final TextView senderNameText;
    public final TextView typeText;
    public final ImageView typeImage;
    /**
     * rightImage is a SimpleDraweeView, so the layout must declare that widget for
     * reply_sender_right_img. A plain ImageView there fails this cast when the holder is created.
     */
    public final SimpleDraweeView rightImage;
    public final RelativeLayout viewLayout;
    /**
     * tickImage exists on the sender holders only; neither receiver holder keeps a tick field.
     */
    public final ImageView tickImage;
    public final ImageView reactionImage;

    public ReplySenderViewHolder(View view) {
        super(view);
        View mainLayoutView = view.findViewById(R.id.reply_sender_main_layout);
        aq0.g(mainLayoutView, "itemView.findViewById(R.…reply_sender_main_layout)");
        this.mainLayout = (ConstraintLayout) mainLayoutView;
        View bubbleLayoutView = view.findViewById(R.id.reply_sender_bubble_layout);
        aq0.g(bubbleLayoutView, "itemView.findViewById(R.…ply_sender_bubble_layout)");
        this.bubbleLayout = (ConstraintLayout) bubbleLayoutView;
        View replyLayoutView = view.findViewById(R.id.reply_sender_layout);
        aq0.g(replyLayoutView, "itemView.findViewById(R.id.reply_sender_layout)");
        this.replyLayout = (ConstraintLayout) replyLayoutView;
        View messageView = view.findViewById(R.id.reply_sender_msgTv);
        aq0.g(messageView, "itemView.findViewById(R.id.reply_sender_msgTv)");
        this.messageText = (TextView) messageView;
        View timeView = view.findViewById(R.id.reply_sender_timeTv);
        aq0.g(timeView, "itemView.findViewById(R.id.reply_sender_timeTv)");
        this.timeText = (TextView) timeView;
        View senderNameView = view.findViewById(R.id.sName_reply_sender);
        aq0.g(senderNameView, "itemView.findViewById(R.id.sName_reply_sender)");
        this.senderNameText = (TextView) senderNameView;
        View replyTypeTextView = view.findViewById(R.id.reply_sender_type_text);
        aq0.g(replyTypeTextView, "itemView.findViewById(R.id.reply_sender_type_text)");
        this.typeText = (TextView) replyTypeTextView;
        View replyTypeImageView = view.findViewById(R.id.reply_sender_type_img);
        aq0.g(replyTypeImageView, "itemView.findViewById(R.id.reply_sender_type_img)");
        this.typeImage = (ImageView) replyTypeImageView;
        View replyRightImageView = view.findViewById(R.id.reply_sender_right_img);
        aq0.g(replyRightImageView, "itemView.findViewById(R.id.reply_sender_right_img)");
        this.rightImage = (SimpleDraweeView) replyRightImageView;
        // viewLayout, a RelativeLayout, and replyLayout, a ConstraintLayout, are separate views.
        // Each cast must follow its own layout type.
        View replyContentView = view.findViewById(R.id.reply_sender_view);
        aq0.g(replyContentView, "itemView.findViewById(R.id.reply_sender_view)");
        this.viewLayout = (RelativeLayout) replyContentView;
        View tickView = view.findViewById(R.id.reply_sender_tickImg);
        aq0.g(tickView, "itemView.findViewById(R.id.reply_sender_tickImg)");
        this.tickImage = (ImageView) tickView;
        View reactionView = view.findViewById(R.id.reply_sender_reaction);
        aq0.g(reactionView, "itemView.findViewById(R.id.reply_sender_reaction)");
        this.reactionImage = (ImageView) reactionView;
    }

    /**
     * Fills the quote box of a sent reply row (ReplySenderQuoteBinder's body, run at once on the
     * calling thread); repliedMessage is the quoted message as stored now, or null.
     */
    public final void bindReplyState(ReplySenderViewHolder holder, ReplySenderAdapter adapter, ChatMessage message, ChatMessage repliedMessage) {
        // The quoted message goes into a Ref.ObjectRef box rather than straight to the binder. If
        // the binder reassigns state.element, the change stays in that box and does not reach the
        // repliedMessage argument.
        Ref.ObjectRef<ChatMessage> state = new Ref.ObjectRef<>();
        state.element = repliedMessage;
        // The binder receives holder as passed, not this, so the views it fills come from that
        // argument. null fills the binder's fourth constructor slot, and invokeSuspend is given
        // Unit.INSTANCE as its argument.
        new ReplySenderQuoteBinder(holder, adapter, message, null, state).invokeSuspend(Unit.INSTANCE);
    }
}
