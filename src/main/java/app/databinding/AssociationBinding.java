/*
 * Binds an association screen's layout: it maps the inflated views, attaches three click listeners
 * on the first rebind, and sends each click to the fragment held in mViewModel. The constructor
 * marks bit 0x2 dirty and asks for a rebind; executeBindings then sets the listeners, and
 * onItemClick picks an action by listener id. Two buttons call showFragment with a title and a
 * string formatted with a region argument chosen from the device language. The third button either
 * moves to the next step with the selected profile's phone number or shows a duplicate-association
 * dialog.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import app.dialog2.AlertDialogs;
import app.model.UserProfile;
import app.otp.AssociationGalmetiaFragment;
import app.otp.GalmetiaDialogListener;
import java.util.Locale;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;
import kotlin.jvm.internal.Intrinsics;

public final class AssociationBinding extends AssociationBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array; slots 0 to 3 are absent here because
     * they come from tags set on views in the layout, which the constructor clears afterward.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.main_layout, 4);
        viewIndexMap.put(R.id.back_btn, 5);
        viewIndexMap.put(R.id.start_association_title, 6);
        viewIndexMap.put(R.id.email_subtitle, 7);
        viewIndexMap.put(R.id.tos_and_text, 8);
    }
    /**
     * Bit field of pending work: -1 until the constructor stores 0x2, setViewModel adds 0x1, and
     * executeBindings clears every bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is built with this binding and the id that onItemClick switches on: 1 for
     * tosCbLayout, 2 for tosTexLayout, 3 for buttonOcDeleteYes.
     */
    public final ClickPositionListener mCallback2;
    public final ClickPositionListener mCallback3;
    public final ClickPositionListener mCallback1;

    public AssociationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 slots from the view tree: the root, three tagged views and the five ids in
        // viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private AssociationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the back button from viewIndexMap; slot 0 is the root and slots 1 to 3 are the
        // tagged buttons.
        super(bindingComponent, root, (Button) bindings[3], (ImageButton) bindings[5], (CoordinatorLayout) bindings[0],
                (Button) bindings[1], (Button) bindings[2]);
        this.buttonOcDeleteYes.setTag(null);
        this.rootLayout.setTag(null);
        this.tosCbLayout.setTag(null);
        this.tosTexLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickPositionListener(this, 2);
        mCallback3 = new ClickPositionListener(this, 3);
        mCallback1 = new ClickPositionListener(this, 1);
        // Written under the lock because executeBindings reads and clears the flags under the same
        // lock.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which attaches the listeners since bit 0x2 is now set.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any flag set during this pass for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners; the listeners read mViewModel when a click happens, so
        // a later setViewModel needs no listener change.
        if ((dirtyFlags & 2) != 0) {
            this.buttonOcDeleteYes.setOnClickListener(mCallback3);
            this.tosCbLayout.setOnClickListener(mCallback1);
            this.tosTexLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable AssociationGalmetiaFragment viewModel) {
        // Stored without the lock; then flag 0x1 is set, observers are notified and a rebind is
        // requested.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int id) {
        // In every case a null mViewModel makes the tap do nothing.
        switch (id) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                AssociationGalmetiaFragment viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A language code starting with zh, as from a zh-TW or zh-CN locale, passes tw
                    // as the format argument; any other, such as en, passes us.
                    if (Locale.getDefault().getLanguage().startsWith("zh")) {
                        viewModel.showFragment(viewModel.getString(R.string.title_privacy_policy),
                                viewModel.getString(R.string.web_privacy_policy, "tw"));
                    } else {
                        viewModel.showFragment(viewModel.getString(R.string.title_privacy_policy),
                                viewModel.getString(R.string.web_privacy_policy, "us"));
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                AssociationGalmetiaFragment viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (Locale.getDefault().getLanguage().startsWith("zh")) {
                        viewModel.showFragment(viewModel.getString(R.string.title_tos),
                                viewModel.getString(R.string.web_tos, "tw"));
                    } else {
                        viewModel.showFragment(viewModel.getString(R.string.title_tos),
                                viewModel.getString(R.string.web_tos, "us"));
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                AssociationGalmetiaFragment viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // ggrUserId must be set before this button works; while it is null this call
                    // throws UninitializedPropertyAccessException and nothing below runs.
                    if (viewModel.ggrUserId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ggrUserId");
                        throw null;
                    }
                    UserProfile profile = viewModel.selectedAssociation;
                    // With no selected association the tap is ignored.
                    if (profile != null) {
                        // When enabled is false the phone number is passed on without comparing
                        // user ids.
                        if (viewModel.enabled) {
                            String profileUserId = profile.getGgrUser();
                            String ggrUserId = viewModel.ggrUserId;
                            if (ggrUserId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ggrUserId");
                                throw null;
                            }
                            // areEqual also counts two nulls as equal; for example profile user A
                            // against ggrUserId B shows the dialog, while A against A goes to the
                            // next step.
                            if (!Intrinsics.areEqual(profileUserId, ggrUserId)) {
                                // the profile belongs to another user: tell that the association is a duplicate
                                Context context = viewModel.requireActivity();
                                AlertDialogs dialogs = new AlertDialogs(context);
                                GalmetiaDialogListener listener = new GalmetiaDialogListener(viewModel);
                                dialogs.showSingleButtonDialog(context.getString(R.string.general_title_oops),
                                        context.getString(R.string.galmetia_association_duplicated_description),
                                        context.getString(R.string.general_button_ok), listener);
                            } else {
                                viewModel.navigateToNextStep(profile.getPhoneNumber());
                            }
                        } else {
                            viewModel.navigateToNextStep(profile.getPhoneNumber());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 0x2 alone, dropping bit 0x1, so the next pass attaches the listeners
            // again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
