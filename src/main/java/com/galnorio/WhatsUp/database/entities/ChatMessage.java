/*
 * Holds one chat message as a serializable value whose optional parts (media, voice note, quoted
 * reply, view-once media) are separate objects that the short constructor leaves null.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** One message of a chat (table message), with its embedded media, voice, reply and opened groups. */
public class ChatMessage implements Serializable {
    public Integer id;
    public String chatName;
    public String phone;
    public String message;
    public long time;
    public String status;
    public String type;
    public String reaction;
    public boolean isForward;
    public MediaInfo media;
    public AttachmentRecord voice;
    public ReplyInfo reply;
    public OpenedMediaInfo opened;

    public ChatMessage(Integer id, String chatName, String phone, String message, long time, String status, String type, String reaction, boolean isForward, MediaInfo media, AttachmentRecord voice, ReplyInfo reply, OpenedMediaInfo opened) {
        this.id = id;
        this.chatName = chatName;
        this.phone = phone;
        this.message = message;
        this.time = time;
        this.status = status;
        this.type = type;
        this.reaction = reaction;
        this.isForward = isForward;
        this.media = media;
        this.voice = voice;
        this.reply = reply;
        this.opened = opened;
    }

    /**
     * Builds a bare message from id, phone, time and type: status becomes the empty string,
     * isForward false, and name, text, reaction and all four parts null, so callers must
     * null-check those parts before reading them.
     */
    public ChatMessage(Integer id, String phone, long time, String type) {
        this(id, null, phone, null, time, "", type, null, false, null, null, null, null);
    }
}
