/*
 * Fills the reply preview of a SenderMediaReplyHolder for one ChatMessage, choosing icon, label,
 * sender name, colour and side line from the reply's rType. invoke copies the lambda through
 * create and runs invokeSuspend once, which rethrows a failed result, reads the ChatMessage held
 * in dataHolder, then switches on the type. Instead of labelled jumps the switch sets two flags,
 * and two steps after it act on them: a Fresco request for media not yet downloaded, and a width
 * change of mediaLayout for plain-text replies. The bound message supplies the fallback name and
 * the OPENED labels, while dataHolder's message supplies the download status.
 */
package app.chat2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Binds the reply preview of a SenderMediaReplyHolder from the message's mediaInfo2.type. The
 * constructor captures all state in final fields, and create() copies it into a new instance
 * with the given continuation.
 */
public final class ReplySenderMediaQuoteBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The adapter supplies the Context through activity and the truncate helper for media labels.
     */
    public final ReplySenderMediaAdapter adapter;
    public final SenderMediaReplyHolder holder;
    public final ChatMessage message;
    /**
     * Its element is read once per run and cast to ChatMessage, so it must hold a ChatMessage or
     * null.
     */
    public final Ref.ObjectRef dataHolder;

    /**
     * The holder, adapter, message and dataHolder are stored as given. Each instance binds exactly
     * one holder with one message.
     */
    public ReplySenderMediaQuoteBinder(SenderMediaReplyHolder holder, ReplySenderMediaAdapter adapter, ChatMessage message,
            Continuation continuation, Ref.ObjectRef dataHolder) {
        // The 2 is the SuspendLambda arity, matching Function2's two arguments.
        super(2, continuation);
        this.adapter = adapter;
        this.message = message;
        this.dataHolder = dataHolder;
        this.holder = holder;
    }

    /**
     * value is ignored; the copy shares the same four references, so the dataHolder element
     * present at run time is what invokeSuspend sees.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReplySenderMediaQuoteBinder(holder, adapter, message, continuation, dataHolder);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both arguments are cast, so a scope or completion of another type throws
        // ClassCastException before any view is touched.
        ReplySenderMediaQuoteBinder lambda = (ReplySenderMediaQuoteBinder) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invoke always returns the same Unit it passes to invokeSuspend. It does not return
        // invokeSuspend's result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result wraps a failure, throwOnFailure rethrows its exception here, before any view
        // is touched; the Unit that invoke passes goes through unchanged.
        ResultKt.throwOnFailure(result);
        // Download status is read from the message held in dataHolder, not from the bound message.
        // It is read once, before any view changes.
        ChatMessage dataChatMessage = (ChatMessage) dataHolder.element;
        final ReplySenderMediaAdapter replyAdapter = adapter;
        final SenderMediaReplyHolder holder = this.holder;
        final ChatMessage chatMessage = message;
        final ReplyInfo mediaInfo2 = chatMessage.reply;
        // This URI is built before the null check, but it is only used inside the media branches,
        // where mediaInfo2 is non-null.
        final Uri uriFromFile = Uri.parse("file://" + (mediaInfo2 != null ? mediaInfo2.rMediaUri : null));


        // With no mediaInfo2, or no type, nothing is bound and the holder keeps whatever a
        // previous bind left on it.
        if (mediaInfo2 != null) {
            // type drives the switch below; the remaining locals come from the bound message, not
            // from dataHolder.
            final String type = mediaInfo2.rType;
            final OpenedMediaInfo openedMediaInfo = chatMessage.opened;
            final MediaInfo mediaInfo = chatMessage.media;
            // The bound message's chatName is the fallback whenever the reply carries no name.
            final String name = chatMessage.chatName;
            final Context activity = replyAdapter.activity;
            // The bound message's own text, used only as the override for the Photo label in the
            // two OPENED cases.
            final String placeholderText = chatMessage.message;

            if (type != null) {
                // set when the preview still has to be loaded, or when a long reply text needs a wider layout
                boolean loadPreview = false;
                // Both flags start false, so any case that does not set them, including a hash
                // match whose equals fails, skips both steps after the switch.
                boolean checkLength = false;
                // String switch on hashCode, then equals. A type whose hash matches but whose text
                // differs binds nothing. There is no default case, so an unknown type leaves every
                // view untouched.
                switch (type.hashCode()) {
                    case -2146027922:
                        if (type.equals("VOICE_RECEIVED")) {
                            // 0 is View.VISIBLE and 8 is View.GONE. Voice replies show the mic
                            // icon but never the right-hand image.
                            holder.typeIcon.setVisibility(0);
                            holder.rightImage.setVisibility(8);
                            String replyName = mediaInfo2.name;
                            // A null reply name falls back to the bound message's chatName, which
                            // may itself be null and then shows empty text.
                            holder.senderName.setText(replyName != null ? replyName : name);
                            holder.typeIcon.setImageResource(R.drawable.mic_ic);
                            // Duration is concatenated as is. A null duration gives "Voice Message
                            // (null)".
                            holder.typeText.setText("Voice Message (" + mediaInfo2.vDuration + ")");
                            holder.senderName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_received_line);
                        }
                        break;
                    case -1576198754:
                        // OPENED_SEND and OPENED_RECEIVE read the opened info of the bound
                        // message; a null opened passes null to the aq0.b check.
                        if (type.equals("OPENED_SEND")) {
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_send_line);
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_send_line);
                            holder.typeIcon.setVisibility(0);
                            holder.rightImage.setVisibility(0);
                            holder.typeIcon.setImageResource(R.drawable.ic_one_time_img);
                            String mimeType = openedMediaInfo != null ? openedMediaInfo.mediaType : null;
                            // Anything that does not pass the image check is labelled "Video". The
                            // placeholder text only overrides the "Photo" label.
                            if (aq0.b(mimeType, "image")) {
                                // Example: a message text of Nice view shows Nice view, while a
                                // null text shows Photo.
                                holder.typeText.setText(placeholderText != null ? placeholderText : "Photo");
                            } else {
                                holder.typeText.setText("Video");
                            }
                        }
                        break;
                    case -1008070660:
                        if (type.equals("MEDIA_RECEIVED")) {
                            // Example: text "Look here" with duration "0:12" gives the label "Look
                            // here (0:12)", after truncate. With no text the label becomes "Video
                            // (0:12)".
                            String duration = mediaInfo != null ? mediaInfo.videoLength : null;
                            if (duration == null) {
                                duration = "1:33";
                            }
                            String text = mediaInfo2.rMsg;
                            if (text != null) {
                                text = replyAdapter.truncate(text) + " (" + duration + ")";
                            }
                            // Case-sensitive and null-safe: a null mediaInfo, or an extension of
                            // Video, takes the photo branch.
                            boolean isVideo = StringsKt.equals(mediaInfo != null ? mediaInfo.extension : null, "video", false);
                            String replyName = mediaInfo2.name;
                            // Only the video branch uses the duration-suffixed text. The photo
                            // branch truncates mediaInfo2.text again and falls back to "Photo"
                            // when truncate gives null.
                            if (isVideo) {
                                holder.typeIcon.setVisibility(0);
                                holder.rightImage.setVisibility(0);
                                holder.senderName.setText(replyName != null ? replyName : name);
                                holder.typeIcon.setImageResource(R.drawable.video_cam);
                                // SRC_IN tints the opaque pixels of video_cam with wa_icon_color.
                                holder.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN);
                                holder.typeText.setText(text == null ? "Video (" + duration + ")" : text);
                            } else {
                                holder.typeIcon.setVisibility(0);
                                holder.rightImage.setVisibility(0);
                                holder.senderName.setText(replyName != null ? replyName : name);
                                holder.typeIcon.setImageResource(R.drawable.ic_photo);
                                String truncated = replyAdapter.truncate(mediaInfo2.rMsg);
                                holder.typeText.setText(truncated == null ? "Photo" : truncated);
                            }
                            // Colour and line are set after either branch, so video and photo
                            // replies share the received look.
                            holder.senderName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_received_line);
                            // Starts null and is filled only when dataHolder holds a message that
                            // has media.
                            String downloadStatus = null;
                            if (dataChatMessage != null) {
                                final MediaInfo dataMediaInfo = dataChatMessage.media;
                                if (dataMediaInfo != null) {
                                    downloadStatus = dataMediaInfo.mediaStatus;
                                }
                            }
                            // A missing dataHolder message, or a missing mediaInfo, leaves
                            // downloadStatus null. Then, as for any status other than the two
                            // names here, the image is cleared.
                            if (aq0.b(downloadStatus, "NOT_DOWN")) {
                                // The request itself is built after the switch, once loadPreview
                                // is seen.
                                loadPreview = true;
                            } else if (aq0.b(downloadStatus, "DOWNLOADED")) {
                                // Once downloaded, the local file is shown directly. No request is
                                // built in that case.
                                holder.rightImage.setImageURI(uriFromFile.toString());
                            } else {
                                holder.rightImage.setImageURI((String) null);
                            }
                        }
                        break;
                    case -1000246635:
                        // Neither flag is set for voice replies, so only the views touched in this
                        // branch change.
                        if (type.equals("VOICE_SEND")) {
                            holder.typeIcon.setVisibility(0);
                            holder.rightImage.setVisibility(8);
                            holder.senderName.setTextColor(activity.getResources().getColor(R.color.app_color));
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_send_line);
                            holder.typeIcon.setImageResource(R.drawable.mic_ic);
                            holder.typeText.setText("Voice Message (" + mediaInfo2.vDuration + ")");
                        }
                        break;
                    case -557192979:
                        // The received one-time case shows the not_opened icon tinted with
                        // wa_icon_color next to the reply name or chatName.
                        if (type.equals("OPENED_RECEIVE")) {
                            String replyName = mediaInfo2.name;
                            holder.senderName.setText(replyName != null ? replyName : name);
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_received_line);
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_received_line);
                            holder.typeIcon.setVisibility(0);
                            holder.rightImage.setVisibility(0);
                            holder.typeIcon.setImageResource(R.drawable.not_opened);
                            holder.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN);
                            String mimeType = openedMediaInfo != null ? openedMediaInfo.mediaType : null;
                            if (aq0.b(mimeType, "image")) {
                                holder.typeText.setText(placeholderText != null ? placeholderText : "Photo");
                            } else {
                                holder.typeText.setText("Video");
                            }
                        }
                        break;
                    // Emoji, Urdu and reply messages are text: quoted as RECEIVED and SEND are.
                    case 1573096362:
                    case 1575246826:
                    case 790852534:
                    case -26093087:
                        if (type.equals("RECEIVED") || type.equals("RECEIVE_EMOJI") || type.equals("RECEIVE_URDU") || type.equals("REPLY_RECEIVED")) {
                            holder.rightImage.setVisibility(8);
                            holder.typeIcon.setVisibility(8);
                            String replyName = mediaInfo2.name;
                            holder.senderName.setText(replyName != null ? replyName : name);
                            holder.senderName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_received_line);
                            // rMsg is set untruncated; a null rMsg gives empty text, which the
                            // length step counts as 0 characters and answers with wrap-content.
                            holder.typeText.setText(mediaInfo2.rMsg);
                            // Only plain-text replies (SEND, RECEIVED) take the length check
                            // below. Media labels never change the layout.
                            checkLength = true;
                        }
                        break;
                    case -2079200081:
                    case -1452063163:
                    case -34565155:
                    case 2541448:
                        // The sent text case applies the send colour and line; checkLength then
                        // sizes mediaLayout exactly as for received text.
                        if (type.equals("SEND") || type.equals("SEND_EMOJI") || type.equals("SEND_URDU") || type.equals("REPLY_SEND")) {
                            holder.rightImage.setVisibility(8);
                            holder.typeIcon.setVisibility(8);
                            holder.typeText.setText(mediaInfo2.rMsg);
                            holder.senderName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                            holder.contentView.setBackgroundResource(R.drawable.bg_reply_send_line);
                            checkLength = true;
                        }
                        break;
                    case 810028816:
                        if (type.equals("MEDIA_SENDER")) {
                            // The video/photo split mirrors MEDIA_RECEIVED. This case keeps the
                            // sender colour and line, and does not set senderName.
                            if (StringsKt.equals(mediaInfo != null ? mediaInfo.extension : null, "video", false)) {
                                // The duration and the suffixed text are worked out only inside
                                // the video branch, since the photo branch does not use them.
                                String duration = mediaInfo != null ? mediaInfo.videoLength : null;
                                if (duration == null) {
                                    duration = "1:33";
                                }
                                String text = mediaInfo2.rMsg;
                                if (text != null) {
                                    text = replyAdapter.truncate(text) + " (" + duration + ")";
                                }
                                holder.typeIcon.setVisibility(0);
                                holder.rightImage.setVisibility(0);
                                holder.typeIcon.setImageResource(R.drawable.video_cam);
                                holder.typeIcon.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN);
                                holder.typeText.setText(text == null ? "Video (" + duration + ")" : text);
                                holder.senderName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                                holder.contentView.setBackgroundResource(R.drawable.bg_reply_send_line);
                            } else {
                                holder.typeIcon.setVisibility(0);
                                holder.rightImage.setVisibility(0);
                                holder.senderName.setTextColor(activity.getResources().getColor(R.color.app_color));
                                holder.contentView.setBackgroundResource(R.drawable.bg_reply_send_line);
                                holder.typeIcon.setImageResource(R.drawable.ic_photo);
                                String truncated = replyAdapter.truncate(mediaInfo2.rMsg);
                                holder.typeText.setText(truncated == null ? "Photo" : truncated);
                            }
                            // Same status lookup as MEDIA_RECEIVED: NOT_DOWN defers to the request
                            // step, DOWNLOADED shows the file URI, and anything else clears the
                            // image.
                            String downloadStatus = null;
                            if (dataChatMessage != null) {
                                final MediaInfo dataMediaInfo = dataChatMessage.media;
                                if (dataMediaInfo != null) {
                                    downloadStatus = dataMediaInfo.mediaStatus;
                                }
                            }
                            if (aq0.b(downloadStatus, "NOT_DOWN")) {
                                loadPreview = true;
                            } else if (aq0.b(downloadStatus, "DOWNLOADED")) {
                                holder.rightImage.setImageURI(uriFromFile.toString());
                            } else {
                                holder.rightImage.setImageURI((String) null);
                            }
                        }
                        break;
                }
                // Reached only for MEDIA_RECEIVED or MEDIA_SENDER with status NOT_DOWN. The
                // request targets the same file URI used for the downloaded case.
                if (loadPreview) {
                    aq0.g(uriFromFile, "uri");
                    // newBuilderWithSource takes the Uri itself, not the String form that
                    // setImageURI receives in the downloaded case.
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uriFromFile);
                    requestBuilder.setRequestListener(new BaseRequestListener());
                    ImageRequest request = requestBuilder.build();
                    // Fresco must already be initialized for newDraweeControllerBuilder to hand
                    // back a builder.
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(request);
                    // The view's current controller is handed to the builder before the new
                    // controller replaces it on the view.
                    controllerBuilder.setOldController(holder.rightImage.getController());
                    DraweeController controller = controllerBuilder.build();
                    // Setting the controller starts the load on rightImage and replaces what it
                    // showed before.
                    holder.rightImage.setController(controller);
                }

                if (checkLength) {
                    // The text read back is whatever the case just set, so the check measures the
                    // untruncated rMsg.
                    CharSequence charSequence = holder.typeText.getText();
                    aq0.g(charSequence, "h.replyMessage.text");
                    // The threshold is 25 characters of the text already set on typeText. A
                    // 24-character reply gets the layout's own wrap-content params back.
                    if (charSequence.length() >= 25) {
                        // A 30-character reply takes this branch: MATCH_PARENT width with an end
                        // margin of 42.
                        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMarginEnd takes pixels, so 42 is not scaled by screen density.
                        layoutParams.setMarginEnd(42);
                        holder.mediaLayout.setLayoutParams(layoutParams);
                    } else {
                        // A new params object has zero margins, so a short reply bound after a
                        // long one on the same holder drops the 42 pixel end margin.
                        holder.mediaLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }
        // Every path, including the skipped ones, returns the same Unit.
        return Unit.INSTANCE;

    }
}
