/*
 * Drives a RecyclerView chat screen from a shared list of MessageResponse items. Each item is laid
 * out as a sent bubble, a received bubble or a plain heading row, depending on its sender and
 * message type. Each holder's bind first calls handleMessage, which picks the content by deletion
 * status and message type, decrypts text and captions with nsKey, and starts media loads that
 * report back through onReceived. bind then calls handleHeader, which decides whether a day
 * divider shows above the row. Each helper catches and prints its own exceptions, so one bad
 * message leaves only its row partly filled.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.event.EventChat;
import com.normevo.miromarlbc.model.member.ChatConfigurations;
import com.normevo.miromarlbc.utils.EncryptionDecription;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class BuddyChatAdapter extends RecyclerView.Adapter implements OnReceivedCallBack {
    /**
     * Icon drawn left of file names on type 4 rows; loaded once in the constructor and reused by
     * every row.
     */
    Drawable pdfHolder;
    Gson gson = new Gson();
    /**
     * Any row whose senderId equals this id takes the sent layout, whatever its message type.
     */
    private final int memberId;
    private Context mContext;
    private List<MessageResponse> mMessageList;
    private static final String TAG = BuddyChatAdapter.class.getSimpleName();
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    private final View.OnClickListener listener;
    View.OnLongClickListener longClickListener;
    private final TransferUtility transferUtility;
    private final ChatConfigurations chatConfigurations;
    /**
     * Key handed to EncryptionDecription._decrypt for message text and captions, read through
     * getNsKey.
     */
    private String nsKey = "";
    /**
     * Shown in place of content for status 7 and above; LABEL_DELETED_FOR_ME is shown for status
     * 3.
     */
    private String LABEL_DELETED = "This message has been deleted";
    private String LABEL_DELETED_FOR_ME = "This message is deleted for you";

    public BuddyChatAdapter(Context context, List<MessageResponse> messageList, int currentMemberId, View.OnClickListener l, View.OnLongClickListener lL, TransferUtility transferUtility, ChatConfigurations chatConfigurations, String nsKey, OnReceivedCallBack onReceivedCallBack) {
        mContext = context;
        // The list is held, not copied, so the caller edits it and notifies the adapter;
        // handleHeader and handleGroupSenderName read neighbouring positions from it live.
        mMessageList = messageList;
        memberId = currentMemberId;
        listener = l;
        longClickListener = lL;
        this.transferUtility = transferUtility;
        this.chatConfigurations = chatConfigurations;
        this.nsKey = nsKey;
        pdfHolder = Utilities.getDrawableForViews(context, R.drawable.ic_pdf_holder);
        // dateCallBack is separate from this adapter's own onReceived: handleHeader reports day
        // changes to it, while onReceived serves media loads.
        dateCallBack = onReceivedCallBack;
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The sender check comes first, so a type 444 message is a heading only when it is not
        // from the current member and its sender id is 0; everything else becomes a received
        // bubble.
        MessageResponse message = mMessageList.get(position);
        if (message.getSenderId() == memberId) {
            return VIEW_TYPE_MESSAGE_SENT;
        } else if (message.getMessageType() == 444 && message.getSenderId() == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_receiver, parent, false);
            return new SenderHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sender, parent, false);
            return new ReceiverHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recent_heading_x1, parent, false);
            return new HeaderHolder(view);
        }
        // Not reached for the three types getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageResponse message = mMessageList.get(position);
        // RecyclerView picked this holder for the type getItemViewType gave at this position, so
        // each cast matches its case.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SenderHolder) holder).bind(message, position);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceiverHolder) holder).bind(message, position);
                break;
            case VIEW_TYPE_HEADER:
                ((HeaderHolder) holder).bind(message, position);
                break;
        }
    }

    @Override
    public void onReceived(Object result, int index) {
        try {
            // RecyclerView throws if notified during a layout or scroll pass; the catch keeps a
            // late callback from breaking the list.
            notifyItemChanged(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        LinearLayout linTopOneH1;
        AnyTextView lblRecent;

        HeaderHolder(View itemView) {
            super(itemView);
            linTopOneH1 = (LinearLayout) itemView.findViewById(R.id.linTopOneH1);
            lblRecent = (AnyTextView) itemView.findViewById(R.id.lblRecent);
        }

        /**
         * Heading rows show the message text as stored, without decrypting it, in the same grey as
         * the date dividers.
         */
        void bind(MessageResponse messageResponse, int position) {
            try {
                lblRecent.setText(messageResponse.getMessage());
                BaseApplication.themeManager.applyCustomFontColor(lblRecent, "#575E62");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Views for the current member's own messages: the bubble, its media, the read tick and the
     * date divider above it.
     */
    private class SenderHolder extends RecyclerView.ViewHolder {
        RelativeLayout relRightRoot;
        LinearLayout viewDate;
        AnyTextView txtRightText;
        AnyTextView lblRecent;
        ImageView imageTick;
        ImageView imgVideoPreview;
        AnyTextView txtTime;
        ImageView imageRight;
        ProgressBar progressReceiver;

        SenderHolder(View itemView) {
            super(itemView);
            relRightRoot = (RelativeLayout) itemView.findViewById(R.id.relRightRoot);
            viewDate = (LinearLayout) itemView.findViewById(R.id.viewDate);
            txtRightText = (AnyTextView) itemView.findViewById(R.id.txtRightText);
            lblRecent = (AnyTextView) itemView.findViewById(R.id.lblRecent);
            imageTick = (ImageView) itemView.findViewById(R.id.imageTick);
            imgVideoPreview = (ImageView) itemView.findViewById(R.id.imgVideoPreview);
            txtTime = (AnyTextView) itemView.findViewById(R.id.txtTime);
            imageRight = (ImageView) itemView.findViewById(R.id.imageRight);
            progressReceiver = (ProgressBar) itemView.findViewById(R.id.progressReceiver);
        }

        /**
         * handleMessage runs first, so the tags and listeners set after it replace any it set on
         * the same views. The listeners get the position from the root view and from
         * the text view.
         */
        void bind(MessageResponse messageResponse, int position) {
            try {
                // Colours are set on every bind because recycled views may carry styling from the
                // message they last showed.
                BaseApplication.themeManager.applyCustomFontColor(txtRightText, "#000000");
                BaseApplication.themeManager.applyCustomFontColor(txtTime, "#999999");
                handleMessage(messageResponse, imageRight, txtRightText, imageTick, position, imgVideoPreview, progressReceiver);
                // A message sent at 15:05 shows as 3:05 PM.
                txtTime.setText(Utilities.getFormattedDate(messageResponse.getSentDate(), "h:mm a"));
                relRightRoot.setTag(position);
                relRightRoot.setOnLongClickListener(longClickListener);
                relRightRoot.setOnClickListener(listener);
                txtRightText.setTag(position);
                txtRightText.setOnClickListener(listener);
                txtRightText.setOnLongClickListener(longClickListener);
                // Runs after handleTickStatus has made the tick visible, so group messages end up
                // with no tick.
                if (messageResponse.isGroupMsg()) {
                    imageTick.setVisibility(View.GONE);
                }

                // Both branches set a colour because a recycled row may still carry the overlay of
                // a previously selected message; #80000000 is half-transparent black.
                if (messageResponse.isSelected()) {
                    relRightRoot.setBackgroundColor(Color.parseColor("#80000000"));
                } else {
                    relRightRoot.setBackgroundColor(Color.parseColor("#00000000"));
                }
                // Runs last, so the divider state depends only on this position's date, whichever
                // content branch ran.
                handleHeader(position, messageResponse, lblRecent, viewDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class ReceiverHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relLeftRoot;
        LinearLayout viewDate;
        AnyTextView txtLeftText;
        ImageView imageLeftImage;
        ImageView imageTick;
        ImageView imgVideoPreview;
        AnyTextView txtTime;
        AnyTextView txtName;
        AnyTextView txtNameAbove;

        AnyTextView lblRecent;
        ProgressBar progressSender;

        ReceiverHolder(View itemView) {
            super(itemView);
            relLeftRoot = (RelativeLayout) itemView.findViewById(R.id.relLeftRoot);
            viewDate = (LinearLayout) itemView.findViewById(R.id.viewDate);
            txtLeftText = (AnyTextView) itemView.findViewById(R.id.txtLeftText);
            imageLeftImage = (ImageView) itemView.findViewById(R.id.imageLeftImage);
            imageTick = (ImageView) itemView.findViewById(R.id.imageTick);
            imgVideoPreview = (ImageView) itemView.findViewById(R.id.imgVideoPreview);
            txtTime = (AnyTextView) itemView.findViewById(R.id.txtTime);
            txtName = (AnyTextView) itemView.findViewById(R.id.txtName);
            txtNameAbove = (AnyTextView) itemView.findViewById(R.id.txtNameAbove);
            lblRecent = (AnyTextView) itemView.findViewById(R.id.lblRecent);
            progressSender = (ProgressBar) itemView.findViewById(R.id.progressSender);

        }

        void bind(MessageResponse messageResponse, int position) {
            try {
                BaseApplication.themeManager.applyCustomFontColor(txtLeftText, "#000000");
                BaseApplication.themeManager.applyCustomFontColor(txtName, "#000000");
                BaseApplication.themeManager.applyCustomFontColor(txtTime, "#999999");
                // Passes null for the tick, so handleTickStatus and handleDeleteStatus skip it;
                // the tick is hidden further down instead.
                handleMessage(messageResponse, imageLeftImage, txtLeftText, null, position, imgVideoPreview, progressSender);
                txtTime.setText(Utilities.getFormattedDate(messageResponse.getSentDate(), "h:mm a"));
                relLeftRoot.setTag(position);
                // As in sent rows, the text view tag is the position (the chat's long-press reads it as one).
                txtLeftText.setTag(position);
                txtLeftText.setOnClickListener(listener);
                txtLeftText.setOnLongClickListener(longClickListener);
                relLeftRoot.setOnLongClickListener(longClickListener);
                relLeftRoot.setOnClickListener(listener);
                imageTick.setVisibility(View.GONE);
                // For group messages the sender name goes in txtNameAbove, shown only on the first
                // row of a run from one sender; txtName ends invisible, so it still keeps its
                // space.
                if (messageResponse.isGroupMsg()) {
                    txtName.setVisibility(View.VISIBLE);
                    txtName.setText(messageResponse.getGroupMsgSenderName());
                    txtName.setVisibility(View.INVISIBLE);
                    txtNameAbove.setText(messageResponse.getGroupMsgSenderName());
                    handleGroupSenderName(messageResponse, position, txtNameAbove);
                } else {
                    txtName.setVisibility(View.INVISIBLE);
                    // The null check allows a row layout that has no txtNameAbove.
                    if (txtNameAbove != null)
                        txtNameAbove.setVisibility(View.GONE);
                }
                if (messageResponse.isSelected()) {
                    relLeftRoot.setBackgroundColor(Color.parseColor("#80000000"));
                } else {
                    relLeftRoot.setBackgroundColor(Color.parseColor("#00000000"));
                }
                handleHeader(position, messageResponse, lblRecent, viewDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getNsKey() {
        return nsKey;
    }

    /**
     * Shows the name at position 0, or when the previous row's sender differs. Example: senders 5,
     * 5, 9 at positions 0, 1, 2 show it at 0 and 2 and hide it at 1.
     */
    private void handleGroupSenderName(MessageResponse messageResponse, int position, AnyTextView textView) {
        try {
            if (position == 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                if (messageResponse.getSenderId() != mMessageList.get(position - 1).getSenderId()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final OnReceivedCallBack dateCallBack;

    /**
     * Position 0 always gets a divider. Otherwise the previous and current sent dates are cut to
     * the day and compared: a non-zero day count shows a divider labelled by addHeader, and zero
     * hides it. dateCallBack always gets index ChatConstants.SHOW_DATE, with null when a divider
     * shows and the day as MMM dd yyyy when it is hidden.
     */
    private void handleHeader(int position, MessageResponse response, AnyTextView textView, LinearLayout layout) {
        try {
            Log.e(TAG, "Position: " + position);
            if (position == 0) {
                addHeader(response.getSentDate(), new Date(), textView, layout);
                if (dateCallBack != null) {
                    dateCallBack.onReceived(null, ChatConstants.SHOW_DATE);
                }
            } else {
                // Going through a date-only pattern drops the time. So 11:50 PM and 12:10 AM the
                // next day differ by one day, while two times on the same day give 0.
                Date donePrev = Utilities.getDateFromCustomFormat(mMessageList.get(position - 1).getSentDate(), "MM/dd/yyyy");
                Date current = Utilities.getDateFromCustomFormat(mMessageList.get(position).getSentDate(), "MM/dd/yyyy");
                int difference = Utilities.computeDaysBetweenDates(donePrev, current);
                Log.e(TAG, "Difference: " + difference);
                if (difference != 0) {
                    addHeader(mMessageList.get(position).getSentDate(), new Date(), textView, layout);
                    if (dateCallBack != null) {
                        dateCallBack.onReceived(null, ChatConstants.SHOW_DATE);
                    }
                } else {
                    layout.setVisibility(View.GONE);
                    if (dateCallBack != null) {
                        dateCallBack.onReceived(Utilities.getFormattedDate(response.getSentDate(), "MMM dd yyyy"), ChatConstants.SHOW_DATE);
                    }
                }
            }
            BaseApplication.themeManager.applyCustomFontColor(textView, "#575E62");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the message's day with today's: 0 gives Today, 1 gives Yesterday, and any other
     * count shows the date in MMM dd yyyy form.
     */
    private void addHeader(Date date, Date current, AnyTextView textView, LinearLayout layout) {
        try {
            // Set visible first, since a recycled row may have had its divider hidden.
            layout.setVisibility(View.VISIBLE);
            Date currentDate = Utilities.getDateFromCustomFormat(date, "MM/dd/yyyy");
            Date dateCurrent = Utilities.getDateFromCustomFormat(current, "MM/dd/yyyy");
            int difference = Utilities.computeDaysBetweenDates(currentDate, dateCurrent);
            if (difference == 0) {
                textView.setText("Today");
            } else if (difference == 1) {
                textView.setText("Yesterday");
            } else {
                textView.setText(Utilities.getFormattedDate(date, "MMM dd yyyy"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status is checked first: 7 or more shows the deleted label, 3 the deleted-for-me label, and
     * then neither content nor tick is set. Otherwise the text view is cleared of deleted styling,
     * the media view is wired for non-text types, the switch fills the row by messageType, and the
     * tick is updated last.
     */
    private void handleMessage(MessageResponse response, ImageView imageView, AnyTextView textView, ImageView imageTick, int position, ImageView imageVideoTick, ProgressBar progressBar) {
        try {
            if (response.getStatus() >= 7) {
                handleDeleteStatus(textView, response, progressBar, imageTick, imageView, imageVideoTick, LABEL_DELETED);
            } else if (response.getStatus() == 3) {
                handleDeleteStatus(textView, response, progressBar, imageTick, imageView, imageVideoTick, LABEL_DELETED_FOR_ME);
            } else {
                // Undoes the grey italic that handleDeleteStatus may have left on this recycled
                // view.
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                if (response.getMessageType() != 1) {
                    imageView.setVisibility(View.VISIBLE);
                    // The media view's tag is the MessageResponse itself, unlike the position tags
                    // that bind puts on the root and text views, so click handlers receive
                    // different tag types per view.
                    imageView.setTag(response);
                    imageView.setOnClickListener(listener);
                    imageView.setOnLongClickListener(longClickListener);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // Clears a file icon left on a recycled view; type 4 sets its own icon below.
                if (response.getMessageType() != 4) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                JSONObject jsonObject;
                // 1 text, 2 image, 3 video, 4 file; the rest are shared event-like messages
                switch (response.getMessageType()) {
                    case 4:
                        imageVideoTick.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // File, image and video bodies are JSON with filename and caption keys;
                        // only the caption is decrypted, and the filename is used as is.
                        jsonObject = new JSONObject(response.getMessage());
                        textView.setCompoundDrawablesWithIntrinsicBounds(pdfHolder, null, null, null);
                        // Passes this adapter and the position so the download can report back
                        // through onReceived.
                        Utilities.downloadFile(mContext, jsonObject.getString("filename"), transferUtility, this, position, chatConfigurations.getBucketName());
                        textView.setText(jsonObject.getString("filename") + "\n" + EncryptionDecription._decrypt(jsonObject.getString("caption"), getNsKey()));
                        textView.setOnClickListener(listener);
                        textView.setTag(response);
                        break;
                    case 1:
                        // Text messages keep the whole encrypted text in getMessage, with no JSON
                        // wrapper.
                        textView.setText(EncryptionDecription._decrypt(response.getMessage(), getNsKey()));
                        imageVideoTick.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        break;
                    case 2:
                        imageVideoTick.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        jsonObject = new JSONObject(response.getMessage());
                        textView.setText(EncryptionDecription._decrypt(jsonObject.getString("caption"), getNsKey()));
                        Utilities.displayImageChat(mContext, jsonObject.getString("filename"), imageView, transferUtility, this, position, R.drawable.ic_image_place_holder, progressBar, chatConfigurations.getBucketName());
                        break;
                    case 3:
                        progressBar.setVisibility(View.VISIBLE);
                        jsonObject = new JSONObject(response.getMessage());
                        textView.setText(EncryptionDecription._decrypt(jsonObject.getString("caption"), getNsKey()));
                        Utilities.displayFromVideo(mContext, jsonObject.getString("filename"), imageView, transferUtility, this, position, R.drawable.ic_video_place_holder, progressBar, chatConfigurations.getBucketName());
                        // Video is the only case that leaves imgVideoPreview visible.
                        imageVideoTick.setVisibility(View.VISIBLE);
                        break;
                    case 21:
                    case 23:
                    case 32:
                    case 210:
                        // These bodies are parsed with Gson into EventChat rather than read as the
                        // filename and caption JSON.
                        handleEventMessage(response, imageVideoTick, imageView, textView, progressBar);
                        break;
                }
                // Reached only for messages that are not deleted; received rows pass a null tick,
                // so the call does nothing for them.
                handleTickStatus(imageTick, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the media views and the spinner, then shows the label in grey italic. The image views
     * are null-checked because received rows pass a null tick; the progress bar is used without a
     * check.
     */
    private void handleDeleteStatus(AnyTextView textView, MessageResponse response, ProgressBar progressBar, ImageView imageTick, ImageView imageView, ImageView imageVideoTick, String message) {
        try {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            if (imageTick != null) {
                imageTick.setVisibility(View.GONE);
            }
            if (imageVideoTick != null) {
                imageVideoTick.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
            // Adds italic on top of the current typeface; handleMessage resets it to normal when a
            // live message is next bound to this view.
            textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
            textView.setText(message);
            textView.setTextColor(Color.parseColor("#555555"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 2 shows the read tick and 1 the unread tick. Statuses 7 to 10 leave the view visible
     * with its previous image, and any other status makes it invisible while keeping its space.
     */
    private void handleTickStatus(ImageView imageView, MessageResponse response) {
        if (imageView != null)
            try {
                imageView.setVisibility(View.VISIBLE);
                switch (response.getStatus()) {
                    case 2:
                        imageView.setImageResource(R.drawable.ic_tick_read);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.ic_tick_unread);
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        break;
                    default:
                        imageView.setVisibility(View.INVISIBLE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Builds the text as the name, a blank line, then the description, with bold applied to the
     * name only. Example: name Gala (4 characters) and description Dinner give Gala, a blank line,
     * Dinner, with characters 0 to 4 bold. The event image loads when image info exists; otherwise
     * the media view is hidden.
     */
    private void handleEventMessage(MessageResponse response, ImageView imageVideoTick, ImageView imageView, AnyTextView textView, ProgressBar progressBar) {
        try {
            progressBar.setVisibility(View.GONE);
            // A null body leaves the text and media views as handleMessage set them.
            if (response.getMessage() != null) {
                EventChat eventChat;
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                eventChat = gson.fromJson(response.getMessage(), EventChat.class);
                imageVideoTick.setVisibility(View.GONE);
                String strongString = eventChat.getName() + "\n\n";
                String actualMessage = eventChat.getDescription();
                strongString += actualMessage;
                SpannableString ss = new SpannableString(strongString);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, eventChat.getName().length(), 0);
                textView.setText(ss, TextView.BufferType.SPANNABLE);
                imageView.setVisibility(View.VISIBLE);
                if (eventChat.getImage() != null && eventChat.getImage().getImageInfo() != null) {
                    Utilities.displayImage(mContext, eventChat.getImage().getImageInfo(), imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
