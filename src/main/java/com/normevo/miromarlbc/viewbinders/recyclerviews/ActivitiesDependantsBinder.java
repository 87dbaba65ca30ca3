/*
 * Lists Member objects as rows from the list_item_my_guests layout, each showing a display name, a
 * picture loaded through Picasso and a tick whose visibility follows the member's selected flag.
 * Every row's panel shares the one click listener passed in and carries its Member as the tag, so
 * the listener can tell rows apart by the view it receives. The list is kept by reference, so
 * changes to it reach the rows only after the adapter is notified.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class ActivitiesDependantsBinder extends RecyclerView.Adapter<ActivitiesDependantsBinder.ReviewHolder> {

  ArrayList<Member> members;
  private final View.OnClickListener onClickListener;
  private final Context context;

  public ActivitiesDependantsBinder(ArrayList<Member> members, View.OnClickListener onClickListener, Context context) {
    this.members = members;
    this.onClickListener = onClickListener;
    this.context = context;
  }

  @Override
  public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_my_guests, parent, false);
    return new ReviewHolder(view);
  }

  @Override
  public void onBindViewHolder(ReviewHolder holder, int position) {
    // A null entry skips all binding, so a recycled row keeps whatever its previous binding set.
    Member member = members.get(position);

    if (member != null) {
      holder.txtName.setText(member.getDisplayName());
      holder.linPanel.setOnClickListener(onClickListener);
      // The shared listener receives this panel, so the tag is what identifies the member behind a
      // click.
      holder.linPanel.setTag(member);
      // Image loading is skipped when Utilities.picasso returns null; otherwise the profile
      // placeholder shows until the picture arrives.
      if (Utilities.picasso(context) != null) {
        Utilities.picasso(context)
            .load(member.getPictureImage().getImageInfo())
            .placeholder(R.drawable.ic_menu_profile)
            .into(holder.iconMemberPicture);

      }
      // INVISIBLE keeps the tick's space in the layout, unlike GONE, so row content does not shift
      // when selection changes.
      if (member.isSelected()) {
        holder.imgTick.setVisibility(View.VISIBLE);
      } else {
        holder.imgTick.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no rows are requested.
    return members != null ? members.size() : 0;
  }


  /**
   * Holds the row's views; some are looked up only so they can be hidden for this list.
   */
  public class ReviewHolder extends RecyclerView.ViewHolder {
    TextView txtName, txtType;
    LinearLayout linOtherInfo;
    ImageView imgDeleteGuest, iconMemberPicture;
    ImageView imgTick;
    LinearLayout linParentDelete, linImageView, linPanel;
    TextView txtCharges;

    public ReviewHolder(final View itemView) {
      super(itemView);
      // A view missing from the layout makes findViewById return null and the following
      // setVisibility throw; the exception is only printed, so the holder is still created.
      try {
        txtName = itemView.findViewById(R.id.txtName);
        txtType = itemView.findViewById(R.id.txtType);
        txtCharges = itemView.findViewById(R.id.txtCharges);
        iconMemberPicture = itemView.findViewById(R.id.iconMemberPicture);
        iconMemberPicture = itemView.findViewById(R.id.iconMemberPicture);
        imgDeleteGuest = itemView.findViewById(R.id.imgDeleteGuest);
        // The tick reuses the imgMoveForward view, with its image replaced by a white tick below.
        imgTick = itemView.findViewById(R.id.imgMoveForward);
        linParentDelete = itemView.findViewById(R.id.linParentDeleteB);
        linOtherInfo = itemView.findViewById(R.id.linOtherInfo);
        linPanel = itemView.findViewById(R.id.linPanel);

        // The delete icon and extra info panel are hidden for every row of this list.
        imgDeleteGuest.setVisibility(View.GONE);
        linOtherInfo.setVisibility(View.GONE);
        imgTick.setImageResource(R.drawable.ic_white_tick);
      } catch (Exception e) {
        e.printStackTrace();

      }
    }


  }


}
