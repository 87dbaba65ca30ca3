/*
 * Turns the member's credit books, passed in as a JSON list, into the rows of a recycler list.
 * onViewCreated decodes the argument with Gson and hands the rows built by getCreditBookRows to
 * CreditBookRecyclerBinder. Books with no issuer are grouped under the heading "Credit Books".
 */
package com.normevo.miromarlbc.fragments.statements.creditbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.statement.CreditBook;
import com.normevo.miromarlbc.dao.statement.MemberCreditBook;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.statements.RecentStatementFragment;
import com.normevo.miromarlbc.viewbinders.recyclerviews.CreditBookRecyclerBinder;

import java.util.ArrayList;

/**
 * The member's credit books, passed as JSON under RecentStatementFragment.KEY_CREDITBOOKS. Books
 * are grouped under a heading row per issuer, in the order the issuers first appear.
 */
public class MemberCreditBookFragment extends BaseFragment {

    /**
     * Row kinds passed to CreditBook: ROW_HEADING for an issuer title, ROW_DETAILS for one book
     * with its issued, used and remaining amounts.
     */
    private static final int ROW_HEADING = 1;
    private static final int ROW_DETAILS = 2;

    RecyclerView listData;
    private ArrayList<MemberCreditBook> memberCreditBooks;

    public MemberCreditBookFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_credit_book, container, false);
        listData = (RecyclerView) view.findViewById(R.id.listData);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the KEY_CREDITBOOKS string is absent, Gson returns null for it, and
        // getCreditBookRows turns that into an empty list.
        memberCreditBooks = gson.fromJson(getArguments().getString(RecentStatementFragment.KEY_CREDITBOOKS),
                new TypeToken<ArrayList<MemberCreditBook>>() {
                }.getType());
        listData.setLayoutManager(new LinearLayoutManager(getActivity()));
        listData.setAdapter(new CreditBookRecyclerBinder(getActivity(), getCreditBookRows(memberCreditBooks)));
    }

    /**
     * A heading row for each issuer, followed by that issuer's books.
     */
    private ArrayList<CreditBook> getCreditBookRows(ArrayList<MemberCreditBook> books) {
        ArrayList<CreditBook> rows = new ArrayList<>();
        // Issuer names in first-seen order; a list keeps that order, and contains stops
        // duplicates.
        ArrayList<String> issuers = new ArrayList<>();
        if (books == null) {
            return rows;
        }
        for (MemberCreditBook book : books) {
            // The same null-to-"Credit Books" substitution is repeated in the second loop, so both
            // passes group a book under the same name.
            String issuer = book.getIssuedFrom() == null ? "Credit Books" : book.getIssuedFrom();
            if (!issuers.contains(issuer)) {
                issuers.add(issuer);
            }
        }
        // Every issuer pass scans all the books. For books issued by A, B and then A, the rows
        // come out as heading A, book 1, book 3, heading B, book 2.
        for (String issuer : issuers) {
            rows.add(new CreditBook(ROW_HEADING, issuer));
            for (MemberCreditBook book : books) {
                String bookIssuer = book.getIssuedFrom() == null ? "Credit Books" : book.getIssuedFrom();
                if (bookIssuer.equals(issuer)) {
                    CreditBook row = new CreditBook(ROW_DETAILS, book.getCreditBookName());
                    row.setIssueAmount(book.getIssueAmount());
                    row.setUsedAmount(book.getUsedAmount());
                    row.setRemaining(book.getRemainingAmount());
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // This screen offers no right-icon action.
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Credit Books");
    }
}
