/*
 * Room DAO over one local table of MessageResponse rows. Every scoped query filters by clientId
 * and loginMemberId, so rows of different clubs and logged-in members share the table but stay
 * apart. A conversation is matched by sender and recipient in either direction.
 */
package com.normevo.miromarlbc.dao.chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.normevo.miromarlbc.model.chat.MessageResponse;

import java.util.List;

/**
 * Room access to the chat messages kept on the device (see MessagesDao_Impl).
 */
@Dao
public interface MessagesDao {

    /**
     * IGNORE skips a row that conflicts with a stored one instead of replacing it or failing; use
     * updateMessage to change a stored message.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMessage(MessageResponse message);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllMessages(List<MessageResponse> messages);

    @Update
    void updateMessage(MessageResponse message);

    /**
     * Clears the whole table for every club and member, unlike the scoped deletes below.
     */
    @Query("DELETE FROM messageresponse")
    void deleteAll();

    /**
     * Matches both messages the member sent to friendId and those friendId sent to the member,
     * limited to one-to-one or group rows by isGroupMsg.
     */
    @Query("Delete FROM MessageResponse WHERE clientId = :clientId AND loginMemberId = :loginMemberId AND isGroupMsg = :isGroupMsg AND ((senderId = :loginMemberId AND recipientId = :friendId) OR (recipientId = :loginMemberId AND senderId = :friendId))")
    void deleteBuddyChatHistoryLocally(int clientId, int loginMemberId, boolean isGroupMsg, int friendId);

    /**
     * Only recipientId is matched against the group, so every message in that group thread is
     * removed whatever its sender.
     */
    @Query("Delete FROM MessageResponse where clientId = :clientId AND loginMemberId = :loginMemberId AND isGroupMsg = 1 AND recipientId =:groupId")
    void deleteGroupHistoryLocally(int clientId, int loginMemberId, int groupId);

    /**
     * Changes only status and keeps the row; status 3 is what getAllDeletedMessagesForMe reads
     * back.
     */
    @Query("UPDATE MessageResponse set status =:status where clientId = :clientId AND loginMemberId =:loginMemberId AND messageId=:messageId")
    void markDeleteLocally(int status, int clientId, int loginMemberId, int messageId);

    @Query("SELECT * FROM MessageResponse")
    List<MessageResponse> findAllMessages();

    /**
     * Pages backwards: only messages with messageId below startRecord are returned, and with no
     * ORDER BY or LIMIT the row order and count are not fixed by the query.
     */
    @Query("SELECT * FROM MessageResponse WHERE clientId = :clientId AND loginMemberId = :appMId AND isGroupMsg = :isGroupMsg AND messageId < :startRecord AND ((senderId = :appMId AND recipientId = :friendId) OR (recipientId = :appMId AND senderId = :friendId))")
    List<MessageResponse> getMessagesHistory(int clientId, int appMId, boolean isGroupMsg, int friendId, int startRecord);

    @Query("SELECT * FROM MessageResponse WHERE clientId = :clientId AND loginMemberId = :appMId AND isGroupMsg = :isGroupMsg AND ((senderId = :appMId AND recipientId = :friendId) OR (recipientId = :appMId AND senderId = :friendId))")
    List<MessageResponse> getAllMessageHistory(int clientId, int appMId, boolean isGroupMsg, int friendId);

    /**
     * Covers every conversation of the member, both one-to-one and group.
     */
    @Query("SELECT * FROM MessageResponse WHERE clientId = :clientId AND loginMemberId = :appMId AND status = 3")
    List<MessageResponse> getAllDeletedMessagesForMe(int clientId, int appMId);
}
