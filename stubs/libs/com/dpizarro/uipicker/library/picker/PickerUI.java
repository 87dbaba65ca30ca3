// Stand-in for the UIPicker library's PickerUI, which no registry serves: a LinearLayout that
// can be inflated from XML and keeps the item-click listener it is given.
package com.dpizarro.uipicker.library.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PickerUI extends LinearLayout {

    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }

    private PickerUIItemClickListener itemClickListener;

    public PickerUI(Context context) {
        super(context);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
