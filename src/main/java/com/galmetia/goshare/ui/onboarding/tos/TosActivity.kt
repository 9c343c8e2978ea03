/*
 * Builds the terms screen as up to four buttons from AboutItem.all(), each opening that
 * agreement's title and description in WebViewActivity. It also asks AgreementsViewModel for the
 * user's agreements and collects the ids of every item whose type is not Unknown into selectedIds.
 * Tapping agree sends those ids back through the view model, stores the local agreed flag, starts
 * whichever activity StartActivityResolver picks and closes this one. The ids exist only after the
 * LiveData emits, so the order is observe, fetch, then agree.
 */
package com.galmetia.goshare.ui.onboarding.tos

import app.agreements.AgreementsViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.galmetia.goshare.R
import app.databinding.FourButtonBaseBinding
import api.response.AboutItem
import com.galmetia.goshare.ui.base.WebViewActivity
import startup.CoroutineRunner
import startup.StartActivityResolver

class TosActivity : CoroutineRunner() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FourButtonBaseBinding
    private lateinit var agreementsViewModel: AgreementsViewModel

    /**
     * Fixed list that drives the buttons. It is separate from the fetched list, whose local name
     * shadows this one inside the observer.
     */
    private val agreements: List<AboutItem> = AboutItem.all()

    /**
     * Only the observer adds to this list, and it never clears it, so each emission appends its
     * ids again. onClickAgree sends whatever is here at tap time, which is an empty list if the
     * fetch has not emitted yet.
     */
    private val selectedIds = mutableListOf<String>()

    override fun showNetworkErrorIfNeeded() {
        if (!isNetworkConnected) {
            showNetworkErrorSnackBarOnTop(binding.coordinatorLayout)
        }
    }

    fun onClickAgree(view: View?) {
        agreementsViewModel.launchAgreeUserAgreements(selectedIds)
        // apply() writes asynchronously, and the resolver below reads through the same
        // preferenceHelper.
        preferenceHelper.prefs.edit().putBoolean("pref_key_tos_agree", true).apply()
        val startActivity = StartActivityResolver(preferenceHelper).resolveStartActivity()
        startActivity(Intent(this, startActivity))
        // finish() removes this screen from the back stack, so Back from the next activity does
        // not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tos)
        agreementsViewModel = ViewModelProvider(
            viewModelStore,
            settingsHelper,
            defaultViewModelCreationExtras
        )[AgreementsViewModel::class.java]
        // The observer is registered before the fetch is launched, so no emission from that fetch
        // is missed.
        agreementsViewModel.agreementsLiveData.observe(this) {
            // An emission with null agreements is ignored and leaves selectedIds unchanged.
            val agreements = it.agreements ?: return@observe
            var index = DEFAULT_INDEX
            val count = agreements.size
            while (index < count) {
                val aboutItem = agreements[index]
                if (aboutItem.getAgreementType() != AboutItem.Unknown) {
                    selectedIds.add(aboutItem.agreementId)
                }
                index = index.plus(1)
            }
        }
        agreementsViewModel.launchFetchUserAgreements()

        // This counter picks the button slot for each item. With five items it would reach 4 and
        // index past the four-element array.
        var index = DEFAULT_INDEX
        agreements.forEach { item ->
            val button = arrayOf<Button>(
                binding.firstButton,
                binding.secondButton,
                binding.thirdButton,
                binding.fourthButton
            )[index]
            button.text = getString(item.titleRes)
            // Opens the agreement's page.
            button.setOnClickListener { WebViewActivity.Launcher.start(this, getString(item.titleRes), getString(item.descriptionRes)) }
            index = index.inc()
        }
    }
}
