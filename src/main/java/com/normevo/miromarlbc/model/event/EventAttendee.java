/*
 * Holds one attendee of an event reservation as a plain bean and totals the price of the sale
 * items chosen for them. The setters store the given lists by reference. The attendee and the
 * caller therefore share the same EventSaleItem and QuestionAnswer objects, and flags set later on
 * those items change what priceFromSalesItems returns. The price method reads each item's selected
 * flag, head count flag, quantity, price and discount, and needs eventSaleItems to be set first.
 */
package com.normevo.miromarlbc.model.event;

import com.normevo.miromarlbc.model.QuestionAnswer;
import com.normevo.miromarlbc.model.image.ImageInfoNS;
import java.util.ArrayList;

/**
 * Someone attending an event reservation, with the sale items chosen and questionnaire answers.
 */
public class EventAttendee {
    private int memberId;
    private String firstName;
    private String lastName;
    private String displayName;
    private String displayStatus;
    private boolean isChild;
    private boolean isSystemMember;
    private ImageInfoNS pictureImage;
    private String comments;
    /**
     * Must be non-null before priceFromSalesItems runs, because the loop walks it without a check;
     * an empty list gives a total of 0.
     */
    private ArrayList<EventSaleItem> eventSaleItems;
    private ArrayList<QuestionAnswer> questionAnswersList;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public boolean getIsChild() {
        return isChild;
    }

    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }

    public boolean getIsSystemMember() {
        return isSystemMember;
    }

    public void setIsSystemMember(boolean isSystemMember) {
        this.isSystemMember = isSystemMember;
    }

    public ImageInfoNS getPictureImage() {
        return pictureImage;
    }

    public void setPictureImage(ImageInfoNS pictureImage) {
        this.pictureImage = pictureImage;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public ArrayList<EventSaleItem> getEventSaleItems() {
        return eventSaleItems;
    }

    public void setEventSaleItems(ArrayList<EventSaleItem> eventSaleItems) {
        this.eventSaleItems = eventSaleItems;
    }

    public ArrayList<QuestionAnswer> getQuestionAnswersList() {
        return questionAnswersList;
    }

    public void setQuestionAnswersList(ArrayList<QuestionAnswer> questionAnswersList) {
        this.questionAnswersList = questionAnswersList;
    }

    /**
     * Total of the selected sale items, each at its price less its discount; an item that is not a
     * head count item counts as many times as its quantity (at least once).
     */
    public double priceFromSalesItems() {
        double total = 0;
        for (EventSaleItem item : eventSaleItems) {
            if (item.isSelected()) {
                // Head count items, and items whose quantity is null or 0, count once.
                double quantity = 1;
                // The null check has to come before the compare to 0, which unboxes the Double.
                // For example, a non-head-count item with quantity 3 counts three times, while a
                // head count item with quantity 3 still counts once.
                if (!item.getIsHeadCountItem() && item.getQuantity() != null && item.getQuantity() != 0) {
                    quantity = item.getQuantity();
                }
                // A missing price adds nothing, but a discount on the same item is still
                // subtracted.
                if (item.getPrice() != null) {
                    total += item.getPrice() * quantity;
                }
                // Example: price 20, discount 5 and quantity 3 on a non-head-count item give 60 -
                // 15 = 45; the same item as a head count item gives 15.
                if (item.getDiscount() != null) {
                    total -= item.getDiscount() * quantity;
                }
            }
        }
        return total;
    }
}
