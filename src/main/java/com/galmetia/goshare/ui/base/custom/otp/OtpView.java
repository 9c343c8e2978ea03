/*
 * Limits the field to numeric input and a maximum length of itemCount. It passes the text to the
 * completion listener whenever a change leaves it exactly that long.
 */
package com.galmetia.goshare.ui.base.custom.otp;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-time-code entry: a digits-only field of a fixed length (6) that tells its listener once the
 * whole code is typed.
 */
public class OtpView extends AppCompatEditText {
    public static final int DEFAULT_ITEM_COUNT = 6;
    private int itemCount = DEFAULT_ITEM_COUNT;
    private OtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field initializer has already set itemCount to 6 here. The filter also cuts a longer
        // paste down to six digits, which then counts as complete.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change that leaves six characters, so replacing a digit in a full
                // code reports again. A listener set after the code is already full hears nothing
                // until the next change.
                if (otpCompletionListener != null && s.length() == itemCount) {
                    otpCompletionListener.onOtpComplete(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOtpCompletionListener(OtpCompletionListener listener) {
        this.otpCompletionListener = listener;
    }

    public int getItemCount() {
        return itemCount;
    }
}
