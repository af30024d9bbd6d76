package app.chat2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import androidx.camera.extensions.internal.sessionprocessor.f_2;

import app.model.ChatMessage;
import app.model.MediaInfo;
import app.model.MediaInfo2;
import app.model.OpenedMediaInfo;
import s5.c_2;
import ub.s_2;
import x0.d_2;

/**
 * Binds the quoted-reply preview of message into holder, choosing the layout from
 * message.reply.type. state.x holds the ChatMessage whose media download state decides how the
 * right-hand thumbnail loads.
 */
public final class ReplyMessageBinder extends gb.g_2 implements lb.p_2 {
    public final mb.m_2 state;
    public final SentMessageAdapter adapter;
    public final ChatMessage message;
    public final ReplySenderViewHolder holder;
    public ReplyMessageBinder(ReplySenderViewHolder replySenderViewHolder, SentMessageAdapter sentMessageAdapter, ChatMessage chatMessage, eb.e_2 continuation, mb.m_2 mutableRef) {
        super(continuation);
        this.adapter = sentMessageAdapter;
        this.message = chatMessage;
        this.state = mutableRef;
        this.holder = replySenderViewHolder;
    }

    @Override
    public final eb.e_2 a(Object obj, eb.e_2 continuation) {
        // Builds a fresh binder over the same holder, adapter, message and state; the first
        // argument is not used.
        return new ReplyMessageBinder(this.holder, this.adapter, this.message, continuation, this.state);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // Each call runs on a new instance, so running the body never changes this one.
        ReplyMessageBinder replyMessageBinder = (ReplyMessageBinder) a((s_2) obj, (eb.e_2) obj2);
        bb.i_2 unit = bb.i_2.a;
        replyMessageBinder.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        f_2.j(obj);
        // Read once before any branch; only the thumbnail step in the two media branches uses it,
        // and a null value skips that step.
        ChatMessage state = (ChatMessage) this.state.x;
        SentMessageAdapter sentMessageAdapter = this.adapter;
        sentMessageAdapter.getClass();
        ChatMessage m = this.message;
        MediaInfo2 mediaUri = m.reply;
        Uri uri = Uri.parse("file://" + ((mediaUri != null ? mediaUri.path : null)));
        String type = mediaUri != null ? mediaUri.type : null;
        // A null reply or reply type binds nothing. Views a branch does not set keep whatever the
        // holder showed before.
        if (type != null) {
            // Each case still checks equals, because different strings can share a hash code. A
            // type that matches no case, or a hash match whose equals fails, returns without
            // binding.
            switch (type.hashCode()) {
                case -2146027922:
                    if (type.equals("VOICE_RECEIVED")) {
                        ReplySenderViewHolder h = this.holder;
                        h.typeImage.setVisibility(View.VISIBLE);
                        h.rightImage.setVisibility(View.GONE);
                        // The reply's sender name falls back to the message's number when missing.
                        String senderName = mediaUri.senderName;
                        if (senderName == null) {
                            senderName = m.number;
                        }
                        h.senderNameText.setText(senderName);
                        h.typeImage.setImageResource(R.drawable.mic_ic);
                        // A null duration is printed as "null"; "0:12" gives "Voice Message
                        // (0:12)".
                        String voiceText = "Voice Message (" + mediaUri.duration + ")";
                        h.typeText.setText(voiceText);
                        TextView textView = h.senderNameText;
                        Context context = sentMessageAdapter.activity;
                        textView.setTextColor(context.getResources().getColor(R.color.wa_reply_received_color, context.getTheme()));
                        View view = h.viewLayout;
                        view.setBackgroundResource(R.drawable.bg_reply_received_line);
                        return bb.i_2.a;
                    }
                    return bb.i_2.a;
                case -1576198754:
                    if (type.equals("OPENED_SEND")) {
                        ReplySenderViewHolder h = this.holder;
                        String caption = m.caption;
                        h.viewLayout.setBackgroundResource(R.drawable.bg_reply_send_line);
                        View view = h.viewLayout;
                        view.setBackgroundResource(R.drawable.bg_reply_send_line);
                        ImageView imageView = h.typeImage;
                        imageView.setVisibility(View.VISIBLE);
                        h.rightImage.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ic_one_time_img);
                        // Only an opened-media type of "image" shows the caption, or "Photo"
                        // without one. Any other type, including a null openedMedia, shows
                        // "Video".
                        OpenedMediaInfo infoType = m.openedMedia;
                        String x = infoType != null ? infoType.type : null;
                        if (aq0.b(x, "image")) {
                            if (caption == null) {
                                caption = "Photo";
                            }
                            h.typeText.setText(caption);
                        } else {
                            h.typeText.setText("Video");
                        }
                        return bb.i_2.a;
                    }
                    return bb.i_2.a;
                case -1008070660:
                    if (type.equals("MEDIA_RECEIVED")) {
                        MediaInfo media = m.media;
                        String mediaDuration;
                        // Falls back to the fixed "1:33" when the message has no media or no
                        // duration.
                        String duration = (media == null || (mediaDuration = media.duration) == null) ? "1:33" : mediaDuration;
                        String preview = mediaUri.text;
                        if (preview != null) {
                            // With duration "0:45", the result is the shortened reply text
                            // followed by " (0:45)". A null reply text stays null and gets a
                            // default text later.
                            preview = sentMessageAdapter.shortenPreview(preview) + " (" + duration + ")";
                        }
                        String mediaType = media != null ? media.mimeType : null;
                        // The video/photo choice follows the message's own media mime type, not
                        // the reply.
                        boolean isVideo = tb.g_2.x0(mediaType, "video", false);
                        ReplySenderViewHolder h = this.holder;
                        if (isVideo) {
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            String senderName = mediaUri.senderName;
                            if (senderName == null) {
                                senderName = m.number;
                            }
                            h.senderNameText.setText(senderName);
                            ImageView imageView2 = h.typeImage;
                            imageView2.setImageResource(R.drawable.video_cam);
                            Context context2 = sentMessageAdapter.activity;
                            Object lock = b1.e_2.a_3;
                            int iconColor = c1.d_2.a(context2, R.color.wa_icon_color);
                            imageView2.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                            if (preview == null) {
                                preview = "Video (" + duration + ")";
                            }
                            h.typeText.setText(preview);
                        } else {
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            String senderName = mediaUri.senderName;
                            if (senderName == null) {
                                senderName = m.number;
                            }
                            h.senderNameText.setText(senderName);
                            h.typeImage.setImageResource(R.drawable.ic_photo);
                            // The photo layout drops the preview built above and uses the
                            // shortened reply text without a duration.
                            preview = sentMessageAdapter.shortenPreview(mediaUri.text);
                            if (preview == null) {
                                preview = "Photo";
                            }
                            h.typeText.setText(preview);
                        }
                        TextView textView2 = h.senderNameText;
                        Context context4 = sentMessageAdapter.activity;
                        int color = context4.getResources().getColor(R.color.wa_reply_received_color, context4.getTheme());
                        textView2.setTextColor(color);
                        View view2 = h.viewLayout;
                        view2.setBackgroundResource(R.drawable.bg_reply_received_line);
                        // This reuses the media local to hold state.x's media. "NOT_DOWN" loads
                        // through a controller, "DOWNLOADED" sets the file uri directly, and any
                        // other value, or a null state, leaves rightImage as it was.
                        String rightImg = (state == null || (media = state.media) == null) ? null : media.downloadState;
                        if (aq0.b(rightImg, "NOT_DOWN")) {
                            // Not downloaded yet: load the preview through a Fresco controller
                            aq0.g(uri, "uri");
                            q6.d_2 requestBuilder = q6.d_2.b(uri);
                            requestBuilder.k = new p6.a_2();
                            q6.c_2 request = requestBuilder.a();
                            w5.f_2 controllerBuilder = s5.b_2.j();
                            controllerBuilder.d = request;
                            controllerBuilder.g = h.rightImage.getController();
                            c_2 controller = controllerBuilder.a();
                            h.rightImage.setController(controller);
                        } else if (aq0.b(rightImg, "DOWNLOADED")) {
                            h.rightImage.setImageURI(uri.toString());
                        }
                    }
                    return bb.i_2.a;
                case -1000246635:
                    if (type.equals("VOICE_SEND")) {
                        ReplySenderViewHolder h = this.holder;
                        h.typeImage.setVisibility(View.VISIBLE);
                        h.rightImage.setVisibility(View.GONE);
                        Context context5 = sentMessageAdapter.activity;
                        h.senderNameText.setTextColor(context5.getResources().getColor(R.color.app_color));
                        View view3 = h.viewLayout;
                        view3.setBackgroundResource(R.drawable.bg_reply_send_line);
                        h.typeImage.setImageResource(R.drawable.mic_ic);
                        String voiceText = "Voice Message (" + mediaUri.duration + ")";
                        h.typeText.setText(voiceText);
                        return bb.i_2.a;
                    }
                    return bb.i_2.a;
                case -557192979:
                    if (type.equals("OPENED_RECEIVE")) {
                        ReplySenderViewHolder h = this.holder;
                        // This branch names the message's own sender, its name or else its number,
                        // rather than the reply's sender.
                        String caption = m.caption;
                        String number = m.number;
                        TextView textView3 = h.senderNameText;
                        String name = m.name;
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
                        imageView3.setImageResource(R.drawable.not_opened);
                        Context context = sentMessageAdapter.activity;
                        Object lock = b1.e_2.a_3;
                        int iconColor = c1.d_2.a(context, R.color.wa_icon_color);
                        imageView3.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                        OpenedMediaInfo infoType2 = m.openedMedia;
                        String x2 = infoType2 != null ? infoType2.type : null;
                        if (aq0.b(x2, "image")) {
                            if (caption == null) {
                                caption = "Photo";
                            }
                            h.typeText.setText(caption);
                        } else {
                            h.typeText.setText("Video");
                        }
                        return bb.i_2.a;
                    }
                    return bb.i_2.a;
                case -26093087:
                    if (type.equals("RECEIVED")) {
                        ReplySenderViewHolder h = this.holder;
                        h.rightImage.setVisibility(View.GONE);
                        h.typeImage.setVisibility(View.GONE);
                        String senderName = mediaUri.senderName;
                        if (senderName == null) {
                            senderName = m.number;
                        }
                        h.senderNameText.setText(senderName);
                        TextView textView4 = h.senderNameText;
                        Context context6 = sentMessageAdapter.activity;
                        textView4.setTextColor(context6.getResources().getColor(R.color.wa_reply_received_color, context6.getTheme()));
                        View view5 = h.viewLayout;
                        view5.setBackgroundResource(R.drawable.bg_reply_received_line);
                        // A null reply text shows as empty, so getText below still returns a
                        // non-null value.
                        h.typeText.setText(mediaUri.text);
                        // Long reply text: stretch the reply layout and keep a margin at its end
                        CharSequence text = h.typeText.getText();
                        aq0.g(text, "h.replyMessage.text");
                        // Only texts of 25 or more characters replace the layout params, with an
                        // end margin of 42 pixels. Shorter texts leave the params the holder
                        // already had.
                        if (text.length() >= 25) {
                            ViewGroup.MarginLayoutParams layoutParams = new d_2(-1);
                            layoutParams.setMarginEnd(42);
                            h.replyLayout.setLayoutParams(layoutParams);
                        }
                        return bb.i_2.a;
                    }
                    return bb.i_2.a;
                case 2541448:
                    if (type.equals("SEND")) {
                        ReplySenderViewHolder h = this.holder;
                        h.rightImage.setVisibility(View.GONE);
                        h.typeImage.setVisibility(View.GONE);
                        h.typeText.setText(mediaUri.text);
                        Context context7 = sentMessageAdapter.activity;
                        h.senderNameText.setTextColor(context7.getResources().getColor(R.color.app_color, context7.getTheme()));
                        View view6 = h.viewLayout;
                        view6.setBackgroundResource(R.drawable.bg_reply_send_line);
                        // Long reply text: stretch the reply layout and keep a margin at its end
                        CharSequence text = h.typeText.getText();
                        aq0.g(text, "h.replyMessage.text");
                        // Same 25-character rule and 42-pixel end margin as the received text
                        // branch.
                        if (text.length() >= 25) {
                            ViewGroup.MarginLayoutParams layoutParams = new d_2(-1);
                            layoutParams.setMarginEnd(42);
                            h.replyLayout.setLayoutParams(layoutParams);
                        }
                        return bb.i_2.a;
                    }
                    return bb.i_2.a;
                case 810028816:
                    if (type.equals("MEDIA_SENDER")) {
                        MediaInfo media2 = m.media;
                        String mediaType2 = media2 != null ? media2.mimeType : null;
                        // Unlike MEDIA_RECEIVED, this branch sets no sender name text, and only
                        // the video layout computes a duration.
                        if (tb.g_2.x0(mediaType2, "video", false)) {
                            String mediaDuration2;
                            String duration2 = (media2 == null || (mediaDuration2 = media2.duration) == null) ? "1:33" : mediaDuration2;
                            String preview2 = mediaUri.text;
                            if (preview2 != null) {
                                preview2 = sentMessageAdapter.shortenPreview(preview2) + " (" + duration2 + ")";
                            }
                            ReplySenderViewHolder h = this.holder;
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            ImageView imageView4 = h.typeImage;
                            imageView4.setImageResource(R.drawable.video_cam);
                            Context context8 = sentMessageAdapter.activity;
                            Object lock = b1.e_2.a_3;
                            int iconColor = c1.d_2.a(context8, R.color.wa_icon_color);
                            imageView4.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                            if (preview2 == null) {
                                preview2 = "Video (" + duration2 + ")";
                            }
                            h.typeText.setText(preview2);
                            Context context10 = sentMessageAdapter.activity;
                            int color2 = context10.getResources().getColor(R.color.app_color, context10.getTheme());
                            h.senderNameText.setTextColor(color2);
                            View view7 = h.viewLayout;
                            view7.setBackgroundResource(R.drawable.bg_reply_send_line);
                        } else {
                            ReplySenderViewHolder h = this.holder;
                            h.typeImage.setVisibility(View.VISIBLE);
                            h.rightImage.setVisibility(View.VISIBLE);
                            Context context11 = sentMessageAdapter.activity;
                            int color3 = context11.getResources().getColor(R.color.app_color);
                            h.senderNameText.setTextColor(color3);
                            View view8 = h.viewLayout;
                            view8.setBackgroundResource(R.drawable.bg_reply_send_line);
                            h.typeImage.setImageResource(R.drawable.ic_photo);
                            // No duration is added for photos; a null result shows "Photo".
                            String photoText = sentMessageAdapter.shortenPreview(mediaUri.text);
                            if (photoText == null) {
                                photoText = "Photo";
                            }
                            h.typeText.setText(photoText);
                        }
                        ReplySenderViewHolder h2 = this.holder;
                        // The thumbnail step runs after both layouts and follows the same
                        // download-state rule as in MEDIA_RECEIVED.
                        String rightImg2 = (state == null || (media2 = state.media) == null) ? null : media2.downloadState;
                        if (aq0.b(rightImg2, "NOT_DOWN")) {
                            // Not downloaded yet: load the preview through a Fresco controller
                            aq0.g(uri, "uri");
                            q6.d_2 requestBuilder2 = q6.d_2.b(uri);
                            requestBuilder2.k = new p6.a_2();
                            q6.c_2 request2 = requestBuilder2.a();
                            w5.f_2 controllerBuilder2 = s5.b_2.j();
                            controllerBuilder2.d = request2;
                            controllerBuilder2.g = h2.rightImage.getController();
                            c_2 controller2 = controllerBuilder2.a();
                            h2.rightImage.setController(controller2);
                        } else if (aq0.b(rightImg2, "DOWNLOADED")) {
                            h2.rightImage.setImageURI(uri.toString());
                        }
                    }
                    return bb.i_2.a;
                default:
                    return bb.i_2.a;
            }
        }
        return bb.i_2.a;
    }
}
