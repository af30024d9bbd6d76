/*
 * Holds one chat-list entry as a serializable value, including the chat's last message as a nested
 * ChatMessage; two constructors let callers give every field or only the contact details.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** A made-up chat (table Chats); wallpaperColor is a colour resource id, lastMessage is stored as JSON. */
public class ChatRecord implements Serializable {
    public Integer chatsId;
    public String name;
    public String phone;
    public String imgUri;
    public String wallpaperUri;
    public Integer wallpaperColor;
    public int unReadCount;
    public boolean isOnline;
    public boolean isLastSeenVisible;
    public long lastSeenTime;
    /**
     * Boxed and nullable, unlike lastSeenTime; the short constructor leaves it null.
     */
    public Long lastMsgTime;
    public ChatMessage lastMessage;

    public ChatRecord(Integer chatsId, String name, String phone, String imgUri, String wallpaperUri, Integer wallpaperColor, int unReadCount, boolean isOnline, boolean isLastSeenVisible, long lastSeenTime, Long lastMsgTime, ChatMessage lastMessage) {
        this.chatsId = chatsId;
        this.name = name;
        this.phone = phone;
        this.imgUri = imgUri;
        this.wallpaperUri = wallpaperUri;
        this.wallpaperColor = wallpaperColor;
        this.unReadCount = unReadCount;
        this.isOnline = isOnline;
        this.isLastSeenVisible = isLastSeenVisible;
        this.lastSeenTime = lastSeenTime;
        this.lastMsgTime = lastMsgTime;
        this.lastMessage = lastMessage;
    }

    /**
     * Creates a fresh chat from contact details only: id, both wallpapers, last-message time and
     * last message are null and the unread count is 0.
     */
    public ChatRecord(String name, String phone, String imgUri, boolean isOnline, boolean isLastSeenVisible, long lastSeenTime) {
        this(null, name, phone, imgUri, null, null, 0, isOnline, isLastSeenVisible, lastSeenTime, null, null);
    }
}
