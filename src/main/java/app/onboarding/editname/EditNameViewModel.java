package app.onboarding.editname;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.PaymentApi;
import app.api.UserApi;
import app.model.UserProfile;
import app.result2.Resource;
import app.scooter.data.ScooterDao;
import app.service.AuthService;
import app.service.FcmTokenSync;
import lifecycle.DisposableViewModel;
import lifecycle.SingleEventLiveData;

/**
 * The profile screens' state (profile, names, email, avatar): each request posts loading first,
 * then its outcome, to the LiveData the screen observes.
 */
public class EditNameViewModel extends DisposableViewModel {
    /** Longest name the name fields accept. */
    public static final int MAX_LENGTH = 50;

    public final PreferenceHelper preferences;
    /** The profile, email and name requests (v1/users, v1/verification_email). */
    public final AuthService authService;
    public final AuthService userRepository;
    public final AuthService repository;
    public final FcmTokenSync fcmTokenSync;
    public final ScooterDao scooterDao;
    /** The address the verification mail goes to. */
    public String email;
    /** True while a verification mail is on its way, so repeated taps send one. */
    public boolean emailSubmitting;
    /** The last profile loaded or saved. */
    public UserProfile userProfile;

    public final MutableLiveData<Resource<UserProfile>> profileResult = new MutableLiveData<>();
    public final SingleEventLiveData<Resource<String>> emailResult = new SingleEventLiveData<>();
    public final MutableLiveData<Resource> refreshResult = new MutableLiveData<>();
    public final MutableLiveData<Resource> updateResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<UserProfile>> updateNameResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<UserProfile>> result = new MutableLiveData<>();

    public EditNameViewModel(PreferenceHelper preferences, UserApi userApi, PaymentApi paymentApi, FcmTokenSync fcmTokenSync, ScooterDao scooterDao) {
        this.preferences = preferences;
        this.authService = new AuthService(preferences, paymentApi, userApi);
        this.userRepository = authService;
        this.repository = authService;
        this.fcmTokenSync = fcmTokenSync;
        this.scooterDao = scooterDao;
    }

    /** A saved profile becomes the shown one and its names and email are stored. */
    public final void onProfileSaved(Resource<UserProfile> resource, MutableLiveData<Resource<UserProfile>> target) {
        if (resource.hasData()) {
            userProfile = resource.data;
            preferences.setFirstName(userProfile.getFirstName());
            preferences.setLastName(userProfile.getLastName());
            if (userProfile.getEmail() != null) {
                email = userProfile.getEmail();
                preferences.setEmail(email);
            }
        }
        target.setValue(resource);
    }

    /** Saves both names (PATCH v1/users); the profile or the failure reaches updateNameResult. */
    public final void updateName(String firstName, String lastName) {
        track(userRepository.updateProfile(firstName, lastName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> onProfileSaved(resource, updateNameResult),
                        error -> updateNameResult.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
    }

    /** Saves a new account email (PATCH v1/users); the profile or the failure reaches result. */
    public final void updateEmail(String newEmail) {
        track(repository.updateEmail(newEmail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> onProfileSaved(resource, result),
                        error -> result.setValue(Resource.error(0, String.valueOf(error.getMessage()), null))));
    }
}
