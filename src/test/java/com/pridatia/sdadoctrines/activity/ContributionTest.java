/*
 * Drives the contribution flow through its views with Robolectric. Each test picks a payment
 * method, types an amount and a phone number, and presses contribute. It then checks the intent
 * started next, the toast shown, or the permission requested. Each test gets a fresh
 * PaymentActivity from the field initializer, because JUnit builds a new instance of the class for
 * every test.
 */
package com.pridatia.sdadoctrines.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.pridatia.sdadoctrines.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContributionTest {

    /**
     * The toast expected for any amount under 1, an empty amount field included.
     */
    private static final String MINIMUM = "Dear SDA Beliefs User, Minimum Amount to Contribute is 1, Thank you";
    /**
     * The dial string expected for amount 5000 and number 0700000000;
     * anAmountBeyondTheIntRangeIsAccepted shows that the amount sits where 5000 stands here.
     */
    private static final String USSD = "tel:*284*28*00*5000*0700000000%23";

    private final PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();

    /**
     * Returns the next intent the activity started, or null when the press started nothing, which
     * is how refused input is detected. The method's radio is clicked before the fields are
     * filled.
     */
    private Intent contribute(int method, String amount, String number) {
        payment.findViewById(method).performClick();
        ((EditText) payment.findViewById(R.id.editTextDialogUserInput)).setText(amount);
        ((EditText) payment.findViewById(R.id.editnumber)).setText(number);
        payment.findViewById(R.id.contribute).performClick();
        return shadowOf(payment).getNextStartedActivity();
    }

    @Test
    public void aboutActivityOpensTheContributionScreen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.contribute).performClick();
        assertEquals(PaymentActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payPalOpensThePaymentPageForTheAmount() {
        Intent started = contribute(R.id.paypal, "50", "");
        assertEquals(PaymentWebview.class.getName(), started.getComponent().getClassName());

        PaymentWebview page = Robolectric.buildActivity(PaymentWebview.class, started).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("amount=50"));
        // shouldOverrideUrlLoading returns true and the same URL is then loaded, which shows that
        // the page keeps link navigation inside its own WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://payments.example/next"));
        assertEquals("https://payments.example/next", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anAmountBelowOneIsRefused() {
        assertNull(contribute(R.id.paypal, "", ""));
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());
        // Clearing the earlier toast means the next check cannot pass on the first refusal's text.
        ShadowToast.reset();
        assertNull(contribute(R.id.mm, "0", "0700000000"));
        assertEquals(MINIMUM, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountBeyondTheIntRangeIsAccepted() {
        // Granting CALL_PHONE up front lets the mobile-money press dial at once instead of asking
        // for the permission.
        shadowOf(payment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // 99999999999 is past the int range, yet it comes through unchanged as the typed text,
        // both in the PayPal extra and in the dial string.
        assertEquals("99999999999", contribute(R.id.paypal, "99999999999", "").getStringExtra("amount"));
        assertEquals("tel:*284*28*00*99999999999*0700000000%23",
                contribute(R.id.mm, "99999999999", "0700000000").getDataString());
    }

    @Test
    public void mobileMoneyDialsTheCode() {
        shadowOf(payment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = contribute(R.id.mm, "5000", "0700000000");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(USSD, call.getDataString());

        // A nine-digit number is refused: no call is started, and a toast asks for a valid number.
        assertNull(contribute(R.id.mm, "5000", "070000000"));
        assertEquals("Dear SDA Beliefs User, Please provide a valid MM Number, Thank you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileMoneyAsksForThePermissionFirst() {
        // Without the permission, the press requests it with request code 100 and starts no call.
        // A grant then dials the same code, while a denial starts nothing and shows a toast.
        contribute(R.id.mm, "5000", "0700000000");
        assertEquals(100, shadowOf(payment).getLastRequestedPermission().requestCode);

        payment.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(USSD, shadowOf(payment).getNextStartedActivity().getDataString());

        payment.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertEquals("Please allow SDA Beliefs", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheScreen() {
        payment.findViewById(R.id.sdaback).performClick();
        assertTrue(payment.isFinishing());
    }
}
