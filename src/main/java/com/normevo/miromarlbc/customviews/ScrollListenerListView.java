/*
 * Turns the list's scroll callbacks into up, down and end-of-list events for one
 * OnDetectScrollListener. Every constructor runs init, which installs a scroll listener. That
 * listener compares the first visible position and its first child's top offset with the values
 * saved from the previous callback in oldFirstVisibleItem and oldTop, then saves the new ones.
 */
package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.normevo.miromarlbc.callbacks.OnDetectScrollListener;

/**
 * A ListView that tells its OnDetectScrollListener whether the member scrolls up or down, and
 * when the last row has come into view.
 */
public class ScrollListenerListView extends ListView {

    private OnDetectScrollListener onDetectScrollListener;
    /**
     * The first child's top offset at the previous reported callback; together with
     * oldFirstVisibleItem it is the baseline for the next comparison, and both start at 0.
     */
    private int oldTop;
    private int oldFirstVisibleItem;

    public ScrollListenerListView(Context context) {
        super(context);
        init();
    }

    public ScrollListenerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollListenerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * While this is null, onScroll returns before saving the position, so the first callback after
     * a listener is set compares against the last position saved with a listener, or 0 and 0.
     */
    public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }

    private void init() {
        // A list holds one OnScrollListener, so a later setOnScrollListener call from outside
        // replaces this one and the direction events stop.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onDetectScrollListener == null) {
                    return;
                }
                View first = view.getChildAt(0);
                // An empty list has no child, so its top counts as 0.
                int top = first == null ? 0 : first.getTop();
                // Moving to a later row, or the same row moving up, is a scroll down the list.
                if (firstVisibleItem == oldFirstVisibleItem) {
                    // On the same first row, a growing top, say from -40 to -10, means the content
                    // moved down, which counts as scrolling up; equal tops report no direction.
                    if (top > oldTop) {
                        onDetectScrollListener.onUpScrolling();
                    } else if (top < oldTop) {
                        onDetectScrollListener.onDownScrolling();
                    }
                } else if (firstVisibleItem < oldFirstVisibleItem) {
                    onDetectScrollListener.onUpScrolling();
                } else {
                    onDetectScrollListener.onDownScrolling();
                }
                // The end is reached when the visible rows cover the last item, for example first
                // 17 plus 3 visible against 20 total; the position-change check stops repeat
                // reports from callbacks where nothing moved.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && (firstVisibleItem != oldFirstVisibleItem || top != oldTop)) {
                    onDetectScrollListener.onBottomScrollReached();
                }
                // Saved only after both checks, so each comparison uses the previous callback's
                // position.
                oldTop = top;
                oldFirstVisibleItem = firstVisibleItem;
            }
        });
    }
}
