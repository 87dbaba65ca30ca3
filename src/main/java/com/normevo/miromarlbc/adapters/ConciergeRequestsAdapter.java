/*
 * Binds each ConciergeRequest to a list_item_my_request row, turning missing fields into blanks
 * instead of failing. The status and requested date are merged into one line. When the request's
 * first image has a URL, it is loaded through Utilities.displayImage; otherwise the image view is
 * hidden. Every row reports taps to one listener, which reads the request from the tag. The
 * theme's text styles are applied on each bind, so recycled rows take the current theme.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequest;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.List;

/**
 * One row per concierge request: its type, the member's text, its status and date, and the first
 * attached image as kept by the server. A row carries its request as the view tag.
 */
public class ConciergeRequestsAdapter extends RecyclerView.Adapter<ConciergeRequestsAdapter.RequestHolder> {
    /**
     * Held by reference and read at call time; a null list counts as no requests.
     */
    private List<ConciergeRequest> requests;
    View.OnClickListener listener;
    private Context mContext;

    public ConciergeRequestsAdapter(Context mContext, List<ConciergeRequest> requests, View.OnClickListener listener) {
        this.mContext = mContext;
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public RequestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_my_request, parent, false);
        return new RequestHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RequestHolder holder, int position) {
        ConciergeRequest request = requests.get(position);
        holder.txtRequestType.setText(request.getRequestType() != null ? request.getRequestType().getName() : "");
        holder.txtRequestText.setText(request.getRequestedText() != null ? request.getRequestedText() : "");
        // Starts from an empty string for a missing status, so the join below can tell whether a
        // separator is needed.
        String status = request.getStatus() != null ? request.getStatus() : "";
        if (request.getRequestedDate() != null) {
            // Status "Open" with a date D gives "Open - D"; no status with date D gives just "D";
            // a status with no date stays as it is.
            status = status.isEmpty() ? request.getRequestedDate() : status + " - " + request.getRequestedDate();
        }
        holder.txtRequestStatus.setText(status);
        // All three checks guard the get(0) and the load: a null list, an empty list, or a first
        // image with no URL hides the view. Only the first image is shown, even when more are
        // attached.
        if (request.getImages() != null && !request.getImages().isEmpty() && request.getImages().get(0).getImageUrl() != null) {
            holder.imgRequest.setVisibility(View.VISIBLE);
            Utilities.displayImage(mContext, request.getImages().get(0).getImageUrl(), holder.imgRequest);
        } else {
            // Setting GONE here matters because holders are recycled; a row without an image would
            // otherwise keep the view visible with the previous request's picture.
            holder.imgRequest.setVisibility(View.GONE);
        }
        holder.linRequestRow.setTag(request);
        holder.linRequestRow.setOnClickListener(listener);

        // H2 for the type heading, B1 for the body text and the status line, applied after the
        // text is set.
        BaseApplication.themeManager.applyH2TextStyle(holder.txtRequestType);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtRequestText);
        BaseApplication.themeManager.applyB1TextStyle(holder.txtRequestStatus);
    }

    @Override
    public int getItemCount() {
        return requests != null ? requests.size() : 0;
    }

    public class RequestHolder extends RecyclerView.ViewHolder {
        LinearLayout linRequestRow;
        ImageView imgRequest;
        AnyTextView txtRequestType, txtRequestText, txtRequestStatus;

        public RequestHolder(View itemView) {
            super(itemView);
            linRequestRow = (LinearLayout) itemView.findViewById(R.id.linRequestRow);
            imgRequest = (ImageView) itemView.findViewById(R.id.imgRequest);
            txtRequestType = (AnyTextView) itemView.findViewById(R.id.txtRequestType);
            txtRequestText = (AnyTextView) itemView.findViewById(R.id.txtRequestText);
            txtRequestStatus = (AnyTextView) itemView.findViewById(R.id.txtRequestStatus);
        }
    }
}
