package com.normevo.miromarlbc.fragments.user.educationmvp;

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
 * Lists a member's educations (the server's member affiliations), one line per entry, or a
 * "no records" line when there are none.
 */
public class EducationView extends LinearLayout {

    private final ThemeManager themeManager;

    public EducationView(Context context, BaseFragment fragment, int memberId, ThemeManager themeManager) {
        super(context);
        this.themeManager = themeManager;
        setOrientation(VERTICAL);
        new MemberManager(context).getMemberEducations(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                showItems(response == null ? null : response.getResponse());
            }
        });
    }

    private void showItems(Object items) {
        removeAllViews();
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
        if (!(item instanceof Map)) {
            return String.valueOf(item);
        }
        StringBuilder text = new StringBuilder();
        for (Object entry : ((Map) item).entrySet()) {
            Map.Entry field = (Map.Entry) entry;
            String key = String.valueOf(field.getKey()).toLowerCase();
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
