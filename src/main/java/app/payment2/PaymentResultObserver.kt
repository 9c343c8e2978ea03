/*
 * Applies a loaded user profile to the payment detail screen: the invoice label, the icon
 * visibility, the corporate email stored as errorMessage, and the profile itself. When the profile
 * is enabled and the map is present, it also clears the rental view model's cached scooter list
 * and reloads scooter state.
 */
package app.payment2

import android.view.View
import app.model.UserProfile
import app.result2.Resource
import com.galmetia.goshare.ui.MainActivity

class PaymentResultObserver(val fragment: PaymentDetailFragment) : (Resource<UserProfile>) -> Unit {
    /**
     * Loading or error resources, and a missing user, change nothing.
     */
    override fun invoke(data: Resource<UserProfile>) { if (data.hasData()) {
            val user = data.data
            if (user != null) {
                if (user.getInvoice() != null) fragment.setInvoiceTypeLabel(user.getInvoice().getType())
                // The icon shows only when the view model's invoice type is 1.
                if (fragment.viewModel.getInvoiceType() == 1) fragment.binding.iconImg.setVisibility(View.VISIBLE) else fragment.binding.iconImg.setVisibility(View.GONE)
                user.getCorporate()?.getEmail()?.let { fragment.errorMessage = it }
                fragment.webConfig = user
                if (user.enabled && !fragment.requireActivity().isDestroyed && fragment.getActivity() is MainActivity) {
                    val mapFragment = (fragment.getActivity() as MainActivity).mapFragment
                    if (mapFragment != null) {
                        val rentalViewModel = mapFragment.rentalViewModel
                        rentalViewModel.scooterListResponse = null
                        rentalViewModel.initialLoadDone = false
                        rentalViewModel.reloadScooterState()
                    }
                }
            }
        }
    }
}
