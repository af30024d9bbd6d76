/*
 * Finds every view of a received-reply chat row once at construction and keeps them in final
 * fields, so binding code can set texts and images without new lookups. Filling the quoted-message
 * box is handed off: bindReceivedReply wraps the replied message in a mutable reference and runs
 * ReplyReceiverQuoteBinder's body directly with the holder, adapter and message it is given. The
 * holder keeps no other state, so all row content comes from what the caller passes in.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.google.android.gms.internal.ads.aq0;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ReplyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView senderName;
    public final TextView messageText;
    public final TextView timeText;
    public final SimpleDraweeView rightImage;
    public final ImageView typeImage;
    public final TextView typeText;
    public final ImageView reactionView;
    public final ConstraintLayout replyLayout;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout bubbleLayout;
    public final RelativeLayout rootView;
    /**
     * Each lookup uses an id from the reply-receive row layout; a view of another type throws
     * ClassCastException here, when the holder is created, rather than later at bind time.
     */
    public ReplyViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.reply_receive_main_layout);
        aq0.g(findViewById, "itemView.findViewById(R.…eply_receive_main_layout)");
        this.mainLayout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.reply_receive_bubble_layout);
        aq0.g(findViewById2, "itemView.findViewById(R.…ly_receive_bubble_layout)");
        this.bubbleLayout = (ConstraintLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.reply_receive_layout);
        aq0.g(findViewById3, "itemView.findViewById(R.id.reply_receive_layout)");
        this.replyLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.reply_receive_msgTv);
        aq0.g(findViewById4, "itemView.findViewById(R.id.reply_receive_msgTv)");
        this.messageText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.reply_receive_timeTv);
        aq0.g(findViewById5, "itemView.findViewById(R.id.reply_receive_timeTv)");
        this.timeText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.sName_reply_receive);
        aq0.g(findViewById6, "itemView.findViewById(R.id.sName_reply_receive)");
        this.senderName = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.reply_receive_type_text);
        aq0.g(findViewById7, "itemView.findViewById(R.….reply_receive_type_text)");
        this.typeText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.reply_receive_type_img);
        aq0.g(findViewById8, "itemView.findViewById(R.id.reply_receive_type_img)");
        this.typeImage = (ImageView) findViewById8;
        View findViewById9 = view.findViewById(R.id.reply_receive_right_img);
        aq0.g(findViewById9, "itemView.findViewById(R.….reply_receive_right_img)");
        this.rightImage = (SimpleDraweeView) findViewById9;
        View findViewById10 = view.findViewById(R.id.reply_receive_view);
        aq0.g(findViewById10, "itemView.findViewById(R.id.reply_receive_view)");
        // rootView comes from the reply_receive_view lookup; the view passed to the constructor
        // stays reachable through itemView.
        this.rootView = (RelativeLayout) findViewById10;
        View findViewById11 = view.findViewById(R.id.reply_receive_reaction);
        aq0.g(findViewById11, "itemView.findViewById(R.id.reply_receive_reaction)");
        this.reactionView = (ImageView) findViewById11;
    }

    /**
     * Fills the quote box of a received reply row (ReplyReceiverQuoteBinder's body, run at once on
     * the calling thread); repliedMessage is the quoted message as stored now, or null.
     */
    public final void bindReceivedReply(ReplyViewHolder holder, ReplyReceiverAdapter adapter, ChatMessage message, ChatMessage repliedMessage) {
        // Kotlin's Ref.ObjectRef is a mutable single-value box, the form in which the binder takes
        // the replied message, so a null repliedMessage arrives as a box holding null rather than
        // as null.
        Ref.ObjectRef<ChatMessage> state = new Ref.ObjectRef<>();
        state.element = repliedMessage;
        // invokeSuspend is called directly with Unit.INSTANCE, the value a coroutine body receives
        // on its first step, and the binder gets the holder argument rather than this instance.
        new ReplyReceiverQuoteBinder(holder, adapter, message, null, state).invokeSuspend(Unit.INSTANCE);
    }
}
