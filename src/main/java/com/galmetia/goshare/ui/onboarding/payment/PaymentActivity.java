/*
 * Shows a credit card entry fragment during onboarding and moves on once the card is accepted.
 * onCreate places a CreditCardFragment in the container and adds it to the back stack.
 * onCardValidated starts the activity picked by StartActivityResolver and finishes this one.
 * onCardError stores a credit card state of 2, logs the error and stays on the screen.
 * onPermissionResult stacks whatever fragment it is given over the container, with slide
 * animations and a back-stack entry under the supplied tag.
 */
package com.galmetia.goshare.ui.onboarding.payment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galmetia.goshare.R;

import app.dialog2.BaseActivity;
import app.dialog2.PermissionResultListener;
import app.editor.CreditCardFragment;

import startup.StartActivityResolver;

import java.util.List;

import logging.Logger;

public class PaymentActivity extends BaseActivity implements CreditCardFragment.CreditCardListener, PermissionResultListener {

    @Override
    public final void onConnectivityChanged() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        CreditCardFragment fragment = CreditCardFragment.newInstance(getString(R.string.header_payment), 4, true, true, false);
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        ft1.replace(R.id.container, fragment, PAYMENT_TAG);
        // Because the first fragment is on the back stack, the first back press pops it and leaves
        // the container empty before the activity itself closes.
        ft1.addToBackStack(PAYMENT_TAG);
        ft1.commit();
    }

    private static final String PAYMENT_TAG = "c";

    @Override
    public final void onCardValidated() {
        StartActivityResolver startActivityResolver = new StartActivityResolver(this.preferenceHelper);
        Class<?> resolvedActivity = startActivityResolver.resolveStartActivity();
        startActivity(new Intent(PaymentActivity.this, resolvedActivity));
        finish();
    }

    @Override
    public final void onCardError(final String error) {
        this.preferenceHelper.setCreditcardState(2);
        Logger.log("onPaymentBindFailure - error: " + error);
    }

    @Override
    public final void onPermissionResult(final Fragment fragment, final String tag, final List<Integer> callbackResults) {
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        ft1.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // The fragment is added rather than replaced, so the card fragment stays underneath.
        // Popping this entry, whose pop uses the slide-out animation, returns to the card fragment
        // as it was.
        ft1.add(R.id.container, fragment, tag);
        ft1.addToBackStack(tag);
        ft1.commit();
    }
}
