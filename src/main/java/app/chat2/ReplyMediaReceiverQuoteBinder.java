/*
 * Fills the quoted-message strip of a reply row by switching on $message's reply type and writing
 * the name, message text, icon, thumbnail, colour and side line into the holder. create copies the
 * captured holder, adapter, message and ref into a new instance, and invoke builds one through
 * create and runs invokeSuspend on it. invokeSuspend does every view write in one pass. The send
 * types show You in app_color with the send line, and the received types show reply text in the
 * received colour. The two media types also pick how the thumbnail loads from the download status
 * in $msg.
 */
package app.chat2;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import controller.ControllerBuilder;
import coroutines.Continuation;
import drawee.DraweeController;
import drawee.Fresco;
import functions.SuspendFunction;
import lambdas.SuspendLambda;
import lang.Unit;
import layout.ReplyLayoutParams;
import listener.ImageRequestListener;
import model.ChatMessage;
import model.MediaInfo;
import model.ReplyInfo;
import refs.MutableRef;
import request.ImageRequest;
import request.ImageRequestBuilder;
import scopes.CoroutineScope;
import strings.StringUtil;

/**
 * Coroutine body that fills a reply preview on a ReplyMediaViewHolder from the reply info of
 * $message. $msg is a separate message reference, used only for the fallback contact name and the
 * media download status.
 */
public final class ReplyMediaReceiverQuoteBinder extends SuspendLambda implements SuspendFunction {
    /**
     * Supplies the Context for colour and theme lookups and the truncate helper that shortens
     * captions in the media cases.
     */
    public final ReplyMediaReceiverAdapter this$0;
    /**
     * The message whose reply strip is drawn. Its replyInfo picks the case and supplies the text,
     * caption, duration and file path, and its mediaInfo supplies the media duration and mime
     * type.
     */
    public final ChatMessage $message;
    /**
     * Its value is read once, at the top of invokeSuspend. The message in it, if any, gives the
     * fallback name and the download status that decides how the thumbnail loads.
     */
    public final MutableRef $msg;
    /**
     * Any reply view that the chosen case does not set keeps what an earlier bind of this holder
     * left in it, including its visibility, colour and layout params.
     */
    public final ReplyMediaViewHolder $this_with;

    /**
     * Only the continuation goes to SuspendLambda; the other arguments are stored as they are, for
     * create to copy.
     */
    public ReplyMediaReceiverQuoteBinder(ReplyMediaViewHolder holder, ReplyMediaReceiverAdapter adapter, ChatMessage message, Continuation completion, MutableRef msg) {
        super(completion);
        this.this$0 = adapter;
        this.$message = message;
        this.$msg = msg;
        this.$this_with = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance with the same captured holder, adapter, message and
        // ref. The constructor takes them in a different order than the fields are declared, so
        // keep argument positions in step when editing.
        return new ReplyMediaReceiverQuoteBinder(this.$this_with, this.this$0, this.$message, continuation, this.$msg);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit. The body has no suspension
        // point, so the whole bind happens within this call.
        ReplyMediaReceiverQuoteBinder binder = (ReplyMediaReceiverQuoteBinder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.camera.extensions.internal.sessionprocessor.f_2.j(obj);
        // May be null. Every read of it below is null-guarded and falls back to null.
        ChatMessage chatMessage = (ChatMessage) this.$msg.value;
        ReplyMediaReceiverAdapter replyMediaReceiverAdapter = this.this$0;
        // $message is taken as non-null, because its replyInfo and mediaInfo are read with no null
        // check.
        ChatMessage chatMessage2 = this.$message;
        ReplyInfo replyInfo = chatMessage2.replyInfo;
        Uri data_filed_uri = Uri.parse("file://" + (replyInfo != null ? replyInfo.filePath : null));
        // replyType is null whenever replyInfo is, so inside the switch replyInfo is always
        // non-null and is read without checks.
        String replyType = replyInfo != null ? replyInfo.type : null;
        // A null type, or a type matching no case, leaves every reply view showing whatever it
        // showed before.
        if (replyType != null) {
            ReplyMediaViewHolder replyMediaViewHolder = this.$this_with;
            // The context is taken from the adapter on each bind and used only for resource and
            // theme lookups.
            Context context = replyMediaReceiverAdapter.context;
            MediaInfo mediaInfo = chatMessage2.mediaInfo;
            // Each case constant must equal String.hashCode() of the literal tested in that case.
            // The equals() check handles colliding hashes, so a renamed type needs its constant
            // recomputed too.
            switch (replyType.hashCode()) {
                case -2146027922:
                    if (replyType.equals("VOICE_RECEIVED")) {
                        // 0 is View.VISIBLE and 8 is View.GONE: voice replies show the mic icon
                        // and hide the thumbnail.
                        replyMediaViewHolder.replyIcon.setVisibility(0);
                        replyMediaViewHolder.replyImage.setVisibility(8);
                        TextView textView = replyMediaViewHolder.replyName;
                        // Unlike the media cases there is no contact-name fallback, so a null text
                        // leaves the name empty.
                        textView.setText(replyInfo.text);
                        replyMediaViewHolder.replyIcon.setImageResource(R.drawable.mic_ic);
                        // The duration is inserted as stored; a null duration shows "Voice Message
                        // (null)".
                        replyMediaViewHolder.replyMessage.setText("Voice Message (" + replyInfo.duration + ")");
                        // This is the only case that calls getColor without the theme; the others
                        // pass context.getTheme().
                        textView.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color));
                        replyMediaViewHolder.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                    }
                    break;
                case -1008070660:
                    if (replyType.equals("MEDIA_RECEIVED")) {
                        // Duration comes from $message's own media info, not from the replied-to
                        // message. When either is missing the literal "1:33" is shown.
                        String duration = mediaInfo != null ? mediaInfo.duration : null;
                        if (duration == null) {
                            duration = "1:33";
                        }
                        // Caption plus duration: with duration "0:12" the text is the truncated
                        // caption followed by " (0:12)". It stays null when there is no caption.
                        String replyMessage = replyInfo.caption;
                        if (replyMessage != null) {
                            replyMessage = replyMediaReceiverAdapter.truncate(replyMessage) + " (" + duration + ")";
                        }
                        // A null mimeType is passed on to the check as is.
                        if (StringUtil.contains(mediaInfo != null ? mediaInfo.mimeType : null, "video", false)) {
                            replyMediaViewHolder.replyIcon.setVisibility(0);
                            // Media replies show both the type icon and the thumbnail, while the
                            // voice cases hide the thumbnail.
                            replyMediaViewHolder.replyImage.setVisibility(0);
                            TextView textView = replyMediaViewHolder.replyName;
                            String text = replyInfo.text;
                            // Without reply text the name falls back to $msg's contact name, which
                            // can itself be null.
                            if (text == null) {
                                text = chatMessage != null ? chatMessage.contactName : null;
                            }
                            textView.setText(text);
                            replyMediaViewHolder.replyIcon.setImageResource(R.drawable.ic_video_cam);
                            TextView textView2 = replyMediaViewHolder.replyMessage;
                            // With no caption and duration "0:12" this shows "Video (0:12)".
                            if (replyMessage == null) {
                                replyMessage = "Video (" + duration + ")";
                            }
                            textView2.setText(replyMessage);
                        } else {
                            replyMediaViewHolder.replyIcon.setVisibility(0);
                            replyMediaViewHolder.replyImage.setVisibility(0);
                            TextView textView3 = replyMediaViewHolder.replyName;
                            String text2 = replyInfo.text;
                            if (text2 == null) {
                                text2 = chatMessage != null ? chatMessage.contactName : null;
                            }
                            textView3.setText(text2);
                            replyMediaViewHolder.replyIcon.setImageResource(R.drawable.ic_photo);
                            TextView textView4 = replyMediaViewHolder.replyMessage;
                            // The photo text is built from the raw caption again, with no duration
                            // suffix. "Photo" is shown when truncate returns null.
                            String truncate = replyMediaReceiverAdapter.truncate(replyInfo.caption);
                            if (truncate == null) {
                                truncate = "Photo";
                            }
                            textView4.setText(truncate);
                        }
                        // Set after either branch, so video and photo replies share the received
                        // colour and line.
                        replyMediaViewHolder.replyName.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color, context.getTheme()));
                        replyMediaViewHolder.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                        MediaInfo info;
                        // Status is read from $msg, not from $message. When it matches neither
                        // check below, replyImage is cleared.
                        String status = (chatMessage == null || (info = chatMessage.mediaInfo) == null) ? null : info.status;
                        if (aq0.b(status, "NOT_DOWN")) {
                            // Not downloaded yet: load the reply image through a new controller
                            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilder(data_filed_uri);
                            // A new listener object is made on every bind, so no listener is
                            // shared between rows.
                            requestBuilder.requestListener = new ImageRequestListener();
                            ImageRequest imageRequest = requestBuilder.build();
                            ControllerBuilder controllerBuilder = Fresco.newControllerBuilder();
                            controllerBuilder.imageRequest = imageRequest;
                            // Read the current controller before setController below replaces it.
                            controllerBuilder.oldController = replyMediaViewHolder.replyImage.getController();
                            DraweeController controller = controllerBuilder.build();
                            // From here replyImage uses the new controller, and the one read above
                            // is kept only as the builder's oldController.
                            replyMediaViewHolder.replyImage.setController(controller);
                        } else if (aq0.b(status, "DOWNLOADED")) {
                            // Loads the local file URI straight into the view, with no request
                            // listener.
                            replyMediaViewHolder.replyImage.setImageURI(data_filed_uri.toString());
                        } else {
                            // Without this, a thumbnail set by an earlier bind of the same holder
                            // would stay in place.
                            replyMediaViewHolder.replyImage.setImageURI((String) null);
                        }
                    }
                    break;
                case -1000246635:
                    if (replyType.equals("VOICE_SEND")) {
                        replyMediaViewHolder.replyIcon.setVisibility(0);
                        replyMediaViewHolder.replyImage.setVisibility(8);
                        TextView textView = replyMediaViewHolder.replyName;
                        // Sent replies always show "You" with app_color and the send-side line,
                        // whatever the reply text.
                        textView.setText("You");
                        replyMediaViewHolder.replyIcon.setImageResource(R.drawable.mic_ic);
                        // The duration comes from replyInfo, as in VOICE_RECEIVED, and not from
                        // mediaInfo, so there is no 1:33 fallback here.
                        replyMediaViewHolder.replyMessage.setText("Voice Message (" + replyInfo.duration + ")");
                        textView.setTextColor(context.getResources().getColor(R.color.app_color, context.getTheme()));
                        replyMediaViewHolder.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                    }
                    break;
                case -26093087:
                    if (replyType.equals("RECEIVED")) {
                        // Text-only replies hide both the thumbnail and the type icon, so only the
                        // name, the message and the side line show.
                        replyMediaViewHolder.replyImage.setVisibility(8);
                        replyMediaViewHolder.replyIcon.setVisibility(8);
                        TextView textView = replyMediaViewHolder.replyName;
                        // The name is replyInfo.text with no fallback; the quoted text itself is
                        // the caption set below.
                        textView.setText(replyInfo.text);
                        textView.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color, context.getTheme()));
                        replyMediaViewHolder.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                        replyMediaViewHolder.replyMessage.setText(replyInfo.caption);
                        // Length is taken from the view, not the caption, so a null caption counts
                        // as 0 (TextView shows null as empty text).
                        CharSequence charSequence = replyMediaViewHolder.replyMessage.getText();
                        aq0.g(charSequence, "h.replyMessage.text");
                        // At 25 characters or more replyLayout gets new params with a 42 px start
                        // margin. Shorter text leaves the params from any earlier bind in place.
                        if (charSequence.length() >= 25) {
                            ViewGroup.MarginLayoutParams layoutParams = new ReplyLayoutParams(-1);
                            layoutParams.setMarginStart(42);
                            // The margin is the raw value 42 in pixels, not scaled from dp, so it
                            // covers less of the screen on denser displays.
                            replyMediaViewHolder.replyLayout.setLayoutParams(layoutParams);
                        }
                    }
                    break;
                case 2541448:
                    if (replyType.equals("SEND")) {
                        // As in RECEIVED, a plain sent reply shows neither the icon nor the
                        // thumbnail.
                        replyMediaViewHolder.replyImage.setVisibility(8);
                        replyMediaViewHolder.replyIcon.setVisibility(8);
                        TextView textView5 = replyMediaViewHolder.replyName;
                        textView5.setText("You");
                        // replyInfo.text is never read for sent text replies, so the name is
                        // always You.
                        String caption = replyInfo.caption;
                        TextView textView6 = replyMediaViewHolder.replyMessage;
                        textView6.setText(caption);
                        textView5.setTextColor(context.getResources().getColor(R.color.app_color, context.getTheme()));
                        replyMediaViewHolder.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                        CharSequence charSequence = replyMediaViewHolder.replyMessage.getText();
                        aq0.g(charSequence, "h.replyMessage.text");
                        // This is the same rule as RECEIVED: a 30-character caption gets the 42 px
                        // margin, while a 24-character one keeps whatever params replyLayout
                        // already had.
                        if (charSequence.length() >= 25) {
                            ViewGroup.MarginLayoutParams layoutParams = new ReplyLayoutParams(-1);
                            layoutParams.setMarginStart(42);
                            replyMediaViewHolder.replyLayout.setLayoutParams(layoutParams);
                        }
                    }
                    break;
                case 810028816:
                    if (replyType.equals("MEDIA_SENDER")) {
                        // Same "1:33" fallback and caption suffix as MEDIA_RECEIVED.
                        String duration2 = mediaInfo != null ? mediaInfo.duration : null;
                        if (duration2 == null) {
                            duration2 = "1:33";
                        }
                        String str2 = replyInfo.caption;
                        if (str2 != null) {
                            // With a null mediaInfo or duration, a captioned reply ends in (1:33).
                            // A null caption stays null for the fallbacks below.
                            str2 = replyMediaReceiverAdapter.truncate(str2) + " (" + duration2 + ")";
                        }
                        TextView nameView;
                        // The same substring check as MEDIA_RECEIVED's. A null
                        // mediaInfo goes to the photo branch.
                        if (mediaInfo != null && StringUtil.contains(mediaInfo.mimeType, "video", false)) {
                            // Both views are set back to 0 here because an earlier text bind of
                            // this holder may have set them to 8.
                            replyMediaViewHolder.replyIcon.setVisibility(0);
                            replyMediaViewHolder.replyImage.setVisibility(0);
                            TextView textView7 = replyMediaViewHolder.replyName;
                            textView7.setText("You");
                            replyMediaViewHolder.replyIcon.setImageResource(R.drawable.ic_video_cam);
                            TextView textView8 = replyMediaViewHolder.replyMessage;
                            if (str2 == null) {
                                // With no caption, a duration of 0:12 gives Video (0:12), and a
                                // missing duration gives Video (1:33).
                                str2 = "Video (" + duration2 + ")";
                            }
                            textView8.setText(str2);
                            nameView = textView7;
                        } else {
                            replyMediaViewHolder.replyIcon.setVisibility(0);
                            replyMediaViewHolder.replyImage.setVisibility(0);
                            TextView textView9 = replyMediaViewHolder.replyName;
                            textView9.setText("You");
                            replyMediaViewHolder.replyIcon.setImageResource(R.drawable.ic_photo);
                            TextView textView10 = replyMediaViewHolder.replyMessage;
                            // As in MEDIA_RECEIVED, the photo text ignores str2 and the duration,
                            // and truncate is given the raw caption.
                            String truncate2 = replyMediaReceiverAdapter.truncate(replyInfo.caption);
                            if (truncate2 == null) {
                                truncate2 = "Photo";
                            }
                            textView10.setText(truncate2);
                            nameView = textView9;
                        }
                        // nameView is replyName in both branches, so the colour lands on the same
                        // view either way.
                        nameView.setTextColor(context.getResources().getColor(R.color.app_color, context.getTheme()));
                        replyMediaViewHolder.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                        MediaInfo info2;
                        // Status is read from $msg again. When $msg or its mediaInfo is null, the
                        // status is null and the last branch clears the thumbnail.
                        String status2 = (chatMessage == null || (info2 = chatMessage.mediaInfo) == null) ? null : info2.status;
                        if (aq0.b(status2, "NOT_DOWN")) {
                            // Not downloaded yet: load the reply image through a new controller
                            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilder(data_filed_uri);
                            requestBuilder.requestListener = new ImageRequestListener();
                            ImageRequest imageRequest = requestBuilder.build();
                            ControllerBuilder controllerBuilder = Fresco.newControllerBuilder();
                            controllerBuilder.imageRequest = imageRequest;
                            // As in MEDIA_RECEIVED, the current controller is read before
                            // setController replaces it.
                            controllerBuilder.oldController = replyMediaViewHolder.replyImage.getController();
                            DraweeController controller = controllerBuilder.build();
                            replyMediaViewHolder.replyImage.setController(controller);
                        } else if (aq0.b(status2, "DOWNLOADED")) {
                            // A downloaded file goes straight in by its URI string, with no
                            // listener or controller built here.
                            replyMediaViewHolder.replyImage.setImageURI(data_filed_uri.toString());
                        } else {
                            replyMediaViewHolder.replyImage.setImageURI((String) null);
                        }
                    }
                    break;
            }
        }
        // Always returns Unit, whether or not any case matched.
        return Unit.INSTANCE;
    }
}
