package com.normevo.miromarlbc.customviews.nextgenpicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.normevo.miromarlbc.R;

/**
 * A wheel picker with a done button, for the container a screen's layout reserves for it (usually
 * "pickerGeneral"; the screen adds the picker to it). The screen sets a type, gives the entries,
 * then shows it, which also shows the container; changes and the done tap go to the
 * CallbackNextGenPicker with that type.
 */
public class NextGenPicker extends LinearLayout {

    public static final int PICKER_TYPE_NONE = 0;

    private CallbackNextGenPicker callBack;
    private final LinearLayout container;
    private final NumberPicker numberPicker;
    private final Button btnDone;
    private String[] values = new String[0];
    private int type = PICKER_TYPE_NONE;

    public NextGenPicker(Context context, CallbackNextGenPicker callBack, LinearLayout container) {
        super(context);
        this.callBack = callBack;
        this.container = container;
        setOrientation(VERTICAL);
        btnDone = new Button(context);
        btnDone.setText(android.R.string.ok);
        btnDone.setGravity(Gravity.CENTER);
        btnDone.setId(R.id.btnPickerDone);
        numberPicker = new NumberPicker(context);
        numberPicker.setId(R.id.pickerWheel);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(btnDone, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(numberPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (NextGenPicker.this.callBack != null && newVal < values.length) {
                    NextGenPicker.this.callBack.onValueChangedListener(newVal, values[newVal], type);
                }
            }
        });
        btnDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = numberPicker.getValue();
                if (NextGenPicker.this.callBack != null && index < values.length) {
                    NextGenPicker.this.callBack.onClickListener(index, values[index], type);
                }
                hidePicker();
            }
        });
        setVisibility(GONE);
    }

    public void setCallBack(CallbackNextGenPicker callBack) {
        this.callBack = callBack;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(String[] values) {
        setValuesWithIndex(values, 0);
    }

    /** Shows the entries with the one at index selected. */
    public void setValuesWithIndex(String[] values, int index) {
        this.values = values == null ? new String[0] : values;
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(Math.max(0, this.values.length - 1));
        if (this.values.length > 0) {
            numberPicker.setDisplayedValues(this.values);
        }
        numberPicker.setValue(Math.max(0, Math.min(index, this.values.length - 1)));
    }

    public void showPicker() {
        if (container != null) {
            container.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
        if (callBack != null) {
            callBack.onShowPicker(type);
        }
    }

    /** Hides the picker and resets its type to PICKER_TYPE_NONE, so the next tap opens it again. */
    public void hidePicker() {
        int shownType = type;
        if (container != null) {
            container.setVisibility(GONE);
        }
        setVisibility(GONE);
        type = PICKER_TYPE_NONE;
        if (callBack != null) {
            callBack.onHidePicker(shownType);
        }
    }
}
