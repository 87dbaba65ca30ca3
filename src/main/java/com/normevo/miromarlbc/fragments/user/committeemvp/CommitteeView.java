/*
 * Builds a vertical list of a member's entries, each shown as a padded text line followed by a
 * one-pixel divider. The public constructor starts the committee request at once and hands it the
 * callback from showItems(); a subclass uses the protected constructor and starts its own request
 * with the same callback. Each reply clears the list and rebuilds it, either one line per entry or
 * a single "no records" line.
 */
package com.normevo.miromarlbc.fragments.user.committeemvp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.theme.ThemeManager;

import java.util.List;
import java.util.Map;

/**
 * Lists a member's committees, one line per entry, or a
 * "no records" line when there are none.
 */
public class CommitteeView extends LinearLayout {

    /**
     * May be null; addLine then leaves the line and divider in their default colours.
     */
    private final ThemeManager themeManager;

    public CommitteeView(Context context, BaseFragment fragment, int memberId, ThemeManager themeManager) {
        this(context, themeManager);
        // The reply reaches showItems through the returned callback; the fragment argument is not
        // stored.
        new MemberManager(context).getMemberCommittees(memberId, showItems());
    }

    /** An empty list of lines; EducationView fills it from its own request. */
    protected CommitteeView(Context context, ThemeManager themeManager) {
        super(context);
        this.themeManager = themeManager;
        setOrientation(VERTICAL);
    }

    /** The callback that lays out the reply's entries. */
    protected OnFetchData showItems() {
        return new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // A null response is passed on as null, which the next method treats as an empty
                // reply.
                showItems(response == null ? null : response.getResponse());
            }
        };
    }

    private void showItems(Object items) {
        // Clearing first means a later reply replaces the lines instead of appending to them.
        removeAllViews();
        // Null, a non-list object and an empty list all produce the single no-record line.
        if (!(items instanceof List) || ((List) items).isEmpty()) {
            addLine(getContext().getString(R.string.txt_no_record_found));
            return;
        }
        for (Object item : (List) items) {
            addLine(describe(item));
        }
    }

    /** An entry's name and detail fields joined on one line. */
    static String describe(Object item) {
        // A non-map entry is shown as String.valueOf, so a null entry shows as "null".
        if (!(item instanceof Map)) {
            return String.valueOf(item);
        }
        StringBuilder text = new StringBuilder();
        for (Object entry : ((Map) item).entrySet()) {
            Map.Entry field = (Map.Entry) entry;
            String key = String.valueOf(field.getKey()).toLowerCase();
            // Keys are compared lower-cased, so any key ending in "id" is skipped; {name=Finance,
            // committeeId=4, role=Chair} becomes "Finance, Chair", in the map's iteration order.
            if (field.getValue() == null || key.endsWith("id")) {
                continue;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(field.getValue());
        }
        return text.toString();
    }

    private void addLine(String text) {
        AnyTextView line = new AnyTextView(getContext());
        line.setText(text);
        // 12 density-independent pixels turned into pixels, e.g. density 2.0 gives 24 px on each
        // side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        line.setPadding(padding, padding, padding, padding);
        if (themeManager != null) {
            themeManager.applyPrimaryFontColor(line);
        }
        addView(line);
        View divider = new View(getContext());
        if (themeManager != null) {
            themeManager.applyDividerColor(divider);
        }
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }
}
