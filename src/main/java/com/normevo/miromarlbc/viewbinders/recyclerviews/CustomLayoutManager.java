/*
 * Linear layout manager, vertical by default, whose smooth scrolling runs at a fixed time per inch
 * of screen: smoothScrollToPosition builds a LinearSmoothScroller that asks this manager for the
 * direction to the target and takes MILLISECONDS_PER_INCH over the screen density as the time per
 * pixel.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {

  private Context mContext;
  /**
   * Larger values scroll more slowly; LinearSmoothScroller's own default is 25 ms per inch.
   */
  private static final float MILLISECONDS_PER_INCH = 300f;

  public CustomLayoutManager(Context context) {
    super(context);
    mContext = context;
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
    LinearSmoothScroller linearSmoothScroller =
        new LinearSmoothScroller(mContext) {
          //This controls the direction in which smoothScroll looks
          //for your view
          @Override
          public PointF computeScrollVectorForPosition(int targetPosition) {
            return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
          }

          //This returns the milliseconds it takes to
          //scroll one pixel.
          @Override
          protected float calculateSpeedPerPixel
          (DisplayMetrics displayMetrics) {
            Log.e("Speed MS", (MILLISECONDS_PER_INCH / displayMetrics.densityDpi) + "");
            // Example: at 480 dpi, 300 / 480 = 0.625 ms per pixel, so a 960-pixel scroll takes
            // about 600 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;   //This affects the scrolltime.
          }
        };

    // The target position tells the scroller which item to stop on.
    linearSmoothScroller.setTargetPosition(position);
    startSmoothScroll(linearSmoothScroller);
  }

}
