/*
 * Holds a view-once attachment as a serializable value; the opened flag is the only non-string
 * field, and size and status are plain text.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** A view-once photo or video: its kind, file, size, whether it was opened, and its download state. */
public class OpenedMediaInfo implements Serializable {
    public String mediaType;
    public String openedMediaUri;
    public String mediaSize;
    public boolean isOpened;
    public String openedMediaStatus;

    /**
     * Parameters follow field order, with isOpened fourth.
     */
    public OpenedMediaInfo(String mediaType, String openedMediaUri, String mediaSize, boolean isOpened, String openedMediaStatus) {
        this.mediaType = mediaType;
        this.openedMediaUri = openedMediaUri;
        this.mediaSize = mediaSize;
        this.isOpened = isOpened;
        this.openedMediaStatus = openedMediaStatus;
    }
}
