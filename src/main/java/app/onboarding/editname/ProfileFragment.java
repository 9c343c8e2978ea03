/*
 * Profile screen that lists name, phone, email, document checks, about, logout and account
 * deletion rows in a RecyclerView and routes each row tap by its item code. onViewCreated shows
 * placeholder rows, obtains EditNameViewModel and observes its four LiveData results; onResume
 * then requests the profile, and the result rebuilds the rows with the user's data. Rows open
 * editor fragments or dialogs, and the listener classes call back into this fragment's public
 * fields and methods. The dialog field holds the last shown dialog, and canShowDialog keeps a
 * second one from opening over it.
 */
package app.onboarding.editname;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerificationActivity;
import com.galmetia.goshare.ui.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.databinding.MainScreenBinding2;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.model.UserProfile;
import app.receipt.adapter.CouponItem;
import app.receipt.adapter.CouponModel;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.ReceiptItemAdapter;
import app.result2.Resource;
import app.scooter.data.ScooterDao;
import app.service.AuthService;
import app.service.ProfileLoader;
import app.util.AppUtils;
import logging.Logger2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfileFragment extends LegacyBaseFragment implements OnItemClickListener, EditAvatarDialog.OnAvatarChangedListener{
    public static final int NO_TYPE = 0;
    /**
     * Created in onViewCreated with placeholder rows; onProfileResult replaces its items once a
     * profile arrives.
     */
    public ReceiptItemAdapter adapter;
    /**
     * Assigned in onViewCreated; onResume, refreshProfile and the dialog listeners read it, so
     * none of them may run before the view is created.
     */
    public EditNameViewModel viewModel;
    public MainScreenBinding2 binding;
    /**
     * Last loaded profile, null until onProfileResult receives data; openEditName then falls back
     * to an empty name.
     */
    public UserProfile user;
    /**
     * Source of the stored names, email state, document states and avatar id that the rows and
     * dialogs are built from.
     */
    public PreferenceHelper preferences;
    public ScooterDao sessionManager;
    /**
     * Set by showVerificationError to the tapped document type, 0 for the licence and 1 for the ID
     * card, and handed to startVerification once the camera may be used.
     */
    public int pendingVerifyType;
    /**
     * Whether a rationale was due just before the camera request. If neither this nor the
     * rationale after the result is true, the denial counts as final and the settings dialog is
     * offered.
     */
    public boolean showCameraRationale;
    /**
     * Last dialog shown by this fragment or its listeners; canShowDialog checks it so only one is
     * open at a time.
     */
    public AlertDialog dialog;
    /**
     * Created in onViewCreated from the fragment's context; onItemClick and the result handlers
     * show dialogs through it.
     */
    public AlertDialogs dialogs;

    /**
     * The codes match the row positions from buildProfileItems: 0 and 1 are the names, 3 email, 5
     * licence, 6 ID card, 8 about, 10 logout and 12 delete account. Any other code, such as 2 for
     * the phone row, does nothing.
     */
    @Override
    public void onItemClick(int itemCode, View view) {
        switch(itemCode) {
            case 0: this.openEditName(0); break;
            case 1: this.openEditName(1); break;
            case 3:
                // In any email state but 2 a dialog offers edit, cancel or resend; in state 2 the
                // editor opens directly with the current address.
                if (this.preferences.getEmailState() != 2) {
                    if (this.canShowDialog()) {
                        this.dialog = this.dialogs.showThreeButtonDialog(this.getString(R.string.profile_title_verify_email),
                                this.getString(R.string.profile_body_verify_email), this.getString(R.string.button_edit_email),
                                this.getString(R.string.general_button_cancel), this.getString(R.string.button_resend),
                                new EmailDialogListener(this));
                    }
                } else {
                    // Show inputView
                    EditEmailFragment editEmailFragment = new EditEmailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("arg_enter_email", this.viewModel.email);
                    editEmailFragment.setArguments(bundle);
                    this.pushFragment(editEmailFragment);
                }
                break;
            case 5:
                this.showVerificationError(0);
                break;
            case 6:
                this.showVerificationError(1);
                break;
            case 8:
                // Fragment
                AboutFragment aboutFragment = new AboutFragment();
                this.openFragment(aboutFragment);
                break;
            case 10:
                // dialog
                if (this.canShowDialog()) {
                    // The logout texts come from the AlertDialogs context, not from the fragment's
                    // own getString.
                    Context context = this.dialogs.context;
                    this.dialog = this.dialogs.showDialog(context.getString(R.string.general_title_reminder),
                            context.getString(R.string.action_sheet_body_logout),
                            context.getString(R.string.general_button_ok),
                            context.getString(R.string.general_button_cancel),
                            new LogoutListener(this));
                }
                break;
            case 12:
                // Fragment
                DeleteAccountFragment fragment = new DeleteAccountFragment();
                this.openFragment(fragment);
                break;
        }
    }

    /**
     * Hands the fragment to MainActivity.onPermissionResult with the slide animations. Outside a
     * live MainActivity it only logs the activity and whether it is destroyed. getTag is still
     * null for a fragment that has not been added.
     */
    public final void openFragment(Fragment fragment) {
        if (this.getActivity() != null && !this.getActivity().isDestroyed() && this.getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).onPermissionResult(fragment, fragment.getTag(), AppUtils.getSlideAnimIds());
        } else {
            Logger2.log("Failed to open fragment. activity: " + this.getActivity() + ", isDestroyed: "
                    + (this.getActivity() != null && this.getActivity().isDestroyed()));
        }
    }

    /**
     * True when no dialog has been shown yet or the last one has been dismissed.
     */
    public final boolean canShowDialog() {
        return this.dialog == null || !this.dialog.isShowing();
    }

    /**
     * Builds 14 rows in a fixed order: first name, last name, phone, email, certification header,
     * licence, ID card, spacer, about, spacer, logout, spacer, delete account and footer. A null
     * user gives the first four rows without phone or email values; the other ten rows are built
     * the same way either way.
     */
    public final ArrayList buildProfileItems(UserProfile user) {
        ArrayList items = new ArrayList<>();
        if ( user == null ) {
            CouponModel firstNamemodel;
            {firstNamemodel = new CouponModel();
                firstNamemodel.title = this.getString(R.string.profile_text_field_title_first_name);
                firstNamemodel.state = this.preferences.getFirstName();
                firstNamemodel.totalCount = 2;}

            // Names come from preferences in both branches, not from the user object; an empty
            // name shows the hint text instead and sets minValue 1.
            if (this.preferences.getFirstName().isEmpty()) {
                firstNamemodel.state = this.getString(R.string.profile_text_field_hint_first_name);
                firstNamemodel.minValue = 1;
            }
            items.add(new CouponItem(firstNamemodel));

            CouponModel lastNamemodel;
            {lastNamemodel = new CouponModel();
                lastNamemodel.title = this.getString(R.string.profile_text_field_title_last_name);
                lastNamemodel.state = this.preferences.getLastName();
                lastNamemodel.totalCount = 2;}

            if (this.preferences.getLastName().isEmpty()) {
                lastNamemodel.state = this.getString(R.string.profile_text_field_hint_last_name);
                lastNamemodel.minValue = 1;
            }
            items.add(new CouponItem(lastNamemodel));

            CouponModel phoneNumbermodel;
            {phoneNumbermodel = new CouponModel();
                phoneNumbermodel.title = this.getString(R.string.profile_text_field_title_phone_number);
                phoneNumbermodel.expired = true;}
            items.add(new CouponItem(phoneNumbermodel));

            CouponModel emailmodel;
            {emailmodel = new CouponModel();
                emailmodel.title = this.getString(R.string.profile_text_field_title_email);
                emailmodel.enabled = false;}
            items.add(new CouponItem(emailmodel));
        } else {
            CouponModel firstNameModel;
            {firstNameModel = new CouponModel();
                firstNameModel.title = this.getString(R.string.profile_text_field_title_first_name);
                firstNameModel.state = this.preferences.getFirstName();
                firstNameModel.totalCount = 2; }

            if (this.preferences.getFirstName().isEmpty()) {
                firstNameModel.state = this.getString(R.string.profile_text_field_hint_first_name);
                firstNameModel.minValue = 1;
            }
            items.add(new CouponItem(firstNameModel));

            CouponModel lastNameModel;
            {lastNameModel = new CouponModel();
                lastNameModel.title = this.getString(R.string.profile_text_field_title_last_name);
                lastNameModel.state = this.preferences.getLastName();
                lastNameModel.totalCount = 2;}

            if (this.preferences.getLastName().isEmpty()) {
                lastNameModel.state = this.getString(R.string.profile_text_field_hint_last_name);
                lastNameModel.minValue = 1;
            }
            items.add(new CouponItem(lastNameModel));

            CouponModel phoneModel;
            {phoneModel = new CouponModel();// Phone
                phoneModel.title = this.getString(R.string.profile_text_field_title_phone_number);
                phoneModel.expired = true;
                // Only a loaded profile fills in the phone number, and its row then gets minValue,
                // quantity and totalCount of 1.
                phoneModel.state = user.getPhoneNumber();
                phoneModel.minValue = 1;
                phoneModel.quantity = 1;
                phoneModel.totalCount = 1;
            }
            items.add(new CouponItem(phoneModel));

            CouponModel emailModel;
            {emailModel = new CouponModel();// Email
                emailModel.title = this.getString(R.string.profile_text_field_title_email);
                emailModel.state = user.getEmail();
                emailModel.enabled = false;
                emailModel.totalCount = 2;
                // A verified email gives quantity 1 and an unverified one 3.
                if (user.isEmailVerify()) {
                    emailModel.quantity = 1;
                } else {
                    emailModel.quantity = 3;
                }}
            items.add(new CouponItem(emailModel));
        }

        HeaderModel certHeaderModel;
        {certHeaderModel= new HeaderModel();// Header
            certHeaderModel.text = this.getString(R.string.profile_subtitle_certification_and_identification);
            certHeaderModel.paddingTop = this.getResources().getDimension(R.dimen.profile_header_padding_top);
            certHeaderModel.paddingBottom = this.getResources().getDimension(R.dimen.profile_header_padding_bottom);}
        items.add(new HeaderItem(certHeaderModel));

        CouponModel dlModel;
        {dlModel = new CouponModel();// DriverLicense
            dlModel.state = this.getString(R.string.profile_cell_title_drivers_license);
            int dlState = this.preferences.getNetverifyDlState();
            dlModel.totalCount = 1;
            // Licence state 1 gives quantity 1, states 100 and 11 give 3, and every other state
            // gives 2; the ID row below uses the same mapping.
            switch(dlState) {
                case 1:
                    dlModel.quantity = 1;
                    break;
                case 100:
                case 11:
                    dlModel.quantity = 3;
                    break;
                default: dlModel.quantity = 2;
            }
            // Replaces the totalCount set above: 2 only when isDriverLicenseVerified holds,
            // otherwise 1.
            if (this.isDriverLicenseVerified()) { dlModel.totalCount = 2; }
            else { dlModel.totalCount = 1; }}
        items.add(new CouponItem(dlModel));

        CouponModel idModel;
        {idModel = new CouponModel();// IDCard
            idModel.state = this.getString(R.string.profile_cell_title_id_card);
            idModel.enabled = false;
            int idState = this.preferences.getNetverifyIdState();
            idModel.totalCount = 1;
            switch(idState) {
                case 1:
                    idModel.quantity = 1;
                    break;
                case 100:
                case 11:
                    idModel.quantity = 3;
                    break;
                default:
                    idModel.quantity = 2;
                    break;
            }}
        items.add(new CouponItem(idModel));

        HeaderModel headerModel1;
        {headerModel1 = new HeaderModel();}
        items.add(new HeaderItem(headerModel1));

        CouponModel aboutModel;
        {aboutModel = new CouponModel();// About
            aboutModel.state = this.getString(R.string.profile_header_about);
            aboutModel.enabled = false;
            aboutModel.totalCount = 2;}
        items.add(new CouponItem(aboutModel));

        HeaderModel headerModel2;
        {headerModel2 = new HeaderModel();}
        items.add(new HeaderItem(headerModel2));

        CouponModel logoutModel;
        {logoutModel = new CouponModel();// LogOut
            logoutModel.state = this.getString(R.string.profile_button_logout);
            logoutModel.minValue = 2;
            logoutModel.enabled = false;}
        items.add(new CouponItem(logoutModel));

        HeaderModel headerModel3;
        {headerModel3 = new HeaderModel();}
        items.add(new HeaderItem(headerModel3));

        CouponModel deleteAccountModel;
        {deleteAccountModel = new CouponModel();// Delete Account
            deleteAccountModel.state = this.getString(R.string.delete_account_title);
            deleteAccountModel.totalCount = 2;
            deleteAccountModel.enabled = false;}
        items.add(new CouponItem(deleteAccountModel));

        HeaderModel footerHeader;
        {footerHeader = new HeaderModel();
            // The footer has only top padding, taken from profile_footer_height, and no bottom
            // padding.
            footerHeader.paddingTop = this.getResources().getDimension(R.dimen.profile_footer_height);
            footerHeader.paddingBottom = (float)0;}
        items.add(new HeaderItem(footerHeader));


        return items;
    }

    /**
     * True only when the licence state is 1 and the light-duty ID flag is also set; state 1 alone
     * is not enough.
     */
    public final boolean isDriverLicenseVerified() {
        return this.preferences.getNetverifyDlState() == 1
                && this.preferences.isIdVerifiedLightDuty();
    }

    /**
     * Redraws the avatar, then uploads the image at the avatar path through ProfileLoader. The
     * result goes to refreshResult, which onUpdateResult turns into progress and a failure report.
     */
    public final void refreshProfile() {
        this.updateProfileImage();
        EditNameViewModel viewModel = this.viewModel;
        String avatarPath = AppUtils.getAvatarPath(this.getContext());
        viewModel.refreshResult.setValue(Resource.loading(null));
        AuthService authService = viewModel.authService;
        // firstOrError keeps only the first emission; an observable that completes without one
        // ends in an error, which is posted with its message.
        ProfileLoader uploadTask = new ProfileLoader(authService, avatarPath);
        // Was ProfileMapping kind 0, ProfileErrorHandler kind 1 and EmailResultMapping kind 1: the
        // upload's outcome, or the throwable's message, reaches refreshResult.
        viewModel.track(Observable.create(uploadTask).firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.refreshResult::setValue,
                        error -> viewModel.refreshResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
    }

    /**
     * Adds EditAvatarDialog over the activity's content view and onto the back stack, with this
     * fragment as its listener, so Back removes it. getActivity is used without a null check, so
     * the fragment must be attached.
     */
    public final void showOverlay() {
        FragmentManager fm = this.getActivity().getSupportFragmentManager();
        EditAvatarDialog alertDialog = new EditAvatarDialog();
        alertDialog.listener = this;
        fm.beginTransaction()
                .add(android.R.id.content, alertDialog, null)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fragment itself as the layout's viewModel variable.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false, null);
        this.binding.setViewModel(this);
        return this.binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 is the request code CameraPermissionListener uses for the camera.
        if (requestCode == 200) {
            boolean hasPermission = false;

            // The camera entry is looked up by name, not by index. If the result lacks it, as with
            // the empty arrays of a cancelled request, it counts as denied; a grant result of 0 is
            // PERMISSION_GRANTED.
            for(int i = 0; i < permissions.length; ++i) {
                if ("android.permission.CAMERA".equals(permissions[i])) {
                    hasPermission = grantResults[i] == 0;
                    break;
                }
            }

            // On a grant the flow resumes where CameraPermissionListener stopped: re-upload for a
            // verified licence, otherwise verification of pendingVerifyType.
            if (hasPermission) {
                if (this.isDriverLicenseVerified()) {
                    this.showReuploadDialog();
                } else {
                    this.startVerification(this.pendingVerifyType);
                }
            } else if (!this.shouldShowRequestPermissionRationale("android.permission.CAMERA") && !this.showCameraRationale) {
                if (this.canShowDialog()) {
                    this.dialog = this.dialogs.showCameraPermissionDialog(new SettingsListener(this));
                }
            }
        }
    }

    /**
     * Each resume reloads the profile. It relies on viewModel, which onViewCreated sets earlier in
     * the lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        EditNameViewModel viewModel = this.viewModel;
        // The cast assumes sessionTask yields a Single of Resource<UserProfile>. The result passes
        // through onProfileSaved into profileResult, and an error becomes an error resource with
        // code 0.
        viewModel.profileResult.setValue(Resource.loading(null));
        // Was ProfileErrorHandler kind 3, EmailResultMapping kind 3 and ResponseObserver2 kind 3:
        // the profile (GET v1/users/self) is kept and posted to profileResult.
        viewModel.track(((io.reactivex.Single<Resource<UserProfile>>) viewModel.authService.sessionTask())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> viewModel.onProfileSaved(resource, viewModel.profileResult),
                        error -> viewModel.profileResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set receiptList data
        RecyclerView list = this.binding.mList;
        this.getContext();
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        Context ctx = this.getContext();
        // The list starts from the null-user rows so it has content before the profile arrives.
        ArrayList item = this.buildProfileItems(null);
        ReceiptItemAdapter adapter = new ReceiptItemAdapter(ctx, item);
        this.adapter = adapter;
        this.adapter.listener = this;
        this.binding.mList.setAdapter(this.adapter);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.binding.mAppBar.getLayoutParams();
        // A fresh Behavior carrying AppBarCallback keeps the app bar from being dragged by touch.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarCallback());
        layoutParams.setBehavior(behavior);
        this.updateProfileImage();
        this.dialogs = new AlertDialogs(this.getContext());
        ViewModelStore viewModelStore = this.getViewModelStore();
        CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
        // settingsHelper is the factory. The key below is the one ViewModelProvider.get(Class)
        // builds, so this instance is shared with any plain class lookup in the same store.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, this.settingsHelper, creationExtras);
        String className = EditNameViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local and anonymous classes, which cannot be view
        // models.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), EditNameViewModel.class);
            // Observers use the view lifecycle owner, so they are removed when the view is
            // destroyed and are not doubled after a back-stack return.
            // Was ResponseObserver kind 14.
            this.viewModel.profileResult.observe(this.getViewLifecycleOwner(), this::onProfileResult);
            // Was UiEventObserver kind 8: a sent mail is reported with code 200 and its address.
            this.viewModel.emailResult.observe(this.getViewLifecycleOwner(), resource -> {
                // Loading shows the progress container; a settled result is handed to
                // showEmailError first, then the container is hidden.
                if (resource.isNotLoading()) {
                    if (resource.hasData()) {
                        showEmailError(200, resource.data);
                    } else {
                        showEmailError(resource.errorCode, resource.message);
                    }
                    setProgressVisible(false);
                } else {
                    setProgressVisible(true);
                }
            });
            // Was ObserverWrapper kind 12 (avatar upload) and ObserverCallback kind 10 (licence
            // reset): progress while loading, then the outcome; a failure reports its code.
            this.viewModel.refreshResult.observe(this.getViewLifecycleOwner(), this::onUpdateResult);
            this.viewModel.updateResult.observe(this.getViewLifecycleOwner(), this::onUpdateResult);
        }
    }

    /**
     * Type 0 edits the first name and 1 the last name, each prefilled from the loaded user. With
     * no user yet, or with any other type, the name passed on is empty.
     */
    public final void openEditName(int type) {
        String name = "";
        switch(type) {
            case 0:
                if (this.user != null) {
                    name = this.user.getFirstName();
                }
                break;
            case 1:
                if (this.user != null) {
                    name = this.user.getLastName();
                }
                break;
        }

        Fragment fragment = new EditNameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_editname_type", type);
        bundle.putString("arg_editname_name", name);
        fragment.setArguments(bundle);
        this.pushFragment(fragment);
    }

    /**
     * Shows the document dialog for type 0, the licence, or any other type, the ID card, and
     * stores the type in pendingVerifyType for the permission flow. nvStatus, the stored document
     * state, picks the title, body and buttons and goes to CameraPermissionListener.
     */
    public final void showVerificationError(int verifyType) {
        int nvStatus = 0;
        String errorMessage = "";
        String errorTitle = "";
        String buttonPositive;
        String buttonNegative = null;
        this.pendingVerifyType = verifyType;
        // Licence states 1, 100 and 11 show nothing unless the light-duty ID flag is set. For
        // example, state 1 with the flag set is a verified licence and gets the re-upload text.
        if (verifyType == 0) {
            if ((this.preferences.getNetverifyDlState() != 1 &&
                    this.preferences.getNetverifyDlState() != 100 &&
                    this.preferences.getNetverifyDlState() != 11) ||
                    this.preferences.isIdVerifiedLightDuty()) {
                nvStatus = this.preferences.getNetverifyDlState();
                // State 0 asks to start the check and a verified licence asks for a re-upload; any
                // other state leaves the body empty for the status switch below.
                if(nvStatus == 0){
                    errorMessage = this.getString(R.string.dialog_body_start_driver_license_verification);
                }else {
                    if(isDriverLicenseVerified()){
                        errorMessage = this.getString(R.string.reminder_body_reupload_license);
                    }
                }
            } else {
                return;
            }
        }else{
            // For the ID card, states 1, 100 and 11 return without a dialog whatever the flag.
            if (this.preferences.getNetverifyIdState() == 1 ||
                    this.preferences.getNetverifyIdState() == 100 ||
                    this.preferences.getNetverifyIdState() == 11) {
                return;
            }
            nvStatus = this.preferences.getNetverifyIdState();
            if(nvStatus == 0){
                errorMessage = this.getString(R.string.dialog_body_start_id_license_verification);
            }
        }
        if(nvStatus == 0){
            errorTitle = this.getString(R.string.onboarding_header_documents_check);
        }else{
            if(isDriverLicenseVerified()){
                errorTitle = this.getString(R.string.reminder_header_reupload_license);
            }else{
                errorTitle = this.getString(R.string.error_dialog_title_document_issue);
            }
        }

        // Worked case: licence state 8, not verified, gives the document-issue title, the mismatch
        // body, OK and a null negative text. An unlisted state such as 13 shows the generic
        // message with " (code:13)" appended.
        if(errorMessage.isEmpty()){
            switch(nvStatus){
                case 2:case 3: case 4: case 7: case 9: case 10: case 12:
                    errorMessage = this.getString(R.string.error_dialog_body_document_fake_fraud_issue);break;
                case 5:
                case 6:
                    errorMessage = this.getString(R.string.error_dialog_document_readibility_selfie_issue); break;
                case 8:
                    errorMessage = this.getString(R.string.error_dialog_document_mismatch); break;
                case 15:
                    errorMessage = this.getString(R.string.error_dialog_body_device_license_criteria_fail);
                    break;
                default:
                    errorMessage = this.getString(R.string.error_dialog_title_something_went_wrong) + " (code:"+nvStatus+")";
            }
        }

        buttonPositive = this.getString(R.string.general_button_ok);
        // Cancel text is set only for state 0, the rescan states 5, 6 and 15, and a verified
        // licence in state 1; otherwise buttonNegative stays null.
        if(nvStatus == 0){
            buttonPositive = this.getString(R.string.general_button_ok);
            buttonNegative = this.getString(R.string.general_button_cancel);
        }else if(nvStatus == 5 || nvStatus == 6 || nvStatus == 15){
            buttonPositive = this.getString(R.string.error_dialog_button_rescan);
            buttonNegative = this.getString(R.string.general_button_cancel);
        }else if(nvStatus == 1) {
            if(isDriverLicenseVerified()){
                buttonPositive = this.getString(R.string.reminder_button_reupload_license);
                buttonNegative = this.getString(R.string.general_button_cancel);
            }
        }

        if (this.canShowDialog()) {
            // The listener gets nvStatus, not the type; the type is read back from
            // pendingVerifyType when verification starts.
            this.dialog = AlertDialogs.showMessageDialog(this.getContext(), errorTitle, errorMessage,
                    buttonPositive, buttonNegative, false,
                    new CameraPermissionListener(this, nvStatus));
        }
    }

    public final void pushFragment(Fragment fragment) {
        if (this.getActivity() != null && !this.getActivity().isDestroyed() && this.getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).replaceFragment(fragment, fragment.getTag(), AppUtils.getSlideAnimIds());
        } else {
            Logger2.log("Failed to open fragment. activity: " + this.getActivity() + ", isDestroyed: "
                    + (this.getActivity() != null && this.getActivity().isDestroyed()));
        }
    }

    /**
     * Confirming deletes the stored licence on the server and posts the outcome to updateResult.
     * If the outcome has data, licence verification restarts with type 0. The shown dialog is
     * returned for the caller to keep.
     */
    public final AlertDialog showReuploadDialog() {
        AlertDialogs dialogs = this.dialogs;
        AlertDialogs.ActionCallback callback = new AlertDialogs.ActionCallback() {
            @Override
            public void onConfirm() {
                EditNameViewModel viewModel = ProfileFragment.this.viewModel;
                AuthService model = viewModel.authService;
                String authorizationHeader = model.preferences.getAuthorizationHeader();
                // An HTTP success becomes Resource.success with an empty string; any other status
                // becomes an error carrying the response code, which onUpdateResult reports.
                viewModel.updateResult.setValue(Resource.loading(null));
                // Was MappingFunction kind 14, EmailResultMapping kind 5, ResponseObserver2 kind 5
                // and ProfileMapping kind 4: the licence reset (DELETE v1/users/dl_license)
                // reaches updateResult, and a success starts the licence verification again.
                viewModel.track(model.tokenApi.deleteDriverLicense(authorizationHeader)
                        .subscribeOn(Schedulers.io())
                        .map(response -> response.isSuccessful() ? Resource.success("") : Resource.error(response.code(), "", null))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resource -> {
                            viewModel.updateResult.setValue(resource);
                            if (resource.hasData()) {
                                startVerification(0);
                            }
                        }, error -> viewModel.updateResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
            }

            @Override
            public void onCancel() {

            }
        };
        Context context = dialogs.context;
        String title = context.getString(R.string.reminder_header_reupload_license_enhance);
        return AlertDialogs.showShortImageDialog(context, R.drawable.cover_alert, title,
                context.getString(R.string.reminder_body_reupload_license_enhance),
                context.getString(R.string.reminder_button_reupload_license_enhance),
                context.getString(R.string.general_button_cancel), callback);
    }

    /**
     * Reports email, profile and update results alike. Offline, the network dialog appears
     * whatever the code. Online, code 0 shows nothing, 200 shows the sent dialog with errorBody as
     * the address, 400 and 429 get their own texts, and other codes get the try-again text.
     */
    public final void showEmailError(int statusCode, String errorBody) {
        if (!AppUtils.hasInternetConnection(this.getContext())) {
            AlertDialogs.showNetworkErrorDialog(this.getContext());
        } else if (statusCode != 0) {
            if (statusCode == 200) {
                if (this.canShowDialog()) {
                    this.dialog = this.dialogs.showVerificationSentDialog(errorBody);
                }
            } else {
                String errorMessage;
                switch(statusCode) {
                    case 400:
                        // For 400, E08 picks the existing-email text; E02, E11 and any other body
                        // share the valid-email text.
                        if (errorBody.equalsIgnoreCase("E02")) {
                            errorMessage = this.getString(R.string.error_caption_enter_valid_email);
                        } else if (errorBody.equalsIgnoreCase("E08")) {
                            errorMessage = this.getString(R.string.error_caption_enter_exited_email);
                        } else if (errorBody.equalsIgnoreCase("E11")) {
                            errorMessage = this.getString(R.string.error_caption_enter_valid_email);
                        } else {
                            errorMessage = this.getString(R.string.error_caption_enter_valid_email);
                        }
                        break;
                    case 429:
                        errorMessage = this.getString(R.string.error_caption_too_many_request);
                        break;
                    default:
                        errorMessage = this.getString(R.string.error_dialog_body_try_again_later);
                }

                if (this.canShowDialog()) {
                    this.dialog = this.dialogs.showErrorDialog(errorMessage);
                }
            }
        }
    }

    /**
     * mContainer serves as the progress overlay, shown while a request loads and hidden once it
     * settles.
     */
    public final void setProgressVisible(boolean visible) {
        this.binding.mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void startVerification(int verifyType) {
        // start verification process activity
        Context activity = this.getActivity();
        // Type 0 becomes direct type 1 and every other type 2. getActivity is used unchecked, so
        // the fragment must be attached.
        int directVerifyType = verifyType == 0 ? 1 : 2;
        Intent intent = new Intent(activity, VerificationActivity.class);
        intent.putExtra("key_direct_verify_type", directVerifyType);
        activity.startActivity(intent);
    }

    /**
     * An avatar id other than -1 shows its drawable when DefaultAvatar maps it to a non-zero
     * resource, and leaves the view as it is otherwise. With id -1 the file at the avatar path is
     * decoded; a missing file gives a null bitmap, which clears the view.
     */
    public final void updateProfileImage() {
        if (this.preferences.getAvatarDefaultId() != -1) {
            // Was the shrunk avatar enum androidx.appcompat.app.i_2 (id c, drawable b).
            int drawable = app.avatar.DefaultAvatar.drawableOf(this.preferences.getAvatarDefaultId());
            if (drawable != 0) {
                this.binding.mAvatar.setImageResource(drawable);
            }
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(AppUtils.getAvatarPath(this.getContext()));
            if (bitmap != null) {
                bitmap.recycle();
            }

            bitmap = BitmapFactory.decodeFile(AppUtils.getAvatarPath(this.getContext()));
            this.binding.mAvatar.setImageBitmap(bitmap);
        }

    }

    /**
     * Was ResponseObserver kind 14: a loaded profile fills the list; inside a live MainActivity an
     * enabled user also has the map's scooters reloaded. A failure keeps the shown profile.
     */
    public final void onProfileResult(Resource<UserProfile> resource) {
        if (resource.isNotLoading()) {
            if (resource.hasData()) {
                // This is the only place user is set, and the rows are rebuilt from it straight
                // away.
                this.user = resource.data;
                this.adapter.replaceItems(this.buildProfileItems(this.user));
                if (this.user.enabled && this.getActivity() != null && !this.getActivity().isDestroyed() && (this.getActivity() instanceof MainActivity)) {
                    app.panel.MapFragment mapFragment = ((MainActivity) this.getActivity()).mapFragment;
                    if (mapFragment != null) {
                        app.rental.RentalViewModel rentalViewModel = mapFragment.rentalViewModel;
                        rentalViewModel.scooterListResponse = null;
                        rentalViewModel.initialLoadDone = false;
                        rentalViewModel.reloadScooterState();
                    }
                }
            } else {
                // A failed load passes code 0, so the network dialog appears when offline and
                // nothing is shown otherwise.
                this.showEmailError(0, "");
            }
            this.setProgressVisible(false);
            return;
        }
        this.setProgressVisible(true);
    }

    /** Progress while an avatar upload or licence reset runs; a failure reports its code. */
    public final void onUpdateResult(Resource resource) {
        if (resource.isNotLoading()) {
            this.setProgressVisible(false);
            if (!resource.hasData()) {
                // Code 0, which the throwable handlers post, is reported as 500, so it falls
                // through to the try-again text.
                this.showEmailError(resource.errorCode == 0 ? 500 : resource.errorCode, "");
            }
            return;
        }
        this.setProgressVisible(true);
    }
}
