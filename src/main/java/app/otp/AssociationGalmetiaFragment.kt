/*
 * Shows the account association screen. onViewCreated reads the user id and caller from the
 * arguments and observes the SignUpViewModel: profile results go into selectedAssociation and
 * bound-state results into enabled. It then calls loadAssociation so those results arrive. The
 * layout is bound with this fragment as its model, so it can read those fields and call
 * navigateToNextStep or showFragment. The close button returns to the calling app through
 * redirectToApp.
 */
package app.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AssociationBindingBase
import app.dialog2.AlertDialogs
import app.model.UserProfile
import app.onboarding.editname.AboutWebFragment
import app.util.AppUtils
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.MainActivity

class AssociationGalmetiaFragment : BaseAssociationFragment() {
    companion object {
        val TAG = AssociationGalmetiaFragment::class.simpleName
    }

    private lateinit var binding: AssociationBindingBase
    private lateinit var viewModel: SignUpViewModel

    /** The signed-in user's profile; its partner id and phone drive the association button. */
    @JvmField
    var selectedAssociation: UserProfile? = null

    /** True once the profile shows a partner account already bound. */
    @JvmField
    var enabled = false

    /**
     * Set in onViewCreated and empty if the argument is absent; reading it before then throws
     * because it is lateinit.
     */
    lateinit var ggrUserId: String

    /**
     * Without a connection it shows the network error dialog and stays put. Otherwise it pops the
     * top back-stack entry before opening OTP verification and passes the user id, phone number
     * and caller along.
     */
    fun navigateToNextStep(phoneNumber: String) {
        if (!AppUtils.hasInternetConnection(requireContext())) {
            AlertDialogs.showNetworkErrorDialog(context)
            return
        }

        val activity = requireActivity() as MainActivity
        activity.supportFragmentManager.popBackStackImmediate()

        val fragment = OtpVerifyFragment().apply {
            arguments = Bundle().apply {
                putString(GGR_USER_ID_ARG, ggrUserId)
                putString(PHONE_NUMBER_ARG, phoneNumber)
                putString(CALLER_ARG, caller)
            }
        }
        activity.replaceFragment(
            fragment,
            OtpVerifyFragment.TAG,
            null,
        )
    }

    fun showFragment(
        title: String,
        url: String,
    ) {
        val fragment = AboutWebFragment.newInstance(title, url, true)
        val slideIds = AppUtils.getSlideAnimIds()
        requireActivity().supportFragmentManager.beginTransaction().run {
            // Two ids set only the enter and exit animations and four ids set all four. Any other
            // count falls back to sliding up on entry and down on exit, for both push and pop.
            if (slideIds.size == 2) {
                setCustomAnimations(slideIds[0], slideIds[1], 0, 0)
            } else if (slideIds.size == 4) {
                setCustomAnimations(slideIds[0], slideIds[1], slideIds[2], slideIds[3])
            } else {
                setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_out_down,
                    R.anim.slide_in_up,
                    R.anim.slide_out_down,
                )
            }
            // The page is added over this screen instead of replacing it, and the back-stack entry
            // lets back remove only the page.
            add(
                R.id.fragment_container,
                fragment,
                fragment.tag,
            )
            addToBackStack(fragment.tag)
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            DataBindingUtil.inflate<AssociationBindingBase>(
                inflater,
                R.layout.fragment_association_galmetia,
                container,
                false,
            )

        binding.let {
            it.setViewModel(this)
            it.closeBtnLayout.setOnClickListener {
                redirectToApp()
            }

            this.binding = it
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both values fall back to empty strings when their argument is missing.
        ggrUserId = arguments?.getString(GGR_USER_ID_ARG) ?: ""
        caller = arguments?.getString(CALLER_ARG) ?: ""

        viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)
        viewModel.signUpResultView.observe(
            viewLifecycleOwner,
        ) {
            selectedAssociation = it.data
        }

        viewModel.checkCodeResultView.observe(
            viewLifecycleOwner,
        ) {
            // A null result counts as no partner account bound.
            enabled = it.data ?: false
        }

        // Was userApiHelper.observeData/observeState: the profile loads into signUpResultView and
        // whether a partner account is bound into checkCodeResultView.
        viewModel.loadAssociation()
    }
}
