/*
 * Animates a view's height open from zero or closed to nothing by rewriting its layout params
 * height on each frame and requesting a layout. The constructor fixes the target as the view's
 * current height plus 20 and puts the view in its starting state, so an unmeasured view reports 0
 * and gets a target of 20. setHeight can replace the target before the animation starts.
 */
package com.normevo.miromarlbc.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MyCustomAnimation extends Animation {
	
	   public static final int EXPAND = 0;
	   public static final int COLLAPSE = 1;

	   private View mView;
	    private int mEndHeight;
	    private int mType;
	    private android.view.ViewGroup.LayoutParams mLayoutParams;

	    public MyCustomAnimation(View view, int duration, int type) {
	        setFillAfter(true);
	        setFillEnabled(true);
	        setFillBefore(false);
	        setDuration(duration);
	        mView = view;
	        mEndHeight = mView.getHeight()+20;
	        mLayoutParams = view.getLayoutParams();
	        mType = type;
	        if(mType == EXPAND) {
	            // Expand starts from zero height; collapse starts at WRAP_CONTENT until the first
	            // frame sets a pixel height.
	            mLayoutParams.height = 0;
	        } else {
	            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
	        }
	        view.setVisibility(View.VISIBLE);
	    }

	    /**
	     * Returns the view's current laid-out height, not the target set by setHeight.
	     */
	    public int getHeight()
	    {
	    	return mView.getHeight();
	    }
	    public void setHeight(int height)
	    {
	    	this.mEndHeight = height;
	    	
	    }
	    @Override
	    protected void applyTransformation(float interpolatedTime, Transformation t) {
	        super.applyTransformation(interpolatedTime, t);
	        // Below 1.0 the height scales linearly. With mEndHeight 120 at t=0.5, both types give
	        // 60. At 1.0, EXPAND ends at mEndHeight and COLLAPSE hides the view.
	        if(interpolatedTime < 1.0f) {
	            if(mType == EXPAND) {
	                mLayoutParams.height = (int)(mEndHeight * interpolatedTime);
	            } else {
	                mLayoutParams.height = (int)(mEndHeight * (1 - interpolatedTime));
	            }
	            mView.requestLayout();
	        } else {
	            if(mType == EXPAND) {
	                mLayoutParams.height = mEndHeight;
	                mView.requestLayout();
	                mView.setVisibility(View.VISIBLE);
	            } else {
	                mView.setVisibility(View.GONE);
	            }
	        }
	    }

}
