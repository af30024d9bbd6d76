/*
 * Fills the quoted-reply strip of a ReplyViewHolder for one ChatMessage, choosing sender name,
 * icon, label, colours, side line and preview image from the reply's rType. The work runs as a
 * Kotlin SuspendLambda: invoke builds a fresh instance through create, then runs invokeSuspend
 * once, which reads the captured adapter, message, holder and the ChatMessage held in state.
 * invokeSuspend switches on the type, then leaves the switch by labelled breaks that pick one of
 * four tails: the text-length layout step, the Fresco thumbnail request, the side-line background
 * for voice replies, or nothing. The state message, not the bound one, supplies the download
 * status and the fallback sender name.
 */
package app.chat2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Binds the quoted-reply preview of one message into a ReplyViewHolder. It runs as a coroutine
 * body that never suspends and always finishes with Unit.INSTANCE.
 */
public final class ReplyReceiverQuoteBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The adapter supplies the Context through its activity field and the truncate helper used for
     * the media labels.
     */
    public final ReplyReceiverAdapter adapter;
    /**
     * The message whose reply field drives the whole bind; its media field gives the video length
     * and extension.
     */
    public final ChatMessage message;
    /**
     * Its element is cast to ChatMessage only when the body runs, so the value read is whatever
     * the shared Ref holds at that moment.
     */
    public final Ref.ObjectRef state;
    /**
     * Every view change lands on this holder; the body returns nothing else.
     */
    public final ReplyViewHolder holder;

    /**
     * The 2 passed to SuspendLambda is the lambda's arity, matching the two arguments of
     * Function2.
     */
    public ReplyReceiverQuoteBinder(ReplyViewHolder holder, ReplyReceiverAdapter adapter, ChatMessage message, Continuation continuation, Ref.ObjectRef state) {
        super(2, continuation);
        this.adapter = adapter;
        this.message = message;
        this.state = state;
        this.holder = holder;
    }

    /**
     * create ignores obj and builds a new instance with the same holder, adapter, message and
     * state references plus the given continuation, so a change to state.element is still seen by
     * the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplyReceiverAdapter adapter = this.adapter;
        ChatMessage message = this.message;
        Ref.ObjectRef state = this.state;
        return new ReplyReceiverQuoteBinder(holder, adapter, message, continuation, state);
    }

    /**
     * A second argument that is not a Continuation throws ClassCastException in the cast; scope
     * goes to create, which ignores it. Whatever invokeSuspend returns is dropped and Unit is
     * returned instead.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation binds through a new instance made by create, so this instance's fields
        // are never reused across calls.
        ReplyReceiverQuoteBinder binder = (ReplyReceiverQuoteBinder) create(scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        binder.invokeSuspend(result);
        return result;
    }

    /**
     * The argument is never read. All output is side effects on the holder's views, and every path
     * ends at the same return.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The message held in state supplies the fallback sender name and the download state for
        // media replies. It may be null.
        ChatMessage current = (ChatMessage) state.element;
        ReplyReceiverAdapter adapter = this.adapter;
        ChatMessage message = this.message;
        ReplyInfo reply = message.reply;
        StringBuilder sb = new StringBuilder("file://");
        ReplyInfo replyInfo = message.reply;
        Uri uri = Uri.parse(sb.append(replyInfo != null ? replyInfo.rMediaUri : null).toString());
        String type;
        // type is non-null only when reply is non-null, so every case below reads reply's fields
        // without a null check.
        if (reply != null) {
            type = reply.rType;
        } else {
            type = null;
        }
        // Java labelled blocks act as jump targets here: break bind goes straight to the return,
        // break setLine runs the side-line step, break loadThumbnail runs the Fresco request, and
        // a plain break out of the switch runs the length check.
        bind: {
            if (type != null) {
                // Each case constant is the String.hashCode of the label that case compares
                // against. Every case re-checks with equals because different strings can share a
                // hash; a mismatch leaves the holder unchanged.
                int hashCode = type.hashCode();
                ReplyViewHolder holder = this.holder;
                // Colours below are resolved through this Context; the two-argument getColor calls
                // also pass its theme.
                Context context = adapter.activity;
                // media belongs to the bound message and is read only in the two media cases,
                // where it or its fields may be null.
                MediaInfo media = message.media;
                // Java's definite-assignment rule requires both locals to be set on every path
                // that reaches the setLine tail, which is why each voice case assigns them before
                // breaking out.
                View line;
                int lineBackground;
                setLine: {
                    loadThumbnail: {
                        switch (hashCode) {
                            case -2146027922: {
                                // A voice reply shows the mic icon and hides the right image, e.g.
                                // "Voice Message (0:42)". It exits through setLine so the side
                                // line gets its background after the switch.
                                if (!type.equals("VOICE_RECEIVED")) {
                                    break bind;
                                }
                                holder.typeImage.setVisibility(0);
                                holder.rightImage.setVisibility(8);
                                // The received voice case shows reply.name with no fallback, so a
                                // null name leaves senderName showing empty text.
                                String name = reply.name;
                                TextView senderName = holder.senderName;
                                senderName.setText(name);
                                holder.typeImage.setImageResource(R.drawable.mic_ic);
                                holder.typeText.setText("Voice Message (" + reply.vDuration + ')');
                                senderName.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color));
                                // rootView carries the side-line background; voice cases set it
                                // after the switch, every other case sets it inside its own
                                // branch.
                                line = holder.rootView;
                                lineBackground = R.drawable.bg_reply_received_line;
                                break setLine;
                            }
                            case -1008070660: {
                                if (!type.equals("MEDIA_RECEIVED")) {
                                    break bind;
                                }
                                String duration;
                                if (media == null || (duration = media.videoLength) == null) {
                                    // When media or its duration is null, a fixed "1:33" is shown.
                                    duration = "1:33";
                                }
                                String text = reply.rMsg;
                                if (text != null) {
                                    // Reply text with a duration appended, e.g. "clip" becomes
                                    // "clip (0:12)". Only the video branch uses this value; the
                                    // photo branch truncates reply.text again without the
                                    // duration.
                                    text = adapter.truncate(text) + " (" + duration + ')';
                                }
                                // StringsKt.equals with ignoreCase false is null-safe and
                                // case-sensitive: a null media, or an extension of Video, takes
                                // the photo branch.
                                boolean isVideo = StringsKt.equals(media != null ? media.extension : null, "video", false);
                                String name = reply.name;
                                if (isVideo) {
                                    holder.typeImage.setVisibility(0);
                                    holder.rightImage.setVisibility(0);
                                    if (name == null) {
                                        // With no reply name, the name of the state message is
                                        // used instead, and it may still be null.
                                        name = current != null ? current.chatName : null;
                                    }
                                    holder.senderName.setText(name);
                                    holder.typeImage.setImageResource(R.drawable.ic_video_cam);
                                    // A null rMsg shows Video with the duration, e.g. Video (1:33)
                                    // when media has no videoLength.
                                    holder.typeText.setText(text == null ? "Video (" + duration + ')' : text);
                                } else {
                                    holder.typeImage.setVisibility(0);
                                    holder.rightImage.setVisibility(0);
                                    if (name == null) {
                                        name = current != null ? current.chatName : null;
                                    }
                                    holder.senderName.setText(name);
                                    holder.typeImage.setImageResource(R.drawable.ic_photo);
                                    String strTruncate = adapter.truncate(reply.rMsg);
                                    // A null truncation result shows the plain label "Photo".
                                    holder.typeText.setText(strTruncate == null ? "Photo" : strTruncate);
                                }
                                // The colour, side line and download check below are shared by the
                                // video and photo branches.
                                int color = context.getResources().getColor(R.color.wa_reply_received_color, context.getTheme());
                                holder.senderName.setTextColor(color);
                                holder.rootView.setBackgroundResource(R.drawable.bg_reply_received_line);
                                MediaInfo currentMedia;
                                String downloadState;
                                // The download state comes from the state message, not from the
                                // message being bound.
                                if (current != null && (currentMedia = current.media) != null) {
                                    downloadState = currentMedia.mediaStatus;
                                } else {
                                    downloadState = null;
                                }
                                // NOT_DOWN loads the preview through a processed request.
                                // DOWNLOADED sets the file URI directly. Any other state,
                                // including null, clears rightImage.
                                if (Objects.equals(downloadState, "NOT_DOWN")) {
                                    break loadThumbnail;
                                }
                                if (Objects.equals(downloadState, "DOWNLOADED")) {
                                    holder.rightImage.setImageURI(uri.toString());
                                } else {
                                    // The cast selects the String overload for the null argument,
                                    // clearing whatever image the view showed from an earlier
                                    // bind.
                                    holder.rightImage.setImageURI((String) null);
                                }
                                // break bind skips both the thumbnail request and the length
                                // check, so media replies never change replyLayout's params.
                                break bind;
                            }
                            case -1000246635: {
                                if (!type.equals("VOICE_SEND")) {
                                    break bind;
                                }
                                holder.typeImage.setVisibility(0);
                                holder.rightImage.setVisibility(8);
                                TextView senderName = holder.senderName;
                                // Sent replies always show You as the sender; reply.name is not
                                // read.
                                senderName.setText("You");
                                holder.typeImage.setImageResource(R.drawable.mic_ic);
                                holder.typeText.setText("Voice Message (" + reply.vDuration + ')');
                                // Sent replies use app_color with bg_reply_send_line, while
                                // received ones use wa_reply_received_color with
                                // bg_reply_received_line.
                                senderName.setTextColor(context.getResources().getColor(R.color.app_color, context.getTheme()));
                                line = holder.rootView;
                                lineBackground = R.drawable.bg_reply_send_line;
                                break setLine;
                            }
                            // Emoji, Urdu and reply messages are text: quoted as RECEIVED and
                            // SEND are.
                            case 1573096362:
                            case 1575246826:
                            case 790852534:
                            case -26093087: {
                                // One equals test per string covers all four case labels together,
                                // so any of those four hashes lands here but only an exact string
                                // passes.
                                if (!type.equals("RECEIVED") && !type.equals("RECEIVE_EMOJI") && !type.equals("RECEIVE_URDU") && !type.equals("REPLY_RECEIVED")) {
                                    break bind;
                                }
                                holder.rightImage.setVisibility(8);
                                holder.typeImage.setVisibility(8);
                                String name = reply.name;
                                TextView senderName = holder.senderName;
                                senderName.setText(name);
                                senderName.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color, context.getTheme()));
                                holder.rootView.setBackgroundResource(R.drawable.bg_reply_received_line);
                                // rMsg is set without truncation; a null rMsg gives empty text,
                                // which the length check then counts as 0 characters.
                                holder.typeText.setText(reply.rMsg);
                                // Plain text replies fall through to the length check after the
                                // switch.
                                break;
                            }
                            case -2079200081:
                            case -1452063163:
                            case -34565155:
                            case 2541448:
                                // Same tail as the received text case but with You, app_color and
                                // the send line; the mismatch path after this if ends the bind.
                                if (type.equals("SEND") || type.equals("SEND_EMOJI") || type.equals("SEND_URDU") || type.equals("REPLY_SEND")) {
                                    holder.rightImage.setVisibility(8);
                                    holder.typeImage.setVisibility(8);
                                    TextView senderName = holder.senderName;
                                    senderName.setText("You");
                                    holder.typeText.setText(reply.rMsg);
                                    senderName.setTextColor(context.getResources().getColor(R.color.app_color, context.getTheme()));
                                    holder.rootView.setBackgroundResource(R.drawable.bg_reply_send_line);
                                    break;
                                }
                                break bind;
                            case 810028816: {
                                if (!type.equals("MEDIA_SENDER")) {
                                    break bind;
                                }
                                String duration;
                                // The sent media case repeats the received one's duration fallback
                                // and duration-suffixed text.
                                if (media == null || (duration = media.videoLength) == null) {
                                    duration = "1:33";
                                }
                                String text = reply.rMsg;
                                if (text != null) {
                                    text = adapter.truncate(text) + " (" + duration + ')';
                                }
                                TextView senderName;
                                // Objects.equals is exact and null-safe like StringsKt.equals
                                // above, so both media cases pick video only for the lowercase
                                // extension video.
                                if (media != null && Objects.equals(media.extension, "video")) {
                                    holder.typeImage.setVisibility(0);
                                    holder.rightImage.setVisibility(0);
                                    // senderName is assigned in both branches so the colour call
                                    // after the if can use it.
                                    senderName = holder.senderName;
                                    senderName.setText("You");
                                    holder.typeImage.setImageResource(R.drawable.ic_video_cam);
                                    holder.typeText.setText(text == null ? "Video (" + duration + ')' : text);
                                } else {
                                    holder.typeImage.setVisibility(0);
                                    holder.rightImage.setVisibility(0);
                                    senderName = holder.senderName;
                                    senderName.setText("You");
                                    holder.typeImage.setImageResource(R.drawable.ic_photo);
                                    String strTruncate2 = adapter.truncate(reply.rMsg);
                                    holder.typeText.setText(strTruncate2 == null ? "Photo" : strTruncate2);
                                }
                                senderName.setTextColor(context.getResources().getColor(R.color.app_color, context.getTheme()));
                                holder.rootView.setBackgroundResource(R.drawable.bg_reply_send_line);
                                MediaInfo currentMedia;
                                String downloadState;
                                // As in the received case, the status comes from state's message,
                                // so a null state element clears the preview.
                                if (current != null && (currentMedia = current.media) != null) {
                                    downloadState = currentMedia.mediaStatus;
                                } else {
                                    downloadState = null;
                                }
                                if (Objects.equals(downloadState, "NOT_DOWN")) {
                                    break loadThumbnail;
                                }
                                if (Objects.equals(downloadState, "DOWNLOADED")) {
                                    holder.rightImage.setImageURI(uri.toString());
                                } else {
                                    holder.rightImage.setImageURI((String) null);
                                }
                                break bind;
                            }
                            default:
                                // Unknown types bind nothing, so the holder keeps the content of
                                // its last use.
                                break bind;
                        }
                        // Plain text replies: long texts get a full-width layout with a start margin
                        CharSequence text = holder.typeText.getText();
                        // Texts of 25 characters or more get new params with a 42 px start margin.
                        // Shorter texts get the layout's own wrap-content params back.
                        if (text.length() >= 25) {
                            // A 30-character text takes this branch: full width through
                            // MATCH_PARENT plus a start margin of 42 pixels.
                            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMarginStart(42);
                            holder.replyLayout.setLayoutParams(params);
                        } else {
                            // A new params object has zero margins, so a holder that earlier got
                            // the 42 pixel margin loses it when rebound with a short text.
                            holder.replyLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        // Without this break the two text cases would fall through into the Fresco
                        // request below.
                        break bind;
                    }
                    // Media not downloaded yet: load the preview through a processed image request
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                    requestBuilder.setRequestListener(new BaseRequestListener());
                    ImageRequest request = requestBuilder.build();
                    // Fresco must already be initialized for newDraweeControllerBuilder to hand
                    // back a builder.
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(request);
                    // The view's current controller is passed along as the old controller when the
                    // new one is built.
                    controllerBuilder.setOldController(holder.rightImage.getController());
                    DraweeController controller = controllerBuilder.build();
                    // Setting the controller on rightImage starts the load and replaces what the
                    // view showed before.
                    holder.rightImage.setController(controller);
                    break bind;
                }
                // Only the two voice cases reach this line. Each has chosen the received or sent
                // line drawable.
                line.setBackgroundResource(lineBackground);
            }
        }
        // Unit is the coroutine result; invoke drops it anyway.
        return Unit.INSTANCE;
    }
}
