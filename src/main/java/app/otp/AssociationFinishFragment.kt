/*
 * Shows the last screen of the association flow. onCreateView reads the caller and inflates the
 * layout with this fragment as its presenter. onViewCreated then gets a SignUpViewModel, asks it
 * to fetch the profile and observes emailResultView for as long as the view lives.
 */
package app.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.CongratulationBinding
import com.galmetia.goshare.R

class AssociationFinishFragment : BaseAssociationFragment() {
    companion object {
        val TAG = AssociationFinishFragment::class.simpleName
    }

    private lateinit var binding: CongratulationBinding
    private lateinit var viewModel: SignUpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing argument leaves the caller empty, which redirectToApp treats as an unknown
        // caller, so it only finishes the activity.
        caller = arguments?.getString(CALLER_ARG) ?: ""

        val binding =
            DataBindingUtil.inflate<CongratulationBinding>(
                inflater,
                R.layout.fragment_association_finish,
                container,
                false,
            )

        binding.let {
            it.setPresenter(this)
            this.binding = it
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The model is scoped to this fragment, so it is not shared with other association
        // screens.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)
        viewModel.fetchProfile()

        viewModel.emailResultView.observe(
            viewLifecycleOwner,
        ) {
            it.isNotLoading()
        }
    }
}
