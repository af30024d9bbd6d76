/*
 * Holds a message's photo or video attachment as a serializable value; all five fields are
 * strings, so the video length and the status are kept as text rather than numbers.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** A message's photo or video: its caption, file, kind (image or video), length and download state. */
public class MediaInfo implements Serializable {
    public String mMsg;
    public String mediaUri;
    public String extension;
    public String videoLength;
    public String mediaStatus;

    public MediaInfo(String mMsg, String mediaUri, String extension, String videoLength, String mediaStatus) {
        this.mMsg = mMsg;
        this.mediaUri = mediaUri;
        this.extension = extension;
        this.videoLength = videoLength;
        this.mediaStatus = mediaStatus;
    }
}
