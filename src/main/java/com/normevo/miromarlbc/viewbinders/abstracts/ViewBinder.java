/*
 * Base for item binders: createView inflates the layout id given at construction, asks the
 * subclass for a holder and stores it as the view's tag, and subclasses fill such a view for one
 * item of type T in bindView.
 */
package com.normevo.miromarlbc.viewbinders.abstracts;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewBinder<T> {
  public ViewBinder(int layoutId) {
    this.mLayoutResId = layoutId;
  }

  int mLayoutResId;


  public View createView(Activity activity) {

    LayoutInflater inflater = (LayoutInflater) activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With a null root, the layout's own root layout params are not resolved against any
    // container.
    View view = inflater.inflate(mLayoutResId, null, false);
    BaseViewHolder holder = createViewHolder(view);
    // The tag keeps the holder with its view so it can be read back with getTag instead of finding
    // children again.
    view.setTag(holder);
    return view;
  }

  public static class BaseViewHolder {
    protected BaseViewHolder() {

    }
  }

  public abstract BaseViewHolder createViewHolder(View v);

  public abstract void bindView(T selected, int position, int viewtype, View view, Activity activity);

}
