/*
 * Stores chat messages in the MessageResponse SQLite table through Room and reads them back as
 * MessageResponse objects. Writes go through one of two entity adapters or one of four reusable
 * statements. The adapters insert with conflicts ignored, or update with conflicts replaced,
 * matching rows on messageId. The statements cover bulk deletes and a status change. Each write
 * runs in its own transaction that commits only if the statement returns normally. Reads bind
 * their arguments in placeholder order, then map each cursor row into a fresh MessageResponse,
 * turning the 0/1 group flag, the shared-message text and the two timestamps back into object
 * values. Every method works through the single RoomDatabase given to the constructor, which also
 * creates the adapters and statement holders once for reuse on later calls.
 */
package com.normevo.miromarlbc.dao.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.normevo.miromarlbc.dao.sqlitedb.Converters;
import com.normevo.miromarlbc.model.chat.MessageResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method is one self-contained database call, so callers need no set-up or call order beyond
 * constructing it with an open RoomDatabase.
 */
public final class MessagesDao_Impl implements MessagesDao {
  /**
   * Database that owns every transaction, cursor and pooled statement used here; all adapters and
   * statement holders are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR IGNORE, so a row that collides with an existing one on a
   * unique column is silently dropped and the stored row keeps its old values.
   */
  private final EntityInsertionAdapter<MessageResponse> __insertionAdapterOfMessageResponse;

  /**
   * Rewrites all fifteen columns of the row whose messageId equals the message's own messageId.
   */
  private final EntityDeletionOrUpdateAdapter<MessageResponse> __updateAdapterOfMessageResponse;

  /**
   * Reusable statement that deletes every row in the table, whatever its client or member.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes one-to-one history between the logged-in member and one
   * friend, in both directions.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBuddyChatHistoryLocally;

  /**
   * Reusable statement that deletes group rows addressed to one group for one client and member.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupHistoryLocally;

  /**
   * Reusable statement that sets the status of one message instead of removing the row.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleteLocally;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter; its bind method must keep the same column order as the SQL text it returns.
    this.__insertionAdapterOfMessageResponse = new EntityInsertionAdapter<MessageResponse>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders, filled by bind in exactly this column order; adding a column means
        // changing both the list and every bind index after it.
        return "INSERT OR IGNORE INTO `MessageResponse` (`messageId`,`senderId`,`recipientId`,`isGroupMsg`,`message`,`sharedMsg`,`messageType`,`status`,`sentDate`,`readDate`,`groupMsgSenderName`,`friendId`,`clientId`,`loginMemberId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageResponse value) {
        // SQLite parameter indices start at 1, so index n here is the nth column in the list
        // above.
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getRecipientId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readers below treat any
        // nonzero value as true.
        final int _tmp = value.isGroupMsg() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Nullable text goes in as SQL NULL rather than a string, and the readers below turn NULL
        // back into a Java null.
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        // The shared message is stored as text produced by Converters; when the converter yields
        // null the column holds NULL, and reads pass that null back into Converters.messageShared.
        final String _tmp_1 = Converters.toMessageShared(value.getSharedMsg());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getMessageType());
        stmt.bindLong(8, value.getStatus());
        // Dates are stored as Long values from DateConverter; a null result becomes NULL and comes
        // back through DateConverter.toDate on read.
        final Long _tmp_2 = DateConverter.toTimestamp(value.getSentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = DateConverter.toTimestamp(value.getReadDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getGroupMsgSenderName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupMsgSenderName());
        }
        // These id columns are bound directly with no null branch, unlike the text and date
        // columns above.
        stmt.bindLong(12, value.getFriendId());
        stmt.bindLong(13, value.getClientId());
        stmt.bindLong(14, value.getLoginMemberId());
        stmt.bindLong(15, value.getId());
      }
    };
    // Update adapter; handle() binds a message and runs the UPDATE once for it.
    this.__updateAdapterOfMessageResponse = new EntityDeletionOrUpdateAdapter<MessageResponse>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values clash with a different row on a unique column,
        // SQLite deletes that other row instead of failing. The sixteenth placeholder is the
        // messageId that selects the row.
        return "UPDATE OR REPLACE `MessageResponse` SET `messageId` = ?,`senderId` = ?,`recipientId` = ?,`isGroupMsg` = ?,`message` = ?,`sharedMsg` = ?,`messageType` = ?,`status` = ?,`sentDate` = ?,`readDate` = ?,`groupMsgSenderName` = ?,`friendId` = ?,`clientId` = ?,`loginMemberId` = ?,`id` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageResponse value) {
        // Placeholders 1 to 15 are bound exactly as in the insert adapter, so the two bind methods
        // must be changed together.
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getRecipientId());
        final int _tmp = value.isGroupMsg() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        final String _tmp_1 = Converters.toMessageShared(value.getSharedMsg());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        stmt.bindLong(7, value.getMessageType());
        stmt.bindLong(8, value.getStatus());
        final Long _tmp_2 = DateConverter.toTimestamp(value.getSentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = DateConverter.toTimestamp(value.getReadDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        if (value.getGroupMsgSenderName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGroupMsgSenderName());
        }
        stmt.bindLong(12, value.getFriendId());
        stmt.bindLong(13, value.getClientId());
        stmt.bindLong(14, value.getLoginMemberId());
        stmt.bindLong(15, value.getId());
        // The WHERE value is the same messageId written by placeholder 1, so an update never moves
        // a row to a different messageId.
        stmt.bindLong(16, value.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lowercase name reaches the
        // MessageResponse table; with no WHERE clause every row is removed.
        final String _query = "DELETE FROM messageresponse";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBuddyChatHistoryLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders. The last four pair the member and friend both ways, so messages sent
        // by either side to the other all match.
        final String _query = "Delete FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND isGroupMsg = ? AND ((senderId = ? AND recipientId = ?) OR (recipientId = ? AND senderId = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupHistoryLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The group flag is fixed to 1 in the SQL and recipientId carries the group id, so only
        // three values are bound.
        final String _query = "Delete FROM MessageResponse where clientId = ? AND loginMemberId = ? AND isGroupMsg = 1 AND recipientId =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleteLocally = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status, clientId, loginMemberId, messageId, the same order as
        // markDeleteLocally's parameters.
        final String _query = "UPDATE MessageResponse set status =? where clientId = ? AND loginMemberId =? AND messageId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one message; a colliding row is skipped without error, per the adapter's INSERT OR
   * IGNORE.
   */
  @Override
  public void insertMessage(final MessageResponse message) {
    // Room check that this blocking call is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally commits in that case and rolls back otherwise.
    try {
      __insertionAdapterOfMessageResponse.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all messages in one transaction. An exception on any row rolls back the rows written
   * before it, while colliding rows are skipped without raising one.
   */
  @Override
  public void insertAllMessages(final List<MessageResponse> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageResponse.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row matching the message's messageId; when no row matches nothing changes and no
   * error is raised, since the affected-row count from handle() is not used.
   */
  @Override
  public void updateMessage(final MessageResponse message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageResponse.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in one transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the holder for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes one conversation. For example, with loginMemberId 5 and friendId 9, rows with sender 5
   * and recipient 9 or sender 9 and recipient 5 are removed, limited to the given clientId and
   * group flag.
   */
  @Override
  public void deleteBuddyChatHistoryLocally(final int clientId, final int loginMemberId,
      final boolean isGroupMsg, final int friendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuddyChatHistoryLocally.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginMemberId);
    _argIndex = 3;
    // The flag must be bound as 1 or 0 to match the stored values; passing false limits the delete
    // to non-group rows.
    final int _tmp = isGroupMsg ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // Placeholders 4 and 5 are the member-to-friend direction; 6 and 7 repeat the same two ids for
    // the friend-to-member direction.
    _stmt.bindLong(_argIndex, loginMemberId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, friendId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, loginMemberId);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, friendId);
    // All seven values are bound before the transaction opens, so the transaction only covers the
    // delete itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBuddyChatHistoryLocally.release(_stmt);
    }
  }

  /**
   * Deletes a group's messages for one client and logged-in member; only rows whose flag is 1 are
   * touched.
   */
  @Override
  public void deleteGroupHistoryLocally(final int clientId, final int loginMemberId,
      final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupHistoryLocally.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginMemberId);
    _argIndex = 3;
    // groupId fills the recipientId placeholder, so group rows are keyed by the group as
    // recipient.
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupHistoryLocally.release(_stmt);
    }
  }

  /**
   * Changes only the status of one message; the row stays in the table. Calling it with status 3
   * makes the row appear in getAllDeletedMessagesForMe.
   */
  @Override
  public void markDeleteLocally(final int status, final int clientId, final int loginMemberId,
      final int messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleteLocally.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, loginMemberId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, messageId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeleteLocally.release(_stmt);
    }
  }

  /**
   * Returns every row for every client and member; with no ORDER BY the order is whatever SQLite
   * yields.
   */
  @Override
  public List<MessageResponse> findAllMessages() {
    final String _sql = "SELECT * FROM MessageResponse";
    // Pooled query object sized for zero arguments; it must be released after use, as the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Returns the cursor the loop below walks; it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and the lookup throws if a column is
      // missing from the result, for example after a schema change.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized to the row count, so an empty result gives an empty list, never
      // null.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        _item.setMessageId(_cursor.getInt(_cursorIndexOfMessageId));
        _item.setSenderId(_cursor.getInt(_cursorIndexOfSenderId));
        _item.setRecipientId(_cursor.getInt(_cursorIndexOfRecipientId));
        final boolean _tmpIsGroupMsg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        // Any nonzero stored value reads as true, matching the 1/0 written by the adapters.
        _tmpIsGroupMsg = _tmp != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        // Text columns are checked for NULL first so a stored NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        // Stored text, or null, goes back through Converters to rebuild the shared message.
        _item.setSharedMsg(Converters.messageShared(_tmp_1));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_2 = null;
        } else {
          // Timestamps are read as Long and turned back into dates by DateConverter; NULL passes
          // through as null.
          _tmp_2 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _item.setSentDate(DateConverter.toDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        _item.setReadDate(DateConverter.toDate(_tmp_3));
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        _item.setFriendId(_cursor.getInt(_cursorIndexOfFriendId));
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _item.setLoginMemberId(_cursor.getInt(_cursorIndexOfLoginMemberId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one conversation's messages older than startRecord. For example, startRecord 100 gives
   * matching rows with messageId 1 to 99, since the comparison is strictly less than. Rows come in
   * no set order and every match is returned.
   */
  @Override
  public List<MessageResponse> getMessagesHistory(final int clientId, final int appMId,
      final boolean isGroupMsg, final int friendId, final int startRecord) {
    final String _sql = "SELECT * FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND isGroupMsg = ? AND messageId < ? AND ((senderId = ? AND recipientId = ?) OR (recipientId = ? AND senderId = ?))";
    // The argument count 8 must equal the number of placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, appMId);
    _argIndex = 3;
    final int _tmp = isGroupMsg ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // startRecord is bound fourth to match messageId < ?, even though it is the last method
    // parameter.
    _statement.bindLong(_argIndex, startRecord);
    _argIndex = 5;
    // appMId stands for the logged-in member here and in both direction pairs, as loginMemberId
    // does in deleteBuddyChatHistoryLocally.
    _statement.bindLong(_argIndex, appMId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, friendId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, appMId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, friendId);
    __db.assertNotSuspendingTransaction();
    // From here the row mapping is the same as in findAllMessages, so a column change must be made
    // in every reader.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Empty when no message is older than startRecord.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        _item.setMessageId(_cursor.getInt(_cursorIndexOfMessageId));
        _item.setSenderId(_cursor.getInt(_cursorIndexOfSenderId));
        _item.setRecipientId(_cursor.getInt(_cursorIndexOfRecipientId));
        final boolean _tmpIsGroupMsg;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        _tmpIsGroupMsg = _tmp_1 != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        _item.setSharedMsg(Converters.messageShared(_tmp_2));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _item.setSentDate(DateConverter.toDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        _item.setReadDate(DateConverter.toDate(_tmp_4));
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        _item.setFriendId(_cursor.getInt(_cursorIndexOfFriendId));
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _item.setLoginMemberId(_cursor.getInt(_cursorIndexOfLoginMemberId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the whole of one conversation: the same filter as getMessagesHistory without the
   * messageId bound, so it has seven arguments.
   */
  @Override
  public List<MessageResponse> getAllMessageHistory(final int clientId, final int appMId,
      final boolean isGroupMsg, final int friendId) {
    final String _sql = "SELECT * FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND isGroupMsg = ? AND ((senderId = ? AND recipientId = ?) OR (recipientId = ? AND senderId = ?))";
    // Seven arguments, matching the seven placeholders; the direction pairs reuse appMId and
    // friendId as in the delete above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, appMId);
    _argIndex = 3;
    final int _tmp = isGroupMsg ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, appMId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, friendId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, appMId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, friendId);
    __db.assertNotSuspendingTransaction();
    // Rows are mapped exactly as in the other readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        _item.setMessageId(_cursor.getInt(_cursorIndexOfMessageId));
        _item.setSenderId(_cursor.getInt(_cursorIndexOfSenderId));
        _item.setRecipientId(_cursor.getInt(_cursorIndexOfRecipientId));
        final boolean _tmpIsGroupMsg;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        _tmpIsGroupMsg = _tmp_1 != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        _item.setSharedMsg(Converters.messageShared(_tmp_2));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _item.setSentDate(DateConverter.toDate(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        _item.setReadDate(DateConverter.toDate(_tmp_4));
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        _item.setFriendId(_cursor.getInt(_cursorIndexOfFriendId));
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _item.setLoginMemberId(_cursor.getInt(_cursorIndexOfLoginMemberId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows for one client and member whose status equals the literal 3 in the SQL, such as
   * rows set to 3 by markDeleteLocally, across group and one-to-one messages alike.
   */
  @Override
  public List<MessageResponse> getAllDeletedMessagesForMe(final int clientId, final int appMId) {
    // The status value is written into the SQL, so only clientId and the member id are bound.
    final String _sql = "SELECT * FROM MessageResponse WHERE clientId = ? AND loginMemberId = ? AND status = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, appMId);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in the finally block below, as in the other
    // readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
      final int _cursorIndexOfIsGroupMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupMsg");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSharedMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedMsg");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
      final int _cursorIndexOfGroupMsgSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMsgSenderName");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfLoginMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMemberId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Pre-sized to the row count; no matching rows gives an empty list.
      final List<MessageResponse> _result = new ArrayList<MessageResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageResponse _item;
        _item = new MessageResponse();
        _item.setMessageId(_cursor.getInt(_cursorIndexOfMessageId));
        _item.setSenderId(_cursor.getInt(_cursorIndexOfSenderId));
        _item.setRecipientId(_cursor.getInt(_cursorIndexOfRecipientId));
        final boolean _tmpIsGroupMsg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGroupMsg);
        _tmpIsGroupMsg = _tmp != 0;
        _item.setGroupMsg(_tmpIsGroupMsg);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSharedMsg)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSharedMsg);
        }
        _item.setSharedMsg(Converters.messageShared(_tmp_1));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _item.setSentDate(DateConverter.toDate(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReadDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReadDate);
        }
        _item.setReadDate(DateConverter.toDate(_tmp_3));
        final String _tmpGroupMsgSenderName;
        if (_cursor.isNull(_cursorIndexOfGroupMsgSenderName)) {
          _tmpGroupMsgSenderName = null;
        } else {
          _tmpGroupMsgSenderName = _cursor.getString(_cursorIndexOfGroupMsgSenderName);
        }
        _item.setGroupMsgSenderName(_tmpGroupMsgSenderName);
        _item.setFriendId(_cursor.getInt(_cursorIndexOfFriendId));
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _item.setLoginMemberId(_cursor.getInt(_cursorIndexOfLoginMemberId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because Converters and DateConverter are called statically here, so no converter
   * instances need to be supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
