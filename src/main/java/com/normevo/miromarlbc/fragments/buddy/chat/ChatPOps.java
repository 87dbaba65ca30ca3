/*
 * Presenter contract for the chat screen, extending the base presenter operations. It covers
 * header and chat setup, picking media from camera, gallery, video and documents, and typing and
 * buddy-status handling. It also covers sending messages, including temporary ones addressed by
 * position, deleting them for oneself or for everyone, loading history and inserting single
 * messages through a MessagesDao, and inserting date headers into a message list.
 */
package com.normevo.miromarlbc.fragments.buddy.chat;

import com.normevo.miromarlbc.dao.chat.MessagesDao;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;

import java.io.File;
import java.util.ArrayList;

public interface ChatPOps extends BasePresenterOperations {

    void manageChatHeader(MessageResponse messageResponse);

    void configureChat();

    void handlePreview(MessageResponse messageResponse);

    File getFile(Object object);

    /**
     * Overloaded with getVideoPath(File): which method runs is chosen by the argument's static
     * type at compile time, so a File held in an Object variable goes to this method, not to the
     * File version.
     */
    void getVideoPath(Object object);

    void loadMore(BuddyResponse buddyResponse);

    void updateMessageStatus(ArrayList<MessageResponse> messages, int status);

    void getMessages(Object object);

    void pickImageFromCamera();

    void pickImageFromGallery();

    void pickVideoFromCamera();

    void pickVideoFromGallery();

    void pickFromDocument();

    void manageBuddyStatus();

    void enableTyping(int chatId, boolean status);

    void disableTyping(int chatId, boolean status);

    void holdForTyping(int chatId, boolean status);

    void handleGroupUpdate(GroupResponse groupResponse);

    void retrieveHistory(int chatId, MessagesDao messagesDao);

    void managePicker();

    void sendMessage(MessageResponse response);

    void sendTempMessage(int position, MessageResponse response);

    /**
     * The status passed here is the same one markDeleteInLocalDb takes for a single message.
     */
    void deleteForMe(ArrayList<MessageResponse>messages,int status);

    void deleteMessagesForEveryOne(ArrayList<MessageResponse>messages,int status);

    void applyDateHeaders(ArrayList<MessageResponse> messages);

    void getDeletedMessages();

    //New Insertion in DB
    void insertSingleMessage(MessageResponse message, MessagesDao messagesDao);

    //Delete Message in localDb
    void markDeleteInLocalDb(int status, int messID,MessagesDao messagesDao);

    //Get Video Path after compression
    void getVideoPath(File file);

}
