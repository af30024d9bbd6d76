/*
 * Holds what a reply shows of the quoted message as a serializable value: its id (boxed, so it may
 * be null), text, type, sender name, media reference and voice length.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** The message that a reply quotes: its id, text, type, sender name, media and voice length. */
public class ReplyInfo implements Serializable {
    public Integer rMsgID;
    public String rMsg;
    public String rType;
    public String name;
    public String rMediaUri;
    public String vDuration;

    public ReplyInfo(Integer rMsgID, String rMsg, String rType, String name, String rMediaUri, String vDuration) {
        this.rMsgID = rMsgID;
        this.rMsg = rMsg;
        this.rType = rType;
        this.name = name;
        this.rMediaUri = rMediaUri;
        this.vDuration = vDuration;
    }
}
