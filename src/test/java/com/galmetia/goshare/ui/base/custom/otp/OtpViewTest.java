package com.galmetia.goshare.ui.base.custom.otp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code box of the association OTP screen: six digits, then the screen is told once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpViewTest {

    @Test
    public void reportsTheCodeOnceAllSixDigitsAreTyped() {
        Application context = RuntimeEnvironment.getApplication();
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        OtpView view = new OtpView(context);
        List<String> codes = new ArrayList<>();
        view.setOtpCompletionListener(codes::add);

        view.setText("12345");
        assertEquals(0, codes.size());
        view.append("6");
        assertEquals(List.of("123456"), codes);
        // The box holds no more than six digits.
        view.append("7");
        assertEquals("123456", view.getText().toString());
        assertEquals(1, codes.size());
    }
}
