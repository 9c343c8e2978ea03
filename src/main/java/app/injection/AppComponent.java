/*
 * Builds the app's dependency graph by hand. The constructor chains providers from the Application
 * through preferences, the Room database, interceptors, caches and client helpers to several
 * Retrofit-level providers, then API providers, then view-model factories. Most infrastructure
 * providers are wrapped in DoubleCheck.provider, so each yields one shared object per component,
 * created on first get. The view-model factories go into a class-keyed MapProviderFactory behind
 * one ViewModelProviderFactory. Separately, 68 injector-factory fields, each holding this
 * component, are gathered by injectorMap; injectors such as VerifyInjector read the provider
 * fields only when they run.
 */
package app.injection;

import android.app.Application;

import androidx.room.Room;

import com.galmetia.goshare.data.local.AppDatabase;

import app.agreements.AgreementsViewModel;
import app.agreements.AgreementsViewModelFactory;
import app.country.CountryViewModelFactory;
import app.country.VerificationViewModel;
import app.data.repositories.ProviderFactory;
import app.di.ApiServiceProvider;
import app.di.ApiServiceProvider2;
import app.di.ApplicationModule;
import app.di.AppProvider;
import app.di.CacheAndServiceProvider;
import app.di.CardFieldHelper;
import app.di.ClientAndHelperProvider;
import app.di.DaoProvider;
import app.di.HttpClientProvider;
import app.di.InterceptorProvider;
import app.di.NetworkProviderSet;
import app.di.OkHttpClientProvider;
import app.di.PreferenceServiceProvider;
import app.di.PromotionRetrofitProvider;
import app.di.RemoteApiProvider;
import app.di.RetrofitProvider;
import app.di.ServiceAndClientProvider;
import app.di.SettingsRepositoryProvider;
import app.di.ViewModelScope;
import app.email.EmailFormViewModel;
import app.home.StartupViewModel;
import app.home.StartupViewModel_Factory;
import app.invoice.InvoiceSettingsFragment;
import app.mail.EmailViewModelFactory;
import app.payment.AddonPurchaseViewModel;
import app.payment.PayDetailFragment;
import app.payment.PayDetailViewModel;
import app.payment.PaySheetFragment;
import app.payment2.ExpenseAttachmentFragment;
import app.payment2.PaymentDetailFragment;
import app.payment2.PaymentFragment;
import app.payment2.PaymentRequestDetailFragment;
import app.payment2.PaymentRequestViewModel;
import app.payment2.PaymentViewModel;
import app.onboarding.editname.AboutFragment;
import app.onboarding.editname.DeleteAccountFragment;
import app.onboarding.editname.EditAvatarDialog;
import app.onboarding.editname.EditEmailFragment;
import app.onboarding.editname.EditNameFragment;
import app.onboarding.editname.ProfileFragment;
import app.onboarding.editname.SessionManager;
import app.ui.onboarding.PhoneLoginFragment;
import app.ui.onboarding.VerificationCodeFragment;
import app.ui.onboarding.WelcomeFragment;
import app.ui.email.EnterEmailFragment;
import app.ui.email.SendNotifyEmailFragment;
import app.editor.CreditCardFragment;
import app.panel.AgreementDialogFragment;
import app.panel.MapFragment;
import app.panel.ReceiptDialogFragment;
import app.panel.ReturnDialogFragment;
import app.rental.PresenterFactory;
import app.rental.RentalViewModel;
import app.rental.TariffLoader;
import scan.ScanViewModel;
import app.service.AddOnPlanService;
import app.service.BusinessPlanService;
import app.service.ComponentFactory;
import app.service.ServiceFactory;
import app.service.ServiceProviderFactory;
import app.pass.PassPurchaseSheet;
import app.pass.PassHistoryFragment;
import app.pass.PassReceiptFragment;
import app.pass.PassViewModel;
import app.pass.TravelPassRepo;
import app.data.repositories.PaymentRequestRepo;
import app.service.AuthService;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import retrofit2.Retrofit;
import app.api.PromotionApi;
import app.api.RouteApi;
import referral.ReferralViewModel;
import app.pass.TravelPassFragment;
import app.coupon.CouponFragment;
import app.coupon.CouponViewModel;
import app.dialog.GoRewardsWebFragment;
import app.dialog.RewardFragment;
import app.dialog.RewardViewModel;
import app.dialog2.WebViewDialogFragment;
import app.mission.MissionCompleteDialog;
import app.mission.MissionFragment;
import app.mission.MissionViewModel;
import app.otp.AssociationFinishFragment;
import app.otp.AssociationGalmetiaFragment;
import app.otp.OtpVerifyFragment;
import app.otp.SignUpViewModel;
import app.photo.PhotoViewFragment;
import app.scan.ScooterPhotoFragment;
import app.scan.ScooterPhotoViewModel;
import app.scan.TakePhotoFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import cynevik.CyneVikDialog;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import network.ViewModelProviderFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import piggybank.PiggyFragment;
import piggybank.TripBonusViewModel;
import promotion.PromotionCheckEmailFragment;
import promotion.PromotionHistoryFragment;
import promotion.PromotionVerificationFragment;
import promotion.PromotionViewModel;
import trip.history.HistoryDetailFragment;
import trip.history.HistoryDetailPhotoFragment;
import trip.history.HistoryDetailViewModel;
import trip.history.HistoryFragment;
import ui.corporate.CheckCorporateEmailFragment;
import ui.corporate.CorporateDetailFragment;
import ui.corporate.EnterCorporateEmailFragment;

import com.galmetia.goshare.garvedor.view.VerificationActivity;
import com.galmetia.goshare.garvedor.view.VerifyDocCheckFragment;
import com.galmetia.goshare.garvedor.view.VerifyDoneFragment;
import com.galmetia.goshare.garvedor.view.VerifyFaceIntroFragment;
import com.galmetia.goshare.garvedor.view.VerifyPicConfirmFragment;
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment;
import com.galmetia.goshare.garvedor.view.VerifyScanCardFragment;
import com.galmetia.goshare.garvedor.view.VerifyScanFaceFragment;
import com.galmetia.goshare.garvedor.view.VerifyUploadFragment;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.onboarding.email.EmailActivity;
import com.galmetia.goshare.ui.onboarding.payment.PaymentActivity;
import com.galmetia.goshare.ui.onboarding.phonelogin.PhoneVerificationActivity;
import com.galmetia.goshare.ui.onboarding.tos.TosActivity;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialActivity;
import com.galmetia.goshare.ui.onboarding.tutorial.TutorialFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Wires the application's providers and maps injectable classes to their injector factories.
 */
public final class AppComponent {
    /**
     * Field initializers run in textual order before the constructor body, so self must stay above
     * the injector-factory fields; declared below them, every factory would be handed null instead
     * of this component.
     */
    public final AppComponent self = this;

    /**
     * Holds the Application given to the constructor; the database lambda reads this field when it
     * runs, not when it is created.
     */
    public Provider applicationProvider;
    /**
     * Every view-model entry in the map depends on this PreferenceHelper, either directly or
     * through a nested provider, and DoubleCheck makes them all share one instance.
     */
    public Provider preferenceHelperProvider;
    /**
     * One ScooterDao for the whole component; the rental, session-manager and startup factories
     * and VerifyInjector all read it.
     */
    public Provider scooterDaoProvider;
    /**
     * Passed to every PromotionRetrofitProvider and RetrofitProvider built below, so all of them
     * receive the same interceptor object.
     */
    public Provider interceptorProvider;
    /**
     * Both client chains, clientAndHelperProvider and okHttpClientProvider, take this cache, and
     * so does the inline ServiceAndClientProvider behind promotionRetrofitProvider.
     */
    public Provider cacheProvider;
    /**
     * Only promotionServiceProvider and promotionApiProvider are built over this provider.
     */
    public Provider promotionRetrofitProvider;
    public Provider promotionServiceProvider;
    public Provider applicationCacheProvider;
    public Provider settingsRepositoryProvider;
    public Provider preferenceServiceProvider;
    public Provider clientAndHelperProvider;
    /**
     * Its product is cast to Retrofit in the rental map entry. Many API providers below are built
     * over it, and because it is memoized they all share that one Retrofit.
     */
    public Provider mainRetrofitProvider;
    public Provider rentalApiProvider;
    public Provider apiServiceProvider;
    /**
     * Takes the same four inputs as clientAndHelperProvider but forms a separate memoized chain;
     * secondaryRetrofitProvider and the payment-request repository are built over it.
     */
    public Provider okHttpClientProvider;
    public Provider secondaryRetrofitProvider;
    /**
     * Many factories take this together with apiServiceProvider. The two come from different
     * client chains, so arguments passed by position must not be swapped.
     */
    public Provider secondaryApiServiceProvider;
    public Provider rentalCacheServiceProvider;
    public Provider sharedRemoteApiProvider;
    public Provider paymentApiProvider;
    public Provider promotionApiProvider;
    public Provider addonApiProvider;
    /**
     * These view-model factories are built directly, while most data and network providers above
     * are wrapped in DoubleCheck.provider. Each of the 22 fields here is registered exactly once in
     * the view-model map.
     */
    public PresenterFactory rentalViewModelProvider;
    /**
     * The only app.service.ServiceFactory wrapped in DoubleCheck; the verification, email,
     * session-manager and startup factories share it.
     */
    public Provider serviceFactoryProvider;
    public CountryViewModelFactory verificationViewModelProvider;
    public EmailViewModelFactory emailViewModelProvider;
    public app.factories.ServiceFactory factoriesVerificationViewModelProvider;
    public app.factories.ServiceFactory cardPaymentViewModelProvider;
    /**
     * Same class as clientAndHelperProvider but built from different arguments; the map registers
     * it under SessionManager.class.
     */
    public ClientAndHelperProvider sessionManagerProvider;
    public CountryViewModelFactory paymentViewModelProvider;
    /**
     * The history-detail and scooter-photo factories share this one memoized provider.
     */
    public Provider scooterPhotoApiProvider;
    /**
     * Same class as preferenceServiceProvider but built from other arguments; it serves
     * HistoryDetailViewModel.
     */
    public PreferenceServiceProvider historyDetailViewModelProvider;
    /**
     * Its product is cast to PromotionApi in the referral entry. The startup, email-form, coupon
     * and promotion factories and the referral lambda share it.
     */
    public Provider emailApiProvider;
    public Provider startupApiProvider;
    public StartupViewModel_Factory startupViewModelProvider;
    public ProviderFactory emailFormViewModelProvider;
    public ServiceFactory couponViewModelProvider;
    public ServiceFactory missionViewModelProvider;
    public ServiceFactory scooterPhotoViewModelProvider;
    public EmailViewModelFactory addonPurchaseViewModelProvider;
    public ServiceFactory payDetailViewModelProvider;
    public ServiceFactory tripBonusViewModelProvider;
    /**
     * Its product is cast to AuthService for PassViewModel; the sign-up, reward and pass view
     * models receive this same memoized object.
     */
    public Provider componentFactoryProvider;
    public ServiceFactory signUpViewModelProvider;
    public ServiceFactory rewardViewModelProvider;
    /**
     * Holds a lambda that builds a new PaymentRequestViewModel on each get, always over the one
     * memoized repository.
     */
    public Provider paymentRequestViewModelProvider;
    public ServiceFactory promotionViewModelProvider;
    /**
     * Holds a lambda that builds a new PassViewModel on each get.
     */
    public Provider passViewModelProvider;
    public AgreementsViewModelFactory agreementsViewModelProvider;
    /**
     * Set last in the constructor and null until then; it yields one ViewModelProviderFactory per
     * component.
     */
    public Provider viewModelFactoryProvider;

    /**
     * These factories are created during field initialization, before the constructor body fills
     * any provider field. Each one keeps the component and must read providers only later, when it
     * runs.
     */
    public PhoneVerificationSubcomponentFactory phoneVerificationInjectorFactory = new PhoneVerificationSubcomponentFactory(self);
    public TosActivityInjectorFactory tosInjectorFactory = new TosActivityInjectorFactory(self);
    public EmailSubcomponentFactory emailInjectorFactory = new EmailSubcomponentFactory(self);
    public VerificationActivitySubcomponentFactory verificationInjectorFactory = new VerificationActivitySubcomponentFactory(self);
    public PaymentActivityBuilderFactory paymentInjectorFactory = new PaymentActivityBuilderFactory(self);
    /**
     * Registered under TutorialActivity.class; the similarly named
     * TutorialActivitySubcomponentFactory is the one registered for TutorialFragment.
     */
    public TutorialActivityInjectorFactory tutorialInjectorFactory = new TutorialActivityInjectorFactory(self);
    public MainActivityBuilderFactory mainInjectorFactory = new MainActivityBuilderFactory(self);
    /**
     * Registered under MapFragment.class in injectorMap, despite the class name.
     */
    public DeviceSubcomponentFactory mapFragmentInjectorFactory = new DeviceSubcomponentFactory(self);
    public WelcomeFragmentInjectorFactory welcomeInjectorFactory = new WelcomeFragmentInjectorFactory(self);
    public PhoneLoginFragmentBuilderFactory phoneLoginInjectorFactory = new PhoneLoginFragmentBuilderFactory(self);
    public VerificationCodeSubcomponentFactory verificationCodeInjectorFactory = new VerificationCodeSubcomponentFactory(self);
    public EnterEmailFragmentInjectorFactory enterEmailInjectorFactory = new EnterEmailFragmentInjectorFactory(self);
    public SendNotifyEmailSubcomponentFactory sendNotifyInjectorFactory = new SendNotifyEmailSubcomponentFactory(self);
    public ComponentBuilderFactory creditCardInjectorFactory = new ComponentBuilderFactory(self);
    public ProfileFragmentInjectorFactory profileInjectorFactory = new ProfileFragmentInjectorFactory(self);
    public ReturnDialogFragmentBuilderFactory returnDialogInjectorFactory = new ReturnDialogFragmentBuilderFactory(self);
    public ReceiptDialogFragmentSubcomponentFactory receiptDialogInjectorFactory = new ReceiptDialogFragmentSubcomponentFactory(self);
    public PaymentDetailFragmentBuilderFactory paymentDetailInjectorFactory = new PaymentDetailFragmentBuilderFactory(self);
    public HistoryFragmentBuilderFactory historyInjectorFactory = new HistoryFragmentBuilderFactory(self);
    public HistoryDetailFragmentSubcomponentFactory historyDetailInjectorFactory = new HistoryDetailFragmentSubcomponentFactory(self);
    public EditAvatarDialogBuilderFactory editAvatarInjectorFactory = new EditAvatarDialogBuilderFactory(self);
    /**
     * Keyed by ScanViewModel.class in injectorMap, so that class itself is injected through this
     * factory.
     */
    public ScanViewModelBuilderFactory scanInjectorFactory = new ScanViewModelBuilderFactory(self);
    public EditNameFragmentBuilderFactory editNameInjectorFactory = new EditNameFragmentBuilderFactory(self);
    public EditEmailFragmentBuilderFactory editEmailInjectorFactory = new EditEmailFragmentBuilderFactory(self);
    public EmailViewModelSubcomponentFactory emailViewModelInjectorFactory = new EmailViewModelSubcomponentFactory(self);
    public CouponFragmentSubcomponentFactory couponInjectorFactory = new CouponFragmentSubcomponentFactory(self);
    public AboutFragmentSubcomponentFactory aboutInjectorFactory = new AboutFragmentSubcomponentFactory(self);
    public DeleteAccountFragmentBuilderFactory deleteAccountInjectorFactory = new DeleteAccountFragmentBuilderFactory(self);
    /**
     * Registered for TutorialFragment, not TutorialActivity; swapping it with
     * tutorialInjectorFactory would mismatch the keys.
     */
    public TutorialActivitySubcomponentFactory tutorialFragmentInjectorFactory = new TutorialActivitySubcomponentFactory(self);
    public CyneVikDialogSubcomponentFactory cyneVikInjectorFactory = new CyneVikDialogSubcomponentFactory(self);
    public InvoiceSettingsFragmentBuilderFactory invoiceSettingsInjectorFactory = new InvoiceSettingsFragmentBuilderFactory(self);
    public EnterCorporateEmailSubcomponentFactory enterCorporateEmailInjectorFactory = new EnterCorporateEmailSubcomponentFactory(self);
    public CheckCorporateEmailFragmentSubcomponentFactory checkCorporateEmailInjectorFactory = new CheckCorporateEmailFragmentSubcomponentFactory(self);
    public CorporateDetailFragmentSubcomponentFactory corporateDetailInjectorFactory = new CorporateDetailFragmentSubcomponentFactory(self);
    public PayDetailFragmentSubcomponentFactory payDetailInjectorFactory = new PayDetailFragmentSubcomponentFactory(self);
    /**
     * Its create casts to MissionFragment, so registering it under any other key would throw
     * ClassCastException on injection.
     */
    public SubcomponentFactory missionInjectorFactory = new SubcomponentFactory(self);
    public MissionCompleteSubcomponentFactory missionCompleteInjectorFactory = new MissionCompleteSubcomponentFactory(self);
    public TakePhotoFragmentInjectorFactory takePhotoInjectorFactory = new TakePhotoFragmentInjectorFactory(self);
    public ScooterPhotoFragmentBuilderFactory scooterPhotoInjectorFactory = new ScooterPhotoFragmentBuilderFactory(self);
    public HistoryDetailPhotoFragmentBuilderFactory historyDetailPhotoInjectorFactory = new HistoryDetailPhotoFragmentBuilderFactory(self);
    public PhotoViewSubcomponentFactory photoViewInjectorFactory = new PhotoViewSubcomponentFactory(self);
    public PaySheetFragmentSubcomponentFactory paySheetInjectorFactory = new PaySheetFragmentSubcomponentFactory(self);
    /**
     * Its create casts to PiggyFragment, and only the PiggyFragment key may point to it.
     */
    public SubcomponentFactory2 piggyInjectorFactory = new SubcomponentFactory2(self);
    public AssociationGalmetiaFragmentInjectorFactory associationGalmetiaInjectorFactory = new AssociationGalmetiaFragmentInjectorFactory(self);
    public OtpVerifyFragmentInjectorFactory otpVerifyInjectorFactory = new OtpVerifyFragmentInjectorFactory(self);
    public AssociationFinishFragmentInjectorFactory associationFinishInjectorFactory = new AssociationFinishFragmentInjectorFactory(self);
    public GoRewardsWebFragmentSubcomponentFactory goRewardsWebInjectorFactory = new GoRewardsWebFragmentSubcomponentFactory(self);
    public WebViewDialogFragmentSubcomponentFactory webViewInjectorFactory = new WebViewDialogFragmentSubcomponentFactory(self);
    public RewardFragmentBuilderFactory rewardInjectorFactory = new RewardFragmentBuilderFactory(self);
    public PaymentFragmentBuilderFactory paymentFragmentInjectorFactory = new PaymentFragmentBuilderFactory(self);
    public PaymentRequestDetailFragmentInjectorFactory paymentRequestDetailInjectorFactory = new PaymentRequestDetailFragmentInjectorFactory(self);
    public VerifyDocCheckFragmentSubcomponentFactory verifyDocCheckInjectorFactory = new VerifyDocCheckFragmentSubcomponentFactory(self);
    public VerifyPrepareFragmentBuilderFactory verifyPrepareInjectorFactory = new VerifyPrepareFragmentBuilderFactory(self);
    public VerifyScanCardFragmentBuilderFactory verifyScanCardInjectorFactory = new VerifyScanCardFragmentBuilderFactory(self);
    public VerifyScanFaceSubcomponentFactory verifyScanFaceInjectorFactory = new VerifyScanFaceSubcomponentFactory(self);
    public VerifyFaceIntroFragmentBuilderFactory verifyFaceIntroInjectorFactory = new VerifyFaceIntroFragmentBuilderFactory(self);
    public VerifyPicConfirmFragmentBuilderFactory verifyPicConfirmInjectorFactory = new VerifyPicConfirmFragmentBuilderFactory(self);
    public VerifyUploadSubcomponentFactory verifyUploadInjectorFactory = new VerifyUploadSubcomponentFactory(self);
    public VerifyDoneFragmentSubcomponentFactory verifyDoneInjectorFactory = new VerifyDoneFragmentSubcomponentFactory(self);
    public PromotionHistoryFragmentSubcomponentFactory promotionHistoryInjectorFactory = new PromotionHistoryFragmentSubcomponentFactory(self);
    public PromotionVerificationFragmentSubcomponentFactory promotionVerificationInjectorFactory = new PromotionVerificationFragmentSubcomponentFactory(self);
    public PromotionCheckEmailFragmentInjectorFactory promotionCheckEmailInjectorFactory = new PromotionCheckEmailFragmentInjectorFactory(self);
    public ExpenseAttachmentFragmentInjectorFactory expenseAttachmentInjectorFactory = new ExpenseAttachmentFragmentInjectorFactory(self);
    public TravelPassFragmentSubcomponentFactory travelPassInjectorFactory = new TravelPassFragmentSubcomponentFactory(self);
    public PassHistoryFragmentSubcomponentFactory passHistoryInjectorFactory = new PassHistoryFragmentSubcomponentFactory(self);
    public PassReceiptFragmentInjectorFactory passReceiptInjectorFactory = new PassReceiptFragmentInjectorFactory(self);
    public PassPurchaseSheetInjectorFactory passPurchaseSheetInjectorFactory = new PassPurchaseSheetInjectorFactory(self);
    public AgreementDialogFragmentSubcomponentFactory agreementDialogInjectorFactory = new AgreementDialogFragmentSubcomponentFactory(self);

    /**
     * Each provider receives the current values of fields assigned earlier, so the order of
     * assignments matters. For example, promotionRetrofitProvider takes interceptorProvider and
     * cacheProvider; placed above them, it would receive null. Memoized products are created on
     * first get, not here.
     */
    public AppComponent(ApplicationModule appModule, CardFieldHelper cardFieldHelper, ViewModelScope viewModelScope, Application application) {
        // InstanceFactory.create throws NullPointerException for a null Application; otherwise
        // every get returns that same object.
        this.applicationProvider = InstanceFactory.create(application);
        // The first get builds the PreferenceHelper, and every later get returns it.
        this.preferenceHelperProvider = DoubleCheck.provider(new ApiServiceProvider2(cardFieldHelper, applicationProvider, 0));
        // The database provider is wrapped inline and not kept in a field, so scooterDaoProvider is
        // its only consumer; DaoProvider #0 takes the ScooterDao from it.
        // Was DatabaseModuleProvider kind 0 (that merged provider also builds the messaging SDK's
        // settings and help-center services and waits for them): the Room database "goshare.db".
        this.scooterDaoProvider = DoubleCheck.provider(new DaoProvider(cardFieldHelper, DoubleCheck.provider((Provider) () -> {
            // Runs only on the first get of the inner DoubleCheck. If it throws, nothing is
            // cached, and the next get runs it again.
            Application context = (Application) applicationProvider.get();
            // getClass() throws NullPointerException when the captured cardFieldHelper is null;
            // its result is not kept.
            cardFieldHelper.getClass();
            // A null context is rejected before the builder uses it.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // The name fixes the on-disk file, so changing it would open a separate, empty
            // database.
            return Room.databaseBuilder(context, AppDatabase.class, "goshare.db").build();
        }), 0));
        // Depends only on the module, so no earlier provider has to exist before this one.
        this.interceptorProvider = DoubleCheck.provider(new InterceptorProvider(appModule, 0));
        // Both this and applicationCacheProvider use CacheAndServiceProvider over the Application,
        // with trailing integers 0 and 4; they are two separate memoized instances.
        this.cacheProvider = DoubleCheck.provider(new CacheAndServiceProvider(appModule, applicationProvider, 0));
        // The inner ServiceAndClientProvider over cacheProvider has no field, so only this chain
        // uses it.
        this.promotionRetrofitProvider = DoubleCheck.provider(new PromotionRetrofitProvider(appModule, interceptorProvider, DoubleCheck.provider(new ServiceAndClientProvider(appModule, cacheProvider, 1)), 1));
        // Only the rental factory takes this provider.
        this.promotionServiceProvider = DoubleCheck.provider(new ServiceAndClientProvider(appModule, promotionRetrofitProvider, 4));
        this.applicationCacheProvider = DoubleCheck.provider(new CacheAndServiceProvider(appModule, applicationProvider, 4));
        // This provider and preferenceServiceProvider take the same three inputs, and both client
        // chains depend on them.
        this.settingsRepositoryProvider = DoubleCheck.provider(new SettingsRepositoryProvider(appModule, applicationProvider, preferenceHelperProvider, scooterDaoProvider));
        this.preferenceServiceProvider = DoubleCheck.provider(new PreferenceServiceProvider(appModule, applicationProvider, preferenceHelperProvider, scooterDaoProvider));
        // Feeds mainRetrofitProvider, the two appModule AppProviders and both RetrofitProviders
        // below.
        this.clientAndHelperProvider = DoubleCheck.provider(new ClientAndHelperProvider(appModule, cacheProvider, applicationCacheProvider, settingsRepositoryProvider, preferenceServiceProvider));
        // The same class as promotionRetrofitProvider and secondaryRetrofitProvider, but over
        // clientAndHelperProvider with trailing 2.
        this.mainRetrofitProvider = DoubleCheck.provider(new PromotionRetrofitProvider(appModule, interceptorProvider, clientAndHelperProvider, 2));
        this.rentalApiProvider = DoubleCheck.provider(new RemoteApiProvider(appModule, mainRetrofitProvider, 4));
        // Built over an unnamed AppProvider; eleven factories and providers below take it.
        this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(appModule, DoubleCheck.provider(new AppProvider(appModule, interceptorProvider, clientAndHelperProvider, 0)), 5));
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(appModule, cacheProvider, applicationCacheProvider, settingsRepositoryProvider, preferenceServiceProvider));
        this.secondaryRetrofitProvider = DoubleCheck.provider(new PromotionRetrofitProvider(appModule, interceptorProvider, okHttpClientProvider, 0));
        this.secondaryApiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(appModule, secondaryRetrofitProvider, 3));
        this.rentalCacheServiceProvider = DoubleCheck.provider(new CacheAndServiceProvider(appModule, mainRetrofitProvider, 2));
        this.sharedRemoteApiProvider = DoubleCheck.provider(new RemoteApiProvider(appModule, mainRetrofitProvider, 1));
        this.paymentApiProvider = DoubleCheck.provider(new ApiServiceProvider(appModule, mainRetrofitProvider, 1));
        this.promotionApiProvider = DoubleCheck.provider(new CacheAndServiceProvider(appModule, promotionRetrofitProvider, 5));
        // A RetrofitProvider with trailing 0; the verification chain builds another with trailing
        // 1 over the same inputs, a distinct memoized instance.
        this.addonApiProvider = DoubleCheck.provider(new RemoteApiProvider(appModule, DoubleCheck.provider(new RetrofitProvider(appModule, interceptorProvider, clientAndHelperProvider, 0)), 0));
        // Not wrapped in DoubleCheck; it takes eleven providers, and the rental map entry further
        // changes whatever this factory returns.
        this.rentalViewModelProvider = new PresenterFactory(scooterDaoProvider, promotionServiceProvider, rentalApiProvider, apiServiceProvider, secondaryApiServiceProvider, rentalCacheServiceProvider, sharedRemoteApiProvider, paymentApiProvider, promotionApiProvider, addonApiProvider, preferenceHelperProvider);
        // The inner CacheAndServiceProvider over mainRetrofitProvider is built inline and shared
        // only through this memoized factory.
        this.serviceFactoryProvider = DoubleCheck.provider(new ServiceFactory(preferenceHelperProvider, DoubleCheck.provider(new CacheAndServiceProvider(appModule, mainRetrofitProvider, 1)), 0));
        // CountryViewModelFactory is used twice: here with preferences first and trailing 0, for
        // payments with the secondary API first and trailing 1. The positions differ, so each
        // argument list must stay as written.
        this.verificationViewModelProvider = new CountryViewModelFactory(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, serviceFactoryProvider, 0);
        this.emailViewModelProvider = new EmailViewModelFactory(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, serviceFactoryProvider, 0);
        // Everything inside this chain is built inline except the shared preferences, interceptor,
        // client helper and API service, so it forms its own memoized HttpClientProvider over
        // viewModelScope.
        this.factoriesVerificationViewModelProvider = new app.factories.ServiceFactory(preferenceHelperProvider, DoubleCheck.provider(new HttpClientProvider(viewModelScope, preferenceHelperProvider, DoubleCheck.provider(new RemoteApiProvider(appModule, DoubleCheck.provider(new RetrofitProvider(appModule, interceptorProvider, clientAndHelperProvider, 1)), 3)), 0)), apiServiceProvider, 0);
        // Same class as the field above, but here the secondary API comes second and
        // apiServiceProvider third.
        this.cardPaymentViewModelProvider = new app.factories.ServiceFactory(preferenceHelperProvider, secondaryApiServiceProvider, apiServiceProvider, 1);
        this.sessionManagerProvider = new ClientAndHelperProvider(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, serviceFactoryProvider, scooterDaoProvider);
        this.paymentViewModelProvider = new CountryViewModelFactory(secondaryApiServiceProvider, apiServiceProvider, paymentApiProvider, preferenceHelperProvider, 1);
        // ServiceAndClientProvider over mainRetrofitProvider appears with trailing 3 here, 2 for
        // emailApiProvider, and 0 and 5 inline; each is a separate memoized instance.
        this.scooterPhotoApiProvider = DoubleCheck.provider(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 3));
        this.historyDetailViewModelProvider = new PreferenceServiceProvider(preferenceHelperProvider, scooterPhotoApiProvider, apiServiceProvider, secondaryApiServiceProvider);
        this.emailApiProvider = DoubleCheck.provider(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 2));
        this.startupApiProvider = DoubleCheck.provider(new ApiServiceProvider(appModule, mainRetrofitProvider, 2));
        // Takes ten providers, the last being the shared ScooterDao; the inline provider in ninth
        // place is not reachable from any other factory.
        this.startupViewModelProvider = new StartupViewModel_Factory(preferenceHelperProvider, serviceFactoryProvider, apiServiceProvider, secondaryApiServiceProvider, emailApiProvider, startupApiProvider, sharedRemoteApiProvider, addonApiProvider, DoubleCheck.provider(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 0)), scooterDaoProvider);
        this.emailFormViewModelProvider = new ProviderFactory(preferenceHelperProvider, emailApiProvider, 1);
        // app.service.ServiceFactory is constructed with the trailing integers 0 through 8, each
        // used exactly once, while app.factories.ServiceFactory is a different class.
        this.couponViewModelProvider = new ServiceFactory(preferenceHelperProvider, emailApiProvider, 2);
        this.missionViewModelProvider = new ServiceFactory(preferenceHelperProvider, DoubleCheck.provider(new RemoteApiProvider(appModule, mainRetrofitProvider, 2)), 3);
        this.scooterPhotoViewModelProvider = new ServiceFactory(preferenceHelperProvider, scooterPhotoApiProvider, 1);
        // Same class as emailViewModelProvider, but here the add-on API takes the second position
        // and the trailing integer is 1.
        this.addonPurchaseViewModelProvider = new EmailViewModelFactory(preferenceHelperProvider, addonApiProvider, apiServiceProvider, secondaryApiServiceProvider, 1);
        this.payDetailViewModelProvider = new ServiceFactory(preferenceHelperProvider, secondaryApiServiceProvider, 4);
        // The ServiceProviderFactory is built inline without DoubleCheck.provider, and only this factory
        // receives it.
        this.tripBonusViewModelProvider = new ServiceFactory(preferenceHelperProvider, new ServiceProviderFactory(preferenceHelperProvider, DoubleCheck.provider(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 5)), 0), 5);
        // This memoized provider yields the AuthService object that the sign-up, reward and pass
        // view models share.
        this.componentFactoryProvider = DoubleCheck.provider(new ComponentFactory(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, 0));
        // Argument order differs from the other ServiceFactory uses: componentFactoryProvider
        // comes first and preferences second.
        this.signUpViewModelProvider = new ServiceFactory(componentFactoryProvider, preferenceHelperProvider, 8);
        // The reward chain's NetworkProviderSet uses viewModelScope with trailing 1; the
        // payment-request chain builds another over appModule with trailing 0.
        this.rewardViewModelProvider = new ServiceFactory(DoubleCheck.provider(new NetworkProviderSet(viewModelScope, preferenceHelperProvider, DoubleCheck.provider(new RemoteApiProvider(appModule, mainRetrofitProvider, 5)), 1)), componentFactoryProvider, 7);
        // A local variable, not a field, so only the payment-request lambda captures it. The chain
        // is NetworkProviderSet over the interceptor and okHttpClientProvider, then
        // CacheAndServiceProvider 3, then a memoized AppProvider. A product that is not a
        // PaymentRequestRepo throws ClassCastException at get.
        Provider paymentRequestRepoProvider = DoubleCheck.provider(new AppProvider(viewModelScope, preferenceHelperProvider, DoubleCheck.provider(new CacheAndServiceProvider(appModule, DoubleCheck.provider(new NetworkProviderSet(appModule, interceptorProvider, okHttpClientProvider, 0)), 3)), 2));
        // Was app.payment2.ServiceProvider kind 0, whose product is the PaymentRequestViewModel over
        // the repository (that merged provider also builds messaging pieces and waits for them).
        this.paymentRequestViewModelProvider = () -> new PaymentRequestViewModel((PaymentRequestRepo) paymentRequestRepoProvider.get());
        // The inner ComponentFactory is not memoized; it takes emailApiProvider and an
        // ApiServiceProvider 4 over AppProvider 1.
        this.promotionViewModelProvider = new ServiceFactory(preferenceHelperProvider, new ComponentFactory(preferenceHelperProvider, emailApiProvider, DoubleCheck.provider(new ApiServiceProvider(appModule, DoubleCheck.provider(new AppProvider(appModule, interceptorProvider, clientAndHelperProvider, 1)), 4)), 1), 6);
        // Not wrapped in DoubleCheck, so whether each PassViewModel gets the same repository
        // depends on ServiceProviderFactory.
        Provider travelPassRepoProvider = new ServiceProviderFactory(preferenceHelperProvider, DoubleCheck.provider(new RemoteApiProvider(appModule, mainRetrofitProvider, 6)), 1);
        // Was app.pass.ProviderFactory kind 0 (that merged provider also builds messaging pieces and
        // waits for them): repository, preferences and the AuthService from componentFactoryProvider.
        this.passViewModelProvider = () -> new PassViewModel((TravelPassRepo) travelPassRepoProvider.get(), (PreferenceHelper) preferenceHelperProvider.get(), (AuthService) componentFactoryProvider.get());
        // Built over secondaryRetrofitProvider through an inline ApiServiceProvider 0 and
        // ProviderFactory 0; no other factory uses this chain.
        this.agreementsViewModelProvider = new AgreementsViewModelFactory(DoubleCheck.provider(new ProviderFactory(preferenceHelperProvider, DoubleCheck.provider(new ApiServiceProvider(appModule, secondaryRetrofitProvider, 0)), 0)), 0);
        // The keys are view-model classes. Classes with the same simple name in different
        // packages, such as payment.card against app.payment2, are
        // separate keys, so their qualified names must stay.
        MapProviderFactory.Builder viewModels = MapProviderFactory.builder(23);
        // The rental view model's route and tariff APIs, which its constructor does not take.
        viewModels.put(RentalViewModel.class, () -> {
            // Each get of this entry repeats every step below on the object the rental factory
            // returns.
            RentalViewModel rental = rentalViewModelProvider.get();
            // Memoized, so each call gets the same Retrofit, the one used by the many API
            // providers built over mainRetrofitProvider.
            Retrofit retrofit = (Retrofit) mainRetrofitProvider.get();
            PreferenceHelper prefs = (PreferenceHelper) preferenceHelperProvider.get();
            // rental.repository must already be non-null, or this throws NullPointerException;
            // each call creates a new RouteApi implementation.
            rental.repository.routeApi = retrofit.create(RouteApi.class);
            // The loader receives the rental view model itself and two plan services, built over
            // the same Retrofit and the same PreferenceHelper.
            rental.tariffLoader = new TariffLoader(rental, new BusinessPlanService(prefs, retrofit.create(BusinessPlanService.Api.class)),
                    new AddOnPlanService(prefs, retrofit.create(AddOnPlanService.Api.class)));
            // Returns the same object it changed, with routeApi and tariffLoader now set.
            return rental;
        });
        // The map stores the object that is in the field at this moment, so assigning a new
        // factory to the field later does not change the map.
        viewModels.put(VerificationViewModel.class, this.verificationViewModelProvider);
        viewModels.put(email.EmailViewModel.class, this.emailViewModelProvider);
        viewModels.put(app.factories.VerificationViewModel.class, this.factoriesVerificationViewModelProvider);
        viewModels.put(payment.card.PaymentViewModel.class, this.cardPaymentViewModelProvider);
        // The SessionManager key is served by a ClientAndHelperProvider, so its product must match
        // what a SessionManager lookup expects.
        viewModels.put(SessionManager.class, this.sessionManagerProvider);
        viewModels.put(PaymentViewModel.class, this.paymentViewModelProvider);
        viewModels.put(HistoryDetailViewModel.class, this.historyDetailViewModelProvider);
        viewModels.put(StartupViewModel.class, this.startupViewModelProvider);
        viewModels.put(EmailFormViewModel.class, this.emailFormViewModelProvider);
        viewModels.put(CouponViewModel.class, this.couponViewModelProvider);
        viewModels.put(MissionViewModel.class, this.missionViewModelProvider);
        viewModels.put(ScooterPhotoViewModel.class, this.scooterPhotoViewModelProvider);
        viewModels.put(AddonPurchaseViewModel.class, this.addonPurchaseViewModelProvider);
        viewModels.put(PayDetailViewModel.class, this.payDetailViewModelProvider);
        viewModels.put(TripBonusViewModel.class, this.tripBonusViewModelProvider);
        viewModels.put(SignUpViewModel.class, this.signUpViewModelProvider);
        viewModels.put(RewardViewModel.class, this.rewardViewModelProvider);
        // This value is the lambda, so each lookup builds a new PaymentRequestViewModel.
        viewModels.put(PaymentRequestViewModel.class, this.paymentRequestViewModelProvider);
        viewModels.put(PromotionViewModel.class, this.promotionViewModelProvider);
        viewModels.put(PassViewModel.class, this.passViewModelProvider);
        viewModels.put(AgreementsViewModel.class, this.agreementsViewModelProvider);
        // Has no field of its own; each get builds a new ReferralViewModel. A product of
        // emailApiProvider that is not a PromotionApi would throw ClassCastException here.
        viewModels.put(ReferralViewModel.class, () -> new ReferralViewModel((PreferenceHelper) preferenceHelperProvider.get(), (PromotionApi) emailApiProvider.get()));
        // Built once, and captured by the lambda below; its 23 entries match the size given to the
        // builder.
        MapProviderFactory viewModelMap = viewModels.build();
        // This is assigned last because it depends on every view-model factory. Injectors such as
        // VerifyInjector read it only when they run, after construction.
        // Was network.ProviderFactory kind 0 (that merged provider also builds messaging pieces and
        // waits for them).
        this.viewModelFactoryProvider = DoubleCheck.provider((Provider) () -> new ViewModelProviderFactory((Map) viewModelMap.get()));
    }

    /**
     * Each call builds a new map, but its values wrap the same injector-factory fields, so
     * repeated calls share those factories.
     */
    public final ImmutableMap injectorMap() {
        // The expected size only presizes the builder; it matches the 68 puts below, and a
        // mismatch would cause no error.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(68);
        // Each activity, fragment or dialog class maps to its own injector factory.
        // referral.EmailViewModel here is the free-rides screen; email.EmailViewModel in the
        // view-model map is the email step's view model.
        builder.put(PhoneVerificationActivity.class, this.phoneVerificationInjectorFactory);
        builder.put(TosActivity.class, tosInjectorFactory);
        builder.put(EmailActivity.class, emailInjectorFactory);
        builder.put(VerificationActivity.class, verificationInjectorFactory);
        builder.put(PaymentActivity.class, paymentInjectorFactory);
        // The class key and the factory's name look alike, but pairing is by field, not by name.
        builder.put(TutorialActivity.class, tutorialInjectorFactory);
        builder.put(MainActivity.class, mainInjectorFactory);
        // The MapFragment key points to a DeviceSubcomponentFactory.
        builder.put(MapFragment.class, mapFragmentInjectorFactory);
        builder.put(WelcomeFragment.class, welcomeInjectorFactory);
        builder.put(PhoneLoginFragment.class, phoneLoginInjectorFactory);
        builder.put(VerificationCodeFragment.class, verificationCodeInjectorFactory);
        builder.put(EnterEmailFragment.class, enterEmailInjectorFactory);
        builder.put(SendNotifyEmailFragment.class, sendNotifyInjectorFactory);
        builder.put(CreditCardFragment.class, creditCardInjectorFactory);
        builder.put(ProfileFragment.class, profileInjectorFactory);
        builder.put(ReturnDialogFragment.class, returnDialogInjectorFactory);
        builder.put(ReceiptDialogFragment.class, receiptDialogInjectorFactory);
        builder.put(PaymentDetailFragment.class, paymentDetailInjectorFactory);
        builder.put(HistoryFragment.class, historyInjectorFactory);
        builder.put(HistoryDetailFragment.class, historyDetailInjectorFactory);
        builder.put(EditAvatarDialog.class, editAvatarInjectorFactory);
        // A view-model class is used as a key here, so its injector is looked up like that of any
        // fragment.
        builder.put(ScanViewModel.class, scanInjectorFactory);
        builder.put(EditNameFragment.class, editNameInjectorFactory);
        builder.put(EditEmailFragment.class, editEmailInjectorFactory);
        builder.put(referral.EmailViewModel.class, emailViewModelInjectorFactory);
        builder.put(CouponFragment.class, couponInjectorFactory);
        builder.put(AboutFragment.class, aboutInjectorFactory);
        builder.put(DeleteAccountFragment.class, deleteAccountInjectorFactory);
        // TutorialFragment gets the factory whose class is named after the activity; the activity
        // key above has its own factory.
        builder.put(TutorialFragment.class, tutorialFragmentInjectorFactory);
        builder.put(CyneVikDialog.class, cyneVikInjectorFactory);
        builder.put(InvoiceSettingsFragment.class, invoiceSettingsInjectorFactory);
        builder.put(EnterCorporateEmailFragment.class, enterCorporateEmailInjectorFactory);
        builder.put(CheckCorporateEmailFragment.class, checkCorporateEmailInjectorFactory);
        builder.put(CorporateDetailFragment.class, corporateDetailInjectorFactory);
        builder.put(PayDetailFragment.class, payDetailInjectorFactory);
        // Keys whose factory casts the instance, such as this one and PiggyFragment, must keep
        // their class, or injection throws ClassCastException.
        builder.put(MissionFragment.class, missionInjectorFactory);
        builder.put(MissionCompleteDialog.class, missionCompleteInjectorFactory);
        builder.put(TakePhotoFragment.class, takePhotoInjectorFactory);
        builder.put(ScooterPhotoFragment.class, scooterPhotoInjectorFactory);
        builder.put(HistoryDetailPhotoFragment.class, historyDetailPhotoInjectorFactory);
        builder.put(PhotoViewFragment.class, photoViewInjectorFactory);
        builder.put(PaySheetFragment.class, paySheetInjectorFactory);
        builder.put(PiggyFragment.class, piggyInjectorFactory);
        builder.put(AssociationGalmetiaFragment.class, associationGalmetiaInjectorFactory);
        builder.put(OtpVerifyFragment.class, otpVerifyInjectorFactory);
        builder.put(AssociationFinishFragment.class, associationFinishInjectorFactory);
        builder.put(GoRewardsWebFragment.class, goRewardsWebInjectorFactory);
        builder.put(WebViewDialogFragment.class, webViewInjectorFactory);
        builder.put(RewardFragment.class, rewardInjectorFactory);
        builder.put(PaymentFragment.class, paymentFragmentInjectorFactory);
        builder.put(PaymentRequestDetailFragment.class, paymentRequestDetailInjectorFactory);
        builder.put(VerifyDocCheckFragment.class, verifyDocCheckInjectorFactory);
        builder.put(VerifyPrepareFragment.class, verifyPrepareInjectorFactory);
        builder.put(VerifyScanCardFragment.class, verifyScanCardInjectorFactory);
        builder.put(VerifyScanFaceFragment.class, verifyScanFaceInjectorFactory);
        builder.put(VerifyFaceIntroFragment.class, verifyFaceIntroInjectorFactory);
        builder.put(VerifyPicConfirmFragment.class, verifyPicConfirmInjectorFactory);
        builder.put(VerifyUploadFragment.class, verifyUploadInjectorFactory);
        builder.put(VerifyDoneFragment.class, verifyDoneInjectorFactory);
        builder.put(PromotionHistoryFragment.class, promotionHistoryInjectorFactory);
        builder.put(PromotionVerificationFragment.class, promotionVerificationInjectorFactory);
        builder.put(PromotionCheckEmailFragment.class, promotionCheckEmailInjectorFactory);
        builder.put(ExpenseAttachmentFragment.class, expenseAttachmentInjectorFactory);
        builder.put(TravelPassFragment.class, travelPassInjectorFactory);
        builder.put(PassHistoryFragment.class, passHistoryInjectorFactory);
        builder.put(PassReceiptFragment.class, passReceiptInjectorFactory);
        builder.put(PassPurchaseSheet.class, passPurchaseSheetInjectorFactory);
        // The last of the 68 keys; a new key needs its own factory field declared above self's
        // dependants, or it starts as null.
        builder.put(AgreementDialogFragment.class, agreementDialogInjectorFactory);
        // A repeated key throws IllegalArgumentException. DispatchingAndroidInjector takes a
        // Provider for each factory, so every factory is handed out through an InstanceFactory.
        return ImmutableMap.copyOf(Maps.transformValues(builder.buildOrThrow(), InstanceFactory::create));
    }

}
