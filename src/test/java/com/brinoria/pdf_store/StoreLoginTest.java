/*
 * Robolectric tests of OTP sign-in in MainActivity, driven through its views against a
 * StoreServer. The number is submitted, the follow-up dialog is answered, and the code the server
 * saved for that number is read back. When a purchase was left pending in preferences, a correct
 * code saves the sign-in and opens the payment choices; a wrong code saves nothing.
 */
package com.brinoria.pdf_store;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import quadevik.ui.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreLoginTest {

    /** Buying as a guest: sign in with the OTP the server sent, then the payment choices. */
    @Test
    public void signInWithOtpThenPay() throws Exception {
        try (StoreServer server = new StoreServer()) {
            PrefsHelper prefs = new PrefsHelper();
            // These three values match what a guest's Buy Now saves in StoreDetailsTest, so after
            // sign-in the payment dialog opens for book 21 at 49.
            prefs.putString(RuntimeEnvironment.getApplication(), "PDR_STORE_BUY", "yes");
            prefs.putString(RuntimeEnvironment.getApplication(), "PDR_STORE_BUY_product_id", "21");
            prefs.putString(RuntimeEnvironment.getApplication(), "PDR_STORE_BUY_dis_amount", "49");
            MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
            login.mobileNumberEdit.setText("9876543210");
            login.submitCardView.performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // Clicking text_no in the dialog shown after submit leads on to the OTP layout.
            confirm.findViewById(R.id.text_no).performClick();
            StoreServer.waitFor(() -> login.otpLayout.getVisibility() == View.VISIBLE);
            // The server wrote the code to a file named after the number, so the test enters the
            // real code.
            String otp = server.read("store/otp/9876543210.txt");
            login.otpPinView.setText(otp);
            login.otpCardView.performClick();
            assertEquals("Success", prefs.getString(login, "status"));
            assertEquals("9876543210", prefs.getString(login, "mobile_no"));
            // After sign-in, loadingDialog holds the payment choices, with 49 on its PAY button.
            assertTrue(login.loadingDialog.isShowing());
            assertEquals("PAY ₹ 49", ((TextView) login.loadingDialog.findViewById(R.id.btn_ok)).getText().toString());
            login.loadingDialog.findViewById(R.id.net_pay).performClick();
            login.loadingDialog.findViewById(R.id.btn_ok).performClick();
            Intent gateway = shadowOf(login).getNextStartedActivity();
            assertEquals(Payment_Webview.class.getName(), gateway.getComponent().getClassName());
            // The gateway page gets its form body in the post extra, beginning with the phone
            // number, action and product 21.
            assertTrue(gateway.getStringExtra("post").startsWith("phonenumber=9876543210&action=payment&productid=21"));
        }
    }

    /** A wrong code does not sign in. */
    @Test
    public void wrongOtpIsRefused() throws Exception {
        try (StoreServer server = new StoreServer()) {
            MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
            login.mobileNumberEdit.setText("9876543210");
            login.submitCardView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.text_no).performClick();
            StoreServer.waitFor(() -> login.otpLayout.getVisibility() == View.VISIBLE);
            // Whichever of 0000 and 1111 differs from the server's code is entered, so the code is
            // always wrong.
            login.otpPinView.setText("0000".equals(server.read("store/otp/9876543210.txt")) ? "1111" : "0000");
            login.otpCardView.performClick();
            // No Success status is saved.
            assertEquals("", new PrefsHelper().getString(login, "status"));
        }
    }
}
