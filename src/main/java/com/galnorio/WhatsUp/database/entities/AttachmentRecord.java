/*
 * Carries one message's voice note as a serializable value whose public fields callers read and
 * change in place.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** A message's voice note: its file, download state, length and whether it was listened to. */
public class AttachmentRecord implements Serializable {
    public String voiceUri;
    public String voiceStatus;
    public boolean isListen;
    public String voiceDuration;

    /**
     * Duration is taken before the listened flag, unlike the field order.
     */
    public AttachmentRecord(String voiceUri, String voiceStatus, String voiceDuration, boolean isListen) {
        this.voiceUri = voiceUri;
        this.voiceStatus = voiceStatus;
        this.voiceDuration = voiceDuration;
        this.isListen = isListen;
    }
}
