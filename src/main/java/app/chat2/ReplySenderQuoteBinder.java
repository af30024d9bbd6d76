/*
 * Fills a chat row's quoted-reply strip from one ChatMessage, run as a coroutine body. invoke
 * makes a fresh instance through create and calls invokeSuspend once with Unit, and every path of
 * that method returns Unit without suspending. invokeSuspend hashes the reply's type into a
 * switch, and each matching case sets the holder's icon, thumbnail visibility, sender text and
 * color, accent line and preview text. Only the two media cases load the right-hand thumbnail,
 * from a file uri built from the reply's media path; the download state in the shared ref picks a
 * Fresco controller or a direct uri. The color lookups read the adapter's activity, so it must be
 * set before the body runs.
 */
package app.chat2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import androidx.core.content.ContextCompat;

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
 * Binds the quoted-reply preview of message into holder, choosing the layout from
 * message.reply.type. state holds the ChatMessage whose media download state decides how the
 * right-hand thumbnail loads.
 */
public final class ReplySenderQuoteBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by reference with the creator and with every copy made by create. Its element is read
     * only when the body runs, so whatever is stored before then decides the thumbnail. It must
     * hold a ChatMessage or null, or the cast in invokeSuspend throws.
     */
    public final Ref.ObjectRef state;
    /**
     * Supplies the activity used for every resource and color lookup, and the shortenPreview
     * helper used by the media previews.
     */
    public final ReplySenderAdapter adapter;
    /**
     * The message whose reply is quoted; its own text, number, chat name, media and opened-media
     * fields also feed some branches.
     */
    public final ChatMessage message;
    /**
     * The views written by the body; nothing here resets them, so each run overlays the previous
     * binding.
     */
    public final ReplySenderViewHolder holder;
    /**
     * The arity 2 passed to super matches Function2. The arguments come in a different order from
     * the fields: holder, adapter, message, continuation, then the shared ref.
     */
    public ReplySenderQuoteBinder(ReplySenderViewHolder replySenderViewHolder, ReplySenderAdapter replySenderAdapter, ChatMessage chatMessage, Continuation continuation, Ref.ObjectRef mutableRef) {
        super(2, continuation);
        this.adapter = replySenderAdapter;
        this.message = chatMessage;
        this.state = mutableRef;
        this.holder = replySenderViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh binder over the same holder, adapter, message and state; the first
        // argument is not used.
        return new ReplySenderQuoteBinder(this.holder, this.adapter, this.message, continuation, this.state);
    }

    /**
     * obj must be a CoroutineScope and obj2 a Continuation, or the casts throw ClassCastException.
     * The value returned by invokeSuspend is ignored and Unit is always returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance, so running the body never changes this one.
        ReplySenderQuoteBinder binder = (ReplySenderQuoteBinder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Passing Unit as the result means throwOnFailure never throws on this path.
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when obj is a failed Result, before any view is written, so a resume carrying
        // an error binds nothing.
        ResultKt.throwOnFailure(obj);
        // Read once before any branch; only the thumbnail step in the two media branches uses it,
        // and a null value skips that step.
        ChatMessage state = (ChatMessage) this.state.element;
        ReplySenderAdapter replySenderAdapter = this.adapter;
        // Throws NullPointerException at once when the adapter is null, so no branch starts
        // without one.
        replySenderAdapter.getClass();
        ChatMessage m = this.message;
        ReplyInfo reply = m.reply;
        Uri uri = Uri.parse("file://" + ((reply != null ? reply.rMediaUri : null)));
        String type = reply != null ? reply.rType : null;
        // A null reply or reply type binds nothing. Views a branch does not set keep whatever the
        // holder showed before.
        if (type != null) {
            // Each case still checks equals, because different strings can share a hash code. A
            // type that matches no case, or a hash match whose equals fails, returns without
            // binding.
            switch (type.hashCode()) {
                // Every case reads reply's fields without a null check, because type is non-null
                // only when reply is.
                case -2146027922:
                    if (type.equals("VOICE_RECEIVED")) {
                        ReplySenderViewHolder h = this.holder;
                        h.typeImage.setVisibility(View.VISIBLE);
                        h.rightImage.setVisibility(View.GONE);
                        // The reply's sender name falls back to the message's number when missing.
                        String senderName = reply.name;
                        if (senderName == null) {
                            senderName = m.phone;
                        }
                        h.senderNameText.setText(senderName);
                        // Voice layouts hide the thumbnail and show only the mic icon. No color
                        // filter is set here, so a tint applied by an earlier media binding of
                        // this holder stays on the icon.
                        h.typeImage.setImageResource(R.drawable.mic_ic);
                        // A null duration is printed as "null"; "0:12" gives "Voice Message
                        // (0:12)".
                        String voiceText = "Voice Message (" + reply.vDuration + ")";
                        h.typeText.setText(voiceText);
                        TextView textView = h.senderNameText;
                        Context context = replySenderAdapter.activity;
                        // Received layouts color the sender name with the themed received color
                        // and draw the received accent line.
                        textView.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color, context.getTheme()));
                        View view = h.viewLayout;
                        view.setBackgroundResource(R.drawable.bg_reply_received_line);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case -1576198754:
                    if (type.equals("OPENED_SEND")) {
                        // This branch sets neither the sender name text nor its color, so both
                        // keep what the holder last showed.
                        ReplySenderViewHolder h = this.holder;
                        // The caption is the message's own text, not the reply's text.
                        String caption = m.message;
                        h.viewLayout.setBackgroundResource(R.drawable.bg_reply_send_line);
                        View view = h.viewLayout;
                        view.setBackgroundResource(R.drawable.bg_reply_send_line);
                        ImageView imageView = h.typeImage;
                        imageView.setVisibility(View.VISIBLE);
                        // rightImage is made visible but no media step runs here, so it keeps
                        // whatever image it last had.
                        h.rightImage.setVisibility(View.VISIBLE);
                        // The one-time image icon is not tinted, unlike the not-opened icon in
                        // OPENED_RECEIVE.
                        imageView.setImageResource(R.drawable.ic_one_time_img);
                        // Only an opened-media type of "image" shows the caption, or "Photo"
                        // without one. Any other type, including a null openedMedia, shows
                        // "Video".
                        OpenedMediaInfo opened = m.opened;
                        String openedType = opened != null ? opened.mediaType : null;
                        if (aq0.b(openedType, "image")) {
                            if (caption == null) {
                                caption = "Photo";
                            }
                            h.typeText.setText(caption);
                        } else {
                            h.typeText.setText("Video");
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case -1008070660:
                    // Both layouts write the sender name with the number fallback. After the
                    // layout step they share the received color, the accent line and the thumbnail
                    // logic.
                    if (type.equals("MEDIA_RECEIVED")) {
                        MediaInfo media = m.media;
                        String mediaDuration;
                        // Falls back to the fixed "1:33" when the message has no media or no
                        // duration.
                        String duration = (media == null || (mediaDuration = media.videoLength) == null) ? "1:33" : mediaDuration;
                        String preview = reply.rMsg;
                        if (preview != null) {
                            // With duration "0:45", the result is the shortened reply text
                            // followed by " (0:45)". A null reply text stays null and gets a
                            // default text later.
                            preview = replySenderAdapter.shortenPreview(preview) + " (" + duration + ")";
                        }
                        String mediaType = media != null ? media.extension : null;
                        // The video/photo choice follows the message's own media mime type, not
                        // the reply.
                        boolean isVideo = StringsKt.equals(mediaType, "video", false);
                        // ignoreCase false makes the match exact and null-safe: a null extension,
                        // a missing media or "VIDEO" all take the photo layout.
                        ReplySenderViewHolder h = this.holder;
                        if (isVideo) {
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            String senderName = reply.name;
                            if (senderName == null) {
                                senderName = m.phone;
                            }
                            h.senderNameText.setText(senderName);
                            ImageView imageView2 = h.typeImage;
                            imageView2.setImageResource(R.drawable.video_cam);
                            Context context2 = replySenderAdapter.activity;
                            // SRC_IN tints the camera icon so only its shape shows, in the icon
                            // color.
                            int iconColor = ContextCompat.getColor(context2, R.color.wa_icon_color);
                            imageView2.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                            if (preview == null) {
                                // With no reply text and no media duration this reads "Video
                                // (1:33)".
                                preview = "Video (" + duration + ")";
                            }
                            h.typeText.setText(preview);
                        } else {
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            String senderName = reply.name;
                            if (senderName == null) {
                                senderName = m.phone;
                            }
                            h.senderNameText.setText(senderName);
                            h.typeImage.setImageResource(R.drawable.ic_photo);
                            // The photo layout drops the preview built above and uses the
                            // shortened reply text without a duration.
                            preview = replySenderAdapter.shortenPreview(reply.rMsg);
                            if (preview == null) {
                                preview = "Photo";
                            }
                            h.typeText.setText(preview);
                        }
                        TextView textView2 = h.senderNameText;
                        Context context4 = replySenderAdapter.activity;
                        int color = context4.getResources().getColor(R.color.wa_reply_received_color, context4.getTheme());
                        textView2.setTextColor(color);
                        View view2 = h.viewLayout;
                        view2.setBackgroundResource(R.drawable.bg_reply_received_line);
                        // This reuses the media local to hold state's media. "NOT_DOWN" loads
                        // through a controller, "DOWNLOADED" sets the file uri directly, and any
                        // other value, or a null state, leaves rightImage as it was.
                        String downloadState = (state == null || (media = state.media) == null) ? null : media.mediaStatus;
                        if (aq0.b(downloadState, "NOT_DOWN")) {
                            // Not downloaded yet: load the preview through a Fresco controller
                            aq0.g(uri, "uri");
                            // The request takes the file uri; BaseRequestListener has empty
                            // callbacks, so nothing hears about the load.
                            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                            requestBuilder.setRequestListener(new BaseRequestListener());
                            ImageRequest request = requestBuilder.build();
                            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                            controllerBuilder.setImageRequest(request);
                            // Handing over the current controller lets Fresco reuse it for this
                            // view instead of starting over, which matters as rows are recycled.
                            controllerBuilder.setOldController(h.rightImage.getController());
                            DraweeController controller = controllerBuilder.build();
                            h.rightImage.setController(controller);
                        } else if (aq0.b(downloadState, "DOWNLOADED")) {
                            // Only the string form of the same file uri is passed here, with no
                            // request or listener.
                            h.rightImage.setImageURI(uri.toString());
                        }
                    }
                    return Unit.INSTANCE;
                case -1000246635:
                    // Sets only the sender name color, not its text, with the untinted mic icon
                    // and the send accent line.
                    if (type.equals("VOICE_SEND")) {
                        ReplySenderViewHolder h = this.holder;
                        h.typeImage.setVisibility(View.VISIBLE);
                        h.rightImage.setVisibility(View.GONE);
                        Context context5 = replySenderAdapter.activity;
                        // This color lookup passes no theme, unlike the received branches.
                        h.senderNameText.setTextColor(context5.getResources().getColor(R.color.app_color));
                        View view3 = h.viewLayout;
                        view3.setBackgroundResource(R.drawable.bg_reply_send_line);
                        h.typeImage.setImageResource(R.drawable.mic_ic);
                        String voiceText = "Voice Message (" + reply.vDuration + ")";
                        h.typeText.setText(voiceText);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case -557192979:
                    if (type.equals("OPENED_RECEIVE")) {
                        ReplySenderViewHolder h = this.holder;
                        // This branch names the message's own sender, its name or else its number,
                        // rather than the reply's sender.
                        String caption = m.message;
                        String number = m.phone;
                        TextView textView3 = h.senderNameText;
                        String name = m.chatName;
                        if (name == null) {
                            name = number;
                        }
                        textView3.setText(name);
                        View view4 = h.viewLayout;
                        view4.setBackgroundResource(R.drawable.bg_reply_received_line);
                        // The second call replaces the first, so the send-line background is the
                        // one shown.
                        view4.setBackgroundResource(R.drawable.bg_reply_send_line);
                        ImageView imageView3 = h.typeImage;
                        imageView3.setVisibility(View.VISIBLE);
                        h.rightImage.setVisibility(View.VISIBLE);
                        // The not-opened icon is tinted like the video camera icon, and the
                        // caption rule matches OPENED_SEND.
                        imageView3.setImageResource(R.drawable.not_opened);
                        Context context = replySenderAdapter.activity;
                        int iconColor = ContextCompat.getColor(context, R.color.wa_icon_color);
                        imageView3.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                        OpenedMediaInfo opened2 = m.opened;
                        String openedType2 = opened2 != null ? opened2.mediaType : null;
                        if (aq0.b(openedType2, "image")) {
                            if (caption == null) {
                                caption = "Photo";
                            }
                            h.typeText.setText(caption);
                        } else {
                            h.typeText.setText("Video");
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                // Emoji, Urdu and reply messages are text: quoted as RECEIVED and SEND are.
                case 1573096362:
                case 1575246826:
                case 790852534:
                case -26093087:
                    // All four labels lead to the same test against all four strings, so their
                    // order does not matter.
                    if (type.equals("RECEIVED") || type.equals("RECEIVE_EMOJI") || type.equals("RECEIVE_URDU") || type.equals("REPLY_RECEIVED")) {
                        ReplySenderViewHolder h = this.holder;
                        // Plain text quotes hide both images and show only the name, color, accent
                        // line and text.
                        h.rightImage.setVisibility(View.GONE);
                        h.typeImage.setVisibility(View.GONE);
                        String senderName = reply.name;
                        if (senderName == null) {
                            senderName = m.phone;
                        }
                        h.senderNameText.setText(senderName);
                        TextView textView4 = h.senderNameText;
                        Context context6 = replySenderAdapter.activity;
                        textView4.setTextColor(context6.getResources().getColor(R.color.wa_reply_received_color, context6.getTheme()));
                        View view5 = h.viewLayout;
                        view5.setBackgroundResource(R.drawable.bg_reply_received_line);
                        // A null reply text shows as empty, so getText below still returns a
                        // non-null value.
                        h.typeText.setText(reply.rMsg);
                        // Long reply text: stretch the reply layout and keep a margin at its end
                        CharSequence text = h.typeText.getText();
                        aq0.g(text, "h.replyMessage.text");
                        // Only texts of 25 or more characters replace the layout params, with an
                        // end margin of 42 pixels. Shorter texts leave the params the holder
                        // already had.
                        if (text.length() >= 25) {
                            // The new params are LinearLayout ones with MATCH_PARENT width and
                            // WRAP_CONTENT height. A 30-character text gets them; a 24-character
                            // one does not. The margin is in raw pixels, so its size on screen
                            // changes with screen density.
                            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMarginEnd(42);
                            h.replyLayout.setLayoutParams(layoutParams);
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case -2079200081:
                case -1452063163:
                case -34565155:
                case 2541448:
                    if (type.equals("SEND") || type.equals("SEND_EMOJI") || type.equals("SEND_URDU") || type.equals("REPLY_SEND")) {
                        // Sent text quotes set no sender name text; only its color changes, to the
                        // app color.
                        ReplySenderViewHolder h = this.holder;
                        h.rightImage.setVisibility(View.GONE);
                        h.typeImage.setVisibility(View.GONE);
                        // The text is set first and read back below for the length rule; a null
                        // reply text reads back as empty.
                        h.typeText.setText(reply.rMsg);
                        Context context7 = replySenderAdapter.activity;
                        h.senderNameText.setTextColor(context7.getResources().getColor(R.color.app_color, context7.getTheme()));
                        View view6 = h.viewLayout;
                        view6.setBackgroundResource(R.drawable.bg_reply_send_line);
                        // Long reply text: stretch the reply layout and keep a margin at its end
                        CharSequence text = h.typeText.getText();
                        aq0.g(text, "h.replyMessage.text");
                        // Same 25-character rule and 42-pixel end margin as the received text
                        // branch.
                        if (text.length() >= 25) {
                            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMarginEnd(42);
                            h.replyLayout.setLayoutParams(layoutParams);
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 810028816:
                    // The video layout here uses the app color and send line, and the photo layout
                    // sets the same before its icon.
                    if (type.equals("MEDIA_SENDER")) {
                        MediaInfo media2 = m.media;
                        String mediaType2 = media2 != null ? media2.extension : null;
                        // Unlike MEDIA_RECEIVED, this branch sets no sender name text, and only
                        // the video layout computes a duration.
                        if (StringsKt.equals(mediaType2, "video", false)) {
                            String mediaDuration2;
                            // Same fallback as MEDIA_RECEIVED: no media or no length gives "1:33".
                            String duration2 = (media2 == null || (mediaDuration2 = media2.videoLength) == null) ? "1:33" : mediaDuration2;
                            String preview2 = reply.rMsg;
                            if (preview2 != null) {
                                // Reply text "Look" with a length of "0:10" gives the shortened
                                // text followed by " (0:10)".
                                preview2 = replySenderAdapter.shortenPreview(preview2) + " (" + duration2 + ")";
                            }
                            ReplySenderViewHolder h = this.holder;
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            ImageView imageView4 = h.typeImage;
                            imageView4.setImageResource(R.drawable.video_cam);
                            Context context8 = replySenderAdapter.activity;
                            int iconColor = ContextCompat.getColor(context8, R.color.wa_icon_color);
                            imageView4.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                            if (preview2 == null) {
                                preview2 = "Video (" + duration2 + ")";
                            }
                            h.typeText.setText(preview2);
                            Context context10 = replySenderAdapter.activity;
                            int color2 = context10.getResources().getColor(R.color.app_color, context10.getTheme());
                            h.senderNameText.setTextColor(color2);
                            View view7 = h.viewLayout;
                            view7.setBackgroundResource(R.drawable.bg_reply_send_line);
                        } else {
                            ReplySenderViewHolder h = this.holder;
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            Context context11 = replySenderAdapter.activity;
                            // Passes no theme, unlike the video layout above.
                            int color3 = context11.getResources().getColor(R.color.app_color);
                            h.senderNameText.setTextColor(color3);
                            View view8 = h.viewLayout;
                            view8.setBackgroundResource(R.drawable.bg_reply_send_line);
                            h.typeImage.setImageResource(R.drawable.ic_photo);
                            // No duration is added for photos; a null result shows "Photo".
                            String photoText = replySenderAdapter.shortenPreview(reply.rMsg);
                            if (photoText == null) {
                                photoText = "Photo";
                            }
                            h.typeText.setText(photoText);
                        }
                        // h2 is the same holder, named again because each layout's h lives only
                        // inside its own block.
                        ReplySenderViewHolder h2 = this.holder;
                        // The thumbnail step runs after both layouts and follows the same
                        // download-state rule as in MEDIA_RECEIVED.
                        String downloadState2 = (state == null || (media2 = state.media) == null) ? null : media2.mediaStatus;
                        if (aq0.b(downloadState2, "NOT_DOWN")) {
                            // Not downloaded yet: load the preview through a Fresco controller
                            aq0.g(uri, "uri");
                            ImageRequestBuilder requestBuilder2 = ImageRequestBuilder.newBuilderWithSource(uri);
                            requestBuilder2.setRequestListener(new BaseRequestListener());
                            ImageRequest request2 = requestBuilder2.build();
                            PipelineDraweeControllerBuilder controllerBuilder2 = Fresco.newDraweeControllerBuilder();
                            controllerBuilder2.setImageRequest(request2);
                            controllerBuilder2.setOldController(h2.rightImage.getController());
                            DraweeController controller2 = controllerBuilder2.build();
                            h2.rightImage.setController(controller2);
                        } else if (aq0.b(downloadState2, "DOWNLOADED")) {
                            h2.rightImage.setImageURI(uri.toString());
                        }
                    }
                    return Unit.INSTANCE;
                // Hash codes not listed here return without touching the holder.
                default:
                    return Unit.INSTANCE;
            }
        }
        // Reached only when reply or its type is null.
        return Unit.INSTANCE;
    }
}
