/*
 * Binds the OTP verification layout to an OtpVerifyFragment held as viewModel and routes three
 * clicks back to it. Init creates three ClickPositionListeners that call onItemClick with ids 2, 3
 * and 1. It also sets dirty bit 0x2, so the first executeBindings attaches those listeners to
 * contentLayout, button2 and primaryButton. onItemClick reads the current viewModel at click time
 * and either focuses the OTP field and shows the keyboard, submits the code, or requests a new
 * one. setViewModel marks bit 0x1 and notifies observers.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.otp.OtpVerifyFragment
import app.view.ClickPositionListener
import com.galmetia.goshare.R
import com.galmetia.goshare.ui.base.custom.otp.OtpView

/**
 * Passes views from the mapped slots to OtpBindingBase; slots 4, 6 and 7 are mapped but not handed
 * on.
 */
class OtpVerifyBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : OtpBindingBase(bindingComponent, root
            , bindings[5] as ImageButton
            , bindings[0] as CoordinatorLayout
            , bindings[11] as ImageView
            , bindings[12] as TextView
            , bindings[2] as ConstraintLayout
            , bindings[10] as OtpView
            , bindings[8] as TextView
            , bindings[1] as Button
            , bindings[9] as TextView
            , bindings[3] as Button
        ), ClickPositionListener.ItemClickCallback {
    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 marks that listeners must be attached; init
     * replaces the starting -1 with 0x2.
     */
    private var mDirtyFlags = -1L;
    /**
     * Each callback carries the source id that onItemClick switches on: mCallback14 has id 2 for
     * contentLayout, mCallback12 has id 3 for button2, and mCallback13 has id 1 for primaryButton.
     */
    val mCallback14: ClickPositionListener;
    val mCallback12: ClickPositionListener;
    val mCallback13: ClickPositionListener;
    init { 
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.button2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = ClickPositionListener(this, 2);
        mCallback12 = ClickPositionListener(this, 3);
        mCallback13 = ClickPositionListener(this, 1);
        // Only bit 0x2 is set, so the first pass attaches listeners even before any viewModel is
        // set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A view-model change alone does not reattach listeners, because each callback reads
        // viewModel only when clicked.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.contentLayout.setOnClickListener(mCallback14);
            this.primaryButton.setOnClickListener(mCallback13);
            this.button2.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    override fun onItemClick(sourceId: Int) {
        // Called by the listeners with their fixed ids; an id outside 1 to 3 matches no branch and
        // does nothing.
        when(sourceId) {
            2 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel: OtpVerifyFragment? = this.viewModel;
                // A click while no viewModel is set is ignored.
                if (viewModel != null) {
                    // The OTP view gets focus first so the soft keyboard shown next is attached to
                    // it.
                    viewModel.binding.otpView.requestFocus();
                    val otpView: View = viewModel.binding.otpView;
                    val inputMethodManager = otpView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                    inputMethodManager.showSoftInput(otpView, InputMethodManager.SHOW_FORCED);
                }
            }
            3 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel: OtpVerifyFragment? = this.viewModel;
                if (viewModel != null) {
                    // Tapping button2 ends here and submits the entered code.
                    viewModel.submitOtp();
                }
            }
            1 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel: OtpVerifyFragment? = this.viewModel;
                if (viewModel != null) {
                    // Tapping primaryButton ends here and asks for a new code.
                    viewModel.requestOtp();
                }
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false;
    }

    /**
     * Stores the fragment, then ORs in bit 0x1 so any pending 0x2 is kept;
     * notifyPropertyChanged(1) tells registered observers about property id 1.
     */
    public override fun setViewModel(viewModel: OtpVerifyFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    /**
     * Resets the flags to 0x2 alone, dropping bit 0x1, which executeBindings does not act on.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * The viewModel is accepted only through setViewModel, so every variable id is rejected here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to slots 4 to 12; slots 0 to 3 are found by their layout tags.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray();
            init {
                sViewsWithIds.put(R.id.main_layout, 4);
                sViewsWithIds.put(R.id.back_btn, 5);
                sViewsWithIds.put(R.id.verify_phone_title, 6);
                sViewsWithIds.put(R.id.verification_code_subtitle, 7);
                sViewsWithIds.put(R.id.phone_number_text, 8);
                sViewsWithIds.put(R.id.resend_detail_title, 9);
                sViewsWithIds.put(R.id.otp_view, 10);
                sViewsWithIds.put(R.id.error_icon, 11);
                sViewsWithIds.put(R.id.error_message, 12);
            }

    }

    /**
     * mapBindings fills thirteen slots (0 to 12) for the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

}
