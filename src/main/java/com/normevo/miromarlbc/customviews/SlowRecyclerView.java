/*
 * A RecyclerView whose flings start at 70 percent of the gesture velocity, so lists coast a
 * shorter distance.
 */
package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SlowRecyclerView extends RecyclerView {
    Context context;
    public SlowRecyclerView(Context context) {
        super(context);
        this.context=context;
    }

    public SlowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The cast truncates toward zero, so 1000 px/s becomes 700 and -15 becomes -10.
        return super.fling((int)(velocityX*0.7), (int)(velocityY*0.7));
    }

}
