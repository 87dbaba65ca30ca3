/*
 * Lists address names from the caller's list and starts a zoom-in animation on the label of each
 * address marked selected. Each row's container carries its address item as a tag. The animations
 * are loaded once in the constructor, and the zoom-in instance is reused by every selected row.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    // Items are the package-level AddressHolder model, not the inner view holder of the same name
    ArrayList<com.normevo.miromarlbc.adapters.AddressHolder> mData;
    String[] data;
    private final Animation animZoomIn;
    private final Animation animZoomOut_;
    private final Animation animZoomOut;


    public AddressAdapter(ArrayList<com.normevo.miromarlbc.adapters.AddressHolder> data, Context context) {
        animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        animZoomOut_ = AnimationUtils.loadAnimation(context, R.anim.zoom_out_);

        mData = data;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_address_item, parent, false);
        return new AddressHolder(view);
    }

    /**
     * Returns null only when there is no list; a position out of range throws from ArrayList.get.
     */
    public com.normevo.miromarlbc.adapters.AddressHolder getItem(int position) {
        if (mData == null)
            return null;
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(final AddressHolder holder, final int pos) {
        holder.txtLbl.setText(mData.get(pos).getAddressName());
        // Only selected rows start the animation; unselected rows are bound without starting or
        // clearing one.
        if(mData.get(pos).isSelected()){
            holder.txtLbl.startAnimation(animZoomIn);
        }
        // Stores the address item on the container, so code holding the view can recover which
        // address it shows.
        holder.linParentContainer.setTag(mData.get(pos));
        holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {

        TextView txtLbl;
        LinearLayout linParentContainer;

        public AddressHolder(View itemView) {
            super(itemView);
            txtLbl = (TextView) itemView.findViewById(R.id.txtLbl);
            linParentContainer = (LinearLayout) itemView.findViewById(R.id.linParentContainer);

        }

    }


}
