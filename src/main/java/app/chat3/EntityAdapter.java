/*
 * Turns an entity into one INSERT OR REPLACE for its table, picked by the kind fixed at
 * construction. EntityInsertionAdapter compiles the createQuery text once, then calls bind for
 * each insert to fill the placeholders from the entity's fields. Each bind branch must cast to its
 * kind's entity and fill exactly as many indexes as its query has placeholders: 9 for calls, 12
 * for chats, 5 for status groups and 29 for messages. Nullable values go through bindText and
 * bindInteger, booleans are stored as 1 or 0, and nested objects become Gson JSON or are spread
 * over several columns.
 */
package app.chat3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.google.gson.Gson;

/**
 * The generated DAO's insertion adapters, one kind each: 0 CallModel (CallRecord), 1 Chats
 * (ChatRecord), 2 status (StatusGroup), 3 message (ChatMessage). Every insert replaces the row
 * with the same primary key, so callers save an edited entity by inserting it again. Columns are
 * bound in table order; a null id lets SQLite assign the next one.
 */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Must match the type of entity later passed to bind. A mismatch fails with ClassCastException
     * at the first cast.
     */
    public final int kind;

    public EntityAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `CallModel` (`callId`,`callName`,`callPhone`,`callType`,`dpUri`,`callTime`,`isReceiveCall`,`numberOfCall`,`isCallPicked`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Chats` (`chatsId`,`name`,`phone`,`imgUri`,`wallpaperUri`,`wallpaperColor`,`unReadCount`,`isOnline`,`isLastSeenVisible`,`lastSeenTime`,`lastMsgTime`,`lastMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `status` (`statusId`,`statusName`,`statusPhone`,`statusDpUri`,`userStatusList`) VALUES (?,?,?,?,?)";
            // Kind 3, and any other value outside 0-2, builds the message insert.
            default:
                return "INSERT OR REPLACE INTO `message` (`id`,`chatName`,`phone`,`message`,`time`,`status`,`type`,`reaction`,`isForward`,`mMsg`,`mediaUri`,`extension`,`videoLength`,`mediaStatus`,`voiceUri`,`voiceStatus`,`isListen`,`voiceDuration`,`rMsgID`,`rMsg`,`rType`,`name`,`rMediaUri`,`vDuration`,`mediaType`,`openedMediaUri`,`mediaSize`,`isOpened`,`openedMediaStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (kind) {
            case 0: {
                CallRecord value = (CallRecord) entity;
                bindInteger(stmt, 1, value.callId);
                bindText(stmt, 2, value.callName);
                bindText(stmt, 3, value.callPhone);
                bindText(stmt, 4, value.callType);
                bindText(stmt, 5, value.dpUri);
                stmt.bindLong(6, value.callTime);
                // Booleans are stored as 1 or 0, so isReceiveCall true stores 1.
                stmt.bindLong(7, value.isReceiveCall ? 1 : 0);
                stmt.bindLong(8, value.numberOfCall);
                stmt.bindLong(9, value.isCallPicked ? 1 : 0);
                break;
            }
            case 1: {
                ChatRecord value = (ChatRecord) entity;
                bindInteger(stmt, 1, value.chatsId);
                bindText(stmt, 2, value.name);
                bindText(stmt, 3, value.phone);
                bindText(stmt, 4, value.imgUri);
                bindText(stmt, 5, value.wallpaperUri);
                bindInteger(stmt, 6, value.wallpaperColor);
                stmt.bindLong(7, value.unReadCount);
                stmt.bindLong(8, value.isOnline ? 1 : 0);
                stmt.bindLong(9, value.isLastSeenVisible ? 1 : 0);
                stmt.bindLong(10, value.lastSeenTime);
                // lastMsgTime is a nullable Long, so it gets the same null check that bindInteger
                // gives an Integer; unboxing a null would throw NullPointerException.
                if (value.lastMsgTime == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.lastMsgTime);
                }
                // The last message is kept as JSON, read back with Gson in QueryTask.
                bindText(stmt, 12, value.lastMessage == null ? null : new Gson().toJson(value.lastMessage));
                break;
            }
            case 2: {
                StatusGroup value = (StatusGroup) entity;
                bindInteger(stmt, 1, value.statusId);
                bindText(stmt, 2, value.statusName);
                bindText(stmt, 3, value.statusPhone);
                bindText(stmt, 4, value.statusDpUri);
                // The statuses are kept as one JSON array, read back as UserStatus[] in QueryTask.
                bindText(stmt, 5, new Gson().toJson(value.userStatusList));
                break;
            }
            default: {
                ChatMessage value = (ChatMessage) entity;
                // The order here must follow the column list in createQuery exactly: id at 1, the
                // media group at 10-14, voice at 15-18, reply at 19-24 and opened media at 25-29.
                bindInteger(stmt, 1, value.id);
                bindText(stmt, 2, value.chatName);
                bindText(stmt, 3, value.phone);
                bindText(stmt, 4, value.message);
                stmt.bindLong(5, value.time);
                bindText(stmt, 6, value.status);
                bindText(stmt, 7, value.type);
                bindText(stmt, 8, value.reaction);
                stmt.bindLong(9, value.isForward ? 1 : 0);
                // Each embedded group fills its columns, or leaves them all NULL when absent.
                final MediaInfo media = value.media;
                if (media != null) {
                    bindText(stmt, 10, media.mMsg);
                    bindText(stmt, 11, media.mediaUri);
                    bindText(stmt, 12, media.extension);
                    bindText(stmt, 13, media.videoLength);
                    bindText(stmt, 14, media.mediaStatus);
                } else {
                    // Both ends are inclusive, so 10 to 14 clears the five media columns. Every
                    // index from 1 to 29 is bound on each call, absent groups included, so the
                    // stored row depends on this entity alone.
                    bindNulls(stmt, 10, 14);
                }
                final AttachmentRecord voice = value.voice;
                if (voice != null) {
                    bindText(stmt, 15, voice.voiceUri);
                    bindText(stmt, 16, voice.voiceStatus);
                    stmt.bindLong(17, voice.isListen ? 1 : 0);
                    bindText(stmt, 18, voice.voiceDuration);
                } else {
                    bindNulls(stmt, 15, 18);
                }
                final ReplyInfo reply = value.reply;
                if (reply != null) {
                    bindInteger(stmt, 19, reply.rMsgID);
                    bindText(stmt, 20, reply.rMsg);
                    bindText(stmt, 21, reply.rType);
                    bindText(stmt, 22, reply.name);
                    bindText(stmt, 23, reply.rMediaUri);
                    bindText(stmt, 24, reply.vDuration);
                } else {
                    bindNulls(stmt, 19, 24);
                }
                final OpenedMediaInfo opened = value.opened;
                if (opened != null) {
                    bindText(stmt, 25, opened.mediaType);
                    bindText(stmt, 26, opened.openedMediaUri);
                    bindText(stmt, 27, opened.mediaSize);
                    stmt.bindLong(28, opened.isOpened ? 1 : 0);
                    bindText(stmt, 29, opened.openedMediaStatus);
                } else {
                    bindNulls(stmt, 25, 29);
                }
                break;
            }
        }
    }

    /**
     * A null must go through bindNull, because the framework's bindString throws
     * IllegalArgumentException for a null value.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * A null Integer binds NULL; otherwise the value is unboxed and widened to long, so 7 binds 7.
     */
    private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    /**
     * Binds NULL to every index from from to to, both inclusive. If from is greater than to,
     * nothing is bound.
     */
    private static void bindNulls(SupportSQLiteStatement stmt, int from, int to) {
        for (int i = from; i <= to; i++) {
            stmt.bindNull(i);
        }
    }
}
