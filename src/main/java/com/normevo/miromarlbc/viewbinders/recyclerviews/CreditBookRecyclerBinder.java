/*
 * Shows a flat list of CreditBook entries where each entry's type picks its row: type 1 is a
 * section heading and type 2 a card with issued, redeemed and remaining amounts formatted as
 * currency. getItemViewType returns that type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the holder using the entry's type again, so an entry's type must not
 * change between those calls. Both holders apply theme colors and text styles once when created,
 * not on each bind.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.statement.CreditBook;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class CreditBookRecyclerBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private ArrayList<CreditBook> creditBooks;
  private Context context;
  /**
   * These values must match what CreditBook.getType returns for headings and detail entries.
   */
  private final int ROW_DISPLAY_TYPE_HEADINGS = 1;
  private final int ROW_DISPLAY_TYPE_DETAILS = 2;
  private View.OnClickListener listener;

  public CreditBookRecyclerBinder(Context context, ArrayList<CreditBook> creditBooks) {
    this.context = context;
    this.creditBooks = creditBooks;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case ROW_DISPLAY_TYPE_HEADINGS:
        view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_credit_heading, parent, false);
        holder = new HeadingHolder(view);
        break;
      case ROW_DISPLAY_TYPE_DETAILS:
        view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_recent_heading_x4, parent, false);
        holder = new DetailsHolds(view);
        break;
    }
    return holder;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // A cast error from a mismatched type or an index out of range is printed and the row is left
    // as it was.
    try {
      CreditBook book = creditBooks.get(position);
      int type = book.getType();
      switch (type) {
        case ROW_DISPLAY_TYPE_HEADINGS:
          ((HeadingHolder) holder).bind(book, position);
          break;
        case ROW_DISPLAY_TYPE_DETAILS:
          ((DetailsHolds) holder).bind(book, position);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    // The list must be non-null here; set one, even empty, before the adapter is attached.
    return creditBooks.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The -1 returned for an empty list matches neither row type.
    if (creditBooks != null && creditBooks.size() > 0) {
      return creditBooks.get(position).getType();
    } else {
      return -1;
    }
  }


  public ArrayList<CreditBook> getCreditBooks() {
    return creditBooks;
  }

  /**
   * Only the reference is replaced; the adapter must be notified for rows to refresh.
   */
  public void setCreditBooks(ArrayList<CreditBook> creditBooks) {
    this.creditBooks = creditBooks;
  }


  /**
   * Card with the book name as a themed title and three label and value pairs.
   */
  public class DetailsHolds extends RecyclerView.ViewHolder {


    AnyTextView lblLine1, lblLine2Value, lblLine3Value, lblLine4Value, lblLine2, lblLine3, lblLine4;

    public DetailsHolds(final View itemView) {
      super(itemView);
      lblLine1 = itemView.findViewById(R.id.lblLine1);
      lblLine2 = itemView.findViewById(R.id.lblLine2);
      lblLine3 = itemView.findViewById(R.id.lblLine3);
      lblLine4 = itemView.findViewById(R.id.lblLine4);
      lblLine2Value = itemView.findViewById(R.id.lblLine2Value);
      lblLine3Value = itemView.findViewById(R.id.lblLine3Value);
      lblLine4Value = itemView.findViewById(R.id.lblLine4Value);
      BaseApplication.themeManager.applyPrimaryColor(lblLine1);
      BaseApplication.themeManager.applyH2TextStyle(lblLine1);
    }

    public void bind(CreditBook book, int position) {
      try {
        lblLine1.setText(book.getBookName());
        // Labels are fixed text; only the values come from the book.
        lblLine2.setText("Issued Amount");
        lblLine2Value.setText(Utilities.getCurrencyWithAmount(book.getIssueAmount()));
        lblLine3.setText("Redeemed Amount");
        lblLine3Value.setText(Utilities.getCurrencyWithAmount(book.getUsedAmount()));
        lblLine4.setText("Remaining Amount");
        lblLine4Value.setText(Utilities.getCurrencyWithAmount(book.getRemaining()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }


  public class HeadingHolder extends RecyclerView.ViewHolder {

    AnyTextView txtHeading;
    LinearLayout linSectionHeading;

    public HeadingHolder(final View itemView) {
      super(itemView);
      linSectionHeading = itemView.findViewById(R.id.linSectionHeading);
      txtHeading = itemView.findViewById(R.id.txtHeading);
      BaseApplication.themeManager.applyPrimaryColor(linSectionHeading);
      BaseApplication.themeManager.applyH2TextStyle(txtHeading);
    }

    public void bind(CreditBook book, int position) {
      try {
        // Reads the name from the adapter's current list at position rather than from book; when
        // called from onBindViewHolder both refer to the same entry.
        txtHeading.setText(getCreditBooks().get(position).getBookName());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }


}
