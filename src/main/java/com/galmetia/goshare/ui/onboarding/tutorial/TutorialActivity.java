/*
 * Hosts the onboarding tutorial. It inflates the tutorial layout and puts a TutorialFragment in
 * its container, with this activity set as the fragment's listener. The fragment gets no
 * arguments, so it does not switch to its from-menu buttons. Connectivity changes are ignored.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.galmetia.goshare.R;

import startup.StartupBaseActivity;

public class TutorialActivity extends StartupBaseActivity implements TutorialFragment.TutorialListener {

    @Override
    public final void onConnectivityChanged() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        TutorialFragment tutorialFragment = new TutorialFragment();
        tutorialFragment.listener = this;
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        // This runs on every onCreate, including after a recreation, so any restored tutorial
        // fragment is swapped for a fresh one with its listener set.
        ft1.replace(R.id.tutorial_container, tutorialFragment, "a");
        ft1.commit();
    }
}
