package app.injection;

import android.app.Application;

import app.agreements.AgreementsViewModel;
import app.agreements.AgreementsViewModelFactory;
import app.country.CountryViewModelFactory;
import app.country.VerificationViewModel;
import app.data.repositories.ProviderFactory;
import app.di.ApiServiceProvider;
import app.di.ApiServiceProvider2;
import app.di.AppModule;
import app.di.AppProvider;
import app.di.CacheAndServiceProvider;
import app.di.CardFieldHelper;
import app.di.ClientAndHelperProvider;
import app.di.DatabaseModuleProvider;
import app.di.DatabaseProvider;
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
import app.factories.VerificationViewModelFactory;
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
import app.payment2.ServiceProvider_Factory;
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
import app.scanner.ScanViewModel;
import app.service.ComponentFactory;
import app.service.ServiceFactory;
import app.service.ServiceProviderFactory;
import app.pass.PassPurchaseSheet;
import app.pass.PassHistoryFragment;
import app.pass.PassReceiptFragment;
import app.pass.PassViewModel;
import app.pass.ProviderFactory_Factory;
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
import app.viewmodel.ViewModelFactoryProvider;
import checks.Arguments;
import collect.FrozenList;
import collect.HashBackedMap;
import collect.InjectorMap;
import collect.MapEntry;
import collect.RegularMap;
import collect.SingleEntryMap;
import cynevik.CyneVikDialog;
import inject.InstanceProvider;
import inject.Memoized;
import inject.Provider;
import inject.ProviderMapFactory;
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
     * Field initializers run in textual order, so this must stay above the injector factory fields
     * that pass it. If it were declared below them, those factories would receive null.
     */
    public final AppComponent self = this;

    /**
     * Providers are stored under the raw Provider type, so swapping two provider arguments in the
     * constructor still compiles. Argument order has to follow each constructor's parameter list
     * by hand.
     */
    public InstanceProvider applicationProvider;
    public Provider preferenceHelperProvider;
    public Provider scooterDaoProvider;
    public Provider interceptorProvider;
    public Provider cacheProvider;
    public Provider promotionRetrofitProvider;
    public Provider promotionServiceProvider;
    public Provider applicationCacheProvider;
    public Provider settingsRepositoryProvider;
    public Provider preferenceServiceProvider;
    public Provider clientAndHelperProvider;
    public Provider mainRetrofitProvider;
    public Provider rentalApiProvider;
    public Provider apiServiceProvider;
    public Provider okHttpClientProvider;
    public Provider secondaryRetrofitProvider;
    public Provider secondaryApiServiceProvider;
    public Provider rentalCacheServiceProvider;
    public Provider sharedRemoteApiProvider;
    public Provider paymentApiProvider;
    public Provider promotionApiProvider;
    public Provider addonApiProvider;
    /**
     * These view-model factories are built directly, while most data and network providers above
     * are wrapped in Memoized.of. Each of the 22 fields here is registered exactly once in the
     * view-model map.
     */
    public PresenterFactory rentalViewModelProvider;
    public Provider serviceFactoryProvider;
    public CountryViewModelFactory verificationViewModelProvider;
    public EmailViewModelFactory emailViewModelProvider;
    public VerificationViewModelFactory factoriesVerificationViewModelProvider;
    public VerificationViewModelFactory cardPaymentViewModelProvider;
    public ClientAndHelperProvider sessionManagerProvider;
    public CountryViewModelFactory paymentViewModelProvider;
    public Provider scooterPhotoApiProvider;
    public PreferenceServiceProvider historyDetailViewModelProvider;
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
    public Provider componentFactoryProvider;
    public ServiceFactory signUpViewModelProvider;
    public ServiceFactory rewardViewModelProvider;
    public ServiceProvider_Factory paymentRequestViewModelProvider;
    public ServiceFactory promotionViewModelProvider;
    public ProviderFactory_Factory passViewModelProvider;
    public AgreementsViewModelFactory agreementsViewModelProvider;
    public Provider viewModelProviderFactoryProvider;

    /**
     * These initializers run before the constructor body, so every provider field is still null
     * when each factory is created. A factory that copied a provider field in its own constructor
     * would hold null; it has to read the providers through the component later. There are 68
     * factories, one per put in injectorMap.
     */
    public PhoneVerificationInjectorFactory phoneVerificationInjectorFactory = new PhoneVerificationInjectorFactory(self);
    public TosInjectorFactory tosInjectorFactory = new TosInjectorFactory(self);
    public EmailInjectorFactory emailInjectorFactory = new EmailInjectorFactory(self);
    public VerificationInjectorFactory verificationInjectorFactory = new VerificationInjectorFactory(self);
    public PaymentInjectorFactory paymentInjectorFactory = new PaymentInjectorFactory(self);
    public TutorialInjectorFactory tutorialInjectorFactory = new TutorialInjectorFactory(self);
    public MainInjectorFactory mainInjectorFactory = new MainInjectorFactory(self);
    public MapFragmentInjectorFactory mapFragmentInjectorFactory = new MapFragmentInjectorFactory(self);
    public WelcomeInjectorFactory welcomeInjectorFactory = new WelcomeInjectorFactory(self);
    public PhoneLoginInjectorFactory phoneLoginInjectorFactory = new PhoneLoginInjectorFactory(self);
    public VerificationCodeInjectorFactory verificationCodeInjectorFactory = new VerificationCodeInjectorFactory(self);
    public EnterEmailInjectorFactory enterEmailInjectorFactory = new EnterEmailInjectorFactory(self);
    public SendNotifyInjectorFactory sendNotifyInjectorFactory = new SendNotifyInjectorFactory(self);
    public CreditCardInjectorFactory creditCardInjectorFactory = new CreditCardInjectorFactory(self);
    public ProfileInjectorFactory profileInjectorFactory = new ProfileInjectorFactory(self);
    public ReturnDialogInjectorFactory returnDialogInjectorFactory = new ReturnDialogInjectorFactory(self);
    public ReceiptDialogInjectorFactory receiptDialogInjectorFactory = new ReceiptDialogInjectorFactory(self);
    public PaymentDetailInjectorFactory paymentDetailInjectorFactory = new PaymentDetailInjectorFactory(self);
    public HistoryInjectorFactory historyInjectorFactory = new HistoryInjectorFactory(self);
    public HistoryDetailInjectorFactory historyDetailInjectorFactory = new HistoryDetailInjectorFactory(self);
    public EditAvatarInjectorFactory editAvatarInjectorFactory = new EditAvatarInjectorFactory(self);
    public ScanInjectorFactory scanInjectorFactory = new ScanInjectorFactory(self);
    public EditNameInjectorFactory editNameInjectorFactory = new EditNameInjectorFactory(self);
    public EditEmailInjectorFactory editEmailInjectorFactory = new EditEmailInjectorFactory(self);
    public EmailViewModelInjectorFactory emailViewModelInjectorFactory = new EmailViewModelInjectorFactory(self);
    public CouponInjectorFactory couponInjectorFactory = new CouponInjectorFactory(self);
    public AboutInjectorFactory aboutInjectorFactory = new AboutInjectorFactory(self);
    public DeleteAccountInjectorFactory deleteAccountInjectorFactory = new DeleteAccountInjectorFactory(self);
    public TutorialFragmentInjectorFactory tutorialFragmentInjectorFactory = new TutorialFragmentInjectorFactory(self);
    public CyneVikInjectorFactory cyneVikInjectorFactory = new CyneVikInjectorFactory(self);
    public InvoiceSettingsInjectorFactory invoiceSettingsInjectorFactory = new InvoiceSettingsInjectorFactory(self);
    public EnterCorporateEmailInjectorFactory enterCorporateEmailInjectorFactory = new EnterCorporateEmailInjectorFactory(self);
    public CheckCorporateEmailInjectorFactory checkCorporateEmailInjectorFactory = new CheckCorporateEmailInjectorFactory(self);
    public CorporateDetailInjectorFactory corporateDetailInjectorFactory = new CorporateDetailInjectorFactory(self);
    public PayDetailInjectorFactory payDetailInjectorFactory = new PayDetailInjectorFactory(self);
    public MissionInjectorFactory missionInjectorFactory = new MissionInjectorFactory(self);
    public MissionCompleteInjectorFactory missionCompleteInjectorFactory = new MissionCompleteInjectorFactory(self);
    public TakePhotoInjectorFactory takePhotoInjectorFactory = new TakePhotoInjectorFactory(self);
    public ScooterPhotoInjectorFactory scooterPhotoInjectorFactory = new ScooterPhotoInjectorFactory(self);
    public HistoryDetailPhotoInjectorFactory historyDetailPhotoInjectorFactory = new HistoryDetailPhotoInjectorFactory(self);
    public PhotoViewInjectorFactory photoViewInjectorFactory = new PhotoViewInjectorFactory(self);
    public PaySheetInjectorFactory paySheetInjectorFactory = new PaySheetInjectorFactory(self);
    public PiggyInjectorFactory piggyInjectorFactory = new PiggyInjectorFactory(self);
    public AssociationGalmetiaInjectorFactory associationGalmetiaInjectorFactory = new AssociationGalmetiaInjectorFactory(self);
    public OtpVerifyInjectorFactory otpVerifyInjectorFactory = new OtpVerifyInjectorFactory(self);
    public AssociationFinishInjectorFactory associationFinishInjectorFactory = new AssociationFinishInjectorFactory(self);
    public GoRewardsWebInjectorFactory goRewardsWebInjectorFactory = new GoRewardsWebInjectorFactory(self);
    public WebViewInjectorFactory webViewInjectorFactory = new WebViewInjectorFactory(self);
    public RewardInjectorFactory rewardInjectorFactory = new RewardInjectorFactory(self);
    public PaymentFragmentInjectorFactory paymentFragmentInjectorFactory = new PaymentFragmentInjectorFactory(self);
    public PaymentRequestDetailInjectorFactory paymentRequestDetailInjectorFactory = new PaymentRequestDetailInjectorFactory(self);
    public VerifyDocCheckInjectorFactory verifyDocCheckInjectorFactory = new VerifyDocCheckInjectorFactory(self);
    public VerifyPrepareInjectorFactory verifyPrepareInjectorFactory = new VerifyPrepareInjectorFactory(self);
    public VerifyScanCardInjectorFactory verifyScanCardInjectorFactory = new VerifyScanCardInjectorFactory(self);
    public VerifyScanFaceInjectorFactory verifyScanFaceInjectorFactory = new VerifyScanFaceInjectorFactory(self);
    public VerifyFaceIntroInjectorFactory verifyFaceIntroInjectorFactory = new VerifyFaceIntroInjectorFactory(self);
    public VerifyPicConfirmInjectorFactory verifyPicConfirmInjectorFactory = new VerifyPicConfirmInjectorFactory(self);
    public VerifyUploadInjectorFactory verifyUploadInjectorFactory = new VerifyUploadInjectorFactory(self);
    public VerifyDoneInjectorFactory verifyDoneInjectorFactory = new VerifyDoneInjectorFactory(self);
    public PromotionHistoryInjectorFactory promotionHistoryInjectorFactory = new PromotionHistoryInjectorFactory(self);
    public PromotionVerificationInjectorFactory promotionVerificationInjectorFactory = new PromotionVerificationInjectorFactory(self);
    public PromotionCheckEmailInjectorFactory promotionCheckEmailInjectorFactory = new PromotionCheckEmailInjectorFactory(self);
    public ExpenseAttachmentInjectorFactory expenseAttachmentInjectorFactory = new ExpenseAttachmentInjectorFactory(self);
    public TravelPassInjectorFactory travelPassInjectorFactory = new TravelPassInjectorFactory(self);
    public PassHistoryInjectorFactory passHistoryInjectorFactory = new PassHistoryInjectorFactory(self);
    public PassReceiptInjectorFactory passReceiptInjectorFactory = new PassReceiptInjectorFactory(self);
    public PassPurchaseSheetInjectorFactory passPurchaseSheetInjectorFactory = new PassPurchaseSheetInjectorFactory(self);
    public AgreementDialogInjectorFactory agreementDialogInjectorFactory = new AgreementDialogInjectorFactory(self);

    /**
     * Each statement reads only fields assigned on earlier lines. A field read before its
     * assignment is passed as null, so the lines cannot be reordered freely. For example,
     * interceptorProvider must precede every Retrofit provider that takes it.
     */
    public AppComponent(AppModule appModule, CardFieldHelper cardFieldHelper, ViewModelScope viewModelScope, Application application) {
        this.applicationProvider = InstanceProvider.of(application);
        this.preferenceHelperProvider = Memoized.of(new ApiServiceProvider2(cardFieldHelper, applicationProvider, 0));
        // The DatabaseProvider is wrapped inline and not kept in a field, so scooterDaoProvider is
        // its only consumer.
        this.scooterDaoProvider = Memoized.of(new DatabaseModuleProvider(cardFieldHelper, Memoized.of(new DatabaseProvider(cardFieldHelper, applicationProvider, 0)), 0));
        this.interceptorProvider = Memoized.of(new InterceptorProvider(appModule, 0));
        this.cacheProvider = Memoized.of(new CacheAndServiceProvider(appModule, applicationProvider, 0));
        // The inner ServiceAndClientProvider over cacheProvider is not kept in a field, so only
        // this Retrofit provider uses it.
        this.promotionRetrofitProvider = Memoized.of(new PromotionRetrofitProvider(appModule, interceptorProvider, Memoized.of(new ServiceAndClientProvider(appModule, cacheProvider, 1)), 1));
        this.promotionServiceProvider = Memoized.of(new ServiceAndClientProvider(appModule, promotionRetrofitProvider, 4));
        // This uses the same class and inputs as cacheProvider and differs only in the trailing 4
        // versus 0. That int alone tells the two providers apart and must stay with its line.
        this.applicationCacheProvider = Memoized.of(new CacheAndServiceProvider(appModule, applicationProvider, 4));
        this.settingsRepositoryProvider = Memoized.of(new SettingsRepositoryProvider(appModule, applicationProvider, preferenceHelperProvider, scooterDaoProvider));
        this.preferenceServiceProvider = Memoized.of(new PreferenceServiceProvider(appModule, applicationProvider, preferenceHelperProvider, scooterDaoProvider));
        // This takes the same four inputs as okHttpClientProvider but is a separate wrapped
        // provider. mainRetrofitProvider and the inline Retrofit and app providers read this one.
        this.clientAndHelperProvider = Memoized.of(new ClientAndHelperProvider(appModule, cacheProvider, applicationCacheProvider, settingsRepositoryProvider, preferenceServiceProvider));
        // Most remote APIs below are built on mainRetrofitProvider: rental, shared, payment,
        // email, startup, scooter photo, mission, reward and pass. It must stay assigned before
        // all of them.
        this.mainRetrofitProvider = Memoized.of(new PromotionRetrofitProvider(appModule, interceptorProvider, clientAndHelperProvider, 2));
        this.rentalApiProvider = Memoized.of(new RemoteApiProvider(appModule, mainRetrofitProvider, 4));
        // This inline AppProvider with 0 is distinct from the one built with 1 for the promotion
        // view model, although both take the same inputs.
        this.apiServiceProvider = Memoized.of(new ApiServiceProvider(appModule, Memoized.of(new AppProvider(appModule, interceptorProvider, clientAndHelperProvider, 0)), 5));
        // secondaryRetrofitProvider and the payment-request chain read this provider, not
        // clientAndHelperProvider.
        this.okHttpClientProvider = Memoized.of(new OkHttpClientProvider(appModule, cacheProvider, applicationCacheProvider, settingsRepositoryProvider, preferenceServiceProvider));
        // secondaryApiServiceProvider and the agreements factory build on this provider. Both must
        // therefore come after this line.
        this.secondaryRetrofitProvider = Memoized.of(new PromotionRetrofitProvider(appModule, interceptorProvider, okHttpClientProvider, 0));
        this.secondaryApiServiceProvider = Memoized.of(new ApiServiceProvider(appModule, secondaryRetrofitProvider, 3));
        this.rentalCacheServiceProvider = Memoized.of(new CacheAndServiceProvider(appModule, mainRetrofitProvider, 2));
        this.sharedRemoteApiProvider = Memoized.of(new RemoteApiProvider(appModule, mainRetrofitProvider, 1));
        this.paymentApiProvider = Memoized.of(new ApiServiceProvider(appModule, mainRetrofitProvider, 1));
        this.promotionApiProvider = Memoized.of(new CacheAndServiceProvider(appModule, promotionRetrofitProvider, 5));
        // This inline RetrofitProvider uses 0. The one inside
        // factoriesVerificationViewModelProvider uses 1 and is a separate instance.
        this.addonApiProvider = Memoized.of(new RemoteApiProvider(appModule, Memoized.of(new RetrofitProvider(appModule, interceptorProvider, clientAndHelperProvider, 0)), 0));
        // Eleven providers are passed in constructor order. Because all of them are raw Provider
        // values, the compiler will not flag a swapped pair.
        this.rentalViewModelProvider = new PresenterFactory(scooterDaoProvider, promotionServiceProvider, rentalApiProvider, apiServiceProvider, secondaryApiServiceProvider, rentalCacheServiceProvider, sharedRemoteApiProvider, paymentApiProvider, promotionApiProvider, addonApiProvider, preferenceHelperProvider);
        this.serviceFactoryProvider = Memoized.of(new ServiceFactory(preferenceHelperProvider, Memoized.of(new CacheAndServiceProvider(appModule, mainRetrofitProvider, 1)), 0));
        this.verificationViewModelProvider = new CountryViewModelFactory(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, serviceFactoryProvider, 0);
        this.emailViewModelProvider = new EmailViewModelFactory(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, serviceFactoryProvider, 0);
        this.factoriesVerificationViewModelProvider = new VerificationViewModelFactory(preferenceHelperProvider, Memoized.of(new HttpClientProvider(viewModelScope, preferenceHelperProvider, Memoized.of(new RemoteApiProvider(appModule, Memoized.of(new RetrofitProvider(appModule, interceptorProvider, clientAndHelperProvider, 1)), 3)), 0)), apiServiceProvider, 0);
        // This is the same factory class as the line before, with apiServiceProvider and
        // secondaryApiServiceProvider in the opposite order and 1 instead of 0. Each variant's
        // argument order has to be kept as written.
        this.cardPaymentViewModelProvider = new VerificationViewModelFactory(preferenceHelperProvider, secondaryApiServiceProvider, apiServiceProvider, 1);
        // ClientAndHelperProvider is used again here as a view-model factory, with different
        // inputs from clientAndHelperProvider.
        this.sessionManagerProvider = new ClientAndHelperProvider(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, serviceFactoryProvider, scooterDaoProvider);
        this.paymentViewModelProvider = new CountryViewModelFactory(secondaryApiServiceProvider, apiServiceProvider, paymentApiProvider, preferenceHelperProvider, 1);
        this.scooterPhotoApiProvider = Memoized.of(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 3));
        this.historyDetailViewModelProvider = new PreferenceServiceProvider(preferenceHelperProvider, scooterPhotoApiProvider, apiServiceProvider, secondaryApiServiceProvider);
        this.emailApiProvider = Memoized.of(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 2));
        this.startupApiProvider = Memoized.of(new ApiServiceProvider(appModule, mainRetrofitProvider, 2));
        // The trailing inline ServiceAndClientProvider with 0 is used only by this factory.
        this.startupViewModelProvider = new StartupViewModel_Factory(preferenceHelperProvider, serviceFactoryProvider, apiServiceProvider, secondaryApiServiceProvider, emailApiProvider, startupApiProvider, sharedRemoteApiProvider, addonApiProvider, Memoized.of(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 0)), scooterDaoProvider);
        this.emailFormViewModelProvider = new ProviderFactory(preferenceHelperProvider, emailApiProvider, 1);
        this.couponViewModelProvider = new ServiceFactory(preferenceHelperProvider, emailApiProvider, 2);
        this.missionViewModelProvider = new ServiceFactory(preferenceHelperProvider, Memoized.of(new RemoteApiProvider(appModule, mainRetrofitProvider, 2)), 3);
        this.scooterPhotoViewModelProvider = new ServiceFactory(preferenceHelperProvider, scooterPhotoApiProvider, 1);
        this.addonPurchaseViewModelProvider = new EmailViewModelFactory(preferenceHelperProvider, addonApiProvider, apiServiceProvider, secondaryApiServiceProvider, 1);
        this.payDetailViewModelProvider = new ServiceFactory(preferenceHelperProvider, secondaryApiServiceProvider, 4);
        // The ServiceProviderFactory is built inline without Memoized.of, and only this factory
        // receives it.
        this.tripBonusViewModelProvider = new ServiceFactory(preferenceHelperProvider, new ServiceProviderFactory(preferenceHelperProvider, Memoized.of(new ServiceAndClientProvider(appModule, mainRetrofitProvider, 5)), 0), 5);
        this.componentFactoryProvider = Memoized.of(new ComponentFactory(preferenceHelperProvider, apiServiceProvider, secondaryApiServiceProvider, 0));
        // componentFactoryProvider must be assigned before this line and the reward and pass
        // factories, which read it.
        this.signUpViewModelProvider = new ServiceFactory(componentFactoryProvider, preferenceHelperProvider, 8);
        this.rewardViewModelProvider = new ServiceFactory(Memoized.of(new NetworkProviderSet(viewModelScope, preferenceHelperProvider, Memoized.of(new RemoteApiProvider(appModule, mainRetrofitProvider, 5)), 1)), componentFactoryProvider, 7);
        // This chain ends in okHttpClientProvider, through an inline NetworkProviderSet, not in
        // mainRetrofitProvider.
        this.paymentRequestViewModelProvider = new ServiceProvider_Factory(Memoized.of(new AppProvider(viewModelScope, preferenceHelperProvider, Memoized.of(new CacheAndServiceProvider(appModule, Memoized.of(new NetworkProviderSet(appModule, interceptorProvider, okHttpClientProvider, 0)), 3)), 2)), 0);
        this.promotionViewModelProvider = new ServiceFactory(preferenceHelperProvider, new ComponentFactory(preferenceHelperProvider, emailApiProvider, Memoized.of(new ApiServiceProvider(appModule, Memoized.of(new AppProvider(appModule, interceptorProvider, clientAndHelperProvider, 1)), 4)), 1), 6);
        this.passViewModelProvider = new ProviderFactory_Factory(new ServiceProviderFactory(preferenceHelperProvider, Memoized.of(new RemoteApiProvider(appModule, mainRetrofitProvider, 6)), 1), preferenceHelperProvider, componentFactoryProvider, 0);
        this.agreementsViewModelProvider = new AgreementsViewModelFactory(Memoized.of(new ProviderFactory(preferenceHelperProvider, Memoized.of(new ApiServiceProvider(appModule, secondaryRetrofitProvider, 0)), 0)), 0);
        // The keys are view-model classes. Classes with the same simple name in different
        // packages, such as app.mail against app.email or payment.card against app.payment2, are
        // separate keys, so their qualified names must stay.
        ProviderMapFactory.Builder viewModels = new ProviderMapFactory.Builder<>();
        viewModels.put(RentalViewModel.class, this.rentalViewModelProvider);
        viewModels.put(VerificationViewModel.class, this.verificationViewModelProvider);
        viewModels.put(app.mail.EmailViewModel.class, this.emailViewModelProvider);
        viewModels.put(app.factories.VerificationViewModel.class, this.factoriesVerificationViewModelProvider);
        viewModels.put(payment.card.PaymentViewModel.class, this.cardPaymentViewModelProvider);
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
        viewModels.put(PaymentRequestViewModel.class, this.paymentRequestViewModelProvider);
        viewModels.put(PromotionViewModel.class, this.promotionViewModelProvider);
        viewModels.put(PassViewModel.class, this.passViewModelProvider);
        viewModels.put(AgreementsViewModel.class, this.agreementsViewModelProvider);
        // The map is built once, after the last put.
        ProviderMapFactory viewModelMap = new ProviderMapFactory<>(viewModels.map);
        // This is assigned last because it depends on every view-model factory. Injectors such as
        // VerifyInjector read it only when they run, after construction.
        this.viewModelProviderFactoryProvider = Memoized.of(new ViewModelFactoryProvider(viewModelMap, 0));
    }

    /**
     * Builds a new map on every call, from the 68 injector factories created in the field
     * initializers.
     */
    public final InjectorMap injectorMap() {
        // 68 equals the number of put calls below, so adding or removing a mapping should change
        // it too.
        Arguments.checkNonnegative(68, "expectedSize");
        InjectorMap.Builder builder = new InjectorMap.Builder<>();
        // Each activity, fragment or dialog class maps to its own injector factory.
        // app.email.EmailViewModel here is a different class from app.mail.EmailViewModel in the
        // view-model map.
        builder.put(PhoneVerificationActivity.class, this.phoneVerificationInjectorFactory);
        builder.put(TosActivity.class, tosInjectorFactory);
        builder.put(EmailActivity.class, emailInjectorFactory);
        builder.put(VerificationActivity.class, verificationInjectorFactory);
        builder.put(PaymentActivity.class, paymentInjectorFactory);
        builder.put(TutorialActivity.class, tutorialInjectorFactory);
        builder.put(MainActivity.class, mainInjectorFactory);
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
        builder.put(ScanViewModel.class, scanInjectorFactory);
        builder.put(EditNameFragment.class, editNameInjectorFactory);
        builder.put(EditEmailFragment.class, editEmailInjectorFactory);
        builder.put(app.email.EmailViewModel.class, emailViewModelInjectorFactory);
        builder.put(CouponFragment.class, couponInjectorFactory);
        builder.put(AboutFragment.class, aboutInjectorFactory);
        builder.put(DeleteAccountFragment.class, deleteAccountInjectorFactory);
        builder.put(TutorialFragment.class, tutorialFragmentInjectorFactory);
        builder.put(CyneVikDialog.class, cyneVikInjectorFactory);
        builder.put(InvoiceSettingsFragment.class, invoiceSettingsInjectorFactory);
        builder.put(EnterCorporateEmailFragment.class, enterCorporateEmailInjectorFactory);
        builder.put(CheckCorporateEmailFragment.class, checkCorporateEmailInjectorFactory);
        builder.put(CorporateDetailFragment.class, corporateDetailInjectorFactory);
        builder.put(PayDetailFragment.class, payDetailInjectorFactory);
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
        builder.put(AgreementDialogFragment.class, agreementDialogInjectorFactory);
        // The number of entries selects the map form: 0 gives RegularMap.EMPTY, 1 gives a
        // SingleEntryMap, and more give a RegularMap with a hash-backed fallback.
        int size = builder.size;
        InjectorMap map;
        if (size != 0) {
            int index = 0;
            if (size != 1) {
                Map.Entry[] entries = builder.entries;
                RegularMap empty = RegularMap.EMPTY;
                // Only the first size slots of entries are read below, so size must not exceed the
                // array length.
                ViewModelScope.checkPositionIndex(size, entries.length);
                if (size == 0) {
                    map = RegularMap.EMPTY;
                } else {
                    try {
                        // If RegularMap cannot hold these entries it throws OverflowException, and
                        // the block below builds a HashMap instead.
                        map = RegularMap.fromEntries(size, entries);
                    } catch (RegularMap.OverflowException overflow) {
                        // The compact table overflowed; fall back to a hash-backed map.
                        int capacity;
                        // Small sizes get size + 1 slots; for example, 2 entries give capacity 3.
                        if (size < 3) {
                            Arguments.checkNonnegative(size, "expectedSize");
                            capacity = size + 1;
                        } else {
                            // A capacity of size / 0.75 + 1 keeps the entries under HashMap's
                            // default 0.75 load factor, so no resize is needed. For example, 68
                            // entries give 91.67, truncated to 91; HashMap rounds that up to a
                            // 128-slot table with threshold 96. Sizes of 2^30 or more use
                            // Integer.MAX_VALUE.
                            capacity = size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
                        }
                        HashMap hashMap = new HashMap<>(capacity);
                        while (index < size) {
                            Map.Entry entry = entries[index];
                            // A null slot among the first size entries throws NullPointerException
                            // here.
                            Objects.requireNonNull(entry);
                            MapEntry mapEntry = RegularMap.makeEntry(entry, entry.getKey(), entry.getValue());
                            // The converted entry is written back, so the list built after the
                            // loop holds the same entries that went into hashMap.
                            entries[index] = mapEntry;
                            Object value = mapEntry.getValue();
                            // put returns the earlier value for a repeated key. That case ends in
                            // an exception instead of silently overwriting.
                            Object previous = hashMap.put(mapEntry.key, value);
                            if (previous == null) {
                                index++;
                                continue;
                            }
                            Map.Entry duplicate = entries[index];
                            String keyText = String.valueOf(duplicate.getKey());
                            String previousText = String.valueOf(previous);
                            // This is the length of "key=previous": the key, plus one for "=",
                            // plus the earlier value. For example, key "A" and previous "B" give
                            // "A=B", length 3.
                            int keyLength = keyText.length() + 1;
                            int totalLength = previousText.length() + keyLength;
                            throw InjectorMap.duplicateKeyException(duplicate, new StringBuilder(totalLength).append(keyText).append("=").append(previousText).toString());
                        }
                        // The list is built from the same first size entries, in insertion order,
                        // and is passed along with the hash map.
                        FrozenList list = FrozenList.asList(size, entries);
                        map = new HashBackedMap<>(hashMap, list);
                    }
                }
            } else {
                Map.Entry entry = builder.entries[0];
                Objects.requireNonNull(entry);
                Object key = entry.getKey();
                Object value = entry.getValue();
                map = new SingleEntryMap<>(key, value);
            }
        } else {
            // An empty builder yields the shared RegularMap.EMPTY instance.
            map = RegularMap.EMPTY;
        }
        return map;
    }

}
