/*
 * Runs one prepared Room query against source.database and turns the resulting cursor rows into
 * the app's entity objects, with the integer kind choosing both the columns expected and the shape
 * of the result. call() is the entry point: kind 2 maps at most one ChatMessage itself and
 * releases the query straight away, while every other kind goes through readRows(). readRows()
 * returns an ArrayList of ChatMessage for kind 1, ChatRecord for kind 0, StatusGroup for kinds 3
 * and 4, and CallRecord for any other value. Each mapping opens a fresh cursor, reads nullable
 * columns behind an isNull test, turns integer flags into booleans and closes the cursor in a
 * finally block; for the list kinds, finalize() is where the query is given back.
 */
package app.chat3;

import android.database.Cursor;

import com.facebook.imagepipeline.nativecode.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.google.gson.Gson;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;

/**
 * Each instance binds one query to one mapping for its whole life, because all three fields are
 * final and only the constructor sets them. For the list kinds the query is not released inside
 * call(), so call() can run more than once, and each run opens a new cursor and builds a new list.
 */
public final class QueryTask implements Callable {

    // Selects which query result mapping is run
    public final int kind;
    /**
     * The prepared statement and its bound arguments. Kind 2 releases it in the finally block of
     * call(). Kinds 0, 1, 3, 4 and 5 release it in finalize(), so until then it stays usable for
     * repeated runs.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database that every cursor is opened on; only its database field is read in
     * this class.
     */
    public final DaoSet source;

    /**
     * Stores the arguments without checking them. A null source or query only shows up when call()
     * first dereferences it, and a kind outside 0 to 4 falls into the call-record mapping.
     */
    public QueryTask(DaoSet source, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    /**
     * Maps every row of the query into a new list whose element type depends on kind, as described
     * in each case below. The list keeps rows in cursor order, and a result set with no rows gives
     * an empty list, not null. The raw ArrayList return type lets one signature carry any of the
     * four element types back to call().
     */
    public final ArrayList readRows() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        DaoSet source = this.source;
        // Each case returns from inside its own try block, so the default case is what gives the
        // method a result on every path. The finally blocks close the cursor both when a list is
        // returned and when mapping throws.
        switch (kind){
            case 1:{
                // Each branch opens its own cursor on source.database.
                Cursor _cursor = DBUtil.query(source.database, query, false, null);
                // The try begins right after the cursor is opened, so a failure in column lookup
                // or in any row's mapping still reaches the close in finally.
                try {
                    // These column positions are computed once per query, not once per row, and
                    // the loop below reuses them by index. The strings are the column labels this
                    // mapping expects in the query's result.
                    final int _cursorIndexOfId = b_2.o(_cursor, "id");
                    final int _cursorIndexOfChatName = b_2.o(_cursor, "chatName");
                    final int _cursorIndexOfPhone = b_2.o(_cursor, "phone");
                    final int _cursorIndexOfMessage = b_2.o(_cursor, "message");
                    final int _cursorIndexOfTime = b_2.o(_cursor, "time");
                    final int _cursorIndexOfStatus = b_2.o(_cursor, "status");
                    final int _cursorIndexOfType = b_2.o(_cursor, "type");
                    final int _cursorIndexOfReaction = b_2.o(_cursor, "reaction");
                    final int _cursorIndexOfIsForward = b_2.o(_cursor, "isForward");
                    final int _cursorIndexOfMMsg = b_2.o(_cursor, "mMsg");
                    final int _cursorIndexOfMediaUri = b_2.o(_cursor, "mediaUri");
                    final int _cursorIndexOfExtension = b_2.o(_cursor, "extension");
                    final int _cursorIndexOfVideoLength = b_2.o(_cursor, "videoLength");
                    final int _cursorIndexOfMediaStatus = b_2.o(_cursor, "mediaStatus");
                    final int _cursorIndexOfVoiceUri = b_2.o(_cursor, "voiceUri");
                    final int _cursorIndexOfVoiceStatus = b_2.o(_cursor, "voiceStatus");
                    final int _cursorIndexOfIsListen = b_2.o(_cursor, "isListen");
                    final int _cursorIndexOfVoiceDuration = b_2.o(_cursor, "voiceDuration");
                    final int _cursorIndexOfRMsgID = b_2.o(_cursor, "rMsgID");
                    final int _cursorIndexOfRMsg = b_2.o(_cursor, "rMsg");
                    final int _cursorIndexOfRType = b_2.o(_cursor, "rType");
                    final int _cursorIndexOfName = b_2.o(_cursor, "name");
                    final int _cursorIndexOfRMediaUri = b_2.o(_cursor, "rMediaUri");
                    final int _cursorIndexOfVDuration = b_2.o(_cursor, "vDuration");
                    final int _cursorIndexOfMediaType = b_2.o(_cursor, "mediaType");
                    final int _cursorIndexOfOpenedMediaUri = b_2.o(_cursor, "openedMediaUri");
                    final int _cursorIndexOfMediaSize = b_2.o(_cursor, "mediaSize");
                    final int _cursorIndexOfIsOpened = b_2.o(_cursor, "isOpened");
                    final int _cursorIndexOfOpenedMediaStatus = b_2.o(_cursor, "openedMediaStatus");
                    // Kind 1 returns every chat message the query selects. The capacity is set to
                    // the cursor's row count, so adding rows never makes the list grow.
                    final ArrayList<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    // A fresh cursor sits before its first row, so moveToNext visits each row
                    // exactly once. On an empty result the loop body never runs and the empty list
                    // is returned.
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final Integer _tmpId;
                        // getInt cannot yield null, so each nullable column is tested with isNull
                        // first. A NULL id therefore becomes a null Integer instead of 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpChatName;
                        if (_cursor.isNull(_cursorIndexOfChatName)) {
                            _tmpChatName = null;
                        } else {
                            _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final long _tmpTime;
                        // time has no null test and is stored in a primitive long, so this mapping
                        // treats the column as always holding a value.
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpReaction;
                        if (_cursor.isNull(_cursorIndexOfReaction)) {
                            _tmpReaction = null;
                        } else {
                            _tmpReaction = _cursor.getString(_cursorIndexOfReaction);
                        }
                        final boolean _tmpIsForward;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsForward);
                        // The flag is stored as an integer column and turned into a boolean here.
                        // A stored 0 becomes false, and any other value, for example 1, becomes
                        // true.
                        _tmpIsForward = _tmp != 0;
                        final MediaInfo _tmpMediaInfo;
                        // The media columns form an embedded group, and MediaInfo is left null
                        // only when all five of them are NULL. If just one is set, say mediaUri
                        // holds a path while the other four are NULL, a MediaInfo is built with
                        // that path and four null fields.
                        if (_cursor.isNull(_cursorIndexOfMMsg) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfExtension) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfMediaStatus)) {
                            _tmpMediaInfo = null;
                        } else {
                            // Inside the group each column is still tested on its own, because
                            // reaching this branch only proves that at least one of them is
                            // non-null.
                            final String _tmpMMsg;
                            if (_cursor.isNull(_cursorIndexOfMMsg)) {
                                _tmpMMsg = null;
                            } else {
                                _tmpMMsg = _cursor.getString(_cursorIndexOfMMsg);
                            }
                            final String _tmpMediaUri;
                            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
                                _tmpMediaUri = null;
                            } else {
                                _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
                            }
                            final String _tmpExtension;
                            if (_cursor.isNull(_cursorIndexOfExtension)) {
                                _tmpExtension = null;
                            } else {
                                _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                            }
                            final String _tmpVideoLength;
                            if (_cursor.isNull(_cursorIndexOfVideoLength)) {
                                _tmpVideoLength = null;
                            } else {
                                _tmpVideoLength = _cursor.getString(_cursorIndexOfVideoLength);
                            }
                            // The mediaStatus column is read into its own variable so that it
                            // stays separate from the message-level status read earlier in the
                            // row.
                            final String _tmpStatus_1;
                            if (_cursor.isNull(_cursorIndexOfMediaStatus)) {
                                _tmpStatus_1 = null;
                            } else {
                                _tmpStatus_1 = _cursor.getString(_cursorIndexOfMediaStatus);
                            }
                            // Arguments go in the order mMsg, mediaUri, extension, videoLength,
                            // mediaStatus, which must match MediaInfo's constructor.
                            _tmpMediaInfo = new MediaInfo(_tmpMMsg,_tmpMediaUri,_tmpExtension,_tmpVideoLength,_tmpStatus_1);
                        }
                        final AttachmentRecord _tmpVoiceInfo;
                        // The voice columns use the same rule: the AttachmentRecord stays null
                        // only when voiceUri, voiceStatus, isListen and voiceDuration are all
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfVoiceUri) && _cursor.isNull(_cursorIndexOfVoiceStatus) && _cursor.isNull(_cursorIndexOfIsListen) && _cursor.isNull(_cursorIndexOfVoiceDuration)) {
                            _tmpVoiceInfo = null;
                        } else {
                            final String _tmpVoiceUri;
                            if (_cursor.isNull(_cursorIndexOfVoiceUri)) {
                                _tmpVoiceUri = null;
                            } else {
                                _tmpVoiceUri = _cursor.getString(_cursorIndexOfVoiceUri);
                            }
                            final String _tmpVoiceStatus;
                            if (_cursor.isNull(_cursorIndexOfVoiceStatus)) {
                                _tmpVoiceStatus = null;
                            } else {
                                _tmpVoiceStatus = _cursor.getString(_cursorIndexOfVoiceStatus);
                            }
                            final boolean _tmpIsListen;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsListen);
                            // Inside the group isListen is converted the same way as isForward, so
                            // any non-zero value means true.
                            _tmpIsListen = _tmp_1 != 0;
                            final String _tmpVoiceDuration;
                            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
                                _tmpVoiceDuration = null;
                            } else {
                                _tmpVoiceDuration = _cursor.getString(_cursorIndexOfVoiceDuration);
                            }
                            // The constructor takes voiceDuration before isListen, which is not
                            // the order the columns are read in. A change here has to follow the
                            // constructor's order.
                            _tmpVoiceInfo = new AttachmentRecord(_tmpVoiceUri,_tmpVoiceStatus,_tmpVoiceDuration,_tmpIsListen);
                        }
                        final ReplyInfo _tmpReplyInfo;
                        // The reply group is the widest, with six columns, and name belongs to it.
                        // A row where only name is set therefore still produces a ReplyInfo, with
                        // the other five fields null.
                        if (_cursor.isNull(_cursorIndexOfRMsgID) && _cursor.isNull(_cursorIndexOfRMsg) && _cursor.isNull(_cursorIndexOfRType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRMediaUri) && _cursor.isNull(_cursorIndexOfVDuration)) {
                            _tmpReplyInfo = null;
                        } else {
                            final Integer _tmpRMsgID;
                            if (_cursor.isNull(_cursorIndexOfRMsgID)) {
                                _tmpRMsgID = null;
                            } else {
                                _tmpRMsgID = _cursor.getInt(_cursorIndexOfRMsgID);
                            }
                            final String _tmpRMsg;
                            if (_cursor.isNull(_cursorIndexOfRMsg)) {
                                _tmpRMsg = null;
                            } else {
                                _tmpRMsg = _cursor.getString(_cursorIndexOfRMsg);
                            }
                            final String _tmpRType;
                            if (_cursor.isNull(_cursorIndexOfRType)) {
                                _tmpRType = null;
                            } else {
                                _tmpRType = _cursor.getString(_cursorIndexOfRType);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpRMediaUri;
                            if (_cursor.isNull(_cursorIndexOfRMediaUri)) {
                                _tmpRMediaUri = null;
                            } else {
                                _tmpRMediaUri = _cursor.getString(_cursorIndexOfRMediaUri);
                            }
                            final String _tmpVDuration;
                            if (_cursor.isNull(_cursorIndexOfVDuration)) {
                                _tmpVDuration = null;
                            } else {
                                _tmpVDuration = _cursor.getString(_cursorIndexOfVDuration);
                            }
                            // ReplyInfo receives rMsgID, rMsg, rType, name, rMediaUri and
                            // vDuration in that order, and rMsgID keeps its own null so a missing
                            // reply id does not turn into 0.
                            _tmpReplyInfo = new ReplyInfo(_tmpRMsgID,_tmpRMsg,_tmpRType,_tmpName,_tmpRMediaUri,_tmpVDuration);
                        }
                        final OpenedMediaInfo _tmpOpenedInfo;
                        // The opened-media group follows the same all-NULL rule across mediaType,
                        // openedMediaUri, mediaSize, isOpened and openedMediaStatus.
                        if (_cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfOpenedMediaUri) && _cursor.isNull(_cursorIndexOfMediaSize) && _cursor.isNull(_cursorIndexOfIsOpened) && _cursor.isNull(_cursorIndexOfOpenedMediaStatus)) {
                            _tmpOpenedInfo = null;
                        } else {
                            final String _tmpMediaType;
                            if (_cursor.isNull(_cursorIndexOfMediaType)) {
                                _tmpMediaType = null;
                            } else {
                                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                            }
                            final String _tmpOpenedMediaUri;
                            if (_cursor.isNull(_cursorIndexOfOpenedMediaUri)) {
                                _tmpOpenedMediaUri = null;
                            } else {
                                _tmpOpenedMediaUri = _cursor.getString(_cursorIndexOfOpenedMediaUri);
                            }
                            final String _tmpMediaSize;
                            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
                                _tmpMediaSize = null;
                            } else {
                                _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
                            }
                            final boolean _tmpIsOpened;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpened);
                            _tmpIsOpened = _tmp_2 != 0;
                            final String _tmpOpenedMediaStatus;
                            if (_cursor.isNull(_cursorIndexOfOpenedMediaStatus)) {
                                _tmpOpenedMediaStatus = null;
                            } else {
                                _tmpOpenedMediaStatus = _cursor.getString(_cursorIndexOfOpenedMediaStatus);
                            }
                            _tmpOpenedInfo = new OpenedMediaInfo(_tmpMediaType,_tmpOpenedMediaUri,_tmpMediaSize,_tmpIsOpened,_tmpOpenedMediaStatus);
                        }
                        // The four groups are passed as references that may be null, next to the
                        // top-level fields read directly from the row. Items are appended in
                        // cursor order, so the list keeps whatever ordering the query itself
                        // applied.
                        _item = new ChatMessage(_tmpId,_tmpChatName,_tmpPhone,_tmpMessage,_tmpTime,_tmpStatus,_tmpType,_tmpReaction,_tmpIsForward,_tmpMediaInfo,_tmpVoiceInfo,_tmpReplyInfo,_tmpOpenedInfo);
                        _result.add(_item);
                    }
                    // Returning from inside the try still runs the finally below, so the cursor is
                    // already closed when the caller gets the list.
                    return _result;
                } finally {
                    // Only the cursor is closed here. For kind 1 the query itself is released
                    // later, in finalize().
                    _cursor.close();
                }
            }
            // Kind 0 builds the chat list, with one ChatRecord for each row.
            case 0:{
                // DBUtil.query runs the statement on the given Room database. Passing false asks
                // Room not to copy the cursor into memory first, and null passes no cancellation
                // signal, so the read cannot be cancelled from outside once it starts.
                Cursor _cursor = DBUtil.query(source.database, query, false, null);
                try {
                    final int _cursorIndexOfChatsId = b_2.o(_cursor, "chatsId");
                    final int _cursorIndexOfName = b_2.o(_cursor, "name");
                    final int _cursorIndexOfPhone = b_2.o(_cursor, "phone");
                    final int _cursorIndexOfImgUri = b_2.o(_cursor, "imgUri");
                    final int _cursorIndexOfWallpaperUri = b_2.o(_cursor, "wallpaperUri");
                    final int _cursorIndexOfWallpaperColor = b_2.o(_cursor, "wallpaperColor");
                    final int _cursorIndexOfUnReadCount = b_2.o(_cursor, "unReadCount");
                    final int _cursorIndexOfIsOnline = b_2.o(_cursor, "isOnline");
                    final int _cursorIndexOfIsLastSeenVisible = b_2.o(_cursor, "isLastSeenVisible");
                    final int _cursorIndexOfLastSeenTime = b_2.o(_cursor, "lastSeenTime");
                    final int _cursorIndexOfLastMsgTime = b_2.o(_cursor, "lastMsgTime");
                    final int _cursorIndexOfLastMessage = b_2.o(_cursor, "lastMessage");
                    // As in kind 1, the list is sized from the row count before any row is mapped.
                    final ArrayList<ChatRecord> _result = new ArrayList<ChatRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatRecord _item;
                        final Integer _tmpChatsId;
                        if (_cursor.isNull(_cursorIndexOfChatsId)) {
                            _tmpChatsId = null;
                        } else {
                            _tmpChatsId = _cursor.getInt(_cursorIndexOfChatsId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpImgUri;
                        if (_cursor.isNull(_cursorIndexOfImgUri)) {
                            _tmpImgUri = null;
                        } else {
                            _tmpImgUri = _cursor.getString(_cursorIndexOfImgUri);
                        }
                        final String _tmpWallpaperUri;
                        if (_cursor.isNull(_cursorIndexOfWallpaperUri)) {
                            _tmpWallpaperUri = null;
                        } else {
                            _tmpWallpaperUri = _cursor.getString(_cursorIndexOfWallpaperUri);
                        }
                        // wallpaperColor is a nullable Integer, so a NULL column stays distinct
                        // from a stored colour value of 0.
                        final Integer _tmpWallpaperColor;
                        if (_cursor.isNull(_cursorIndexOfWallpaperColor)) {
                            _tmpWallpaperColor = null;
                        } else {
                            _tmpWallpaperColor = _cursor.getInt(_cursorIndexOfWallpaperColor);
                        }
                        final int _tmpUnReadCount;
                        // unReadCount has no null test and is kept as a primitive int.
                        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
                        final boolean _tmpIsOnline;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
                        // Both presence flags use the same rule as elsewhere: 0 gives false and
                        // any other stored value gives true.
                        _tmpIsOnline = _tmp != 0;
                        final boolean _tmpIsLastSeenVisible;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastSeenVisible);
                        _tmpIsLastSeenVisible = _tmp_1 != 0;
                        final long _tmpLastSeenTime;
                        // lastSeenTime is a primitive long, while lastMsgTime below is a nullable
                        // Long, so only the latter can represent a missing value.
                        _tmpLastSeenTime = _cursor.getLong(_cursorIndexOfLastSeenTime);
                        final Long _tmpLastMsgTime;
                        if (_cursor.isNull(_cursorIndexOfLastMsgTime)) {
                            _tmpLastMsgTime = null;
                        } else {
                            _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
                        }
                        // The lastMessage column holds a serialized ChatMessage. It is parsed with
                        // a new Gson for each row, so the stored JSON must stay compatible
                        // with ChatMessage's fields.
                        final ChatMessage _tmpLastMessage;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLastMessage);
                        }
                        // Gson returns null when handed a null string, so a NULL lastMessage
                        // column gives a ChatRecord without a last message. Malformed JSON makes
                        // Gson throw, which aborts the whole list, though the finally block still
                        // closes the cursor.
                        _tmpLastMessage = new Gson().fromJson(_tmp_2, ChatMessage.class);
                        // The twelve arguments follow the order in which the columns were looked
                        // up at the top of this case.
                        _item = new ChatRecord(_tmpChatsId,_tmpName,_tmpPhone,_tmpImgUri,_tmpWallpaperUri,_tmpWallpaperColor,_tmpUnReadCount,_tmpIsOnline,_tmpIsLastSeenVisible,_tmpLastSeenTime,_tmpLastMsgTime,_tmpLastMessage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Kind 3 maps status groups. Kind 4 repeats the same body unchanged and yields the
            // same StatusGroup shape, so an edit to one case needs the same edit in the other to
            // keep them alike.
            case 3:{
                Cursor _cursor = DBUtil.query(source.database, query, false, null);
                try {
                    final int _cursorIndexOfStatusId = b_2.o(_cursor, "statusId");
                    final int _cursorIndexOfStatusName = b_2.o(_cursor, "statusName");
                    final int _cursorIndexOfStatusPhone = b_2.o(_cursor, "statusPhone");
                    final int _cursorIndexOfStatusDpUri = b_2.o(_cursor, "statusDpUri");
                    final int _cursorIndexOfUserStatusList = b_2.o(_cursor, "userStatusList");
                    // The list is again sized to the row count, one StatusGroup for each row.
                    final ArrayList<StatusGroup> _result = new ArrayList<StatusGroup>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StatusGroup _item;
                        final Integer _tmpStatusId;
                        if (_cursor.isNull(_cursorIndexOfStatusId)) {
                            _tmpStatusId = null;
                        } else {
                            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
                        }
                        final String _tmpStatusName;
                        if (_cursor.isNull(_cursorIndexOfStatusName)) {
                            _tmpStatusName = null;
                        } else {
                            _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                        }
                        final String _tmpStatusPhone;
                        if (_cursor.isNull(_cursorIndexOfStatusPhone)) {
                            _tmpStatusPhone = null;
                        } else {
                            _tmpStatusPhone = _cursor.getString(_cursorIndexOfStatusPhone);
                        }
                        final String _tmpStatusDpUri;
                        if (_cursor.isNull(_cursorIndexOfStatusDpUri)) {
                            _tmpStatusDpUri = null;
                        } else {
                            _tmpStatusDpUri = _cursor.getString(_cursorIndexOfStatusDpUri);
                        }
                        final List<UserStatus> _tmpUserStatusList;
                        final String _tmp;
                        // The userStatusList column holds a whole JSON array of UserStatus objects
                        // in a single text value.
                        if (_cursor.isNull(_cursorIndexOfUserStatusList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUserStatusList);
                        }
                        // Unlike the nullable columns above, this value goes through a Kotlin null
                        // check that throws when the column is NULL. That single row ends the
                        // whole read, although the finally block still closes the cursor.
                        Intrinsics.checkNotNullParameter(_tmp, "value");
                        // Parsing into UserStatus[] and converting afterwards avoids needing a
                        // generic type token for List<UserStatus>. For example, the stored text []
                        // parses to an empty array and then to an empty list.
                        final UserStatus[] _tmpObjectList = new Gson().fromJson(_tmp, UserStatus[].class);
                        // A second check rejects a null result from Gson, so every StatusGroup
                        // that is built carries a non-null list. The quoted text is only the
                        // message used when the check fails.
                        Intrinsics.checkNotNullExpressionValue(_tmpObjectList, "Gson().fromJson(value,Ar\u2026<UserStatus>::class.java)");
                        // toList turns the array into a List in the same order, so an array of two
                        // statuses gives a two-element list in the same positions.
                        _tmpUserStatusList = ArraysKt.toList(_tmpObjectList);
                        // Each group is built from the four scalar columns plus the parsed list.
                        _item = new StatusGroup(_tmpStatusId,_tmpStatusName,_tmpStatusPhone,_tmpStatusDpUri,_tmpUserStatusList);
                        _result.add(_item);
                    }
                    // The finished list holds one StatusGroup per row, in cursor order.
                    return _result;
                } finally {
                    // The cursor is closed whether the JSON checks pass or throw.
                    _cursor.close();
                }
            }
            // Kind 4 uses the same columns, null handling and JSON parsing as kind 3 and also
            // produces StatusGroup items.
            case 4:{
                Cursor _cursor = DBUtil.query(source.database, query, false, null);
                try {
                    final int _cursorIndexOfStatusId = b_2.o(_cursor, "statusId");
                    final int _cursorIndexOfStatusName = b_2.o(_cursor, "statusName");
                    final int _cursorIndexOfStatusPhone = b_2.o(_cursor, "statusPhone");
                    final int _cursorIndexOfStatusDpUri = b_2.o(_cursor, "statusDpUri");
                    final int _cursorIndexOfUserStatusList = b_2.o(_cursor, "userStatusList");
                    final ArrayList<StatusGroup> _result = new ArrayList<StatusGroup>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StatusGroup _item;
                        final Integer _tmpStatusId;
                        if (_cursor.isNull(_cursorIndexOfStatusId)) {
                            _tmpStatusId = null;
                        } else {
                            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
                        }
                        final String _tmpStatusName;
                        if (_cursor.isNull(_cursorIndexOfStatusName)) {
                            _tmpStatusName = null;
                        } else {
                            _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                        }
                        final String _tmpStatusPhone;
                        if (_cursor.isNull(_cursorIndexOfStatusPhone)) {
                            _tmpStatusPhone = null;
                        } else {
                            _tmpStatusPhone = _cursor.getString(_cursorIndexOfStatusPhone);
                        }
                        final String _tmpStatusDpUri;
                        if (_cursor.isNull(_cursorIndexOfStatusDpUri)) {
                            _tmpStatusDpUri = null;
                        } else {
                            _tmpStatusDpUri = _cursor.getString(_cursorIndexOfStatusDpUri);
                        }
                        final List<UserStatus> _tmpUserStatusList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUserStatusList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUserStatusList);
                        }
                        // The same non-null checks as in kind 3 apply here, and a NULL list column
                        // ends the read in the same way.
                        Intrinsics.checkNotNullParameter(_tmp, "value");
                        final UserStatus[] _tmpObjectList = new Gson().fromJson(_tmp, UserStatus[].class);
                        Intrinsics.checkNotNullExpressionValue(_tmpObjectList, "Gson().fromJson(value,Ar\u2026<UserStatus>::class.java)");
                        _tmpUserStatusList = ArraysKt.toList(_tmpObjectList);
                        _item = new StatusGroup(_tmpStatusId,_tmpStatusName,_tmpStatusPhone,_tmpStatusDpUri,_tmpUserStatusList);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Any kind other than 0, 1, 3 and 4 reaches this branch. call() handles kind 2 on its
            // own, so through call() this branch is reached by kind 5 or by any other unlisted
            // value, and it maps rows to CallRecord.
            default:{
                Cursor _cursor = DBUtil.query(source.database, query, false, null);
                try {
                    final int _cursorIndexOfCallId = b_2.o(_cursor, "callId");
                    final int _cursorIndexOfCallName = b_2.o(_cursor, "callName");
                    final int _cursorIndexOfCallPhone = b_2.o(_cursor, "callPhone");
                    final int _cursorIndexOfCallType = b_2.o(_cursor, "callType");
                    final int _cursorIndexOfDpUri = b_2.o(_cursor, "dpUri");
                    final int _cursorIndexOfCallTime = b_2.o(_cursor, "callTime");
                    final int _cursorIndexOfIsReceiveCall = b_2.o(_cursor, "isReceiveCall");
                    final int _cursorIndexOfNumberOfCall = b_2.o(_cursor, "numberOfCall");
                    final int _cursorIndexOfIsCallPicked = b_2.o(_cursor, "isCallPicked");
                    // The capacity comes from the row count, as in the other list cases.
                    final ArrayList<CallRecord> _result = new ArrayList<CallRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CallRecord _item;
                        final Integer _tmpCallId;
                        if (_cursor.isNull(_cursorIndexOfCallId)) {
                            _tmpCallId = null;
                        } else {
                            _tmpCallId = _cursor.getInt(_cursorIndexOfCallId);
                        }
                        final String _tmpCallName;
                        if (_cursor.isNull(_cursorIndexOfCallName)) {
                            _tmpCallName = null;
                        } else {
                            _tmpCallName = _cursor.getString(_cursorIndexOfCallName);
                        }
                        final String _tmpCallPhone;
                        if (_cursor.isNull(_cursorIndexOfCallPhone)) {
                            _tmpCallPhone = null;
                        } else {
                            _tmpCallPhone = _cursor.getString(_cursorIndexOfCallPhone);
                        }
                        final String _tmpCallType;
                        if (_cursor.isNull(_cursorIndexOfCallType)) {
                            _tmpCallType = null;
                        } else {
                            _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                        }
                        final String _tmpDpUri;
                        if (_cursor.isNull(_cursorIndexOfDpUri)) {
                            _tmpDpUri = null;
                        } else {
                            _tmpDpUri = _cursor.getString(_cursorIndexOfDpUri);
                        }
                        final long _tmpCallTime;
                        // callTime is a primitive long and numberOfCall below is a primitive int;
                        // neither has a null test.
                        _tmpCallTime = _cursor.getLong(_cursorIndexOfCallTime);
                        final boolean _tmpIsReceiveCall;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsReceiveCall);
                        // isReceiveCall and isCallPicked both follow the non-zero rule, so a
                        // stored 1 becomes true and a stored 0 becomes false.
                        _tmpIsReceiveCall = _tmp != 0;
                        final int _tmpNumberOfCall;
                        _tmpNumberOfCall = _cursor.getInt(_cursorIndexOfNumberOfCall);
                        final boolean _tmpIsCallPicked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCallPicked);
                        _tmpIsCallPicked = _tmp_1 != 0;
                        // The nine arguments follow the column order used for the lookups above.
                        _item = new CallRecord(_tmpCallId,_tmpCallName,_tmpCallPhone,_tmpCallType,_tmpDpUri,_tmpCallTime,_tmpIsReceiveCall,_tmpNumberOfCall,_tmpIsCallPicked);
                        _result.add(_item);
                    }
                    // Returned inside the try, so the cursor is closed before the caller sees the
                    // call list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * The Callable entry point. The result is typed Object because its runtime type depends on
     * kind: an ArrayList for the list kinds, or a single ChatMessage or null for kind 2.
     */
    @Override
    public final Object call(){
        int kind = this.kind;
        // This local query is used only by kind 2, whose finally block releases it.
        RoomSQLiteQuery query = this.query;
        switch (kind) {
            // Kinds 0 and 1 hand off to readRows, which switches on the same final kind again and
            // so always picks the matching branch.
            case 0: {
                return readRows();
            }
            case 1: {
                return readRows();
            }
            // Unlike the list kinds, no list is built here; only the first row, if there is one,
            // is mapped.
            case 2: {
                // Single message lookup; the query is released right after reading
                final Cursor _cursor = DBUtil.query(this.source.database, this.query, false, null);
                try {
                    // The column labels match kind 1's message projection, and the mapping below
                    // applies kind 1's rules to a single row.
                    final int _cursorIndexOfId = b_2.o(_cursor, "id");
                    final int _cursorIndexOfChatName = b_2.o(_cursor, "chatName");
                    final int _cursorIndexOfPhone = b_2.o(_cursor, "phone");
                    final int _cursorIndexOfMessage = b_2.o(_cursor, "message");
                    final int _cursorIndexOfTime = b_2.o(_cursor, "time");
                    final int _cursorIndexOfStatus = b_2.o(_cursor, "status");
                    final int _cursorIndexOfType = b_2.o(_cursor, "type");
                    final int _cursorIndexOfReaction = b_2.o(_cursor, "reaction");
                    final int _cursorIndexOfIsForward = b_2.o(_cursor, "isForward");
                    final int _cursorIndexOfMMsg = b_2.o(_cursor, "mMsg");
                    final int _cursorIndexOfMediaUri = b_2.o(_cursor, "mediaUri");
                    final int _cursorIndexOfExtension = b_2.o(_cursor, "extension");
                    final int _cursorIndexOfVideoLength = b_2.o(_cursor, "videoLength");
                    final int _cursorIndexOfMediaStatus = b_2.o(_cursor, "mediaStatus");
                    final int _cursorIndexOfVoiceUri = b_2.o(_cursor, "voiceUri");
                    final int _cursorIndexOfVoiceStatus = b_2.o(_cursor, "voiceStatus");
                    final int _cursorIndexOfIsListen = b_2.o(_cursor, "isListen");
                    final int _cursorIndexOfVoiceDuration = b_2.o(_cursor, "voiceDuration");
                    final int _cursorIndexOfRMsgID = b_2.o(_cursor, "rMsgID");
                    final int _cursorIndexOfRMsg = b_2.o(_cursor, "rMsg");
                    final int _cursorIndexOfRType = b_2.o(_cursor, "rType");
                    final int _cursorIndexOfName = b_2.o(_cursor, "name");
                    final int _cursorIndexOfRMediaUri = b_2.o(_cursor, "rMediaUri");
                    final int _cursorIndexOfVDuration = b_2.o(_cursor, "vDuration");
                    final int _cursorIndexOfMediaType = b_2.o(_cursor, "mediaType");
                    final int _cursorIndexOfOpenedMediaUri = b_2.o(_cursor, "openedMediaUri");
                    final int _cursorIndexOfMediaSize = b_2.o(_cursor, "mediaSize");
                    final int _cursorIndexOfIsOpened = b_2.o(_cursor, "isOpened");
                    final int _cursorIndexOfOpenedMediaStatus = b_2.o(_cursor, "openedMediaStatus");
                    // _result is final and gets exactly one assignment on each side of the if
                    // below.
                    final ChatMessage _result;
                    // moveToFirst returns false when the result has no rows, which leads to a null
                    // return. If the query yields several rows, only the first is mapped and the
                    // rest are skipped.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpChatName;
                        if (_cursor.isNull(_cursorIndexOfChatName)) {
                            _tmpChatName = null;
                        } else {
                            _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpReaction;
                        if (_cursor.isNull(_cursorIndexOfReaction)) {
                            _tmpReaction = null;
                        } else {
                            _tmpReaction = _cursor.getString(_cursorIndexOfReaction);
                        }
                        final boolean _tmpIsForward;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsForward);
                        _tmpIsForward = _tmp != 0;
                        final MediaInfo _tmpMediaInfo;
                        // The four embedded groups follow the same all-columns-NULL rule as in
                        // readRows, so a change to a group's columns has to be made in both
                        // places.
                        if (_cursor.isNull(_cursorIndexOfMMsg) && _cursor.isNull(_cursorIndexOfMediaUri) && _cursor.isNull(_cursorIndexOfExtension) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfMediaStatus)) {
                            _tmpMediaInfo = null;
                        } else {
                            final String _tmpMMsg;
                            if (_cursor.isNull(_cursorIndexOfMMsg)) {
                                _tmpMMsg = null;
                            } else {
                                _tmpMMsg = _cursor.getString(_cursorIndexOfMMsg);
                            }
                            final String _tmpMediaUri;
                            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
                                _tmpMediaUri = null;
                            } else {
                                _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
                            }
                            final String _tmpExtension;
                            if (_cursor.isNull(_cursorIndexOfExtension)) {
                                _tmpExtension = null;
                            } else {
                                _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                            }
                            final String _tmpVideoLength;
                            if (_cursor.isNull(_cursorIndexOfVideoLength)) {
                                _tmpVideoLength = null;
                            } else {
                                _tmpVideoLength = _cursor.getString(_cursorIndexOfVideoLength);
                            }
                            final String _tmpStatus_1;
                            if (_cursor.isNull(_cursorIndexOfMediaStatus)) {
                                _tmpStatus_1 = null;
                            } else {
                                _tmpStatus_1 = _cursor.getString(_cursorIndexOfMediaStatus);
                            }
                            _tmpMediaInfo = new MediaInfo(_tmpMMsg,_tmpMediaUri,_tmpExtension,_tmpVideoLength,_tmpStatus_1);
                        }
                        final AttachmentRecord _tmpVoiceInfo;
                        if (_cursor.isNull(_cursorIndexOfVoiceUri) && _cursor.isNull(_cursorIndexOfVoiceStatus) && _cursor.isNull(_cursorIndexOfIsListen) && _cursor.isNull(_cursorIndexOfVoiceDuration)) {
                            _tmpVoiceInfo = null;
                        } else {
                            final String _tmpVoiceUri;
                            if (_cursor.isNull(_cursorIndexOfVoiceUri)) {
                                _tmpVoiceUri = null;
                            } else {
                                _tmpVoiceUri = _cursor.getString(_cursorIndexOfVoiceUri);
                            }
                            final String _tmpVoiceStatus;
                            if (_cursor.isNull(_cursorIndexOfVoiceStatus)) {
                                _tmpVoiceStatus = null;
                            } else {
                                _tmpVoiceStatus = _cursor.getString(_cursorIndexOfVoiceStatus);
                            }
                            final boolean _tmpIsListen;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsListen);
                            _tmpIsListen = _tmp_1 != 0;
                            final String _tmpVoiceDuration;
                            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
                                _tmpVoiceDuration = null;
                            } else {
                                _tmpVoiceDuration = _cursor.getString(_cursorIndexOfVoiceDuration);
                            }
                            _tmpVoiceInfo = new AttachmentRecord(_tmpVoiceUri,_tmpVoiceStatus,_tmpVoiceDuration,_tmpIsListen);
                        }
                        final ReplyInfo _tmpReplyInfo;
                        if (_cursor.isNull(_cursorIndexOfRMsgID) && _cursor.isNull(_cursorIndexOfRMsg) && _cursor.isNull(_cursorIndexOfRType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRMediaUri) && _cursor.isNull(_cursorIndexOfVDuration)) {
                            _tmpReplyInfo = null;
                        } else {
                            final Integer _tmpRMsgID;
                            if (_cursor.isNull(_cursorIndexOfRMsgID)) {
                                _tmpRMsgID = null;
                            } else {
                                _tmpRMsgID = _cursor.getInt(_cursorIndexOfRMsgID);
                            }
                            final String _tmpRMsg;
                            if (_cursor.isNull(_cursorIndexOfRMsg)) {
                                _tmpRMsg = null;
                            } else {
                                _tmpRMsg = _cursor.getString(_cursorIndexOfRMsg);
                            }
                            final String _tmpRType;
                            if (_cursor.isNull(_cursorIndexOfRType)) {
                                _tmpRType = null;
                            } else {
                                _tmpRType = _cursor.getString(_cursorIndexOfRType);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpRMediaUri;
                            if (_cursor.isNull(_cursorIndexOfRMediaUri)) {
                                _tmpRMediaUri = null;
                            } else {
                                _tmpRMediaUri = _cursor.getString(_cursorIndexOfRMediaUri);
                            }
                            final String _tmpVDuration;
                            if (_cursor.isNull(_cursorIndexOfVDuration)) {
                                _tmpVDuration = null;
                            } else {
                                _tmpVDuration = _cursor.getString(_cursorIndexOfVDuration);
                            }
                            _tmpReplyInfo = new ReplyInfo(_tmpRMsgID,_tmpRMsg,_tmpRType,_tmpName,_tmpRMediaUri,_tmpVDuration);
                        }
                        final OpenedMediaInfo _tmpOpenedInfo;
                        if (_cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfOpenedMediaUri) && _cursor.isNull(_cursorIndexOfMediaSize) && _cursor.isNull(_cursorIndexOfIsOpened) && _cursor.isNull(_cursorIndexOfOpenedMediaStatus)) {
                            _tmpOpenedInfo = null;
                        } else {
                            final String _tmpMediaType;
                            if (_cursor.isNull(_cursorIndexOfMediaType)) {
                                _tmpMediaType = null;
                            } else {
                                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                            }
                            final String _tmpOpenedMediaUri;
                            if (_cursor.isNull(_cursorIndexOfOpenedMediaUri)) {
                                _tmpOpenedMediaUri = null;
                            } else {
                                _tmpOpenedMediaUri = _cursor.getString(_cursorIndexOfOpenedMediaUri);
                            }
                            final String _tmpMediaSize;
                            if (_cursor.isNull(_cursorIndexOfMediaSize)) {
                                _tmpMediaSize = null;
                            } else {
                                _tmpMediaSize = _cursor.getString(_cursorIndexOfMediaSize);
                            }
                            final boolean _tmpIsOpened;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpened);
                            _tmpIsOpened = _tmp_2 != 0;
                            final String _tmpOpenedMediaStatus;
                            if (_cursor.isNull(_cursorIndexOfOpenedMediaStatus)) {
                                _tmpOpenedMediaStatus = null;
                            } else {
                                _tmpOpenedMediaStatus = _cursor.getString(_cursorIndexOfOpenedMediaStatus);
                            }
                            _tmpOpenedInfo = new OpenedMediaInfo(_tmpMediaType,_tmpOpenedMediaUri,_tmpMediaSize,_tmpIsOpened,_tmpOpenedMediaStatus);
                        }
                        // The same thirteen-argument ChatMessage constructor as in kind 1, with
                        // each group possibly null.
                        _result = new ChatMessage(_tmpId,_tmpChatName,_tmpPhone,_tmpMessage,_tmpTime,_tmpStatus,_tmpType,_tmpReaction,_tmpIsForward,_tmpMediaInfo,_tmpVoiceInfo,_tmpReplyInfo,_tmpOpenedInfo);
                    } else {
                        // When no row matches, the result is null rather than an exception, so
                        // whoever receives this result has to handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, and both steps run
                    // whether mapping returns or throws.
                    _cursor.close();
                    // Releasing gives the statement back to Room's pool right after the single
                    // read, which makes a kind 2 task single-use; finalize() therefore does not
                    // release it again.
                    query.release();
                }
            }
            // Kinds 3 and 4 are handled by readRows exactly as kinds 0 and 1 are.
            case 3: {
                return readRows();
            }
            case 4: {
                return readRows();
            }
            // Any other kind, for example 5, reaches readRows' default branch and yields a list of
            // CallRecord.
            default: {
                return readRows();

            }
        }
    }


    /**
     * For the list kinds this ties the query's lifetime to the task itself. The release happens
     * when the garbage collector finalizes the task, not when call() returns, so repeated calls
     * keep using the same bound statement.
     */
    @Override
    public final void finalize() throws Throwable {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        // The list-returning kinds release their query only here
        switch (kind){
            // Kind 2, which already released its query in call(), and any kind not listed below
            // only run the superclass finalizer.
            default:
                super.finalize();
                break;
            // Each listed case releases its query once and then breaks, so no case falls through
            // to another.
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 3:
                query.release();
                break;
            case 4:
                query.release();
                break;
            // Kind 5 is a call-record kind that call() sends through readRows' default branch, so
            // its query is also released here.
            case 5:
                query.release();
                break;
        }
    }
}
