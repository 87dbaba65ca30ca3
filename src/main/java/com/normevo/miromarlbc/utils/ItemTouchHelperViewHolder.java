package com.normevo.miromarlbc.utils;

/**
 * Interface ItemTouchHelperViewHolder. Once a ViewHolder gets this implemented, will get the reference
 * for onItemSelected and onItemClear methods.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
