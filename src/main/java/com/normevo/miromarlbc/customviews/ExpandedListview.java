/*
 * A list view that measures itself at the full height of all its rows instead of the height its
 * parent offers, and stores that height in its layout params. Scroll callbacks come from
 * ScrollListenerListView.
 */
package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ExpandedListview extends ScrollListenerListView {
	
	public ExpandedListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	boolean expanded=true;
	public boolean isExpanded() {
		return true;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    if (isExpanded()) {
	        // Calculate entire height by providing a very large height hint.
	        // View.MEASURED_SIZE_MASK represents the largest height possible.
	        int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
	                MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, expandSpec);

	        // Writing the measured height into the layout params keeps later layout passes at the
	        // full content height.
	        ViewGroup.LayoutParams params = getLayoutParams();
	        params.height = getMeasuredHeight();
	    } else {
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    }
	}

	}
