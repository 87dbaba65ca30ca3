/*
 * Centers the list item nearest a pivot coordinate once a user-driven scroll settles, for a
 * RecyclerView with a LinearLayoutManager. Scroll state callbacks drive everything: the pivot is
 * computed on the first callback if it was passed as 0. mAutoSet is cleared by dragging or
 * settling and checked on idle. findCenterView searches a small window of adapter positions around
 * the first visible one. highLightCenter smooth-scrolls that view's center onto the pivot and sets
 * the flag again.
 */
package com.normevo.miromarlbc.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;

/**
 * Scroll listener that, once scrolling comes to rest, smoothly scrolls the item
 * nearest to the center pivot into the center.
 */
public class CenterLockListener extends RecyclerView.OnScrollListener {
    TextView textView;
    LinearLayout linearLayout;
    int count=0;
    private boolean firstTimeCalled=false;
    private boolean mAutoSet = true;
    Context context;
    private int mCenterPivot;
    private Animation animZoomOut_;
    private Animation animZoomOut;
    private Animation animZoomIn;
    private final int totalLength;
    /**
     * A pivot of 0 means "use the list's midpoint", worked out in onScrollStateChanged.
     * totalLength is the item count and caps the search window in findCenterView.
     */
    public CenterLockListener(int pivot, Context context, int totalLength) {
        Log.e("Called Again ","Constructor");
        this.mCenterPivot = pivot;
        this.context=context;
        this.totalLength=totalLength;
        animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        animZoomOut_ = AnimationUtils.loadAnimation(context, R.anim.zoom_out_);
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        System.out.println(" State : "+newState);
        // Done lazily because the view has no size yet when the listener is built. For example,
        // getLeft 0 and getRight 1080 give a pivot of 540.
        if(mCenterPivot==0)
        {

            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL)
                mCenterPivot = (recyclerView.getLeft() + recyclerView.getRight()) / 2;
            else
                mCenterPivot =(recyclerView.getTop() + recyclerView.getBottom()) / 2;

        }
        Log.e("Boolean state: ",mAutoSet+"");
        // This check runs before the dragging/settling check below, so an idle state snaps only if
        // an earlier drag or settle cleared the flag. mAutoSet starts true, so an idle event with
        // no prior scroll does nothing.
        if (!mAutoSet){
            System.out.println(" Inside before: ");
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                highLightCenter(layoutManager,recyclerView);
            }
        }
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING ||newState == RecyclerView.SCROLL_STATE_SETTLING){
            mAutoSet = false ;
            Log.e("Boolean state chan ", mAutoSet + "");
        }


    }

    private void highLightCenter(LinearLayoutManager layoutManager , RecyclerView recyclerView) {
        System.out.println(" Inside : ");

        View centerView = findCenterView(layoutManager);

        if (null == centerView)
            return;


        // distance between the center of the found view and the pivot
        int scrollValue;
        // The value is the signed offset of the view's center from the pivot. For example, a view
        // spanning 100..300 with pivot 540 gives 200 - 540 = -340, and smoothScrollBy(-340, 0)
        // moves that view right onto the pivot.
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL)
            scrollValue = ((centerView.getLeft() + centerView.getRight())/ 2 - mCenterPivot);
        else
            scrollValue = ((centerView.getTop() + centerView.getBottom())/ 2 - mCenterPivot);

        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL)
            recyclerView.smoothScrollBy(scrollValue, 0);
        else
            recyclerView.smoothScrollBy(0 ,scrollValue);

        // Setting the flag again means the next idle state snaps only if another drag or settle
        // clears it first.
        mAutoSet = true;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }


    private View findCenterView(LinearLayoutManager lm) {
        View centerView = null;
        int minDistance = 0;
        int firstItem=lm.findFirstVisibleItemPosition();
        int startingIndex;
        // The window starts two positions before the first visible item, or at 0 when that item is
        // below position 3.
        if(firstItem<3)
        {
            startingIndex=0;
        }else {
            startingIndex=lm.findFirstVisibleItemPosition()-2;
        }
        int lastItem;
        // The window normally ends two positions after the first visible item, clamped near the
        // end of the list. For example, with totalLength 10, first visible 9 gives 9 and first
        // visible 8 gives 9. First visible 5 gives the window 3..7.
        if(lm.findFirstVisibleItemPosition()==totalLength-1)
        {
            System.out.println("- state");
            lastItem=lm.findFirstVisibleItemPosition();
        }else if(lm.findFirstVisibleItemPosition()==totalLength-2)
        {
            lastItem=lm.findFirstVisibleItemPosition()+1;
        }else if(lm.findFirstVisibleItemPosition()+2>totalLength)
        {
            System.out.println(" state");
            lastItem=totalLength-1;
        }else {
            System.out.println("+ state");
            lastItem=lm.findFirstVisibleItemPosition()+2;
        }


        for (int i = startingIndex; i <= lastItem; i++) {
            System.out.println("First: "+startingIndex+" Last item: "+lastItem);
            View child = lm.findViewByPosition(i);
            if(child!=null) {
                System.out.println("Current Index: "+i);
                int center = lm.getOrientation() == LinearLayoutManager.HORIZONTAL ? (child.getLeft() + child.getRight())/2 : (child.getTop() + child.getBottom())/2;
                int newDistance = Math.abs(mCenterPivot - center);
                // minDistance starts at 0, so the first visible item is always taken and sets the
                // reference distance. Before it, a view is taken only when its center lies exactly
                // on the pivot. After it, any view at least as close replaces the current one, so
                // ties go to the later position.
                if (newDistance <= minDistance || (lm.findFirstVisibleItemPosition() == i)) {
                    centerView = child;
                    minDistance = newDistance;
                }
            }
        }
        return centerView;
    }

    public boolean isFirstTimeCalled() {
        return firstTimeCalled;
    }

    public void setFirstTimeCalled(boolean firstTimeCalled) {
        this.firstTimeCalled = firstTimeCalled;
    }
}
