/*
 * View contract for the chat screen, extending the base view operations. It covers showing,
 * updating and deleting messages, the send-button state, typing and online indicators, the
 * empty-chat state and date labels. It also covers the media and document pickers, the caption
 * dialog, video playback and image display, and navigation to reservation detail screens by kind:
 * dining, activities, event and tee time. The presenter side is declared in ChatPOps.
 */
package com.normevo.miromarlbc.fragments.buddy.chat;

import android.view.View;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

import java.io.File;
import java.util.ArrayList;

public interface ChatVOperations extends BaseViewOperations {
    void showVideoGallery();

    void updateStatus(MessageResponse messageResponse);

    void disableSendMessage();

    void enableSendMessageButton();

    void disableSendMessageButton();

    void notifyAdapter(boolean isDataChanged);

    void showVideoFromCamera();

    void showCaptionDialog(File file, int type, String path);

    void dismissPopUp();

    void playVideo(String path);

    void showDocumentPicker();

    void navigateToDiningDetails(ConciergeReservation reservationDetail);

    void navigateToActivitiesDetails(ConciergeReservation reservationDetail);

    void navigateToEventDetails(ConciergeReservation reservationDetail);

    void navigateToTeeTimeDetails(ConciergeReservation reservationDetail);

    void showMessagePopUp(View view, int position);

    void showDate(String date);

    void scrollTo(int position);

    void clearChatBox();

    void hideDate();

    void showTyping(String sender);

    void hideTyping();

    void showOffline();

    void showOnline();

    /**
     * Overloaded with a no-argument showEmptyChat further down; this version takes the text to
     * display.
     */
    void showEmptyChat(String nothingToShow);

    void notifyAtLast();

    void deleteMessage(MessageResponse messageResponse);

    void clearHeaders(ArrayList<MessageResponse> messages);

    //Show Chat Messages
    void showChat(ArrayList<MessageResponse> messages);

    //Picker
    void showPicker();

    void showDocument(String documentName);

    void showCameraDialog();

    void hidePicker();

    void showGallery();

    void hideEmptyChat();

    void showEmptyChat();

    void markChatStatus(boolean status);
    /**
     * Takes an ImageInfo for the picture to display.
     */
    void showPicture(ImageInfo imageInfo);

    void showSingleMessage(MessageResponse message);

    void showHeader(MessageResponse messageResponse);

    //VideoCompressed for single File
    void onVideoCompressed(File file);

    //Multiple Video Compression
    void onVideoCompressed(File file, ChosenVideo chosenVideo);

    void notifyChatUpdate(int position);

    /**
     * This takes the same position and response as ChatPOps.sendTempMessage.
     */
    void updateTempMessage(int position, MessageResponse response);

    /**
     * Argument order is response then position, the reverse of updateTempMessage, so callers have
     * to follow each signature's own order.
     */
    void notifyAdapterChange(MessageResponse response, int position);

}
