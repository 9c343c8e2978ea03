/*
 * Binds a layout whose message TextView is filled from a string resource, with style spans added
 * where the text carries font annotations. A public constructor maps nine view slots and passes
 * them to a private one, which hands the button and message views to its base binding. One dirty
 * bit drives all work: init and invalidateAll set it, and executeBindings clears it and rebuilds
 * the text.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmetia.goshare.R

/**
 * Slot 6 becomes the base binding's button and slot 2 its message text.
 */
class LicenseBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : databinding.FragmentVerifyDocCheckBinding(bindingComponent, root,
            bindings[6] as Button, bindings[2] as TextView) {
    /**
     * All bits start set; init narrows this to the single bit that executeBindings checks.
     */
    private var mDirtyFlags = -1L;
    /**
     * Clearing the tags of slots 0, 1 and the message view removes the layout markers mapBindings
     * used to find them.
     */
    init { 
        (bindings[0] as ConstraintLayout).setTag(null);
        (bindings[1] as ConstraintLayout).setTag(null);
        this.messageText.setTag(null);
        // Registering this binding on the root lets data binding find it again for the same view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Marks the only binding bit dirty so the first executeBindings run fills in the message text.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    /**
     * Reports pending work until executeBindings consumes the bit set by init or invalidateAll.
     */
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
        // Copying and clearing the flags under one lock means a rebind requested while this runs
        // sets fresh bits that are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags and 0x1L) != 0L) {
            val textView = this.messageText;
            // getText keeps the resource's spans, including Annotation tags; copying into a
            // SpannableString makes the text mutable so style spans can be added.
            val messageTextandroidStringOnboardingBodyDriversLicenseId = SpannableString(textView.getContext().getText(R.string.onboarding_body_drivers_license_id) as SpannedString);
            val spans = messageTextandroidStringOnboardingBodyDriversLicenseId.getSpans(0, messageTextandroidStringOnboardingBodyDriversLicenseId.length, Annotation::class.java);
            // emphasised parts of the text are marked with a font annotation
            for (annotation in spans) {
                if (annotation.getKey() == "font" && annotation.getValue() == "title_emphasis") {
                    // The font is looked up again for each matching annotation.
                    val typeface = androidx.core.content.res.ResourcesCompat.getFont(textView.getContext(), R.font.flama_medium);
                    // If the font can't be loaded, that range keeps its plain style.
                    if (typeface != null) {
                        // Only the typeface's style value, such as bold, is applied, over exactly
                        // the annotation's range; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
                        // inserted at either edge is not styled.
                        messageTextandroidStringOnboardingBodyDriversLicenseId.setSpan(StyleSpan(typeface.getStyle()),
                            messageTextandroidStringOnboardingBodyDriversLicenseId.getSpanStart(annotation),
                            messageTextandroidStringOnboardingBodyDriversLicenseId.getSpanEnd(annotation), 33);
                    }
                }
            }
            textView.setText(messageTextandroidStringOnboardingBodyDriversLicenseId);
        }
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false;
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    /**
     * This binding accepts no layout variables, so every variable id is rejected.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to binding-array slots 3 to 8; slots 0 to 2 are found by their layout
         * tags.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray();
            init {
                sViewsWithIds.put(R.id.netverify_title, 3);
                sViewsWithIds.put(R.id.netverify_type, 4);
                sViewsWithIds.put(R.id.tv_camera_permission, 5);
                sViewsWithIds.put(R.id.btn_start_verify, 6);
                sViewsWithIds.put(R.id.progress, 7);
                sViewsWithIds.put(R.id.progress_bar, 8);
            }

    }

    /**
     * mapBindings walks root and fills a nine-slot array (indices 0 to 8), which the private
     * constructor casts into views.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

}
