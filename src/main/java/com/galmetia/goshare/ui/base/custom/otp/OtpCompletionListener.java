package com.galmetia.goshare.ui.base.custom.otp;

/**
 * Told by OtpView when every box of the code is filled.
 */
public interface OtpCompletionListener {
    void onOtpComplete(String otp);
}
