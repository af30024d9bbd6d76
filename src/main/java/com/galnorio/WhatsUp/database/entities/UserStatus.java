/*
 * Holds one status entry as a serializable value; background colour and font ids are boxed, so
 * either may be null.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** One status of a StatusGroup; type is "text" or "media"; count is how many have seen it. */
public class UserStatus implements Serializable {
    public int id;
    public String name;
    public String phone;
    public String type;
    public long time;
    public boolean isSeen;
    public String mediaUrl;
    public String caption;
    public Integer backgroundColor;
    public Integer fontId;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it; unboxing it before
     * then throws NullPointerException.
     */
    public Integer count;

    public UserStatus(int id, String name, String phone, String type, long time, boolean isSeen, String mediaUrl, String caption, Integer backgroundColor, Integer fontId) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.time = time;
        this.isSeen = isSeen;
        this.mediaUrl = mediaUrl;
        this.caption = caption;
        this.backgroundColor = backgroundColor;
        this.fontId = fontId;
    }
}
