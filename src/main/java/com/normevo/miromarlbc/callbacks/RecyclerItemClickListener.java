package com.normevo.miromarlbc.callbacks;

import android.view.View;

/**
 * Tells the host of a tee-sheet list which row was tapped.
 */
public interface RecyclerItemClickListener {

    void onItemClick(View view, int position);
}
