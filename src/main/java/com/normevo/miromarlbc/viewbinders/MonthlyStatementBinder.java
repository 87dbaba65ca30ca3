/*
 * Fills one month-picker row per Statement. The row text is the statement date passed to
 * Utilities.getFormattedDate with the MM/dd/yyyy and MMMM yyyy patterns. The selection icon shows
 * only when that date string equals the one given at construction. Rows reuse the ViewHolder that
 * createViewHolder builds, which bindView reads back from the view's tag.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.statement.Statement;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

/**
 * Lists the member's statements by month (e.g. "March 2024") for the month picker. The selection
 * icon marks the statement shown.
 */
public class MonthlyStatementBinder extends ViewBinder<Statement> {
    private Context context;
    /**
     * Matched verbatim against each statement's date string, so it must use the same text form as
     * Statement.getStatementDate.
     */
    private String selectedStatementDate;

    public MonthlyStatementBinder(Context context, String selectedStatementDate) {
        super(R.layout.list_item_generic_listener);
        this.context = context;
        this.selectedStatementDate = selectedStatementDate;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Statement statement, int position, int viewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.txtInfo.setText(Utilities.getFormattedDate(statement.getStatementDate(), "MM/dd/yyyy", "MMMM yyyy"));
        // A statement with no date is never marked, even when the selected date is null too.
        holder.imgSelection.setVisibility(statement.getStatementDate() != null && statement.getStatementDate().equals(selectedStatementDate) ? View.VISIBLE : View.GONE);
    }

    protected static class ViewHolder extends BaseViewHolder {
        TextView txtInfo;
        ImageView imgSelection;

        ViewHolder(View view) {
            txtInfo = (TextView) view.findViewById(R.id.txtInfo);
            imgSelection = (ImageView) view.findViewById(R.id.imgSelection);
        }
    }
}
